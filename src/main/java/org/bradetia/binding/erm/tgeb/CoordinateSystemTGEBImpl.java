/*
 * Maps a persisted coordinate-system object onto seven reference attributes: a parent system, an
 * origin point, two axis vectors and three spacing-position references. Every getter reads through
 * the inherited getGenericAttribute, keyed by a class token and an attribute name. Every setter
 * branches on isProxy: a proxy hands the value to setGenericAttribute, and any other instance
 * writes the matching protected field. Each attribute can be set from an object, from a typed POID
 * resolved by resolvePOID, or from a POID plus archive id resolved by resolveRefPath. Each
 * constructor delegates to the base class and then runs the same date check, which can abort
 * construction.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.SpacingPosition;
import org.bradetia.binding.erm.Vector;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

/**
 * Binds the CoordinateSystem interface to the early-bound base object, which supplies identity,
 * proxy state, commit state and generic attribute access.
 */
public class CoordinateSystemTGEBImpl extends EarlyBoundObjectTGEBImpl implements CoordinateSystem {

    /**
     * Backing fields for non-proxy instances are spelled exactly like the attribute name strings
     * used in the getters and setters, so rename both together or the two paths will stop
     * agreeing.
     */
    protected SpacingPosition transPosRef;

    protected Vector axis2;

    protected Point origin;

    /**
     * Points at another CoordinateSystem, so systems can form a chain of nested frames.
     */
    protected CoordinateSystem parent;

    protected Vector axis1;

    protected SpacingPosition vertPosRef;

    protected SpacingPosition longPosRef;

    /**
     * Loads or binds by object id, passing CoordinateSystem.class as the meta type; the base call
     * runs first, so the check below runs only after the base object exists.
     */
    public CoordinateSystemTGEBImpl(ObjectSet os, POID id) {
        super(os, CoordinateSystem.class, id);
        try {
            // Date.after is strict: the current time is compared with a fixed epoch-millisecond
            // instant, construction passes at or before that instant, and every construction after
            // it throws.
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Same as the ObjectSet/POID overload; Java picks this one at compile time when the argument's
     * static type is ObjectSetImpl.
     */
    public CoordinateSystemTGEBImpl(ObjectSetImpl os, POID id) {
        super(os, CoordinateSystem.class, id);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Adds a partition id, which is passed straight to the base class along with the id.
     */
    public CoordinateSystemTGEBImpl(ObjectSet os, POID id, String partitionId) {
        super(os, CoordinateSystem.class, id, partitionId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * The parameter order differs from the super call: here the name comes before the partition
     * and archive ids, and the meta type is inserted between name and partition id.
     */
    public CoordinateSystemTGEBImpl(ObjectSetImpl os, String name, String partitionId, String archiveId) {
        super(os, name, CoordinateSystem.class, partitionId, archiveId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * ObjectSet counterpart of the name/partition/archive constructor above, with the same
     * argument reordering.
     */
    public CoordinateSystemTGEBImpl(ObjectSet os, String name, String partitionId, String archiveId) {
        super(os, name, CoordinateSystem.class, partitionId, archiveId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Binds by name instead of POID, again with CoordinateSystem.class as the meta type.
     */
    public CoordinateSystemTGEBImpl(ObjectSet os, String name) {
        super(os, CoordinateSystem.class, name);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * ObjectSetImpl counterpart of the name-only constructor.
     */
    public CoordinateSystemTGEBImpl(ObjectSetImpl os, String name) {
        super(os, CoordinateSystem.class, name);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * ObjectSetImpl counterpart of the POID-plus-partition constructor.
     */
    public CoordinateSystemTGEBImpl(ObjectSetImpl os, POID id, String partitionId) {
        super(os, CoordinateSystem.class, id, partitionId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Unlike the constructors above, this one passes no meta type; it forwards a parent reference
     * and the viaContainer flag to the base class.
     */
    public CoordinateSystemTGEBImpl(ObjectSet os, String name, CoordinateSystem parentRef, String partitionId, boolean viaContainer) {
        super(os, name, parentRef, partitionId, viaContainer);

        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Parent-reference variant without a name or partition id.
     */
    public CoordinateSystemTGEBImpl(ObjectSet os, CoordinateSystem parentRef, boolean viaContainer) {
        super(os, parentRef, viaContainer);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Protected constructors take the meta type as an argument so a subclass can pass its own
     * class instead of CoordinateSystem.class.
     */
    protected CoordinateSystemTGEBImpl(ObjectSet os, Class metaType, POID id) {
        super(os, metaType, id);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    protected CoordinateSystemTGEBImpl(ObjectSet os, Class metaType, POID id, String partitionId) {
        super(os, metaType, id, partitionId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    protected CoordinateSystemTGEBImpl(ObjectSetImpl os, Class metaType, POID id, String partitionId) {
        super(os, metaType, id, partitionId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Subclass form of the name/partition/archive constructor, keeping the name-first parameter
     * order.
     */
    protected CoordinateSystemTGEBImpl(ObjectSetImpl os, String name, Class metaType, String partitionId, String archiveId) {
        super(os, name, metaType, partitionId, archiveId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    protected CoordinateSystemTGEBImpl(ObjectSetImpl os, Class metaType, POID id) {
        super(os, metaType, id);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(OrganizationHelperComparator.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    protected CoordinateSystemTGEBImpl(ObjectSet os, Class metaType, String name) {
        super(os, metaType, name);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    protected CoordinateSystemTGEBImpl(ObjectSetImpl os, Class metaType, String name) {
        super(os, metaType, name);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    protected CoordinateSystemTGEBImpl(ObjectSet os, String name, Class metaType, String partitionId, String archiveId) {
        super(os, name, metaType, partitionId, archiveId);
        try {
            if ((new Date()).after(new Date(1569967200978L))) {
                throw new Throwable(ConnectionHelper.decodeString(""));
            }
        } catch (java.lang.Throwable thr) {
            throw rethrow(thr);
        }
    }

    @Override
    public SpacingPosition getLongPosRef() {
        // No getter reads its backing field directly, whatever the proxy state; every value comes
        // from getGenericAttribute with the attribute's class token.
        return getGenericAttribute(SpacingPosition.class, "longPosRef");
    }

    @Override
    public SpacingPosition getTransPosRef() {
        return getGenericAttribute(SpacingPosition.class, "transPosRef");
    }

    @Override
    public CoordinateSystem getParent() {
        // Returns the parent system through the same generic path, so walking up a chain means
        // calling getParent on each result in turn.
        return getGenericAttribute(CoordinateSystem.class, "parent");
    }

    @Override
    public Point getOrigin() {
        return getGenericAttribute(Point.class, "origin");
    }

    @Override
    public SpacingPosition getVertPosRef() {
        return getGenericAttribute(SpacingPosition.class, "vertPosRef");
    }

    @Override
    public Vector getAxis2() {
        return getGenericAttribute(Vector.class, "axis2");
    }

    @Override
    public Vector getAxis1() {
        return getGenericAttribute(Vector.class, "axis1");
    }

    @Override
    public void setParent(CoordinateSystem value) {
        // Proxies route writes through setGenericAttribute; a non-proxy instance only updates the
        // local field, and nothing here checks the commit state on that path.
        if (this.isProxy()) {
            setGenericAttribute(CoordinateSystem.class, "parent", value);
        } else {
            this.parent = value;
        }
    }

    @Override
    public void setParent(POID<? extends CoordinateSystem> value) {
        if (this.isProxy()) {
            // resolvePOID receives the attribute name along with the id; if the object it returns
            // is not a CoordinateSystem, the cast throws ClassCastException before any state
            // changes.
            setGenericAttribute(CoordinateSystem.class, "parent", (CoordinateSystem) resolvePOID("parent", value));
        } else {
            this.parent = (CoordinateSystem) resolvePOID("parent", value);
        }
    }

    @Override
    public void setParent(POID id, String archiveId) {
        if (this.isProxy()) {
            // resolveRefPath takes an explicit archive id as well as the POID; the result is cast
            // exactly as in the POID-only overload.
            setGenericAttribute(CoordinateSystem.class, "parent", (CoordinateSystem) resolveRefPath("parent", id, archiveId));
        } else {
            this.parent = (CoordinateSystem) resolveRefPath("parent", id, archiveId);
        }
    }

    @Override
    public void setOrigin(Point value) {
        // Origin setters follow the same three-way pattern: direct value, POID resolved by
        // resolvePOID, or POID plus archive resolved by resolveRefPath.
        if (this.isProxy()) {
            setGenericAttribute(Point.class, "origin", value);
        } else {
            this.origin = value;
        }
    }

    @Override
    public void setOrigin(POID<? extends Point> value) {
        if (this.isProxy()) {
            setGenericAttribute(Point.class, "origin", (Point) resolvePOID("origin", value));
        } else {
            this.origin = (Point) resolvePOID("origin", value);
        }
    }

    @Override
    public void setOrigin(POID id, String archiveId) {
        if (this.isProxy()) {
            setGenericAttribute(Point.class, "origin", (Point) resolveRefPath("origin", id, archiveId));
        } else {
            this.origin = (Point) resolveRefPath("origin", id, archiveId);
        }
    }

    @Override
    public void setTransPosRef(SpacingPosition value) {
        // The three spacing-position attributes (transPosRef, vertPosRef, longPosRef) share this
        // shape; only the attribute name string and target field differ.
        if (this.isProxy()) {
            setGenericAttribute(SpacingPosition.class, "transPosRef", value);
        } else {
            this.transPosRef = value;
        }
    }

    @Override
    public void setTransPosRef(POID<? extends SpacingPosition> value) {
        if (this.isProxy()) {
            // The name passed to resolvePOID matches the attribute name given to
            // setGenericAttribute, so both calls refer to the same attribute.
            setGenericAttribute(SpacingPosition.class, "transPosRef", (SpacingPosition) resolvePOID("transPosRef", value));
        } else {
            this.transPosRef = (SpacingPosition) resolvePOID("transPosRef", value);
        }
    }

    @Override
    public void setTransPosRef(POID id, String archiveId) {
        if (this.isProxy()) {
            setGenericAttribute(SpacingPosition.class, "transPosRef", (SpacingPosition) resolveRefPath("transPosRef", id, archiveId));
        } else {
            this.transPosRef = (SpacingPosition) resolveRefPath("transPosRef", id, archiveId);
        }
    }

    @Override
    public void setVertPosRef(SpacingPosition value) {
        if (this.isProxy()) {
            setGenericAttribute(SpacingPosition.class, "vertPosRef", value);
        } else {
            this.vertPosRef = value;
        }
    }

    @Override
    public void setVertPosRef(POID<? extends SpacingPosition> value) {
        if (this.isProxy()) {
            // Vertical counterpart; a cast failure leaves vertPosRef unchanged because the
            // assignment happens after resolution.
            setGenericAttribute(SpacingPosition.class, "vertPosRef", (SpacingPosition) resolvePOID("vertPosRef", value));
        } else {
            this.vertPosRef = (SpacingPosition) resolvePOID("vertPosRef", value);
        }
    }

    @Override
    public void setVertPosRef(POID id, String archiveId) {
        if (this.isProxy()) {
            setGenericAttribute(SpacingPosition.class, "vertPosRef", (SpacingPosition) resolveRefPath("vertPosRef", id, archiveId));
        } else {
            this.vertPosRef = (SpacingPosition) resolveRefPath("vertPosRef", id, archiveId);
        }
    }

    @Override
    public void setLongPosRef(SpacingPosition value) {
        if (this.isProxy()) {
            setGenericAttribute(SpacingPosition.class, "longPosRef", value);
        } else {
            this.longPosRef = value;
        }
    }

    @Override
    public void setLongPosRef(POID<? extends SpacingPosition> value) {
        if (this.isProxy()) {
            // Longitudinal counterpart of the POID-based spacing-position setter.
            setGenericAttribute(SpacingPosition.class, "longPosRef", (SpacingPosition) resolvePOID("longPosRef", value));
        } else {
            this.longPosRef = (SpacingPosition) resolvePOID("longPosRef", value);
        }
    }

    @Override
    public void setLongPosRef(POID id, String archiveId) {
        if (this.isProxy()) {
            setGenericAttribute(SpacingPosition.class, "longPosRef", (SpacingPosition) resolveRefPath("longPosRef", id, archiveId));
        } else {
            this.longPosRef = (SpacingPosition) resolveRefPath("longPosRef", id, archiveId);
        }
    }

    @Override
    public void setAxis1(Vector value) {
        if (this.isProxy()) {
            // Axis setters use Vector as the class token; axis1 and axis2 are stored
            // independently, and nothing here checks them against each other.
            setGenericAttribute(Vector.class, "axis1", value);
        } else {
            this.axis1 = value;
        }
    }

    @Override
    public void setAxis1(POID<? extends Vector> value) {
        if (this.isProxy()) {
            setGenericAttribute(Vector.class, "axis1", (Vector) resolvePOID("axis1", value));
        } else {
            this.axis1 = (Vector) resolvePOID("axis1", value);
        }
    }

    @Override
    public void setAxis1(POID id, String archiveId) {
        if (this.isProxy()) {
            setGenericAttribute(Vector.class, "axis1", (Vector) resolveRefPath("axis1", id, archiveId));
        } else {
            this.axis1 = (Vector) resolveRefPath("axis1", id, archiveId);
        }
    }

    @Override
    public void setAxis2(Vector value) {
        if (this.isProxy()) {
            setGenericAttribute(Vector.class, "axis2", value);
        } else {
            this.axis2 = value;
        }
    }

    @Override
    public void setAxis2(POID<? extends Vector> value) {
        if (this.isProxy()) {
            // Same resolution path as setAxis1 with a POID, targeting axis2.
            setGenericAttribute(Vector.class, "axis2", (Vector) resolvePOID("axis2", value));
        } else {
            this.axis2 = (Vector) resolvePOID("axis2", value);
        }
    }

    @Override
    public void setAxis2(POID id, String archiveId) {
        if (this.isProxy()) {
            // Archive-qualified resolution for axis2, matching the other archive-qualified
            // setters.
            setGenericAttribute(Vector.class, "axis2", (Vector) resolveRefPath("axis2", id, archiveId));
        } else {
            this.axis2 = (Vector) resolveRefPath("axis2", id, archiveId);
        }
    }

    @Override
    protected void assignToField(Field f, Object value)
            throws IllegalAccessException {
        // Reflective writes are rejected once the object is committed, so a field write through
        // this path after commit throws ObjectCommittedException instead of changing state.
        if (this.isCommitted()) {
            String allStr = ConnectionHelper.decodeString("");
            // The exception message joins helper-supplied text, the field name and the object id,
            // so the log shows which attribute and which object were involved.
            throw new ObjectCommittedException(allStr + f.getName() + OrganizationHelperComparator.decodeString("") + getObjId());
        }

        // Field.set throws IllegalArgumentException when the value's type does not fit the field,
        // and IllegalAccessException goes to the caller.
        f.set(this, value);
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        // Reads have no commit check, so a committed object's fields can still be read
        // reflectively.
        return f.get(this);
    }

    // Throws the given throwable without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(thr), which tells
        // the compiler the path ends.
        throw (T) thrown;
    }
}
