/*
 * Implements EarlyBoundObject as a placeholder with no attribute state. Nearly every accessor,
 * mutator, resolver and copy method throws UnsupportedOperationException. A few queries answer
 * with fixed values (null or false), and commit does nothing. Callers can therefore hand a stub to
 * code that needs an EarlyBoundObject only if that code calls just those defaulting methods.
 * Construction itself fails once the current time is past a fixed instant.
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
import org.bradetia.lang.IndexedValue;
import org.bradetia.lang.KeyValue;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class EarlyBoundObjectStub implements EarlyBoundObject, Serializable
{
    private static final Logger logger = Logger.getLogger(EarlyBoundObjectStub.class);
    
    /**
     * The expiry check runs only here. A stub built before the instant stays usable afterwards,
     * and one built after it is never returned.
     */
    public EarlyBoundObjectStub()
    {
	// Refuses to construct after the built-in expiry date.
	Date expiry = new Date(1569967200978L);
	if (new Date().after(expiry)) {
	    // The message is wrapped in a plain Throwable, so only a catch of Throwable or
	    // Error-and-Throwable handling will intercept it; catch blocks for Exception miss it.
	    throw sneakyThrow(new Throwable(IdentFailedException.B("")));
	}
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, Number value)
	    throws ObjectNotLoadedException {
	// Each setSimpleAttribute overload refuses the write, whatever the value type, because the
	// stub has no field to hold attributes. The exception is raised before the value is looked at,
	// so a null value fails the same way.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, char value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, Date value) {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttributeFromStream(String attributeName, InputStream data)
	    throws ObjectNotLoadedException {
	// The stream is never read or closed here, so closing it stays the caller's job even though
	// the call fails.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, POID value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, String type,
	    Object value) throws ObjectNotLoadedException {
	// The type string is ignored as well; no conversion is tried before the refusal.
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, String value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, IndexedValue value) {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, KeyValue value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, Boolean value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, Character value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, boolean value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, byte value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, short value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, long value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, int value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, float value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setSimpleAttribute(String attributeName, double value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    /**
     * Object references cannot be attached either, with or without an explicit type.
     */
    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject value, String type)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    /**
     * Collections and arrays are neither copied nor inspected before the exception.
     */
    @Override
    public void setListAttribute(String attributeName, Collection value) {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setArrayAttribute(String attributeName, Object[] value)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public String getSimpleAttribute(String attributeName)
	    throws ObjectNotLoadedException {
	// Reads fail just like writes, so no attribute value can be obtained from a stub.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public String getSimpleNonrefValueAttribute(String attributeName)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public InputStream getSimpleAttributeAsStream(String attributeName)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public String getSimpleAttribute(String attributeName, boolean defaultOk)
	    throws ObjectNotLoadedException {
	// Even with defaultOk set this throws instead of returning a default, so the flag cannot be
	// used to avoid the exception.
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public Object getObjectAttribute(String attributeName, Class expectedClass)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public Object[] getArrayAttribute(String attributeName)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public List<Object> getListAttribute(String attributeName)
	    throws ObjectNotLoadedException {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public List<Object> getListAttribute(String attributeName,
	    boolean readonly, boolean usePool)
	    throws ObjectNotLoadedException {
	
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> referringClass, String attributeName) {
	// Reverse-reference lookup is refused as well, so code walking references from a stub fails
	// here.
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public Object getAttributeValue(String name) {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public Boolean isDefined(String attrib) {
	// Probing whether an attribute exists throws instead of answering false or null, so callers
	// cannot test a stub before reading from it.
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public Date getDateAttribute(String name) 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public KeyValue getKeyValueAttribute(String name) 
	    throws ObjectNotLoadedException 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public boolean isValid() {
	// isValid throws rather than reporting false, so validity checks placed before use hit the
	// exception themselves.
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> pid)
	    throws ObjectNotLoadedException {
	
	// Both resolveObjRef overloads refuse the reference, whatever the lateBound flag.
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> pid, boolean lateBound)
	    throws ObjectNotLoadedException {
	
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public boolean compare(BoundObjectInstance other) {
	// compare throws, so a stub cannot be checked against another instance.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public POID getPOID() {
	// A stub has no identifier. ChildPOID.createChild reads child.getPOID(), so a stub cannot
	// serve as the child there.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public void setCreator(String coid) 
	throws BindingException 
    {
	// Creator and version metadata can be neither set nor read; each of the four accessors throws.
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public String getCreator() 
	throws BindingException 
    {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public String getVersion() 
	throws BindingException 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public void setVersion(String newVersion) 
	throws BindingException 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }
    
    @Override
    public String getObjId() 
    {
	// getObjId, getObjectSet and getVTS all throw, so a stub has no object id, owning set or
	// timestamp to report.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }
    
    @Override
    public ObjectSet getObjectSet() 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    @Override
    public TimeStamp getVTS() 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    @Override
    public String resolvePathToSimpleAttribute(String path) 
    {
	// Path resolution to simple values, OIDs, lists and objects is refused for every path,
	// including an empty or null one.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    @Override
    public OID getOID(String path, String typeName) 
	throws BindingException 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    @Override
    public Object getLateBoundObj() 
    {
	// Returns null instead of throwing; together with isLateBound returning false, callers see a
	// stub as having no late-bound object.
	return null;
    }

    @Override
    public List resolvePathToListAttribute(String path) 
    {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    @Override
    public ObjectSetImpl getObjectSetImpl() 
    {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String path, Class expectedClass) 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String path, Class expectedClass, String type) 
    {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet oset, String path, String code, String value, TimeStamp vts) 
    {
	// Every copyByValue overload refuses to copy, so no new object is created from a stub.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    /**
     * commit does nothing, and isCommitted still answers false afterwards, so a commit call leaves
     * no trace.
     */
    @Override
    public void commit() 
    {
    }

    @Override
    public boolean isCommitted() 
    {
	return false;
    }

    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
	// Both base-object queries return null instead of throwing, so callers must null-check rather
	// than catch.
	return null;
    }

    @Override
    public EarlyBoundObject getBaseObject() throws ObjectNotLoadedException {
	return null;
    }

    @Override
    public boolean isProxy() {
	// Reports that a stub is not a proxy, without any check.
	return false;
    }

    @Override
    public String getAPIClassName() 
    {
	// This method does not throw itself, but it delegates to getAPIClass, which does. So it still
	// ends in UnsupportedOperationException.
	return getAPIClass().getName(); 
    }

    @Override
    public org.bradetia.jdict.Class getType() 
    {
	// Type and package metadata are unavailable; getType, getPackage and getPackageName all throw.
	throw new UnsupportedOperationException(IdentFailedException.B("")); 
    }

    @Override
    public org.bradetia.jdict.Package getPackage() {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    @Override
    public String getPackageName() 
    {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    @Override
    public Class getAPIClass() {
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet oset, long pathKey, boolean relationshipsAsProxies, boolean ignoreBitVectors) {
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    @Override
    public boolean isLateBound() 
    {
	return false;
    }

    @Override
    public boolean remove() {
	// remove throws rather than returning false, so callers cannot read the result as "nothing
	// removed".
	throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    @Override
    public boolean isExtended() 
    {
	// Always reports that the object is not extended.
	return false; 
    }
    
    @Override
    public int compareTo(ObjectInstance o) 
    {
	// compareTo throws, so ordering a stub against another instance, as any sort or sorted
	// collection does, fails.
	throw new UnsupportedOperationException(IdentFailedException.B(""));
    }

    @Override
    public void copyByValue(EarlyBoundObject srcObj, Map<POID, EarlyBoundObject> lhmStubCopyMap) 
    {
	 // The stub copy map is left untouched, since the exception comes before any use of either
	 // argument.
	 throw new UnsupportedOperationException(RLineSegment2D.B(""));
    }

    protected List buildList(String prefix, Collection boids) 
    {
	// The protected helpers throw too. A subclass that calls buildList, getFieldValue or
	// setFieldValue gets the exception unless it overrides them.
	throw new UnsupportedOperationException(RLineSegment2D.B("")); 
    }
    
    protected Object getFieldValue(Field field) 
	throws IllegalAccessException 
    {
	throw new UnsupportedOperationException(IdentFailedException.B("")); 
    }

    protected void setFieldValue(Field field, Object value) 
	throws IllegalAccessException 
    {
	throw new UnsupportedOperationException(RLineSegment2D.B("")); 
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
	throws T
    {
	// As with the expiry check, the erased cast lets a checked Throwable leave methods that
	// declare none.
	throw (T) thrown;
    }
}
