/*
 * Binds an ellipsoid volume: a position transformation plus three semi-axis lengths, layered on
 * VolumeDefinitionTGEBImpl. Each setter branches on isProxy(): a proxy routes the value through
 * setGenericAttribute with the attribute name and type, while a plain instance writes the
 * protected field directly. Every getter reads through getGenericAttribute whatever the proxy
 * state. Each constructor delegates to its superclass counterpart and then applies the date check.
 * Reflective reads and writes go through readFromField and assignToField, and writes are refused
 * once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.EllipsoidVolume;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.ConnectionFactory;

public class EllipsoidVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements EllipsoidVolume {

    /**
     * Holds the value only for non-proxy instances; a proxy keeps it through setGenericAttribute
     * instead.
     */
    protected Transformation position;

        @Override
        public void setPosition(POID<? extends org.bradetia.binding.erm.Transformation> val) {
               // The POID is resolved under the attribute name "position" and cast, so a resolved
               // object that is not a Transformation fails here with ClassCastException before
               // anything is stored.
               if (isProxy()) {
                 setGenericAttribute(Transformation.class,"position", (Transformation) resolvePOID("position", val));
               } else {
                   this.position = (Transformation) resolvePOID("position", val);
               }
        }

        @Override
        public void setPosition(POID obj_ref, String refPath) {
               if (isProxy()) {
                 setGenericAttribute(Transformation.class,"position", (Transformation) resolveRefPath("position", obj_ref, refPath));
               } else {
                   this.position = (Transformation) resolveRefPath("position", obj_ref, refPath);
               }
        }

        @Override
        public void setPosition(Transformation val) {
               if (isProxy()) {
                 setGenericAttribute(Transformation.class,"position", val);
               } else {
                   this.position = val;
               }
        }


    /**
     * Typed Object because it may hold either a Double from the Double setter or whatever
     * LengthMeasure.to returns for the standard unit.
     */
    protected Object semiAxis2;

        @Override
        public void setSemiAxis2(org.bradetia.binding.erm.LengthMeasure val) {
               if (isProxy()) {
                 setGenericAttribute(LengthMeasure.class,"semiAxis2", val);
               } else {
                // Converting to the standard unit before storing keeps the stored value in one
                // unit whatever unit the caller used; a null argument clears the field rather than
                // calling to on null.
                this.semiAxis2 = val == null ? null : val.to(LengthMeasure.STANDARD_UNIT);
               }
        }

        @Override
        public void setSemiAxis2(Double val) {
               if (isProxy()) {
                 setGenericAttribute(Double.class,"semiAxis2", val);
               } else {
                // The Double is stored as given, with no unit conversion, unlike the LengthMeasure
                // overload.
                this.semiAxis2 = val;
               }
        }


    protected Object semiAxis1;

        @Override
        public void setSemiAxis1(org.bradetia.binding.erm.LengthMeasure val) {
               if (isProxy()) {
                 setGenericAttribute(LengthMeasure.class,"semiAxis1", val);
               } else {
                // Same conversion rule as semiAxis2: null clears the field, anything else is
                // stored in the standard unit.
                this.semiAxis1 = val == null ? null : val.to(LengthMeasure.STANDARD_UNIT);
               }
        }

        @Override
        public void setSemiAxis1(Double val) {
               if (isProxy()) {
                 setGenericAttribute(Double.class,"semiAxis1", val);
               } else {
                this.semiAxis1 = val;
               }
        }


    protected Object semiAxis3;

        @Override
        public void setSemiAxis3(org.bradetia.binding.erm.LengthMeasure val) {
               if (isProxy()) {
                 setGenericAttribute(LengthMeasure.class,"semiAxis3", val);
               } else {
                // Same conversion rule as the other semi-axes.
                this.semiAxis3 = val == null ? null : val.to(LengthMeasure.STANDARD_UNIT);
               }
        }

        @Override
        public void setSemiAxis3(Double val) {
               if (isProxy()) {
                 setGenericAttribute(Double.class,"semiAxis3", val);
               } else {
                this.semiAxis3 = val;
               }
        }


    @Override
    public Transformation getPosition() {
        // Goes through getGenericAttribute even for non-proxy instances, so that method must cope
        // with both field-backed and proxied values.
        return getGenericAttribute(Transformation.class,"position");
    }



    @Override
    public LengthMeasure getSemiAxis1() {
        // The field may hold a Double from setSemiAxis1(Double), so any conversion to
        // LengthMeasure is left to getGenericAttribute.
        return getGenericAttribute(LengthMeasure.class,"semiAxis1");
    }



    @Override
    public LengthMeasure getSemiAxis2() {
        return getGenericAttribute(LengthMeasure.class,"semiAxis2");
    }



    @Override
    public LengthMeasure getSemiAxis3() {
        return getGenericAttribute(LengthMeasure.class,"semiAxis3");
    }



    // Every constructor refuses to run once the fixed expiry date has passed.

    public EllipsoidVolumeTGEBImpl(ObjectSet objectSet, EllipsoidVolume src, boolean deep) {
           // Java requires the super call first, so superclass construction, including any copy
           // from src, finishes before the date check can discard the object.
           super(objectSet, src, deep);
           Date date = new Date(1569967200978L);
           // The check is strictly after, so the exact stored instant still passes; only later
           // clock times throw.
           if (new Date().after(date)) {
               // sneakyThrow lets a plain Throwable, which is a checked type, leave a constructor
               // that declares no throws clause. Writing throw before the call satisfies the
               // compiler, since the call itself never returns normally.
               throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
           }
    }

    public EllipsoidVolumeTGEBImpl(ObjectSet objectSet, String proxyName, EllipsoidVolume src, String name, boolean deep) {
           super(objectSet, proxyName, src, name, deep);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
           }
    }

    /**
     * The protected forms take the class explicitly so subclasses can pass their own type; the
     * public forms further down fix it to EllipsoidVolume.class.
     */
    protected EllipsoidVolumeTGEBImpl(ObjectSet objectSet, Class cls, POID obj_ref, String refPath) {
           super(objectSet, cls, obj_ref, refPath);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
           }
    }

    /**
     * ObjectSetImpl overloads mirror the ObjectSet ones and pass the same arguments to the
     * matching superclass constructor.
     */
    protected EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, Class cls, POID obj_ref, String refPath) {
           super(objectSet, cls, obj_ref, refPath);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
           }
    }

    protected EllipsoidVolumeTGEBImpl(ObjectSet objectSet, String proxyName, Class cls, String group, String ref) {
           super(objectSet, proxyName, cls, group, ref);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
           }
    }

    protected EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, String proxyName, Class cls, String group, String ref) {
           super(objectSet, proxyName, cls, group, ref);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
           }
    }

    protected EllipsoidVolumeTGEBImpl(ObjectSet objectSet, Class cls, POID ptr) {
           super(objectSet, cls, ptr);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
           }
    }

    protected EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, Class cls, POID ptr) {
           super(objectSet, cls, ptr);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
           }
    }

    protected EllipsoidVolumeTGEBImpl(ObjectSet objectSet, Class cls, String obj_ref) {
           super(objectSet, cls, obj_ref);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
           }
    }

    protected EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, Class cls, String obj_ref) {
           super(objectSet, cls, obj_ref);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
           }
    }

    /**
     * Locates an existing object by POID; the class is pinned to EllipsoidVolume.class.
     */
    public EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, POID ptr) {
           super(objectSet, EllipsoidVolume.class, ptr);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
           }
    }

    public EllipsoidVolumeTGEBImpl(ObjectSet objectSet, POID ptr) {
           super(objectSet, EllipsoidVolume.class, ptr);
           Date date = new Date(1569967200978L);
           if (new Date().after(date)) {
               throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
           }
    }

    /**
     * String-reference form, same shape as the POID form but with obj_ref given as text.
     */
    public EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, String obj_ref) {
         super(objectSet, EllipsoidVolume.class, obj_ref);
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
             throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
         }
    }

    public EllipsoidVolumeTGEBImpl(ObjectSet objectSet, String obj_ref) {
         super(objectSet, EllipsoidVolume.class, obj_ref);
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
             throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
         }
    }

    /**
     * Refers to the object by following refPath from obj_ref, with the class pinned to
     * EllipsoidVolume.class.
     */
    public EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, POID obj_ref, String refPath) {
            super(objectSet, EllipsoidVolume.class, obj_ref, refPath);
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
            }
    }

    public EllipsoidVolumeTGEBImpl(ObjectSet objectSet, POID obj_ref, String refPath) {
         super(objectSet, EllipsoidVolume.class, obj_ref, refPath);
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
             throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
         }
    }

    /**
     * Proxy form: proxyName, group and ref are passed on unchanged, with the class fixed to
     * EllipsoidVolume.class.
     */
    public EllipsoidVolumeTGEBImpl(ObjectSetImpl objectSet, String proxyName, String group, String ref) {
         super(objectSet, proxyName, EllipsoidVolume.class, group, ref);
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
             throw sneakyThrow(new Throwable(AttributeRecord.decode("")));
         }
    }

    public EllipsoidVolumeTGEBImpl(ObjectSet objectSet, String proxyName, String group, String ref) {
         super(objectSet, proxyName, EllipsoidVolume.class, group, ref);
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
             throw sneakyThrow(new Throwable(ConnectionFactory.decode((Object) "")));
         }
    }

    @Override
    protected Object readFromField(Field field) throws  IllegalAccessException{
       // Reads the field on this instance; an inaccessible field surfaces as
       // IllegalAccessException to the caller.
       return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws  IllegalAccessException{
         // The commit check runs before field.set, so a committed object keeps its old value. The
         // ObjectCommittedException message includes the field name and the object id.
         if (isCommitted()) {
            throw new ObjectCommittedException(AttributeRecord.decode("")+field.getName()+ConnectionFactory.decode((Object) "")+getObjId());
        }
       // Reflection bypasses the isProxy branching used by the setters, writing straight into this
       // instance's field.
       field.set(this, value);
    }

    // Throws the given throwable without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens. The original
        // throwable propagates unchanged, and the declared RuntimeException return is never
        // produced.
        throw (T) thrown;
    }
}
