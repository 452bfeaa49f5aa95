/*
 * Builds ProductComponent binding objects on PartTGEBImpl and adds a list of Port references. It
 * uses the same constructor pattern as the other binding classes: the superclass builds the
 * object, and a clock check against a fixed instant then either lets it through or throws. Reads
 * of ports go through getGenericAttribute. Writes go through setGenericAttribute when the object
 * is a proxy, and into the ports field otherwise. readFromField and assignToField give reflective
 * access to this class's fields, and assignToField blocks writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Port;
import org.bradetia.binding.erm.ProductComponent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.KeyValue;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.CollectionsHelper;

public class ProductComponentTGEBImpl extends PartTGEBImpl implements ProductComponent {
    /**
     * Holds the resolved ports for a non-proxy object. Neither setter writes it for a proxy, and
     * getPorts does not read it directly.
     */
    protected List<Port> ports;

    /**
     * Builds from an existing ProductComponent. Its arguments go to PartTGEBImpl unchanged before
     * the time check.
     */
    public ProductComponentTGEBImpl(ObjectSet objectSet, ProductComponent productComponent, boolean addToTransaction) {
        super(objectSet, productComponent, addToTransaction);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Binds ProductComponent.class to a POID and field name within an ObjectSetImpl. If the clock
     * is past the fixed instant, the new object never reaches the caller.
     */
    public ProductComponentTGEBImpl(ObjectSetImpl objectSet, POID poid, String fieldName) {
        super(objectSet, ProductComponent.class, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductComponentTGEBImpl(ObjectSet objectSet, String fieldName, ProductComponent productComponent, String attributeName, boolean addToTransaction) {
        super(objectSet, fieldName, productComponent, attributeName, addToTransaction);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Protected so that subclasses can name their own bound type while reusing this class's ports
     * handling.
     */
    protected ProductComponentTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductComponentTGEBImpl(ObjectSetImpl objectSet, Class type, String fieldName) {
        super(objectSet, type, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Reads ports by attribute name through the superclass's generic accessor, keyed by
     * List.class. The unchecked generic result is returned as a List of Port.
     */
    @Override
    public List<Port> getPorts() {
        return getGenericAttribute(List.class, "ports");
    }

    protected ProductComponentTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String fieldName) {
        super(objectSet, type, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductComponentTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Sets ports from a reference given as a resource POID and path, resolved by resolveRefPath
     * under the attribute name ports. Both branches resolve the same way and differ only in where
     * the result goes.
     */
    @Override
    public void setPorts(POID resourcePOID, String resourcePath) {
        // A proxy stores the result through setGenericAttribute keyed by Collection.class, and the
        // early return keeps the local field untouched.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "ports", (List)resolveRefPath("ports", resourcePOID, resourcePath));
            return;
        }
        // For a non-proxy, the resolved list is cast raw and stored straight into the field.
        ports = (List)resolveRefPath("ports", resourcePOID, resourcePath);
    }

    public ProductComponentTGEBImpl(ObjectSet objectSet, POID poid, String fieldName) {
        super(objectSet, ProductComponent.class, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductComponentTGEBImpl(ObjectSet objectSet, String fieldName, Class ownerType, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ownerType, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductComponentTGEBImpl(ObjectSet objectSet, String fieldName, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ProductComponent.class, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductComponentTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, ProductComponent.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductComponentTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, ProductComponent.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductComponentTGEBImpl(ObjectSet objectSet, String fieldName) {
        super(objectSet, ProductComponent.class, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns the field's value on this instance, boxing primitives. Because access is checked
     * against this class, the protected ports field declared here can be read without changing its
     * accessibility.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public ProductComponentTGEBImpl(ObjectSetImpl objectSet, String fieldName) {
        super(objectSet, ProductComponent.class, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Stops any reflective write once the object is committed. The exception names the field and
     * the object id, so the failing assignment can be traced.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, KeyValue.decode("")).append(field.getName()).append(EvaluationTracker.decodeXor("")).append(getObjId()).toString());
        }

        // Reached only when the object is uncommitted. Field.set throws IllegalArgumentException
        // if the value does not match the field's type.
        field.set(this, value);
    }

    /**
     * Sets ports from a raw Collection. The input goes through CollectionsHelper.deepCopy as a
     * List and then through resolvePOIDs under the name ports before it is stored.
     */
    @Override
    public void setPorts(Collection ports) {
        // For a proxy, the processed list is handed to setGenericAttribute and the field is left
        // as it was. This branch has no null check of its own, so null input goes to the helpers.
        if (isProxy()) {
            setGenericAttribute(Collection.class, "ports", (List)resolvePOIDs("ports", CollectionsHelper.deepCopy(ports, List.class)));
            return;
        }
        // For a non-proxy, null input sets the field to null without calling either helper. Any
        // other input is stored after being processed.
        this.ports = ports == null ? null : (List)resolvePOIDs("ports", CollectionsHelper.deepCopy(ports, List.class));
    }

    protected ProductComponentTGEBImpl(ObjectSet objectSet, Class type, POID poid, String fieldName) {
        super(objectSet, type, poid, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    protected ProductComponentTGEBImpl(ObjectSet objectSet, Class type, String fieldName) {
        super(objectSet, type, fieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * ObjectSetImpl counterpart of the protected attribute-based constructor, so a caller holding
     * an ObjectSetImpl resolves to this more specific overload.
     */
    protected ProductComponentTGEBImpl(ObjectSetImpl objectSet, String fieldName, Class ownerType, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ownerType, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(KeyValue.decode(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ProductComponentTGEBImpl(ObjectSetImpl objectSet, String fieldName, String attributeName, String attributeValue) {
        super(objectSet, fieldName, ProductComponent.class, attributeName, attributeValue);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EvaluationTracker.decodeXor(""));
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type exists only so that callers can
        // write throw rethrow(error) and satisfy the compiler's reachability rules.
        throw (T) thrown;
    }
}
