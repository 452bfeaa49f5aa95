/*
 * Represents a box as one Double array whose slots 0 to 2 hold the lower corner and slots 3 to 5
 * the upper corner. The lower and upper setters are virtual: each reads the current array through
 * getValue, overwrites its half, and stores the whole array again through setValue. setValue
 * writes the generic attribute when the object is a proxy and the field otherwise. Lower, upper
 * and the extents are read through ToolBox by attribute name, the extents are reported as not
 * writable, and reflective field assignment is refused once the object is committed.
 */
package org.bradetia.jeb.tgeb.builtinTypes;

import java.util.Arrays;

import org.apache.log4j.Logger;
import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.VirtualAttribute;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class BoundingBoxTGEBImpl extends EarlyBoundObjectTGEBImpl implements BoundingBox, BuiltinType {

    private final static Logger log = Logger.getLogger(BoundingBoxTGEBImpl.class);
    /**
     * Names of the attributes that have no field of their own and live inside value.
     */
    public final static transient String[] VIRTUAL_PROPERTIES = new String[]{"lower", "upper"};
    /**
     * Holds six coordinates when filled through the lower and upper setters, and is null until
     * something is stored.
     */
    protected Double[] value;

    /**
     * The constructors only forward to the superclass: the public ones fix the type to
     * BoundingBox, the protected ones take a type for subclasses, and each form exists for both
     * ObjectSet and ObjectSetImpl.
     */
    public BoundingBoxTGEBImpl(ObjectSet os, String name) {
        super(os, BoundingBox.class, name);
    }

    protected BoundingBoxTGEBImpl(ObjectSet os, Class type, String name) {
        super(os, type, name);
    }

    public BoundingBoxTGEBImpl(ObjectSet os, String rcid, String name, String version) {
        super(os, rcid, BoundingBox.class, name, version);
    }

    protected BoundingBoxTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version) {
        super(os, rcid, type, name, version);
    }

    public BoundingBoxTGEBImpl(ObjectSet os, POID poid) {
        super(os, BoundingBox.class, poid);
    }

    protected BoundingBoxTGEBImpl(ObjectSet os, Class type, POID poid) {
        super(os, type, poid);
    }

    public BoundingBoxTGEBImpl(ObjectSet os, POID poid, String refPath) {
        super(os, BoundingBox.class, poid, refPath);
    }

    protected BoundingBoxTGEBImpl(ObjectSet os, Class type, POID poid, String refPath) {
        super(os, type, poid, refPath);
    }

    public BoundingBoxTGEBImpl(ObjectSet os, BoundingBox base, boolean doCopy) {
        super(os, base, doCopy);
    }

    public BoundingBoxTGEBImpl(ObjectSet os, String rcid, BoundingBox base, String version, boolean doCopy) {
        super(os, rcid, base, version, doCopy);
    }

    public BoundingBoxTGEBImpl(ObjectSetImpl osImpl, String name) {
        super(osImpl, BoundingBox.class, name);
    }

    protected BoundingBoxTGEBImpl(ObjectSetImpl osImpl, Class type, String name) {
        super(osImpl, type, name);
    }

    public BoundingBoxTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version) {
        super(osImpl, rcid, BoundingBox.class, name, version);
    }

    protected BoundingBoxTGEBImpl(ObjectSetImpl osImpl, String rcid, Class type, String name, String version) {
        super(osImpl, rcid, type, name, version);
    }

    public BoundingBoxTGEBImpl(ObjectSetImpl osImpl, POID poid) {
        super(osImpl, BoundingBox.class, poid);
    }

    protected BoundingBoxTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid) {
        super(osImpl, type, poid);
    }

    public BoundingBoxTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath) {
        super(osImpl, BoundingBox.class, poid, refPath);
    }

    protected BoundingBoxTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath) {
        super(osImpl, type, poid, refPath);
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object fieldValue) throws IllegalAccessException {
        // Checked before the write, so a committed object is never changed through reflection.
        if (isCommitted()) {
            throw new ObjectCommittedException("trying to assign a value to attribute " + field.getName() + " object " + getObjId());
        }
        field.set(this, fieldValue);
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    public Point getLower() {
        // Resolved by ToolBox from the attribute name rather than read from a field.
        return (Point) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(this, "lower");
    }

    @Override
    @VirtualAttribute
    public void setLower(Point lower) {
        Double[] newValue = getValue();
        // When no box is stored yet, a six-slot zero array is the starting point, so setting only
        // the lower corner leaves the upper one at the origin.
        if (newValue == null) {
            newValue = new Double[]{0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d};
        }
        // A null corner is treated as the origin, and at most three coordinates are copied, so a
        // longer Point value cannot spill into the upper half.
        Double[] lValue = lower == null ? new Double[]{0.0d, 0.0d, 0.0d} : lower.getValue();
        System.arraycopy(lValue, 0, newValue, 0, Math.min(lValue.length, 3));
        setValue(newValue);
    }

    @Override
    public Point getUpper() {
        return (Point) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(this, "upper");
    }

    @Override
    @VirtualAttribute
    public void setUpper(Point upper) {
        Double[] newValue = getValue();
        if (newValue == null) {
            newValue = new Double[]{0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d};
        }
        Double[] uValue = upper == null ? new Double[]{0.0d, 0.0d, 0.0d} : upper.getValue();
        int uLength = Math.min(uValue.length, 3);
        // Grows a shorter array so it can hold the upper corner after slot 2. For a stored {1,2,3}
        // and upper {4,5,6}, a six-slot copy {1,2,3,null,null,null} is made and then filled to
        // {1,2,3,4,5,6}; slots 0 to 2 are zeroed first, so an empty stored array still yields a
        // zero lower corner.
        if (newValue.length < 3 + uLength) {
            Double[] tmp = new Double[3 + uLength];
            Arrays.fill(tmp, 0, 3, 0.0d);
            System.arraycopy(newValue, 0, tmp, 0, newValue.length);
            newValue = tmp;
        }
        System.arraycopy(uValue, 0, newValue, 3, Math.min(uValue.length, 3));
        setValue(newValue);
    }

    @Override
    public Double[] getValue() {
        return getGenericAttribute(Double[].class, "value");
    }

    @Override
    @TransientAttribute
    public void setValue(Double[] value) {
        // A proxy routes the write to the generic attribute store; a local object keeps the array
        // reference itself in the field.
        if (isProxy()) {
            setGenericAttribute(Double[].class, "value", value);
        } else {
            this.value = (value == null) ? null : value;
            if (log.isDebugEnabled()) {
                log.debug("setValue() to " + Arrays.toString(value));
            }
        }
    }

    @Override
    public void setValue(POID viaPOID, String refPath) {
        // Setting the box by reference is not offered; this overload and the POID overloads below
        // always throw.
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public void setLower(POID<? extends Point> lowerPOID) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setLower(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setUpper(POID<? extends Point> upperPOID) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setUpper(POID viaPOID, String refPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public LengthMeasure getExtentX() {
        // Extents are only readable: ToolBox resolves them by name, and isWritable below reports
        // them as read-only.
        return (LengthMeasure) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(this, "extentX");
    }

    @Override
    public LengthMeasure getExtentY() {
        return (LengthMeasure) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(this, "extentY");
    }

    @Override
    public LengthMeasure getExtentZ() {
        return (LengthMeasure) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(this, "extentZ");
    }

    @Override
    public Boolean isWritable(String name) {
        // False only for the three extent names; every other name, unknown ones included, counts
        // as writable.
        return (!"extentX".equals(name)
                && !"extentY".equals(name)
                && !"extentZ".equals(name)) ? true : false;
    }

}
