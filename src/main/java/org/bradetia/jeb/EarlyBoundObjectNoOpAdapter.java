/*
 * Implements the EarlyBoundObject contract without any backing object. The class declares no
 * instance fields, so every instance behaves the same. A few calls answer with fixed values:
 * commit does nothing, the committed, extended, proxy and late-bound checks report false, and the
 * base-object and late-bound lookups return null. Attribute access, copying, path resolution,
 * metadata, identity and comparison calls throw UnsupportedOperationException instead. Nothing is
 * kept between calls, so no call order is required.
 */
package org.bradetia.jeb;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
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
import org.bradetia.lang.KeyValue;
import org.bradetia.util.TimeStamp;

/**
 *  This implementor of the {@link org.bradetia.jeb.EarlyBoundObject} interface
 *  is a no-op implementation (it holds no state; most operations throw
 *  UnsupportedOperationException).
 */
public class EarlyBoundObjectNoOpAdapter implements EarlyBoundObject,Serializable {

    /** Logger */
    private static final Logger log = Logger.getLogger(EarlyBoundObjectNoOpAdapter.class);

    /**
     * Takes no arguments and sets nothing, because the class holds no instance state to set up.
     */
    public EarlyBoundObjectNoOpAdapter() { }

    /**
     * Accepts the commit and drops it, so a caller that commits unconditionally does not fail
     * here.
     */
    public void commit() { /* NO-OP */ }

    /**
     * Reports false even right after commit, since no commit flag is kept.
     */
    public boolean isCommitted() { return false; }

    /**
     * Throws instead of returning false, so a caller that only checks the boolean result does not
     * handle this case and must catch the exception.
     */
    public boolean remove() {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * This copyByValue overload throws before reading the destination set, the time shift or
     * either flag.
     */
    public EarlyBoundObject copyByValue(ObjectSet destOS, long deltaT,boolean deepCopy,boolean doResolve){
        throw new UnsupportedOperationException("not implemented.");
    }

    /**
     * There is no ObjectSet behind this adapter, and both getObjectSet and getObjectSetImpl throw
     * rather than return null.
     */
    public ObjectSet getObjectSet() {
        throw new UnsupportedOperationException("Not supported.");
    }

    public ObjectSetImpl getObjectSetImpl() {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * Reference lookup is refused for any reference type and attribute name, so no empty list is
     * ever handed back.
     */
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> referencesType, String refAttributeName) {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * The adapter has no object id, and getPOID and getVTS refuse in the same way.
     */
    public String getObjId() {
        throw new UnsupportedOperationException("Not supported.");
    }

    public Class getAPIClass() {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * Delegates to getAPIClass, which throws, so this method throws the same
     * UnsupportedOperationException and never reaches getName.
     */
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    public TimeStamp getVTS() {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * The attribute getters and setters throw before looking at the name or value, so the declared
     * ObjectNotLoadedException is never raised by them.
     */
    public String getSimpleAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public Date getDateAttribute(String name) {
        throw new UnsupportedOperationException("Not supported.");
    }

    public String getSimpleAttribute(String name, boolean doDeref) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public String getSimpleNonrefValueAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * Every setSimpleAttribute overload, primitive or boxed, ends the same way. For example,
     * setSimpleAttribute("x", 5) binds to the int version and setSimpleAttribute("x",
     * Integer.valueOf(5)) binds to the Number version, and both throw.
     */
    public void setSimpleAttribute(String name, String value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, org.bradetia.lang.IndexedValue value) {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, Date value) {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, Boolean value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, boolean value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, Character value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, char value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, byte value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, short value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, int value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, long value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, float value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, double value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, Number value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * The key-value form has no stored entry to return and throws like the other attribute reads.
     */
    public KeyValue getKeyValueAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, String key,Object value)
        throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, KeyValue keyValue)
        throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * Array attributes are neither read nor stored, so a null or empty array argument makes no
     * difference.
     */
    public Object[] getArrayAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setArrayAttribute(String name, Object[] value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * Neither list getter returns an empty list; both throw, so callers get no result to iterate.
     */
    public List<Object> getListAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public List<Object> getListAttribute(String name, boolean doBaseSearch, boolean doDeref)
        throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setListAttribute(String name,Collection value) {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setSimpleAttribute(String name, POID value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public Object getObjectAttribute(String name, Class implType) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setObjectAttribute(String name, EarlyBoundObject eb) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setObjectAttribute(String name, EarlyBoundObject obj, String containerId) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * The stream is not read or closed here, so the caller keeps ownership of inStream and must
     * close it.
     */
    public void setSimpleAttributeFromStream(String name, InputStream inStream) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public InputStream getSimpleAttributeAsStream(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported.");
    }

    /** Placeholder: not supported by this adapter. */
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> skelPOID)
        throws ObjectNotLoadedException
    {
        // The POID is not examined, so a null skelPOID also ends in UnsupportedOperationException
        // rather than a NullPointerException.
        throw new UnsupportedOperationException("Not supported.");
    }

    /** Placeholder: not supported by this adapter. */
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> skelPOID, boolean doLoad)
        throws ObjectNotLoadedException
    {
        // The doLoad flag makes no difference, because no loading is attempted.
        throw new UnsupportedOperationException("Not supported.");
    }

    /** Resolving POIDs is not implemented by this adapter; always throws UnsupportedOperationException.
     * @param attrName is name of the attribute being set
     * @param refCollection is a collection of POIDs that need objects to be resolved
     */
     protected List resolvePOIDs(String attrName, Collection refCollection) {
        // A subclass can override this protected method. As written here, it throws without
        // reading attrName or refCollection.
        throw new UnsupportedOperationException("Not implemented.");
    }

    /**
     * This is a fixed answer, like isProxy and isLateBound, so these kind checks can be called on
     * the adapter without an exception.
     */
    public boolean isExtended() { return false; }

    public boolean isProxy() { return false; }

    /**
     * Unlike the other status checks, validity has no fixed answer and the call throws.
     */
    public boolean isValid() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns null instead of throwing, so callers must test the result for null before using it.
     * The declared ObjectNotLoadedException does not occur.
     */
    public EarlyBoundObject getBaseObject() throws ObjectNotLoadedException {
        return null;
    }

    /**
     * Returns null to match getBaseObject: with no base object there is no POID for one.
     */
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
        return null;
    }

    /**
     * All four path-resolution methods throw whatever the path is, including an empty one.
     */
    public String resolvePathToSimpleAttribute(String path) {
        throw new UnsupportedOperationException("Not supported.");
    }

    public List resolvePathToListAttribute(String path) {
        throw new UnsupportedOperationException("Not supported.");
    }

    public EarlyBoundObject resolvePathToObject(String path, Class lastRefAttrImplType) {
        throw new UnsupportedOperationException("Not supported.");
    }

    public EarlyBoundObject resolvePathToObject(String path, Class lastRefAttrImplType, String remPath) {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * Comparison is refused, and compareTo throws the same way, so instances cannot be matched or
     * ordered.
     */
    public boolean compare(BoundObjectInstance ebo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Package and type metadata are not available, and getPackageName and getType throw as well.
     */
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getPackageName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public org.bradetia.jdict.Class getType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean isLateBound() {
        return false;
    }

    /**
     * Returns null, which agrees with isLateBound reporting false.
     */
    public Object getLateBoundObj() {
        return null;
    }

    /**
     * The OID lookup and the creator and version accessors throw UnsupportedOperationException,
     * not the declared BindingException.
     */
    public OID getOID(String superClassDoi, String name) throws BindingException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setCreator(String creator) throws BindingException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public String getCreator() throws BindingException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public void setVersion(String version) throws BindingException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public String getVersion() throws BindingException {
        throw new UnsupportedOperationException("Not supported.");
    }

    public POID getPOID() {
        throw new UnsupportedOperationException("Not supported.");
    }

    public int compareTo(ObjectInstance o) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * This copy variant ignores the prefixes and the new version and throws before using destOS.
     */
    public EarlyBoundObject copyByValue(ObjectSet destOS, String rcid, String oldBusKeyPrefix
                                                                  , String newBusKeyPrefix, TimeStamp newVersion) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Does not read copiedEBO or convertPOIDmap, so nothing is added to or removed from the map.
     */
    public void copyByValue(EarlyBoundObject copiedEBO, Map<POID, EarlyBoundObject> convertPOIDmap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The reflective helpers neither set nor read the Field, so the declared
     * IllegalAccessException cannot arise from them.
     */
    protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    protected Object readFromField(Field field) throws IllegalAccessException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Generic lookup by attribute name throws just like the typed getters.
     */
    public Object getAttributeValue(String attributeName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Although the return type is a boxed Boolean, no value is produced: the call throws for every
     * name instead of returning null.
     */
    public Boolean isDefined(String name) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
