package org.bradetia.jeb;

import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.lang.IndexedValue;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.StringCodec;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.ZetaDecoderST;

public interface EarlyBoundObject extends BoundObjectInstance, AttributeAccessor<POID> {

    /** Copies this object into an object set.
     *
     * @param objSet The object set which receives the copy
     * @param v The version number of the copy
     * @param newObj Whether to create a new object
     *
     * @return The copied object
     */
    EarlyBoundObject copyByValue(ObjectSet  objSet, long v, boolean newObj, boolean isAttach) ;

    EarlyBoundObject copyByValue(ObjectSet objSet, String name, String description, String version, TimeStamp timeStamp);

    void copyByValue(EarlyBoundObject source, Map<POID, EarlyBoundObject> copies);

    /** Get the object set to which this object is attached
     *
     * @return The object set
     */
    @Override
    ObjectSet getObjectSet();

    @Override
    String getObjId();

    /** Returns whether the object is valid.
     *
     * @return True iff the object is valid
     */
    @Override
    boolean isValid();

    void setArrayAttribute(String attrName, Object[] vals) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, String val) throws ObjectNotLoadedException ;

    void setSimpleAttribute(String attr, String typeName, Object val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, POID val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, KeyValue val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, Date val);

    void setSimpleAttribute(String attr, IndexedValue val);

    void setSimpleAttributeFromStream(String attr, InputStream in) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, char val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, boolean val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, byte val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, double val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, float val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, int val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, long val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, short val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, Character val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, Boolean val) throws ObjectNotLoadedException;

    void setSimpleAttribute(String attr, Number val) throws ObjectNotLoadedException;

    void setObjectAttribute(String name, EarlyBoundObject val) throws ObjectNotLoadedException;

    void setObjectAttribute(String name, EarlyBoundObject val, String persistentNameOfRelationshipToInverseSide) throws ObjectNotLoadedException;

    void setListAttribute(String attr, Collection o);

    String getSimpleAttribute(String name) throws ObjectNotLoadedException;

    /**
     * Get the value of a non-reference simple attribute as a string.
     *
     * @param simpleName The name of the simple attribute
     * @return The value of the simple attribute formatted as a string
     */
    String getSimpleNonrefValueAttribute(String simpleName) throws ObjectNotLoadedException;

    /**
     * Get the string value of a simple attribute
     *
     * @param simpleName The name of the simple attribute
     * @return The string representing this simple attribute
     */
    String getSimpleAttribute(String simpleName, boolean decode) throws ObjectNotLoadedException;

    /**
     * Get the date value of a simple attribute
     *
     * @param name The name of the simple attribute
     * @return The Date object representing this simple attribute
     */
     Date getDateAttribute(String name);

    /**
     * Get a stream representing a simple attribute.
     *
     * @param name The name of the simple attribute
     * @return The input stream for this simple attribute
     */
    InputStream getSimpleAttributeAsStream(String name) throws ObjectNotLoadedException;

    Object[] getArrayAttribute(String attrName) throws ObjectNotLoadedException;

    KeyValue getKeyValueAttribute(String attrName) throws ObjectNotLoadedException;

    List<Object> getListAttribute(String attrName) throws ObjectNotLoadedException;

    List<Object> getListAttribute(String attrName, boolean getLabels, boolean displayColData) throws ObjectNotLoadedException;

    TimeStamp getVTS();

    /**
     * Returns whether the object has been committed.
     *
     * @return True iff the object is committed
     */
    @Override
    boolean isCommitted();

    @Override
    void commit();

    /**
     * Returns whether the object is extended.
     *
     * @return True iff the object is extended
     */
    @Override
    boolean isExtended();

    /**
     * Remove the object from the object set in which it is stored
     *
     * @return True iff the object was removed
     */
    boolean remove();

    /**
     * Resolves a path within this object to an object attribute.
     *
     * @param path A path that points to an object attribute
     * @param clazz The type of the object attribute
     * @return The bound object that the path points to
     */
    public BoundObjectInstance resolvePathToObject(String path, Class clazz);

    /**
     * Resolves a path within this object to an object attribute.
     *
     * @param path The path to an object attribute
     * @param baseObj The type of the object attribute
     * @param col The collection name
     * @return The bound object that the path points to
     */
    public BoundObjectInstance resolvePathToObject(String path, Class baseObj, String col);

    /**
     * Resolves a path within this object to a simple attribute.
     *
     * @param path A path that points to a simple attribute
     * @return The string value of the simple attribute
     */
    public String resolvePathToSimpleAttribute(String path);

    /**
     * Resolves a path within this object to a list attribute.
     */
    public List resolvePathToListAttribute(String path);

    Object getObjectAttribute(String attrName, Class recurse) throws ObjectNotLoadedException;

    /**
     * Returns the base object
     *
     * @return The base object
     */
    @Override
    EarlyBoundObject getBaseObject() throws ObjectNotLoadedException;

    /**
     * Returns the POID of the base object
     *
     * @return The POID of the base object
     */
    POID getBaseObjectPOID() throws ObjectNotLoadedException;

    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> ref) throws ObjectNotLoadedException;

    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> ref, boolean checkRef) throws ObjectNotLoadedException;

    /**
     * Returns the objects of a type referenced from this object via a given path.
     *
     * @param traversalPath The path from the current object
     */
    @Override
    <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> objType, String traversalPath);

    default EarlyBoundObject copyByValue(ObjectSet id, boolean preserve, boolean attach) {
        return copyByValue(id, 0L, preserve, attach);
    }

    /**
     * Returns the POID of this object
     */
    @Override
    default POID getID() {
        return getPOID();
    }

    /**
     * Not supported.
     *
     * @param dstSet The destination object set
     * @throws UnsupportedOperationException always
     */
    default void moveTo(ObjectSet dstSet) {
        throw new UnsupportedOperationException(ZetaDecoderST.slowDecode((Object) ""));
    }

    /**
     * Not supported.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    default Boolean isWritable(String attr) {
        throw new UnsupportedOperationException(StringCodec.decodeString(""));
    }

    ObjectSetImpl getObjectSetImpl();

}
