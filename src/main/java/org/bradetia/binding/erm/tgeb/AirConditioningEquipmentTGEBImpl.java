/*
 * Implements the air-conditioning equipment binding on top of EquipmentTGEBImpl, holding space
 * capacity, temperature range, operation modes, power source and air flow. Every constructor first
 * runs the matching superclass constructor and then refuses to finish once a fixed expiry instant
 * has passed, rethrowing the failure unchecked through sneakyThrow. Setters have two paths: a
 * proxy object forwards the value to setGenericAttribute, while a plain object writes its own
 * field, turning measures into their standard unit and deep-copying mode collections. Getters
 * always read through getGenericAttribute, and the reflective field hooks refuse writes once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AirConditioningEquipment;
import org.bradetia.binding.erm.AirConditioningModeType;
import org.bradetia.binding.erm.FlowVolumeMeasure;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.json.JSONWriter;

/**
 * The constructors come in pairs that differ only in taking an ObjectSet or an ObjectSetImpl, so
 * each superclass variant is mirrored. Each constructor repeats the same expiry guard.
 */
public class AirConditioningEquipmentTGEBImpl extends EquipmentTGEBImpl implements AirConditioningEquipment {
    /**
     * Typed as Object because a setter may store either the raw Double it was given or the result
     * of converting a VolumeMeasure to VolumeMeasure.STANDARD_UNIT. The same holds for
     * temperatureRange and airFlow.
     */
    protected Object spaceCapacity;
    protected Object temperatureRange;
    /**
     * Holds either a deep copy made by CollectionsHelper.deepCopy or the Set returned by
     * resolveRefPath, depending on which setOperationModes overload wrote it.
     */
    protected Set<AirConditioningModeType> operationModes;
    /**
     * Unlike the measure fields, this is stored exactly as passed, with no conversion or copy.
     */
    protected String powerSource;
    protected Object airFlow;

    /**
     * Creates a named air-conditioning object in the given set, fixing the interface type to
     * AirConditioningEquipment for the superclass.
     */
    public AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, AirConditioningEquipment.class, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            // The current clock is compared with the fixed instant, and Date.after is strict, so
            // construction still succeeds at exactly that millisecond. Because super(...) has
            // already run, any work the superclass did is complete before this check can fail.
            if (new Date().after(date)) {
                // The Throwable is thrown only so that the catch below can hand it to sneakyThrow;
                // its message is whatever the decode call returns.
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            // The catch takes any Throwable from the guard, including one from the decode call
            // itself, and rethrows that same object without wrapping it. Callers therefore see a
            // bare Throwable that no throws clause declares.
            throw sneakyThrow(e);
        }
    }

    public AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, AirConditioningEquipment.class, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds this object from an existing AirConditioningEquipment value under an explicit class
     * name and object name. Whether original values are copied is decided by
     * fillWithOriginalValues in the superclass.
     */
    public AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, String className, AirConditioningEquipment val, String name, boolean fillWithOriginalValues) {
        super(objectSet, className, val, name, fillWithOriginalValues);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected form that lets subclasses supply their own Class together with a class name and an
     * activity string.
     */
    protected AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, String className, Class clazz, String name, String activity) {
        super(objectSet, className, clazz, name, activity);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, String className, Class clazz, String name, String activity) {
        super(objectSet, className, clazz, name, activity);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name) {
        super(objectSet, clazz, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Binds to an object already known by its POID rather than creating one by name.
     */
    public AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, POID objId) {
        super(objectSet, AirConditioningEquipment.class, objId);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, POID objId, String name) {
        super(objectSet, AirConditioningEquipment.class, objId, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, POID objId) {
        super(objectSet, AirConditioningEquipment.class, objId);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, POID objId, String name) {
        super(objectSet, AirConditioningEquipment.class, objId, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, String className, String name, String activity) {
        super(objectSet, className, AirConditioningEquipment.class, name, activity);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, Class clazz, POID objId) {
        super(objectSet, clazz, objId);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, Class clazz, POID objId, String name) {
        super(objectSet, clazz, objId, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, String className, String name, String activity) {
        super(objectSet, className, AirConditioningEquipment.class, name, activity);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId, String name) {
        super(objectSet, clazz, objId, name);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected AirConditioningEquipmentTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID objId) {
        super(objectSet, clazz, objId);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONWriter.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public FlowVolumeMeasure getAirFlow() {
        // Reads through getGenericAttribute even when the object is not a proxy, so a value
        // written directly to the airFlow field is seen only as far as that superclass method
        // consults it.
        FlowVolumeMeasure curVal = this.getGenericAttribute(FlowVolumeMeasure.class, "airFlow");
        return curVal;
    }

    @Override
    public Set<AirConditioningModeType> getOperationModes() {
        // The attribute is fetched as a raw Set and cast without a check, so element types are not
        // verified here.
        Object curVal = this.getGenericAttribute(Set.class, "operationModes");
        return (Set<AirConditioningModeType>) curVal;
    }

    @Override
    public String getPowerSource() {
        Object curVal = this.getGenericAttribute(String.class, "powerSource");
        return (String) curVal;
    }

    @Override
    public TemperatureMeasure getTemperatureRange() {
        TemperatureMeasure curVal = this.getGenericAttribute(TemperatureMeasure.class, "temperatureRange");
        return curVal;
    }

    @Override
    public VolumeMeasure getSpaceCapacity() {
        VolumeMeasure curVal = this.getGenericAttribute(VolumeMeasure.class, "spaceCapacity");
        return curVal;
    }

    /**
     * Copy constructor that takes the object set from its argument and leaves the class name and
     * object name to the superclass.
     */
    public AirConditioningEquipmentTGEBImpl(ObjectSet objectSet, AirConditioningEquipment val, boolean fillWithOriginalValues) {
        super(objectSet, val, fillWithOriginalValues);
        try {
            // refuse construction once the fixed expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // After commit, any reflective write is rejected with ObjectCommittedException, whose
        // message carries the field name and this object's id. Nothing is assigned on that path.
        if (isCommitted()) {
            throw new ObjectCommittedException(JSONWriter.decode("") + field.getName() + RPolygon2D.decode("") + this.getObjId());
        }
        else {
  // Plain reflective assignment. An IllegalAccessException from Field.set is passed on to the
  // caller as declared.
  field.set(this, value);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are allowed whether or not the object is committed. Only writes are guarded.
        return field.get(this);
    }

    @Override
    public void setAirFlow(Double val) {
        // A proxy holds no local state for this attribute, so the value goes to
        // setGenericAttribute and the field is left untouched.
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "airFlow", val);
            return;
        }
        airFlow = val;
    }

    @Override
    public void setOperationModes(Collection val) {
        if (this.isProxy()) {
            // On the proxy path the collection is deep-copied into a Set before being forwarded,
            // so later changes to the caller's collection do not reach the stored attribute.
            this.setGenericAttribute(Collection.class, "operationModes", CollectionsHelper.deepCopy(val, Set.class));
            return;
        }
        // On the local path, null stays null. Any other collection is deep-copied into a Set,
        // which also drops duplicate entries.
        operationModes = val==null?null:CollectionsHelper.deepCopy(val, Set.class);
    }

    @Override
    public void setOperationModes(POID objId, String extentName) {
        if (this.isProxy()) {
            // The Set comes from resolveRefPath using the POID and extent name, so the modes are
            // looked up by reference rather than passed in directly.
            this.setGenericAttribute(Collection.class, "operationModes", (Set) resolveRefPath("operationModes", objId, extentName));
            return;
        }
        operationModes = (Set) resolveRefPath("operationModes", objId, extentName);
    }

    @Override
    public void setPowerSource(String val) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "powerSource", val);
            return;
        }
        powerSource = val;
    }

    @Override
    public void setTemperatureRange(Double val) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "temperatureRange", val);
            return;
        }
        temperatureRange = val;
    }

    @Override
    public void setAirFlow(FlowVolumeMeasure val) {
        if (this.isProxy()) {
            this.setGenericAttribute(FlowVolumeMeasure.class, "airFlow", val);
            return;
        }
        // A FlowVolumeMeasure is converted to FlowVolumeMeasure.STANDARD_UNIT before storage, so
        // the field never keeps the caller's unit. The Double overload above stores its number as
        // given.
        airFlow = val==null?null:val.to(FlowVolumeMeasure.STANDARD_UNIT);
    }

    @Override
    public void setTemperatureRange(TemperatureMeasure val) {
        if (this.isProxy()) {
            this.setGenericAttribute(TemperatureMeasure.class, "temperatureRange", val);
            return;
        }
        // Same normalization as airFlow: the temperature is stored in
        // TemperatureMeasure.STANDARD_UNIT, and null clears the field.
        temperatureRange = val==null?null:val.to(TemperatureMeasure.STANDARD_UNIT);
    }

    @Override
    public void setSpaceCapacity(Double val) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "spaceCapacity", val);
            return;
        }
        spaceCapacity = val;
    }

    @Override
    public void setSpaceCapacity(VolumeMeasure val) {
        if (this.isProxy()) {
            this.setGenericAttribute(VolumeMeasure.class, "spaceCapacity", val);
            return;
        }
        // The volume is converted with val.to(VolumeMeasure.STANDARD_UNIT). For example, a
        // capacity given in another volume unit is kept only in its converted form.
        spaceCapacity = val==null?null:val.to(VolumeMeasure.STANDARD_UNIT);
    }

    // Throws a checked throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter T lets any Throwable leave without a throws
        // clause. The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(e)"; this method never returns normally.
        throw (T) thrown;
    }
}
