/*
 * Persistent ProductStructureNode that adds a position number, a bounding box for dimensions and a
 * coordinate system for position to StructureNodeTGEBImpl. Every constructor first delegates to a
 * superclass constructor and then compares the current time with a fixed cut-off, throwing a
 * Throwable through rethrowUnchecked once that time has passed. Getters read each attribute
 * through getGenericAttribute, while setters branch on isProxy: proxies write through
 * setGenericAttribute and other instances assign the protected fields directly. POID and
 * reference-path setter overloads resolve the target object first and then follow the same branch.
 * Reflective writes go through assignToField, which rejects changes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.ProductStructureNode;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.json.Property;

/**
 * The persistent implementation of the ProductStructureNode class.
 * 
 */
public class ProductStructureNodeTGEBImpl extends StructureNodeTGEBImpl implements ProductStructureNode {

    /**
     * Simple Constructor
     * @param objectSet execution context
     * @param managedClass an interface or abstract class
     * @param objectId id of the persistent object
     * @param name name of the node
     */
    protected ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class managedClass, POID objectId, String name) {
        // Runs before the cut-off check, so whatever the superclass constructor did has already
        // happened when construction is refused; nothing in this constructor undoes it.
        super(objectSet, managedClass, objectId, name);
        // expiry check: construction is refused after the cut-off date
        try {
            // The Date is built from a fixed millisecond count; after() is strict, so a clock
            // reading equal to that exact millisecond still passes and only later readings throw.
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                // A plain Throwable is a checked type and the constructor declares no throws
                // clause; this compiles only because the catch just below takes it.
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            // Rethrows the very same object, not a wrapper, so callers see the original Throwable;
            // the throw keyword only tells the compiler this path ends here.
            throw rethrowUnchecked(thrown);
        }
    }
    /**
     * Simple Constructor
     * @param objectSet execution context
     * @param managedClass an interface or abstract class
     * @param objectId id of the persistent object
     * @param name name of the node
     */
    protected ProductStructureNodeTGEBImpl(ObjectSet objectSet, Class managedClass, POID objectId, String name) {
        // Same as the ObjectSetImpl overload above but for a plain ObjectSet; the check that
        // follows is identical.
        super(objectSet, managedClass, objectId, name);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }



    /**
     * Backing fields written by the setters only when the instance is not a proxy; the getters do
     * not read them directly but go through getGenericAttribute.
     */
    protected String positionNumber;
    protected BoundingBox dimensions;
    protected CoordinateSystem position;

    /**
     * Public overloads fix the managed class to ProductStructureNode, while the protected
     * overloads let a subclass or caller pass a different managed class.
     */
    public ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, String name, String refName, String externalId) {
        super(objectSet, name, ProductStructureNode.class, refName, externalId);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ProductStructureNodeTGEBImpl(ObjectSet objectSet, String name, String refName, String externalId) {
        super(objectSet, name, ProductStructureNode.class, refName, externalId);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                // Same cut-off test as the other constructors; only the class supplying the
                // message differs, while the thrown type and its timing stay the same.
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, String name, Class managedClass, String refName, String externalId) {
        super(objectSet, name, managedClass, refName, externalId);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ProductStructureNodeTGEBImpl(ObjectSet objectSet, String name, Class managedClass, String refName, String externalId) {
        super(objectSet, name, managedClass, refName, externalId);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds the node for an existing id with the managed class fixed to ProductStructureNode,
     * then applies the cut-off check.
     */
    public ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID id, String name) {
        super(objectSet, ProductStructureNode.class, id, name);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ProductStructureNodeTGEBImpl(ObjectSet objectSet, POID id, String name) {
        super(objectSet, ProductStructureNode.class, id, name);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class managedClass, POID id) {
        super(objectSet, managedClass, id);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ProductStructureNodeTGEBImpl(ObjectSet objectSet, Class managedClass, POID id) {
        super(objectSet, managedClass, id);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, ProductStructureNode.class, name);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ProductStructureNodeTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, ProductStructureNode.class, name);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, Class managedClass, String name) {
        super(objectSet, managedClass, name);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected ProductStructureNodeTGEBImpl(ObjectSet objectSet, Class managedClass, String name) {
        super(objectSet, managedClass, name);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Child-node form: owningParent, refName and residual go to the superclass unchanged before
     * the same check runs.
     */
    public ProductStructureNodeTGEBImpl(ObjectSet objectSet, String name, ProductStructureNode owningParent, String refName, boolean residual) {
        super(objectSet, name, owningParent, refName, residual);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Like the constructor above but without a name or refName, leaving those to the superclass.
     */
    public ProductStructureNodeTGEBImpl(ObjectSet objectSet, ProductStructureNode owningParent, boolean residual) {
        super(objectSet, owningParent, residual);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the positionNumber.
     * @return the positionNumber
     */
    @Override
    public String getPositionNumber() {
        // Always read through getGenericAttribute under the key "positionNumber", the same key the
        // proxy branch of the setter writes.
        return getGenericAttribute(String.class, "positionNumber");
    }
    /**
     * Sets the positionNumber.
     * @param positionNumber the new positionNumber
     */
    @Override
    public void setPositionNumber(String positionNumber) {
        // Proxies keep their values through the generic attribute store, so the method returns
        // before the local field is touched.
        if (this.isProxy()) {
            setGenericAttribute(String.class, "positionNumber", positionNumber);
            return;
        }
        // Non-proxy instances hold the value in the field itself.
        this.positionNumber = positionNumber;
    }
    /**
     * Returns the dimensions.
     * @return the bounding box
     */
    @Override
    public BoundingBox getDimensions() {
        return getGenericAttribute(BoundingBox.class, "dimensions");
    }
    /**
     * Sets the dimensions.
     * @param dimensions bounding box as the dimensions
     */
    @Override
    public void setDimensions(BoundingBox dimensions) {
        if (this.isProxy()) {
            setGenericAttribute(BoundingBox.class, "dimensions", dimensions);
            return;
        }
        this.dimensions = dimensions;
        // Called after the assignment so the geometry index is updated from the new bounding box;
        // the proxy branch above returns before reaching this call.
        updateGeometryIndexValues(this.dimensions);
    }
    /**
     * Returns the position.
     * @return the coordinate system
     */
    @Override
    public CoordinateSystem getPosition() {
        return getGenericAttribute(CoordinateSystem.class, "position");
    }
    /**
     * Sets the position.
     * @param position coordinate system as the position
     */
    @Override
    public void setPosition(CoordinateSystem position) {
        if (this.isProxy()) {
            setGenericAttribute(CoordinateSystem.class, "position", position);
            return;
        }
        // Unlike setDimensions, no index update follows this assignment.
        this.position = position;
    }
    /**
     * Resolves the POID through resolvePOID under the attribute name "dimensions" and casts the
     * result to BoundingBox; a result of another type fails with ClassCastException before
     * anything is stored.
     */
    @Override
    public void setDimensions(POID<? extends BoundingBox> poidVal) {
        if (this.isProxy()) {
            setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox)this.resolvePOID("dimensions", poidVal));
            return;
        }
        this.dimensions = (BoundingBox)this.resolvePOID("dimensions", poidVal);
    }
    /**
     * Same resolve-then-branch sequence as the POID form of setDimensions, with the result cast to
     * CoordinateSystem.
     */
    @Override
    public void setPosition(POID<? extends CoordinateSystem> poidVal) {
        if (this.isProxy()) {
            setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem)this.resolvePOID("position", poidVal));
            return;
        }
        this.position = (CoordinateSystem)this.resolvePOID("position", poidVal);
    }
    /**
     * memberRef names a member reached from poidVal; resolveRefPath does the lookup, and the cast
     * to BoundingBox happens before either branch stores the value.
     */
    @Override
    public void setDimensions(POID poidVal, String memberRef) {
        if (this.isProxy()) {
            setGenericAttribute(BoundingBox.class, "dimensions", (BoundingBox)this.resolveRefPath("dimensions",poidVal, memberRef));
            return;
        }
        this.dimensions = (BoundingBox)this.resolveRefPath("dimensions",poidVal, memberRef);
    }

    /**
     * Reference-path form for position, following the same order as the dimensions version above.
     */
    @Override
    public void setPosition(POID poidVal, String memberRef) {
        if (this.isProxy()) {
            setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem)this.resolveRefPath("position",poidVal, memberRef));
            return;
        }
        this.position = (CoordinateSystem)this.resolveRefPath("position",poidVal, memberRef);
    }


    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once committed, reflective writes are refused; the exception message joins two message
        // parts with the field name and getObjId() so the failing field and object can be
        // identified.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(JSONML.e("") + field.getName() + Property.e("") + this.getObjId());
        }
        // Sets the field on this instance; IllegalAccessException is declared and left to the
        // caller.
        field.set(this, value);
    }
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are not blocked by the committed state, unlike assignToField.
        return field.get(this);
    }
    /**
     * Builds the node from a POID with the managed class fixed to ProductStructureNode, then
     * applies the cut-off check.
     */
    public ProductStructureNodeTGEBImpl(ObjectSet objectSet, POID objectPOID) {
        super(objectSet, ProductStructureNode.class, objectPOID);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONML.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public ProductStructureNodeTGEBImpl(ObjectSetImpl objectSet, POID objectPOID) {
        super(objectSet, ProductStructureNode.class, objectPOID);
        try {
            Date endDate = new Date(1585778400457L);
            if (new Date().after(endDate)) {
                throw new Throwable(Property.e(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original Throwable is thrown
        // unchanged; at call sites T is inferred as RuntimeException, which lets the compiler
        // accept it. The declared RuntimeException return value is never produced; it only allows
        // callers to write throw rethrowUnchecked(...) so the compiler treats their path as
        // ending.
        throw (T) thrown;
    }

}
