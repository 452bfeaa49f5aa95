package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Ellipsoid;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

@SuppressWarnings("all")
public class EllipsoidTGEBImpl extends CsgPrimitiveTGEBImpl implements Ellipsoid {
    protected Object semiAxis1;
    protected Object semiAxis2;
    protected Object semiAxis3;
    
    public EllipsoidTGEBImpl(final ObjectSet objset, final String objName, final String typeName, final String typeVersion) {
        super(objset, objName, Ellipsoid.class, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EllipsoidTGEBImpl(final ObjectSet objset, final POID id, final String objName) {
        super(objset, Ellipsoid.class, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EllipsoidTGEBImpl(final ObjectSet objset, final String objName, final Ellipsoid srcObject, final String refName,
        final boolean replace) {
        super(objset, objName, srcObject, refName, replace);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EllipsoidTGEBImpl(final ObjectSet objset, final Ellipsoid srcObject, final boolean replace) {
        super(objset, srcObject, replace);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EllipsoidTGEBImpl(final ObjectSet objset, final POID id) {
        super(objset, Ellipsoid.class, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EllipsoidTGEBImpl(final ObjectSet objset, final String objName) {
        super(objset, Ellipsoid.class, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    protected EllipsoidTGEBImpl(final ObjectSetImpl impl, final Class type, final String name) {
        super(impl, type, name);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EllipsoidTGEBImpl(final ObjectSet objset, final Class impl, final POID id, final String objName) {
        super(objset, impl, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EllipsoidTGEBImpl(final ObjectSet objset, final String objName, final Class impl,
        final String typeName, final String typeVersion) {
        super(objset, objName, impl, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    protected void assignToField(final Field fromImpl, final Object newval) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(org.bradetia.util.text.StringDecoder.decodeString("") + fromImpl.getName() + org.bradetia.util.conv.URLnameMapper.decryptString("") + this.getObjId());
        }
        fromImpl.set(this, newval);
    }
    
    @Override
    protected Object readFromField(final Field fromImpl2) throws IllegalAccessException {
        return fromImpl2.get(this);
    }
    
    @Override
    public void setSemiAxis1(final Double semiAxis1) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "semiAxis1", semiAxis1);
            return;
        }
        this.semiAxis1 = semiAxis1;
    }
    
    @Override
    public void setSemiAxis2(final Double semiAxis2) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "semiAxis2", semiAxis2);
            return;
        }
        this.semiAxis2 = semiAxis2;
    }
    
    protected EllipsoidTGEBImpl(final ObjectSetImpl impl, final Class type, final POID id) {
        super(impl, type, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EllipsoidTGEBImpl(final ObjectSet objset, final Class impl, final String objName) {
        super(objset, impl, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EllipsoidTGEBImpl(final ObjectSetImpl objset, final Class impl, final POID id,
        final String objName) {
        super(objset, impl, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EllipsoidTGEBImpl(final ObjectSetImpl objset, final String objName, final Class impl,
        final String typeName, final String typeVersion) {
        super(objset, objName, impl, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    public void setSemiAxis2(final LengthMeasure semiAxis2) {
        if (this.isProxy()) {
            this.setGenericAttribute(LengthMeasure.class, "semiAxis2", semiAxis2);
            return;
        }
        this.semiAxis2 = ((semiAxis2 == null) ? null : semiAxis2.to(LengthMeasure.STANDARD_UNIT));
    }
    
    @Override
    public void setSemiAxis3(final LengthMeasure semiAxis3) {
        if (this.isProxy()) {
            this.setGenericAttribute(LengthMeasure.class, "semiAxis3", semiAxis3);
            return;
        }
        this.semiAxis3 = ((semiAxis3 == null) ? null : semiAxis3.to(LengthMeasure.STANDARD_UNIT));
    }
    
    @Override
    public LengthMeasure getSemiAxis1() {
        return this.getGenericAttribute(LengthMeasure.class, "semiAxis1");
    }
    
    public EllipsoidTGEBImpl(final ObjectSetImpl objset, final String objName) {
        super(objset, Ellipsoid.class, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EllipsoidTGEBImpl(final ObjectSetImpl objset, final POID id) {
        super(objset, Ellipsoid.class, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    @Override
    public LengthMeasure getSemiAxis2() {
        return this.getGenericAttribute(LengthMeasure.class, "semiAxis2");
    }
    
    @Override
    public void setSemiAxis1(final LengthMeasure semiAxis1) {
        if (this.isProxy()) {
            this.setGenericAttribute(LengthMeasure.class, "semiAxis1", semiAxis1);
            return;
        }
        this.semiAxis1 = ((semiAxis1 == null) ? null : semiAxis1.to(LengthMeasure.STANDARD_UNIT));
    }
    
    public EllipsoidTGEBImpl(final ObjectSetImpl objset, final String objName, final String typeName, final String typeVersion) {
        super(objset, objName, Ellipsoid.class, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.conv.URLnameMapper.decryptString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EllipsoidTGEBImpl(final ObjectSetImpl objset, final POID id, final String objName) {
        super(objset, Ellipsoid.class, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    protected EllipsoidTGEBImpl(final ObjectSet objset, final Class impl, final POID id) {
        super(objset, impl, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.text.StringDecoder.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    public void setSemiAxis3(final Double semiAxis3) {
        if (this.isProxy()) {
            this.setGenericAttribute(Double.class, "semiAxis3", semiAxis3);
            return;
        }
        this.semiAxis3 = semiAxis3;
    }
    
    @Override
    public LengthMeasure getSemiAxis3() {
        return this.getGenericAttribute(LengthMeasure.class, "semiAxis3");
    }
    
    // Rethrows any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
