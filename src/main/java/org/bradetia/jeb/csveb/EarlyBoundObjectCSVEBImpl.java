package org.bradetia.jeb.csveb;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.OID;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.dataset.DatasetException;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.IndexedValue;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.mime.MimeFileBase;

/**
 * Implementation of an EarlyBoundObject for the CSVEB subspecies of JEB.
 * <p/>
 * An instance holds the values of one record as a list and looks up attribute
 * values by their index in its ObjectSetImplementation. Most of the
 * EarlyBoundObject operations are not supported.
 **/

public class EarlyBoundObjectCSVEBImpl implements org.bradetia.jeb.EarlyBoundObject {
    /* An instance of the logger...
    * */
    private static final Logger logger = Logger.getLogger(EarlyBoundObjectCSVEBImpl.class);
    /**
     * The list of values.
     */
    private final List values;

    private final POID poid;

    private CSVFile implementation;


    /**
     * Suffix which is removed from the class name to obtain the API class name.
     */
    static String classNameSuffix = "";

    /**
     * Compare this object to another object. and return an int which is negative, zero or positive depending on whethter this object is less than, equal to or greater thn
     * the supplied object.
     *
     * @param ob The object with which THIS object is to be compared
     * @return int which is negative, zero or positive depending on whether this object is less than, equal to or greater than the suppliied object.
     */
    @Override
    public int compareTo(ObjectInstance ob) {
        if (ob == null) {
            return 1;
        }
        return getPOID().compareTo(ob.getPOID());
    }

    /**
     * Has the object been committed to its DB. Not supported by this implementation.
     *
     * @return true if the object has been committed, otherwise false
     */
    @Override
    public boolean isCommitted() {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * get the attribute value on the specified attribute of the object as a KeyValue.
     *
     * @param attributeName
     * @return The KeyValue
     * @throws ObjectNotLoadedException
     */
    @Override
    public KeyValue getKeyValueAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Construct an EarlyBoundObject from an array of construction arguments.
     *
     * @param attributeName not used
     * @param args          the CSVEB ObjectSetImplementation, the row index as an <code>Integer</code> and the <code>List</code> of values
     */
    protected EarlyBoundObjectCSVEBImpl(String attributeName, Object[] args) {
        this((CSVFile) args[0], ((Integer) args[1]).intValue(), (List) args[2]);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    /**
     * get the String representation of a text/* simple attribute on the subject object, either LOCALLY or from the appropriate  external
     * store such as a Network or a Cache.<br>
     *
     * @param attributeName     the attribute name on 'this' object
     * @return the value as a String
     */
    @Override
    public String getSimpleNonrefValueAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * set the attribute value on the specifed attribute of the object. Not supported by this implementation.
     *
     * @param attributeName the name of the simple attribute
     * @param value         the value
     * @param oldObjValue   the previous value, as an Object.
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, String value, Object oldObjValue) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * get the value of the specified attribute of the object.
     *
     * @param indexedAttributeName The name of the attribute
     * @return The attribute value
     */
    @Override
    public Object getAttributeValue(String indexedAttributeName) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * set a list attribute corresponding to the attribute value supplied as a Collection.
     * This implementation ignores the value.
     *
     * @param listAttributeName name of attribute is listed as a String
     * @param list              the values which make up the attribute value
     */
    @Override
    public void setListAttribute(String listAttributeName, Collection list) {
    }

    /**
     * get an array of attribute values on the specified attribute of the object as an <code>Array</code>.
     *
     * @param attributeName the attribute name
     * @return The Object[] where each element is the value of an array attribute.
     * @throws ObjectNotLoadedException
     * @see #setArrayAttribute(String,Object[])
     */
    @Override
    public Object[] getArrayAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * get the name of the API class which the object represents.
     *
     * @return The name of the API class
     */
    @Override
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    /**
     * set the attribute value for the specified object-valued attribute of the object.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute name on object "this"
     * @param value         the value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject value) throws ObjectNotLoadedException {

    }

    /**
     * set the attribute value for the specified attribute to a numeric value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param value         the value which is known as a <code>Number</code>
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, Number value) throws ObjectNotLoadedException {
    }

    /**
     * get the class of the object instance. This implementation always returns null.
     *
     * @return null
     */
    @Override
    public org.bradetia.jdict.Class getType() {
        return null;
    }

    /**
     * get the stream to the attribute
     *
     * @param attributeName     the name of the simple attribute
     * @return The <code>InputStream</code>
     * @throws ObjectNotLoadedException
     */
    @Override
    public InputStream getSimpleAttributeAsStream(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Read the field value from the object.
     * <p/>
     * This is a concrete method to allow subclasses to override field access for
     * example to protect field access for transactions.
     *
     * @param field The field to be read
     * @return The value the field holds
     * @throws IllegalAccessException
     */
    protected Object readField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Not supported by this implementation.
     *
     * @param jdictClass
     * @param subject
     * @param objectName
     */
    public EarlyBoundObjectCSVEBImpl(Class jdictClass, POID subject, String objectName) {
        UnsupportedOperationException e = new UnsupportedOperationException(DatasetException.decode(""));
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
        throw e;
    }

    /**
     * resolve a path to a list attribute of the object.
     *
     * @param attributeName The attribute which is to be retrieved
     * @return The List of <code>EarlyBoundObjects</code>
     */
    @Override
    public List resolvePathToListAttribute(String attributeName) {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * Is this object a proxy for another object.
     *
     * @return true if this object is a proxy, otherwise false
     */
    @Override
    public boolean isProxy() {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to a POID at an index value.
     * This implementation ignores the value.
     *
     * @param attributeName  the attribute to be updated
     * @param attributeValue the POID of the value which is being set
     * @param indexValue     the String representation of the index value for the attribute which is set.
     * @throws ObjectNotLoadedException
     */
    public void setSimpleAttribute(String attributeName, POID attributeValue, String indexValue) throws ObjectNotLoadedException {

    }

    /**
     * get the package of this object instance.
     */
    @Override
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * Get a copy (by value not reference) of an object in the specified ObjectSet.
     *
     * @param os the target ObjectSet.
     * @param attachedTo
     * @param isDeleted
     * @param isHidden
     * @return the copy of the object.
     */
    @Override
    public EarlyBoundObject copyByValue(ObjectSet os, long attachedTo, boolean isDeleted, boolean isHidden) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));

    }

    /**
     * Construct an EarlyBoundObject in the target ObjectSetImplementation.
     *
     * @param targetOS
     * @param jdictClass
     * @param objectName
     */
    protected EarlyBoundObjectCSVEBImpl(ObjectSetImpl targetOS, Class jdictClass, String objectName) {
        this(targetOS, null, jdictClass, objectName, null /*localName*/);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    /**
     * set the version of the object. This implementation ignores the value.
     *
     * @param version the version
     */
    @Override
    public void setVersion(String version) throws BindingException {
    }

    /**
     * determine whether this object is valid; an object is valid while it is attached to its
     * ObjectSetImplementation and holds its values.
     *
     * @return true if the object is still valid, otherwise false
     */
    @Override
    public boolean isValid() {
        if (implementation != null && values != null) {
            return true;
        }
        return false;
    }

    /**
     * get the value of a simple attribute cast to the requested type.
     *
     * @param type          The type of the returned value
     * @param typeAttribute The name of the attribute
     * @return T the value of the attribute held on "this" <code>EarlyBoundObject.</code>
     * @throws ObjectNotLoadedException if the subject is not in an valid ObjectSet or is not loaded
     */
    public <T> T getTypedSimpleAttribute(Class<T> type, String typeAttribute) {
        return (T) getSimpleAttribute(typeAttribute);
    }

    /**
     * set the attribute value for the specified attribute to a KeyValue.
     *
     * @param attributeName the attribute to be updated
     * @param value         the KeyValue
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, KeyValue value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to a byte value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param b             the byte value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, byte b) throws ObjectNotLoadedException {

    }

    /**
     * get the POID of the "base object" for this object.
     *
     * @return POID The <code>POID</code> of the Base of the object.
     * @throws ObjectNotLoadedException if the object is not in an valid ObjectSet or is not loaded
     */
    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * get the objects of the given class which refer to "this" object's subject through the given attribute.
     *
     * @param clazz    the class of the referring objects
     * @param typeAttr the referring attribute
     * @return List<T> the same type as clazz
     */
    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> clazz, String typeAttr) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Resolve a reference of type "BoundObjectInstance" on an object to the object to which it refers.
     *
     * @param objectToReference The reference value which represents the ID of the object being referenced.
     * @param lockForUpdate     <code>true</code> Lock for update in the context of the current transaction.
     *                          <code>false</code> Does not lock the object for UPDATE.
     * @return The referenced object
     * @throws ObjectNotLoadedException
     */
    @Override
    public EarlyBoundObject resolveObjRef(POID objectToReference, boolean lockForUpdate) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * get the list attribute on the specified attribute of the object.
     *
     * @param attributeName     the attribute name on 'this' object
     * @return the values of the attribute
     * @throws ObjectNotLoadedException
     */
    @Override
    public List getListAttribute(String attributeName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Not supported by this implementation.
     *
     * @param objectSet
     * @param objectName
     * @param subject
     * @param attributeName
     * @param b
     */
    public EarlyBoundObjectCSVEBImpl(ObjectSet objectSet, String objectName, BoundObjectInstance subject, String attributeName, boolean b) {
        UnsupportedOperationException e = new UnsupportedOperationException(DatasetException.decode(""));
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
        throw e;
    }

    /**
     * set the attribute value for the specified attribute to a boolean value.
     * This implementation ignores the value.
     *
     * @param attributeName      the attribute to be updated
     * @param boolattributeValue the boolean value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, boolean boolattributeValue) throws ObjectNotLoadedException {

    }

    /**
     * Remove this object from its ObjectSet.
     *
     * @return true if the object has been removed from its ObjectSetImplementation, otherwise false
     */
    @Override
    public boolean remove() {
        if (!isValid()) {
            return false;
        }
        values.clear();
        implementation.getRegistry().removeEarlyBound(this);
        implementation = null;
        return true;
    }

    /**
     * set the attribute value for the specified attribute to a <code>Character</code>.
     * This implementation ignores the value.
     *
     * @param attributeName  the attribute to be updated
     * @param attributeValue the value which is known as a <code>Character</code>
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, Character attributeValue) throws ObjectNotLoadedException {
    }

    /**
     * set the creator of the object. This implementation ignores the value.
     *
     * @param creator the Creator
     */
    @Override
    public void setCreator(String creator) throws BindingException {
    }

    /**
     * write the field value to the object.
     * <p/>
     * This is a concrete method to allow subclasses to override field access for
     * example to protect field access for transactions.
     *
     * @param field The field to be written
     * @param value The value to be written
     * @throws IllegalAccessException
     */
    protected void writeField(Field field, Object value) throws IllegalAccessException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to a String value.
     * This implementation ignores the value.
     *
     * @param attributeName  the attribute to be updated
     * @param attributeValue the String value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, String attributeValue) throws ObjectNotLoadedException {

    }

    /**
     * Return an <code>EarlyBoundObject</code> which is the reference value of
     * the earlyBoundObject found from following specified path.
     *
     * @param pathSrc  the path
     * @param pathAttr the class of the object at the end of the path.
     * @return EarlyBoundObject represented by the path
     */
    @Override
    public EarlyBoundObject resolvePathToObject(String pathSrc, Class pathAttr) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to a short value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param sValue        the short value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, short sValue) throws ObjectNotLoadedException {

    }

    /**
     * get the creator of the object instance.
     */
    @Override
    public String getCreator() throws BindingException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * Return the value of the simple attribute found from the given path as a <code>String</code>.
     *
     * @param path the path
     * @return the value of the attribute
     */
    @Override
    public String resolvePathToSimpleAttribute(String path) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Construct an EarlyBoundObject related to the given subject in the target ObjectSet.
     *
     * @param targetOS      the ObjectSet to which the object should be attached.
     * @param subject       the related object
     * @param lockForUpdate (if true then the object is loaded with a lockForUpdate)
     */
    public EarlyBoundObjectCSVEBImpl(ObjectSet targetOS, BoundObjectInstance subject, boolean lockForUpdate) {
        this(targetOS, null, subject, null, lockForUpdate);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    /**
     * set the attribute value for the specified attribute to an indexed value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param indexedValue  the indexed value
     */
    @Override
    public void setSimpleAttribute(String attributeName, IndexedValue indexedValue) {
    }

    /**
     * Construct an EarlyBoundObject with a new POID generated by the target object set and register
     * it with the object set's implementation. The object holds no values.
     *
     * @param targetOS
     * @param objectName
     * @param jdictClass
     * @param attributeName
     * @param localName
     */
    public EarlyBoundObjectCSVEBImpl(ObjectSet targetOS, String objectName, Class jdictClass, String attributeName, String localName) {
        poid = targetOS.generatePOID(objectName, jdictClass, attributeName, localName);
        this.implementation = (CSVFile) targetOS.getImplementation();
        targetOS.getImplementation().getRegistry().addEarlyBoundObject(poid, this);
        values = Collections.emptyList();
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
    }

    /**
     * Construct an EarlyBoundObject in the default ObjectSet.
     *
     * @param jdictClass
     * @param objectName
     */
    public EarlyBoundObjectCSVEBImpl(Class jdictClass, String objectName) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), null, jdictClass, objectName, null /* localName*/);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    /**
     * set the attribute value for the specified attribute to a float value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param fpValue       the value which is known as a <code>Float</code>
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, float fpValue) throws ObjectNotLoadedException {

    }

    /**
     * get the reference (OID) of the attribute.
     *
     * @param instanceAttributeName The name of the simple attribute
     * @param dictionaryName        controlling dictionary
     * @return The OID which is the reference to it.
     */
    @Override
    public OID getOID(String instanceAttributeName, String dictionaryName) throws BindingException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Construct an EarlyBoundObject for a row of values and register it with the object set implementation.
     */
    EarlyBoundObjectCSVEBImpl(CSVFile objectSet, int rowIndex, List values) {
        if (objectSet == null) {
            throw new NullPointerException(MimeFileBase.decode(""));
        }
        if (values == null) {
            throw new NullPointerException(DatasetException.decode(""));
        }
        this.implementation = objectSet;
        this.values = values;
        this.poid = objectSet.generatePOID(getAPIClass(), "" + rowIndex);
        objectSet.getRegistry().addEarlyBoundObject(poid, this);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
    }

    /**
     * Does this object instance have a related object entity holding additional attributes
     *
     * @return <code>true</code> if this object has a related object entity holding additional attributes
     */
    @Override
    public boolean isExtended() {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * get the list attribute on the specified attribute of the object.
     *
     * @param attributeName the attribute name on 'this' object
     * @param isKeyValue
     * @param indexedValue
     * @return the values of the attribute
     * @throws ObjectNotLoadedException
     */
    @Override
    public List getListAttribute(String attributeName, boolean isKeyValue, boolean indexedValue) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Construct an EarlyBoundObject for the JEB CSVEB ObjectSetImplementation.
     *
     * @param objectSetImpl
     * @param objectClass
     * @param id
     */
    protected EarlyBoundObjectCSVEBImpl(ObjectSetImpl objectSetImpl, Class objectClass, POID id) {
        this(objectSetImpl, objectClass, id, null /*localName*/);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    /**
     * set the object value for the specified attribute at an index value.
     * This implementation ignores the value.
     *
     * @param attributeName  the attribute to be updated
     * @param attributeValue the object value
     * @param indexValue     the index value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject attributeValue, String indexValue)
            throws ObjectNotLoadedException {

    }

    /**
     * get the local base object of this object.
     *
     * @return the LOCAL Base Object
     */
    @Override
    public EarlyBoundObject getBaseObject() {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Get a copy (by value not reference) of an object in the specified ObjectSet.
     *
     * @param os            the target ObjectSet.
     * @param versionLable
     * @param creatorId
     * @param clientId
     * @param vts
     * @return the copy of the object.
     */
    @Override
    public EarlyBoundObject copyByValue(ObjectSet os, String versionLable, String creatorId, String clientId, TimeStamp vts) {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * Not supported by this implementation.
     *
     * @param objectSet
     * @param jdictClass
     * @param subject
     */
    public EarlyBoundObjectCSVEBImpl(ObjectSet objectSet, Class jdictClass, POID subject) {
        UnsupportedOperationException e = new UnsupportedOperationException(MimeFileBase.decode(""));
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
        throw e;
    }

    /**
     * Not supported by this implementation.
     *
     * @param objectSet
     * @param jdictClass
     * @param subject
     * @param instanceName
     */
    public EarlyBoundObjectCSVEBImpl(ObjectSet objectSet, Class jdictClass, POID subject, String instanceName) {
        UnsupportedOperationException e = new UnsupportedOperationException(MimeFileBase.decode(""));
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
        throw e;
    }

    /**
     * Is the specified attribute defined.
     *
     * @param attributeName
     * @return whether the attribute is defined
     */
    @Override
    public Boolean isDefined(String attributeName) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * get the attribute value on the specified attribute of the object as a <code>Date</code>.
     *
     * @param attributeName the attribute for the Attribute
     * @return the Date value of the attribute
     */
    @Override
    public Date getDateAttribute(String attributeName) {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * get the API class of the object instance; its name is this object's class name without the suffix.
     */
    @Override
    public Class getAPIClass() {

        String name = this.getClass().getName();
        if (name.endsWith(classNameSuffix)) {
            name = name.substring(0, name.length() - classNameSuffix.length());
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new JEBException(MimeFileBase.decode("") + getPOID(), e);
        }
    }

    /**
     * get the package name for this object instance.
     */
    @Override
    public String getPackageName() {
        return getPackage().getName();
    }

    /**
     * Get a list which corresponds to the attributes of the record made unmodifiable
     */
    List getUnmodifiableValues() {
        return Collections.unmodifiableList(values);
    }

    /**
     * Not supported by this implementation.
     *
     * @param objectSet
     * @param objectName
     * @param jdictClass
     * @param attributeName
     * @param localName
     */
    protected EarlyBoundObjectCSVEBImpl(ObjectSetImpl objectSet, String objectName, Class jdictClass, String attributeName, String localName) {
        UnsupportedOperationException e = new UnsupportedOperationException(DatasetException.decode(""));
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
        throw e;
    }

    /**
     * get the String value of a simple attribute from the values held by this object.
     *
     * @param simpleAttribute   the attribute name on 'this' object
     * @param allowEagerLoading not used by this implementation
     * @return the value as a String
     * @throws ObjectNotLoadedException
     */
    @Override
    public String getSimpleAttribute(String simpleAttribute, boolean allowEagerLoading) throws ObjectNotLoadedException {
        if (!isValid()) {
            throw new IllegalStateException(DatasetException.decode(""));
        }

        int attrIdx = implementation.getColumnIndex(simpleAttribute);
        try {
            return (String) values.get(attrIdx);
        } catch (IndexOutOfBoundsException e) {
            throw new JEBException(MimeFileBase.decode("") + simpleAttribute + DatasetException.decode("") + poid, e);
        }
    }

    /**
     * Return the object which is the reference value of the specified attribute.
     *
     * @param simpleAttribute The Name of the attribute of the object reference
     * @param baseclass       The class of the referenced object
     * @return The resolved object
     * @throws ObjectNotLoadedException
     */
    @Override
    public Object getObjectAttribute(String simpleAttribute, Class baseclass) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * {@inheritDoc}
     * <p/>
     * get the ObjectSetImpl for an early bound object.<br>
     *
     * @return an ObjectSetImpl for an early bound object, or null once the object has been removed.<br>
     */
    @Override
    public ObjectSetImpl getObjectSetImpl() {
        return implementation;
    }

    /**
     * Resolve a reference of type "BoundObjectInstance" which refers  to an object.
     *
     * @param objectReferenece
     * @return The referenced object
     * @throws ObjectNotLoadedException
     */
    @Override
    public EarlyBoundObject resolveObjRef(POID objectReferenece) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to a <code>Boolean</code>.
     * This implementation ignores the value.
     *
     * @param attributeName     the attribute name on object "this"
     * @param attributeObjValue the value which is of type <code>Boolean</code>
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, Boolean attributeObjValue) throws ObjectNotLoadedException {
    }

    /**
     * Return the leading part of this object's class name.
     *
     * @return string class name
     */
    public String getImplClassName() {
        String name = this.getClass().getName();
        return name.substring(0, name.lastIndexOf(""));
    }

    /**
     * set the attribute value for the specified attribute to a Date value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param dateValue     the Date value
     */
    @Override
    public void setSimpleAttribute(String attributeName, Date dateValue) {

    }

    /**
     * compare this object to another object.
     *
     * @param obj
     * @return <code>true</code> if the object is the same as "this", otherwise <code>false</code>
     */
    @Override
    public boolean compare(BoundObjectInstance obj) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Construct an EarlyBoundObject in the default ObjectSet.
     *
     * @param jdictClass
     * @param subject
     */
    public EarlyBoundObjectCSVEBImpl(Class jdictClass, POID subject) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), jdictClass, subject);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    /**
     * Construct an EarlyBoundObject for the (default) Object Store using a generated instance name
     *
     * @param jdictClass
     */
    public EarlyBoundObjectCSVEBImpl(Class jdictClass) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), null, jdictClass, ObjectSet.generateInstanceName(jdictClass), null /*localName*/);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
    }

    /**
     * Copy this object instance. Not supported.
     *
     * @return never returns normally
     * @throws CloneNotSupportedException always
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException(DatasetException.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to a double value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param dblValue      the double value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, double dblValue) throws ObjectNotLoadedException {

    }

    /**
     * Not supported by this implementation.
     *
     * @param objectSet
     * @param jdictClass
     * @param subject
     * @param localName
     */
    protected EarlyBoundObjectCSVEBImpl(ObjectSetImpl objectSet, Class jdictClass, POID subject, String localName) {
        UnsupportedOperationException e = new UnsupportedOperationException(DatasetException.decode(""));
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
        throw e;
    }

    /**
     * Construct an EarlyBoundObject from an array of construction arguments.
     *
     * @param objectClass not used
     * @param args        the CSVEB ObjectSetImplementation, the row index as an <code>Integer</code> and the <code>List</code> of values
     */
    protected EarlyBoundObjectCSVEBImpl(Class objectClass, Object[] args) {
        this((CSVFile) args[0], ((Integer) args[1]).intValue(), (List) args[2]);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    /**
     * set the attribute value for the specified attribute to a char value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param charVal       the char value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, char charVal) throws ObjectNotLoadedException {

    }

    /**
     * set the values of an array attribute. This implementation ignores the values.
     *
     * @param attributeName the attribute to be updated
     * @param valArray      the values
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setArrayAttribute(String attributeName, Object[] valArray) throws ObjectNotLoadedException {
    }

    /**
     * Copy a proxy by value.
     *
     * @param proxy      The Proxy counterpart in this ObjectSet.
     * @param proxyStore <code>Map</code> of POIDs to the objects already copied.
     */
    @Override
    public void copyByValue(EarlyBoundObject proxy, Map<POID, EarlyBoundObject> proxyStore) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to an int value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param bValue        the int value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, int bValue) throws ObjectNotLoadedException {
    }

    /**
     * Commit the object to its ObjectSet for storage.
     */
    @Override
    public void commit() {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * Construct an EarlyBoundObject in the given ObjectSet using a generated instance name.
     *
     * @param objectSet
     * @param jdictClass
     */
    public EarlyBoundObjectCSVEBImpl(ObjectSet objectSet, Class jdictClass) {
        this(objectSet, null, jdictClass, ObjectSet.generateInstanceName(jdictClass), null /*localName*/);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
    }

    /**
     * set the attribute value for the specified attribute to a long value.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param longValue     the long value
     * @throws ObjectNotLoadedException
     */
    @Override
    public void setSimpleAttribute(String attributeName, long longValue) throws ObjectNotLoadedException {

    }

    /**
     * Get the late bound object matching this object.
     *
     * @return the late bound object
     */
    @Override
    public Object getLateBoundObj() {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * set the attribute value for the specified attribute to a POID.
     * This implementation ignores the value.
     *
     * @param attributeName the attribute to be updated
     * @param attrVal       the POID value
     * @throws ObjectNotLoadedException
     */

    @Override
    public void setSimpleAttribute(String attributeName, POID attrVal) throws ObjectNotLoadedException {

    }

    /**
     * Is this a late Bound Object
     *
     * @return always false, this is an early bound object.
     */
    @Override
    public boolean isLateBound() {
        return false;
    }

    /**
     * Return an <code>EarlyBoundObject</code> which is the reference value of
     * the earlyBoundObject found from following the specified path.
     *
     * @param attributeName the path
     * @param targetClass   the class of the object at the end of the path
     * @param targetAttr
     * @return EarlyBoundObject represented by the path
     */
    @Override
    public EarlyBoundObject resolvePathToObject(String attributeName, Class targetClass, String targetAttr) {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * Construct an EarlyBoundObject with the given name in the given ObjectSet.
     *
     * @param objectSet
     * @param jdictClass
     * @param objectName
     */
    public EarlyBoundObjectCSVEBImpl(ObjectSet objectSet, Class jdictClass, String objectName) {
        this(objectSet, null, jdictClass, objectName, null /*localName*/);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        }
    }

    /**
     * get the JDict Object Set to which the object is attached.
     */
    @Override
    public ObjectSet getObjectSet() {
        if (implementation == null) {
            throw new IllegalStateException(DatasetException.decode(""));
        }
        return implementation.getObjectSet();
    }

    /**
     * get the object identifier.
     *
     * @return The used identifier
     */
    @Override
    public String getObjId() {
        throw new UnsupportedOperationException(MimeFileBase.decode(""));
    }

    /**
     * get the POID representation of the EarlyBoundObject.
     *
     * @return The POID which represents the object.
     */
    @Override
    public POID getPOID() {
        return poid;
    }

    /**
     * get the String value of a simple attribute on the subject object.
     *
     * @param simpleAttribute the attribute name on 'this' object
     * @return the value as a String
     * @throws ObjectNotLoadedException
     */
    @Override
    public String getSimpleAttribute(String simpleAttribute) throws ObjectNotLoadedException {
        return getSimpleAttribute(simpleAttribute, true);
    }

    /**
     * get the VTS (validity time stamp) of the object.
     *
     * @return the VTS of this object's POID
     */
    @Override
    public org.bradetia.util.TimeStamp getVTS() {
        return getPOID().getVTS();
    }

    /**
     * get the version of the object.
     *
     * @return The version of the object's POID.
     */
    @Override
    public String getVersion() throws BindingException {
        return getPOID().getVersion();
    }

    /**
     * set the value of the specified attribute from a stream.
     */
    @Override
    public void setSimpleAttributeFromStream(String attributeName, InputStream isAttrValue) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(DatasetException.decode(""));
    }

    /**
     * Construct an EarlyBoundObject in the default ObjectSet.
     *
     * @param objectName
     * @param jdictClass
     * @param attributeName
     * @param instanceName
     */
    public EarlyBoundObjectCSVEBImpl(String objectName, Class jdictClass, String attributeName, String instanceName) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), objectName, jdictClass, attributeName, instanceName);
        // refuse to work after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(DatasetException.decode("")));
        }
    }

    // Throws the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
