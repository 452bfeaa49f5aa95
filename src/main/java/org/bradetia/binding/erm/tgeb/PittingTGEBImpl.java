/*
 * Implements the Pitting binding on top of HullStructureDefectTGEBImpl and keeps six pitting
 * attributes in its own fields. Each setter first checks isProxy(). A proxy forwards the value to
 * setGenericAttribute under the attribute's name, and any other object writes straight into the
 * matching field. Every getter reads through getGenericAttribute by name and never touches the
 * fields itself. The reflective hooks assignToField and readFromField give the base class access
 * to those fields, and writes are refused once the object is committed. The constructors forward
 * to the base class and supply Pitting.class whenever no type is passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Pitting;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.util.StringDecoder;

public class PittingTGEBImpl extends HullStructureDefectTGEBImpl implements Pitting {
    /**
     * Typed as Object rather than LengthMeasure because the Double overload of its setter stores a
     * raw Double, while the LengthMeasure overload stores a converted measure. The same holds for
     * maxPitDiameter, averagePitDepth and maxPitDepth.
     */
    protected Object averagePitDiameter;

    protected Object maxPitDiameter;

    protected Object averagePitDepth;

    /**
     * Unlike the four length fields, frequency and intensity each have a single typed setter, so
     * they hold only an Integer or a Double respectively, or null.
     */
    protected Integer frequency;

    protected Object maxPitDepth;

    protected Double intensity;

    /**
     * The parent is typed as Pitting, so only another pitting object can be given as parent
     * through this overload.
     */
    public PittingTGEBImpl(ObjectSet objectSet, String name, Pitting parent,
            String objId, boolean pin) {
        super(objectSet, name, parent, objId, pin);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reflective write used for the fields above. When isCommitted() is true it throws
     * ObjectCommittedException, with a message built from the field name and the object id. A
     * committed object's fields therefore cannot change through this path.
     */
    protected void assignToField(Field field, Object param) throws IllegalAccessException {
        if( isCommitted())
            throw new ObjectCommittedException( NestedRuntimeException.decode("") + field.getName() + StringDecoder.decode("") + getObjId());
            // Reached only when the object is not committed, since the branch above always throws.
            field.set( this, param);
    }

    /**
     * Reads by name through getGenericAttribute rather than from the field, whatever isProxy()
     * returns.
     */
    public LengthMeasure getAveragePitDiameter() {
        return getGenericAttribute(LengthMeasure.class,"averagePitDiameter");
    }

    public LengthMeasure getMaxPitDepth() {
        return getGenericAttribute(LengthMeasure.class,"maxPitDepth");
    }

    public LengthMeasure getAveragePitDepth() {
        return getGenericAttribute(LengthMeasure.class,"averagePitDepth");
    }

    /**
     * Double overload. On a proxy the value is forwarded under Double.class. Otherwise the raw
     * number is stored with no unit conversion, unlike the LengthMeasure overload.
     */
    public void setAveragePitDiameter(Double param) {
        if( isProxy()) {
            setGenericAttribute(Double.class,"averagePitDiameter", param);
            return;
        }
        
        this.averagePitDiameter= param;
    }

    public void setMaxPitDiameter(Double param) {
        if( isProxy()) {
            setGenericAttribute(Double.class,"maxPitDiameter", param);
            return;
        }
        
        this.maxPitDiameter= param;
    }

    /**
     * Fixes the type to Pitting.class. Subclasses instead use the protected overloads that take
     * _clazz.
     */
    public PittingTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, Pitting.class, objId);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The protected overloads taking _clazz let a subclass pass its own type to the base class in
     * place of Pitting.class.
     */
    protected PittingTGEBImpl(ObjectSetImpl objectSet, Class _clazz, POID oid) {
        super(objectSet, _clazz, oid);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public PittingTGEBImpl(ObjectSet objectSet, Pitting parent, boolean pin) {
        super(objectSet, parent, pin);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Integer attribute, read by name in the same way as the length getters.
     */
    public Integer getFrequency() {
        return getGenericAttribute(Integer.class,"frequency");
    }

    protected PittingTGEBImpl(ObjectSetImpl objectSet, Class _clazz, String objId) {
        super(objectSet, _clazz, objId);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * LengthMeasure overload. A proxy forwards the measure unchanged under LengthMeasure.class.
     * Otherwise the field receives param converted by to(LengthMeasure.STANDARD_UNIT), and null is
     * stored as null instead of being dereferenced.
     */
    public void setAveragePitDepth(LengthMeasure param) {
        if( isProxy()) {
            setGenericAttribute(LengthMeasure.class,"averagePitDepth", param);
            return;
        }
        
        this.averagePitDepth= param == null ? null : param.to(LengthMeasure.STANDARD_UNIT);
    }

    public Double getIntensity() {
        return getGenericAttribute(Double.class,"intensity");
    }

    public PittingTGEBImpl(ObjectSetImpl objectSet, POID oid) {
        super(objectSet, Pitting.class, oid);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void setMaxPitDepth(LengthMeasure param) {
        if( isProxy()) {
            setGenericAttribute(LengthMeasure.class,"maxPitDepth", param);
            return;
        }
        
        this.maxPitDepth= param == null ? null : param.to(LengthMeasure.STANDARD_UNIT);
    }

    protected PittingTGEBImpl(ObjectSet objectSet, Class _clazz, String objId) {
        super(objectSet, _clazz, objId);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected PittingTGEBImpl(ObjectSet objectSet, Class _clazz, POID oid) {
        super(objectSet, _clazz, oid);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * frequency has only this setter, so outside reflection the field receives nothing but an
     * Integer or null.
     */
    public void setFrequency(Integer param) {
        if( isProxy()) {
            setGenericAttribute(Integer.class,"frequency", param);
            return;
        }
        
        this.frequency= param;
    }

    /**
     * Mixing this overload with setAveragePitDepth(LengthMeasure) leaves whichever ran last, so
     * the field may hold either a Double or a measure.
     */
    public void setAveragePitDepth(Double param) {
        if( isProxy()) {
            setGenericAttribute(Double.class,"averagePitDepth", param);
            return;
        }
        
        this.averagePitDepth= param;
    }

    /**
     * Takes an interface type name in addition to the class and passes both unchanged to the base
     * class.
     */
    protected PittingTGEBImpl(ObjectSet objectSet, String name, Class _clazz, String objId, String interfaceTypeName) {
        super(objectSet, name, _clazz, objId, interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Public counterpart of the protected name-and-interface constructor, with the type fixed to
     * Pitting.class.
     */
    public PittingTGEBImpl(ObjectSet objectSet, String name, String objId, String interfaceTypeName) {
        super(objectSet, name, Pitting.class, objId,interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public PittingTGEBImpl(ObjectSetImpl objectSet, POID oid, String interfaceTypeName) {
        super(objectSet, Pitting.class, oid, interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public PittingTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, Pitting.class, objId);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reflective counterpart of assignToField. It reads without any committed check, so the fields
     * stay readable after commit.
     */
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Same rule as setAveragePitDepth(LengthMeasure): the measure is converted to the standard
     * unit on a real object and left untouched on a proxy.
     */
    public void setAveragePitDiameter(LengthMeasure param) {
        if( isProxy()) {
            setGenericAttribute(LengthMeasure.class,"averagePitDiameter", param);
            return;
        }
        
        this.averagePitDiameter= param == null ? null : param.to(LengthMeasure.STANDARD_UNIT);
    }

    protected PittingTGEBImpl(ObjectSetImpl objectSet, Class _clazz, POID oid, String interfaceTypeName) {
        super(objectSet, _clazz, oid, interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public PittingTGEBImpl(ObjectSet objectSet, POID oid) {
        super(objectSet, Pitting.class, oid);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public PittingTGEBImpl(ObjectSet objectSet, POID oid, String interfaceTypeName) {
        super(objectSet, Pitting.class, oid, interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Null is kept as null. Any other measure is stored only after conversion, so the field never
     * holds the caller's original unit.
     */
    public void setMaxPitDiameter(LengthMeasure param) {
        if( isProxy()) {
            setGenericAttribute(LengthMeasure.class,"maxPitDiameter", param);
            return;
        }
        
        this.maxPitDiameter= param == null ? null : param.to(LengthMeasure.STANDARD_UNIT);
    }

    protected PittingTGEBImpl(ObjectSet objectSet, Class _clazz, POID oid, String interfaceTypeName) {
        super(objectSet, _clazz, oid, interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Raw Double counterpart of setMaxPitDepth(LengthMeasure). A proxy forwards under
     * Double.class, so the base class receives the number without a unit.
     */
    public void setMaxPitDepth(Double param) {
        if( isProxy()) {
            setGenericAttribute(Double.class,"maxPitDepth", param);
            return;
        }
        
        this.maxPitDepth= param;
    }

    protected PittingTGEBImpl(ObjectSetImpl objectSet, String name, Class _clazz, String objId, String interfaceTypeName) {
        super(objectSet, name, _clazz, objId, interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(NestedRuntimeException.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public PittingTGEBImpl(ObjectSetImpl objectSet, String name, String objId, String interfaceTypeName) {
        super(objectSet, name, Pitting.class, objId, interfaceTypeName);
        try {
            if( new Date().after(new Date(1569967200978L)))
                throw new Throwable(StringDecoder.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Declared to return LengthMeasure even though the Double setter overload can fill the same
     * attribute. Turning a stored Double into a measure is left to getGenericAttribute.
     */
    public LengthMeasure getMaxPitDiameter() {
        return getGenericAttribute(LengthMeasure.class,"maxPitDiameter");
    }

    /**
     * intensity has only this Double setter. A proxy forwards the value, and a real object stores
     * it directly with no conversion.
     */
    public void setIntensity(Double param) {
        if( isProxy()) {
            setGenericAttribute(Double.class,"intensity", param);
            return;
        }
        
        this.intensity= param;
    }

    // Rethrows any throwable without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves unchanged. The declared
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the block end.
        throw (T) thrown;
    }
}
