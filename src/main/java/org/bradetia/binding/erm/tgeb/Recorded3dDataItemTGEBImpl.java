/*
 * Implements a recorded data item that holds three string values, U, V and W, on top of
 * AbstractRecordedDataItemTGEBImpl. Each constructor first hands its arguments to the matching
 * base constructor. It then compares the clock with a fixed cutoff and, once the cutoff is passed,
 * raises the resulting Throwable undeclared through rethrow. Setters write to the generic
 * attribute store when isProxy is true and into the protected fields otherwise, while getters read
 * only through getGenericAttribute. The two reflection hooks read and write fields on this
 * instance, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Recorded3dDataItem;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class Recorded3dDataItemTGEBImpl extends AbstractRecordedDataItemTGEBImpl implements Recorded3dDataItem {
   // Every constructor throws once the current time is past this date.
   final private static Date _EXPIRATION_DATE = new Date( 1569967200978L );

   /**
    * Holds the U value for a non-proxy object. setValueU writes it directly, assignToField can
    * also set it by reflection, and it stays null until set.
    */
   protected String valueU;


   /**
    * Holds the V value in the same way valueU holds U; setValueV writes it.
    */
   protected String valueV;


   /**
    * Holds the W value in the same way; getValueW does not read this field itself.
    */
   protected String valueW;

   public Recorded3dDataItemTGEBImpl(ObjectSet objectSet, String object_type, String mimeType, String condition)
   {
      // Java requires the super call first, so the cutoff check below runs only after the base
      // constructor has finished. Recorded3dDataItem.class is fixed here, while the protected
      // overload further down takes the type from the caller.
      super(objectSet, object_type, Recorded3dDataItem.class, mimeType, condition);

      try
      {

         Date now = new Date();
         // Date.after is strict, so a clock exactly equal to the cutoff still passes and only a
         // later one throws. A bare Throwable is a checked type, so it needs rethrow to leave a
         // constructor that declares no throws clause.
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );

      } catch (Throwable ex )
      {
         // rethrow never returns; the throw in front tells the compiler that this path ends.
         // Anything raised by new Date or decode is caught and passed on the same way.
         throw rethrow(ex);
      }

   }

    @Override
    public String getValueW()
   {
      // Unlike setValueW, this has no proxy branch, so every read goes through getGenericAttribute
      // whatever isProxy returns.
      return getGenericAttribute( String.class, "valueW");
   }

    // Throws the given exception without declaring it.
    static private <T extends Throwable> RuntimeException rethrow(Throwable ex ) throws T
    {
      // The cast is unchecked and erased at run time, so it never fails. At the call sites T is
      // inferred as RuntimeException, which lets a checked Throwable escape undeclared. The
      // RuntimeException return type exists only so that callers can write throw rethrow(ex).
      throw (T) ex;
    }

   /**
    * Identifies the object by POID within an ObjectSetImpl. The constructors come in ObjectSet and
    * ObjectSetImpl pairs that differ only in the set type passed to the base.
    */
   public Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, POID oid)
   {
      super(objectSet, Recorded3dDataItem.class, oid);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /**
    * The protected overloads that take a Class let a subclass pass its own type to the base
    * instead of Recorded3dDataItem.class.
    */
   protected Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, Class v, POID oid)
   {
      super(objectSet, v, oid);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /**
    * transientName goes to the base unchanged; this class keeps no copy of it.
    */
   public Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, POID oid, String transientName)
   {
      super(objectSet, Recorded3dDataItem.class, oid,transientName);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, Class v, POID oid, String transientName)
   {
      super(objectSet, v, oid, transientName );

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /**
    * Identifies the object by the string dn instead of a POID.
    */
   public Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, String dn)
   {
      super(objectSet, Recorded3dDataItem.class, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, Class v, String dn)
   {
      super(objectSet, v, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   public Recorded3dDataItemTGEBImpl(ObjectSet objectSet, POID oid)
   {
      super(objectSet, Recorded3dDataItem.class, oid);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected Recorded3dDataItemTGEBImpl(ObjectSet objectSet, Class v, POID oid)
   {
      super(objectSet, v, oid);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   public Recorded3dDataItemTGEBImpl(ObjectSet objectSet, POID oid, String transientName)
   {
      super(objectSet, Recorded3dDataItem.class, oid,transientName);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected Recorded3dDataItemTGEBImpl(ObjectSet objectSet, Class v, POID oid, String transientName)
   {
      super(objectSet, v, oid, transientName );

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   public Recorded3dDataItemTGEBImpl(ObjectSet objectSet, String dn)
   {
      super(objectSet, Recorded3dDataItem.class, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected Recorded3dDataItemTGEBImpl(ObjectSet objectSet, Class v, String dn)
   {
      super(objectSet, v, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /*! Constructor for making a copy of an object.

   !*/
   public Recorded3dDataItemTGEBImpl(ObjectSet objectSet, Recorded3dDataItem original, boolean shallowCopy )
   {
      // shallowCopy is passed through to the base unchanged; this constructor assigns none of the
      // three value fields itself.
      super(objectSet, original, shallowCopy);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /*! Constructor for making a copy of an object.

   !*/
   public Recorded3dDataItemTGEBImpl(ObjectSet objectSet, String transientName, Recorded3dDataItem original, String name, boolean shallowCopy )
   {
      super(objectSet, transientName, original, name, shallowCopy);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /**
    * Protected form of the first constructor, taking the type from the caller.
    */
   protected Recorded3dDataItemTGEBImpl(ObjectSet objectSet, String object_type, Class v, String mimeType, String condition)
   {
      super(objectSet, object_type, v, mimeType, condition);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   public Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, String object_type, String mimeType, String condition)
   {
      super(objectSet, object_type, Recorded3dDataItem.class, mimeType, condition );

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( VBRuntimeException.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected Recorded3dDataItemTGEBImpl(ObjectSetImpl objectSet, String object_type, Class v, String mimeType, String condition)
   {
      super(objectSet, object_type, v, mimeType, condition);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( RPolygon2D.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }


   @Override
   protected Object readFromField(Field f) throws IllegalAccessException {
      // Java reflection checks access against the calling class. Calling f.get here, inside the
      // class that declares the protected value fields, lets this hook read them. A field that is
      // still inaccessible raises IllegalAccessException to the caller.
      return f.get(this);
   }

    @Override
    public void setValueV( String value) {
        // A proxy routes the write into the generic attribute store, and a non-proxy object keeps
        // it in valueV. Either way getValueV reads back through getGenericAttribute.
        if (isProxy()) {
            setGenericAttribute(String.class, "valueV", value);
        } else {
            this.valueV = value;
        }
    }

    @Override
    public String getValueV()
   {
      return getGenericAttribute( String.class, "valueV");
   }

    @Override
    public void setValueU( String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "valueU", value);
        } else {
            this.valueU = value;
        }
    }

    @Override
    public String getValueU()
   {
      return getGenericAttribute( String.class, "valueU");
   }

    @Override
    public void setValueW( String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "valueW", value);
        } else {
            this.valueW = value;
        }
    }


    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException {
      // The committed check comes before f.set, so a committed object's field keeps its old value.
      // The caller instead gets ObjectCommittedException, whose message includes the field name
      // and the object id.
      if (isCommitted()) {
         throw new ObjectCommittedException(VBRuntimeException.decode("") + f.getName() + RPolygon2D.decode("") + getObjId());
      }

      f.set(this, value);
   }

}
