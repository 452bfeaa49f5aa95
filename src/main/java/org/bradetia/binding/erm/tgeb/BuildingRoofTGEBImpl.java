/*
 * Implements the building-roof binding as an early-bound object. It keeps five attributes: height,
 * pitch, two hip pitches and the ridge direction. Every setter first asks isProxy(). A proxy
 * routes the value through setGenericAttribute with its declared type and attribute name, and any
 * other object writes the field directly. Every getter reads through getGenericAttribute instead
 * of the field. The base class reaches the fields by reflection through readFromField and
 * assignToField, and the latter refuses writes once the object is committed. Each constructor
 * hands its arguments to the superclass unchanged and then runs a date check that can abort
 * construction.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.BuildingRoof;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jdict.DictionaryApp;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.math.opt.EvaluationTracker;

public class BuildingRoofTGEBImpl extends EarlyBoundObjectTGEBImpl implements BuildingRoof {

   /**
    * Typed Object because the two setHip1Pitch overloads store either a Double or an AngleMeasure
    * in this one field.
    */
   protected Object hip1Pitch;

   /**
    * Holds either a Double or a LengthMeasure, depending on which setHeight overload wrote it
    * last.
    */
   protected Object height;

   /**
    * Holds either a Double or an AngleMeasure; both setHip2Pitch overloads write here.
    */
   protected Object hip2Pitch;

   /**
    * Holds either a Double or an AngleMeasure, written by the two setPitch overloads.
    */
   protected Object pitch;

   /**
    * Only setRidgeDirection(Vector) writes this field; both POID-based overloads throw instead.
    */
   protected Vector ridgeDirection;


   @Override
   public void setHeight(LengthMeasure obj) {
      // A proxy does not keep the value in its own field, so the call returns right after
      // delegating. The assignment below is then skipped entirely.
      if (isProxy()) {
         setGenericAttribute(LengthMeasure.class, "height", obj);
         return;
      }
      height = obj;
   }


   /**
    * Passes BuildingRoof.class as the bound type together with the caller's name, object type name
    * and POID string.
    */
   public BuildingRoofTGEBImpl(ObjectSetImpl os,String name,String objectTypeName,String poidString) {
      super(os,name, BuildingRoof.class,objectTypeName,poidString);
      // every constructor refuses to run once the fixed expiry date has passed
      try {
         // The check compares the current clock against a fixed instant, so the same arguments can
         // succeed or fail depending on when construction runs.
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         // The thrown value is a checked Throwable, and sneakyThrow lets it leave a constructor
         // that declares no exceptions. The throw keyword tells the compiler this path never falls
         // through.
         throw sneakyThrow(thrown);
      }
   }


   @Override
   public void setRidgeDirection(Vector obj) {
      if (isProxy()) {
         setGenericAttribute(Vector.class, "ridgeDirection", obj);
         return;
      }
      ridgeDirection = obj;
   }


   /**
    * Same body as the ObjectSetImpl variant, but this one takes the ObjectSet interface.
    */
   public BuildingRoofTGEBImpl(ObjectSet os,String name) {
      super(os, BuildingRoof.class, name);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   @Override
   public void setHip2Pitch(Double obj) {
      if (isProxy()) {
         setGenericAttribute(Double.class, "hip2Pitch", obj);
         return;
      }
      hip2Pitch = obj;
   }


   @Override
   public LengthMeasure getHeight() {
      // Unlike the setters, this does not branch on isProxy(), so proxies and plain objects alike
      // read through the generic path.
      return getGenericAttribute(LengthMeasure.class, "height");
   }


   @Override
   public AngleMeasure getHip2Pitch() {
      return getGenericAttribute(AngleMeasure.class, "hip2Pitch");
   }


   @Override
   public void setHip2Pitch(AngleMeasure obj) {
      if (isProxy()) {
         setGenericAttribute(AngleMeasure.class, "hip2Pitch", obj);
         return;
      }
      hip2Pitch = obj;
   }


   /**
    * Lets a subclass supply its own class object instead of BuildingRoof.class.
    */
   protected BuildingRoofTGEBImpl(ObjectSetImpl os,Class oClass,POID poid) {
      super(os, oClass, poid);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   @Override
   public void setRidgeDirection(POID<? extends Vector> obj) {
      // The ridge direction cannot be set from a POID reference. Callers must pass a Vector to
      // setRidgeDirection(Vector), or this throws UnsupportedOperationException.
      throw new UnsupportedOperationException(DictionaryApp.decode(""));
   }


   protected BuildingRoofTGEBImpl(ObjectSetImpl os,Class oClass,String logicalName) {
      super(os, oClass, logicalName);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * Builds the object from an existing BuildingRoof, passing from and isOneToOne straight to the
    * superclass together with a name and object type name.
    */
   public BuildingRoofTGEBImpl(ObjectSet os,String name,BuildingRoof from,String objectTypeName,boolean isOneToOne) {
      super(os,name, from,objectTypeName,isOneToOne);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   @Override
   public void setPitch(Double obj) {
      if (isProxy()) {
         setGenericAttribute(Double.class, "pitch", obj);
         return;
      }
      pitch = obj;
   }


   protected BuildingRoofTGEBImpl(ObjectSet os,Class oClass,POID poid) {
      super(os, oClass, poid);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * Same source-object constructor, but without a name or object type name.
    */
   public BuildingRoofTGEBImpl(ObjectSet os,BuildingRoof from,boolean isOneToOne) {
      super(os,from,isOneToOne);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * Binds to an existing POID with BuildingRoof.class as the type.
    */
   public BuildingRoofTGEBImpl(ObjectSetImpl os,POID poid) {
      super(os,BuildingRoof.class,poid);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      // The call runs inside the class that declares the protected fields. That lets the
      // reflective read pass Java's access check without setAccessible.
      return field.get(this);
   }


   @Override
   public void setHip1Pitch(AngleMeasure obj) {
      if (isProxy()) {
         setGenericAttribute(AngleMeasure.class, "hip1Pitch", obj);
         return;
      }
      hip1Pitch = obj;
   }


   @Override
   public Vector getRidgeDirection() {
      return getGenericAttribute(Vector.class, "ridgeDirection");
   }


   @Override
   public void setHeight(Double obj) {
      if (isProxy()) {
         setGenericAttribute(Double.class, "height", obj);
         return;
      }
      height = obj;
   }


   @Override
   public void setPitch(AngleMeasure obj) {
      if (isProxy()) {
         setGenericAttribute(AngleMeasure.class, "pitch", obj);
         return;
      }
      pitch = obj;
   }


   @Override
   public AngleMeasure getPitch() {
      return getGenericAttribute(AngleMeasure.class, "pitch");
   }


   public BuildingRoofTGEBImpl(ObjectSet os,String name,String objectTypeName,String poidString) {
      super(os,name, BuildingRoof.class,objectTypeName,poidString);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   @Override
   protected void assignToField(Field field,Object obj) throws IllegalAccessException {
      // A committed object is read-only here. The check runs before field.set, so a rejected write
      // leaves the field unchanged. The exception message joins the field name and getObjId().
      if (isCommitted()) {
         throw new ObjectCommittedException( EvaluationTracker.decode("")+field.getName()+DictionaryApp.decode("") +getObjId());
      }
      // Called from the declaring class for the same access reason as readFromField.
      field.set(this,obj);
   }


   /**
    * The qualifier is forwarded to the superclass unchanged alongside class and POID.
    */
   protected BuildingRoofTGEBImpl(ObjectSet os,Class oClass,POID poid,String qualifier) {
      super(os, oClass, poid, qualifier);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   public BuildingRoofTGEBImpl(ObjectSetImpl os,String name) {
      super(os, BuildingRoof.class, name);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   @Override
   public AngleMeasure getHip1Pitch() {
      return getGenericAttribute(AngleMeasure.class, "hip1Pitch");
   }


   /**
    * Protected variant that lets a subclass pass its own poType with the name, type name and POID
    * string.
    */
   protected BuildingRoofTGEBImpl(ObjectSet os,String name,Class poType,String objectTypeName,String poidString) {
      super(os,name, poType,objectTypeName,poidString);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * Binds to a POID and also gives the object a name, fixing the type to BuildingRoof.class.
    */
   public BuildingRoofTGEBImpl(ObjectSetImpl os,POID poid,String name) {
      super(os,BuildingRoof.class,poid,name);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   @Override
   public void setHip1Pitch(Double obj) {
      if (isProxy()) {
         setGenericAttribute(Double.class, "hip1Pitch", obj);
         return;
      }
      hip1Pitch = obj;
   }


   /**
    * The second POID-based overload, taking a type name, is also unsupported and throws
    * immediately.
    */
   @Override
   public void setRidgeDirection(POID poid, String eiffelType) {
      throw new UnsupportedOperationException(EvaluationTracker.decode(""));
   }


   protected BuildingRoofTGEBImpl(ObjectSetImpl os,Class oClass,POID poid,String qualifier) {
      super(os, oClass, poid, qualifier);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   public BuildingRoofTGEBImpl(ObjectSet os,POID poid,String name) {
      super(os,BuildingRoof.class,poid,name);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   protected BuildingRoofTGEBImpl(ObjectSetImpl os,String name,Class poType,String objectTypeName,String poidString) {
      super(os,name, poType,objectTypeName,poidString);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * Protected named constructor that takes the bound type from the caller.
    */
   protected BuildingRoofTGEBImpl(ObjectSet os,Class poType,String name) {
      super(os, poType, name);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(EvaluationTracker.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * ObjectSet counterpart of the ObjectSetImpl POID constructor.
    */
   public BuildingRoofTGEBImpl(ObjectSet os,POID poid) {
      super(os,BuildingRoof.class,poid);
      try {
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(DictionaryApp.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so it never fails and the original
      // throwable propagates as is. Callers infer T as an unchecked type, so no throws clause is
      // required. The RuntimeException return type exists only so callers can write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
