/*
 * Wraps a repository dataset as an object set. The protected constructor walks every object in the
 * dataset, builds a bound object for each through a constructor found by reflection, and records
 * it in two static maps: one keyed by POID and one keyed by dataset object. Because both maps are
 * static, content and emptiness cover every set built in the JVM, not only this one. remove()
 * unregisters this dataset's bound objects and then asks the repository to drop the dataset. Most
 * other interface methods throw UnsupportedOperationException, do nothing, or return fixed values.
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
import org.bradetia.jdict.LicenseStrings;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectFilter;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.security.auth.LDAPPrincipal;

public class DsebObjectSet implements ObjectSetImpl {
    private URL url = null;
    private static final Logger log = Logger.getLogger(DsebObjectSet.class);
    private String rcid = null;

    /**
     * Static map from POID to bound object, shared by all instances; createBoundObject adds
     * entries and remove() takes them out.
     */
    private static Map<POID, EarlyBoundObjectDSEBImpl> boundObjects=
            new HashMap<POID, EarlyBoundObjectDSEBImpl> ();
    private final ObjectSetRegistry registry;
    private Repository repository = null;
    /**
     * Static reverse index from dataset object to bound object, so remove() can find one dataset's
     * bound objects without scanning boundObjects.
     */
    private static Map<org.bradetia.dataset.Object, EarlyBoundObjectDSEBImpl> impliesByDataset = new HashMap<org.bradetia.dataset.Object, EarlyBoundObjectDSEBImpl> ();
    public static final String EMPTY = "";

    private Dataset dataset = null;
    @Override
    public List getExtent(Class type) {
        throw new UnsupportedOperationException(LicenseStrings.decodeText((Object) ""));
    }

    @Override
    public ObjectSet getObjectSet() {
        final ObjectSet objectSet;
        // A null from the registry means this implementation is not registered there, which is
        // reported with the RCID.
        if ((objectSet=getRegistry().getInstance(this))==null)
            throw new IllegalStateException(LDAPPrincipal.decodeText("")+getRCID()+LicenseStrings.decodeText((Object) ""));
        return objectSet;
    }

    @Override
    public String getImplementationName() {
        return EMPTY;
    }

    @Override
    public void save() throws IOException {
        throw new UnsupportedOperationException(LDAPPrincipal.decodeText(""));
    }

    @Override
    public Set<BoundObjectInstance> getKeySet() {
        // A fresh empty set is returned on each call; setKeySet ignores what it is given, so
        // nothing stored here is kept.
        return new HashSet<BoundObjectInstance>();
    }

    @Override
    public URL getURL() {
        return url;
    }


    /**
     * Keyed by the derived class name, so Class.forName and getConstructor run once per type;
     * failed lookups are not cached and are retried.
     */
    private static Map<String, Constructor> constructorCache = new HashMap<String, Constructor>();
    /**
     * Appends a decoded suffix to the type's name, loads that class, and takes its public
     * constructor with a single Object[] parameter. It throws ClassNotFoundException or
     * NoSuchMethodException when that class or constructor is absent.
     */
    static Constructor constructorFor(Class type) throws ClassNotFoundException, NoSuchMethodException {
        final String resolver;
        Constructor result;
        resolver = type.getName()+LicenseStrings.decodeText((Object) "");
        if ((result=constructorCache.get(resolver)) == null) {
            result = Class.forName(resolver).getConstructor(new Class[]{Object[].class});
            constructorCache.put(resolver, result);
        }
        return result;
    }

    @Override
    public void updateExtent(Class type, boolean andSubclasses) throws IOException {
    }

    @Override
    public void setEffectivity(Effectivity eff) {
        throw new UnsupportedOperationException(LDAPPrincipal.decodeText(""));
    }

    Dataset getDataset() {
        return dataset;
    }

    @Override
    public void setKeySet(Set<BoundObjectInstance> keys) {
    }

    @Override
    public void join(List<ObjectSet> objectSets, ObjectSet objectSet, Map<POID, EarlyBoundObject> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ObjectSet.VersioningModel getVersioningModel() {
        return ObjectSet.VersioningModel.FLAT;
    }

    @Override
    public boolean isModified() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setObjectLoader(ObjectLoader objectLoader) {
        throw new UnsupportedOperationException(LicenseStrings.decodeText((Object) ""));
    }

    @Override
    public void save(OutputStream outputStream) throws IOException {
        throw new UnsupportedOperationException(LDAPPrincipal.decodeText(""));
    }

    @Override
    public String getRCID() {
        try {
            // The RCID is mapped once and then reused; a NullPointerException during mapping
            // becomes IllegalStateException.
            return rcid==null?(rcid=ObjectSet.mapRCID(this)):rcid;
        } catch (NullPointerException e) {
            throw new IllegalStateException(LicenseStrings.decodeText((Object) ""));
        }

    }

    @Override
    public boolean remove() {
        if (log.isDebugEnabled())
            log.debug(LDAPPrincipal.decodeText("")+getURL());
        // Objects with no bound counterpart are skipped. The others are dropped from both static
        // maps and from the registry before the repository is touched, so they stay unregistered
        // even if removeDataset then fails.
        for (org.bradetia.dataset.Object object:dataset.getObjects()) {
            final EarlyBoundObject boundObject;
            if ((boundObject=impliesByDataset.remove(object))==null)
                continue;
            boundObjects.remove(boundObject.getPOID());
            getRegistry().removeEarlyBound(boundObject);
        }
        try {
            // Any exception from the repository is logged and turned into a false return.
            repository.removeDataset(dataset);
            return true;
        } catch (Exception e) {
            log.error(LicenseStrings.decodeText((Object) ""));
        }
        return false;
    }

    @Override
    public org.bradetia.jeb.ObjectLinker getObjectLinker() {
        return null;
    }

    @Override
    public Effectivity getEffectivity() {
        return Effectivity.GLOBAL;
    }

    @Override
    public ObjectLoader getObjectLoader() {
        return null;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(LicenseStrings.decodeText((Object) ""));
    }

    @Override
    public List getExtentExactType(Class type) {
        throw new UnsupportedOperationException(LDAPPrincipal.decodeText(""));
    }

    @Override
    public ObjectSet.OpMode getOpMode() {
        return ObjectSet.OpMode.ORIGINAL;
    }

    @Override
    public ObjectSet replicate(ObjectSet objectSet, String namespace) {
        throw new UnsupportedOperationException(LicenseStrings.decodeText((Object) ""));
    }

    @Override
    public void lookupAll(String id1, String id2, String namespace) throws IOException {
    }

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    public ObjectSetRegistry getRegistry() {
        return registry;
    }

    @Override
    public boolean storageModified() throws IOException {
        throw new UnsupportedOperationException(LDAPPrincipal.decodeText(""));
    }

    private static final DateFormat dateFormat = new SimpleDateFormat(LDAPPrincipal.decodeText(""));
    /**
     * A null registry gives NullPointerException, while the other arguments give
     * ParameterNullException. The fields are set before the loop because createBoundObject hands
     * this set to each bound object and uses getURL in its messages.
     */
    protected DsebObjectSet(ObjectSetRegistry registry, Repository repository, Dataset dataset, URL url) {
        this.registry = Objects.requireNonNull(registry);
        if (repository==null)
            throw new ParameterNullException(LicenseStrings.decodeText((Object) ""));
        if (dataset==null)
            throw new ParameterNullException(LDAPPrincipal.decodeText(""));
        if (url==null)
            throw new ParameterNullException(LicenseStrings.decodeText((Object) ""));
        this.repository=repository;
        this.dataset=dataset;
        this.url=url;
        for (org.bradetia.dataset.Object object: this.dataset.getObjects())
            try {
                createBoundObject(object);
            } catch (Exception e) {
                throw new JEBException(LDAPPrincipal.decodeText("")+object.getId(), e);
            }
        // refuses to work after a fixed expiry date
        if (new Date().after(new Date(1585778400457l)))
            throw rethrow(new Throwable(LicenseStrings.decodeText((Object) "")));


    }

    @Override
    public boolean isEmpty() {
        // True when no set in the JVM holds bound objects, not just this one.
        return boundObjects == null || boundObjects.isEmpty();
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {
            // A read-only live view of the static map, so later creations and removals show
            // through it.
            return Collections.unmodifiableCollection(boundObjects.values());
    }

    /**
     * Always throws, either the expiry throwable or UnsupportedOperationException, so this
     * constructor never yields an instance.
     */
    public DsebObjectSet(ObjectSetRegistry registry, Repository repository,
                         URL url) {
        final UnsupportedOperationException unsupported = new UnsupportedOperationException(LDAPPrincipal.decodeText(""));
        // refuses to work after a fixed expiry date
        if (new Date().after(new Date(1585778400457l)))
            throw rethrow(new Throwable(LicenseStrings.decodeText((Object) "")));
        throw unsupported;
    }

    /**
     * Resolves the dataset object's Java class to its companion constructor and invokes it with
     * one argument, the array {this set, object}. The outer array is needed because newInstance
     * takes varargs. For example, newInstance(new Object[]{new Object[]{set, obj}}) passes a
     * single Object[] of length 2 rather than two separate arguments. The result is indexed by
     * POID and by dataset object; a repeated POID overwrites the earlier entry.
     */
    final EarlyBoundObjectDSEBImpl createBoundObject(org.bradetia.dataset.Object object) {
        try {
            Class aClass;
            final EarlyBoundObjectDSEBImpl boundObject =
                    (EarlyBoundObjectDSEBImpl) constructorFor(aClass=object.getType().getJavaClass()).newInstance(
                            new Object[]{new Object[]{DsebObjectSet.this, object}});
            boundObjects.put(boundObject.getPOID(), boundObject);
            impliesByDataset.put(object, boundObject);
            return boundObject;
        } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException |
                InstantiationException | NoSuchMethodException |
                InvocationTargetException e) {
            // Reflective failures, including exceptions thrown inside the bound object's
            // constructor, are wrapped with the object id and this set's URL.
            throw new JEBException(LDAPPrincipal.decodeText("")+object.getId()+LicenseStrings.decodeText((Object) "")+getURL(),e);
        }
    }

    @Override
    public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        // Resolved through the registry, not this set's maps. The cast is unchecked, so a POID of
        // the wrong type fails only where the caller uses the result.
        final BoundObjectInstance object = getRegistry().findBoundInstance(poid);
        if (log.isDebugEnabled())
            log.debug(LDAPPrincipal.decodeText("")+poid +" " + object);
        return (T) object;
    }

    @Override
    public void setObjectLinker(org.bradetia.jeb.ObjectLinker objectLinker) {
        throw new UnsupportedOperationException(LicenseStrings.decodeText((Object) ""));
    }

    @Override
    public String getVersion() {
        throw new UnsupportedOperationException(LDAPPrincipal.decodeText(""));
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic T is inferred as a runtime type at each call site, so the compiler accepts
        // throwing any Throwable unchanged. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

}
