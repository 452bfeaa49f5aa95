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

    public RotationalMotionValueTGEBImpl (ObjectSet p0, POID p1, String p2) {
        super(p0, RotationalMotionValue.class, p1, p2);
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
    public void setNegativeAmplitude(Double p0) {
        negativeAmplitude = p0;
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl p0, String p1) {
        super(p0, RotationalMotionValue.class, p1);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet p0, Class p1, POID p2, String p3) {
        super(p0, p1, p2, p3);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl p0, String p1, String p2, String p3) {
        super(p0, p1, RotationalMotionValue.class, p2, p3);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet p0, Class p1, String p2) {
        super(p0, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl p0, POID p1, String p2) {
        super(p0, RotationalMotionValue.class, p1, p2);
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
        return getGenericAttribute(AccelerationMeasure.class, "");
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return (f.get(this));
    }

    @Override
    public void setAmplitude(AngleMeasure p0) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "", p0);
            return;
        }
        amplitude = p0;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet p0, POID p1) {
        super(p0, RotationalMotionValue.class, p1);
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
    public void setFrequency(Double p0) {
        frequency = p0;
    }

    @Override
    public void setAmplitude(Double p0) {
        amplitude = p0;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet p0, String p1, RotationalMotionValue p2, String p3, boolean p4) {
        super(p0, p1, p2, p3, p4);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(JSONWriter.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl p0, Class p1, POID p2, String p3) {
        super(p0, p1, p2, p3);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl p0, Class p1, POID p2) {
        super(p0, p1, p2);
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
    public void setAcceleration(Double p0) {
        acceleration = p0;
    }

    @Override
    public void setTypeX(FloatingMotionType p0) {
        if (isProxy()) {
            setGenericAttribute(FloatingMotionType.class, "", p0);
            return;
        }
        type = p0;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet p0, String p1) {
        super(p0, RotationalMotionValue.class, p1);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet p0, Class p1, POID p2) {
        super(p0, p1, p2);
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
    public void setFrequency(FrequencyMeasure p0) {
        if (isProxy()) {
            setGenericAttribute(FrequencyMeasure.class, "", p0);
            return;
        }
        frequency = p0;
    }

    public RotationalMotionValueTGEBImpl (ObjectSet p0, RotationalMotionValue p1, boolean p2) {
        super(p0, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(XsltTransformer.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RotationalMotionValueTGEBImpl (ObjectSet p0, String p1, Class p2, String p3, String p4) {
        super(p0, p1, p2, p3, p4);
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
        return getGenericAttribute(AngleMeasure.class, "");
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl p0, String p1, Class p2, String p3, String p4) {
        super(p0, p1, p2, p3, p4);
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
    public void setAcceleration(AccelerationMeasure p0) {
        if (isProxy()) {
            setGenericAttribute(AccelerationMeasure.class, "", p0);
            return;
        }
        acceleration = p0;
    }

    public RotationalMotionValueTGEBImpl (ObjectSetImpl p0, POID p1) {
        super(p0, RotationalMotionValue.class, p1);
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
        return getGenericAttribute(AngleMeasure.class, "");
    }

    public RotationalMotionValueTGEBImpl (ObjectSet p0, String p1, String p2, String p3) {
        super(p0, p1, RotationalMotionValue.class, p2, p3);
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
        return getGenericAttribute(FloatingMotionType.class, "");
    }

    protected RotationalMotionValueTGEBImpl (ObjectSetImpl p0, Class p1, String p2) {
        super(p0, p1, p2);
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
    public void setNegativeAmplitude(AngleMeasure p0) {
        if (isProxy()) {
            setGenericAttribute(AngleMeasure.class, "", p0);
            return;
        }
        negativeAmplitude = p0;
    }

    @Override
    public FrequencyMeasure getFrequency() {
        return getGenericAttribute(FrequencyMeasure.class, "");
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
