/*
 * Wraps a repository dataset as an object set whose content is early bound wrapper objects. The
 * protected constructor walks every object in the dataset and passes each to instantiateEBO.
 * instantiateEBO builds a wrapper by reflection from a class name derived from the object's API
 * class. It records the wrapper in two static maps shared by all instances: one keyed by POID and
 * one keyed by the dataset object. getContent rebuilds the wrapper list from the dataset's current
 * objects through the object-keyed map. remove clears both map entries and deregisters each
 * wrapper from the registry before asking the repository to drop the dataset.
 */
package org.bradetia.jeb.dseb;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.Repository;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectLinker;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;

/**
 * Early Bound wrapper for a JDS Dataset. Instances of this class are
 * early bound wrappers for the Java Dataset Store dataset Objects.
 */
public class DSEBDataset implements ObjectSetImpl {

    private static final Logger log = Logger.getLogger(DSEBDataset.class);
    /**
     * Suffix used by lookupCtor to build wrapper class names, and the value reported by
     * getImplementationName.
     */
    public static final String implementationName = "DSEB";
    /**
     * getObjectSet, lookup and remove all go through this registry.
     */
    private final ObjectSetRegistry registry;

    /**
     * The three fields below are set by the protected constructor, which rejects null for each.
     */
    private Repository repository = null;
    private Dataset dataset = null;
    private URL url = null;

    /**
     * unique Id of this implementation, managed by ObjectSetRegistry
     */
    private String rcid = null;
    /**
     * global map of EBO wrappers for dataset Objects used to lookup POIDs
     */
    private static Map<POID, EarlyBoundObjectDSEBImpl> objectByPoidMap =
            new HashMap<POID, EarlyBoundObjectDSEBImpl>();

    /**
     * global map of EBO wrappers for dataset Objects used to lookup other objects
     */
    private static Map<org.bradetia.dataset.Object, EarlyBoundObjectDSEBImpl> eboByLboMap =
            new HashMap<org.bradetia.dataset.Object, EarlyBoundObjectDSEBImpl>();

    /**
     * yyyy-MM-dd'T'HH:mm:ss with zone offset
     */
    private static final DateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ"); 

    /**
     * cached constructors for early bound wrapper classes
     */
    private static Map<String, Constructor> constructors =
            new HashMap<String, Constructor>();

    /**
     * looks up the EBO wrapper class and returns its constructor
     * @param clazz the class of the object to be wrapped (The API class, not
     *      the implementation class or EBO wrapper class.)
     * @return the <code>Constructor</code> for the EBO wrapper class
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     */
    static Constructor lookupCtor(Class clazz) throws ClassNotFoundException, NoSuchMethodException {
        // For an API class a.b.Foo the wrapper class name becomes a.b.FooDSEBImpl, which must be
        // loadable by Class.forName.
        String typeName = clazz.getName() + implementationName + "Impl";
        // The static cache is keyed by the derived name, so each wrapper class is resolved once
        // and shared by every dataset.
        Constructor elementCtor = constructors.get(typeName);
        if (elementCtor == null) {
            Class implClass = Class.forName(typeName);
            // The wrapper must declare a public constructor taking a single Object[];
            // getConstructor sees only public constructors, so anything else ends in
            // NoSuchMethodException.
            elementCtor = implClass.getConstructor(Object[].class);
            constructors.put(typeName, elementCtor);
        }
        return elementCtor;
    }

    /**
     * Builds the wrapper for one dataset object and registers it in both static maps; a later call
     * for an equal object or POID replaces the earlier map entry.
     */
    final EarlyBoundObjectDSEBImpl instantiateEBO(org.bradetia.dataset.Object dsObject) {
        try {
            Class apiClass = dsObject.getType().getJavaClass();
            Constructor ctor = lookupCtor(apiClass);
            // The outer array is the varargs of newInstance, and the inner array {this, dsObject}
            // is the single Object[] argument, so the wrapper receives its owning dataset first
            // and the wrapped object second.
            EarlyBoundObjectDSEBImpl instance = (EarlyBoundObjectDSEBImpl)
                    ctor.newInstance(new Object[] { new Object[] { this, dsObject }});
            // The POID is read from the wrapper just built, so the wrapper must be able to compute
            // it immediately after construction.
            objectByPoidMap.put(instance.getPOID(), instance);
            eboByLboMap.put(dsObject, instance);

            return instance;
        } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException |
                InstantiationException | NoSuchMethodException | InvocationTargetException ex) {
            // Reflection failures are rethrown as JEBException naming the object id and dataset
            // URL, including an exception thrown inside the wrapper constructor, which arrives as
            // InvocationTargetException.
            throw new JEBException("while trying to instantiate object " + dsObject.getId() + 
                    " in dataset " + getURL(), ex);
        }
    }

    /**
     * Loading is eager: every dataset object gets a wrapper before the constructor returns. The
     * first failure aborts construction, and wrappers registered before that failure stay in the
     * static maps.
     */
    protected DSEBDataset(ObjectSetRegistry registry, Repository repo, Dataset ds, URL url) {
        // A null registry raises NullPointerException here, whereas the other three parameters
        // raise ParameterNullException carrying the parameter name.
        this.registry = Objects.requireNonNull(registry);
        if (repo == null) {
            throw new ParameterNullException("repo");
        }
        if (ds == null) {
            throw new ParameterNullException("ds");
        }
        if (url == null) {
            throw new ParameterNullException("url");
        }

        this.repository = repo;
        this.dataset = ds;
        this.url = url;

        Collection dsObjects = dataset.getObjects();
        Iterator oIter = dsObjects.iterator();
        while (oIter.hasNext()) {
            org.bradetia.dataset.Object dsObject =
                    (org.bradetia.dataset.Object) oIter.next();
            try {
                instantiateEBO(dsObject);
            } catch (Exception ex) {
                // A JEBException from instantiateEBO is wrapped once more, adding the dataset-load
                // context to the object id.
                throw new JEBException("while trying to load dataset, object " + 
                        dsObject.getId(), ex);
            }
        }
    }

    /**
     * not implemented; always throws UnsupportedOperationException
     */
    public DSEBDataset(ObjectSetRegistry registry, Repository repo, URL url) {
        throw new UnsupportedOperationException("not implemented"); // NOI18N            
    }

    @Override
    public ObjectSetRegistry getRegistry() {
        return registry;
    }

    @Override
    public boolean isEmpty() {
        // The full content list is built just to test it; the result is true also when the dataset
        // has objects but none of them has a wrapper in the map.
        return getContent().isEmpty();
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {
        // The list follows the dataset's own iteration order and is rebuilt on every call, so it
        // reflects the dataset's objects at that moment.
        List<EarlyBoundObject> content = new ArrayList<EarlyBoundObject>();
        Iterator oIter = dataset.getObjects().iterator();
        while (oIter.hasNext()) {
            // Objects without a registered wrapper, for example after remove, are skipped
            // silently.
            EarlyBoundObjectDSEBImpl ebo = eboByLboMap.get(oIter.next());
            if (ebo != null) {
                content.add(ebo);
            }
        }
        return Collections.unmodifiableCollection(content);
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("not implemented"); // NOI18N
    }

    @Override
    public List getExtentExactType(Class type) {
        throw new UnsupportedOperationException("not implemented"); // NOI18N
    }

    @Override
    public List getExtent(Class type) {
        throw new UnsupportedOperationException("not implemented");        
    }

    @Override
    public String getImplementationName() {
        return implementationName;
    }

    @Override
    public ObjectLinker getObjectLinker() {
        return null;
    }

    @Override
    public ObjectLoader getObjectLoader() {
        return null;
    }

    Dataset getDataset() {
        return dataset;
    }

    @Override
    public ObjectSet getObjectSet() {
        // first check if it has been registered already
        // (not sure if or when it might make sense to return null instead)
        ObjectSet os = getRegistry().getInstance(this);
        // A null from the registry means this implementation was never registered or has already
        // been removed; that case raises instead of returning null.
        if (os == null) {
            throw new IllegalStateException("can't determine ObjectSet for TbvebProject " // NOI18N
                    + getRCID() + ". It was either never initialized or has been removed."); // NOI18N
        }
        return os;
    }

    @Override
    public ObjectSet.OpMode getOpMode() {
        return ObjectSet.OpMode.ORIGINAL;
    }

    @Override
    public String getRCID() {
        // The rcid is fetched lazily and cached. A NullPointerException from mapRCID becomes
        // IllegalStateException, and the field stays null so a later call tries again.
        if (rcid == null) {
            // if rcid==null, then maybe it just hasn't been obtained yet
            try {
                // go get it
                rcid = ObjectSet.mapRCID(this);
            } catch (NullPointerException npex) {
                // if it still fails, then there is probably a problem with the instance
                throw new IllegalStateException("cannot return rcid for uninitialized DSEBFile");
            }
        }
        return rcid;
    }

    @Override
    public URL getURL() {
        return url;
    }

    @Override
    public String getVersion() {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public ObjectSet.VersioningModel getVersioningModel() {
        return ObjectSet.VersioningModel.FLAT;
    }

    /**
     * Every DSEBDataset hands out the same static formatter, whose pattern ends in a numeric zone
     * offset such as +0100.
     */
    public DateFormat getDateTimeFormat() {
        return dateTimeFormat;
    }

    @Override
    public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        // Resolution is left entirely to the registry; the static objectByPoidMap filled by
        // instantiateEBO is not consulted here.
        T bo = getRegistry().findBoundInstance(poid);
        if (log.isDebugEnabled()) {
            log.debug("lookup found:" + poid + " " + bo);
        }
        return bo;
    }

    @Override
    public void lookupAll(String typeName, String name, String version)
            throws IOException {
        // not implemented
    }

    @Override
    public boolean remove() {
        if (log.isDebugEnabled()) {
            log.debug("removing ObjSet " + getURL());
        }
        // Wrappers are unregistered before the dataset itself is removed. If removeDataset then
        // throws, the wrappers are already gone from both maps and the registry, and only false
        // plus a log line report the failure.
        Collection dsObjects = dataset.getObjects();
        Iterator oIter = dsObjects.iterator();
        while (oIter.hasNext()) {
            org.bradetia.dataset.Object dsObject =
                    (org.bradetia.dataset.Object) oIter.next();
            // Removing from the object-keyed map first yields the wrapper, whose POID is the key
            // needed for the second map.
            EarlyBoundObject ebo = eboByLboMap.remove(dsObject);
            if (ebo != null) {
                objectByPoidMap.remove(ebo.getPOID());
                getRegistry().removeEarlyBound(ebo);
            }
        }
        try {
            repository.removeDataset(dataset);
            return true;
        } catch (Exception e) {
            log.error("remove underlying dataset from repoitory");
            return false;
        }
    }

    @Override
    public ObjectSet replicate(ObjectSet targetOs, String rcid) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void save() throws IOException {
        throw new UnsupportedOperationException("not implemented");        
    }

    @Override
    public void save(OutputStream out) throws IOException {
        throw new UnsupportedOperationException("not implemented");                
    }

    @Override
    public void setObjectLinker(ObjectLinker objlinker) {
        throw new UnsupportedOperationException("not implemented");                
    }

    @Override
    public void setObjectLoader(ObjectLoader objldr) {
        throw new UnsupportedOperationException("not implemented");                
    }

    @Override
    public boolean storageModified() throws IOException {
        throw new UnsupportedOperationException("not implemented");                
    }

    @Override
    public void updateExtent(Class clazz, boolean includeSubtypes)
            throws IOException {
        // not implemented        
    }

    @Override
    public boolean isModified() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void join(List<ObjectSet> sources, ObjectSet target,
            Map<POID, EarlyBoundObject> source2target) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Effectivity getEffectivity() {
        return Effectivity.GLOBAL;
    }

    @Override
    public void setEffectivity(Effectivity effectivity) {
        throw new UnsupportedOperationException("not implemented in DSEB");
    }

    @Override
    public Set<BoundObjectInstance> getKeySet() {
        // A new empty set is returned on each call, and setKeySet discards its argument, so no key
        // objects are ever held.
        return new HashSet<>();
    }

    @Override
    public void setKeySet(Set<BoundObjectInstance> keyEbos) {
        // ignore
    }
}
