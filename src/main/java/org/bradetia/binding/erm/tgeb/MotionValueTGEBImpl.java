/*
 * Holds one motion value record with three attributes, frequency, acceleration and a motion type,
 * on top of the early-bound base object. Each constructor hands its arguments to a base
 * constructor, then throws a Throwable through rethrow if the current clock is past a fixed
 * instant, so no instance is returned after that point. Setters write the protected fields
 * directly when the object is not a proxy, and otherwise pass the value to setGenericAttribute
 * with its class and attribute name. All three getters read through getGenericAttribute. The
 * overridden assignToField and readFromField set and read a given Field on this instance, and the
 * set refuses once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AccelerationMeasure;
import org.bradetia.binding.erm.FloatingMotionType;
import org.bradetia.binding.erm.FrequencyMeasure;
import org.bradetia.binding.erm.MotionValue;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

/**
 * MotionValue TGEB Implementation Class
 */
public class MotionValueTGEBImpl extends EarlyBoundObjectTGEBImpl implements MotionValue {

    /**
     * Frequency
     */
    protected Object frequency;

    /**
     * Type
     */
    protected FloatingMotionType type;

    /**
     * Acceleration
     */
    protected Object acceleration;

    /**
     * Public form for an ObjectSetImpl and a persistent id; it fixes the bound interface to
     * MotionValue so callers need not pass it.
     */
    public MotionValueTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, MotionValue.class, poid);
        try {
            // The cutoff is an absolute epoch-millisecond instant and is compared with a fresh new
            // Date() on every construction, so the same call can succeed before the cutoff and
            // fail after it.
            Date date = new Date(1569967200978L);
            // Date.after is strict: at exactly the cutoff millisecond this is false and
            // construction succeeds, while one millisecond later it is true and the constructor
            // throws.
            if (new Date().after(date)) {
                // Throwing inside the try hands the Throwable to the catch below; its message
                // comes only from the decoder call and uses no instance state.
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            // Only the clock check sits inside the try, so anything the super call throws
            // propagates untouched; rethrow passes the caught Throwable on unwrapped, and the
            // leading throw lets the block end here for the compiler.
            throw rethrow(throwable);
        }
    }

    /**
     * Protected form that takes the interface class as a parameter, for subclasses that bind a
     * different interface; otherwise it matches the public ObjectSetImpl and POID form.
     */
    protected MotionValueTGEBImpl(ObjectSetImpl objectSet, Class interf, POID poid) {
        super(objectSet, interf, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same as the protected form above, but it accepts the general ObjectSet type instead of
     * ObjectSetImpl.
     */
    protected MotionValueTGEBImpl(ObjectSet objectSet, Class interf, POID poid) {
        super(objectSet, interf, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds this object from an existing MotionValue; the root key, link template and
     * buildFullTree flag go unchanged to the base constructor, which decides what they mean.
     */
    public MotionValueTGEBImpl(ObjectSet objectSet, String rootPKey, MotionValue originalDataValue, String linkTemplate, boolean buildFullTree) {
        super(objectSet, rootPKey, originalDataValue, linkTemplate, buildFullTree);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MotionValueTGEBImpl(ObjectSet objectSet, POID poid, String pkey) {
        super(objectSet, MotionValue.class, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * ObjectSet counterpart of the first constructor; Java picks between the two by the argument's
     * static type.
     */
    public MotionValueTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, MotionValue.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Identifies the object by a root key string alone, with MotionValue as the fixed interface.
     */
    public MotionValueTGEBImpl(ObjectSetImpl objectSet, String rootPKey) {
        super(objectSet, MotionValue.class, rootPKey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MotionValueTGEBImpl(ObjectSetImpl objectSet, Class interf, POID poid, String pkey) {
        super(objectSet, interf, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MotionValueTGEBImpl(ObjectSet objectSet, String pkey) {
        super(objectSet, MotionValue.class, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MotionValueTGEBImpl(ObjectSet objectSet, Class interf, POID poid, String pkey) {
        super(objectSet, interf, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes a root key, a template and a key, and reorders them so that MotionValue.class sits
     * between the root key and the template in the base call.
     */
    public MotionValueTGEBImpl(ObjectSetImpl objectSet, String rootPKey, String template, String pkey) {
        super(objectSet, rootPKey, MotionValue.class, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MotionValueTGEBImpl(ObjectSet objectSet, String rootPKey, Class interf, String template, String pkey) {
        super(objectSet, rootPKey, interf, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MotionValueTGEBImpl(ObjectSetImpl objectSet, Class interf, String pkey) {
        super(objectSet, interf, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Copies from an existing MotionValue without a root key or link template.
     */
    public MotionValueTGEBImpl(ObjectSet objectSet, MotionValue originalDataValue, boolean buildFullTree) {
        super(objectSet, originalDataValue, buildFullTree);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MotionValueTGEBImpl(ObjectSetImpl objectSet, String rootPKey, Class interf, String template, String pkey) {
        super(objectSet, rootPKey, interf, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MotionValueTGEBImpl(ObjectSetImpl objectSet, POID poid, String pkey) {
        super(objectSet, MotionValue.class, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MotionValueTGEBImpl(ObjectSet objectSet, String rootPKey, String template, String pkey) {
        super(objectSet, rootPKey, MotionValue.class, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FrameworkEvent.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MotionValueTGEBImpl(ObjectSet objectSet, Class interf, String pkey) {
        super(objectSet, interf, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(DictionaryLauncher.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The frequency field is declared Object because this setter stores a FrequencyMeasure and the
     * overload below stores a Double. In proxy mode, the class token sent to setGenericAttribute
     * matches the argument's declared type.
     */
    @Override
    public void setFrequency(FrequencyMeasure value) {
        if (!isProxy()){
            frequency = value;
        }
        else {
            setGenericAttribute(FrequencyMeasure.class, "frequency", value);
        }
    }

    /**
     * A bare null literal passed to setFrequency does not compile, because both overloads take
     * unrelated reference types; callers must cast null to choose one.
     */
    @Override
    public void setFrequency(Double value) {
        if (!isProxy()){
            frequency = value;
        }
        else {
            setGenericAttribute(Double.class, "frequency", value);
        }
    }

    /**
     * Unlike the setters, which bypass it for non-proxies, this getter goes through
     * getGenericAttribute in both modes and always asks for FrequencyMeasure.class.
     */
    @Override
    public FrequencyMeasure getFrequency() {
        return getGenericAttribute(FrequencyMeasure.class, "frequency");
    }

    /**
     * Mirrors setFrequency: acceleration is Object so that it can hold either this measure or the
     * Double from the next overload.
     */
    @Override
    public void setAcceleration(AccelerationMeasure value) {
        if (!isProxy()){
            acceleration = value;
        }
        else {
            setGenericAttribute(AccelerationMeasure.class, "acceleration", value);
        }
    }

    /**
     * The Double overload sends Double.class to setGenericAttribute in proxy mode, so the class
     * token differs from the one the measure overload uses.
     */
    @Override
    public void setAcceleration(Double value) {
        if (!isProxy()){
            acceleration = value;
        }
        else {
            setGenericAttribute(Double.class, "acceleration", value);
        }
    }

    @Override
    public AccelerationMeasure getAcceleration() {
        return getGenericAttribute(AccelerationMeasure.class, "acceleration");
    }

    /**
     * The attribute name passed is "type", the field's name, not the TypeX spelling of the
     * accessors.
     */
    @Override
    public void setTypeX(FloatingMotionType value) {
        if (!isProxy()){
            type = value;
        }
        else {
            setGenericAttribute(FloatingMotionType.class, "type", value);
        }
    }

    @Override
    public FloatingMotionType getTypeX() {
        return getGenericAttribute(FloatingMotionType.class, "type");
    }

    /**
     * Sets the given field of this object, unless the object is already committed.
     *
     * @throws IllegalAccessException
     */
    @Override
    protected void assignToField(Field field,
                                 Object object) throws IllegalAccessException {
        // The check comes before the reflective write, so a committed object keeps its field
        // values; the message joins two decoded pieces with the field name and getObjId().
        if (isCommitted()){
            throw new ObjectCommittedException(DictionaryLauncher.decode("") + field.getName() + FrameworkEvent.decode("") + getObjId());
        }
        // Field.set throws IllegalArgumentException for a value of the wrong type, and the
        // declared IllegalAccessException when the field is not accessible.
        field.set(this, object);
    }

    /**
     * Reads the value of the given field of this object.
     *
     * @throws IllegalAccessException
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads carry no commit check, and Field.get returns primitive field values boxed.
        return field.get(this);
    }

    /**
     * Rethrows the given throwable unchanged, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original Throwable leaves as it is,
        // checked or not. The RuntimeException return type is never produced; it only lets callers
        // write throw rethrow(x).
        throw (T) thrown;
    }
}
