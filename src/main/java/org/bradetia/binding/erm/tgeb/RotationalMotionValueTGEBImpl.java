package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AccelerationMeasure;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.FloatingMotionType;
import org.bradetia.binding.erm.FrequencyMeasure;
import org.bradetia.binding.erm.RotationalMotionValue;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONWriter;
import org.bradetia.util.xslt.XsltTransformer;

@SuppressWarnings("all")
public class RotationalMotionValueTGEBImpl extends MotionValueTGEBImpl implements RotationalMotionValue {
    protected Object frequency;

    protected Object negativeAmplitude;

    protected Object acceleration;

    protected Object amplitude;

    protected FloatingMotionType type;

    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(XsltTransformer.unscramble("") + f.getName() + JSONWriter.unscramble("") + getObjId());
        else
            f.set(this, value);
    }

    public RotationalMotionValueTGEBImpl (ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, RotationalMotionValue.class, poid, refPath);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setNegativeAmplitude(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "negativeAmplitude", value);
            return;
        }
        negativeAmplitude = value;
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, RotationalMotionValue.class, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, RotationalMotionValue.class, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, RotationalMotionValue.class, poid, refPath);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public AccelerationMeasure getAcceleration() {
        return getGenericAttribute(AccelerationMeasure.class, "acceleration");
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return (f.get(this));
    }

    @Override
    public void setAmplitude(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "amplitude", value);
            return;
        }
        amplitude = value;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet objectSet, POID poid) {
        super(objectSet, RotationalMotionValue.class, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFrequency(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "frequency", value);
            return;
        }
        frequency = value;
    }

    @Override
    public void setAmplitude(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "amplitude", value);
            return;
        }
        amplitude = value;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet objectSet, String rcid, RotationalMotionValue base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setAcceleration(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "acceleration", value);
            return;
        }
        acceleration = value;
    }

    @Override
    public void setTypeX(FloatingMotionType value) {
        if (isProxy()) {
            setGenericAttribute(FloatingMotionType.class, "type", value);
            return;
        }
        type = value;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet objectSet, String name) {
        super(objectSet, RotationalMotionValue.class, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFrequency(FrequencyMeasure value) {
        if (isProxy()) {
            setGenericAttribute(FrequencyMeasure.class, "frequency", value);
            return;
        }
        frequency = value;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet objectSet, RotationalMotionValue base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public AngleMeasure getNegativeAmplitude() {
        return getGenericAttribute(AngleMeasure.class, "negativeAmplitude");
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setAcceleration(AccelerationMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AccelerationMeasure.class, "acceleration", value);
            return;
        }
        acceleration = value;
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, RotationalMotionValue.class, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public AngleMeasure getAmplitude() {
        return getGenericAttribute(AngleMeasure.class, "amplitude");
    }

    public RotationalMotionValueTGEBImpl (ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, RotationalMotionValue.class, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public FloatingMotionType getTypeX() {
        return getGenericAttribute(FloatingMotionType.class, "type");
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setNegativeAmplitude(AngleMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "negativeAmplitude", value);
            return;
        }
        negativeAmplitude = value;
    }

    @Override
    public FrequencyMeasure getFrequency() {
        return getGenericAttribute(FrequencyMeasure.class, "frequency");
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
