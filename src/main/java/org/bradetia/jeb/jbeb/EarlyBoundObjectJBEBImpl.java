/*
 * Base for wrapper objects that live in an InstanceSet. A subclass assigns an id and a version,
 * then joins an object set through addTo, which keeps that set's implementation as an InstanceSet
 * and adds the wrapper to it. Identity is computed on demand: getPOID combines the instance set's
 * rcid, the API class name, the id and the version. The API class is the first interface declared
 * directly by the concrete class. remove detaches the wrapper and clears the set link, after which
 * isValid is false and getObjectSet returns null.
 */
package org.bradetia.jeb.jbeb;

import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.OID;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.TimeStamp;

/**
 * Early bound implementation of the EarlyBoundObject interface whose
 * instances belong to an InstanceSet.
 */
public abstract class EarlyBoundObjectJBEBImpl implements EarlyBoundObject {

    private static final Logger log = Logger.getLogger(
            EarlyBoundObjectJBEBImpl.class);

    /**
     * ObjectSet for which this wrapper has been created
     */
    InstanceSet instanceSet;

    /**
     * Name part of the POID; stays null until assignId is called.
     */
    private String id;
    /**
     * Written only through assignVersion, because setVersion refuses changes; read back by
     * getVersion and used in getPOID.
     */
    private String version;

    /**
     * Call this before getPOID or toString are used, or the POID carries a null name.
     */
    protected void assignId(String id) {
        this.id = id;
    }

    protected void assignVersion(String version) {
        this.version = version;
    }

    /**
     * The owner's implementation must be an InstanceSet, otherwise the cast throws
     * ClassCastException. The link is stored before add so it is already in place while the set
     * adds this wrapper, and isKey is passed through unchanged.
     */
    protected void addTo(ObjectSet owner, boolean isKey) {
        this.instanceSet = (InstanceSet) owner.getImplementation();
        instanceSet.add(this, isKey);
    }

    @Override
    public ObjectSet getObjectSet() {
        // Null both before addTo and after remove.
        return instanceSet == null ? null : instanceSet.getObjectSet();
    }

    @Override
    public InstanceSet getObjectSetImpl() {
        return instanceSet;
    }

    /**
     * Get the API class represented by the EBO wrapper class, i.e. the
     * first interface implemented by the wrapper class.
     * @return the API class
     */
    @Override
    public Class getAPIClass() {
        // Only interfaces declared directly by the runtime class count, in declaration order. For
        // class FooImpl implements Foo, Serializable the result is Foo. A class that declares no
        // interface of its own gets an empty array, and the lookup throws
        // ArrayIndexOutOfBoundsException.
        return this.getClass().getInterfaces()[0];
    }

    @Override
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    /**
     * The private constructor means only this enclosing class creates these, so an InstancePOID
     * always comes from getPOID.
     */
    public static class InstancePOID extends POID {
        private InstancePOID(String rcid,String typename,String  name,String version) {
            super(rcid, typename, name, version);
        }
    }

    @Override
    public POID getPOID() {
        // A new POID is built on each call and dereferences instanceSet, so it needs addTo to have
        // run. For example rcid r1, interface a.b.Foo, id x and version 2 give the POID (r1,
        // a.b.Foo, x, 2).
        return new InstancePOID(instanceSet.getInstanceRcid(), getAPIClass().getName(), id, version);
    }

    @Override
    public String toString() {
        final Class type = getAPIClass();
        final POID myPOID = getPOID();
        // The output is the API interface's simple name followed by " - poid: " and the POID's own
        // string form, for example Foo - poid: plus that string.
        return (type == null ? "(untyped)" : type.getSimpleName()) + " - poid: "
                + (myPOID == null ? "(no poid)" : myPOID.toString());
    }

    /**
     * No commit state is kept; the only fields are the id, the version and the set link.
     */
    @Override
    public void commit() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isCommitted() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean remove() {
        // The set is read through getObjectSetImpl, so a subclass overriding it decides which set
        // is asked to remove this wrapper.
        final InstanceSet is = this.getObjectSetImpl();
        boolean removed = false;
        if (is != null) {
            removed = is.remove(this);
        }
        // The link is cleared even when removal returned false or no set was attached, so
        // afterwards isValid is false in every case.
        instanceSet = null;
        return removed;
    }

    @Override
    public boolean isValid() {
        // Validity means only that a set link exists, as set by addTo and cleared by remove.
        return instanceSet != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet destOS, long deltaT, boolean deepCopy,
            boolean doResolve) {
        throw new UnsupportedOperationException("not implemented.");        
    }

    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> cls, String fieldName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getObjId() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public TimeStamp getVTS() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * This class stores no attribute values, so every attribute getter here raises unless a
     * subclass overrides it.
     */
    @Override
    public String getSimpleAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Date getDateAttribute(String attributeName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSimpleAttribute(String attributeName, boolean doDeref) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSimpleNonrefValueAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The typed setters below, for strings, boxed and primitive values, dates and indexed values,
     * store nothing at this level, since the class has no field to hold attribute state.
     */
    @Override
    public void setSimpleAttribute(String attributeName, String value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String attributeName, org.bradetia.lang.IndexedValue value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String attributeName, Date value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, Boolean value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, boolean value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, Character value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, char value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, byte value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, short value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, int value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, long value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, float value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, double value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, Number value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Key/value attributes follow the same rule as the other attribute accessors: no storage here,
     * so both directions raise.
     */
    @Override
    public KeyValue getKeyValueAttribute(String attrname) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String attrname, String key, Object value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String attrname, KeyValue keyValue) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Array and list attributes have no backing storage in this class either, so access raises
     * unless overridden.
     */
    @Override
    public Object[] getArrayAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setArrayAttribute(String attributeName, Object[] value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List getListAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List getListAttribute(String attributeName, boolean doBaseSearch, boolean doDeref) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setListAttribute(String attributeName, Collection value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String attributeName, POID value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object getObjectAttribute(String attributeName, Class implType) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject value, String fullPath) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttributeFromStream(String attributeName, InputStream inStream) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public InputStream getSimpleAttributeAsStream(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Resolving a POID to another wrapper would need a lookup through the owning set; this base
     * class offers none, so both variants raise.
     */
    @Override
    public EarlyBoundObject resolveObjRef(POID poid) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public EarlyBoundObject resolveObjRef(POID poid, boolean doLoad) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isExtended() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isProxy() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public EarlyBoundObject getBaseObject() throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Path-based resolution of attributes and objects depends on attribute access, which this
     * class does not provide, so all four path methods raise.
     */
    @Override
    public String resolvePathToSimpleAttribute(String attribPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List resolvePathToListAttribute(String attribPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String attribPath, Class implType) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String objName, Class implType, String fullPath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean compare(BoundObjectInstance ebo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getPackageName() {
        // The package reported is that of the API interface from getAPIClass, not of the concrete
        // wrapper class.
        return getAPIClass().getPackage().getName();
    }

    @Override
    public org.bradetia.jdict.Class getType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getTypeName() {
        // Gives the same string as getAPIClassName: the fully qualified name of the first directly
        // declared interface.
        return getAPIClass().getName();
    }

    @Override
    public boolean isLateBound() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object getLateBoundObj() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public OID getOID(String location, String name) throws BindingException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setCreator(String creator) throws BindingException {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public String getCreator() throws BindingException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The version is part of the POID built by getPOID, so it can be set only through
     * assignVersion and never through this public setter.
     */
    @Override
    public void setVersion(String version) throws BindingException {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public String getVersion() throws BindingException {
        // Returns whatever assignVersion stored, or null if it was never called.
        return version;
    }

    @Override
    public int compareTo(ObjectInstance o) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Copying needs attribute state that this class does not keep, so both copyByValue variants
     * raise unless a subclass overrides them.
     */
    @Override
    public EarlyBoundObject copyByValue(ObjectSet destOS, String rcid, String oldNamePrefix, String newNamePrefix, TimeStamp newVersion) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void copyByValue(EarlyBoundObject copiedEBO, Map<POID, EarlyBoundObject> convertPOIDmap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Generic attribute access is handled the same way as the typed getters: nothing is stored
     * here, so it raises.
     */
    @Override
    public Object getAttributeValue(String attributeName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
