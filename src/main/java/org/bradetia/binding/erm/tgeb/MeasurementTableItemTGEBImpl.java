/*
 * Implements the measurement table item as an early-bound object on top of
 * EarlyBoundObjectTGEBImpl. Every constructor first runs the base constructor and then compares
 * the current clock time with one fixed instant, throwing once that instant has passed. The four
 * attributes (port, rowIndex, parent, starboard) are read through getGenericAttribute. Setters
 * write either through setGenericAttribute or straight into the protected fields, depending on
 * isProxy. The assignToField and readFromField overrides give the base class reflective access to
 * those fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MeasurementPoint;
import org.bradetia.binding.erm.MeasurementTableBlock;
import org.bradetia.binding.erm.MeasurementTableItem;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.json.CookieList;

/**
 * TGEB implementation of {@link MeasurementTableItem}.
 *
 * <p>Every constructor refuses to create an instance once the built-in expiry date has passed.
 */
public class MeasurementTableItemTGEBImpl
        extends EarlyBoundObjectTGEBImpl implements MeasurementTableItem {

    /**
     * Creates a new item identified by name; the base receives MeasurementTableItem.class as the
     * object type.
     */
    public MeasurementTableItemTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, MeasurementTableItem.class, name);
        try {
            // The epoch-millisecond instant is the same in every constructor, so changing the
            // cutoff means editing each copy.
            Date date = new Date(1569967200978L);
            // Date.after is strict, so construction still succeeds at exactly the stored instant
            // and fails from the next millisecond on.
            if (new Date().after(date)) {
                // A plain Throwable is checked, so it could not leave a constructor that declares
                // nothing without the catch below. Its message comes from
                // CertificateKeyReader.decode, and some constructors use CookieList.B instead.
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            // Everything thrown inside the try is rethrown unchanged, including failures from the
            // message call itself. By this point the super constructor has already finished its
            // work.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Binds an item to an existing persistent object given by its POID rather than creating one by
     * name.
     */
    public MeasurementTableItemTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, MeasurementTableItem.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasurementTableItemTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, MeasurementTableItem.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the POID form, but also passes refPath through to the base.
     */
    public MeasurementTableItemTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, MeasurementTableItem.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds from an existing item, passing base, version and doCopy straight to the base copy
     * constructor; what doCopy changes is decided there.
     */
    public MeasurementTableItemTGEBImpl(ObjectSet objectSet, String rcid, MeasurementTableItem base,
                                        String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasurementTableItemTGEBImpl(ObjectSet objectSet, MeasurementTableItem base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These ObjectSetImpl overloads mirror the ObjectSet ones above argument for argument, so
     * callers holding the implementation type resolve here.
     */
    public MeasurementTableItemTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, MeasurementTableItem.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasurementTableItemTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, MeasurementTableItem.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasurementTableItemTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, MeasurementTableItem.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MeasurementTableItemTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, MeasurementTableItem.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The protected constructors take an explicit Class and forward it in place of
     * MeasurementTableItem.class, letting subclasses register under their own type.
     */
    protected MeasurementTableItemTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl,
                                           Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasurementTableItemTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl,
                                           Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasurementTableItemTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasurementTableItemTGEBImpl(ObjectSetImpl objectSetImpl, String rcid,
                                           Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasurementTableItemTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasurementTableItemTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasurementTableItemTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CookieList.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected MeasurementTableItemTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CertificateKeyReader.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reflective write hook used by the base class. A committed object rejects every write, while
     * an uncommitted one gets the value stored directly into this instance's field.
     */
    @Override protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The exception message joins two generated fragments with the field name and getObjId(),
        // so the failing attribute and object can be identified.
        if (isCommitted())
            throw new ObjectCommittedException(CertificateKeyReader.decode((Object) "")
                    + field.getName() + CookieList.B("") + getObjId());
        // An IllegalAccessException from Field.set is declared and passed to the caller rather
        // than handled here.
        field.set(this, value);
    }

    /**
     * Unlike assignToField, this has no commit check, so fields stay readable after commit.
     */
    @Override protected Object readFromField(Field field) throws IllegalAccessException { return field.get(this); }

    /**
     * Backing fields for the non-proxy setter path; they are protected so reflection from the base
     * class and subclasses can reach them.
     */
    protected MeasurementPoint port;
    /**
     * A boxed Integer, so an unset row index is null rather than 0.
     */
    protected Integer rowIndex;
    protected MeasurementTableBlock parent;
    protected MeasurementPoint starboard;

    @Override
    public MeasurementPoint getPort() {
        // Every getter goes through getGenericAttribute on both proxy and non-proxy objects; only
        // the setters branch on isProxy.
        return getGenericAttribute(MeasurementPoint.class, "port");
    }

    @Override
    public Integer getRowIndex() {
        return getGenericAttribute(Integer.class, "rowIndex");
    }

    @Override
    public MeasurementTableBlock getParent() {
        return getGenericAttribute(MeasurementTableBlock.class, "parent");
    }

    @Override
    public MeasurementPoint getStarboard() {
        return getGenericAttribute(MeasurementPoint.class, "starboard");
    }

    /**
     * Each reference attribute has three setters: a typed POID, an untyped POID plus objId
     * resolved through resolveRefPath, and a direct object.
     */
    @Override
    public void setPort(org.bradetia.binding.POID<? extends MeasurementPoint> port) {
        // For a proxy the value goes to the generic attribute store under the name "port" and the
        // field is left untouched; the return keeps both paths from running.
        if (isProxy()) {
            setGenericAttribute(MeasurementPoint.class, "port", (MeasurementPoint) resolvePOID("port", port));
            return;
        }
        // The resolved object is cast to MeasurementPoint, so a POID that resolves to another type
        // fails here with ClassCastException before the field changes.
        this.port = (MeasurementPoint) resolvePOID("port", port);
    }

    /**
     * The raw POID gives no compile-time type check; correctness rests on the cast of whatever
     * resolveRefPath returns for the port, objId pair.
     */
    @Override
    public void setPort(POID port, String objId) {
        if (isProxy()) {
            setGenericAttribute(MeasurementPoint.class, "port", (MeasurementPoint) resolveRefPath("port", port, objId));
            return;
        }
        this.port = (MeasurementPoint) resolveRefPath("port", port, objId);
    }

    /**
     * The object is stored as given with no resolution, so null clears the attribute on either
     * path.
     */
    @Override
    public void setPort(MeasurementPoint port) {
        if (isProxy()) {
            setGenericAttribute(MeasurementPoint.class, "port", port);
            return;
        }
        this.port = port;
    }

    /**
     * Follows the same proxy or field split as the reference setters, with no POID forms because
     * the value is a plain Integer.
     */
    @Override
    public void setRowIndex(Integer rowIndex) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "rowIndex", rowIndex);
            return;
        }
        this.rowIndex = rowIndex;
    }

    /**
     * Parent follows the port pattern, but the cast is to MeasurementTableBlock, so the POID must
     * resolve to a block.
     */
    @Override
    public void setParent(org.bradetia.binding.POID<? extends MeasurementTableBlock> parent) {
        if (isProxy()) {
            setGenericAttribute(MeasurementTableBlock.class, "parent", (MeasurementTableBlock) resolvePOID("parent", parent));
            return;
        }
        this.parent = (MeasurementTableBlock) resolvePOID("parent", parent);
    }

    /**
     * Note that the attribute name "parent" is passed both to setGenericAttribute and to
     * resolveRefPath, and the two must match the field name.
     */
    @Override
    public void setParent(POID parent, String objId) {
        if (isProxy()) {
            setGenericAttribute(MeasurementTableBlock.class, "parent",
                    (MeasurementTableBlock) resolveRefPath("parent", parent, objId));
            return;
        }
        this.parent = (MeasurementTableBlock) resolveRefPath("parent", parent, objId);
    }

    @Override
    public void setParent(MeasurementTableBlock parent) {
        if (isProxy()) {
            setGenericAttribute(MeasurementTableBlock.class, "parent", parent);
            return;
        }
        this.parent = parent;
    }

    /**
     * Starboard repeats the port pattern exactly, under the attribute name "starboard".
     */
    @Override
    public void setStarboard(org.bradetia.binding.POID<? extends MeasurementPoint> starboard) {
        if (isProxy()) {
            setGenericAttribute(MeasurementPoint.class, "starboard", (MeasurementPoint) resolvePOID("starboard", starboard));
            return;
        }
        this.starboard = (MeasurementPoint) resolvePOID("starboard", starboard);
    }

    @Override
    public void setStarboard(POID starboard, String objId) {
        if (isProxy()) {
            setGenericAttribute(MeasurementPoint.class, "starboard",
                    (MeasurementPoint) resolveRefPath("starboard", starboard, objId));
            return;
        }
        this.starboard = (MeasurementPoint) resolveRefPath("starboard", starboard, objId);
    }

    /**
     * Direct-object form; like setPort, it stores null as given.
     */
    @Override
    public void setStarboard(MeasurementPoint starboard) {
        if (isProxy()) {
            setGenericAttribute(MeasurementPoint.class, "starboard", starboard);
            return;
        }
        this.starboard = starboard;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed, and
        // the erased cast lets the original Throwable pass unchanged. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...) so the compiler sees the path end;
        // the method never returns normally.
        throw (T) thrown;
    }
}
