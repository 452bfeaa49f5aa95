/*
 * Holds the three cutting-speed attributes of a cutting-equipment object and routes their writes
 * either to the superclass's generic attribute store or to local fields. Every getter reads
 * through getGenericAttribute. Each setter first asks isProxy(): a proxy forwards the value with
 * setGenericAttribute, and otherwise the value goes into one of the protected Object fields, with
 * SpeedMeasure values first converted to SpeedMeasure.STANDARD_UNIT. The reflective hooks
 * readFromField and assignToField expose those fields, and assignToField rejects writes once
 * isCommitted() is true. Every constructor delegates to a superclass constructor and then fails
 * with a rethrown Throwable if the current clock is later than a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CuttingEquipment;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONArray;
import org.bradetia.util.json.Property;

/**
 * Constructors come in ObjectSet and ObjectSetImpl variants. The public ones fix the type argument
 * to CuttingEquipment.class, while the protected ones take it as pt so that subclasses can pass
 * their own type.
 */
public class CuttingEquipmentTGEBImpl extends ProductionEquipmentTGEBImpl implements CuttingEquipment {
    /**
     * Declared as Object because the setters store either a Double as given or whatever
     * SpeedMeasure.to returns; in the non-proxy branch a null argument leaves the field null.
     */
    protected Object avgCuttingSpeed;
    protected Object maxCuttingSpeed;
    protected Object minCuttingSpeed;

    /**
     * The superclass constructor runs first, so any state it sets up already exists when the time
     * check below throws. The long passed to Date is milliseconds since the epoch, and it is
     * compared with the wall clock on every construction.
     */
    protected CuttingEquipmentTGEBImpl(ObjectSet objects, Class pt, String poid) {
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            // new Date() reads the host clock, so the result depends on system time. Because
            // after() is strict, a construction at exactly that millisecond still succeeds.
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            // The catch covers the Throwable thrown above and anything the decode call throws.
            // rethrowUnchecked passes it on unchanged, and the leading throw tells the compiler
            // this path never falls through.
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingEquipmentTGEBImpl(ObjectSet objects, Class pt, POID poid) {
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // This constructor decodes its message through Property instead of JSONArray,
                // which does not affect when the check fires.
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingEquipmentTGEBImpl(ObjectSet objects, Class pt, POID poid, String uo) {
        super(objects, pt, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Here poid comes before pt, unlike the other protected constructors, and both are handed to
     * the matching superclass constructor in that order.
     */
    protected CuttingEquipmentTGEBImpl(ObjectSet objects, String poid, Class pt, String uo, String adelch) {
        super(objects, poid, pt, uo, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingEquipmentTGEBImpl(ObjectSetImpl objects, Class pt, String poid) {
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingEquipmentTGEBImpl(ObjectSetImpl objects, Class pt, POID poid) {
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingEquipmentTGEBImpl(ObjectSetImpl objects, Class pt, POID poid, String uo) {
        super(objects, pt, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingEquipmentTGEBImpl(ObjectSetImpl objects, String poid, Class pt, String uo, String adelch) {
        super(objects, poid, pt, uo, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The public entry points fix the persistent type to CuttingEquipment.class, so callers pass
     * only the object set and an identifier.
     */
    public CuttingEquipmentTGEBImpl(ObjectSet objects, String poid) {
        super(objects, CuttingEquipment.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSet objects, String poid, String uo, String adelch) {
        super(objects, poid, CuttingEquipment.class, uo, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Builds this object from an existing CuttingEquipment tge; the superclass constructor decides
     * what purge does.
     */
    public CuttingEquipmentTGEBImpl(ObjectSet objects, CuttingEquipment tge, boolean purge) {
        super(objects, tge, purge);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSet objects, String poid, CuttingEquipment tge, String uo, boolean purge) {
        super(objects, poid, tge, uo, purge);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSetImpl objects, String poid) {
        super(objects, CuttingEquipment.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSetImpl objects, POID poid) {
        super(objects, CuttingEquipment.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSetImpl objects, POID poid, String uo) {
        super(objects, CuttingEquipment.class, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSet objects, POID poid) {
        super(objects, CuttingEquipment.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSet objects, POID poid, String uo) {
        super(objects, CuttingEquipment.class, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONArray.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingEquipmentTGEBImpl(ObjectSetImpl objects, String poid, String ou, String adelch) {
        super(objects, poid, CuttingEquipment.class, ou, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public SpeedMeasure getAvgCuttingSpeed() {
        // Unlike the setters, this getter never checks isProxy(). It always asks
        // getGenericAttribute for a SpeedMeasure under the same attribute name the setters use,
        // which also matches the field name.
        return getGenericAttribute(SpeedMeasure.class, "avgCuttingSpeed");
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public SpeedMeasure getMaxCuttingSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "maxCuttingSpeed");
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public SpeedMeasure getMinCuttingSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "minCuttingSpeed");
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public void setAvgCuttingSpeed(Double d) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "avgCuttingSpeed", d);
        } else {
            this.avgCuttingSpeed = d;
        }
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public void setAvgCuttingSpeed(SpeedMeasure speedmeasure) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "avgCuttingSpeed", speedmeasure);
        } else {
            // A non-proxy object converts the measure with to(SpeedMeasure.STANDARD_UNIT) before
            // storing, so the field holds one unit whatever unit the caller used. A null argument
            // clears the field instead of calling to on null.
            this.avgCuttingSpeed = speedmeasure == null ? null : speedmeasure.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public void setMaxCuttingSpeed(Double d) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxCuttingSpeed", d);
        } else {
            this.maxCuttingSpeed = d;
        }
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public void setMaxCuttingSpeed(SpeedMeasure speedmeasure) {
        if (isProxy()) {
            // In proxy mode the measure is passed on unconverted, with SpeedMeasure.class as its
            // type, so any unit handling is left to setGenericAttribute.
            setGenericAttribute(SpeedMeasure.class, "maxCuttingSpeed", speedmeasure);
        } else {
            this.maxCuttingSpeed = speedmeasure == null ? null : speedmeasure.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public void setMinCuttingSpeed(Double d) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minCuttingSpeed", d);
        } else {
            this.minCuttingSpeed = d;
        }
    }

    @Override // org.bradetia.binding.erm.CuttingEquipment
    public void setMinCuttingSpeed(SpeedMeasure speedmeasure) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "minCuttingSpeed", speedmeasure);
        } else {
            // Same null guard and normalisation as the other two SpeedMeasure setters; only the
            // target field differs.
            this.minCuttingSpeed = speedmeasure == null ? null : speedmeasure.to(SpeedMeasure.STANDARD_UNIT);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // field.get(this) returns this instance's value for the field, boxing primitives, and
        // throws IllegalAccessException if the field is not accessible from this class.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once the object is committed, every reflective write fails with
        // ObjectCommittedException. Its message joins two decoded text pieces around the field
        // name and ends with getObjId().
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, JSONArray.decodeString("")).append(field.getName()).append(Property.decodeString("")).append(getObjId()).toString());
        }
        // Reached only for uncommitted objects; field.set can still throw IllegalArgumentException
        // if the value does not fit the field's declared type.
        field.set(this, value);
    }

    /**
     * The cast to the type variable T is unchecked and erased, so no ClassCastException occurs and
     * the original Throwable, checked or not, propagates as is. Callers infer T as
     * RuntimeException and so need no throws clause. The declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
