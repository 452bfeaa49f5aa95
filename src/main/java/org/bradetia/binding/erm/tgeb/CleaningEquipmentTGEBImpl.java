/*
 * Implements the cleaning-equipment entity on top of the generic equipment base, which receives
 * the object set, entity class, identifiers and labels from a large family of constructors. After
 * the superclass call, each constructor compares the current time with one fixed instant and
 * throws once that instant has passed, so construction can fail from then on whatever the
 * arguments. The one added attribute, cleaning capacity, is read through the superclass's generic
 * attribute lookup. It is written there too when the object is a proxy, and otherwise goes into a
 * local field. Reflective read and write hooks expose that field, and the write hook refuses
 * changes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaRateMeasure;
import org.bradetia.binding.erm.CleaningEquipment;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.math.opt.EvaluationTracker;

public class CleaningEquipmentTGEBImpl extends EquipmentTGEBImpl implements CleaningEquipment {
    /**
     * Holds the capacity only for non-proxy objects: a Double as given, or whatever the measure's
     * conversion to AreaRateMeasure.STANDARD_UNIT returns, so its runtime type depends on which
     * setter ran last; null clears it.
     */
    protected Object cleaningCapacity;

    public CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, String displayLabel) {
        super(objectSet, org.bradetia.binding.erm.CleaningEquipment.class, displayLabel);
        try {
            // The constant is an instant in epoch milliseconds; after() is strictly greater, so at
            // exactly that instant construction still succeeds.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            // The Throwable built above is caught here and passed on unchanged through rethrow, so
            // callers receive it unwrapped and undeclared; failures inside the superclass call are
            // outside the try and propagate as they are.
            throw rethrow(error);
        }
    }

    public CleaningEquipmentTGEBImpl(ObjectSet objectSet, String displayLabel) {
        super(objectSet, org.bradetia.binding.erm.CleaningEquipment.class, displayLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Protected variants take the concrete class explicitly, so subclasses can pass their own type
     * to the base instead of CleaningEquipment.
     */
    protected CleaningEquipmentTGEBImpl(ObjectSet objectSet, Class actualClass, String displayLabel) {
        super(objectSet, actualClass, displayLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Same as the label constructor, but also hands the given POID to the superclass as the
     * object's identifier.
     */
    public CleaningEquipmentTGEBImpl(ObjectSet objectSet, POID epoid, String displayLabel) {
        super(objectSet, org.bradetia.binding.erm.CleaningEquipment.class, epoid, displayLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Copies state from an existing CleaningEquipment through the superclass; keepObjId is
     * forwarded there to decide whether the source's id is reused.
     */
    public CleaningEquipmentTGEBImpl(ObjectSet objectSet, org.bradetia.binding.erm.CleaningEquipment source, boolean keepObjId) {
        super(objectSet, source, keepObjId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, String displayLabel, String description, String objId) {
        super(objectSet, displayLabel, org.bradetia.binding.erm.CleaningEquipment.class, description, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public CleaningEquipmentTGEBImpl(ObjectSet objectSet, String displayLabel, String description, String objId) {
        super(objectSet, displayLabel, org.bradetia.binding.erm.CleaningEquipment.class, description, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Copy constructor that also overrides the label and description; the time check still runs
     * after the copy has been made.
     */
    public CleaningEquipmentTGEBImpl(ObjectSet objectSet, String displayLabel, org.bradetia.binding.erm.CleaningEquipment source, String description, boolean keepObjId) {
        super(objectSet, displayLabel, source, description, keepObjId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, POID epoid, String displayLabel) {
        super(objectSet, org.bradetia.binding.erm.CleaningEquipment.class, epoid, displayLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, Class actualClass, String displayLabel) {
        super(objectSet, actualClass, displayLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected CleaningEquipmentTGEBImpl(ObjectSet objectSet, String displayLabel, Class actualClass, String description, String objId) {
        super(objectSet, displayLabel, actualClass, description, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected CleaningEquipmentTGEBImpl(ObjectSet objectSet, Class actualClass, POID epoid, String displayLabel) {
        super(objectSet, actualClass, epoid, displayLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The POID-only forms pass no display label, leaving the label to whatever the superclass
     * assigns.
     */
    protected CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, Class actualClass, POID epoid) {
        super(objectSet, actualClass, epoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected CleaningEquipmentTGEBImpl(ObjectSet objectSet, Class actualClass, POID epoid) {
        super(objectSet, actualClass, epoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ToolBoxNoMethodException.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public CleaningEquipmentTGEBImpl(ObjectSet objectSet, POID epoid) {
        super(objectSet, org.bradetia.binding.erm.CleaningEquipment.class, epoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, POID epoid) {
        super(objectSet, org.bradetia.binding.erm.CleaningEquipment.class, epoid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, String displayLabel, Class actualClass, String description, String objId) {
        super(objectSet, displayLabel, actualClass, description, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected CleaningEquipmentTGEBImpl(ObjectSetImpl objectSet, Class actualClass, POID epoid, String displayLabel) {
        super(objectSet, actualClass, epoid, displayLabel);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeString(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the field's current value on this instance; the overriding declaration lets the
        // base class's reflective code reach fields declared here, such as cleaningCapacity.
        return field.get(this);
    }

    @Override
    public org.bradetia.binding.erm.AreaRateMeasure getCleaningCapacity() {
        // Always goes through the generic attribute lookup by the name "cleaningCapacity", even
        // for non-proxy objects, so any mapping from the local field is up to the superclass.
        return getGenericAttribute(org.bradetia.binding.erm.AreaRateMeasure.class, "cleaningCapacity");
    }

    @Override
    public void setCleaningCapacity(final org.bradetia.binding.erm.AreaRateMeasure cleaningCapacity) {
        // Proxies keep the value behind the generic attribute store, typed as AreaRateMeasure,
        // instead of the local field.
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.AreaRateMeasure.class, "cleaningCapacity", cleaningCapacity);
        } else {
            // Normalises to the standard unit before storing, so two measures of the same rate in
            // different units end up as the same stored value; null skips the conversion.
            this.cleaningCapacity = (cleaningCapacity == null) ? null : cleaningCapacity.to(AreaRateMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setCleaningCapacity(final Double cleaningCapacity) {
        if (isProxy()) {
            // Here the proxy store is typed as Double, unlike the measure overload, so the same
            // attribute name can be written with either type.
            setGenericAttribute(Double.class, "cleaningCapacity", cleaningCapacity);
        } else {
            // The raw Double is stored without any unit conversion, so it is taken to already be
            // in the standard unit.
            this.cleaningCapacity = cleaningCapacity;
        }
    }

    @Override
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
        // Committed objects reject any reflective write; the exception message joins two decoded
        // fragments with the field name and this object's id.
        if (isCommitted()) {
            throw new ObjectCommittedException(EvaluationTracker.decodeString("") + field.getName()
                    + ToolBoxNoMethodException.decodeString("") + getObjId());
        }
        // Only reached when not committed; writes directly into this instance, bypassing the proxy
        // check the setters make.
        field.set(this, fieldValue);
    }

    // throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as is. Declaring a
        // RuntimeException return lets callers write throw rethrow(e), which the compiler treats
        // as ending the path even though no value is ever returned.
        throw (T) thrown;
    }
}
