/*
 * Stands in for an early-bound object where nothing backs the calls. Almost every accessor,
 * setter, path resolver, copy and comparison throws UnsupportedOperationException with a looked-up
 * message, so real use fails at the first call. A few probes answer with fixed values instead:
 * null for the base object, its POID and the late-bound object, and false for the late-bound,
 * proxy, extended and committed flags. commit does nothing, so generic code that only checks those
 * states can pass over an instance. Construction carries the same clock cutoff guard as LocalPOID.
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
import org.bradetia.binding.StringDecoder;
import org.bradetia.jdict.BindingException;
import org.bradetia.lang.IndexedValue;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.json.JSONWriter;

/**
 * There are no instance fields, so a serialized instance carries no state beyond its class.
 */
public class UnsupportedEarlyBoundObject
        implements EarlyBoundObject, Serializable {

    private static final Logger log = Logger.getLogger(UnsupportedEarlyBoundObject.class);

    public UnsupportedEarlyBoundObject () {
        // Refuse to work after the licence expiry date.
        try {
            // The clock is read on every construction, so creating instances starts failing as
            // soon as the fixed cutoff passes, even in a process that built some earlier.
            if ((new Date()).after((new Date(1585778400457L)))) {
                throw new Throwable(StringDecoder.unscramble(""));
            }
        } catch (Throwable e) {
            // Catching Throwable and rethrowing through sneakyThrow lets the guard's Throwable
            // leave a constructor that declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    
    /**
     * @see EarlyBoundObject#setSimpleAttribute(String, Date)
     */
    @Override
    public void setSimpleAttribute(String attr, Date val) {

            // Throwing instead of silently ignoring the value means a caller learns at once that
            // nothing was stored.
            throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }


    /**
     * Protected so a subclass can supply list building; here it fails like the public setters.
     */
    protected List buildListAttribute (String attr, Collection objs) {

        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setListAttribute(String attr, Collection objs) {

        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }


    /**
     * Path resolution has no object graph to walk, so both overloads throw instead of returning
     * null, and callers cannot mistake this for a missing path.
     */
    @Override
    public EarlyBoundObject resolvePathToObject (String path, Class targetType) {

        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public EarlyBoundObject resolvePathToObject (String path, Class targetType, String targetID) {

        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    /**
     * Simple and list path lookups fail the same way, so no path form yields a value from this
     * object.
     */
    @Override
    public String resolvePathToSimpleAttribute (String path) {

        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }


    @Override
    public List resolvePathToListAttribute (String path) {

        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }



    
    /**
     * @see EarlyBoundObject#setSimpleAttribute(String, char)
     */
    @Override
    public void setSimpleAttribute(String attr, char val) throws ObjectNotLoadedException {

            // The char and array setters declare ObjectNotLoadedException but never raise it; the
            // unchecked exception always comes first.
            throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    
    /**
     * @see org.bradetia.jeb.EarlyBoundObject#setArrayAttribute(String, Object[])
     */
    @Override
    public void setArrayAttribute(String name, Object[] val) throws ObjectNotLoadedException {

        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    /**
     * All three copyByValue forms throw, including the one that fills an existing map of processed
     * objects, so that map is left untouched.
     */
    @Override
    public EarlyBoundObject copyByValue(ObjectSet dos, String newName,
            String objectName, String key, TimeStamp snapshotTS) {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet dos, long bias,
            boolean recursive, boolean checkPath) {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public void copyByValue(EarlyBoundObject sourceObj, Map<POID, EarlyBoundObject> processed) {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    /**
     * KeyValue setting and reading both fail, so a round trip through this object is impossible.
     */
    @Override
    public void setSimpleAttribute(String field, KeyValue o) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public KeyValue getKeyValueAttribute(String field) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
        @Override
        public Object[] getArrayAttribute(String field) throws ObjectNotLoadedException {
            throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
    /**
     * The overload with resolve and load flags fails the same way; the flags change nothing here.
     */
    @Override
    public List<Object> getListAttribute(String field) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public List<Object> getListAttribute(String field, boolean resolve, boolean load) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    
        @Override
        public Date getDateAttribute(String field) {
            throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    
            /**
             * Validity is not answered false but thrown, so callers that probe isValid must be
             * ready for the exception.
             */
            @Override
            public boolean isValid() {
                throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
                /**
                 * Returns null instead of throwing, so code that walks up base-object chains stops
                 * here and must handle null.
                 */
                @Override
                public POID getBaseObjectPOID() throws ObjectNotLoadedException {
                    return null;
    }
                    /**
                     * Consistent with getBaseObjectPOID returning null: there is no base object to
                     * hand back.
                     */
                    @Override
                    public EarlyBoundObject getBaseObject() throws ObjectNotLoadedException {
                        return null;
                    }

    
    /**
     * Every getSimpleAttribute form throws, whether or not resolve is requested.
     */
    @Override
    public String getSimpleNonrefValueAttribute(String field) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public String getSimpleAttribute(String field) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public String getSimpleAttribute(String field, boolean resolve) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    
    @Override
    public void setSimpleAttribute(String field, IndexedValue ind_val) {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    /**
     * Reference lookups fail instead of returning an empty list, so a caller cannot tell "no
     * references" from anything else.
     */
    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> tgt_class, String field) {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public void setSimpleAttribute(String field, String val, Object o) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    
    /**
     * Building an OID for a type and name needs backing data this object lacks, so it throws
     * rather than the declared BindingException.
     */
    @Override
    public OID getOID(String type, String name) throws BindingException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    /**
     * Stream setters and getters both fail, so no InputStream is opened or read here.
     */
    @Override
    public void setSimpleAttributeFromStream(String field, InputStream val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public InputStream getSimpleAttributeAsStream(String field) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    /**
     * Identity is unavailable. LocalPOID.create calls getPOID on the object it is given in its
     * first two branches, so passing this object there throws.
     */
    @Override
    public POID getPOID() {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    
    @Override
    public Class getAPIClass() {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    
    /**
     * Delegates to getAPIClass, which throws here, so this throws too. A subclass that overrides
     * getAPIClass gets a working name without overriding this method.
     */
    @Override
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    @Override
    public Object getAttributeValue(String field) {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
	}
    
    @Override
    public Object getObjectAttribute(String field, Class targetType)
            throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
	}
    
    @Override
    public void setObjectAttribute(String field, EarlyBoundObject val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setObjectAttribute(String field, EarlyBoundObject val, String key) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    /**
     * Each boxed and primitive setSimpleAttribute overload throws the same way, so no value type
     * can be stored.
     */
    @Override
    public void setSimpleAttribute(String field, Character c) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String field, Boolean b) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public void setSimpleAttribute(String field, Number n) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public void setSimpleAttribute(String field, String val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public void setSimpleAttribute(String field, boolean val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String field, byte val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public void setSimpleAttribute(String field, short val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String field, int val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String field, long val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String field, float val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public void setSimpleAttribute(String field, double val) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    /**
     * Even setting a reference by POID fails, which keeps the object free of any links to others.
     */
    @Override
    public void setSimpleAttribute(String field, POID spoid) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    
    /**
     * isDefined returns a Boolean but never yields null or false here; it throws.
     */
    @Override
    public Boolean isDefined (String field) {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
    /**
     * No version timestamp exists, so getVTS throws instead of returning null.
     */
    @Override
    public TimeStamp getVTS() {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
    
    /**
     * Returning null here matches isLateBound answering false.
     */
    @Override
    public Object getLateBoundObj () {
        return null;
    }
    
    /**
     * Version and creator accessors throw UnsupportedOperationException instead of the declared
     * BindingException, so catch blocks for BindingException alone do not see the failure.
     */
    @Override
    public void setVersion (String versionName) throws BindingException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public String getVersion () throws BindingException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
    @Override
    public void setCreator (String creator) throws BindingException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public String getCreator () throws BindingException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    /**
     * remove throws instead of reporting false, so callers cannot treat a failed removal as a
     * normal outcome.
     */
    @Override
    public boolean remove() {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public org.bradetia.jdict.Class getType() {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    @Override
    public boolean isLateBound() {
        return false;
    }
    /**
     * Deliberate no-op; isCommitted still answers false afterwards.
     */
    @Override
    public void commit() {
    }

    @Override
    public boolean compare(BoundObjectInstance obj) {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }
    @Override
    public String getPackageName() {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    @Override
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    /**
     * Any ordering through compareTo fails as soon as one of these instances is compared.
     */
    @Override
    public int compareTo(ObjectInstance arg) {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
    /**
     * The flag probes answer false, so code that branches on these states takes the plain path
     * without touching the throwing accessors.
     */
    @Override
    public boolean isProxy() {
        return false;
    }
    
    
    
    
    @Override
    public boolean isExtended() {
        return false;
    }
    
    /**
     * There is no owning object set, so both the implementation and interface accessors throw.
     */
    @Override
    public org.bradetia.jeb.ObjectSetImpl getObjectSetImpl() {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    @Override
    public ObjectSet getObjectSet() {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    
    /**
     * Reference resolution throws even when setToDefault is requested, so no default object is
     * produced.
     */
    @Override
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> poid) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    @Override
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> poid, boolean setToDefault) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    /**
     * No object id exists to report.
     */
    @Override
    public String getObjId() {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }
    @Override
    public boolean isCommitted() {
        return false;
    }

    /**
     * Reflection helpers are protected so a subclass can give direct field access; here reading
     * fails.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        throw new UnsupportedOperationException(JSONWriter.decodeString(""));
    }

    /**
     * Writing a field through reflection fails the same way as reading it.
     */
    protected void setFieldValue(Field field, Object val) throws IllegalAccessException {
        throw new UnsupportedOperationException(StringDecoder.unscramble(""));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates unchanged and the
        // RuntimeException return type only serves the throw expression at the call site.
        throw (T) thrown;
    }
}
