/*
 * Implements the measuring-equipment binding on top of the general equipment binding, adding a
 * calibration history list, an output parameter list and an operating temperature. Each getter
 * reads through getGenericAttribute, while each setter first asks isProxy(): a proxy routes the
 * value through setGenericAttribute, otherwise the value is written straight into the matching
 * protected field. Collection values pass through CollectionsHelper.deepCopy and resolvePOIDs, or
 * through resolveRefPath when given as a reference, before being stored. Reflective reads and
 * writes of the fields go through readFromField and assignToField, and the latter refuses any
 * write once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalibrationRecord;
import org.bradetia.binding.erm.MeasuringEquipment;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.util.CollectionsHelper;

public class MeasuringEquipmentTGEBImpl extends EquipmentTGEBImpl implements MeasuringEquipment {
    /**
     * Non-proxy storage for the calibration history, written by both setCalibrationHistory
     * overloads; it is left null when the collection setter receives null.
     */
    protected List<CalibrationRecord> calibrationHistory;
    /**
     * Non-proxy storage for the output parameters, filled the same way as calibrationHistory by
     * the two setOutputs overloads.
     */
    protected List<Parameter> outputs;
    // Stored in the standard temperature unit
    protected Object operatingTemperature;

    /**
     * Passes an explicit type and reference path up, so subclasses can supply their own class
     * instead of MeasuringEquipment.class.
     */
    protected MeasuringEquipmentTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as-is through sneakyThrow, so even a checked
            // Throwable leaves the constructor without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    protected MeasuringEquipmentTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
    *  Metodo que recebe o field para efectuar o access
    */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // The reflective get reads the field on this instance and throws IllegalAccessException if
        // the field is not accessible, which the signature passes on to the caller.
        return field.get(this);
    }

    /**
     * Builds this object from an existing MeasuringEquipment with an explicit rcid and version;
     * base and doCopy go to the superclass unchanged, and the superclass decides what is taken
     * from base.
     */
    public MeasuringEquipmentTGEBImpl(ObjectSet objectSet, String rcid, MeasuringEquipment base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasuringEquipmentTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        // Public constructors without a type argument fix the type to MeasuringEquipment.class
        // before delegating.
        super(objectSetImpl, MeasuringEquipment.class, poid, refPath);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, MeasuringEquipment.class, name);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, MeasuringEquipment.class, poid, refPath);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasuringEquipmentTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, MeasuringEquipment.class, name, version);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, MeasuringEquipment.class, name, version);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, MeasuringEquipment.class, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, MeasuringEquipment.class, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasuringEquipmentTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, MeasuringEquipment.class, name);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(ReportGeneratorFactory.transformText(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<CalibrationRecord> getCalibrationHistory() {
        // Unchecked cast: the attribute is fetched as a raw List, so element types are not
        // verified here and a wrong element type only surfaces when an element is used.
        return (List<CalibrationRecord>) getGenericAttribute(List.class, "calibrationHistory");
    }

    @Override
    public List<Parameter> getOutputs() {
        return (List<Parameter>) getGenericAttribute(List.class, "outputs");
    }

    @Override
    public void setCalibrationHistory(Collection value) {
        // In proxy mode the value reaches deepCopy and resolvePOIDs even when it is null, so those
        // calls must cope with null; the non-proxy branch below short-circuits null and leaves the
        // field null.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "calibrationHistory", (List<CalibrationRecord>) resolvePOIDs("calibrationHistory", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            calibrationHistory = value == null ? null : (List<CalibrationRecord>) resolvePOIDs("calibrationHistory", CollectionsHelper.deepCopy(value, List.class));
        }
    }

    @Override
    public void setOutputs(Collection value) {
        if (isProxy()) {
            // The string "outputs" names both the generic attribute and the resolvePOIDs target;
            // it has to stay identical to the name used in getOutputs for the stored list to be
            // read back.
            setGenericAttribute(Collection.class, "outputs", (List<Parameter>) resolvePOIDs("outputs", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            outputs = value == null ? null : (List<Parameter>) resolvePOIDs("outputs", CollectionsHelper.deepCopy(value, List.class));
        }
    }

    @Override
    public void setCalibrationHistory(POID refType, String refMethod) {
        if (isProxy()) {
            // Instead of a concrete collection, the list is resolved from a reference, refType
            // plus refMethod, through resolveRefPath; there is no null check, so resolveRefPath
            // decides what a null reference yields.
            setGenericAttribute(Collection.class, "calibrationHistory", (List<CalibrationRecord>) resolveRefPath("calibrationHistory", refType, refMethod));
        } else {
            calibrationHistory = (List<CalibrationRecord>) resolveRefPath("calibrationHistory", refType, refMethod);
        }
    }

    @Override
    public void setOutputs(POID refType, String refMethod) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "outputs", (List<Parameter>) resolveRefPath("outputs", refType, refMethod));
        } else {
            outputs = (List<Parameter>) resolveRefPath("outputs", refType, refMethod);
        }
    }

    @Override
    public TemperatureMeasure getOperatingTemperature() {
        // Fetched as a TemperatureMeasure even though the field may hold a plain Double set by the
        // Double overload; any conversion between the two is left to getGenericAttribute.
        return getGenericAttribute(TemperatureMeasure.class, "operatingTemperature");
    }

    @Override
    public void setOperatingTemperature(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "operatingTemperature", value);
        } else {
            // Stored without conversion, so callers must pass the number already in
            // TemperatureMeasure.STANDARD_UNIT; for example, 20.0 is kept as 20.0 whatever unit
            // the caller had in mind.
            operatingTemperature = value;
        }
    }

    @Override
    public void setOperatingTemperature(TemperatureMeasure value) {
        if (isProxy()) {
            setGenericAttribute(TemperatureMeasure.class, "operatingTemperature", value);
        } else {
            // Converts to the standard unit before storing, so both setters leave the field in the
            // same unit; a null measure clears the field without calling to().
            operatingTemperature = value == null ? null : value.to(TemperatureMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Copy-style constructor without rcid or version; base and doCopy are forwarded unchanged, and
     * the type is left to the superclass.
     */
    public MeasuringEquipmentTGEBImpl(ObjectSet objectSet, MeasuringEquipment base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
    *  Metodo que recebe o field para efectuar o assignment se o objecto nao e committed
    */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // A committed object is read-only: the write is rejected with ObjectCommittedException,
        // whose message contains the field name and getObjId(), and the field keeps its old value.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(ReportGeneratorFactory.transformText("") + field.getName() + MessageException.decryptString("") + this.getObjId());
        }
        field.set(this, value);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so t is thrown unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t), so the compiler sees that the
        // path ends there.
        throw (T) t;
    }
}
