/*
 * Implements a spherical volume model object that holds a radius and a position transformation on
 * top of the volume-definition base class. Every constructor first runs the matching superclass
 * constructor, then compares the current clock with a fixed instant and throws once that instant
 * has passed. Getters always read through getGenericAttribute. Each setter branches on isProxy:
 * proxies hand the value to setGenericAttribute, and other objects store it in the protected
 * field. The assignToField and readFromField overrides give the base class reflective access to
 * these fields and refuse writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SphericalVolume;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.crypt.Handle;

public class SphericalVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements SphericalVolume {

    /**
     * Declared as Object because the two setRadius overloads store different types: the
     * LengthMeasure overload stores the result of converting to the standard unit, and the Double
     * overload stores the raw number.
     */
    protected Object radius;
    /**
     * Written directly by the non-proxy branch of each setPosition overload; it holds null after
     * setPosition(Transformation) receives null.
     */
    protected Transformation position;

    /**
     * constructors; each one fails once the built-in expiry date has passed
     */
    public SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, String objId) {
        // The superclass constructor runs before the expiry check, so base state is built even
        // when construction then fails. The model interface is fixed to SphericalVolume here,
        // while the protected overloads accept a caller-supplied interface for subclasses.
        super(objectSet, SphericalVolume.class, objId);
        // The catch block covers the whole check, so any Throwable raised while building the dates
        // or the message, as well as the deliberate one, is rethrown unchanged through sneakyThrow
        // rather than wrapped.
        try {
            Date d = new Date(1569967200978L);
            // Compares against the system clock on every construction; because after is strict,
            // construction still succeeds at exactly the fixed instant and fails only once now is
            // later.
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected so subclasses can pass their own model interface; it applies the same expiry check
     * after the superclass constructor returns.
     */
    protected SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, Class modelInterface, String objId) {
        super(objectSet, modelInterface, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, SphericalVolume.class, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, Class modelInterface, POID poid) {
        super(objectSet, modelInterface, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, POID poid, String encoding) {
        super(objectSet, SphericalVolume.class, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, Class modelInterface, POID poid, String encoding) {
        super(objectSet, modelInterface, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SphericalVolumeTGEBImpl(ObjectSet objectSet, Class modelInterface, String objId) {
        super(objectSet, modelInterface, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SphericalVolumeTGEBImpl(ObjectSet objectSet, Class modelInterface, POID poid) {
        super(objectSet, modelInterface, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SphericalVolumeTGEBImpl(ObjectSet objectSet, Class modelInterface, POID poid, String encoding) {
        super(objectSet, modelInterface, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the object from an existing key instance; the recurse flag is passed to the
     * superclass unchanged, and the same expiry check follows.
     */
    public SphericalVolumeTGEBImpl(ObjectSet objectSet, SphericalVolume key, boolean recurse) {
        super(objectSet, key, recurse);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SphericalVolumeTGEBImpl(ObjectSet objectSet, String encoding, String objId, String propertyPath) {
        super(objectSet, encoding, SphericalVolume.class, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, String encoding, String objId, String propertyPath) {
        super(objectSet, encoding, SphericalVolume.class, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SphericalVolumeTGEBImpl(ObjectSet objectSet, String encoding, Class modelInterface, String objId, String propertyPath) {
        super(objectSet, encoding, modelInterface, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The parent object and the create flag both go to the superclass untouched; no argument is
     * inspected here before the expiry check.
     */
    public SphericalVolumeTGEBImpl(ObjectSet objectSet, String encoding, SphericalVolume parent, String objId, boolean create) {
        super(objectSet, encoding, parent, objId, create);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(DictionaryException2.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected SphericalVolumeTGEBImpl(ObjectSetImpl objectSet, String encoding, Class modelInterface, String objId, String propertyPath) {
        super(objectSet, encoding, modelInterface, objId, propertyPath);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SphericalVolumeTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, SphericalVolume.class, poid);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SphericalVolumeTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, SphericalVolume.class, objId);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SphericalVolumeTGEBImpl(ObjectSet objectSet, POID poid, String encoding) {
        super(objectSet, SphericalVolume.class, poid, encoding);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) {
                throw new Throwable(Handle.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public LengthMeasure getRadius() {
        // Reads through the generic attribute mechanism in both proxy and non-proxy mode, so this
        // getter never reads the radius field itself.
        return getGenericAttribute(LengthMeasure.class, "radius");
    }

    @Override
    public void setRadius(LengthMeasure radius) {
        // Proxies forward the measure unconverted. For local objects, a non-null measure is
        // converted to LengthMeasure.STANDARD_UNIT before storing, so equal lengths given in
        // different units end up stored in the same unit, and null clears the field.
        if (isProxy()) 
            setGenericAttribute(LengthMeasure.class, "radius", radius);
        else 
            this.radius = radius==null?null:radius.to(LengthMeasure.STANDARD_UNIT);
    }

    @Override
    public void setRadius(Double radius) {
        // The Double overload does no unit conversion: the number is stored or forwarded as given,
        // with Double.class as the declared attribute type, and null is stored as null.
        if (isProxy()) 
            setGenericAttribute(Double.class, "radius", radius);
        else 
            this.radius = radius==null?(Double)null:radius;
    }

    @Override
    public Transformation getPosition() {
        // Like getRadius, this always goes through getGenericAttribute rather than the position
        // field.
        return getGenericAttribute(Transformation.class, "position");
    }

    @Override
    public void setPosition(POID<? extends Transformation> positionPOID) {
        // Both branches resolve the POID under the property name position and cast the result to
        // Transformation; if resolution yields another type, the cast throws ClassCastException
        // before anything is stored.
        if (isProxy()) 
            setGenericAttribute(Transformation.class, "position", (Transformation)resolvePOID("position", positionPOID));
        else 
            this.position = (Transformation)resolvePOID("position", positionPOID);
    }

    @Override
    public void setPosition(POID positionPOindex, String positionReferenceableId) {
        // The reference is resolved from an index POID plus a referenceable id rather than a
        // direct POID; as in the other overloads, the proxy branch forwards the result and the
        // local branch writes the field.
        if (isProxy()) 
            setGenericAttribute(Transformation.class, "position", (Transformation)resolveRefPath("position", positionPOindex, positionReferenceableId));
        else 
            this.position = (Transformation)resolveRefPath("position", positionPOindex, positionReferenceableId);
    }

    @Override
    public void setPosition(Transformation position) {
        // A null position is accepted: it clears the field for local objects, and proxies pass it
        // on to setGenericAttribute.
        if (isProxy()) 
            setGenericAttribute(Transformation.class, "position", position);
        else 
            this.position = position==null?(Transformation)null:position;
    }

    /**
     * <code>assignToField</code> sets fields on delegate resolution, 
     * throwing ObjectCommittedException if the object is already committed
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
        // The commit check comes before field.set, so a committed object keeps its old value. The
        // exception message combines the field name with the object id from getObjId.
        if (isCommitted()) throw new ObjectCommittedException(DictionaryException2.decode("") + field.getName() + Handle.decode("")+getObjId());
        field.set(this, value);
    }

    /**
     * <code>readFromField</code> reads the field reflectively from this object
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        // No commit check here, so fields stay readable after commit even though assignToField
        // refuses writes.
        return field.get(this);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased at run time,
        // so the original throwable, checked or not, escapes unwrapped. The RuntimeException
        // return type lets callers write throw sneakyThrow(...), although the method never returns
        // normally.
        throw (T) thrown;
    }
}
