/*
 * Holds the crane measurements (minimum, average and maximum hoisting speed, maximum lifting
 * height and loadingRange2) for an object in an ObjectSet, on top of
 * TransportationEquipmentTGEBImpl. Each attribute has two setters. The SpeedMeasure or
 * LengthMeasure setter converts to the standard unit, and the Double setter stores the number as
 * given. On a proxy, both hand the value to setGenericAttribute instead of writing the field.
 * Getters read through getGenericAttribute by attribute name. Every constructor first runs the
 * superclass constructor, then fails once the system clock is past a fixed instant, and passes
 * that failure on through rethrow.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Crane;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.EventDateComparator;

/**
 * Constructors come in ObjectSet and ObjectSetImpl variants. Every protected one takes the class
 * from its caller. The public ones either pass Crane.class or copy from a Crane prototype.
 */
public class CraneTGEBImpl extends TransportationEquipmentTGEBImpl
        implements Crane {


    /**
     * Declared as Object because it holds either the Double given to the Double setter or what
     * SpeedMeasure.to returns for the standard unit. Both setters accept null and store null.
     */
    protected Object minHoistingSpeed;
    /**
     * Same two forms as minHoistingSpeed, with LengthMeasure doing the conversion.
     */
    protected Object loadingRange2;
    protected Object averageHoistingSpeed;
    /**
     * Same two forms as loadingRange2, converted through LengthMeasure.
     */
    protected Object maximumLiftingHeight;
    protected Object maxHoistingSpeed;

    protected CraneTGEBImpl(ObjectSet set, Class clazz, POID objId, String name) {
        // The super call sits outside the try, so a failure there propagates on its own. The
        // expiry check only runs once the superclass part is built.
        super(set, clazz, objId, name);
        // every constructor refuses to run after a fixed expiry date
        try {
            // The literal is a fixed instant in epoch milliseconds. Date.after is strict, so a
            // clock reading exactly equal to it still passes; only a later reading throws.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The message comes from NumberRange.decode. Other constructors use
                // EventDateComparator.decode here, and control flow is the same either way.
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            // The catch also catches the Throwable thrown just above, so rethrow is what carries
            // it out of the constructor. No checked exception is declared.
            throw rethrow(thrown);
        }
    }

    /**
     * ObjectSetImpl form of the constructor above, with the same check after super.
     */
    protected CraneTGEBImpl(ObjectSetImpl set, Class clazz, POID objId, String name) {
        super(set, clazz, objId, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes an explicit type name and label to the superclass along with the caller's class.
     */
    protected CraneTGEBImpl(ObjectSetImpl set, String typeName, Class clazz, String name, String label) {
        super(set, typeName, clazz, name, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setMaxHoistingSpeed(SpeedMeasure)
     */
    @Override
    public void setMaxHoistingSpeed(SpeedMeasure value) {
        // On a proxy the value is passed unconverted to setGenericAttribute, with SpeedMeasure as
        // the type token. Only the local branch converts.
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "maxHoistingSpeed", value);
        } else {
            // The field ends up in SpeedMeasure.STANDARD_UNIT whatever unit the caller used. A
            // null value skips the to call and clears the field.
            maxHoistingSpeed = (value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT));
        }
        
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#getMinHoistingSpeed()
     */
    @Override
    public SpeedMeasure getMinHoistingSpeed() {
        // Goes through getGenericAttribute on proxy and non-proxy objects alike, so this getter
        // never returns the field directly.
        return getGenericAttribute(SpeedMeasure.class, "minHoistingSpeed");
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setMaximumLiftingHeight(LengthMeasure)
     */
    @Override
    public void setMaximumLiftingHeight(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "maximumLiftingHeight", value);
        } else {
            // Converts to LengthMeasure.STANDARD_UNIT. Null clears the field without calling to.
            maximumLiftingHeight = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
        }
        
        
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setAverageHoistingSpeed(SpeedMeasure)
     */
    @Override
    public void setAverageHoistingSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "averageHoistingSpeed", value);
        } else {
            averageHoistingSpeed = (value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT));
        }
        
    }

    /**
     * Takes an interface class and a name but no object id.
     */
    protected CraneTGEBImpl(ObjectSet set, Class iface, String name) {
        super(set, iface, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Public ObjectSetImpl constructor by name, with the interface fixed to Crane.
     */
    public CraneTGEBImpl(ObjectSetImpl set, String name) {
        super(set, Crane.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#getMaximumLiftingHeight()
     */
    @Override
    public LengthMeasure getMaximumLiftingHeight() {
        // Read by attribute name, with LengthMeasure as the requested type.
        return getGenericAttribute(LengthMeasure.class, "maximumLiftingHeight");
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#getAverageHoistingSpeed()
     */
    @Override
    public SpeedMeasure getAverageHoistingSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "averageHoistingSpeed");
    }

    /**
     * ObjectSet form of the type-name-and-label constructor.
     */
    protected CraneTGEBImpl(ObjectSet set, String typeName, Class clazz, String name, String label) {
        super(set, typeName, clazz, name, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setAverageHoistingSpeed(Double)
     */
    @Override
    public void setAverageHoistingSpeed(Double value) {
        // Uses the same attribute name as the SpeedMeasure setter but passes Double.class as the
        // type token.
        if (isProxy()) {
            setGenericAttribute(Double.class, "averageHoistingSpeed", value);
        } else {
            // Stored without any unit conversion, unlike the SpeedMeasure setter.
            averageHoistingSpeed = value;
        }
        
    }

    /**
     * Builds from an existing Crane. cloneRefs is forwarded unchanged, and the superclass decides
     * how references are copied.
     */
    public CraneTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.erm.Crane prototype,
            boolean cloneRefs) {
        super(set, prototype, cloneRefs);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Binds an existing object id, with Crane as the interface.
     */
    public CraneTGEBImpl(org.bradetia.jeb.ObjectSet set, POID objId) {
        super(set,
                org.bradetia.binding.erm.Crane.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public CraneTGEBImpl(org.bradetia.jeb.ObjectSet set, String name) {
        super(set,
                org.bradetia.binding.erm.Crane.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected id-based constructor for a caller-chosen class, with no name.
     */
    protected CraneTGEBImpl(ObjectSet set, Class clazz, POID objId) {
        super(set, clazz, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Public ObjectSetImpl constructor taking both an id and a name.
     */
    public CraneTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, POID objId, String name) {
        super(set,
                org.bradetia.binding.erm.Crane.class, objId, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setMinHoistingSpeed(SpeedMeasure)
     */
    @Override
    public void setMinHoistingSpeed(SpeedMeasure value) {
        if (isProxy()) {
            setGenericAttribute(SpeedMeasure.class, "minHoistingSpeed", value);
        } else {
            // The same conversion rule as the other measure setters: standard unit, or null.
            minHoistingSpeed = (value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT));
        }
        
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads reflectively from this instance. Field.get checks access against this class as
        // caller, so the fields declared here are readable.
        return field.get(this);
    }
    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setMaxHoistingSpeed(Double)
     */
    @Override
    public void setMaxHoistingSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxHoistingSpeed", value);
        } else {
            // The raw Double replaces any converted value stored earlier by the SpeedMeasure
            // setter.
            maxHoistingSpeed = value;
        }
        
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#getMaxHoistingSpeed()
     */
    @Override
    public SpeedMeasure getMaxHoistingSpeed() {
        return getGenericAttribute(SpeedMeasure.class, "maxHoistingSpeed");
    }

    @Override
    protected void assignToField(Field assignField, Object value)
        throws IllegalAccessException {
        // Blocks any reflective write once the object is committed. The message joins two decoded
        // fragments with the field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(EventDateComparator.decode("") + assignField.getName()
                    + NumberRange.decode("") + getObjId());
        }
        // Reached only when the object is not committed. The same caller-based access rule as
        // readFromField applies to this write.
        assignField.set(this, value);
    }

    /**
     * Public ObjectSet constructor with an id and a name.
     */
    public CraneTGEBImpl(ObjectSet set, POID objId, String name) {
        super(set, Crane.class, objId, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Type name and label are forwarded, and the interface is fixed to Crane.
     */
    public CraneTGEBImpl(ObjectSetImpl set, String typeName, String name, String label) {
        super(set, typeName, org.bradetia.binding.erm.Crane.class, name, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setMinHoistingSpeed(Double)
     */
    @Override
    public void setMinHoistingSpeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minHoistingSpeed", value);
        } else {
            // Stored as given, with no conversion.
            minHoistingSpeed = value;
        }
        
    }

    public CraneTGEBImpl(ObjectSetImpl set, POID objId) {
        super(set,
                org.bradetia.binding.erm.Crane.class, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * ObjectSetImpl form of the protected id-only constructor.
     */
    protected CraneTGEBImpl(ObjectSetImpl set, Class clazz, POID objId) {
        super(set, clazz, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * ObjectSetImpl form of the protected name-only constructor.
     */
    protected CraneTGEBImpl(ObjectSetImpl set, Class clazz, String name) {
        super(set, clazz, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * ObjectSet form of the public type-name-and-label constructor.
     */
    public CraneTGEBImpl(ObjectSet set, String typeName, String name, String label) {
        super(set, typeName, Crane.class, name, label);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setMaximumLiftingHeight(Double)
     */
    @Override
    public void setMaximumLiftingHeight(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maximumLiftingHeight", value);
        } else {
            // Stored as given, with no conversion.
            maximumLiftingHeight = value;
        }
        
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setLoadingRange2(LengthMeasure)
     */
    @Override
    public void setLoadingRange2(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "loadingRange2", value);
        } else {
            // Converted to LengthMeasure.STANDARD_UNIT. Null clears the field.
            loadingRange2 = (value == null ? null : value.to(LengthMeasure.STANDARD_UNIT));
        }
        
        
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#setLoadingRange2(Double)
     */
    @Override
    public void setLoadingRange2(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "loadingRange2", value);
        } else {
            // Stored as given, with no conversion.
            loadingRange2 = value;
        }
        
    }

    /* (non-Javadoc)
     * @see org.bradetia.binding.erm.Crane#getLoadingRange2()
     */
    @Override
    public LengthMeasure getLoadingRange2() {
        // Read by attribute name, with LengthMeasure as the requested type.
        return getGenericAttribute(LengthMeasure.class, "loadingRange2");
    }

    /**
     * Copies from a prototype under an explicit type name and new name, and forwards cloneRefs.
     */
    public CraneTGEBImpl(ObjectSet set, String typeName, Crane prototype, String name, boolean cloneRefs) {
        super(set, typeName, prototype, name, cloneRefs);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventDateComparator.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type never yields a value, but it lets callers write throw
        // rethrow(...) so the compiler treats the statement as ending there.
        throw (T) thrown;
    }
}
