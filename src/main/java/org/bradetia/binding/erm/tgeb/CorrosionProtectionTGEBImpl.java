/*
 * Implements CorrosionProtection on EarlyBoundObjectTGEBImpl: each constructor creates or copies
 * the object in an ObjectSet, then runs a clock check that throws once a fixed timestamp has
 * passed. Attribute writes split on isProxy(): proxies go through setGenericAttribute, others
 * assign the protected fields directly, while the getters call getGenericAttribute in both modes.
 * The surface treatment setter runs the incoming collection through CollectionsHelper.deepCopy and
 * resolvePOIDs before storing it. Reflective writes via assignToField are refused after commit.
 * getCoatingSpecification reads through ToolBox against the resolved object when this is a proxy.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.SurfaceTreatmentSpecification;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.json.JSONTokener;

public class CorrosionProtectionTGEBImpl extends EarlyBoundObjectTGEBImpl implements CorrosionProtection {
    /**
     * Boxed, so it can hold null as well as true and false. setCathodicProtection writes it
     * directly only when isProxy() is false.
     */
    protected Boolean cathodicProtection;

    /**
     * Set only by the Collection overload of setSurfaceTreatmentSpecifications in non-proxy mode,
     * to null or to the result of deepCopy followed by resolvePOIDs.
     */
    protected Set<SurfaceTreatmentSpecification> surfaceTreatmentSpecifications;

    /**
     * Each public constructor fixes the type to CorrosionProtection.class and mirrors a superclass
     * constructor with the same remaining arguments; protected ones take a Class so a subclass can
     * pass its own type.
     */
    public CorrosionProtectionTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, CorrosionProtection.class, poid);
        // refuse construction once the expiry date has passed
        try {
            Date expiry = new Date(1569967200978L);
            // Date.after is strict: at exactly the stored millisecond construction still succeeds,
            // and one millisecond later it throws. The clock is read anew on every construction.
            if (new Date().after(expiry)) {
                // A bare Throwable escapes catch (Exception e) and catch (RuntimeException e) in
                // callers; only catch (Throwable t) sees it.
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            // Also rethrows anything raised by the message helper, unchanged and without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public CorrosionProtectionTGEBImpl(ObjectSet objectSet, String componentId) {
        super(objectSet, CorrosionProtection.class, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, CorrosionProtection.class, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, String componentId) {
        super(objectSet, CorrosionProtection.class, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CorrosionProtectionTGEBImpl(ObjectSet objectSet, POID poid, String componentId) {
        super(objectSet, CorrosionProtection.class, poid, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copy constructor: the superclass builds the object from original with isRoot as given, and
     * the clock check then applies to the copy as well.
     */
    public CorrosionProtectionTGEBImpl(ObjectSet objectSet, CorrosionProtection original, boolean isRoot) {
        super(objectSet, original, isRoot);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, POID poid, String componentId) {
        super(objectSet, CorrosionProtection.class, poid, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                // Same condition as the others; only the helper supplying the message differs,
                // here JSONTokener.decodeString instead of RLine2D.decryptString.
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CorrosionProtectionTGEBImpl(ObjectSet objectSet, String componentId, String componentName, String compoundName) {
        super(objectSet, componentId, CorrosionProtection.class, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, String componentId, String componentName, String compoundName) {
        super(objectSet, componentId, CorrosionProtection.class, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * componentId, original, ccid and directCopy go unchanged to the superclass, which performs
     * the copy; only the clock check is added here.
     */
    public CorrosionProtectionTGEBImpl(ObjectSet objectSet, String componentId, CorrosionProtection original, String ccid, boolean directCopy) {
        super(objectSet, componentId, original, ccid, directCopy);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected, with an explicit Class, so a subclass can register under its own type while
     * reusing this setup.
     */
    protected CorrosionProtectionTGEBImpl(ObjectSet objectSet, String componentId, Class type, String componentName, String compoundName) {
        super(objectSet, componentId, type, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CorrosionProtectionTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, String componentId, Class type, String componentName, String compoundName) {
        super(objectSet, componentId, type, componentName, compoundName);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CorrosionProtectionTGEBImpl(ObjectSet objectSet, Class type, String componentId) {
        super(objectSet, type, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String componentId) {
        super(objectSet, type, poid, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONTokener.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CorrosionProtectionTGEBImpl(ObjectSetImpl objectSet, Class type, String componentId) {
        super(objectSet, type, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected CorrosionProtectionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String componentId) {
        super(objectSet, type, poid, componentId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RLine2D.decryptString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // After commit, every write through this path fails with ObjectCommittedException. Its
        // message joins a decoded prefix, the field name, a decoded separator and getObjId(), and
        // the field is left untouched.
        if (isCommitted())
            throw new ObjectCommittedException(new StringBuilder().insert(0, JSONTokener.decodeString("")).
                      append(field.getName()).
                      append(RLine2D.decryptString("")).
                      append(getObjId()).
                      toString());
        // Field.set raises IllegalAccessException for an inaccessible field and
        // IllegalArgumentException for a value of the wrong type.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // No committed check on reads; primitive values come back boxed.
        return field.get(this);
    }

    @Override
    public Boolean getCathodicProtection() {
        // Reads go through getGenericAttribute whether or not the object is a proxy, using the
        // string "cathodicProtection", which is also the field's name.
        return getGenericAttribute(Boolean.class, "cathodicProtection");
    }

    @Override
    public void setCathodicProtection(Boolean value) {
        // Non-proxy objects get a direct field assignment here, which does not pass through
        // assignToField and so skips its committed check.
        if (isProxy())
          setGenericAttribute(Boolean.class, "cathodicProtection", value);
        else
          cathodicProtection = value;
    }

    @Override
    public Set<SurfaceTreatmentSpecification> getSurfaceTreatmentSpecifications() {
        // The raw Set.class gives an unchecked result; element types are not checked here, so a
        // wrong element surfaces only when a caller reads it as SurfaceTreatmentSpecification.
        return getGenericAttribute(Set.class, "surfaceTreatmentSpecifications");
    }

    @Override
    public void setSurfaceTreatmentSpecifications(POID value, String componentId) {
        // This overload always throws, whatever the arguments; only the Collection overload below
        // stores surface treatment specifications.
        throw new UnsupportedOperationException(JSONTokener.decodeString(""));
    }

    @Override
    public void setSurfaceTreatmentSpecifications(Collection value) {
        // In proxy mode deepCopy and resolvePOIDs run even when value is null, and the result goes
        // to setGenericAttribute keyed with Collection.class. In non-proxy mode null is stored as
        // null without calling either helper. Otherwise the copied, resolved set is cast to a raw
        // Set and assigned.
        if (isProxy())
          setGenericAttribute(Collection.class, "surfaceTreatmentSpecifications", (Set) resolvePOIDs("surfaceTreatmentSpecifications", CollectionsHelper.deepCopy(value, Set.class)));
        else
          surfaceTreatmentSpecifications = (value == null) ? null : (Set) resolvePOIDs("surfaceTreatmentSpecifications", CollectionsHelper.deepCopy(value, Set.class));
    }

    @Override
    public DocumentReference getCoatingSpecification() {
        // For a proxy, the getter named by "coatingSpecification" is invoked through ToolBox on
        // the object that resolveObjRef finds for this POID; otherwise on this. The result is cast
        // to DocumentReference, so any other type raises ClassCastException.
        return (DocumentReference) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "coatingSpecification");
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves as it is. With T
        // inferred as RuntimeException, callers need no throws clause, and throw sneakyThrow(...)
        // marks the path as ending.
        throw (T) thrown;
    }
}
