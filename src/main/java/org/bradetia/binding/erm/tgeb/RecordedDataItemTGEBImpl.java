/*
 * Implements a recorded data item that holds two strings, value and rawValue, on top of
 * AbstractRecordedDataItemTGEBImpl. Each constructor hands its arguments to a base constructor and
 * then throws, through the undeclared rethrow helper, once the clock is past a fixed cutoff.
 * Setters write to the generic attribute store for proxies and into the protected fields
 * otherwise, and getters always read through getGenericAttribute. The overridden readFromField and
 * assignToField hooks give reflective access to this class's fields, and assignToField refuses any
 * write after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.RecordedDataItem;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.objects.ActivityPair;

public class RecordedDataItemTGEBImpl extends AbstractRecordedDataItemTGEBImpl implements RecordedDataItem {
   // Every constructor throws once the current time is past this date.
   final private static Date _EXPIRATION_DATE = new Date( 1569967200978L );

   /**
    * Holds the value for a non-proxy object. setValue writes it directly, and assignToField can
    * set it by reflection.
    */
   protected String value;



        /**
         * A second string kept alongside value, handled the same way by setRawValue.
         */
        protected String rawValue;





   public RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, POID oid)
   {
      // Because super must come first, the cutoff check runs after the base constructor has
      // finished. RecordedDataItem.class is fixed here as the type.
      super(objectSet, RecordedDataItem.class, oid);

      try
      {
         Date now = new Date();
         // Throws a bare Throwable once the clock is strictly after the cutoff. Some constructors
         // take the message from ActivityPair.decode and others from EvaluationTracker.decode,
         // with the same effect on control flow.
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
      } catch (Throwable ex )
      {
         // rethrow passes ex on undeclared and never returns, so construction fails with the
         // original Throwable.
         throw rethrow(ex);
      }
   }

   /**
    * The protected overloads that take a Class let a subclass supply its own type to the base.
    */
   protected RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, Class v, POID oid)
   {
      super(objectSet, v, oid);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /**
    * transientName is forwarded unchanged; this class does not keep it.
    */
   public RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, POID oid, String transientName)
   {
      super(objectSet, RecordedDataItem.class, oid,transientName);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, Class v, POID oid, String transientName)
   {
      super(objectSet, v, oid, transientName );

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /**
    * Identifies the object by the string dn instead of a POID.
    */
   public RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, String dn)
   {
      super(objectSet, RecordedDataItem.class, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, Class v, String dn)
   {
      super(objectSet, v, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   public RecordedDataItemTGEBImpl(ObjectSet objectSet, POID oid)
   {
      super(objectSet, RecordedDataItem.class, oid);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected RecordedDataItemTGEBImpl(ObjectSet objectSet, Class v, POID oid)
   {
      super(objectSet, v, oid);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   public RecordedDataItemTGEBImpl(ObjectSet objectSet, POID oid, String transientName)
   {
      super(objectSet, RecordedDataItem.class, oid,transientName);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected RecordedDataItemTGEBImpl(ObjectSet objectSet, Class v, POID oid, String transientName)
   {
      super(objectSet, v, oid, transientName );

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   public RecordedDataItemTGEBImpl(ObjectSet objectSet, String dn)
   {
      super(objectSet, RecordedDataItem.class, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   protected RecordedDataItemTGEBImpl(ObjectSet objectSet, Class v, String dn)
   {
      super(objectSet, v, dn);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /*! Constructor for making a copy of an object.

   !*/
   public RecordedDataItemTGEBImpl(ObjectSet objectSet, RecordedDataItem original, boolean shallowCopy )
   {
      // shallowCopy goes to the base unchanged; this constructor assigns neither value nor
      // rawValue itself.
      super(objectSet, original, shallowCopy);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   /*! Constructor for making a copy of an object.

   !*/
   public RecordedDataItemTGEBImpl(ObjectSet objectSet, String transientName, RecordedDataItem original, String name, boolean shallowCopy )
   {
      super(objectSet, transientName, original, name, shallowCopy);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

    /**
     * Passes name, label and condition to the base in the same argument positions where
     * Recorded3dDataItemTGEBImpl passes object_type, mimeType and condition.
     */
    protected RecordedDataItemTGEBImpl(ObjectSet objectSet, String name, Class v, String label, String condition) {
        super(objectSet, name, v, label, condition);

        try
        {
           Date now = new Date();
           if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
        } catch (Throwable ex )
        {
           throw rethrow(ex);
        }
    }

   protected RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, String name, Class v, String label, String condition)
    {
        super(objectSet, name, v, label, condition);

        try
        {
           Date now = new Date();
           if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
        } catch (Throwable ex )
        {
           throw rethrow(ex);
        }
    }



    /**
     * Public form that fixes RecordedDataItem.class as the type; the ObjectSetImpl overload below
     * does the same.
     */
    public RecordedDataItemTGEBImpl(ObjectSet objectSet, String name, String label, String condition)
    {
        super(objectSet, name, RecordedDataItem.class, label, condition);

        try
        {
           Date now = new Date();
           if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( ActivityPair.decode("") );
        } catch (Throwable ex )
        {
           throw rethrow(ex);
        }
   }

   public RecordedDataItemTGEBImpl(ObjectSetImpl objectSet, String name, String label,  String condition)
   {
      super(objectSet, name, RecordedDataItem.class, label, condition);

      try
      {
         Date now = new Date();
         if ( now.after( _EXPIRATION_DATE ) ) throw new Throwable( EvaluationTracker.decode("") );
      } catch (Throwable ex )
      {
         throw rethrow(ex);
      }
   }

   // Throws the given exception without declaring it.
   static private <T extends Throwable> RuntimeException rethrow(Throwable ex ) throws T
   {
      // The unchecked cast is erased, so it cannot fail. With T inferred as RuntimeException at
      // the call sites, a checked Throwable leaves the constructors without a throws clause.
      throw (T) ex;
   }


   @Override
   protected Object readFromField(Field f) throws IllegalAccessException {
      // Reflection access is checked against the calling class, so f.get here can read the
      // protected fields declared in this class. An inaccessible field still raises
      // IllegalAccessException.
      return f.get(this);
   }
   @Override
   protected void assignToField(Field f, Object value) throws IllegalAccessException {
      // The check runs before f.set, so a committed object is never modified through this hook.
      // The exception message includes the field name and the object id.
      if (isCommitted()) {
         throw new ObjectCommittedException(EvaluationTracker.decode("") + f.getName() + ActivityPair.decode("") + getObjId());
      }

      f.set(this, value);
   }

    @Override
    public void setValue( String value) {
        // A proxy stores the value in the generic attribute store, and a non-proxy object stores
        // it in the field.
        if (isProxy()) {
            setGenericAttribute(String.class, "value", value);
        } else {
            this.value = value;
        }
    }

    @Override
    public String getValue()
   {
      // No proxy branch here: reads always go through getGenericAttribute, whatever isProxy
      // returns.
      return getGenericAttribute( String.class, "value");
   }

    @Override
    public void setRawValue( String rawValue) {
        // Routes the write the same way as setValue. The parameter shadows the field, which is why
        // the direct path writes this.rawValue.
        if (isProxy()) {
            setGenericAttribute(String.class, "rawValue", rawValue);
        } else {
            this.rawValue = rawValue;
        }
    }

    @Override
    public String getRawValue()
   {
      // Like getValue, this reads only through getGenericAttribute.
      return getGenericAttribute( String.class, "rawValue");
   }


}
