/*
 * Buckling binding built on HullStructureDefectTGEBImpl, adding a depth attribute and overriding
 * reflective field access. The constructors mirror the parent's overloads and give Buckling.class
 * as the base type, unless a protected overload receives a subclass's BTYP. Each one then applies
 * the same fixed-instant check. depth is written through the generic attribute store when
 * isProxy() is true and into the local field otherwise, while getDepth reads only through
 * getGenericAttribute. readFromField and assignToField use java.lang.reflect directly instead of
 * super, and assignToField refuses writes once isCommitted() holds.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Buckling;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.QueueConnectionProvider;

public class BucklingTGEBImpl extends HullStructureDefectTGEBImpl implements Buckling {

   /**
    * Typed Object so it can hold either the Double from setDepth(Double) or the converted value
    * from setDepth(LengthMeasure). setDepth writes it on the non-proxy path.
    */
   protected Object  depth;

   /**
    * Finds the record by POID within an ObjectSetImpl and fixes the base type to Buckling.class.
    */
   public BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                           POID JOID)                          // POID
   {
      super(OREP, Buckling.class, JOID);

      try {
         // Same fixed-instant check as every constructor here. Once the clock passes the limit,
         // construction fails after the parent constructor has already run.
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * The arguments reach super in a different order from this signature: OBJI comes before
    * Buckling.class, followed by FNAM and TYPE.
    */
   public BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                           String OBJI,                        // Object id
                           String FNAM,                        // Field name
                           String TYPE)                        // Type
   {
      super(OREP, OBJI, Buckling.class, FNAM, TYPE);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                           String OBJI)                        // Object id
   {
      super(OREP, Buckling.class, OBJI);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                           POID JOID,                          // POID
                           String FNAM)                        // Field name
   {
      super(OREP, Buckling.class, JOID, FNAM);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * ObjectSet version of the id, field name and type constructor, with the same reordering of
    * arguments for super.
    */
   public BucklingTGEBImpl(ObjectSet OREP,               // Object set
                           String OBJI,                        // Object id
                           String FNAM,                        // Field name
                           String TYPE)                        // Type
   {
      super(OREP, OBJI, Buckling.class, FNAM, TYPE);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BucklingTGEBImpl(ObjectSet OREP,               // Object set
                           String OBJI)                        // Object id
   {
      super(OREP, Buckling.class, OBJI);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Copy constructor from another Buckling. SVOB goes to the parent together with the base
    * object.
    */
   public BucklingTGEBImpl(ObjectSet OREP,               // Object set
                           Buckling BASE,                      // Base object
                           boolean SVOB)                       // Save flag
   {
      super(OREP, BASE, SVOB);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BucklingTGEBImpl(ObjectSet OREP,               // Object set
                           String OBJI,                        // Object id
                           Buckling BASE,                      // Base object
                           String FNAM,                        // Field name
                           boolean SVOB)                       // Save flag
   {
      super(OREP, OBJI, BASE, FNAM, SVOB);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * The protected forms take BTYP so a subclass can pass its own type through to
    * HullStructureDefectTGEBImpl.
    */
   protected BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                              Class BTYP,                       // Base object type
                              POID JOID)                        // POID
   {
      super(OREP, BTYP, JOID);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BucklingTGEBImpl(ObjectSet OREP,               // Object set
                              String OTYP,                      // Object type
                              Class BTYP,                       // Base object type
                              String OBJI,                      // Object id
                              String FNAM)                      // Field name
   {
      super(OREP, OTYP, BTYP, OBJI, FNAM);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                              String OTYP,                      // Object type
                              Class BTYP,                       // Base object type
                              String OBJI,                      // Object id
                              String FNAM)                      // Field name
   {
      super(OREP, OTYP, BTYP, OBJI, FNAM);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                              Class BTYP,                       // Base object type
                              POID JOID,                        // POID
                              String FNAM)                      // Field name
   {
      super(OREP, BTYP, JOID, FNAM);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BucklingTGEBImpl(ObjectSetImpl OREP,               // Object set
                              Class BTYP,                       // Base object type
                              String OBJI)                      // Object id
   {
      super(OREP, BTYP, OBJI);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   @Override
   protected Object readFromField(Field JFLD)        // Field be read
           throws java.lang.IllegalAccessException {
      try {
        // Reads the field straight off this instance by reflection rather than through super. If
        // the field is not accessible to this class, Field.get throws IllegalAccessException, and
        // rethrow passes it on unwrapped.
        return JFLD.get(this);

        }
      catch (Throwable ex) {
        throw rethrow(ex);
      }
   }

   @Override
   public LengthMeasure getDepth()                 // Getter for attribute 'depth'
   {
      // Always reads through getGenericAttribute by name and type, whatever isProxy() returns.
      return getGenericAttribute(LengthMeasure.class, "depth");
   }

   @Override
   public void setDepth(LengthMeasure JDAT)                 // New value of attribute 'depth'
   {
      // A proxy stores the attribute through setGenericAttribute. Otherwise the value is converted
      // to LengthMeasure.STANDARD_UNIT and kept in the local field. A null argument stays null
      // without calling to(), so clearing depth cannot fail on conversion.
      if (isProxy())

         setGenericAttribute(LengthMeasure.class, "depth", JDAT);

      else

         this.depth = ((JDAT == null)?null:(Object)JDAT.to(LengthMeasure.STANDARD_UNIT));

   }

   @Override
   protected void assignToField(Field JFLD,  // Field be assigned
                                Object JDAT) // Value to assign
        throws java.lang.IllegalAccessException {
      try {
        // The commit check runs before Field.set, so a committed object is never changed through
        // this path. The exception message joins two decoded fragments with the field name and
        // getObjId().
        if (isCommitted())

          throw new ObjectCommittedException(SchemaException.unscrambleText("") + JFLD.getName() + QueueConnectionProvider.unscramble((Object)"") + getObjId());

        else

        JFLD.set(this,JDAT);

        }
      catch (Throwable ex) {
        // The ObjectCommittedException thrown above is also caught here and re-raised unchanged,
        // together with any IllegalAccessException from Field.set.
        throw rethrow(ex);
      }
   }

   @Override
   public void setDepth(Double JDAT)                 // New value of attribute 'depth'
   {
      // Unlike the LengthMeasure overload, the Double is stored as given with no unit conversion.
      // On the proxy path it is registered under Double.class rather than LengthMeasure.class.
      if (isProxy())

         setGenericAttribute(Double.class, "depth", JDAT);

      else

         this.depth = JDAT;

   }

   /**
    * ObjectSet counterpart of the protected BTYP-plus-POID constructor above.
    */
   protected BucklingTGEBImpl(ObjectSet OREP,               // Object set
                              Class BTYP,                       // Base object type
                              POID JOID)                        // POID
   {
      super(OREP, BTYP, JOID);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BucklingTGEBImpl(ObjectSet OREP,               // Object set
                              Class BTYP,                       // Base object type
                              POID JOID,                        // POID
                              String FNAM)                      // Field name
   {
      super(OREP, BTYP, JOID, FNAM);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Public ObjectSet forms for POID, and for POID plus field name, matching the ObjectSetImpl
    * ones earlier.
    */
   public BucklingTGEBImpl(ObjectSet OREP,               // Object set
                           POID JOID)                          // POID
   {
      super(OREP, Buckling.class, JOID);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BucklingTGEBImpl(ObjectSet OREP,               // Object set
                           POID JOID,                          // POID
                           String FNAM)                        // Field name
   {
      super(OREP, Buckling.class, JOID, FNAM);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(QueueConnectionProvider.unscramble((Object)""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * ObjectSet counterpart of the protected BTYP-plus-id constructor.
    */
   protected BucklingTGEBImpl(ObjectSet OREP,               // Object set
                              Class BTYP,                       // Base object type
                              String OBJI)                      // Object id
   {
      super(OREP, BTYP, OBJI);

      try {
         Date LM_LIMIT = new Date(1569967200978L);

         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(SchemaException.unscrambleText(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // Same generic rethrow as in the other binding. T is inferred as RuntimeException at every
      // call site, so checked exceptions such as IllegalAccessException leave undeclared and
      // unwrapped.
      throw (T) thrown;
   }

}
