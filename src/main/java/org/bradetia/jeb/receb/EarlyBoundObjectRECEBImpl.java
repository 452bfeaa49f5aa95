package org.bradetia.jeb.receb;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.IndexedValue;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.text.StringDecoder;
import org.bradetia.util.thread.EventVariable;

public class EarlyBoundObjectRECEBImpl implements EarlyBoundObject {

    protected String creator;
    protected POID poid;
    private static final Logger logger = Logger.getLogger(EarlyBoundObjectRECEBImpl.class);
    protected RecordFile recordFile;

    @Override
    public void setSimpleAttribute(String attrName, double value) throws ObjectNotLoadedException {
        putAttribute(attrName, new Double(value));
    }

    @Override
    public List getListAttribute(String attrName, boolean getLabels, boolean displayColData) throws ObjectNotLoadedException {
        return (List) getAttribute(attrName, List.class);
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet objectSet, long l, boolean b, boolean b1) {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public KeyValue getKeyValueAttribute(String attrName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public boolean isValid() {
        if (this.recordFile != null) {
            return true;
        }
        return false;
    }

    public EarlyBoundObjectRECEBImpl(Class t, String className) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(StringDecoder.decode(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public EarlyBoundObjectRECEBImpl(Class t, POID poid) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(EventVariable.decodeString(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public EarlyBoundObjectRECEBImpl(Class t) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(EventVariable.decodeString(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getCreator() throws BindingException {
        if (creator != null) {
            return creator;
        } else {
            return recordFile.getCreator();
        }
    }

    @Override
    public void setCreator(String creator) throws BindingException {
        this.creator = creator;
    }

    public EarlyBoundObjectRECEBImpl(ObjectSet objectSet, Class t, POID poid, String className) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(EventVariable.decodeString(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public POID getPOID() {
        return poid;
    }

    @Override
    public boolean isExtended() {
        return false;
    }

    @Override
    public boolean isProxy() {
        return false;
    }

    @Override
    public int compareTo(ObjectInstance other) {
        if (other == null) {
            return 1;
        } else {
            return getPOID().compareTo(other.getPOID());
        }
    }

    @Override
    public Object getAttributeValue(String attrName) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public String toString() {
        return poid == null ? null : poid.toString();
    }

    @Override
    public void setSimpleAttribute(String attrName, long value) throws ObjectNotLoadedException {
        putAttribute(attrName, new Long(value));
    }

    @Override
    public List resolvePathToListAttribute(String path) {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, Date date) {
        putAttribute(attrName, date);
    }

    @Override
    public String getVersion() throws BindingException {
        return getPOID().getVersion();
    }

    @Override
    public Boolean isDefined(String attrName) {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public void setListAttribute(String attrName, Collection collection) {
        putAttribute(attrName, collection);
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String path, Class clazz) {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public void copyByValue(EarlyBoundObject earlyBoundObject, Map<POID, EarlyBoundObject> poidEarlyBoundObjectMap) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public boolean remove() {
        if (!this.isValid()) {
            throw new IllegalStateException(EventVariable.decodeString(""));
        }
        this.recordFile.getRegistry().removeEarlyBound(this);
        this.recordFile.unregister(this);
        this.recordFile = null;
        return true;
    }

    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, char value) throws ObjectNotLoadedException {
        putAttribute(attrName, new Character(value));
    }

    @Override
    public void setSimpleAttribute(String attrName, short value) throws ObjectNotLoadedException {
        putAttribute(attrName, new Short(value));
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String path, Class baseObj, String col) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    public void setSimpleAttribute(String s, POID poid, String s1) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, POID poid) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public String resolvePathToSimpleAttribute(String path) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public EarlyBoundObject getBaseObject() {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public EarlyBoundObject resolveObjRef(POID poid) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public EarlyBoundObject resolveObjRef(POID poid, boolean checkRef) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public void commit() {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public boolean isCommitted() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public void setObjectAttribute(String attrName, EarlyBoundObject earlyBoundObject) throws ObjectNotLoadedException {
        this.putAttribute(attrName, earlyBoundObject);
    }

    @Override
    public void setVersion(String version) throws BindingException {

    }

    @Override
    public List getListAttribute(String attrName) throws ObjectNotLoadedException {
        return getListAttribute(attrName, true, true);
    }

    protected void putAttribute(String attrName, Object value) {
        if (this.recordFile != null) {
            this.recordFile.setValue(this, attrName, value);
        } else {
            throw new IllegalStateException(EventVariable.decodeString(""));
        }
    }

    protected EarlyBoundObjectRECEBImpl(Class t, Object[] recEbArgs) {
        this((RecordFile) recEbArgs[0], (String) recEbArgs[1], (TimeStamp) recEbArgs[2]);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected EarlyBoundObjectRECEBImpl(String className, Object[] recEbArgs) {
        this((RecordFile) recEbArgs[0], (String) recEbArgs[1], (TimeStamp) recEbArgs[2]);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public InputStream getSimpleAttributeAsStream(String attrName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public void setSimpleAttributeFromStream(String attrName, InputStream attrInputStream) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    public EarlyBoundObjectRECEBImpl(ObjectSet objectSet, String className, EarlyBoundObject objectPOID, String extName, boolean inherits) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(EventVariable.decodeString(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public EarlyBoundObjectRECEBImpl(String name, Class t, String s, String s1) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(EventVariable.decodeString(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public OID getOID(String clName, String oid) throws BindingException {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public ObjectSetImpl getObjectSetImpl() {
        return recordFile;
    }

    @Override
    public ObjectSet getObjectSet() {
        if (recordFile != null) {
            return recordFile.getObjectSet();
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @Override
    public final Class getAPIClass() {
        return recordFile.resolveImplClass(getClass());
    }

    EarlyBoundObjectRECEBImpl(RecordFile recordFile, String rcid, TimeStamp ts) {
        try {
            if (recordFile == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            this.recordFile = recordFile;
            rcid = (rcid == null) ? ObjectSet.generateInstanceName(getAPIClass()) : rcid;
            this.poid = this.recordFile.createPoid(getAPIClass(), rcid, ts);
            this.recordFile.getRegistry().addEarlyBoundObject(this.poid, this);
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object[] getArrayAttribute(String attrName) throws ObjectNotLoadedException {
        return (Object[]) getAttribute(attrName, Object[].class);
    }

    public EarlyBoundObjectRECEBImpl(ObjectSet objectSet, Class t, POID poid) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(StringDecoder.decode(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public EarlyBoundObjectRECEBImpl(Class t, POID poid, String className) {
        try {
            UnsupportedOperationException e = new UnsupportedOperationException(StringDecoder.decode(""));
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setObjectAttribute(String attrName, EarlyBoundObject earlyBoundObject, String persistentNameOfRelationshipToInverseSide) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> referringClass, String referringAttribute) {
        List l = new ArrayList();
        if (recordFile != null) {
            if (BoundObjectInstance.class.isAssignableFrom(referringClass)) {
                Iterator i = recordFile.getRegistry().getExtent(referringClass, getObjectSet()).iterator();
                while (i.hasNext()) {
                    Object o;
                    if ((o = i.next()) instanceof EarlyBoundObjectRECEBImpl && !o.equals(this)) {
                        EarlyBoundObjectRECEBImpl obj = (EarlyBoundObjectRECEBImpl) o;
                        if (getPOID().getRCID().equals(((EarlyBoundObjectRECEBImpl) o).getPOID().getRCID())) {
                            Object attr = obj.getAttribute(referringAttribute.toLowerCase(), Object.class);
                            if (this.equals(attr) || (attr instanceof Collection && ((Collection) attr).contains(this))) {
                                l.add(o);
                            }
                        }
                    }
                }
            }
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return l;
    }

    @Override
    public void setArrayAttribute(String attrName, Object[] objects) throws ObjectNotLoadedException {
        putAttribute(attrName, objects);
    }

    @Override
    public void setSimpleAttribute(String attrName, IndexedValue indexedValue) {
        putAttribute(attrName, indexedValue);
    }

    public EarlyBoundObjectRECEBImpl(ObjectSet objectSet, Class t, String className) {
        this(objectSet, null, t, className, null);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public EarlyBoundObjectRECEBImpl(ObjectSet objectSet, Class t) {
        this(objectSet, null, t, ObjectSet.generateInstanceName(t), null);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(EventVariable.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setSimpleAttribute(String attrName, String attrTypePath, Object value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, int value) throws ObjectNotLoadedException {
        putAttribute(attrName, new Integer(value));
    }

    @Override
    public void setSimpleAttribute(String attrName, Boolean value) throws ObjectNotLoadedException {
        this.putAttribute(attrName, value);
    }

    @Override
    public Object getObjectAttribute(String attrName, Class aClass) throws ObjectNotLoadedException {
        return getAttribute(attrName, EarlyBoundObject.class);
    }

    @Override
    public void setSimpleAttribute(String attrName, boolean value) throws ObjectNotLoadedException {
        putAttribute(attrName, Boolean.valueOf(value));
    }

    @Override
    public void setSimpleAttribute(String attrName, KeyValue keyValue) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, String value) throws ObjectNotLoadedException {
        putAttribute(attrName, value);
    }

    @Override
    public String getSimpleAttribute(String attrName) throws ObjectNotLoadedException {
        return getSimpleAttribute(attrName, true);
    }

    @Override
    public String getSimpleAttribute(String attrName, boolean allVersions) throws ObjectNotLoadedException {
        return (String) getAttribute(attrName, String.class);
    }

    @Override
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    @Override
    public boolean compare(BoundObjectInstance instance) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    @Override
    public void setSimpleAttribute(String fName, Character cNewValue) throws ObjectNotLoadedException {
        this.putAttribute(fName, cNewValue);
    }

    protected Object getAttribute(String attrName, Class clazz) {
        if (recordFile != null) {
            return recordFile.getValue(this, attrName, clazz);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @Override
    public void setSimpleAttribute(String fName, byte bValue) throws ObjectNotLoadedException {
        putAttribute(fName, new Byte(bValue));
    }

    @Override
    public void setSimpleAttribute(String fName, Number gNewValue) throws ObjectNotLoadedException {
        putAttribute(fName, gNewValue);
    }

    @Override
    public void setSimpleAttribute(String fName, float fValue) throws ObjectNotLoadedException {
        putAttribute(fName, new Float(fValue));
    }

    @Override
    public org.bradetia.jdict.Class getType() {
        return null;
    }

    public String getClassName() {
        String s = this.getClass().getName();
        return s.substring(0, s.lastIndexOf(""));
    }

    @Override
    public Date getDateAttribute(String dateAttrName) {
        return (Date) getAttribute(dateAttrName, Date.class);
    }

    @Override
    public String getSimpleNonrefValueAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet objectSet, String newObjectName, String newObjectExt, String updateMark, TimeStamp newTS) {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    public EarlyBoundObjectRECEBImpl(ObjectSet objectSet, String rcid, Class classType, String fileName, String ts) {
        try {
            if (objectSet != null) {
                ObjectSetImpl osI = objectSet.getImplementation();
                if (osI instanceof RecordFile) {
                    this.recordFile = (RecordFile) osI;
                } else {
                    throw new IllegalArgumentException(EventVariable.decodeString("") + RecordFile.class.getName() + StringDecoder.decode(""));
                }
                if (rcid == null || this.recordFile.getRCID().equals(rcid)) {
                    ts = (ts == null) ? new TimeStamp().getVersionString() : ts;
                    fileName = (fileName == null) ? ObjectSet.generateInstanceName(getAPIClass()) : fileName;
                    poid = this.recordFile.createPoidWithVersion(classType, fileName, ts);
                    this.recordFile.getRegistry().addEarlyBoundObject(this.poid, this);
                    this.recordFile.register(this);
                } else {
                    throw new IllegalArgumentException(EventVariable.decodeString(""));
                }
            } else {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getObjId() {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public String getPackageName() {
        return getClass().getPackage().getName();
    }

    /**
     * Gets the version timestamp of this object's POID.
     *
     * @return the timestamp.
     */
    @Override
    public TimeStamp getVTS() {
        return getPOID().getVTS();
    }

    @Override
    public Object getLateBoundObj() {
        throw new UnsupportedOperationException(EventVariable.decodeString(""));
    }

    @Override
    public boolean isLateBound() {
        return false;
    }

    /**
     * Returns an unmodifiable view of this object's values in the record file, or null if there are none.
     */
    List getValues() {
        List l;
        return (l = recordFile.getValues(this)) != null ? Collections.unmodifiableList(l) : null;
    }

    // Rethrows any throwable unchecked, so constructors need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
