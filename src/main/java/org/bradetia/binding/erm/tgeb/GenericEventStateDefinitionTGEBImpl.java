/*
 * Binds the GenericEventStateDefinition interface onto EarlyBoundObjectTGEBImpl and exposes two
 * string properties, name and description. Each constructor delegates to its superclass
 * counterpart. Once the system clock passes a fixed millisecond timestamp, it then throws a plain
 * Throwable with a message from a decryptString helper, routed through the private generic
 * rethrow. The setters branch on isProxy: proxies keep values as generic attributes keyed by
 * property name, while other objects write the protected fields directly. The reflective field
 * hooks let the superclass read fields freely but write them only until the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GenericEventStateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.json.Property;

/**
 * Protected constructors take the bound Class from the caller so subclasses can reuse them; public
 * ones fix it to GenericEventStateDefinition.class.
 */
public class GenericEventStateDefinitionTGEBImpl extends EarlyBoundObjectTGEBImpl implements GenericEventStateDefinition {
    /**
     * Super runs first, as Java requires, so a failing clock check discards a fully built object
     * and the caller gets no reference to it.
     */
    protected GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poID, String objKey) {
        super(objectSetImpl, cls, poID, objKey);
        try {
            // The comparison is strict and re-reads the clock each time, so construction works up
            // to and including the timestamp's own millisecond.
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable throwable) {
            // Because the thrown object is a bare Throwable, handlers for Exception or
            // RuntimeException do not catch it; only a catch of Throwable does.
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, String objKey) {
        super(objectSetImpl, cls, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(Property.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class cls, POID poID) {
        super(objectSetImpl, cls, poID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Property.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid) {
        super(objectSet, clazz, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String objKey) {
        super(objectSet, clazz, poid, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, Class cls, String objKey) {
        super(objectSet, cls, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(Property.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * Takes a type id alongside the Class; both go to the superclass unchanged.
     */
    protected GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, String typeID, Class jebClass, String objSubKey, String objKey) {
        super(objectSet, typeID, jebClass, objSubKey, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    protected GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String typeID, Class jebClass, String objSubKey, String objKey) {
        super(objectSetImpl, typeID, jebClass, objSubKey, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, String typeID, String objSubKey, String objKey) {
        super(objectSet, typeID, GenericEventStateDefinition.class, objSubKey, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(Property.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poID) {
        super(objectSetImpl, GenericEventStateDefinition.class, poID);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(Property.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poID, String objKey) {
        super(objectSetImpl, GenericEventStateDefinition.class, poID, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String objKey) {
        super(objectSetImpl, GenericEventStateDefinition.class, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(Property.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * Builds from an existing GenericEventStateDefinition and a flag, both passed through
     * untouched. The expiry check uses the inverted early-return form with the same outcome.
     */
    public GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, String typeID, GenericEventStateDefinition genericEventStateDefinition, String objKey, boolean flag) {
        super(objectSet, typeID, genericEventStateDefinition, objKey, flag);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(RRectangle.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, GenericEventStateDefinition genericEventStateDefinition, boolean flag) {
        super(objectSet, genericEventStateDefinition, flag);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(Property.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * Public counterpart for an existing POID: the interface class is supplied here, and the POID
     * goes through unchanged.
     */
    public GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, POID poID) {
        super(objectSet, GenericEventStateDefinition.class, poID);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(Property.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, POID poID, String objKey) {
        super(objectSet, GenericEventStateDefinition.class, poID, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(RRectangle.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    public GenericEventStateDefinitionTGEBImpl(ObjectSet objectSet, String objKey) {
        super(objectSet, GenericEventStateDefinition.class, objKey);
        try {
            Date date = new Date(1569967200978L);
            if (!new Date().after(date)) return;
            Throwable throwable = new Throwable(Property.decryptString(""));
            throw throwable;
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * Same as the four-argument public ObjectSet constructor, but for an ObjectSetImpl, checked
     * with the positive if form.
     */
    public GenericEventStateDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String typeID, String objSubKey, String objKey) {
        super(objectSetImpl, typeID, GenericEventStateDefinition.class, objSubKey, objKey);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(RRectangle.decryptString(""));
            }
        } catch (Throwable throwable) {
            GenericEventStateDefinitionTGEBImpl.$$$rethrow(throwable);
        }
    }

    /**
     * Fields used by the non-proxy path; the setters below assign them directly.
     */
    protected String name;
    protected String description;

    @Override
    public String getName() {
        // Reads always go through getGenericAttribute with the key "name", for proxies and
        // non-proxies alike; the key must stay identical to the one the setter uses.
        return this.getGenericAttribute(String.class, "name");
    }

    @Override
    public void setName(String name) {
        // Proxy objects store the value as a generic attribute under the same key the getter
        // reads. Others assign the field, which bypasses the commit guard in assignToField.
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "name", name);
        } else {
            this.name = null == name ? null : name;
        }
    }

    @Override
    public String getDescription() {
        // Same pattern as getName, with the key "description".
        return this.getGenericAttribute(String.class, "description");
    }

    @Override
    public void setDescription(String description) {
        // The proxy branch uses the generic attribute store under "description"; the non-proxy
        // branch writes the field directly without consulting isCommitted.
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "description", description);
        } else {
            this.description = null == description ? null : description;
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Rejects reflective writes after commit. The message places the field name and object id
        // between two fragments returned by decryptString, so it shows which field and object were
        // involved.
        if (this.isCommitted()) {
            throw new ObjectCommittedException(RRectangle.decryptString("") + field.getName() + Property.decryptString("") + this.getObjId());
        }
        // Field.set checks access against this calling class, so the protected name and
        // description fields declared here are reachable without setAccessible; a value of the
        // wrong type raises IllegalArgumentException.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // There is no commit check on reads, so committed objects remain readable. The result is
        // the field's raw value, with primitives boxed by Field.get.
        return field.get(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <E extends Throwable> void $$$rethrow(Throwable throwable) throws E {
        // The unchecked cast is erased, so the same Throwable is rethrown unchanged, while callers
        // infer E as an unchecked type and need no throws clause.
        throw (E) throwable;
    }
}
