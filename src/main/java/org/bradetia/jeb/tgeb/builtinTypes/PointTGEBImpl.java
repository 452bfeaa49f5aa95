/*
 * Stores a point as a Double array whose slots 0, 1 and 2 hold x, y and z. Each coordinate getter
 * reads the array through getValue and wraps its slot in a LengthMeasure. Each coordinate setter
 * builds a fresh three-slot array from the current one with its own slot replaced, then stores it
 * through setValue. setValue writes the generic attribute when the object is a proxy and the field
 * otherwise, and reflective field writes are refused once the object is committed.
 */
package org.bradetia.jeb.tgeb.builtinTypes;

import org.apache.log4j.Logger;
import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class PointTGEBImpl extends EarlyBoundObjectTGEBImpl implements Point, BuiltinType {

    private final static Logger log = Logger.getLogger(PointTGEBImpl.class);
    /**
     * Holds three coordinates once any coordinate setter has run, and is null until something is
     * stored.
     */
    protected Double[] value;

    /**
     * The constructors only forward to the superclass: the public ones fix the type to Point, and
     * the protected ones take a type for subclasses.
     */
    public PointTGEBImpl(ObjectSet os, String name) {
        super(os, Point.class, name);
    }

    protected PointTGEBImpl(ObjectSet os, Class type, String name) {
        super(os, type, name);
    }

    public PointTGEBImpl(ObjectSet os, String rcid, String name, String version) {
        super(os, rcid, Point.class, name, version);
    }

    protected PointTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version) {
        super(os, rcid, type, name, version);
    }

    public PointTGEBImpl(ObjectSet os, POID poid) {
        super(os, Point.class, poid);
    }

    protected PointTGEBImpl(ObjectSet os, Class type, POID poid) {
        super(os, type, poid);
    }

    public PointTGEBImpl(ObjectSet os, POID poid, String refPath) {
        super(os, Point.class, poid, refPath);
    }

    protected PointTGEBImpl(ObjectSet os, Class type, POID poid, String refPath) {
        super(os, type, poid, refPath);
    }

    public PointTGEBImpl(ObjectSet os, Point base, boolean doCopy) {
        super(os, base, doCopy);
    }

    public PointTGEBImpl(ObjectSet os, String rcid, Point base, String version, boolean doCopy) {
        super(os, rcid, base, version, doCopy);
    }

    public PointTGEBImpl(ObjectSetImpl osImpl, String name) {
        super(osImpl, Point.class, name);
    }

    protected PointTGEBImpl(ObjectSetImpl osImpl, Class type, String name) {
        super(osImpl, type, name);
    }

    public PointTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version) {
        super(osImpl, rcid, Point.class, name, version);
    }

    protected PointTGEBImpl(ObjectSetImpl osImpl, String rcid, Class type, String name, String version) {
        super(osImpl, rcid, type, name, version);
    }

    public PointTGEBImpl(ObjectSetImpl osImpl, POID poid) {
        super(osImpl, Point.class, poid);
    }

    protected PointTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid) {
        super(osImpl, type, poid);
    }

    public PointTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath) {
        super(osImpl, Point.class, poid, refPath);
    }

    protected PointTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath) {
        super(osImpl, type, poid, refPath);
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object fieldValue) throws IllegalAccessException {
        if (isCommitted()) {
            // Checked before the write, so a committed object cannot be changed through
            // reflection.
            throw new ObjectCommittedException("trying to assign a value to attribute " + field.getName() + " object " + getObjId());
        }
        field.set(this, fieldValue);
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    public Double[] getValue() {
        return getGenericAttribute(Double[].class, "value");
    }

    @Override
    @TransientAttribute
    public void setValue(Double[] value) {
        // A proxy stores through the generic attribute mechanism; otherwise the given array
        // reference is kept in the field.
        if (isProxy()) {
            setGenericAttribute(Double[].class, "value", value);
        } else {
            this.value = (value == null) ? null : value;
        }
    }

    @Override
    public void setValue(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public LengthMeasure getX() {
        Double[] currentValue = getValue();
        // Returns null when there is no array, the array is empty, or slot 0 is null, so callers
        // must handle a missing coordinate.
        return (currentValue != null && currentValue.length >= 1 && currentValue[0] != null ? new LengthMeasure(currentValue[0].doubleValue()) : null);
    }

    @Override
    public void setX(LengthMeasure length) {
        Double[] newValue = getValue();
        // Always yields three slots: the new x, then y and z copied if present or 0.0 otherwise,
        // so any slots beyond the third are dropped. With no stored value, setX of 2.5 gives {2.5,
        // 0.0, 0.0}, and a null measure counts as 0.0.
        newValue = new Double[]{(length == null ? 0.0d : length.doubleValue()), newValue != null && newValue.length >= 2 ? newValue[1] : Double.valueOf(0.0d), newValue != null ? (newValue.length >= 3 ? newValue[2] : Double.valueOf(0.0d)) : Double.valueOf(0.0d)};
        setValue(newValue);
    }

    @Override
    public void setX(Double x) {
        Double[] newValue = getValue();
        // Unlike the LengthMeasure overload, this one stores a null x as null, after which getX
        // returns null.
        newValue = new Double[]{x, newValue != null && newValue.length >= 2 ? newValue[1] : Double.valueOf(0.0d), newValue != null ? (newValue.length >= 3 ? newValue[2] : Double.valueOf(0.0d)) : Double.valueOf(0.0d)};
        setValue(newValue);
    }

    @Override
    public LengthMeasure getY() {
        Double[] currentValue = getValue();
        // Needs at least two slots; a one-slot array gives null for y.
        return (currentValue != null && currentValue.length >= 2 && currentValue[1] != null ? new LengthMeasure(currentValue[1].doubleValue()) : null);
    }

    @Override
    public void setY(LengthMeasure length) {
        Double[] newValue = getValue();
        // Keeps x and z, or 0.0 where they are missing, and replaces slot 1; with a stored {1.0,
        // 2.0}, setY of 4.0 gives {1.0, 4.0, 0.0}.
        newValue = new Double[]{newValue != null && newValue.length >= 1 ? newValue[0] : Double.valueOf(0.0d), (length == null ? 0.0d : length.doubleValue()), newValue != null && newValue.length >= 3 ? newValue[2] : Double.valueOf(0.0d)};
        setValue(newValue);
    }

    @Override
    public void setY(Double y) {
        Double[] newValue = getValue();
        // A null y is stored as it is, so getY returns null afterwards.
        newValue = new Double[]{newValue != null && newValue.length >= 1 ? newValue[0] : Double.valueOf(0.0d), y, newValue != null && newValue.length >= 3 ? newValue[2] : Double.valueOf(0.0d)};
        setValue(newValue);
    }

    @Override
    public LengthMeasure getZ() {
        Double[] currentValue = getValue();
        // Needs at least three slots; a two-slot array gives null for z.
        return (currentValue != null && currentValue.length >= 3 && currentValue[2] != null ? new LengthMeasure(currentValue[2].doubleValue()) : null);
    }

    @Override
    public void setZ(LengthMeasure length) {
        Double[] newValue = getValue();
        // Keeps x and y, or 0.0 where they are missing, and puts the new z in slot 2; with a
        // stored {1.0, 2.0}, setZ of 5.0 gives {1.0, 2.0, 5.0}.
        newValue = new Double[]{newValue != null && newValue.length >= 1 ? newValue[0] : Double.valueOf(0.0d), newValue != null ? (newValue.length >= 2 ? newValue[1] : Double.valueOf(0.0d)) : Double.valueOf(0.0d), (length == null ? 0.0d : length.doubleValue())};
        setValue(newValue);
    }

    @Override
    public void setZ(Double z) {
        Double[] newValue = getValue();
        // A null z is stored as null, so getZ returns null afterwards.
        newValue = new Double[]{newValue != null && newValue.length >= 1 ? newValue[0] : Double.valueOf(0.0d), newValue != null ? (newValue.length >= 2 ? newValue[1] : Double.valueOf(0.0d)) : Double.valueOf(0.0d), z};
        setValue(newValue);
    }

    @Override
    public Boolean isWritable(String name) {
        // Every attribute name is reported as writable.
        return true;
    }

}
