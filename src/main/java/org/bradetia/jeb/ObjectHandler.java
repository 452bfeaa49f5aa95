/*
 * Implements a dynamic-proxy handler that exposes an attribute-based EarlyBoundObject through a
 * typed API interface that also implements EarlyBoundObject and ObservableObject. The static
 * factories build a handler either from an API class with an optional rcid and version, or from a
 * committed EarlyBoundObject, and wrap it with newProxy. Reads go to the pending working copy when
 * one exists, else to the base object. The first setter call lazily obtains an object set
 * (ensureObjectSet), then builds the working copy (createWorkingObject), copying the base object's
 * attributes into it. Attribute names, types and cardinalities come from parallel arrays read
 * reflectively off the API class, and attribute changes are reported to registered
 * PropertyChangeListeners.
 */
package org.bradetia.jeb;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.json.CDL;

public class ObjectHandler implements InvocationHandler{

	/**
	 * Name passed to the factory method when the working copy is created.
	 */
	protected String objectName ;
	/**
	 * True only when ensureObjectSet created the set itself; discard and finalize remove the set
	 * only in that case.
	 */
	protected boolean ownsObjectSet = false;
	protected static Logger logger = Logger.getLogger(ObjectHandler.class);
	/**
	 * May start null; createWorkingObject fills it with the current time version string for
	 * replicas.
	 */
	protected String version ;
	
	protected EarlyBoundObject baseObject ;// object this handler was bound to, may be null
	protected EarlyBoundObject pendingObject;// use to keep track of changes
	protected ObjectSet objectSet;

	/**
	 * Interface the proxy implements; set to null on release, after which every proxy call throws.
	 */
	protected Class apiClass;
	/**
	 * A null rcid makes ensureObjectSet choose ORIGINAL mode; a non-null one chooses REPLICA.
	 */
	protected String rcid;

	/**
	 * Created on the first listener registration; while null, setAttribute fires no events.
	 */
	protected PropertyChangeSupport changeSupport;
	
	/**
	 * Does nothing if a set already exists, for example one assigned through the proxy's
	 * set-object-set call. Without a base object it uses the current registry and an empty
	 * implementation name. With one, it reuses the base set's registry and implementation name.
	 */
	protected void ensureObjectSet() throws IOException{
		ObjectSet.OpMode mode = ( rcid == null ) ? ObjectSet.ORIGINAL : ObjectSet.REPLICA ; 

		if (objectSet == null) {			
			String implementationName = "";
			ObjectSetRegistry registry = null;
			if(baseObject == null){
				registry = ObjectSetRegistry.getCurrentRegistry();
			}else{
				ObjectSet baseObjectSet = baseObject.getObjectSet();
				implementationName = baseObjectSet.getImplementationName();
				registry = baseObjectSet.getRegistry();
			}
			logger.debug(CDL.B("")+implementationName+OIDException.xorDecode("")+mode.name());
			objectSet = registry.getInstance(implementationName, TimeStamp.currentTimeVersionString(), mode, ObjectSet.VersioningModel.DEFAULT, null);
			
			// Marks ownership so that only a set created here is removed later, never one supplied
			// from outside.
			ownsObjectSet = true;
		}
	}
	
	public ObjectHandler(final Class clss,String objectName){
		this(clss,null,objectName,null); 
		// stops working after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))){
			// A plain Throwable passed through sneakyThrow escapes even catch (Exception) blocks
			// around the construction.
			throw sneakyThrow(new Throwable(CDL.B("")));
		}
	}
	
	/**
	 * No object set or working copy exists yet; both are created on the first setter call on the
	 * returned proxy.
	 */
	public static ObservableObject openReplica(final Class api,final String rcid,final String objectName,final String version){
		final ObjectHandler ih = new ObjectHandler(api,rcid,objectName,version);
  		return newProxy(api,ih);
	}

	public static ObservableObject bindCommitted(EarlyBoundObject eb,String rcid,String version){
		// Only committed objects can be bound; the handler keeps the object as its base and copies
		// it on the first write.
		if(!eb.isCommitted()){
			throw new JEBException(OIDException.xorDecode("")+eb );
		}
		final ObjectHandler ih = new ObjectHandler(eb,rcid,version);
		return newProxy(eb.getAPIClass(),ih);
	}
	
	public static ObservableObject bind(EarlyBoundObject eb){
		// With null rcid and version, the copy is made in ORIGINAL mode unless an object set was
		// assigned first.
		return bindCommitted(eb,null,null);
	}
	
	public static ObservableObject openOriginal(Class api,String objectName){
		return openReplica(api,null,objectName,null);
	}

	protected void createWorkingObject(){
		// ORIGINAL mode rejects any rcid or version. Replica mode requires an rcid and defaults
		// the version to the current time string.
		if((objectSet.getOpMode() == ObjectSet.ORIGINAL) && ((rcid != null) || (version != null))){
			throw new IllegalArgumentException(CDL.B(""));
		}
		if((objectSet.getOpMode() != ObjectSet.ORIGINAL)){
			if(rcid == null){
				throw new IllegalArgumentException(OIDException.xorDecode(""));
			}
			if(version == null){
				version = TimeStamp.currentTimeVersionString();
			}
			if(baseObject != null){
				// A replica with the same set, rcid and version as the base would share the base's
				// identity, so it is rejected.
				if((objectSet == baseObject.getObjectSet()) && rcid.equals(baseObject.getPOID().getRCID()) && version.equals(baseObject.getPOID().getVersion())){
					throw new IllegalArgumentException(CDL.B(""));
				}
			}
		}
		
		// The original factory takes (ObjectSet, name) and the replica one takes (ObjectSet, rcid,
		// name, version), matching the signatures findFactoryMethod looks up. The null receiver
		// means the method must be static.
		Method Modify = findFactoryMethod(apiClass,objectSet.getOpMode());
		try{
			if(objectSet.getOpMode() == ObjectSet.ORIGINAL){
				pendingObject = (EarlyBoundObject) Modify.invoke(null,objectSet,objectName);
			}else{
				pendingObject = (EarlyBoundObject) Modify.invoke(null,objectSet,rcid,objectName,version);
			}
			
		}catch(	java.lang.IllegalAccessException e){
			logger.error(OIDException.xorDecode(""),e);
			// Both reflective failures are logged and rethrown as JEBException with the cause
			// kept.
			throw new JEBException(CDL.B(""),e);
		}catch(java.lang.reflect.InvocationTargetException e){
			logger.error(OIDException.xorDecode(""),e);
			throw new JEBException(CDL.B(""),e);
		}		
		// An unbound handler starts from an empty working copy.
		if( baseObject == null) {
			return;
		}
		String names[] = getAttributeNames(baseObject);
		for(int i = 0; i < names.length; i++){
			String attributeName = names[i];
			if(attributeName.equals("")) {
				continue;
			}
			// An attribute is copied as a list only when its cardinality is above 0 and its type
			// is not the primitive byte. Examples: cardinality 0 gives a single value; cardinality
			// 2 of String gives a list; cardinality 2 of byte gives a single value.
			if(!((getCardinality(baseObject,i) > 0) && ( byte.class.isAssignableFrom(getTypeAtIndex(baseObject,i)) == false ))) {
				//simple or object type
				Class typeOfAttribute = getTypeAt(baseObject,i);
				if (EarlyBoundObject.class.isAssignableFrom(typeOfAttribute)) {
					//attribute is of (nested) EarlyBoundObject type
					EarlyBoundObject objectAttribute = (EarlyBoundObject)baseObject.getObjectAttribute(attributeName,null);
					pendingObject.setObjectAttribute(attributeName,objectAttribute);
				}else{
					//attribute is of simple type
					String simpleAttribute = baseObject.getSimpleAttribute(attributeName);
					pendingObject.setSimpleAttribute(attributeName,simpleAttribute);
				}
			}else{
				List theAttributeAsList = baseObject.getListAttribute(attributeName);
				// A null list is skipped, so the attribute stays unset in the copy.
				if( theAttributeAsList == null) {
					continue;
				}
				// Nested collections are rebuilt, so the copy's lists are new ArrayLists rather
				// than the base's own list objects.
				List copyNestedList = copyNestedList(theAttributeAsList);
				pendingObject.setListAttribute(attributeName,copyNestedList);
			}
		}
		
	}

	public ObjectHandler(final EarlyBoundObject eb,String rcid,String version){
		if(eb == null) {
			// The object name is taken from the bound object's POID.
			throw new NullPointerException(CDL.B(""));
		}
		baseObject = eb;
		apiClass =  baseObject.getAPIClass();
		objectName = baseObject.getPOID().getName();
		pendingObject = null;
		this.rcid = rcid;
		this.version = version;
		// stops working after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))){
			throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	
	public ObjectHandler(final Class api,final String rcid,final String objectName,final String firstAsOfDate){
		if(api == null) {
			throw new NullPointerException(OIDException.xorDecode(""));
		}
		
		baseObject = null;
		apiClass = api;
		this.objectName = objectName;
		pendingObject = null;
		
		this.rcid = rcid;
		// The as-of date is kept in the version field and later passed to the replica factory as
		// the version.
		this.version = firstAsOfDate;
		// stops working after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))){
			throw sneakyThrow(new Throwable(CDL.B("")));
		}
	}

	public ObjectHandler(final EarlyBoundObject eb){
		this(eb,null,null);
		// stops working after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))){
			throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	
	/**
	 * Reads a String[] from a declared field of the object's API class. Its order defines the
	 * index that getTypeAt and getCardinality use.
	 */
	protected String[] getAttributeNames(EarlyBoundObject eb){
		try{
			Field field =  eb.getAPIClass().getDeclaredField("");
			return (String[])field.get(eb);
		}catch(java.lang.NoSuchFieldException e){
			logger.error(OIDException.xorDecode("")+baseObject);
			throw new JEBException(CDL.B("")+baseObject,e);
		}catch(java.lang.IllegalAccessException e){
			logger.error(OIDException.xorDecode("")+baseObject);
			throw new JEBException(CDL.B("")+baseObject,e);
		}
	}

	protected Class getAttributeClass(EarlyBoundObject eb,String attributeName){
		int i = indexOfAttribute(eb,attributeName);
		return getTypeAt(eb,i);
	}

	protected int indexOfAttribute(EarlyBoundObject eb,String attributeName){
		String names[] = getAttributeNames(eb);
		// Linear search; an unknown name throws IllegalArgumentException carrying the known names
		// and the object.
		int i = Arrays.asList(names).indexOf(attributeName);
		if(i < 0) {
			throw new IllegalArgumentException(OIDException.xorDecode("")+attributeName+CDL.B("")+Arrays.toString(names)+OIDException.xorDecode("")+eb);
		}
		return i;
	}

	protected Class getTypeAt(EarlyBoundObject eb, int i){
		try{
			// Reads a Class[] parallel to the names array; an index past its end throws
			// ArrayIndexOutOfBoundsException.
			Field field =  eb.getAPIClass().getDeclaredField("");
			Class types[] = (Class[]) field.get(eb);
			return types[i];
		}catch(java.lang.NoSuchFieldException e){
			logger.error(CDL.B("")+eb);
			throw new JEBException(OIDException.xorDecode("")+eb,e);
		}catch(java.lang.IllegalAccessException e){
			logger.error(CDL.B("")+eb);
			throw new JEBException(OIDException.xorDecode("")+eb,e);
		}
	}

	protected Class getTypeAtIndex(EarlyBoundObject eb,int i){
		try{
			Field field =  eb.getAPIClass().getDeclaredField("");
			Class types[] = (Class[]) field.get(eb);
			return types[i];
		}catch(java.lang.NoSuchFieldException e){
			logger.error(CDL.B("")+eb);
			throw new JEBException(OIDException.xorDecode("")+eb,e);
		}catch(java.lang.IllegalAccessException e){
			logger.error(CDL.B("")+eb);
			throw new JEBException(OIDException.xorDecode("")+eb,e);
		}
		
	}

	protected int getCardinality(EarlyBoundObject eb,int i){
		try{
			// A cardinality below 1 marks a single-valued attribute; getAttribute and setAttribute
			// treat anything else as a list.
			Field field =  eb.getAPIClass().getDeclaredField("");
			final int cardinalites[] = (int[]) field.get(eb);
			return cardinalites[i];	
		}catch(java.lang.NoSuchFieldException e){
			logger.error(CDL.B("")+eb);
			throw new JEBException(OIDException.xorDecode("")+eb,e);
		}catch(java.lang.IllegalAccessException e){
			logger.error(CDL.B("")+eb);
			throw new JEBException(OIDException.xorDecode("")+eb,e);
		}
	}

	// reads from the working copy if there is one, else from the base object
	public Object getAttribute(String attributeName){
		// With neither object present, every attribute reads as null.
		if(pendingObject == null && baseObject == null){
			return null;
		}
		EarlyBoundObject eb = (pendingObject == null) ? baseObject : pendingObject;
		int i = indexOfAttribute(eb,attributeName);
		Class typeOfAttribute = getTypeAt(eb,i);
		Object result = null;
		// Single values are stored as strings and converted according to the declared type. The
		// checks run in order, so the first declared type that accepts the wrapper class wins.
		if(getCardinality(eb,i) < 1){
			if (EarlyBoundObject.class.isAssignableFrom(typeOfAttribute)){
				result = eb.getObjectAttribute(attributeName,null);
			}else{
				String simpleAttribute = eb.getSimpleAttribute(attributeName);
				if(simpleAttribute != null){
					if(typeOfAttribute.isAssignableFrom(Boolean.class)){
						result = Boolean.valueOf(simpleAttribute);
					}else if (typeOfAttribute.isAssignableFrom(Character.class)){
						// An empty string gives a null result instead of a character.
						if(simpleAttribute.length() > 0) {
							result = simpleAttribute.charAt(0);
						}
					}else if (typeOfAttribute.isAssignableFrom(Byte.class)){
						// Numeric text is parsed here, so stored text such as "12a" throws
						// NumberFormatException.
						result = new Byte(simpleAttribute);
					}else if (typeOfAttribute.isAssignableFrom(Short.class)){
						result = new Short(simpleAttribute);
					}else if (typeOfAttribute.isAssignableFrom(Integer.class)){
						result = new Integer(simpleAttribute);
					}else if (typeOfAttribute.isAssignableFrom(Long.class)){
						result = new Long(simpleAttribute);
					}else if (typeOfAttribute.isAssignableFrom(java.lang.Float.class)){
						result = new Float(simpleAttribute);
					}else if (typeOfAttribute.isAssignableFrom(java.lang.Double.class)){
						result = new Double(simpleAttribute);
					}else if (typeOfAttribute.isAssignableFrom(java.util.Date.class)){
						// Date and KeyValue attributes come back as the stored string,
						// unconverted.
						result = eb.getSimpleAttribute(attributeName);
					}else if (typeOfAttribute.isAssignableFrom(KeyValue.class)){
						result = eb.getSimpleAttribute(attributeName);
					}else if (typeOfAttribute.isAssignableFrom(byte[].class)){
						simpleAttribute = eb.getSimpleAttribute(attributeName);
						if(simpleAttribute == null) {
							return null;
						}
						// Mirrors setAttribute, which stores byte arrays as Base64 text.
						result = Base64.base64StringToByteArray(simpleAttribute);
					}else{
						result = simpleAttribute;
					}
				}
			}
		}else{
			// getListAttribute
			result = eb.getListAttribute(attributeName);
		}
		return result;
	}

	protected static ObservableObject newProxy(Class api, ObjectHandler ih){
		// The proxy implements the API, EarlyBoundObject and ObservableObject, so callers can cast
		// it to any of the three; it is defined in the API's class loader.
		Class<?> proxyClass = Proxy.getProxyClass(api.getClassLoader(),new Class[]{api,EarlyBoundObject.class,ObservableObject.class});
    	try{
    		Constructor<?> cons = proxyClass.getConstructor(new Class[]{InvocationHandler.class});
    		return (ObservableObject)cons.newInstance(new Object[]{ih});
    	}catch(NoSuchMethodException|InstantiationException|IllegalAccessException|InvocationTargetException e){
    		throw new JEBException(CDL.B(""),e);
    	}
	}

	protected boolean differs(Object a, Object b) {
		// Throws NullPointerException when a is null.
		if(!(a.equals(b))) {
			return true;
		}
		return false;
	}

	public void setAttribute(String attributeName, Object value){
		// A working copy is required; invoke creates one before routing the first setter here.
		if(pendingObject == null){
				throw new IllegalStateException(CDL.B(""));
		}
		if(attributeName.equals("")){
			throw new IllegalArgumentException(OIDException.xorDecode(""));
		}
		int i = indexOfAttribute(pendingObject,attributeName);
		Class typeOfAttribute = getTypeAt(pendingObject,i);
		// The old value is read through getAttribute, so it is already converted. An equal value
		// per Objects.equals returns early and fires no event.
		Object oldValue = getAttribute(attributeName);
		if( Objects.equals(oldValue,value)) {
			return;
		}
		// Single values are dispatched on the runtime type of the value, not on the declared type.
		if(getCardinality(pendingObject,i) < 1){
			if (EarlyBoundObject.class.isAssignableFrom(typeOfAttribute)){
				pendingObject.setObjectAttribute(attributeName,(EarlyBoundObject)value);
			}else if (value instanceof Boolean){
				pendingObject.setSimpleAttribute(attributeName,  (Boolean)value);
			}else if (value instanceof Character){
				pendingObject.setSimpleAttribute(attributeName,(Character)value);
			}else if ( value instanceof Number){
				pendingObject.setSimpleAttribute(attributeName, (Number)value);
			}else if ( value instanceof String){
				pendingObject.setSimpleAttribute(attributeName, (String)value);
			}else if ( value instanceof KeyValue){
				pendingObject.setSimpleAttribute(attributeName, (KeyValue)value);
			}else if ( value instanceof java.util.Date){
				pendingObject.setSimpleAttribute(attributeName, (java.util.Date) value);
			}else if (value instanceof byte[]){
				// Byte arrays are stored as Base64 text, and getAttribute decodes them.
				String encodedContent = Base64.byteArrayToBase64String((byte[])value, ((byte[])value).length, false);
				pendingObject.setSimpleAttribute(attributeName,encodedContent);
			}
		}else{
			// Multi-valued attributes require a Collection; any other value throws
			// ClassCastException.
			pendingObject.setListAttribute(attributeName, (java.util.Collection)value);
		}
		if(changeSupport != null){
			// The event carries the old value from getAttribute and the new value as given.
			changeSupport.firePropertyChange(attributeName,oldValue,value);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try{
			boolean abort = false;
			// An uncommitted working copy at collection time throws when debug logging is on;
			// exceptions thrown from finalize are ignored by the JVM. Otherwise the copy is
			// removed.
			if( (pendingObject != null) && (!(pendingObject.isCommitted()))){
				// the working copy was never committed
				logger.warn(OIDException.xorDecode("")+pendingObject+CDL.B(""));
				if(logger.isDebugEnabled()){
					throw new IllegalStateException(OIDException.xorDecode("")+pendingObject+CDL.B(""));
				}else{
					pendingObject.remove();
					abort = true;
				}
			}
			// The object set is removed only after an abort, and only if this handler created it.
			if( ( abort == true) && (ownsObjectSet == true) && (objectSet != null)){
				objectSet.remove();
			}
			objectSet = null;
			pendingObject = null;
			baseObject = null;
			apiClass = null;
		} finally {
			super.finalize();
		}
	}
	
	/**
	 * Recursively rebuilds collections as ArrayLists and keeps other elements as they are.
	 * Example: [[a,b],c] becomes a new outer list holding a new list [a,b] and c. Nested sets
	 * become lists.
	 */
	protected List copyNestedList(Collection list){
		List result = new ArrayList();
		Iterator it = list.iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if(obj instanceof Collection){
				obj = copyNestedList((Collection) obj);
			}
			result.add(obj);
		}
		return result;
	}
   
	@Override
	public synchronized Object invoke(Object proxy, Method m, Object[] args) throws Throwable{
		String methodName = m.getName();
		
		
		if(apiClass == null){
			throw new JEBException(OIDException.xorDecode(""));
		}else if(methodName.equals(CDL.B(""))){
			// Release is allowed only with no working copy or a committed one. It clears all
			// references and returns the working copy, which may be null.
			if( (pendingObject == null)|| (pendingObject.isCommitted())){
				EarlyBoundObject temp  = pendingObject;
       			objectSet = null;
				pendingObject = null;
				baseObject = null;
				apiClass = null;
				return temp;
			}else{
					throw new JEBException(OIDException.xorDecode(""));
			}
		}else if(methodName.equals(CDL.B(""))){
		    // State queries: whether a working copy exists, whether it is uncommitted, and whether
		    // it is committed.
		    return pendingObject != null;
	    }else if(methodName.equals(OIDException.xorDecode(""))){
	    	return ( pendingObject != null ) && !( pendingObject.isCommitted() );
		}else if(methodName.equals(CDL.B(""))){
			 return (pendingObject != null) && (pendingObject.isCommitted());
		}else if(methodName.equals(OIDException.xorDecode(""))){
			return baseObject;
		}else if(methodName.equals(CDL.B(""))){
			return pendingObject;
		}else if(methodName.equals(OIDException.xorDecode(""))){
			return objectSet;
		}else if(methodName.equals(CDL.B(""))){
            // An object set can be assigned only before a working copy exists. The set is not
            // marked owned, so discard never removes it.
            if(pendingObject != null) {
            	throw new JEBException(OIDException.xorDecode(""));
            } 
            objectSet = (ObjectSet)args[0];
            return null;
		}else if(methodName.equals(CDL.B(""))){
			// Commit needs an uncommitted working copy; a second commit throws.
			if(pendingObject == null){
	       	  	throw new JEBException(OIDException.xorDecode(""));
			}
			if(pendingObject.isCommitted()){
				throw new JEBException(CDL.B(""));
			}else{
				pendingObject.commit();
			}
			return null;
			
		}else if(methodName.equals(OIDException.xorDecode(""))){
		if(changeSupport == null){
			// The event source is this handler, not the proxy.
			changeSupport = new PropertyChangeSupport(this);
		}
			changeSupport.addPropertyChangeListener((PropertyChangeListener)args[0]);
			return null;
		}else if(methodName.equals(CDL.B(""))){
		if(changeSupport != null){
			changeSupport.removePropertyChangeListener((PropertyChangeListener)args[0]);
		}
		return null;
		}else if(methodName.equals(OIDException.xorDecode(""))){
		// Discard is a no-op without a working copy and refuses a committed one. Afterwards the
		// next setter builds a fresh working copy and, if the set was owned, a new object set.
		if( pendingObject == null) {
			return null;
		}
		if(pendingObject.isCommitted()){
			throw new JEBException(CDL.B(""));
		}
		pendingObject.remove();
		pendingObject = null;
		if(ownsObjectSet == true){
			objectSet.remove();
			objectSet = null;
		}
		if(changeSupport != null) {	
			// Both values are null, so PropertyChangeSupport still fires. By JavaBeans convention
			// a null property name tells listeners that any property may have changed.
			changeSupport.firePropertyChange(null, null, null);
		}
		return null;
		}else if(methodName.startsWith("set")  && (pendingObject == null)){
        // This SHOULD be the first write to the object, lazy loading of the object set
		ensureObjectSet();
        // create working object based on existing object already cached
		createWorkingObject();
		// end setter initialization
		if(methodName.equals(OIDException.xorDecode(""))){
			setAttribute((String) args[0], args[1]);
			return null;
		}
		String[] attr = getAttributeNames(pendingObject);
		// Derives the attribute from the setter name, for example setFirstName gives FirstName and
		// then firstName.
		String attributeName = methodName.substring(3);
		if(attributeName.length() > 0){
			attributeName = Character.toLowerCase(attributeName.charAt(0))+attributeName.substring(1);
		}
		// A name not in the attribute list falls through to delegation, which now targets the
		// fresh working copy.
		if(Arrays.asList(attr).indexOf(attributeName) > -1){
			setAttribute(attributeName,args[0]);
			return null;
		}
		}else if(methodName.equals(CDL.B(""))){
			setAttribute((String) args[0], args[1]);
			return null;
		}else if(methodName.equals(OIDException.xorDecode(""))){
			// Works without a working copy, because getAttribute falls back to the base object.
			return getAttribute((String)args[0]);
		}
		
		// Unmatched methods go to the working copy when one exists, otherwise to the base object.
		if(pendingObject != null){
			return m.invoke(pendingObject, args);
		}
		
		return m.invoke(baseObject, args);

   }
	
	protected Method findFactoryMethod(Class api, ObjectSet.OpMode mode){
		// The factory class is located from the API's package, whose last segment is capitalised.
		// For example, segment "orders" becomes "Orders", which is joined to the package name and
		// a constant suffix.
		String packageName = api.getPackage().getName();
		String simpleClassName = packageName.substring(1+packageName.lastIndexOf('.'));
		String trailing = simpleClassName.length() > 1 ? simpleClassName.substring(1) : "";
		String factoryClassName = Character.toUpperCase(simpleClassName.charAt(0)) + trailing;
		Class<?> factoryClass = null;
		try{
			factoryClass = Class.forName(packageName+""+factoryClassName+CDL.B(""));
		}catch(ClassNotFoundException e){
			throw new JEBException(OIDException.xorDecode("")+api.getName(),e);
		}
		String className = api.getName();
		// The method name is a constant prefix plus the API's simple name, for example Invoice
		// from a fully qualified name ending in .Invoice.
		String simpleAPIName = className.substring(1+className.lastIndexOf('.'));
		String methodName = CDL.B("")+simpleAPIName;
		Method m = null;
		try{
			// The parameter lists must match the arguments createWorkingObject passes for each
			// mode.
			if(mode == ObjectSet.ORIGINAL){
				m = factoryClass.getMethod(methodName,new Class[]{ObjectSet.class,String.class});
			}else{
				m = factoryClass.getMethod(methodName,new Class[]{ObjectSet.class,String.class,String.class,String.class});
			}
		}catch(java.lang.NoSuchMethodException e){
			throw new JEBException(OIDException.xorDecode("")+api.getName()+CDL.B("")+factoryClass.getName(),e);
		}
		return m;
	}

	// throws a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the Throwable propagates unchanged. The RuntimeException
		// return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
