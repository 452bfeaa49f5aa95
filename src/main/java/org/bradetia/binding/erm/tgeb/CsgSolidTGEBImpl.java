package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BooleanResult;
import org.bradetia.binding.erm.CsgSolid;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedMethod;

/**
 * Implements the CsgSolid binding, whose single own attribute is the tree root expression, a
 * BooleanResult. The getter always reads it through getGenericAttribute, while each setter writes
 * through setGenericAttribute when the object is a proxy and otherwise stores into the protected
 * field directly. The three setter overloads differ only in how the value is obtained: passed in,
 * resolved from a POID, or resolved from a POID plus a component name. Every constructor first
 * passes its arguments unchanged to the matching SolidModelDefinitionTGEBImpl constructor, then
 * compares the current time with a fixed instant and throws if it is later. Reflective field reads
 * and writes are routed through readFromField and assignToField, the latter refusing writes once
 * the object is committed.
 */
public class CsgSolidTGEBImpl extends SolidModelDefinitionTGEBImpl implements org.bradetia.binding.erm.CsgSolid {
    @Override
    public org.bradetia.binding.erm.BooleanResult getTreeRootExpression() {
        // The value is fetched by attribute name on every call, so it does not read the
        // treeRootExpression field even when this object is not a proxy.
        return getGenericAttribute(BooleanResult.class, "treeRootExpression");
    }

    /**
     * Holds the value only for non-proxy objects; proxy objects keep it in the generic attribute
     * store. Protected so that reflective access from the superclass can reach it.
     */
    protected org.bradetia.binding.erm.BooleanResult treeRootExpression;

    /**
     * Generic form taking the concrete type and a string object id, used by subclasses and the
     * superclass machinery.
     */
    protected CsgSolidTGEBImpl(ObjectSet objSet, Class concreteType, String objId) {
        super(objSet, concreteType, objId);
        // The check sits after super(...) because a constructor must call super first, so the
        // superclass state is already built when this throws.
        try {
            // The Date is rebuilt from the same millisecond constant on every construction;
            // comparing it with new Date() means the outcome depends only on the system clock at
            // that moment.
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            // rethrow lets the checked Throwable leave the constructor without a throws clause;
            // writing it as throw rethrow(e) tells the compiler the block cannot complete
            // normally.
            throw rethrow(e);
        }
    }

    protected CsgSolidTGEBImpl(ObjectSetImpl objSet, Class concreteType, String objId) {
        super(objSet, concreteType, objId);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Public form that fixes the concrete type to CsgSolid, so callers supply only the object set
     * and name.
     */
    public CsgSolidTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, CsgSolid.class, name);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    public CsgSolidTGEBImpl(ObjectSetImpl objSet, String name) {
        super(objSet, CsgSolid.class, name);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Builds this object from an existing CsgSolid; the isNV flag is handed to the superclass
     * unchanged.
     */
    public CsgSolidTGEBImpl(ObjectSet objSet, org.bradetia.binding.erm.CsgSolid base, boolean isNV) {
        super(objSet, base, isNV);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Takes the concrete type as a string name alongside a Class, plus an object id and an extra
     * string r, all forwarded in the same order.
     */
    protected CsgSolidTGEBImpl(ObjectSet objSet, String concreteType, Class cloned, String objId, String r) {
        super(objSet, concreteType, cloned, objId, r);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    protected CsgSolidTGEBImpl(ObjectSetImpl objSet, String concreteType, Class cloned, String objId, String r) {
        super(objSet, concreteType, cloned, objId, r);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Note the superclass receives objId before CsgSolid.class here, an argument order different
     * from the protected string-typed constructor above.
     */
    public CsgSolidTGEBImpl(ObjectSet objectSet, String objId, String cloned, String r) {
        super(objectSet, objId, CsgSolid.class, cloned, r);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    public CsgSolidTGEBImpl(ObjectSetImpl objSet, String objId, String cloned, String r) {
        super(objSet, objId, CsgSolid.class, cloned, r);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * POID-based forms mirror the string-id forms, identifying the object by its persistent id
     * instead of a name.
     */
    protected CsgSolidTGEBImpl(ObjectSet objSet, Class concreteType, POID objId) {
        super(objSet, concreteType, objId);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    protected CsgSolidTGEBImpl(ObjectSetImpl objSet, Class concreteType, POID objId) {
        super(objSet, concreteType, objId);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    public CsgSolidTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, CsgSolid.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    public CsgSolidTGEBImpl(ObjectSetImpl objSet, POID poid) {
        super(objSet, CsgSolid.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Adds a registry name to the POID-based form; the ObjectSetImpl variant below follows the
     * same pattern.
     */
    protected CsgSolidTGEBImpl(ObjectSet objSet, Class concreteType, POID objId, String regName) {
        super(objSet, concreteType, objId, regName);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Copies from a base CsgSolid with an rcid and version string, forwarding all five arguments
     * as given.
     */
    public CsgSolidTGEBImpl(ObjectSet objectSet, String rcid, org.bradetia.binding.erm.CsgSolid base, String version, boolean isNV) {
        super(objectSet, rcid, base, version, isNV);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    public CsgSolidTGEBImpl(ObjectSetImpl objSet, POID objId, String regName) {
        super(objSet, CsgSolid.class, objId, regName);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    public CsgSolidTGEBImpl(ObjectSet objectSet, POID objId, String regName) {
        super(objectSet, CsgSolid.class, objId, regName);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    protected CsgSolidTGEBImpl(ObjectSetImpl objSet, Class concreteType, POID objId, String regName) {
        super(objSet, concreteType, objId, regName);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
                throw new Throwable(DescribedMethod.decryptString(""));
        }
        catch(Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        // Reads the field reflectively on this instance; any IllegalAccessException from Field.get
        // propagates to the caller.
        return f.get(this);
    }

    @Override
    public void setTreeRootExpression(org.bradetia.binding.erm.BooleanResult sx) {
        // Proxy objects keep their state behind the generic attribute interface, so writing the
        // field would not be seen by getTreeRootExpression.
        if(isProxy())
            setGenericAttribute(BooleanResult.class, "treeRootExpression", sx);
        else
            this.treeRootExpression = sx;
    }

    /**
     * Resolves the POID to an object through resolvePOID, keyed by the attribute name; the result
     * is cast to BooleanResult, so a resolved object of another type fails with
     * ClassCastException.
     */
    @Override
    public void setTreeRootExpression(POID<? extends BooleanResult> sx) {
        if(isProxy())
            setGenericAttribute(BooleanResult.class, "treeRootExpression", (org.bradetia.binding.erm.BooleanResult)resolvePOID("treeRootExpression", sx));
        else
            this.treeRootExpression = (org.bradetia.binding.erm.BooleanResult)resolvePOID("treeRootExpression", sx);
    }

    @Override
    protected void assignToField(Field f, Object position) throws IllegalAccessException {
        // Writes through reflection are rejected after commit; the exception message joins two
        // helper strings around the field name and object id, for example field treeRootExpression
        // on the current object.
        if(isCommitted())
            throw new ObjectCommittedException((new StringBuilder()).insert(0, ServerHelperComparator.decodeString("")).append(f.getName()).append(DescribedMethod.decryptString("")).append(getObjId()).toString());
        else {
            // Field.set replaces the value on this instance; an IllegalAccessException here
            // propagates, leaving the field unchanged.
            f.set(this, position);
            return;
        }
    }

    /**
     * Same as the POID overload, except the target is found through resolveRefPath using both the
     * POID and a component name.
     */
    @Override
    public void setTreeRootExpression(POID sx, String componentName) {
        if(isProxy())
            setGenericAttribute(BooleanResult.class, "treeRootExpression", (org.bradetia.binding.erm.BooleanResult)resolveRefPath("treeRootExpression", sx, componentName));
        else
            this.treeRootExpression = (org.bradetia.binding.erm.BooleanResult)resolveRefPath("treeRootExpression", sx, componentName);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; at
        // each call site T is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
