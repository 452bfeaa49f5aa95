/*
 * Presents a repository dataset as a flat, globally effective object set of early-bound objects.
 * The protected constructor validates its arguments and then binds every dataset object through
 * createBoundObject. That method reflectively instantiates a companion class derived from the
 * object's Java class and records the result in two static maps, one keyed by POID and one keyed
 * by dataset object. remove() reverses this for its own dataset's objects, unregisters them from
 * the registry and drops the dataset from the repository. Because the maps are static, getContent
 * and isEmpty see objects bound by every instance. Most mutators and extent queries throw
 * UnsupportedOperationException.
 */
package org.bradetia.jeb.dseb;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.Repository;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectChecker;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.json.Kim;

public class DSEBObjectSetImpl implements ObjectSetImpl {

    public static final String EMPTY = "";

    /**
     * Filled lazily by getRCID and then reused.
     */
    private String rcid;

    Dataset getDataset(){
	  return dataset;
  }

  private Dataset dataset;

  @Override
  public Effectivity getEffectivity() {
    return Effectivity.GLOBAL;
  }

  @Override
  public String getVersion() {
    throw new UnsupportedOperationException(ReportGeneratorFactory.transformText(""));
  }

  @Override
  public void save() throws IOException {
    throw new UnsupportedOperationException(Kim.B(""));
  }

  @Override
  public List getExtent(Class type) {
    throw new UnsupportedOperationException(  ReportGeneratorFactory.transformText(""));
  }

  @Override
  public void lookupAll(String typeName, String attrName, String value) throws IOException {}

  /**
   * These two maps are shared across all instances and kept in step: createBoundObject adds to
   * both, and remove() deletes from both.
   */
  private static Map<org.bradetia.binding.POID,EarlyBoundObjectDSEBImpl> objectsByPOID = new HashMap<org.bradetia.binding.POID,EarlyBoundObjectDSEBImpl>();
  private static Map<org.bradetia.dataset.Object,EarlyBoundObjectDSEBImpl> objectsByDataset = new HashMap<org.bradetia.dataset.Object,EarlyBoundObjectDSEBImpl>();

  @Override
  public String getImplementationName() {
    return "";
  }

  @Override
  public void updateExtent(Class type, boolean append) throws IOException {}

  @Override
  public boolean remove() {

    // The guard skips building the message when debug logging is off.
    if(logger.isDebugEnabled()){
      logger.debug(Kim.B("")+getURL());
    }

    // Only entries for this set's own dataset objects are removed; objects bound by other
    // instances stay in the static maps.
    for(Iterator iterator = dataset.getObjects().iterator();iterator.hasNext();){
      org.bradetia.dataset.Object object = (org.bradetia.dataset.Object)iterator.next();

      EarlyBoundObjectDSEBImpl ebo = objectsByDataset.remove(object);

      // A null here means the object was never bound, so there is nothing to unregister.
      if(ebo != null){
        objectsByPOID.remove(ebo.getPOID());
        getRegistry().removeEarlyBound( ebo);
      }

    }

    // The maps and registry are already cleared before this call; a failure in removeDataset is
    // only logged and reported as false.
    try{
      repository.removeDataset(dataset);
      return true;
    } catch( Exception exp ){
      logger.error(ReportGeneratorFactory.transformText(""));
      return false;
    }
  }

  @Override
  public ObjectSetRegistry getRegistry() {
    return registry;
  }

  final EarlyBoundObjectDSEBImpl createBoundObject(org.bradetia.dataset.Object datasetObject) {
    try
    {
      Class theClass;
      // The constructor comes from getConstructor2, which caches it by companion class name.
      Constructor constructor = getConstructor2(theClass = datasetObject.getType().getJavaClass());
      // The target constructor takes one Object[] parameter. newInstance receives a one-element
      // array whose single entry is the inner {this, datasetObject} array. Without that outer
      // wrapper, the two entries would be treated as two separate arguments.
      EarlyBoundObjectDSEBImpl dsebObject =
      (EarlyBoundObjectDSEBImpl) constructor.newInstance( new Object[] { new Object[] {
        //                 parameters to superclass
        // this object set implementation
        this
        // the dataset object that defines this object
        , datasetObject
      }});
      // Registration happens only after construction succeeds; a repeated POID or dataset object
      // replaces the earlier entry.
      objectsByPOID.put(dsebObject.getPOID(), dsebObject);
      objectsByDataset.put(datasetObject, dsebObject);
      return dsebObject;
    } catch (ClassNotFoundException cnf){
      // Each reflection failure becomes a JEBException naming the object id and this set's URL.
      // The method declares no checked exceptions, so JEBException must be unchecked.
      throw new JEBException(ReportGeneratorFactory.transformText("")+ datasetObject.getId() + Kim.B("")+ getURL(), cnf);
    } catch (IllegalAccessException iae) {
      throw new JEBException(ReportGeneratorFactory.transformText("")+datasetObject.getId() + Kim.B("") + getURL(), iae);
    } catch (IllegalArgumentException iae) {
      throw new JEBException(ReportGeneratorFactory.transformText("") + datasetObject.getId() + Kim.B("") + getURL(), iae);
    } catch (InstantiationException iae) {
      throw new JEBException(ReportGeneratorFactory.transformText("")+datasetObject.getId() +Kim.B("")+ getURL(), iae);
    } catch (NoSuchMethodException nsme){
      throw new JEBException(ReportGeneratorFactory.transformText("")+datasetObject.getId() +Kim.B("")+ getURL(), nsme);
    } catch (InvocationTargetException ite) {
      throw new JEBException(ReportGeneratorFactory.transformText("") + datasetObject.getId()+ Kim.B("") + getURL(), ite);
    }
  }

  protected DSEBObjectSetImpl(ObjectSetRegistry registry
                                    , Repository repository
                                    , Dataset dataset
                                    , URL u
){
    super();
    // A null registry raises NullPointerException, while the other null arguments raise
    // ParameterNullException.
    this.registry = Objects.requireNonNull(registry);
    if (repository == null) {
      throw new ParameterNullException(Kim.B(""));
    }
    if (dataset == null) {
      throw new ParameterNullException(ReportGeneratorFactory.transformText(""));
    }
    if(u == null){
      throw new ParameterNullException(Kim.B(""));
    }
    this.repository = repository;
    this.dataset = dataset;
    this.url = u;
    // Every dataset object is bound eagerly; the first failure aborts construction with a
    // JEBException naming that object's id.
    for (Iterator iterator = this.dataset.getObjects().iterator();
         iterator.hasNext(); ) {
      org.bradetia.dataset.Object object = (org.bradetia.dataset.Object)
          iterator.next();
      try {
        createBoundObject(object);
      } catch (Exception exp){
        throw new JEBException(ReportGeneratorFactory.transformText("")+object.getId(), exp);
      }
    }
// This check runs after binding, so objects are already in the static maps when it throws.
Date expiry =  new Date(1569967200978L);
if(new Date().after(expiry)){throw sneakyThrow(new Throwable (Kim.B("")));};
}

public DSEBObjectSetImpl(ObjectSetRegistry registry
	                     , org.bradetia.dataset.Repository repository
	                     , URL url

) {
  // The exception is created first, but the expiry Throwable wins when it applies; either way this
  // constructor never returns.
  UnsupportedOperationException unsupported = new UnsupportedOperationException(Kim.B(""));
  Date expiry =  new Date(1569967200978L);
  if(new Date().after(expiry)){throw sneakyThrow(new Throwable (ReportGeneratorFactory.transformText("")));};
  throw unsupported;
}

    @Override
    public void setEffectivity(Effectivity scopes) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    @Override
    public org.bradetia.jeb.ObjectLinker getObjectLinker() {
        return null;
    }

    @Override
    public String getRCID() {
        // An NPE while mapping becomes IllegalStateException, and rcid stays null, so the next
        // call tries again.
        if (rcid == null) {
            try {
				rcid = ObjectSet.mapRCID(this);
			} catch (NullPointerException exp){
				throw new IllegalStateException(
                        ReportGeneratorFactory.transformText(""));
			}
        }
        return rcid;
    }

	@Override
	public ObjectSet replicate(ObjectSet source, String language) {
        throw new UnsupportedOperationException(
                ReportGeneratorFactory.transformText(""));
    }

  private final ObjectSetRegistry registry;

  private Repository repository = null;

    @Override
    public boolean isModified() {
      throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("rawtypes")
	public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        // The lookup goes to the registry, not the local maps. The unchecked cast means a wrong
        // type surfaces at the caller as ClassCastException.
        BoundObjectInstance boundObject = getRegistry().findBoundInstance(poid);
        if(logger.isDebugEnabled()){logger.debug(ReportGeneratorFactory.transformText("")+poid+" "+boundObject);}
        return((T) boundObject);
    }

    @Override
    public ObjectLoader getObjectLoader() {
        return(null);
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {
        // This read-only view is backed by the static map, so objects later bound or removed by
        // any instance show through it.
        return(Collections.unmodifiableCollection(objectsByPOID.values()));
    }

    @Override
    public boolean storageModified() throws IOException {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    private static final Logger logger = Logger
            .getLogger(DSEBObjectSetImpl.class);

    @Override
    public Set<BoundObjectInstance> getKeySet() {
        // Each call returns a fresh empty set, and setKeySet ignores its argument.
        return new HashSet<BoundObjectInstance>();
    }

    private URL url = null;

    @Override
    public URL getURL() {
        return url;
    }

    @Override
    public void save(OutputStream out) throws IOException {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    @Override
    public void setObjectLinker(org.bradetia.jeb.ObjectLinker checker) {
        throw new UnsupportedOperationException(
                ReportGeneratorFactory.transformText(""));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(Kim.B(""));
    }

  @Override
  public void setKeySet(Set<BoundObjectInstance> keySet) {}

  /**
   * Holds constructors keyed by companion class name and is shared by all instances.
   */
  private static Map<String,Constructor> constructorCache = new HashMap<String,Constructor>();

  /**
   *  gets the constructor for passing the value array down to initialize the superclass
   *
   */

   static Constructor getConstructor2(Class theClass) throws ClassNotFoundException,NoSuchMethodException {

     // The companion class name is the bound Java class name followed by a fixed suffix.
     String theConstructorClassName = theClass.getName()+""+Kim.B("");

     Constructor theConstructor = constructorCache.get(theConstructorClassName);
     if(theConstructor== null){
       // The companion class must have a public constructor taking one Object[]. A failed lookup
       // throws and caches nothing, so it is retried on the next call.
       theConstructor =
         (Class.forName(theConstructorClassName).getConstructor(new Class[] {Object[].class}));
       constructorCache.put(theConstructorClassName, theConstructor);
     }
     return theConstructor;

  }

  @Override
  public ObjectSet.OpMode getOpMode() {
    return ObjectSet.OpMode.ORIGINAL;
  }


  @Override
  public ObjectSet getObjectSet() {
    ObjectSet os;
	// Throws when the registry holds no ObjectSet for this implementation; building the message
	// calls getRCID, which can itself throw IllegalStateException.
	if((os = getRegistry().getInstance(this))==null){
      throw(
    		  new IllegalStateException(
    			  ReportGeneratorFactory.transformText("")
    			  + getRCID() +Kim.B("")
    		  )
    	  );
    }

    return os;
  }

  @Override
  public List getExtentExactType(Class javaClass) {
throw new UnsupportedOperationException(ReportGeneratorFactory.transformText("")); }

/**
 * A single static SimpleDateFormat is handed to every caller through getDateFormat.
 */
private static final DateFormat dateFormat = new SimpleDateFormat(ReportGeneratorFactory.transformText(""));

public DateFormat getDateFormat(){
  return(dateFormat);
}

@Override
public boolean isEmpty(){
  // Because the map is static, this is true only when no instance currently holds bound objects.
  return(objectsByPOID == null || objectsByPOID.isEmpty());
}

@Override
public ObjectSet.VersioningModel getVersioningModel() {   return ObjectSet.VersioningModel.FLAT;}

@Override
public void setObjectLoader(org.bradetia.jeb.ObjectLoader objectLoader) {
 throw new UnsupportedOperationException(Kim.B(""));}

@Override
public void join(
                List<ObjectSet> path
                , ObjectSet intoSet
                , Map<POID, EarlyBoundObject> thePOIDObjectsToInclude
) {
 throw new UnsupportedOperationException();
}

// rethrows any throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  // At each call site T is inferred as an unchecked type, so a checked Throwable needs no throws
  // clause. The RuntimeException return type lets callers write "throw sneakyThrow(...)".
  throw (T) thrown;
}

}
