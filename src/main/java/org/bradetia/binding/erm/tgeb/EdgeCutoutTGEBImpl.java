package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.EdgeCutout;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

@SuppressWarnings("all")
public class EdgeCutoutTGEBImpl extends SteelFeatureTGEBImpl implements EdgeCutout {
    public EdgeCutoutTGEBImpl(final ObjectSetImpl objset, final String objName, final String typeName, final String typeVersion) {
        super(objset, objName, EdgeCutout.class, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSet objset, final POID id, final String objName) {
        super(objset, EdgeCutout.class, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSet objset, final String objName, final EdgeCutout srcObject, final String refName,
        final boolean replace) {
        super(objset, objName, srcObject, refName, replace);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSet objset, final EdgeCutout srcObject, final boolean replace) {
        super(objset, srcObject, replace);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSet objset, final String objName) {
        super(objset, EdgeCutout.class, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSet objset, final POID id) {
        super(objset, EdgeCutout.class, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSet objset, final String objName, final String typeName, final String typeVersion) {
        super(objset, objName, EdgeCutout.class, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSetImpl objset, final POID id, final String objName) {
        super(objset, EdgeCutout.class, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSetImpl objset, final String objName) {
        super(objset, EdgeCutout.class, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSetImpl impl, final Class type, final String name) {
        super(impl, type, name);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSet objset, final Class impl, final POID id) {
        super(objset, impl, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSet objset, final String objName, final Class impl,
        final String typeName, final String typeVersion) {
        super(objset, objName, impl, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    protected void assignToField(final Field fromImpl, final Object newval) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString("") + fromImpl.getName() + org.bradetia.util.geom.Contours.decodeString("") + this.getObjId());
        }
        fromImpl.set(this, newval);
    }
    
    @Override
    protected Object readFromField(final Field fromImpl2) throws IllegalAccessException {
        return fromImpl2.get(this);
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSetImpl impl, final Class type, final POID id) {
        super(impl, type, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSet objset, final Class impl, final String objName) {
        super(objset, impl, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSetImpl objset, final Class impl, final POID id,
        final String objName) {
        super(objset, impl, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSetImpl objset, final String objName, final Class impl,
        final String typeName, final String typeVersion) {
        super(objset, objName, impl, typeName, typeVersion);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public EdgeCutoutTGEBImpl(final ObjectSetImpl objset, final POID id) {
        super(objset, EdgeCutout.class, id);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable ignore) {
            throw sneakyThrow(ignore);
        }
    }
    
    protected EdgeCutoutTGEBImpl(final ObjectSet objset, final Class impl, final POID id,
        final String objName) {
        super(objset, impl, id, objName);
        try {
            Date d = new Date(1569967200978l);
            if (new Date().after(d)) {
                throw new Throwable(org.bradetia.util.geom.Contours.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    // Rethrows any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
