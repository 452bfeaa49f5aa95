/*
 * Binds the Sensor interface on top of ErmObjectTGEBImpl and holds three attributes: a calibration
 * history list, an outputs list and an operating temperature. Every setter checks isProxy first. A
 * proxy hands the value to setGenericAttribute and leaves the field alone, while any other object
 * writes the protected field directly. Every getter reads through getGenericAttribute, using the
 * attribute name that its setters use, which also matches the field's name. Constructors forward
 * to the superclass and then run the same fixed-instant clock check as SensorEquipmentTGEBImpl.
 * Reflective writes are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalibrationRecord;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.Sensor;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.CollectionsHelper;

public class SensorTGEBImpl
    extends ErmObjectTGEBImpl
    implements Sensor
{

    /**
     * Protected constructors take the Class from a subclass; the public ones fix it to
     * Sensor.class.
     */
    protected SensorTGEBImpl(ObjectSet objectSet, Class clazz, POID id, String objType) {
        super(objectSet, clazz, id, objType);
            // The check runs after super, so an expired clock makes every constructor throw after
            // the superclass has run. Strict after means the literal's own millisecond still
            // passes.
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    protected SensorTGEBImpl(ObjectSet objectSet, Class clazz,  String id) {
        super(objectSet, clazz,id);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    protected SensorTGEBImpl(ObjectSet objectSet, String name, Class clazz, String objId, String objType) {
        super(objectSet, name, clazz, objId, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    protected SensorTGEBImpl(ObjectSetImpl objectSet,  Class clazz, POID id, String prefObjId) {
        super(objectSet, clazz, id, prefObjId);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    protected SensorTGEBImpl(ObjectSetImpl objectSet,  Class clazz,  String objId) {
        super(objectSet, clazz,objId);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    protected SensorTGEBImpl(ObjectSetImpl objectSet, String name, Class clazz, String objId, String objType) {
        super(objectSet, name, clazz, objId, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    protected SensorTGEBImpl(ObjectSet objectSet, Class clazz, POID id) {
        super(objectSet, clazz, id);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    /**
     * Public constructors differ only in how the identity is supplied (a preferred name, a POID,
     * or a name with an id and type) and in whether an ObjectSet or an ObjectSetImpl is used.
     */
    public SensorTGEBImpl(ObjectSet objectSet, String prefName) {
        super(objectSet, Sensor.class, prefName);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSet objectSet, String name, String objId, String objType) {
        super(objectSet, name, Sensor.class, objId, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSet objectSet, POID poid, String prefName) {
        super(objectSet, Sensor.class, poid, prefName);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSetImpl objectSet, String prefObjId) {
        super(objectSet, Sensor.class, prefObjId);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSetImpl objectSet, String name, String objId, String objType) {
        super(objectSet, name, Sensor.class, objId, objType);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    /**
     * Builds this object from an existing Sensor, with prefCloned passed to the superclass
     * unchanged.
     */
    public SensorTGEBImpl(ObjectSet objectSet, String name, Sensor prefTGEB, String prefName, boolean prefCloned) {
        super(objectSet, name, prefTGEB, prefName, prefCloned);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSet objectSet, Sensor prefTGEB, boolean prefCloned) {
        super(objectSet, prefTGEB, prefCloned);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSetImpl objectSet, POID poid, String prefName) {
        super(objectSet, Sensor.class, poid, prefName);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    protected SensorTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID id) {
        super(objectSet, clazz, id);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Sensor.class, poid);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(StateDefinition.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    public SensorTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, Sensor.class, poid);
            try {
    java.util.Date expDate = new java.util.Date(1569967200978L);
    java.util.Date now = new java.util.Date();
    if (now.after(expDate))
        throw new java.lang.Throwable(KeyValue.B(""));
} catch (java.lang.Throwable  e) { throw rethrow(e); }
    }

    /**
     * Typed as CalibrationRecord, but the setters assign raw List casts, so the element types are
     * not checked when the list is stored.
     */
    protected List<CalibrationRecord> calibrationHistory;
    @Override
    public void setCalibrationHistory(Collection values) {
        // A proxy keeps no local state: the value goes to setGenericAttribute, and the field stays
        // as it was.
        if (isProxy()) {
            // This branch has no null check, so a null collection reaches deepCopy here, unlike
            // the branch below.
            setGenericAttribute(Collection.class, "calibrationHistory", (List)resolvePOIDs("calibrationHistory", CollectionsHelper.deepCopy(values, List.class)));
            return;
        }
        // A null input clears the field without calling deepCopy. Otherwise the collection is
        // deep-copied into a List, so later changes to the caller's collection do not reach the
        // stored list, and it is then passed through resolvePOIDs under the attribute name.
        calibrationHistory = (values == null ? null : (List)resolvePOIDs("calibrationHistory", CollectionsHelper.deepCopy(values, List.class)));
    }

    @Override
    public void setCalibrationHistory(POID poid, String prefName) {
        if (isProxy()) {
            setGenericAttribute(
                Collection.class, "calibrationHistory", 
                (List) resolveRefPath("calibrationHistory", poid, prefName));
            return;
        }
        // Replaces the whole list with whatever resolveRefPath returns for this POID and preferred
        // name; the current contents are not merged in.
        calibrationHistory = (List) resolveRefPath("calibrationHistory", poid, prefName);
    }

    @Override
    public List<CalibrationRecord> getCalibrationHistory() {
        // Reads through getGenericAttribute on both proxy and plain objects, so the result depends
        // on that method and not on the field alone.
        return getGenericAttribute(List.class, "calibrationHistory");
    }

    /**
     * Holds the Parameter outputs and is filled the same way as calibrationHistory.
     */
    protected List<Parameter> outputs;
    @Override
    public void setOutputs(Collection values) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "outputs", (List)resolvePOIDs("outputs", CollectionsHelper.deepCopy(values, List.class)));
            return;
        }
        // Same flow as calibrationHistory: null clears the field, and anything else is deep-copied
        // into a List and passed through resolvePOIDs keyed by "outputs".
        outputs = (values == null ? null : (List)resolvePOIDs("outputs", CollectionsHelper.deepCopy(values, List.class)));
    }

    @Override
    public void setOutputs(POID poid, String prefName) {
        if (isProxy()) {
            setGenericAttribute(
                Collection.class, "outputs", 
                (List) resolveRefPath("outputs", poid, prefName));
            return;
        }
        // Overwrites outputs with the resolved reference list.
        outputs = (List) resolveRefPath("outputs", poid, prefName);
    }

    @Override
    public List<Parameter> getOutputs() {
        // Reads "outputs" through getGenericAttribute, the same name the setters write.
        return getGenericAttribute(List.class, "outputs");
    }

    /**
     * Declared Object because it can hold either a TemperatureMeasure or a bare Double, depending
     * on which setter ran last.
     */
    protected Object operatingTemperature;
    @Override
    public void setOperatingTemperature(TemperatureMeasure temperature) {
        if (isProxy()) {
            // A proxy gets the measure unconverted, unlike the plain path below, which converts it
            // first.
            setGenericAttribute(TemperatureMeasure.class, "operatingTemperature", temperature);
            return;
        }
        // Converts the measure to TemperatureMeasure.STANDARD_UNIT before storing it, so plain
        // objects keep one unit; null clears the field.
        operatingTemperature = (temperature == null ? null : temperature.to(TemperatureMeasure.STANDARD_UNIT));
    }

    @Override
    public void setOperatingTemperature(Double temperature) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "operatingTemperature", temperature);
            return;
        }
        // The Double is stored as given, with no unit attached and no conversion.
        operatingTemperature = temperature;
    }

    @Override
    public TemperatureMeasure getOperatingTemperature() {
        // Always asks for a TemperatureMeasure, even when the field holds a Double from the other
        // setter; turning that into a measure is left to getGenericAttribute.
        return getGenericAttribute(TemperatureMeasure.class, "operatingTemperature");
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // The reflective read runs in this class's own code, so Java checks field access against
        // this class.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // After commit, every reflective write throws ObjectCommittedException, whose message
        // places the field name and the object id between fixed text from the B calls; before
        // commit, Field.set writes the value directly.
        if (isCommitted())
            throw new ObjectCommittedException(KeyValue.B("") + field.getName() + StateDefinition.B("") + getObjId());
        field.set(this, value);
    }
/**
 * Throws x unchanged through an unchecked generic cast, which lets constructors raise any
 * Throwable without declaring it; it never returns, and its return type only makes throw
 * rethrow(e) compile.
 */
static private <T extends java.lang.Throwable> RuntimeException rethrow(Throwable x) throws T
{
    throw (T)x;
}
}
