/*
 * Cutter binding type on the cutting-equipment base that adds two thickness attributes to the same
 * constructor set and the same reflective field hooks. Each constructor forwards to a superclass
 * constructor, then throws if the clock has passed a fixed timestamp, so no overload yields an
 * instance after that point. Each thickness setter has two paths: a proxy records the value
 * through setGenericAttribute, while a real object stores it in its own field. On that path, a
 * LengthMeasure is converted to the standard unit and a Double is kept as given. Both getters read
 * through getGenericAttribute, and assignToField blocks reflective writes once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Cutter;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONWriter;
import org.bradetia.util.system.MemoryHelper;

public class CutterTGEBImpl extends CuttingEquipmentTGEBImpl implements Cutter {
    /**
     * Typed Object because the setters leave one of three things here: a LengthMeasure already
     * converted to LengthMeasure.STANDARD_UNIT, a raw Double, or null, so any code reading it must
     * handle both value types.
     */
    protected Object maxThickness;
    /**
     * Holds the same mix as maxThickness: a LengthMeasure in the standard unit, a Double, or null.
     */
    protected Object minThickness;

    /**
     * Calls the superclass first, then compares the clock with the stored millisecond value and,
     * if it is later, throws the decoded message as a Throwable that sneakyThrow lets escape
     * without being declared.
     */
    public CutterTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String pdmsType) {
        super(objectSetImpl, Cutter.class, poid, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            // The comparison is strict, so equality passes and any later millisecond fails; it is
            // evaluated again on every construction.
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that control
            // ends here.
            throw sneakyThrow(th);
        }
    }

    /**
     * Forwards the parent node, reference key and autoSave flag; no Class is passed, so the type
     * is left to the superclass.
     */
    public CutterTGEBImpl(ObjectSet objectSet, String pdmsType, Cutter parentNode, String refKey, boolean autoSave) {
        super(objectSet, pdmsType, parentNode, refKey, autoSave);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Locates an object by objId and instanceId, passing the Class after pdmsType as this
     * superclass overload expects.
     */
    public CutterTGEBImpl(ObjectSet objectSet, String pdmsType, String objId, String instanceId) {
        super(objectSet, pdmsType, Cutter.class, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Protected overloads take a Class so subclasses can pass their own interface while keeping
     * this check.
     */
    protected CutterTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poid, String pdmsType) {
        super(objectSetImpl, cls, poid, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Plain ObjectSet counterpart of the first constructor.
     */
    public CutterTGEBImpl(ObjectSet objectSet, POID poid, String pdmsType) {
        super(objectSet, Cutter.class, poid, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The commit test comes before the field is changed; the message joins decoded text, the
        // field name, more decoded text and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, JSONWriter.decodeString("")).append(field.getName())
                    .append(MemoryHelper.decodeString("")).append(getObjId()).toString());
        }
        // Writes into this instance, so a Field from an unrelated class raises
        // IllegalArgumentException and an inaccessible one raises IllegalAccessException.
        field.set(this, value);
    }

    /**
     * Protected, with a caller-chosen cls on a plain ObjectSet.
     */
    protected CutterTGEBImpl(ObjectSet objectSet, Class cls, POID poid, String pdmsType) {
        super(objectSet, cls, poid, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates with only a pdmsType and the fixed Cutter.class.
     */
    public CutterTGEBImpl(ObjectSet objectSet, String pdmsType) {
        super(objectSet, Cutter.class, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public CutterTGEBImpl(ObjectSetImpl objectSetImpl, String pdmsType) {
        super(objectSetImpl, Cutter.class, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Wraps realObj; isForLoad is passed to the superclass without being read here.
     */
    public CutterTGEBImpl(ObjectSet objectSet, Cutter realObj, boolean isForLoad) {
        super(objectSet, realObj, isForLoad);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public CutterTGEBImpl(ObjectSetImpl objectSetImpl, String pdmsType, String objId, String instanceId) {
        super(objectSetImpl, pdmsType, Cutter.class, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Takes only an object set and a POID; no pdmsType is given.
     */
    public CutterTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, Cutter.class, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The protected constructors below mirror the public ones, but let the caller choose cls.
     */
    protected CutterTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, String pdmsType) {
        super(objectSetImpl, cls, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutterTGEBImpl(ObjectSet objectSet, Class cls, String pdmsType) {
        super(objectSet, cls, pdmsType);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutterTGEBImpl(ObjectSet objectSet, Class cls, POID poid) {
        super(objectSet, cls, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutterTGEBImpl(ObjectSet objectSet, String pdmsType, Class cls, String objId, String instanceId) {
        super(objectSet, pdmsType, cls, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(JSONWriter.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Public form with a plain ObjectSet and a POID, with the type fixed to Cutter.class.
     */
    public CutterTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Cutter.class, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutterTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poid) {
        super(objectSetImpl, cls, poid);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected CutterTGEBImpl(ObjectSetImpl objectSetImpl, String pdmsType, Class cls, String objId, String instanceId) {
        super(objectSetImpl, pdmsType, cls, objId, instanceId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void setMaxThickness(LengthMeasure maxThickness) {
        // A proxy hands the value to setGenericAttribute under the name maxThickness, with
        // LengthMeasure as its type, and leaves the local field untouched.
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "maxThickness", maxThickness);
        } else {
            // Null stays null, so to() is never called on it; any other measure is stored
            // converted, so a value given in some other unit is kept as its equivalent in
            // LengthMeasure.STANDARD_UNIT.
            this.maxThickness = maxThickness == null ? null : maxThickness.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public LengthMeasure getMaxThickness() {
        // Reads through getGenericAttribute for proxy and real objects alike, always asking for a
        // LengthMeasure, even though the Double setter stores a raw number.
        return getGenericAttribute(LengthMeasure.class, "maxThickness");
    }

    @Override
    public void setMinThickness(LengthMeasure minThickness) {
        // The proxy path records the value by name with LengthMeasure as its type.
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "minThickness", minThickness);
        } else {
            // Uses the same null handling and unit conversion as setMaxThickness.
            this.minThickness = minThickness == null ? null : minThickness.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * Double overload: a proxy records the value with Double as its type, while a real object
     * stores the number with no unit conversion, so its unit is whatever the caller used.
     */
    @Override
    public void setMaxThickness(Double maxThickness) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "maxThickness", maxThickness);
        } else {
            this.maxThickness = maxThickness;
        }
    }

    /**
     * Mirrors the Double maxThickness setter: Double type for a proxy, the raw value otherwise.
     */
    @Override
    public void setMinThickness(Double minThickness) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "minThickness", minThickness);
        } else {
            this.minThickness = minThickness;
        }
    }

    /**
     * Like getMaxThickness, it always reads through getGenericAttribute as a LengthMeasure.
     */
    @Override
    public LengthMeasure getMinThickness() {
        return getGenericAttribute(LengthMeasure.class, "minThickness");
    }

    /**
     * Reads reflectively with no commit test, so values stay readable after commit.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    // Rethrows any throwable without it being declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original Throwable unchanged; because T is
        // inferred as RuntimeException at the call sites, callers need no throws clause.
        throw (T) thrown;
    }
}
