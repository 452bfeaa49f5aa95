/*
 * Holds the early-bound objects read from one record source and serves their attribute values. The
 * constructor copies the context map, builds the handler class named there by reflection, passing
 * this file, and then calls the handler's initEarlyBoundObjects. The handler can register records
 * through either instantiateEBO variant. Each record's values sit in a list keyed by its POID.
 * That list is filled either directly at creation or lazily from RecordData through the handler on
 * the first getValues call. getValue and setValue turn attribute names into list indices using the
 * handler's attribute-name list, and both save methods delegate to the handler.
 */
package org.bradetia.jeb.receb;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectChecker;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.Assertions;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.logging.BradetiaLogger;

public class RecordFile implements ObjectSetImpl {
	private static final BradetiaLogger log = (BradetiaLogger) BradetiaLogger.getBradetiaLogger(RecordFile.class);
	private TimeStamp fileVersion;
	/**
	 * The registered objects. This becomes null after remove(); from then on isEmpty returns true
	 * and clear throws.
	 */
	Collection<EarlyBoundObjectRECEBImpl> records;
	private final String handlerClassName;
	public static final String CONTEXT_PREFIX=RecordFile.class.getPackage().getName()+"";
	
	private final Properties context;
	public static final String IMPL_SUFFIX="";
	/**
	 * Raw per-POID data for lazy decoding. getValues reads it only while values holds no list for
	 * that POID.
	 */
	private final Map <POID,RecordData> recordData;
	/**
	 * Maps a class whose name ends with IMPL_SUFFIX to the class loaded under the name without
	 * that suffix.
	 */
	private final Map classCache;
	private final ObjectSetRegistry registry;
	/**
	 * Keyed by the exact name passed to resolveClass, not by the loaded class's name.
	 */
	private final Map classNameCache;
	public static final String KEEP_ORDER=CONTEXT_PREFIX+Assertions.B("");
	public static final String IMPLEMENTATION_NAME="";
	
	private final RecordFileHandler handler;

	public static final String PACKAGE_NAME=CONTEXT_PREFIX+RPolygon2D.B("");

	public static final String RECORD_FILE_HANDLER=CONTEXT_PREFIX+Assertions.B("");
	private final URL url;
	/**
	 * Keyed by class; holds that class's public single-Object[]-parameter constructor.
	 */
	Map  constructorCache;
	private final InputSource source;
	/**
	 * Per-POID value lists, indexed in the order of handler.getAttributeNames for the record's API
	 * class.
	 */
	private final Map values;

	private String rcid;

	
	@Override
	public Effectivity getEffectivity() {
		return Effectivity.GLOBAL;
	}
	@Override
	public ObjectSet replicate(ObjectSet toReplicate,String newRCID) {
		throw new UnsupportedOperationException(RPolygon2D.B(""));
	}

	@Override
	public ObjectLoader getObjectLoader() {
		return null;
	}
	
	/**
	 * Returns clazz unchanged when it is null or its name lacks IMPL_SUFFIX. Otherwise it loads
	 * the class named without the suffix, caches it, and wraps a missing class in a JEBException.
	 */
	protected Class resolveImplClass(Class clazz) {
		if(clazz == null || !clazz.getName().endsWith(IMPL_SUFFIX)){
			return clazz;
		}
		
		Class realImplementingClass = (Class) classCache.get(clazz);
		if(realImplementingClass == null){
			String realName=clazz.getName().substring(0,clazz.getName().length()- IMPL_SUFFIX.length());
			try {
				realImplementingClass = Class.forName(realName);
			} catch (ClassNotFoundException e) {
				throw new JEBException(RPolygon2D.B("")+clazz.getName(), e);
			}
			classCache.put(clazz, realImplementingClass);
		}
		return realImplementingClass;
	}
	@Override
	public String getRCID() {
		// A NullPointerException from mapRCID becomes an IllegalStateException and leaves rcid
		// null, so a later call retries the mapping.
		if(rcid == null){
			try{
				rcid=ObjectSet.mapRCID(this);
			}catch (NullPointerException e){
				throw new IllegalStateException(Assertions.B(""));
			}
		}
		return rcid;
	}
	

	@Override
	public Set<BoundObjectInstance> getKeySet() {
		// A new empty set is returned on each call; setKeySet ignores its argument, so nothing is
		// ever kept here.
		return new HashSet<BoundObjectInstance>();
	}
	

	/**
	 * The list is stored as given under the new object's POID, so getValues later returns this
	 * same list instead of decoding anything.
	 */
	public EarlyBoundObjectRECEBImpl instantiateEBO(String simpleClassName, String localname,TimeStamp timeStamp2,List vals) {
		final EarlyBoundObjectRECEBImpl createEBO = createEBO(simpleClassName,localname,timeStamp2);
		values.put(createEBO.getPOID(), vals);
		return createEBO;
	}

	public int getNumberOfRecords(){
		return records.size();
	}
	

	@Override
	public ObjectSetRegistry getRegistry() {
		return registry;
	}
	@Override
	public ObjectSet getObjectSet() {
		// A null result means the registry has no ObjectSet for this file.
		ObjectSet os=getRegistry().getInstance(this);
		if(os == null){
			throw new IllegalStateException(RPolygon2D.B("")+getRCID()+Assertions.B(""));
		}
		return os;
	}

	public void unregister(EarlyBoundObjectRECEBImpl earlyBoundObjectRECEBImpl ) {
		// The cleanup runs only for a registered object. The removed list is also cleared, which
		// empties it for any caller still holding a reference.
		if(records.remove(earlyBoundObjectRECEBImpl)){
			List l = (List) values.remove(earlyBoundObjectRECEBImpl.getPOID());
			if(l != null){
				l.clear();
			}
			recordData.remove(earlyBoundObjectRECEBImpl.getPOID());
		}
	}
	/**
	 * Loads the name with IMPL_SUFFIX appended unless it already ends with it. A suffixed name
	 * first checks the cache under its short form, so a class already cached under the short name
	 * is reused. The result is cached under the name as given.
	 */
	private Class resolveClass(String classname) {
		Class clazz=(Class) classNameCache.get(classname);
		if(clazz != null){
			return clazz;
		}
		String clssname =(!classname.endsWith(IMPL_SUFFIX)?(classname+IMPL_SUFFIX):classname);
		String shortname=(classname.endsWith(IMPL_SUFFIX)?(classname.substring(0, classname.length() - IMPL_SUFFIX.length())):classname);

		if(clssname.equals(classname)){
			Class shortNameClass=(Class) classNameCache.get(shortname);
			if(shortNameClass != null){
				return shortNameClass;
			}
		}
		try {
			clazz=Class.forName(clssname);
		} catch (ClassNotFoundException e) {
			throw new JEBException(RPolygon2D.B("")+clssname+Assertions.B("")+ classname, e);
		}
		classNameCache.put(classname, clazz);
		return clazz;
	}
	@Override
	public void lookupAll(String className, String attrName, String attrValue) throws IOException {
	}


	/**
	 * Order matters here. The context must be copied before the handler name can be read, and
	 * records must exist before initEarlyBoundObjects registers anything. The handler's own
	 * constructor runs while records is still null, so it must not register objects.
	 */
	protected RecordFile(ObjectSetRegistry registry, InputSource inputSource,Map contextMap, URL url) throws IOException, ParseException {
		super();
		this.registry=Objects.requireNonNull(registry);
		this.source=inputSource;	
		this.fileVersion=null;
		this.url=url;
		this.rcid=null;
		this.constructorCache=new HashMap();
		this.classNameCache=new HashMap();
		this.recordData=new HashMap<POID, RecordData>();
		this.values=new HashMap();
		this.classCache=new HashMap();
		if(contextMap == null){
			throw new ParameterNullException(RPolygon2D.B(""));
		}
		this.context=new Properties();
		this.context.putAll(contextMap);
		// The handler class name is required under the RECORD_FILE_HANDLER key; a missing or empty
		// value throws IllegalArgumentException.
		this.handlerClassName=context.getProperty(RECORD_FILE_HANDLER);
		if(this.handlerClassName==null||this.handlerClassName.isEmpty()){
			throw new IllegalArgumentException(Assertions.B("")+RECORD_FILE_HANDLER+RPolygon2D.B(""));
		}
		try{
			Class clazz=Class.forName(this.handlerClassName);
			// The handler class needs a public constructor taking exactly one RecordFile.
			this.handler = (RecordFileHandler) clazz.getConstructor(new Class[]{RecordFile.class}).newInstance(new Object[]{this});
		}catch(ClassNotFoundException e){
			throw new JEBException(Assertions.B("")+RECORD_FILE_HANDLER, e);
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {			
			throw new JEBException(RPolygon2D.B("")+this.handlerClassName, e);
		} 
		this.records = new HashSet();
		try{
			this.handler.initEarlyBoundObjects();
		}catch (Exception e) {
			throw new JEBException(Assertions.B(""),e);
		}
		// refuses to work after a fixed expiry date
		Date ebu=new Date(1569967200978l);
		// This check runs only after the handler has already loaded all records.
		Date now=new Date();
		if(now .after(ebu)){
			// sneakyThrow never returns normally, so callers receive the bare Throwable, which is
			// neither an Exception nor an Error, despite the constructor's declared exceptions.
			throw sneakyThrow(new Throwable(RPolygon2D.B("")));
		}
	}
	
	
	/**
	 * Copies the collection recursively into new ArrayLists, replacing each POID with its registry
	 * lookup. For example, [poidA, [poidB, 3]] becomes [objectA, [objectB, 3]]. A null input gives
	 * null, and sets come back as lists.
	 */
	protected Collection resolveCollection(Collection values2) {
		if(values2 == null){
			return null;
		}
		Collection l = new ArrayList();
		for (Object val : values2) {
			Object o=val;
			if(val instanceof POID){
				o=getRegistry().lookup((POID) val);
				l.add(o);
				continue;
			}
			if(val instanceof Collection){
				l.add(resolveCollection((Collection) val));
				continue;
			}
			l.add(val);
		}
		return l;
	}
	/**
	 * Gives the attribute's position in the handler's name list for apiClass; an unknown name
	 * throws a JEBException that includes the url.
	 */
	int indexOfAttribute(String attrName, Class apiClass) {
		List attrNames = requireAttributeNames(apiClass);
		int indexOf = attrNames.indexOf(attrName);
		if( indexOf < 0){
			throw new JEBException(Assertions.B("")+attrName +RPolygon2D.B("")+ apiClass.getName()+Assertions.B("")+ url);
		}
		return indexOf;
	}
	@Override
	public void save() throws IOException {
		handler.handleOutput();
	}
	protected List requireAttributeNames(Class apiClass) {
		// A null list means the handler has no attribute layout for this class.
		List attributeNames = handler.getAttributeNames(apiClass);
		if(attributeNames == null){
			throw new JEBException(RPolygon2D.B("")+apiClass.getName()+Assertions.B("")+ url);
		}
		return attributeNames;
	}
	@Override
	public boolean storageModified() throws IOException {
		throw new UnsupportedOperationException(RPolygon2D.B(""));
	}

	@Override
	public void updateExtent(Class cls,boolean enableCommits) throws IOException {
	}
	@Override
	public void clear() {
		if(records == null){
			throw new IllegalStateException(Assertions.B(""));
		}
		// For each record, its cached values and raw data are dropped and the object's remove is
		// called before the iterator removes it from the set.
		Iterator iterator = records.iterator();
		while (iterator.hasNext()) {
			EarlyBoundObjectRECEBImpl rbo = (EarlyBoundObjectRECEBImpl) iterator.next();
			values.remove(rbo.getPOID());
			recordData.remove(rbo.getPOID());
			rbo.remove();
			iterator.remove();
		}
		
	}

	@Override
	public ObjectSet.VersioningModel getVersioningModel() {
		return ObjectSet.VersioningModel.FLAT;
	}
	protected Collection getRecords() {
		return records;
	}

	@Override
	public <T extends BoundObjectInstance> T lookup(POID<T> reference) throws IOException {
		return null;
	}
	@Override
	public org.bradetia.jeb.ObjectLinker getObjectLinker() {
		return null;
	}

	@Override
	public boolean isEmpty() {
		if(records == null || records.isEmpty()){
			return true;
		}
		return false;
	}
	/**
	 * Resolves the record class, finds its Object[] constructor, registers the new instance, and
	 * returns it.
	 */
	private EarlyBoundObjectRECEBImpl createEBO(String simpleClassName, String localname,TimeStamp timeStamp2) {
		final Constructor findConstructor = findConstructor(resolveClass(simpleClassName));
		EarlyBoundObjectRECEBImpl ceb=null;
		try {
			// The outer array is newInstance's varargs array. Its single element is the Object[]
			// {this, localname, timeStamp2} that the constructor receives as one parameter.
			ceb =(EarlyBoundObjectRECEBImpl) findConstructor.newInstance(new Object[]{new Object[]{this,localname,timeStamp2}});
		} catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
			throw new JEBException(RPolygon2D.B("")+localname+Assertions.B("")+ simpleClassName+RPolygon2D.B("")+ localname, e);
		}
		register(ceb);
		return ceb;
		
	}
	public Properties getContext() {
		return context;
	}

	public String getCreator() {
		return handler.getCreator();
	}
	public List getValues(EarlyBoundObjectRECEBImpl rbo){
		// Values are kept only for registered objects.
		if(!records.contains(rbo)){
			throw new IllegalStateException(rbo.getPOID()+Assertions.B(""));
		}
		List vals = (List) values.get(rbo.getPOID());
		// The lazy path: the handler decodes the RecordData once, and the result is cached in
		// values. The recordData entry is kept.
		if(vals == null && recordData.containsKey(rbo.getPOID())){
			final RecordData rd = recordData.get(rbo.getPOID());
			vals=handler.getRecordValue(rd);
			values.put(rbo.getPOID(), vals);
			return vals;
		} 
		// When there is neither a stored list nor raw data, the record starts with one null per
		// attribute. For example, three attribute names give [null, null, null] in a growable
		// ArrayList.
		if(vals == null){
			List attributeNames = requireAttributeNames(rbo.getAPIClass());
			vals = new ArrayList(Arrays.asList(new Object[attributeNames.size()]));
			values.put(rbo.getPOID(), vals);
		}
		return vals;
	}
	@Override
	public String getVersion() {
		throw new UnsupportedOperationException(RPolygon2D.B(""));
	}

	@Override
	public Collection<EarlyBoundObject> getContent() {
		// This is a read-only view, so later register and unregister calls show through it.
		return Collections.unmodifiableCollection(records);
	}
	
	/**
	 * Uses isInstance, so subclasses are included, unlike getExtentExactType, which matches
	 * getAPIClass by identity.
	 */
	@Override
	public List getExtent(Class apiClass) {
		ArrayList<EarlyBoundObjectRECEBImpl> l = new ArrayList<>();
		for (EarlyBoundObjectRECEBImpl i : records) {
			if(apiClass.isInstance(i))
				l.add(i);
		}
		return l;
	}
	/**
	 * A stored POID is returned as its registry lookup, and a collection as a resolved copy; other
	 * values are returned unchanged. An index beyond the list throws a JEBException.
	 */
	protected Object getValue(EarlyBoundObjectRECEBImpl rebo, String attrName, Class valueType) {
		List vals = getValues(rebo);
		Object value = null;
		if(vals != null){
			int indexOfAttribute = indexOfAttribute(attrName, rebo.getAPIClass());
			try {
				value = vals.get(indexOfAttribute);
			} catch (IndexOutOfBoundsException e) {
				throw new JEBException(Assertions.B("")+attrName +RPolygon2D.B("")+ rebo.getPOID(), e);
			}
			if(value instanceof POID){
				value = getRegistry().lookup((POID) value);
				return value;
			}else if(value instanceof Collection){
				return resolveCollection((Collection) value);
			}
		}
		return value;
	}

	@Override
	public void setEffectivity(Effectivity effectivity) {
		throw new UnsupportedOperationException(Assertions.B(""));
	}

	@Override
	public List getExtentExactType(Class apiClass) {
		ArrayList<EarlyBoundObjectRECEBImpl> l = new ArrayList<EarlyBoundObjectRECEBImpl>();
		for (EarlyBoundObjectRECEBImpl i : records) {
			if(apiClass == i.getAPIClass())
				l.add(i);
		}
		return l;
	}

	@Override
	public void save(OutputStream out) throws IOException {
		handler.handleOutput(out);
	}
	@Override
	public void setKeySet(Set<BoundObjectInstance> keySet) {
	}

	public InputSource getSource() {
		return source;
	}

	/**
	 * Calls getRCID, so it throws IllegalStateException when the registry cannot map this file.
	 */
	POID createPoid(Class classname, String objectname,TimeStamp timeStamp) {
		return new POID(this.getRCID(),classname.getName(),objectname,timeStamp.getVersionString());
	}
	public void dumpXsdModel(File dumpXsdModel) throws IOException {
		throw new UnsupportedOperationException(this.getClass().getName()+RPolygon2D.B(""));
		
	}
	/**
	 * Writes into the cached list in place, so later getValue calls see the new value. An index
	 * past the list size throws a JEBException.
	 */
	protected void setValue(EarlyBoundObjectRECEBImpl rbo, String attrName,Object value) {
		List vals = getValues(rbo);
		if(vals != null){
			int indexOfAttribute = indexOfAttribute(attrName, rbo.getAPIClass());
			try {
				vals.set(indexOfAttribute, value);
			} catch (IndexOutOfBoundsException e) {
				throw new JEBException(Assertions.B("")+attrName +RPolygon2D.B("")+ rbo.getPOID(), e);
			}
		}
		
	}
	/**
	 * Reads the field directly, not getFileVersion, so getFileVersion must have been called first.
	 * Otherwise timeStamp is null and createPoid fails.
	 */
	POID createPoidAtFileVersion(Class classname, String objectname) {
		return createPoid(classname, objectname,fileVersion);
	}
	/**
	 * Only the raw data is stored; getValues decodes it through the handler on first use.
	 */
	public EarlyBoundObjectRECEBImpl instantiateEBO(String simpleClassName, String localname,TimeStamp timestamp,RecordData recordData) {
		final EarlyBoundObjectRECEBImpl createEBO = createEBO(simpleClassName,localname,timestamp);
		this.recordData.put(createEBO.getPOID(), recordData);
		return createEBO;
		
	}
	/**
	 * Set lazily to the current time on the first call and fixed after that.
	 */
	public TimeStamp getFileVersion() {
		if(fileVersion == null){
			fileVersion=new TimeStamp(new Date());
		}
		return fileVersion;
	}
	@Override
	public URL getURL() {
		return url;
	}

	@Override
	public boolean isModified() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void join(List<ObjectSet> to, ObjectSet source,Map<POID, EarlyBoundObject> idMap) {
		throw new UnsupportedOperationException(Assertions.B(""));
		
	}

	
	@Override
	public void setObjectLoader(ObjectLoader loader) {
		throw new UnsupportedOperationException(Assertions.B(""));
	}
	@Override
	public void setObjectLinker(org.bradetia.jeb.ObjectLinker linker) {
		throw new UnsupportedOperationException(RPolygon2D.B(""));
	}
	@Override
	public ObjectSet.OpMode getOpMode() {
		return ObjectSet.OpMode.ORIGINAL;
	}
	POID createPoidWithVersion(Class classname,String objectname, String versionString) {
		return new POID(this.getRCID(),classname.getName(),objectname,versionString);
		
	}
	protected void register(EarlyBoundObjectRECEBImpl earlyBoundObjectRECEBImpl ) {
		// The contains check skips objects that are already registered.
		if(!records.contains(earlyBoundObjectRECEBImpl)){
			records.add(earlyBoundObjectRECEBImpl);
		}
		
	}

	@Override
	public String getImplementationName() {
		return IMPLEMENTATION_NAME;
	}
	/**
	 * Looks up the public constructor with a single Object[] parameter and caches it per class; a
	 * missing one throws a JEBException.
	 */
	private Constructor findConstructor(Class eboClass) {
		Constructor constructor = (Constructor) constructorCache.get(eboClass);
		if(constructor != null){
			return constructor;
		}
		try {
			constructor=eboClass.getConstructor(new Class[]{ Object[].class});
		} catch (SecurityException | NoSuchMethodException e) {
			throw new JEBException(RPolygon2D.B("")+eboClass.getName(), e);
		}
		constructorCache.put(eboClass, constructor);
		return constructor;
	}
	@Override
	public boolean remove() {
		if(records == null){
			return false;
		}
		// Iterates over a copy, so the loop stays valid even if an element's remove changes
		// records.
		for (EarlyBoundObjectRECEBImpl el : new ArrayList<EarlyBoundObjectRECEBImpl>(records)) {
			el.remove();
		}
		// After this, a second call returns false and clear throws.
		records=null;
		return true;
	}

	/** Throws a checked throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
