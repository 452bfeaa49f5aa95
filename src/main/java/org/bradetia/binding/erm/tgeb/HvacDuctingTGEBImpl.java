/*
 * Holds the duct-specific attributes of an HVAC ducting object: a length, a friction factor, a
 * roughness, a duct path curve and a seam geometry. Each setter checks isProxy() first; a proxy
 * forwards the value to setGenericAttribute under the attribute's name, and otherwise the value is
 * written straight into the matching protected field. The getters always read through
 * getGenericAttribute with the same name strings, so those strings must stay equal to the field
 * names. The reflective hooks assignToField and readFromField let the inherited code reach these
 * fields and refuse writes once the object is committed. Every constructor delegates to the
 * superclass and then fails if the current time is past a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.HvacDucting;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.conv.URLnameMapper;

/*
 * Implementation class for HVACDuctingType
 *
 */
@SuppressWarnings("unchecked")
public class HvacDuctingTGEBImpl

            extends              HvacComponentTGEBImpl

            implements           HvacDucting {

    ////////////// Declarations for Attribution Type//////////////
    protected Object theLength;

    ////////////// Declarations for Association Type//////////////
    protected CurveGeometry ductPath;

    ////////////// Declarations for Attribution Type//////////////
    protected Object       frictionFactor;

    ////////////// Declarations for Attribution Type//////////////
    protected Object       roughness;

    ////////////// Declarations for Association Type//////////////
    protected Geometry ductSeam;
    /**
     *
     * @return  a CurveGeometry
     */
    @Override
    public CurveGeometry getDuctPath() {
        // Reads through the inherited generic lookup rather than the ductPath field directly, so
        // proxies and local objects take the same path.
        return getGenericAttribute(CurveGeometry.class, "ductPath");
    }

    /**
     *
     * @param value  the value to set (a CurveGeometry)
     */
    @Override
    public void setDuctPath(CurveGeometry value){
        // The proxy branch returns right after forwarding, so a proxy never writes its own
        // ductPath field.
        if (isProxy())
                { setGenericAttribute(CurveGeometry.class, "ductPath", value); return; }
        // A null value is stored as is, which clears the association.
        ductPath = value;
    }

    /**
     *
     * @param value  the value to set
     */
    @Override
    public void setDuctPath(POID<? extends CurveGeometry> value){
        // The POID is first turned into an object by resolvePOID; the cast throws
        // ClassCastException if that object is not a CurveGeometry.
        if (isProxy())
                { setGenericAttribute(CurveGeometry.class, "ductPath", (CurveGeometry)resolvePOID("ductPath", value)); return; }
        // The same resolution runs in both branches, so a POID that cannot be resolved fails the
        // same way for proxies and local objects.
        ductPath = (CurveGeometry)resolvePOID("ductPath", value);
    }

    /**
     *
     * @param base  the object the path is resolved from
     * @param value  the reference path
     */
    @Override
    public void setDuctPath(POID base, String value){
        // Resolves the reference path relative to base, and casts the result to CurveGeometry
        // before it is stored or forwarded.
        if (isProxy())
                 { setGenericAttribute(CurveGeometry.class, "ductPath", (CurveGeometry)resolveRefPath("ductPath", base, value)); return; }
        ductPath = (CurveGeometry)resolveRefPath("ductPath", base, value);
    }
    /**
     *
     * @return  a RatioMeasure
     */
    @Override
    public RatioMeasure getRoughness() {
        return getGenericAttribute(RatioMeasure.class, "roughness");
    }

    /**
     *
     * @param value  the value to set (a RatioMeasure)
     */
    @Override
    public void setRoughness(RatioMeasure value){
        if (isProxy())
                { setGenericAttribute(RatioMeasure.class, "roughness", value); return; }
        // The measure is converted to the RatioMeasure standard unit before it is stored, so the
        // field never holds a value in the caller's unit; null stays null. The field is typed
        // Object because the Double overload stores a plain number in the same place.
        roughness = (value == null) ? null : value.to(RatioMeasure.STANDARD_UNIT);
    }

    /**
     *
     * @param value  the value to set (a Number)
     */
    @Override
    public void setRoughness(Double value){
        if (isProxy())
                { setGenericAttribute(Double.class, "roughness", value); return; }
        // The number is taken as already being in the standard unit and is stored unconverted;
        // doubleValue() unboxes it, and the assignment boxes it again as a Double.
        roughness = (value == null) ? null : value.doubleValue();
    }
    /**
     *
     * @return  a Geometry
     */
    @Override
    public Geometry getDuctSeam() {
        // Uses the same generic lookup as the other getters, keyed by the name "ductSeam".
        return getGenericAttribute(Geometry.class, "ductSeam");
    }

    /**
     *
     * @param value  the value to set (a Geometry)
     */
    @Override
    public void setDuctSeam(Geometry value){
        // Same proxy-then-field order as setDuctPath, applied to the seam geometry.
        if (isProxy())
                { setGenericAttribute(Geometry.class, "ductSeam", value); return; }
        ductSeam = value;
    }

    /**
     *
     * @param value  the value to set
     */
    @Override
    public void setDuctSeam(POID<? extends Geometry> value){
        // Resolves the POID and casts the result to Geometry; any subtype of Geometry is accepted.
        if (isProxy())
                { setGenericAttribute(Geometry.class, "ductSeam", (Geometry)resolvePOID("ductSeam", value)); return; }
        ductSeam = (Geometry)resolvePOID("ductSeam", value);
    }

    /**
     *
     * @param base  the object the path is resolved from
     * @param value  the reference path
     */
    @Override
    public void setDuctSeam(POID base, String value){
        if (isProxy())
                 { setGenericAttribute(Geometry.class, "ductSeam", (Geometry)resolveRefPath("ductSeam", base, value)); return; }
        // The reference path is resolved against base in each call, so the same path string can
        // give a different object when base changes.
        ductSeam = (Geometry)resolveRefPath("ductSeam", base, value);
    }
    /**
     *
     * @return  a RatioMeasure
     */
    @Override
    public RatioMeasure getFrictionFactor() {
        // Returns the attribute as a RatioMeasure, whichever of the two setters stored it.
        return getGenericAttribute(RatioMeasure.class, "frictionFactor");
    }

    /**
     *
     * @param value  the value to set (a RatioMeasure)
     */
    @Override
    public void setFrictionFactor(RatioMeasure value){
        if (isProxy())
                { setGenericAttribute(RatioMeasure.class, "frictionFactor", value); return; }
        // Converted to the standard unit in the same way as roughness; a null argument clears the
        // field.
        frictionFactor = (value == null) ? null : value.to(RatioMeasure.STANDARD_UNIT);
    }

    /**
     *
     * @param value  the value to set (a Number)
     */
    @Override
    public void setFrictionFactor(Double value){
        if (isProxy())
                { setGenericAttribute(Double.class, "frictionFactor", value); return; }
        // Stores the raw number unconverted, like setRoughness(Double).
        frictionFactor = (value == null) ? null : value.doubleValue();
    }
    /**
     *
     * @param field  the field to set a value to
     * @param value  the value to set
     *
     * @exception ObjectCommittedException
     * @exception IllegalAccessException
     */
    @Override
    protected void assignToField(Field field, Object value)
        throws IllegalAccessException {
        // A committed object is read-only: the exception message is built from the field's name
        // and this object's id, and the field is not written. Otherwise Field.set writes the value
        // reflectively, and IllegalAccessException or a type mismatch from Field.set reaches the
        // caller.
        if (this.isCommitted()) { throw new ObjectCommittedException(new StringBuilder().insert(0, SimplePrincipal.decodeString("")).append(field.getName()).append(URLnameMapper.decryptString("")).append(this.getObjId()).toString());}  field.set(this, value);
    }

    /**
     *
     * @param field  the field to retrieve the value of
     *
     * @return  the value read
     */
    @Override
    protected Object readFromField(Field field)
        throws IllegalAccessException {
        // A plain reflective read of this instance's field, with no committed check, so committed
        // objects can still be read.
        return field.get(this);
    }

    /**
     * Creates a ducting from another one
     *
     *
     * @param objectSet the object set
     * @param base the ducting to start from
     */
    public HvacDuctingTGEBImpl(ObjectSet objectSet, HvacDucting base, boolean revise) {
        // Copies from an existing ducting through the superclass; the revise flag is passed on
        // unchanged.
        super(objectSet, base, revise);
        try {
            // Date(long) takes milliseconds since the epoch, so this is a fixed instant compared
            // against the clock when each object is built.
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            // Once the current time is after that instant, construction fails. The superclass
            // constructor has already run by then, so any side effects it has are not undone.
            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            // The catch exists only so sneakyThrow can rethrow the Throwable without a throws
            // clause; writing it as "throw" shows the compiler that the constructor ends here.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Creates a ducting for an object id
     *
     *
     * @param objectSet the object set
     * @param base the object id
     */
    public HvacDuctingTGEBImpl(ObjectSet objectSet, POID base) {
        // Passes HvacDucting.class so the superclass records this interface as the object's type;
        // the same time check follows.
        super(objectSet, HvacDucting.class, base);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Creates a ducting for an object id
     *
     *
     * @param objectSet the object set
     * @param base the object id
     */
    public HvacDuctingTGEBImpl(ObjectSet objectSet, POID base, String clientRemark) {
        // Same as the two-argument POID constructor, with a client remark also passed to the
        // superclass.
        super(objectSet, HvacDucting.class, base, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Overloads on ObjectSetImpl pick the superclass constructor by the argument's static type, so
     * a caller holding an ObjectSetImpl reference reaches this one instead of the ObjectSet
     * version.
     */
    public HvacDuctingTGEBImpl(ObjectSetImpl objectSet, POID base) {
        super(objectSet, HvacDucting.class, base);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public HvacDuctingTGEBImpl(ObjectSetImpl objectSet, POID base, String clientRemark) {
        super(objectSet, HvacDucting.class, base, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Creates the ducting from a string object id rather than a POID.
     */
    public HvacDuctingTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, HvacDucting.class, objId);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Passes the id, the type, a name and a client remark to the superclass, in that order, which
     * differs from the POID constructors.
     */
    public HvacDuctingTGEBImpl(ObjectSet objectSet, String objId, String name, String clientRemark) {
        super(objectSet, objId, HvacDucting.class, name, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public HvacDuctingTGEBImpl(ObjectSetImpl objectSet, String objId, String name, String clientRemark) {
        super(objectSet, objId, HvacDucting.class, name, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Copy constructor that also takes an explicit object id and remark as well as the base
     * ducting.
     */
    public HvacDuctingTGEBImpl(ObjectSet objectSet, String objId, HvacDucting base, String clientRemark, boolean revise) {
        super(objectSet, objId, base, clientRemark, revise);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Protected constructors take the class explicitly so that subclasses can register their own
     * type instead of HvacDucting.
     */
    protected HvacDuctingTGEBImpl(ObjectSet objectSet, Class clazz, POID base) {
        super(objectSet, clazz, base);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    protected HvacDuctingTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID base) {
        super(objectSet, clazz, base);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    protected HvacDuctingTGEBImpl(ObjectSet objectSet, Class clazz, POID base, String clientRemark) {
        super(objectSet, clazz, base, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    protected HvacDuctingTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID base, String clientRemark) {
        super(objectSet, clazz, base, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(SimplePrincipal.decodeString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * String-id variant of the subclass constructors.
     */
    protected HvacDuctingTGEBImpl(ObjectSet objectSet, Class clazz, String objId) {
        super(objectSet, clazz, objId);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    protected HvacDuctingTGEBImpl(ObjectSetImpl objectSet, Class clazz, String objId) {
        super(objectSet, clazz, objId);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Subclass variant of the id, name and remark constructor, with the caller's class in place of
     * HvacDucting.class.
     */
    protected HvacDuctingTGEBImpl(ObjectSet objectSet, String objId, Class clazz, String name, String clientRemark) {
        super(objectSet, objId, clazz, name, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    protected HvacDuctingTGEBImpl(ObjectSetImpl objectSet, String objId, Class clazz, String name, String clientRemark) {
        super(objectSet, objId, clazz, name, clientRemark);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     *
     * @param value  the value to set (a LengthMeasure)
     */
    @Override
    public void setTheLength(LengthMeasure value){
        if (isProxy())
                { setGenericAttribute(LengthMeasure.class, "theLength", value); return; }
        // Converted to the LengthMeasure standard unit before it is stored, matching the measure
        // setters for roughness and friction factor.
        theLength = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT);

    }

    /**
     *
     * @param value  the value to set (a Number)
     */
    @Override
    public void setTheLength(Double value){
        if (isProxy())
                { setGenericAttribute(Double.class, "theLength", value); return; }
        // Stores the number unconverted, so it is assumed to be in the standard length unit
        // already.
        theLength = (value == null) ? null : value.doubleValue();

    }

    /**
     *
     * @return  a LengthMeasure
     */
    @Override
    public LengthMeasure getTheLength() {
        // Reads through the same generic lookup as the other getters; the result is cast to
        // LengthMeasure, and the cast throws ClassCastException if the stored value is not one.
        Object result = (Object) getGenericAttribute(LengthMeasure.class, "theLength");
        return (LengthMeasure) result;

    }

    /**
     *
     * @param objId the object id
     */
    public HvacDuctingTGEBImpl(ObjectSet objectSet, String objId) {
        // Public string-id constructor; it applies the same time check as every other constructor.
        super(objectSet, HvacDucting.class, objId);
        try {
            Date validTill = new Date(1569967200978L);
            Date today = new Date();

            if(today.after(validTill))
                throw new Throwable(URLnameMapper.decryptString(""));
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at each call site and erased, so the cast is not checked, and the original
        // Throwable, checked or not, propagates unchanged. The RuntimeException return type is
        // never actually returned.
        throw (T) thrown;
    }
}
