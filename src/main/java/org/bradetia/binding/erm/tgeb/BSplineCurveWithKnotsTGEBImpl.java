/*
 * Persistent B-spline curve entity that carries a knot type, a list of knot multiplicities and a
 * list of knot values on top of what BSplineCurveTGEBImpl supplies. Each setter checks isProxy():
 * a proxy stores the value through setGenericAttribute under the attribute's name, and any other
 * object writes the field directly. Each getter reads through getGenericAttribute in both modes.
 * Reflective field access goes through readFromField and assignToField, and assignToField refuses
 * writes once the object is committed. Every constructor runs its superclass constructor first,
 * then the same time check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BSplineCurveWithKnots;
import org.bradetia.binding.erm.KnotType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.CollectionsHelper;

public class BSplineCurveWithKnotsTGEBImpl extends BSplineCurveTGEBImpl implements BSplineCurveWithKnots {
   /**
    * Holds the knot type only when this object is not a proxy; a proxy hands the value to
    * setGenericAttribute instead.
    */
   protected KnotType knotSpec;
   /**
    * Multiplicity per knot, set either from a caller's collection or from a resolved reference
    * path.
    */
   protected List<Integer> knotMultiplicities;
   /**
    * Knot parameter values, filled the same two ways as knotMultiplicities.
    */
   protected List<Double> knots;

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, Class c, String s) {
      super(osi, c, s);

      try {
         // After the superclass constructor returns, the current time is compared with a fixed
         // instant. Once that instant has passed, a Throwable is thrown and construction fails.
         // Every constructor below repeats this block unchanged.
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         // The catch takes anything thrown in the try, including a failure while building the
         // message. rethrow passes it on unchanged and without wrapping, so the constructors need
         // no throws clause.
         throw rethrow(thrown);
      }
   }

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, Class c, POID oid) {
      super(osi, c, oid);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, String s, Class c, String oid, String key) {
      super(osi, s, c, oid, key);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, Class c, POID oid, String s) {
      super(osi, c, oid, s);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSet os, BSplineCurveWithKnots pf, boolean t) {
      super(os, pf, t);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSet os, String s, BSplineCurveWithKnots pf, String poid, boolean t) {
      super(os, s, pf, poid, t);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSet os, String s, String oid, String key) {
      super(os, s, BSplineCurveWithKnots.class, oid, key);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSet os, POID oid, String s) {
      super(os, BSplineCurveWithKnots.class, oid, s);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSet os, String s) {
      super(os, BSplineCurveWithKnots.class, s);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, String s, String oid, String key) {
      super(osi, s, BSplineCurveWithKnots.class, oid, key);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSet os, Class c, String s) {
      super(os, c, s);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSet os, POID oid) {
      super(os, BSplineCurveWithKnots.class, oid);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, POID oid, String s) {
      super(osi, BSplineCurveWithKnots.class, oid, s);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, String s) {
      super(osi, BSplineCurveWithKnots.class, s);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BSplineCurveWithKnotsTGEBImpl(ObjectSetImpl osi, POID oid) {
      super(osi, BSplineCurveWithKnots.class, oid);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSet os, String s, Class c, String oid, String key) {
      super(os, s, c, oid, key);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSet os, Class c, POID oid) {
      super(os, c, oid);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(MessageException.decryptString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected BSplineCurveWithKnotsTGEBImpl(ObjectSet os, Class c, POID oid, String s) {
      super(os, c, oid, s);

      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void setKnotSpec(KnotType knotSpec) {
      if(this.isProxy()) {
         this.setGenericAttribute(KnotType.class, "knotSpec", knotSpec);
      } else {
         this.knotSpec = knotSpec;
      }

   }

   @Override
   public KnotType getKnotSpec() {
      // There is no isProxy branch here; both modes read through getGenericAttribute under the
      // same name the setter uses.
      return this.getGenericAttribute(KnotType.class, "knotSpec");
   }

   @Override
   public void setKnotMultiplicities(POID realPOID, String refPath) {
      if(this.isProxy()) {
         this.setGenericAttribute(Collection.class, "knotMultiplicities", (List)this.resolveRefPath("knotMultiplicities", realPOID, refPath));
      } else {
         this.knotMultiplicities = (List)this.resolveRefPath("knotMultiplicities", realPOID, refPath);
      }

   }

   @Override
   public void setKnotMultiplicities(Collection knotMultiplicities) {
      if(this.isProxy()) {
         this.setGenericAttribute(Collection.class, "knotMultiplicities", CollectionsHelper.deepCopy(knotMultiplicities, List.class));
      } else {
         this.knotMultiplicities = knotMultiplicities == null?null:CollectionsHelper.deepCopy(knotMultiplicities, List.class);
      }

   }

   @Override
   public List<Integer> getKnotMultiplicities() {
      // Reads under List.class, while both setters pass Collection.class when they store through
      // setGenericAttribute.
      return this.getGenericAttribute(List.class, "knotMultiplicities");
   }

   @Override
   public void setKnots(POID realPOID, String refPath) {
      if(this.isProxy()) {
         this.setGenericAttribute(Collection.class, "knots", (List)this.resolveRefPath("knots", realPOID, refPath));
      } else {
         this.knots = (List)this.resolveRefPath("knots", realPOID, refPath);
      }

   }

   @Override
   public void setKnots(Collection knots) {
      if(this.isProxy()) {
         this.setGenericAttribute(Collection.class, "knots", CollectionsHelper.deepCopy(knots, List.class));
      } else {
         this.knots = knots == null?null:CollectionsHelper.deepCopy(knots, List.class);
      }

   }

   @Override
   public List<Double> getKnots() {
      // The element type Double comes only from the declared return type; the value from
      // getGenericAttribute is not checked element by element here.
      return this.getGenericAttribute(List.class, "knots");
   }

   @Override
   protected Object readFromField(Field f) throws IllegalAccessException {
      Object value = f.get(this);
      return value;
   }

   @Override
   protected void assignToField(Field f, Object value) throws IllegalAccessException {
      // A committed object rejects every reflective write with ObjectCommittedException, whose
      // message carries the field name and this object's id. The field is set only while the
      // object is uncommitted.
      if(this.isCommitted()) {
         throw new ObjectCommittedException(LoginEvent.decodeString("")+f.getName() + MessageException.decryptString("") + this.getObjId());
      } else {
         f.set(this, value);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      // The cast to T is erased, so at run time the original throwable is thrown as is. Because
      // the declared return type is RuntimeException, callers can write "throw rethrow(x)" and the
      // compiler treats that path as ending there.
      throw (T)exception;
   }
}
