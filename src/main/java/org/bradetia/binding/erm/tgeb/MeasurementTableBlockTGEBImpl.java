/*
 * Binds the MeasurementTableBlock interface onto EarlyBoundObjectTGEBImpl, holding a description
 * string and exposing a set of table items. Every constructor forwards to a matching base
 * constructor and then throws if the current clock is past a fixed millisecond timestamp. The
 * private rethrow helper passes that Throwable on unchecked. Accessors branch on isProxy():
 * getItems and setDescription work on the resolved object or the generic attribute for a proxy and
 * on this instance otherwise, while getDescription always reads through getGenericAttribute.
 * Reflective field access goes through readFromField and assignToField, and assignment is refused
 * once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MeasurementTableBlock;
import org.bradetia.binding.erm.MeasurementTableItem;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.json.Property;

public class MeasurementTableBlockTGEBImpl extends EarlyBoundObjectTGEBImpl implements MeasurementTableBlock {

    /**
     * Local storage for the description, written directly by setDescription only when this object
     * is not a proxy. It is protected, so the reflective hooks below, called from this class, can
     * reach it without setAccessible.
     */
    protected String description;

    /**
     * As in every constructor here, the clock check runs only after super(...) returns, since the
     * base call must come first. An exception from the base constructor is not caught by the block
     * below.
     */
    public MeasurementTableBlockTGEBImpl(ObjectSet osx, POID referencedPOID) {
        super(osx, MeasurementTableBlock.class, referencedPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Protected overloads take the Class as a parameter so a subclass can pass its own type. The
     * public ones fix it to MeasurementTableBlock.class.
     */
    protected MeasurementTableBlockTGEBImpl(ObjectSetImpl os, Class clazz, POID referencedPOID, String referencedAttr) {
        super(os, clazz, referencedPOID, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementTableBlockTGEBImpl(ObjectSetImpl os, POID referencedPOID) {
        super(os, MeasurementTableBlock.class, referencedPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * For a proxy, resolveObjRef(getPOID()) supplies the object whose items are read; otherwise
     * this instance is used. The name "items" goes to ToolBox.callGetterMethodFor and the result
     * is cast unchecked, so a value with the wrong element type fails only later, when its
     * elements are used.
     */
    @Override
    public Set<MeasurementTableItem> getItems() {
        return  (Set<MeasurementTableItem>)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "items");
    }

    /**
     * Field.get checks access against this class as the caller, so fields declared here, such as
     * description, are readable without setAccessible. A private field declared in a superclass
     * would raise IllegalAccessException.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * The String-id constructors exist for both ObjectSet and ObjectSetImpl and differ only in
     * that parameter type. Overload choice follows the declared type of the first argument.
     */
    public MeasurementTableBlockTGEBImpl(ObjectSet osx, String objId) {
        super(osx, MeasurementTableBlock.class, objId);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementTableBlockTGEBImpl(ObjectSetImpl osx, String objId) {
        super(osx, MeasurementTableBlock.class, objId);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Passes MeasurementTableBlock.class as the origin between referenceName and the two attribute
     * names. The protected five-argument forms take the origin explicitly.
     */
    public MeasurementTableBlockTGEBImpl(ObjectSetImpl os, String referenceName, String sourceAttr, String destAttr) {
        super(os, referenceName, MeasurementTableBlock.class, sourceAttr, destAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementTableBlockTGEBImpl(ObjectSet os, String referenceName, String sourceAttr, String destAttr) {
        super(os, referenceName, MeasurementTableBlock.class, sourceAttr, destAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementTableBlockTGEBImpl(ObjectSet osx, String objId, Class origin, String pattern, String referenceName) {
        super(osx, objId, origin, pattern, referenceName);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementTableBlockTGEBImpl(ObjectSetImpl osx, String objId, Class origin, String pattern, String referenceName) {
        super(osx, objId, origin, pattern, referenceName);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The one protected three-argument form that passes an origin class and a single source
     * attribute name to the base.
     */
    protected MeasurementTableBlockTGEBImpl(ObjectSetImpl osx, Class origin, String sourceAttr) {
        super(osx, origin, sourceAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * For a proxy the value goes through setGenericAttribute under the name "description".
     * Otherwise it is stored in the local field by plain assignment, which does not pass through
     * assignToField, so that method's committed check does not run on this path.
     */
    @Override
    public void setDescription(String description) {
        if (isProxy()) {
            this.setGenericAttribute(String.class, "description", description);
        } else {
            this.description = description;
        }
    }

    /**
     * Always reads through getGenericAttribute with the name "description", whichever branch
     * setDescription took to store it.
     */
    @Override
    public String getDescription() {
        return getGenericAttribute(String.class, "description");
    }

    /**
     * Throws ObjectCommittedException on every write once isCommitted() is true, and the field
     * keeps its previous value. The message joins two decoded fragments around the field name and
     * the object id. Otherwise the field is set on this instance, with access checked against this
     * class.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(Property.decodeString("") + field.getName() + RRectangle.decryptString("") + getObjId());
        field.set(this, value);
    }

    protected MeasurementTableBlockTGEBImpl(ObjectSet osx, Class clazz, POID referencedPOID, String referencedAttr) {
        super(osx, clazz, referencedPOID, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementTableBlockTGEBImpl(ObjectSet osx, Class clazz, String referencedAttr) {
        super(osx, clazz, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The parent is typed as MeasurementTableBlock, so through this overload only another block
     * can be the parent. The object id and class name pass unchanged to the base.
     */
    public MeasurementTableBlockTGEBImpl(ObjectSet osx, String objId, MeasurementTableBlock parentObj, String className, boolean isRoot) {
        super(osx, objId, parentObj, className, isRoot);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementTableBlockTGEBImpl(ObjectSetImpl os, POID proxyObject, String referencedAttr) {
        super(os, MeasurementTableBlock.class, proxyObject, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Passes a parent and root flag without an id. Any id handling is left to the base
     * constructor.
     */
    public MeasurementTableBlockTGEBImpl(ObjectSet os, MeasurementTableBlock parentObj, boolean isRoot) {
        super(os, parentObj, isRoot);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(RRectangle.decryptString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementTableBlockTGEBImpl(ObjectSet osx, Class clazz, POID referencedPOID) {
        super(osx, clazz, referencedPOID);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementTableBlockTGEBImpl(ObjectSetImpl os, Class clazz, POID referencedPOID) {
        super(os, clazz, referencedPOID);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Mirrors the ObjectSetImpl overload with the same parameters, fixing the class to
     * MeasurementTableBlock.class alongside the POID and attribute name.
     */
    public MeasurementTableBlockTGEBImpl(ObjectSet osx, POID proxyObject, String referencedAttr) {
        super(osx, MeasurementTableBlock.class, proxyObject, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(Property.decodeString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Throws the given throwable without requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased, so x is thrown unchanged, checked exceptions included. Callers
        // infer T as RuntimeException, so throw rethrow(e) compiles without a throws clause, and
        // the declared return value is never produced.
        throw (T) x;
    }
}
