package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.RightCircularCylinder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;

public class RightCircularCylinderTGEBImpl extends CsgPrimitiveTGEBImpl implements RightCircularCylinder {

    public RightCircularCylinderTGEBImpl(ObjectSet session, POID o) {
        super(session, RightCircularCylinder.class, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSet session, POID o, String id) {
        super(session, RightCircularCylinder.class, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSet session, String id) {
        super(session, RightCircularCylinder.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSetImpl session, POID o, String id) {
        super(session, RightCircularCylinder.class, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSetImpl session, POID o) {
        super(session, RightCircularCylinder.class, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSetImpl session, String id) {
        super(session, RightCircularCylinder.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSetImpl session, String id, String key, String value) {
        super(session, id, RightCircularCylinder.class, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSet session, String id, RightCircularCylinder t, String folderid, boolean calculateNumber) {
        super(session, id, t, folderid, calculateNumber);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSet session, RightCircularCylinder t, boolean moveToVault) {
        super(session, t, moveToVault);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RightCircularCylinderTGEBImpl(ObjectSet session, String id, String key, String value) {
        super(session, id, RightCircularCylinder.class, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSet session, Class type, POID o) {
        super(session, type, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSetImpl session, Class type, POID o) {
        super(session, type, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSetImpl session, String id, Class type, String key, String value) {
        super(session, id, type, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSet session, String id, Class type, String key, String value) {
        super(session, id, type, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    protected Object height;

    @Override
    public void setHeight(LengthMeasure arg) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "", arg);
            return;
        }
        this.height = arg == null ? null : arg.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public LengthMeasure getHeight() {
        return this.getGenericAttribute(LengthMeasure.class, "");
    }
    protected Object radius;

    @Override
    public void setRadius(LengthMeasure arg) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "", arg);
            return;
        }
        this.radius = arg == null ? null : arg.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public LengthMeasure getRadius() {
        return this.getGenericAttribute(LengthMeasure.class, "");
    }

    @Override
    protected void assignToField(Field f, Object realValue) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, URLnameMapper.decryptString("")).append(f.getName()).append(GrahamScan.decodeString("")).append(getObjId()).toString());
        }
        f.set(this, realValue);
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    @Override
    public void setHeight(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "", value);
            return;
        }
        this.height = value;
    }

    @Override
    public void setRadius(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "", value);
            return;
        }
        this.radius = value;
    }

    protected RightCircularCylinderTGEBImpl(ObjectSetImpl session, Class type, POID o, String id) {
        super(session, type, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSet session, Class type, POID o, String id) {
        super(session, type, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(GrahamScan.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSetImpl session, Class type, String id) {
        super(session, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RightCircularCylinderTGEBImpl(ObjectSet session, Class type, String id) {
        super(session, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
