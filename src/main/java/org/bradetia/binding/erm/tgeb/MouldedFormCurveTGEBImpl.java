/*
 * Holds a moulded-form curve with a curve type and a location given as a SpacingPosition,
 * extending the curve geometry base object. Each constructor delegates to a base constructor and
 * then throws a Throwable through rethrow once the current clock passes a fixed instant. The
 * location can be set directly, from a POID with a template through resolveRefPath, or from a
 * typed POID through resolvePOID. In each setter a non-proxy object stores into its field and a
 * proxy hands the same value to setGenericAttribute. The getters read through getGenericAttribute,
 * and the overridden field hooks set and read a given Field on this instance, refusing writes
 * after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MouldedFormCurve;
import org.bradetia.binding.erm.MouldedFormCurveType;
import org.bradetia.binding.erm.SpacingPosition;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.strings.StringDecoder;

/**
 * MouldedFormCurve TGEB Implementation Class
 */
public class MouldedFormCurveTGEBImpl extends CurveGeometryTGEBImpl implements MouldedFormCurve {

    /**
     * Type
     */
    protected MouldedFormCurveType type;

    /**
     * Location
     */
    protected SpacingPosition location;

    /**
     * Public form keyed by a string, with MouldedFormCurve fixed as the interface passed to the
     * base.
     */
    public MouldedFormCurveTGEBImpl(ObjectSet objectSet, String pkey) {
        super(objectSet, MouldedFormCurve.class, pkey);
        try {
            // The instant is rebuilt from the same epoch-millisecond literal on every call; new
            // Date().after(date) turns true one millisecond past it and stays true after that.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The throw inside the try is caught at once by the catch below and forwarded
                // unchanged by rethrow.
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            // The super call lies outside the try, so only the clock check's Throwable passes
            // through here; rethrow does not wrap it, and the throw keyword marks the end of the
            // constructor body.
            throw rethrow(throwable);
        }
    }

    /**
     * Protected form that lets a subclass supply its own interface class in place of
     * MouldedFormCurve.
     */
    protected MouldedFormCurveTGEBImpl(ObjectSet objectSet, Class interf, String pkey) {
        super(objectSet, interf, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Passes the root key, then MouldedFormCurve.class, then the template and key, in the order
     * the base constructor expects.
     */
    public MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, String rootPKey, String template, String pkey) {
        super(objectSet, rootPKey, MouldedFormCurve.class, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, POID poid, String pkey) {
        super(objectSet, MouldedFormCurve.class, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Identifies the object by its root key alone; the base constructor receives
     * MouldedFormCurve.class as the interface.
     */
    public MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, String rootPKey) {
        super(objectSet, MouldedFormCurve.class, rootPKey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Copies from an existing MouldedFormCurve; the buildFullTree flag goes to the base without
     * being read here.
     */
    public MouldedFormCurveTGEBImpl(ObjectSet objectSet, MouldedFormCurve originalDataValue, boolean buildFullTree) {
        super(objectSet, originalDataValue, buildFullTree);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * ObjectSetImpl counterpart of the protected ObjectSet form above; overload choice depends on
     * the static type of the set argument.
     */
    protected MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, Class interf, String pkey) {
        super(objectSet, interf, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, Class interf, POID poid, String pkey) {
        super(objectSet, interf, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MouldedFormCurveTGEBImpl(ObjectSet objectSet, String rootPKey, Class interf, String template, String pkey) {
        super(objectSet, rootPKey, interf, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Copies from an existing curve under a root key and link template, which are interpreted by
     * the base constructor.
     */
    public MouldedFormCurveTGEBImpl(ObjectSet objectSet, String rootPKey, MouldedFormCurve originalDataValue, String linkTemplate, boolean buildFullTree) {
        super(objectSet, rootPKey, originalDataValue, linkTemplate, buildFullTree);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, MouldedFormCurve.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Protected form with a POID and no key, for subclasses binding another interface.
     */
    protected MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, Class interf, POID poid) {
        super(objectSet, interf, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MouldedFormCurveTGEBImpl(ObjectSetImpl objectSet, String rootPKey, Class interf, String template, String pkey) {
        super(objectSet, rootPKey, interf, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * ObjectSet counterpart of the public ObjectSetImpl and POID form.
     */
    public MouldedFormCurveTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, MouldedFormCurve.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MouldedFormCurveTGEBImpl(ObjectSet objectSet, Class interf, POID poid, String pkey) {
        super(objectSet, interf, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected MouldedFormCurveTGEBImpl(ObjectSet objectSet, Class interf, POID poid) {
        super(objectSet, interf, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MouldedFormCurveTGEBImpl(ObjectSet objectSet, POID poid, String pkey) {
        super(objectSet, MouldedFormCurve.class, poid, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public MouldedFormCurveTGEBImpl(ObjectSet objectSet, String rootPKey, String template, String pkey) {
        super(objectSet, rootPKey, MouldedFormCurve.class, template, pkey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stores the given SpacingPosition as is; the POID overloads below resolve a reference first
     * and then store the result the same way.
     */
    @Override
    public void setLocation(SpacingPosition value) {
        if (!isProxy()){
            location = value;
        }
        else {
            setGenericAttribute(SpacingPosition.class, "location", value);
        }
    }

    @Override
    public void setLocation(POID location, String template) {
        if (!isProxy()){
            // The result of resolveRefPath is cast to SpacingPosition, so a resolved object of any
            // other type throws ClassCastException before anything is stored.
            this.location = (SpacingPosition)resolveRefPath("location", location, template);
        }
        else {
            // In proxy mode the path is still resolved here, and the resolved object, not the POID
            // or template, is what setGenericAttribute receives.
            setGenericAttribute(SpacingPosition.class, "location", ((SpacingPosition)resolveRefPath("location", location, template)));
        }
    }

    /**
     * This overload and the one above differ by the template argument; a typed POID alone goes
     * through resolvePOID instead of resolveRefPath.
     */
    @Override
    public void setLocation(POID<? extends SpacingPosition> location) {
        if (!isProxy()){
            // The cast still applies despite the POID's type bound, because the method's declared
            // result is cast to SpacingPosition explicitly.
            this.location = ((SpacingPosition)resolvePOID("location", location));
        }
        else {
            setGenericAttribute(SpacingPosition.class, "location", ((SpacingPosition)resolvePOID("location", location)));
        }
    }

    @Override
    public SpacingPosition getLocation() {
        // Reads through getGenericAttribute in both modes, even though the non-proxy setters write
        // the field directly.
        return getGenericAttribute(SpacingPosition.class, "location");
    }

    /**
     * The accessors use the TypeX spelling, but the field and the attribute name passed in proxy
     * mode are both "type".
     */
    @Override
    public void setTypeX(MouldedFormCurveType value) {
        if (!isProxy()){
            type = value;
        }
        else {
            setGenericAttribute(MouldedFormCurveType.class, "type", value);
        }
    }

    @Override
    public MouldedFormCurveType getTypeX() {
        return getGenericAttribute(MouldedFormCurveType.class, "type");
    }

    /**
     * Sets the given field of this object, unless the object is already committed.
     *
     * @throws IllegalAccessException
     */
    @Override
    protected void assignToField(Field field,
                                 Object object) throws IllegalAccessException {
        // Checked before Field.set, so once committed the object rejects any reflective write; the
        // message joins decoded pieces with the field name and getObjId().
        if (isCommitted()){
            throw new ObjectCommittedException(StringDecoder.decode("") + field.getName() + JEBException.decode("") + getObjId());
        }
        // Field.set throws IllegalArgumentException for a value the field's type cannot hold, and
        // the declared IllegalAccessException if the field is not accessible.
        field.set(this, object);
    }

    /**
     * Reads the value of the given field of this object.
     *
     * @throws IllegalAccessException
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are allowed at any time, committed or not; a primitive field comes back boxed.
        return field.get(this);
    }

    /**
     * Rethrows the given throwable unchanged, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the caught Throwable is rethrown unchanged
        // whatever its kind, and the method never returns.
        throw (T) thrown;
    }
}
