/*
 * Binds the BoundingBox interface onto the EarlyBoundBoundingBox base class. Each constructor
 * calls one base-class overload to find the object by string id, by POID, or by POID plus field
 * name, or to copy an existing BoundingBox. The protected overloads let a subclass pass its own
 * base type in place of BoundingBox.class. After super returns, every constructor compares the
 * current time with one fixed instant and throws once that instant has passed, re-raising through
 * rethrow. Getters and the Point and Double[] setters forward to the base, while the POID-taking
 * setters throw UnsupportedOperationException.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.boundingbox.EarlyBoundBoundingBox;
import org.bradetia.util.filter.FilterException;
import org.bradetia.util.geom.Segments;

public class BoundingBoxTGEBImpl extends EarlyBoundBoundingBox implements BoundingBox {

   /**
    * Finds the box by object id within an ObjectSet and gives BoundingBox.class to the base as the
    * interface type.
    */
   public BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              String OBJI)                  // Object id
   {
      super(OREP, BoundingBox.class, OBJI);
      try {
         // The Date is built from a constant epoch-millisecond count, so the limit is one absolute
         // instant whatever the local time zone. new Date() is read again on each construction.
         Date LM_LIMIT = new Date(1569967200978L);
         
         // after() is strict, so construction at exactly the limit instant still passes. The check
         // runs after super(...) has completed, so whatever the base constructor did has already
         // happened by the time this throws.
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
         
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Same as the id form, but the object is found by POID.
    */
   public BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              POID JOID)                    // POID
   {
      super(OREP, BoundingBox.class, JOID);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));   
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * POID plus field name; FNAM goes to the base unchanged.
    */
   public BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              POID JOID,                    // POID
                              String FNAM)                  // Field name
   {
      super(OREP, BoundingBox.class, JOID, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * The ObjectSetImpl overloads repeat the ObjectSet ones but call the base constructors that
    * take ObjectSetImpl. They end with the same time check.
    */
   public BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              String OBJI)                  // Object id      
   {
      super(OREP, BoundingBox.class, OBJI);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              POID JOID)                    // POID
   {
      super(OREP, BoundingBox.class, JOID);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
         
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              POID JOID,                    // POID
                              String FNAM)                  // Field name
   {
      super(OREP, BoundingBox.class, JOID, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Passes an explicit object type string OTYP together with the fixed BoundingBox.class base
    * type.
    */
   public BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              String OTYP,                  // Object type
                              String OBJI,                  // Object id
                              String FNAM)                  // Field name
   {
      super(OREP, OTYP, BoundingBox.class, OBJI, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Builds from an existing BoundingBox BASE. The SVOB flag goes to the base along with it.
    */
   public BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              BoundingBox BASE,             // Base object
                              boolean SVOB)                 // Save flag
   {
      super(OREP, BASE, SVOB);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
         
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Copy form that also carries an object id and a field name. The arguments reach super in the
    * order OREP, OBJI, BASE, FNAM, SVOB, which differs from this signature.
    */
   public BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              String OBJI,                  // Object id
                              BoundingBox BASE,             // Base object
                              String FNAM,                  // Field name
                              boolean SVOB)                 // Save flag
   {
      super(OREP, OBJI, BASE, FNAM, SVOB);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
         
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   public BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              String OTYP,                  // Object type
                              String OBJI,                  // Object id
                              String FNAM)                  // Field name
   {
      super(OREP, OTYP, BoundingBox.class, OBJI, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * The protected overloads take BTYP so a subclass can swap in its own base type for
    * BoundingBox.class. They still apply the same limit check.
    */
   protected BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              String OTYP,                  // Object type         
                              Class BTYP,                   // Base object type
                              String OBJI,                  // Object id           
                              String FNAM)                  // Field name
   {
      super(OREP, OTYP, BTYP, OBJI, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              String OTYP,                  // Object type         
                              Class BTYP,                   // Base object type
                              String OBJI,                  // Object id           
                              String FNAM)                  // Field name
   {
      super(OREP, OTYP, BTYP, OBJI, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              Class BTYP,                   // Base object type
                              POID JOID)                    // POID
   {
      super(OREP, BTYP, JOID);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              Class BTYP,                   // Base object type
                              POID JOID)                    // POID
   {
      super(OREP, BTYP, JOID);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              Class BTYP,                   // Base object type
                              POID JOID,                    // POID
                              String FNAM)                  // Field name
   {
      super(OREP, BTYP, JOID, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              Class BTYP,                   // Base object type
                              POID JOID,                    // POID
                              String FNAM)                  // Field name
   {
      super(OREP, BTYP, JOID, FNAM);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BoundingBoxTGEBImpl(ObjectSetImpl OREP,           // Object set
                              Class BTYP,                   // Base object type
                              String OBJI)                  // Object id           
   {
      super(OREP, BTYP, OBJI);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(FilterException.decodeString(""));
            
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   protected BoundingBoxTGEBImpl(ObjectSet OREP,               // Object set
                              Class BTYP,                   // Base object type
                              String OBJI)                  // Object id           
   {
      super(OREP, BTYP, OBJI);
      try {
         Date LM_LIMIT = new Date(1569967200978L);
         
         if ((new Date()).after(LM_LIMIT))
            throw new Throwable(Segments.decodeString(""));

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Delegates to the base read. The try/catch only routes failures through rethrow, so
    * IllegalAccessException and any unchecked error reach the caller as the base raised them.
    */
   @Override
   protected Object readFromField(Field JFLD) // Field be read
        throws java.lang.IllegalAccessException
   {
      try {
         return super.readFromField(JFLD);

         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * Same pass-through for writes: nothing is checked or added beyond the base assignment.
    */
   @Override
   protected void assignToField(Field JFLD,  // Field be assigned
                                Object JDAT) // Value to assign
        throws java.lang.IllegalAccessException
   {
      try {
         super.assignToField(JFLD, JDAT);
         }
      catch (Throwable ex) {throw rethrow(ex);}
   }

   /**
    * No length or null check is done here; the array goes to the base exactly as given.
    */
   @Override
   public void setValue(Double[] VAL)                 // Array of value to save
   {
      super.setValue(VAL);
   }

   @Override
   public Double[] getValue()
   {
      return super.getValue();
   }

   /**
    * The three extent getters and the lower and upper getters below only forward to
    * EarlyBoundBoundingBox, with no conversion.
    */
   @Override
   public LengthMeasure getExtentZ()                  // Z extent
   {
      return super.getExtentZ();
   }

   @Override
   public LengthMeasure getExtentY()                  // Y extent
   {
      return super.getExtentY();
   }

   @Override
   public LengthMeasure getExtentX()                  // X extent
   {
      return super.getExtentX();
   }

   @Override
   public Point getLower()
   {
      return super.getLower();
   }

   @Override
   public Point getUpper()
   {
      return super.getUpper();
   }

   /**
    * Only the Point-typed setters for lower and upper reach the base; the POID-typed ones further
    * down refuse.
    */
   @Override
   public void setLower(Point JOID)
   {
      super.setLower(JOID);
   }

   /**
    * Setting lower by POID is refused with UnsupportedOperationException. A caller holding only a
    * POID must obtain the Point first and call setLower(Point).
    */
   @Override
   public void setLower(POID<? extends Point> JOID) {
      throw new UnsupportedOperationException(Segments.decodeString(""));
   }

   /**
    * Setting upper by POID is refused in the same way; setUpper(Point) is the working path.
    */
   @Override
   public void setUpper(POID<? extends Point> JOID) {
      throw new UnsupportedOperationException(Segments.decodeString(""));
   }

   /**
    * The child-name variants for value, lower and upper all throw UnsupportedOperationException
    * rather than resolving the POID.
    */
   @Override
   public void setValue(POID JOID, String childName) {
    throw new UnsupportedOperationException(FilterException.decodeString(""));
   }

   @Override
   public void setLower(POID JOID, String childName)
   {
      throw new UnsupportedOperationException(FilterException.decodeString(""));
   }

   @Override
   public void setUpper(Point JOID) {
      super.setUpper(JOID);
   }

   @Override
   public void setUpper(POID JOID, String childName) {
      throw new UnsupportedOperationException(Segments.decodeString(""));
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // At each call site T is inferred as RuntimeException. The unchecked cast therefore does no
      // runtime check, and the original Throwable is thrown unchanged. The declared
      // RuntimeException return value is never produced; it exists only so callers can write throw
      // rethrow(ex) and satisfy the compiler's reachability rules.
      throw (T) thrown;
   }

}//End of BoundingBoxTGEBImpl class
