/*
 * Early-bound implementation of a mass and centre-of-gravity record that holds a centre point, a
 * mass and a 3D moment. Each constructor passes its arguments to the EarlyBoundObjectTGEBImpl
 * superclass, then compares the current time with one fixed instant and throws if that instant has
 * passed. When the object is a proxy, setters go through the superclass's generic attribute calls;
 * otherwise they write the local fields directly, while getters always use the generic attribute
 * path. The reflective hooks readFromField and assignToField give the superclass access to the
 * fields, and writes through them are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MassAndCentreOfGravity;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Moment3d;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.Assertions;
import org.bradetia.util.thread.EventVariable;

public class MassAndCentreOfGravityTGEBImpl extends EarlyBoundObjectTGEBImpl implements MassAndCentreOfGravity {
    /**
     * Written directly by setCog only when the object is not a proxy.
     */
    protected Point										 cog;
    
    /**
     * Declared as Object because setMass stores either a MassMeasure or a plain Double here.
     */
    protected Object                                mass;
    
    /**
     * Like cog, this is assigned directly only on the non-proxy path of setMoment.
     */
    protected Moment3d									moment;

    /**
     * Builds the object inside the given set under the collection key, with no id. The time check
     * runs only after super returns, so the superclass part is already built when it throws. The
     * same block is repeated in every constructor below, so a change to it must be made in each
     * one.
     */
    public MassAndCentreOfGravityTGEBImpl (ObjectSet _es, String collectionKey) {
        super(_es, MassAndCentreOfGravity.class, collectionKey);
        try {
            // The literal is milliseconds since the epoch, so the check compares absolute instants
            // and does not depend on the time zone.
            Date expiry = new Date(1569967200978L);
            // after is strict, so construction still succeeds at exactly the stored instant.
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            // The catch also traps the Throwable raised just above. rethrow passes it on unchanged
            // instead of wrapping it, and the throw keyword lets the compiler treat the
            // constructor as ending here.
            throw rethrow(e);
        }
    }
    
    /**
     * Variant that binds to an existing object id in the given collection.
     */
    public MassAndCentreOfGravityTGEBImpl (ObjectSetImpl _esi, POID cogId, String collectionKey) {
        super(_esi, MassAndCentreOfGravity.class, cogId, collectionKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    public MassAndCentreOfGravityTGEBImpl (ObjectSetImpl _esi, String collectionKey) {
        super(_esi, MassAndCentreOfGravity.class, collectionKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    public MassAndCentreOfGravityTGEBImpl (ObjectSet _es, POID cogId, String collectionKey) {
        super(_es, MassAndCentreOfGravity.class, cogId, collectionKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * The protected constructors take a Class so that subclasses can register under their own type
     * instead of MassAndCentreOfGravity.
     */
    protected MassAndCentreOfGravityTGEBImpl (ObjectSet _es, Class c, String collectionKey) {
        super(_es, c, collectionKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    protected MassAndCentreOfGravityTGEBImpl (ObjectSetImpl _esi, Class c, POID id, String cogId) {
        super(_esi, c, id, cogId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    protected MassAndCentreOfGravityTGEBImpl (ObjectSetImpl e_c, String key, Class c, String collectionKey, String mediaKey) {
        super(e_c, key, c, collectionKey, mediaKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }    
    
    protected MassAndCentreOfGravityTGEBImpl (ObjectSetImpl e_c, Class c, String collectionKey) {
        super(e_c, c, collectionKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Builds from an existing MassAndCentreOfGravity and hands the overwrite flag to the
     * superclass unchanged.
     */
    public MassAndCentreOfGravityTGEBImpl (ObjectSet e_c, MassAndCentreOfGravity _mocg, boolean overwrite) {
        super(e_c, _mocg, overwrite);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    public MassAndCentreOfGravityTGEBImpl (ObjectSet e_c, String key, MassAndCentreOfGravity _mocg, String collectionKey, boolean overwrite) {
        super(e_c, key, _mocg, collectionKey, overwrite);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    public MassAndCentreOfGravityTGEBImpl (ObjectSetImpl e_c, POID id) {
        super(e_c, MassAndCentreOfGravity.class, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MassAndCentreOfGravityTGEBImpl (ObjectSet e_c, POID id) {
        super(e_c, MassAndCentreOfGravity.class, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * key and mediaKey are passed through as given, and this class never reads them itself.
     */
    public MassAndCentreOfGravityTGEBImpl (ObjectSetImpl e_c, String key, String collectionKey, String mediaKey) {
        super(e_c, key, MassAndCentreOfGravity.class, collectionKey, mediaKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MassAndCentreOfGravityTGEBImpl (ObjectSet e_c, String key, String collectionKey, String mediaKey) {
        super(e_c, key, MassAndCentreOfGravity.class, collectionKey, mediaKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Assertions.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MassAndCentreOfGravityTGEBImpl (ObjectSet e_c, String key, Class c, String collectionKey, String mediaKey) {
        super(e_c, key, c, collectionKey, mediaKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MassAndCentreOfGravityTGEBImpl (ObjectSetImpl e_c, Class c, POID id) {
        super(e_c, c, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MassAndCentreOfGravityTGEBImpl (ObjectSet e_c, Class c, POID id, String collectionKey) {
        super(e_c, c, id, collectionKey);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MassAndCentreOfGravityTGEBImpl (ObjectSet e_c, Class c, POID id) {
        super(e_c, c, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Field.get is called from this class, which declares cog, mass and moment, so Java's
     * reflective access check on these protected fields passes without setAccessible.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    @Override
    public Point getCog() {
        // Reads through the superclass whether or not the object is a proxy. The attribute name
        // matches the one setCog writes under on the proxy path.
        return getGenericAttribute(Point.class, "cog");
    }
    
    /**
     * Only the value setters are supported, and both id-based overloads of setCog always throw.
     */
    @Override
    public void setCog(POID<? extends Point> objectId) {
        throw new UnsupportedOperationException(Assertions.decodeString(""));
    }

    @Override
    public void setCog(POID objectId, String collectionKey) {
        throw new UnsupportedOperationException(Assertions.decodeString(""));
    }
    
    @Override
    public void setCog(Point value) {
        // A proxy keeps no local copy, so the write is routed to the superclass. Otherwise the
        // field is set directly, without the committed check that assignToField applies.
        if (isProxy()) {
            setGenericAttribute(Point.class, "cog", value);
        } else {
            cog = value;
        }
    }
    
    @Override
    public MassMeasure getMass() {
        return getGenericAttribute(MassMeasure.class, "mass");
    }
    
    @Override
    public void setMass(MassMeasure value) {
        if (isProxy()) {
            setGenericAttribute(MassMeasure.class, "mass", value);
        } else {
            mass = value;
        }
    }

    /**
     * Accepts a raw number. On the proxy path it is stored with the Double type, so the attribute
     * type depends on which setMass overload was called last.
     */
    @Override
    public void setMass(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "mass", value);
        } else {
            mass = value;
        }
    }
    
    @Override
    public Moment3d getMoment() {
        // Like getCog, this always asks the superclass, so a value set directly on a non-proxy is
        // seen only through whatever the superclass reads for "moment".
        return getGenericAttribute(Moment3d.class, "moment");
    }
    
    @Override
    public void setMoment(Moment3d value) {
        if (isProxy()) {
            setGenericAttribute(Moment3d.class, "moment", value);
        } else {
            moment = value;
        }
    }
    
    @Override
    public void setMoment(POID<? extends Moment3d> value) {
        // As with setCog, setting the moment by id is refused, and only a Moment3d value can be
        // assigned.
        throw new UnsupportedOperationException(Assertions.decodeString(""));
    }

    @Override
    public void setMoment(POID value, String collectionKey) {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    /**
     * Reflective write hook for the superclass. When the object is committed, the
     * ObjectCommittedException message joins text from two decodeString calls with the field name
     * and the object id.
     */
    @Override
    protected void assignToField(Field f, Object val) throws IllegalAccessException {
        if(!this.isCommitted())
            f.set(this, val);
        else
            throw new ObjectCommittedException(Assertions.decodeString("")+f.getName()+EventVariable.decodeString("")+getObjId());
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased, so the throwable leaves as it
        // is even when it is a checked type. The RuntimeException return type exists only so
        // callers can write throw rethrow(e), and the method never actually returns.
        throw (T) thrown;
    }
}
