/*
 * Holds the translatory motion attributes of one bound object on top of MotionValueTGEBImpl:
 * frequency, amplitude, acceleration, negative amplitude and a FloatingMotionType. Each setter
 * either writes the backing field itself or, when the object is a proxy, passes the value, its
 * class and the attribute name to setGenericAttribute. Every getter reads through
 * getGenericAttribute by the same attribute name. The superclass reaches the fields by reflection
 * through assignToField and readFromField, and assignment is refused once the object is committed.
 * Each constructor runs its superclass constructor first and then a clock check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AccelerationMeasure;
import org.bradetia.binding.erm.FloatingMotionType;
import org.bradetia.binding.erm.FrequencyMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.TranslatoryMotionValue;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.Segments;

public class TranslatoryMotionValueTGEBImpl extends MotionValueTGEBImpl implements TranslatoryMotionValue
{
    /**
     * Typed Object rather than a measure type so it can hold either a FrequencyMeasure or a plain
     * Double, depending on which setFrequency overload ran last; the same holds for amplitude,
     * acceleration and negativeAmplitude.
     */
    protected Object frequency;
    protected Object amplitude;
    protected Object acceleration;
    protected Object negativeAmplitude;
    /**
     * Only ever receives a FloatingMotionType, and the attribute name "type" used by its accessors
     * matches this field's name, as the other attribute strings match theirs.
     */
    protected FloatingMotionType type;

    // Every constructor refuses to build an instance once the fixed expiry date has passed.

    protected TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, String parentRef, Class just, String sep, String injectId)
    {
        // The superclass constructor runs before the check below, so its work is done even when
        // the check then throws and no instance reaches the caller.
        super(objectSet, parentRef, just, sep, injectId);

        try
        {
            // A new Date for the current time is taken on every construction, so the comparison
            // follows the system clock at each call, not at class load.
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            // Writing throw before the call tells the compiler the constructor ends here, while
            // the helper rethrows the original Throwable unwrapped even though no checked
            // exception is declared.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Same as the constructor above but takes the ObjectSet interface; like the others, it differs
     * only in which superclass constructor it reaches.
     */
    protected TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, String parentRef, Class just, String sep, String injectId)
    {
        super(objectSet, parentRef, just, sep, injectId);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Protected and passes the caller's just class on, whereas the public constructors always pass
     * TranslatoryMotionValue.class.
     */
    protected TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, Class just, POID id)
    {
        super(objectSet, just, id);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    protected TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, Class just, POID id, String propRefText)
    {
        super(objectSet, just, id, propRefText);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    protected TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, Class just, String propRefText)
    {
        super(objectSet, just, propRefText);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Looks the object up by a string id, with the bound class fixed to TranslatoryMotionValue.
     */
    public TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, String objId)
    {
        super(objectSet, TranslatoryMotionValue.class, objId);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    public TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, POID objId)
    {
        super(objectSet, TranslatoryMotionValue.class, objId);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    public TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, POID id, String propRefText)
    {
        super(objectSet, TranslatoryMotionValue.class, id, propRefText);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Places the object under a parent object id, with func and propRefText handed on; the class
     * goes in second position in this superclass constructor.
     */
    public TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, String parentObjId, String func, String propRefText)
    {
        super(objectSet, parentObjId, TranslatoryMotionValue.class, func, propRefText);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    public TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, String objId)
    {
        super(objectSet, TranslatoryMotionValue.class, objId);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    public TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, POID objId)
    {
        super(objectSet, TranslatoryMotionValue.class, objId);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    public TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, POID parentId, String propRefText)
    {
        super(objectSet, TranslatoryMotionValue.class, parentId, propRefText);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    public TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, String parentObjId, String func, String propRefText)
    {
        super(objectSet, parentObjId, TranslatoryMotionValue.class, func, propRefText);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    protected TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, Class just, POID parentId, String funcId)
    {
        super(objectSet, just, parentId, funcId);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    protected TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, Class just, POID oPid)
    {
        super(objectSet, just, oPid);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    protected TranslatoryMotionValueTGEBImpl(ObjectSetImpl objectSet, Class just, String propRefText)
    {
        super(objectSet, just, propRefText);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(Segments.decodeString(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Builds from an existing TranslatoryMotionValue; how the share flag affects the copy is
     * decided by the superclass constructor.
     */
    public TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, TranslatoryMotionValue origin, boolean share)
    {
        super(objectSet, origin, share);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Like the constructor above, but also attaches the result under parentId with the pref text.
     */
    public TranslatoryMotionValueTGEBImpl(ObjectSet objectSet, String parentId, TranslatoryMotionValue origin, String pref, boolean share)
    {
        super(objectSet, parentId, origin, pref, share);

        try
        {
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
                throw new Throwable(BindingException.decodeText(""));
        }
        catch (Throwable thrown)
        {
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException
    {
        // Checked before the reflective write so a committed object keeps its values; the message
        // joins a fixed text, the field name, a second fixed text and the object id.
        if (isCommitted())
        {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, BindingException.decodeText("")).append(field.getName())
                    .append(Segments.decodeString("")).append(getObjId()).toString());
        }
        // Field.set on this instance; an IllegalAccessException from it reaches the caller, as the
        // throws clause declares.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException
    {
        // No commit check here, so committed objects stay readable through reflection.
        return field.get(this);
    }

    @Override
    public AccelerationMeasure getAcceleration()
    {
        // Always reads through the generic accessor by attribute name, whether or not the object
        // is a proxy, unlike the setter, which branches on isProxy.
        return getGenericAttribute(AccelerationMeasure.class, "acceleration");
    }

    @Override
    public void setAcceleration(AccelerationMeasure value)
    {
        // A non-proxy instance stores the value straight into its own field, which does not pass
        // through assignToField and its commit check; a proxy delegates by class and attribute
        // name instead.
        if (!isProxy())
        {
            acceleration = value;
        }
        else
        {
            setGenericAttribute(AccelerationMeasure.class, "acceleration", value);
        }
    }

    @Override
    public LengthMeasure getAmplitude()
    {
        return getGenericAttribute(LengthMeasure.class, "amplitude");
    }

    @Override
    public void setAmplitude(LengthMeasure value)
    {
        if (!isProxy())
        {
            amplitude = value;
        }
        else
        {
            setGenericAttribute(LengthMeasure.class, "amplitude", value);
        }
    }

    @Override
    public FloatingMotionType getTypeX()
    {
        // The interface names this accessor TypeX, but the attribute name passed is "type", the
        // field's name.
        return getGenericAttribute(FloatingMotionType.class, "type");
    }

    @Override
    public void setTypeX(FloatingMotionType value)
    {
        if (!isProxy())
        {
            type = value;
        }
        else
        {
            setGenericAttribute(FloatingMotionType.class, "type", value);
        }
    }

    @Override
    public FrequencyMeasure getFrequency()
    {
        // Reads the frequency attribute as a FrequencyMeasure, though the field may hold a Double
        // set through the other overload; how that case is resolved lies in getGenericAttribute.
        return getGenericAttribute(FrequencyMeasure.class, "frequency");
    }

    @Override
    public void setFrequency(FrequencyMeasure value)
    {
        if (!isProxy())
        {
            frequency = value;
        }
        else
        {
            setGenericAttribute(FrequencyMeasure.class, "frequency", value);
        }
    }

    @Override
    public LengthMeasure getNegativeAmplitude()
    {
        return getGenericAttribute(LengthMeasure.class, "negativeAmplitude");
    }

    @Override
    public void setNegativeAmplitude(LengthMeasure value)
    {
        if (!isProxy())
        {
            negativeAmplitude = value;
        }
        else
        {
            setGenericAttribute(LengthMeasure.class, "negativeAmplitude", value);
        }
    }

    @Override
    public void setFrequency(Double value)
    {
        if (!isProxy())
        {
            // Stores the raw Double in the same field a FrequencyMeasure would occupy, replacing
            // whichever value was there; the proxy branch passes Double.class as the attribute
            // class instead of FrequencyMeasure.class.
            frequency = value;
        }
        else
        {
            setGenericAttribute(Double.class, "frequency", value);
        }
    }

    @Override
    public void setAmplitude(Double value)
    {
        if (!isProxy())
        {
            // Same pattern as setFrequency(Double): a later setAmplitude(LengthMeasure) call
            // overwrites this Double, and the reverse also holds, since both share one field.
            amplitude = value;
        }
        else
        {
            setGenericAttribute(Double.class, "amplitude", value);
        }
    }

    @Override
    public void setAcceleration(Double value)
    {
        if (!isProxy())
        {
            // A Double here and an AccelerationMeasure from the other overload share one field, so
            // whichever setter ran last decides what the field holds.
            acceleration = value;
        }
        else
        {
            setGenericAttribute(Double.class, "acceleration", value);
        }
    }

    @Override
    public void setNegativeAmplitude(Double value)
    {
        if (!isProxy())
        {
            // Stores into the same field as setNegativeAmplitude(LengthMeasure), with the proxy
            // branch naming Double.class as the attribute class.
            negativeAmplitude = value;
        }
        else
        {
            setGenericAttribute(Double.class, "negativeAmplitude", value);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed
        // there, and the cast is erased at run time, so any Throwable passes through unchanged;
        // the method never returns normally.
        throw (T) thrown;
    }

}
