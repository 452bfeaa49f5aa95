/*
 * Reflective storage for a PlateStrake entity on top of ErmObjectTGEBImpl. Each constructor hands
 * its arguments to the superclass and then compares the current clock with EXPIRY_TIMESTAMP; past
 * that instant it throws a decoded message through rethrow, so no object is returned. After
 * construction, field writes pass through assignToField, which rejects any change once the object
 * reports itself committed. Reads through readFromField have no such guard.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PlateStrake;
import org.bradetia.component.report.codec.ReportStringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.WrapperTypeNames;

@SuppressWarnings("unchecked")
public class PlateStrakeTGEBImpl extends ErmObjectTGEBImpl implements PlateStrake
{
   // every constructor refuses to create instances once this point in time has passed
   private static final long    EXPIRY_TIMESTAMP   = 1569967200978L;

   /**
    * Public constructors either copy from an existing PlateStrake source or pass PlateStrake.class
    * to the superclass themselves, so callers cannot pick another type.
    */
   public PlateStrakeTGEBImpl(ObjectSet pObjSet, PlateStrake pSource, boolean pIsOLDCompatible)
   {
      // The super call has to come first, so the superclass is fully initialised before the expiry
      // test runs; a failing test discards that partly built object.
      super(pObjSet, pSource, pIsOLDCompatible);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            // This Throwable is caught at once by the catch below; it is created only so that
            // rethrow can send it on without a throws clause.
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         // rethrow never returns normally. The throw on its result only gives the compiler a
         // definite exit from the catch. Any Throwable raised in the try block leaves the
         // constructor unwrapped.
         throw rethrow(t);
      }
   }

   public PlateStrakeTGEBImpl(ObjectSet pObjSet, String label, PlateStrake pSource, String status, boolean pIsOLDCompatible)
   {
      super(pObjSet, label, pSource, status, pIsOLDCompatible);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Protected constructors take the class from the caller instead of fixing PlateStrake.class, so
    * a subclass can pass its own type on to the superclass.
    */
   protected PlateStrakeTGEBImpl(ObjectSet pObjSet, Class pTEGBClass, POID oid, String label)
   {
      super(pObjSet, pTEGBClass, oid, label);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Mirrors the ObjectSet overload above. Java picks between the two by the static type of the
    * argument, so an ObjectSetImpl declared as ObjectSet lands in the other one.
    */
   protected PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, Class pTEGBClass, POID oid, String label)
   {
      super(pObjSet, pTEGBClass, oid, label);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected PlateStrakeTGEBImpl(ObjectSet pObjSet, String label, Class pTEGBClass, String status, String name)
   {
      super(pObjSet, label, pTEGBClass, status, name);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Passes no label, so whatever the superclass does for an unlabelled object applies here.
    */
   public PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, POID oid)
   {
      super(pObjSet, PlateStrake.class, oid);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, POID oid, String label)
   {
      super(pObjSet, PlateStrake.class, oid, label);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Keyed by an email string instead of a POID.
    */
   protected PlateStrakeTGEBImpl(ObjectSet pObjSet, Class pTEGBClass, String email)
   {
      super(pObjSet, pTEGBClass, email);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, String label, String status, String name)
   {
      super(pObjSet, label, PlateStrake.class, status, name);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, String label, Class pTEGBClass, String status, String name)
   {
      super(pObjSet, label, pTEGBClass, status, name);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public PlateStrakeTGEBImpl(ObjectSet pObjSet, POID oid, String label)
   {
      super(pObjSet, PlateStrake.class, oid, label);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Write hook used by the superclass for reflective field updates; it decides whether the update
    * is allowed.
    */
   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      if (isCommitted()){
         // The message is a decoded prefix, then the field name, a decoded separator and the
         // object id. Nothing is assigned, so the committed state stays unchanged.
         throw new ObjectCommittedException(new StringBuilder()
               .insert(0, WrapperTypeNames.decode(""))
               .append(field.getName()).append(ReportStringDecoder.decode("")).append(getObjId()).toString());
      }else{
         // Only reached while the object is uncommitted; an inaccessible field makes Field.set
         // throw IllegalAccessException out to the caller.
         field.set(this, value);
      }
   }

   /**
    * The ObjectSetImpl counterpart of the email-keyed constructor further down.
    */
   public PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, String email)
   {
      super(pObjSet, PlateStrake.class, email);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected PlateStrakeTGEBImpl(ObjectSet pObjSet, Class pTEGBClass, POID oid)
   {
      super(pObjSet, pTEGBClass, oid);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Same arguments as the constructor above, but for an ObjectSetImpl; it is protected, so only
    * subclasses and the package can call it.
    */
   protected PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, Class pTEGBClass, POID oid)
   {
      super(pObjSet, pTEGBClass, oid);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected PlateStrakeTGEBImpl(ObjectSetImpl pObjSet, Class pTEGBClass, String email)
   {
      super(pObjSet, pTEGBClass, email);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public PlateStrakeTGEBImpl(ObjectSet pObjSet, POID oid)
   {
      super(pObjSet, PlateStrake.class, oid);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public PlateStrakeTGEBImpl(ObjectSet pObjSet, String label, String status, String name)
   {
      super(pObjSet, label, PlateStrake.class, status, name);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Reads are allowed in any commit state, so committed objects stay readable even though
    * assignToField rejects writes to them.
    */
   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      return field.get(this);
   }

   /**
    * Keyed by email with the type fixed to PlateStrake.class, for a plain ObjectSet.
    */
   public PlateStrakeTGEBImpl(ObjectSet pObjSet, String email)
   {
      super(pObjSet, PlateStrake.class, email);
      try {
         Date expiry = new Date(EXPIRY_TIMESTAMP);
         if (new Date().after(expiry)) {
            throw new Throwable(WrapperTypeNames.decode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   // throws any Throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // Because of erasure the cast to T does not check the type at run time. At call sites T is
      // inferred as RuntimeException, so the compiler asks for no throws clause, yet the object
      // actually thrown is the original one, checked or not.
      throw (T) thrown;
   }
}
