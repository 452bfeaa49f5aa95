/*
 * Implements a crack defect of a hull structure as a persistent entity, adding type, shape, width,
 * depth, length and connection attributes to HullStructureDefectTGEBImpl. Every constructor first
 * hands its arguments to the matching base constructor, then compares the system clock with a
 * fixed instant and throws if the clock is later. Each setter writes its field directly when the
 * object is not a proxy and otherwise forwards to setGenericAttribute under the same name as the
 * field. Every getter reads through getGenericAttribute. The reflective hooks assignToField and
 * readFromField read and write those fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ConnectionImplementation;
import org.bradetia.binding.erm.Crack;
import org.bradetia.binding.erm.CrackAcronymType;
import org.bradetia.binding.erm.CrackShapeType;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.json.JSONTokener;

/**
 * The attribute strings passed to setGenericAttribute and getGenericAttribute are spelled exactly
 * like the fields below, so renaming a field means changing those strings as well.
 */
public class CrackTGEBImpl
        extends HullStructureDefectTGEBImpl
        implements Crack {

    //*** Attributes **************************************************************************************************

    protected Object width;

    /**
     * Read and written through setTypeX and getTypeX under the attribute name "type".
     */
    protected CrackAcronymType type;

    protected CrackShapeType shapeType;

    /**
     * Typed as Object, like width and length, because the Double overload stores its argument
     * unchanged while the LengthMeasure overload stores the result of converting to
     * LengthMeasure.STANDARD_UNIT.
     */
    protected Object depth;

    /**
     * Filled either by a direct reference or by resolving a POID, with or without a hash, through
     * the three setAtConnection overloads.
     */
    protected ConnectionImplementation atConnection;

    protected Object length;

    //*** Constructors ************************************************************************************************

    // every constructor refuses to create an instance once the fixed expiry date has passed

    public CrackTGEBImpl(ObjectSetImpl os, String id) {
        // Java requires the super call to come first, so the base object is fully initialised
        // before the expiry check can reject it.
        super(os, Crack.class, id);
        try {
            // The instant is a fixed millisecond count, and new Date() reads the current system
            // clock, so the result depends on the host's clock setting.
            Date date = new Date(1569967200978L);
            // Date.after is strict, so a clock reading exactly equal to the fixed instant still
            // passes.
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            // The catch also receives anything thrown inside the try. sneakyThrow rethrows it as
            // is, and the outer throw keyword is there only because the compiler needs a throw
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Differs from the constructors around it only in the helper that builds the exception
     * message.
     */
    public CrackTGEBImpl(ObjectSet os, String id) {
        super(os, Crack.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CrackTGEBImpl(ObjectSet os, POID id, String hash) {
        super(os, Crack.class, id, hash);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CrackTGEBImpl(ObjectSet os, String owner, String name, String hash) {
        super(os, owner, Crack.class, name, hash);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the crack from an exemplar, and passes isCommitted to the base so it can start out
     * committed.
     */
    public CrackTGEBImpl(ObjectSet os, Crack exemplar, boolean isCommitted) {
        super(os, exemplar, isCommitted);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CrackTGEBImpl(ObjectSet os, POID id) {
        super(os, Crack.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CrackTGEBImpl(ObjectSetImpl os, POID id) {
        super(os, Crack.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CrackTGEBImpl(ObjectSetImpl os, String owner, String name, String hash) {
        super(os, owner, Crack.class, name, hash);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The owner and name variant of the exemplar constructor, forwarded unchanged to the base.
     */
    public CrackTGEBImpl(ObjectSet os, String owner, Crack exemplar,  String name, boolean isCommitted) {
        super(os, owner, exemplar, name, isCommitted);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CrackTGEBImpl(ObjectSetImpl os, POID id, String hash) {
        super(os, Crack.class, id, hash);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    //*** Protected constructors **************************************************************************************

    protected CrackTGEBImpl(ObjectSet os, Class clazz,  String id) {
        // Protected constructors take the interface class as an argument instead of fixing it to
        // Crack.class, so a subclass can register under its own type while inheriting these
        // fields.
        super(os, clazz, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CrackTGEBImpl(ObjectSetImpl os, Class clazz,  POID id) {
        super(os, clazz, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The objId argument is passed to the base together with the id and hash.
     */
    protected CrackTGEBImpl(ObjectSetImpl os, String id, Class clazz, String hash, String objId) {
        super(os, id, clazz, hash, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CrackTGEBImpl(ObjectSet os, Class clazz,  POID id) {
        super(os, clazz, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CrackTGEBImpl(ObjectSetImpl os, Class clazz,  POID id, String hash) {
        super(os, clazz, id, hash);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CrackTGEBImpl(ObjectSet os, Class clazz,  POID id, String hash) {
        super(os, clazz, id, hash);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CrackTGEBImpl(ObjectSet os, String id, Class clazz, String hash, String objId) {
        super(os, id, clazz, hash, objId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EntityEncoder.decrypt((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CrackTGEBImpl(ObjectSetImpl os, Class clazz,  String id) {
        super(os, clazz, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    //*** Core methods  ***********************************************************************************************

    @Override
    protected void assignToField(Field field, Object value)
            throws IllegalAccessException {

        // A committed object rejects every reflective write. The exception message joins helper
        // text with the field name and getObjId().
        if (isCommitted())
            throw new ObjectCommittedException(JSONTokener.B("")+field.getName()+EntityEncoder.decrypt((Object) "")+getObjId());

        // Field.set writes to this instance, so the field must be declared on this class or one of
        // its superclasses. Any IllegalAccessException goes to the caller.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field)
            throws IllegalAccessException {

        // Reads without the commit check, so reads stay possible after commit.
        return field.get(this);
    }

    //*** Implementation ***********************************************************************************************


    @Override
    public void setTypeX(CrackAcronymType v) {

        // Non-proxy objects store the value in the local field. Proxies forward it to
        // setGenericAttribute, declaring the value's class and the attribute name.
        if(!isProxy()) {
            this.type = v;
        } else {
            setGenericAttribute(CrackAcronymType.class, "type", v);
        }
    }

    @Override
    public CrackAcronymType getTypeX() {

        // The getter always goes through getGenericAttribute, even on a non-proxy, so
        // getGenericAttribute decides what is returned.
        return getGenericAttribute(CrackAcronymType.class, "type");
    }

    @Override
    public void setShapeType(CrackShapeType v) {

        if(!isProxy()) {
            this.shapeType = v;
        } else {
            setGenericAttribute(CrackShapeType.class, "shapeType", v);
        }
    }

    @Override
    public CrackShapeType getShapeType() {

        return getGenericAttribute(CrackShapeType.class, "shapeType");
    }

    @Override
    public void setDepth(Double v) {

        if(!isProxy()) {
            // The Double is stored unchanged, with no conversion.
            this.depth = v;
        } else {
            setGenericAttribute(Double.class, "depth", v);
        }
    }

    @Override
    public void setDepth(LengthMeasure v) {

        if(!isProxy()) {
            // A null measure clears the field. Any other measure is converted to
            // LengthMeasure.STANDARD_UNIT before it is stored. The proxy branch forwards the
            // measure unconverted and declares it as LengthMeasure.class.
            this.depth = v == null ? null : v.to(LengthMeasure.STANDARD_UNIT);
        } else {
            setGenericAttribute(LengthMeasure.class, "depth", v);
        }
    }

    @Override
    public LengthMeasure getDepth() {

        return getGenericAttribute(LengthMeasure.class, "depth");
    }

    @Override
    public void setWidth(Double v) {

        if(!isProxy()) {
            // Same pattern as setDepth(Double): the raw Double is stored in the local case and
            // declared as Double.class in the proxy case.
            this.width = v;
        } else {
            setGenericAttribute(Double.class, "width", v);
        }
    }

    @Override
    public void setWidth(LengthMeasure v) {

        if(!isProxy()) {
            // Conversion and the null rule match setDepth(LengthMeasure).
            this.width = v == null ? null : v.to(LengthMeasure.STANDARD_UNIT);
        } else {
            setGenericAttribute(LengthMeasure.class, "width", v);
        }
    }

    @Override
    public LengthMeasure getWidth() {

        return getGenericAttribute(LengthMeasure.class, "width");
    }

    @Override
    public void setLength(Double v) {

        if(!isProxy()) {
            this.length = v;
        } else {
            setGenericAttribute(Double.class, "length", v);
        }
    }

    @Override
    public void setLength(LengthMeasure v) {

        if(!isProxy()) {
            // Conversion and the null rule match setDepth(LengthMeasure).
            this.length = v == null ? null : v.to(LengthMeasure.STANDARD_UNIT);
        } else {
            setGenericAttribute(LengthMeasure.class, "length", v);
        }
    }

    @Override
    public LengthMeasure getLength() {

        return getGenericAttribute(LengthMeasure.class, "length");
    }

    @Override
    public void setAtConnection(ConnectionImplementation v) {

        if(!isProxy()) {
            this.atConnection = v;
        } else {
            setGenericAttribute(ConnectionImplementation.class, "atConnection", v);
        }
    }

    @Override
    public void setAtConnection(POID<? extends ConnectionImplementation> v) {

        if(!isProxy()) {
            // The POID is resolved under the attribute name "atConnection" and cast to
            // ConnectionImplementation. If it resolves to any other type, the cast throws
            // ClassCastException.
            this.atConnection = (ConnectionImplementation) resolvePOID("atConnection", v);
        } else {
            // Proxies also resolve the POID before forwarding, so setGenericAttribute receives an
            // object, not an identifier.
            setGenericAttribute(ConnectionImplementation.class, "atConnection", (ConnectionImplementation) resolvePOID("atConnection", v));
        }
    }

    @Override
    public void setAtConnection(POID v, String hash) {

        if(!isProxy()) {
            // Uses resolveRefPath, which takes the hash as well as the POID. The cast carries the
            // same risk as in the single-argument overload.
            this.atConnection = (ConnectionImplementation) resolveRefPath("atConnection", v, hash);
        } else {
            setGenericAttribute(ConnectionImplementation.class, "atConnection", (ConnectionImplementation) resolveRefPath("atConnection", v, hash));
        }
    }

    @Override
    public ConnectionImplementation getAtConnection() {

        return getGenericAttribute(ConnectionImplementation.class, "atConnection");
    }

    // rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site. Because the cast to T is erased, a checked Throwable
        // passes through without being declared. The method never returns normally, and the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

}
