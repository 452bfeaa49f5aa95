package org.bradetia.objects;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Adapter;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.PartManufacturingTemplate;
import org.bradetia.binding.erm.Plate;
import org.bradetia.binding.erm.ProductStructureNode;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.IOEObjectLoader;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.PooledPublisher;
import org.bradetia.directory.Publisher;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.Priority;
import org.bradetia.directory.event.changeset.TGChangeSetState;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.dispatch.DispatchException;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.logical.LogicalOperator;

public class ProjectWorkingSet implements ObjectsWorkingSet {

    /**
     * Maps the POID of a base object to the POID of the loaded object that extends it;
     * setObjectLoader fills it while walking down to base objects, getExtensionChain follows it
     * upward, and retireObject drops the links on both sides of a retired object.
     */
    private final Map<POID, POID> baseToExtensionPOID;
    private final Context context;
    /**
     * Limit shared by every instance, read once at class initialization from a system property
     * with a string default; Integer.parseInt makes class initialization fail if the value is not
     * a valid int.
     */
    static final int DEFAULT_CACHE_SIZE = Integer.parseInt(System.getProperty(RPolygon2D.decodeString(""), DispatchException.decodeString("")));
    private static final Logger log = Logger.getLogger(ProjectWorkingSet.class);
    private final Product product;
    /**
     * One scratch object set per open ObjectManager, created lazily by getManagerObjectSet;
     * findUnreferencedObjectSets treats these sets as owned, so they are not reported as orphans.
     */
    private final Map<ObjectManager, ObjectSet> managerObjectSets;
    /**
     * Set by the constructors and cleared by close; getContext throws while it is false, so almost
     * every operation, including getObjectSetRegistry, fails after close.
     */
    private boolean open = false;
    /**
     * Objects released without a reason, keyed by POID; they stay in loadedObjects until evicted,
     * and the LinkedHashMap keeps insertion order so trimCache and drainCache evict the
     * longest-parked object first. Accesses to it are synchronized on the map itself.
     */
    protected final Map<POID, EarlyBoundObject> unusedCache;
    /**
     * POIDs of advertised objects, objects retired with a reason and added events; createChangeSet
     * publishes all of them in one event and then empties the set.
     */
    private final Set<POID> pendingPOIDs;
    /**
     * Filled only when debug logging is on: for each removed object, an exception recording who
     * removed it, later attached as a cause when an invalid or half-removed object is logged.
     */
    private final Map<BoundObjectInstance, Throwable> creationTraces;
    /**
     * Loader that an adopted object set had before this working set, keyed by the set's RCID;
     * loadObject asks it first and releaseObjectSet puts it back.
     */
    protected final Map<String, ObjectLoader> previousLoaders =
            new WeakHashMap<>();

    /**
     * Every object this working set currently serves, keyed by POID, parked ones included; its
     * size is what trimCache compares with cacheSize and what the memory estimates scale with.
     */
    private final Map<POID<?>, BoundObjectInstance> loadedObjects;
    /**
     * Translates a TISS attribute name into the ERM property name used to read in-memory
     * references in the findReferencingIOs variants; a name missing from the map is used
     * unchanged.
     */
    static final Map<String, String> tissAttr2ErmAttrMap =
            new HashMap<>();
    /**
     * Statistics for printStats: hitCount counts requests served from memory, loadCount each
     * loadObject call and loadedCount each object newly put into loadedObjects by setObjectLoader.
     */
    long hitCount;
    long loadCount;
    long loadedCount;
    /**
     * Static, so the logStats interval is measured since the last print of any working set, not of
     * this one.
     */
    static long lastStatsPrint = 0L;
    /**
     * Object sets whose loader was set to this working set by attachObjectSet; it is a
     * synchronized set because other working sets read it in findUnreferencedObjectSets and
     * getManagedOS copies it.
     */
    private final Set<ObjectSet> managedObjectSets;
    /**
     * Names of the threads, as Thread.toString gives them, that created object sets or loaded
     * objects here; releaseObjectSet releases a shared set for each of these names.
     */
    protected final Set<String> threadNames = new HashSet<>();
    /**
     * The instance map lives in the current information server registry, so each registry has its
     * own instances; its keys are built by cacheKey.
     */
    private static Map<String, ProjectWorkingSet> getPWSCache2() {
        return InformationServer.InformationServerRegistry.getCurrentRegistry().getPWSCache();
    }
    /**
     * notFoundCount counts loads refused because lookInLEST was false, removeCount each
     * retireObject call that got past the eviction check, missCount loads that ended without an
     * object.
     */
    long notFoundCount;
    long removeCount;
    long missCount;
    /**
     * Upper bound for loadedObjects.size(); at zero, removeObject retires objects at once instead
     * of parking them and loadObject skips its over-size warning.
     */
    private long cacheSize;

    static {
        // Filled once when the class is initialized.
        tissAttr2ErmAttrMap.put("", "");
        tissAttr2ErmAttrMap.put("", "");
        tissAttr2ErmAttrMap.put("", "");
        tissAttr2ErmAttrMap.put("", "");
        tissAttr2ErmAttrMap.put("", "");
        tissAttr2ErmAttrMap.put("", "");
        tissAttr2ErmAttrMap.put("", "");
        tissAttr2ErmAttrMap.put("", "");
    }

    /**
     * Copies the current instances into a new list, so the result does not change when working
     * sets are later created or closed.
     */
    public static synchronized Collection<ProjectWorkingSet> getInstances() {
        return Collections.unmodifiableCollection(new ArrayList<>(getPWSCache2().values()));

    }

    // Takes over an object set, remembering the loader it had before
    protected void attachObjectSet(ObjectSet objectSet) {
        ObjectLoader objectLoader = objectSet.getObjectLoader();
        // An object set whose loader is already a working set, this one or another, is left
        // untouched and not recorded here, so it stays with the working set that adopted it first.
        if (objectLoader instanceof ProjectWorkingSet) {
            return;
        }
        // A null loader is not remembered, so releaseObjectSet will later set the loader back to
        // null for this RCID unless another entry exists.
        if (objectLoader != null && objectLoader != this) {
            previousLoaders.put(objectSet.getRCID(), objectLoader);
        }
        objectSet.setObjectLoader(this);
        managedObjectSets.add(objectSet);
    }

    @Override
    public synchronized boolean releaseObjectSet(ObjectSet objectSet) {
        // Returns whether the set was managed here; for an unmanaged set a warning is logged, its
        // key objects are still dropped from both maps below and the loader is left as it is.
        final boolean isSharedObjectSet = managedObjectSets.contains(objectSet);

        if (!isSharedObjectSet) {
            log.warn(DispatchException.decodeString("") + objectSet.getRCID() + " " + objectSet.getKeySet() + RPolygon2D.decodeString("") + toString());
        }
        boolean result = managedObjectSets.remove(objectSet);


        if (result && !isSharedObjectSet) {
            throw new IllegalStateException(DispatchException.decodeString(""));
        }

        // Only the key objects of the set are dropped from loadedObjects and unusedCache; other
        // members are not touched here.
        final Set keySet = objectSet.getKeySet();
        if (keySet != null) {
            for (EarlyBoundObject object : (Set<EarlyBoundObject>) keySet) {
                loadedObjects.remove(object.getPOID());
                unusedCache.remove(object.getPOID());
            }
        }

        if (isSharedObjectSet) {
            // Releases the set once for each recorded thread name and stops as soon as no thread
            // references it any more.
            for (String threadName : threadNames) {
                if (objectSet.getReferencingThreadNames().size() > 0) {
                    objectSet.release(threadName);
                } else {
                    break;
                }
            }

            // Hands the set back to its former loader; with no remembered loader for this RCID the
            // loader becomes null.
            ObjectLoader previousLoader = previousLoaders.get(objectSet.getRCID());
            objectSet.setObjectLoader(previousLoader);
        }

        return isSharedObjectSet;
    }

    /**
     * Looks only at the direct parents of the object, without recursing into them.
     */
    public static <T extends InformationObject> POID<T> findFirstParentPOID(InformationObject object, Class<T> type) {
        return findFirstParentPOID(object, type, false);
    }

    @Override
    public synchronized InformationObjectEntry advertise(InformationObject object) {
        if (log.isDebugEnabled()) {
            log.debug(toString() + RPolygon2D.decodeString("") + object.getPOID());
        }
        InformationObjectEntry entry = null;
        synchronized (context) {
            context.setProductContext(product);
            InformationDirectory infoDir = context.getInfoDir();
            // A context without an information directory cannot publish; the IllegalStateException
            // is thrown while the context monitor is held and before anything is recorded.
            if (infoDir == null) {
                throw new IllegalStateException(DispatchException.decodeString(""), new NullPointerException());
            }
            entry = infoDir.advertise(object, ((EarlyBoundObject) object).getObjectSet(), context);
            pendingPOIDs.add(object.getPOID());
        }

        trimCache(1);

        setObjectLoader((EarlyBoundObject) object);


        return entry;
    }

    /**
     * Returns the element with the newest version timestamp; on a tie an EOL POID replaces the
     * current choice. Example: A at 5, B at 7 and an EOL C at 7 give B after the second step and C
     * after the third. An empty list throws IllegalArgumentException, and the first element is
     * compared with itself harmlessly.
     */
    protected <T extends BoundObjectInstance> T selectLatest(List<T> list) {
        if (list.size() < 1) {
            throw new IllegalArgumentException(RPolygon2D.decodeString(""));
        }

        T newest = list.iterator().next();
        for (Iterator<T> loop = list.iterator(); loop.hasNext();) {
            TimeStamp veryNew = newest.getPOID().getVTS();

            T candidate = loop.next();
            TimeStamp candidateTS = candidate.getPOID().getVTS();
            if (candidateTS.after(veryNew)
                || candidateTS.equals(veryNew) && candidate.getPOID().isEOL()) {
                newest = candidate;
            }
        }

        return newest;
    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findReferencingIOs(POID<? extends InformationObject> ioPOID, String tissName, Class<T> type, boolean baseOnly) {
        return findReferencingIOs(ioPOID, tissName, type, baseOnly, false);
    }

    @Override
    public String printStats() {
        String markerLogLine;

        Runtime rt = Runtime.getRuntime();
        long totalMemory = rt.totalMemory();
        // Used heap is total minus free; the headroom printed later is the JVM maximum minus that
        // used amount.
        long usedMemory = totalMemory - rt.freeMemory();
        long maxMemory = rt.maxMemory();

        markerLogLine = DispatchException.decodeString("") + context.getCommonName()
                + RPolygon2D.decodeString("") + loadedObjects.size()
                + DispatchException.decodeString("") + unusedCache.size()
                + RPolygon2D.decodeString("") + hitCount
                + DispatchException.decodeString("") + (loadCount - notFoundCount)
                + RPolygon2D.decodeString("") + (Math.round((hitCount * 100.0) / (loadCount - notFoundCount)))
                + DispatchException.decodeString("") + loadedCount
                + RPolygon2D.decodeString("") + removeCount
                + DispatchException.decodeString("") + notFoundCount
                + RPolygon2D.decodeString("") + missCount
                + DispatchException.decodeString("") + System.getProperty(RPolygon2D.decodeString(""))
                + getObjectSetRegistry().getObjectSetCount()
                + DispatchException.decodeString("") + System.getProperty(RPolygon2D.decodeString(""))
                + DispatchException.decodeString("") + (totalMemory / 1000)
                + RPolygon2D.decodeString("") + (usedMemory / 1000)
                + DispatchException.decodeString("")
                + ((maxMemory - usedMemory) / 1000)
                + RPolygon2D.decodeString("") + (maxMemory / 1000)
                + DispatchException.decodeString("");


        return markerLogLine;
    }

    @Override
    public Project getProject() {
        // Throws ClassCastException when the working set was built for a context that is not a
        // Project.
        return (Project) context;
    }

    @Override
    public ObjectSet createObjectSet(String rcid, String shortName, ObjectSet.OpMode opMode) throws IllegalStateException {
        final ObjectSet objectSet;
        try {
            objectSet = getObjectSetRegistry().getInstance(rcid, shortName, opMode, ObjectSet.VersioningModel.DEFAULT, null);
        } catch (IOException e) {
            throw new IllegalStateException(RPolygon2D.decodeString(""), e);
        }
        attachObjectSet(objectSet);

        threadNames.add(Thread.currentThread().toString());
        return objectSet;
    }

    /**
     * Any context that is not a Project is cast to Organization, so other context types fail with
     * ClassCastException.
     */
    public static ProjectWorkingSet getInstance(final Context context) {
        final ProjectWorkingSet pws;

        if (context instanceof Project) {
            pws = ProjectWorkingSet.getInstance((Project) context);
        } else {
            pws = ProjectWorkingSet.getInstance((Organization) context);
        }

        return pws;
    }

    /**
     * Keeps, in iteration order, the elements that are instances of withType; a null or empty
     * collection gives an empty list.
     */
    public static <T extends BoundObjectInstance> List<T> filterCollectionByType(Collection<? extends BoundObjectInstance> collection, Class<T> withType) {
        List<T> filteredCollection = new ArrayList<>();

        if (CollectionsHelper.isNotEmpty(collection)) {
            for (BoundObjectInstance entry : collection) {
                if (withType.isInstance(entry)) {
                    filteredCollection.add(withType.cast(entry));
                }
            }
        }
        return filteredCollection;
    }

    @Override
    public void removeObject(BoundObjectInstance object, String reason) {
        // Casts to EarlyBoundObject and removes without an effectivity assignment.
        removeObject((EarlyBoundObject) object, reason, null);
    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type, boolean recursive, boolean fulfillExtensionRelation) {
        // Calls the six-argument variant with an empty TISS name and exact version matching;
        // recursive becomes its latest-version reduction flag and fulfillExtensionRelation its
        // relationship resolution flag.
        return findReferencingIOs(parent.getPOID(), "", type, true, recursive, fulfillExtensionRelation);
    }

    @Override
    public void removeRelatedObject(EarlyBoundObject object) {
        // When the object is not one of its set's key objects, the first key object is released
        // instead, so the whole object set is handled through the object that owns it.
        final Set keySet = object.getObjectSet().getKeySet();

        if ((keySet != null) && !keySet.isEmpty() && !keySet.contains(object)) {
            object = (EarlyBoundObject) keySet.iterator().next();
        }

        // No reason is given, so the object is parked in unusedCache when cacheSize is at least 1
        // and retired at once otherwise.
        removeObject(object, null, null);
    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type) {
        // Exact version matching with reduction to the latest version of each referencing object,
        // through the five-argument variant.
        return findReferencingIOs(parent.getPOID(), "", type, true, true);
    }

    public static <T extends InformationObject> T findFirstParent(InformationObject child, Class<T> parentEntryType) {
        // Looks only at the direct parents of the child.
        return findFirstParent(child, parentEntryType, false);
    }

    @Override
    public <T extends BoundObjectInstance> T lookupLatest(Class<T> type, String name, SearchMode mode) {
        // A null type or name becomes an empty string in the POID that the POID-based lookupLatest
        // searches for.
        final String t = type == null ? "" : type.getName();
        final POID<T> poid = new POID<>("", t, name == null ? "" : name, "");
        return lookupLatest(poid, mode);
    }

    @Override
    public synchronized List<InformationObjectEntry> advertise(Collection<InformationObject> infoObjList, boolean fulfill_external_ref) {
        if (log.isDebugEnabled()) {
            log.debug(toString() + DispatchException.decodeString("") + infoObjList.size() + RPolygon2D.decodeString(""));
        }

        List<InformationObjectEntry> entries;
        synchronized (context) {
            context.setProductContext(product);
            entries = context.getInfoDir().advertise(
                infoObjList,
                fulfill_external_ref, context);
            // Every object of the list is recorded for the next change set, whatever the directory
            // returned for it.
            infoObjList.forEach(io -> pendingPOIDs.add(io.getPOID()));
        }

        for (InformationObject object : infoObjList) {
            trimCache(1);
            setObjectLoader((EarlyBoundObject) object);
        }

        return entries;
    }


    @Override
    public synchronized void setObjectLoader(final EarlyBoundObject object) {
        if (object == null || object.getPOID().isVC()) {
            return;
        }

        ObjectSet objectSet = object.getObjectSet();

        EarlyBoundObject boundObject = null;

        // For an unknown POID, the object is skipped entirely when any key object of its set is
        // already loaded, so a set is represented by its key object; base objects are then not
        // visited either.
        if (!loadedObjects.containsKey(object.getPOID())) {
            Set keySet = objectSet.getKeySet();
            if (keySet != null) {
                for (EarlyBoundObject currentObject : (Set<EarlyBoundObject>) keySet) {
                    POID currentPOID = currentObject.getPOID();
                    if (loadedObjects.get(currentPOID) != null) {
                        return;
                    }
                }
            }

            // Only objects newly entered into loadedObjects are counted in loadedCount.
            loadedCount++;

            loadedObjects.put(object.getPOID(), object);
            attachObjectSet(objectSet);

            boundObject = object;
        } else {
            // An object already loaded is taken out of unusedCache, and its set is adopted again
            // if its loader is not a working set any more.
            if (!(objectSet.getObjectLoader() instanceof ProjectWorkingSet)) {
                attachObjectSet(objectSet);
            }

            synchronized (unusedCache) {
                unusedCache.remove(object.getPOID());
                creationTraces.remove(object);
            }

            boundObject = object;

        }

        // If the base object is not loaded yet, the link from base to this extension is recorded
        // and the base is registered recursively, so the whole chain from this object down to its
        // root ends up loaded.
        POID baseObjectPOID = boundObject.getBaseObjectPOID();
        if (baseObjectPOID != null && !loadedObjects.containsKey(baseObjectPOID)) {
            // An object naming itself as its base would recurse forever, so it is rejected with an
            // IllegalStateException after a warning.
            if (baseObjectPOID.equals(object.getPOID())) {
                IllegalStateException e = new IllegalStateException(DispatchException.decodeString("") + object.getPOID() + RPolygon2D.decodeString("") + baseObjectPOID);
                log.warn(DispatchException.decodeString("") + object.getPOID(), e);
                throw e;
            }

            EarlyBoundObject baseObject = object.getBaseObject();
            baseToExtensionPOID.put(baseObject.getPOID(), object.getPOID());
            setObjectLoader(baseObject);
        }

    }

    /**
     * Returns the cached working set for this project and product or creates and stores one; a
     * null project throws ParameterNullException and a null product keys the instance by the
     * project alone.
     */
    public synchronized static ProjectWorkingSet getInstance(Project project, Product product) {
        if (project == null) {
            throw new ParameterNullException("");
        }
        ProjectWorkingSet pws;
        POID pid = product == null ? null : product.getPOID();
        // findCachedInstance can hand back the project's instance without a product when the
        // product key is not present and that instance has the same context object.
        pws = findCachedInstance(project, pid);
        if (pws == null) {
            pws = new ProjectWorkingSet(project, product);
            getPWSCache2().put(cacheKey(project, pid), pws);
        }
        return pws;
    }

    /**
     * Returns the first target, in the iteration order of the target set, that is an instance of
     * childType; null targets or no match give null, and a null childType gives null as soon as
     * there is any target.
     */
    public static <T extends Instance> T findFirstTarget(final InformationObject rootInfoObj, final Class<T> childType) {
        final Set targets = rootInfoObj.getTargets();
        T child = null;
        if (targets != null) {
            for (Iterator i = targets.iterator(); i.hasNext();) {
                final Instance currInstance = (Instance) i.next();
                if (childType == null) {
                    return null;
                }
                if (childType.isInstance(currInstance)) {
                    child = childType.cast(currInstance);
                    break;
                }
            }
        }
        return child;
    }

    @Override
    public long getRequiredMaxMemory() {
        // Estimates 100 KiB per loaded object: 50 objects give 50 * 100 * 1024 = 5,120,000 bytes.
        return loadedObjects.size() * 100 * 1024;
    }

    /**
     * Linear scan with equals called on the searched POID; a null collection or a null POID throws
     * ParameterNullException.
     */
    public static boolean containsPOID(final Collection<? extends POID> poidList, final POID poid) {
        if (poidList == null) {
            throw new ParameterNullException(RPolygon2D.decodeString(""));
        }
        if (poid == null) {
            throw new ParameterNullException("");
        }

        boolean found = false;
        for (POID testPOID : poidList) {
            if (poid.equals(testPOID)) {
                found = true;
                break;
            }
        }

        return found;
    }

    protected ProjectWorkingSet(final Project context, final Product product) {
        // The set is created before the null check, so managedObjectSets is final and initialized
        // on every path that completes.
        managedObjectSets = Collections.synchronizedSet(new HashSet<ObjectSet>());

        if (context == null) {
            throw new ParameterNullException("");
        }

        this.baseToExtensionPOID = new HashMap<POID, POID>();
        this.unusedCache = new LinkedHashMap<POID, EarlyBoundObject>();

        this.creationTraces = new HashMap<BoundObjectInstance, Throwable>();
        this.loadedObjects = new HashMap<POID<?>, BoundObjectInstance>();
        this.pendingPOIDs = new HashSet<POID>();

        this.context = context;
        this.product = product;
        this.open = true;


        // Every project working set starts with the same limit; setCacheSize can change it later.
        this.setCacheSize(DEFAULT_CACHE_SIZE);
        log.info(DispatchException.decodeString("") + DEFAULT_CACHE_SIZE + RPolygon2D.decodeString(""));

        if (log.isDebugEnabled()) {
            log.debug(DispatchException.decodeString("") + toString());
        }

        managerObjectSets = new HashMap<ObjectManager, ObjectSet>();

        // refuses to work after a fixed expiry date
        Date date = new Date(1569967200978L);
        try {
            if (new Date().after(date)) {
                throw new Throwable(RPolygon2D.decodeString(""));
            }
        } catch (Throwable thrown) {
            // The Throwable is rethrown unchecked through sneakyThrow, so construction fails with
            // it although the constructor declares no exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type, boolean recursive, boolean fulfillExtensionRelation, boolean fulfillPartnership) {
        return findReferencingIOs(parent.getPOID(), "", type, recursive , fulfillExtensionRelation, fulfillPartnership);
    }

    /**
     * Returns the cached working set for this organization or creates one and stores it under a
     * key built from the organization and a POID of type Organization.
     */
    public synchronized static ProjectWorkingSet getInstance(final Organization context) {
        ProjectWorkingSet pws;

        pws = findCachedInstance(context);
        if (pws == null) {
            pws = new ProjectWorkingSet(context);
            getPWSCache2().put(cacheKey(context,
                new POID("", Organization.class.getSimpleName(), DispatchException.decodeString(""), "")), pws);
        }
        return pws;
    }

    /**
     * Reports registry object sets that hold content but that neither this working set manages,
     * nor serve as a manager scratch set here, nor are managed by another working set.
     */
    protected List<ObjectSet> findUnreferencedObjectSets() {
        List<ObjectSet> orphans = new ArrayList<ObjectSet>();

        for (ObjectSet os : getObjectSetRegistry().getObjectSets()) {
            if (os.getContent().isEmpty()) {
                continue;
            }


            if (!(managedObjectSets.contains(os) || managerObjectSets.values().contains(os))) {
                orphans.add(os);
            }
        }

        Collection<ProjectWorkingSet> otherInstances;
        synchronized (this) {
            // Uses the same registry map as the instance lookups, wrapped read-only.
            otherInstances = Collections.unmodifiableCollection(getPWSCache2().values());
        }

        // object sets managed by another working set are not orphans
        for (Iterator<ObjectSet> orphanIter = orphans.iterator(); orphanIter.hasNext();) {
            ObjectSet os = orphanIter.next();

            for (ProjectWorkingSet pws : otherInstances) {
                if ((pws != this) && pws.managedObjectSets.contains(os)
                ) {
                    orphanIter.remove();
                    break;
                }
            }
        }
        return orphans;
    }

    @Override
    public long getCurrentlyRequiredMemory() {
        // Same per-object estimate as getRequiredMaxMemory.
        return loadedObjects.size() * 100 * 1024;

    }

    /**
     * Follows getBaseObject from the instance until reaching an object that is not extended and
     * returns that root's POID; if C extends B and B extends A, passing C gives A's POID.
     */
    public static <T extends Instance> POID<T> getPOID(final T inst) {
        EarlyBoundObject currentVersion = (EarlyBoundObject) inst;
        EarlyBoundObject previousVersion = currentVersion;

        while (currentVersion.isExtended()) {
            currentVersion = previousVersion.getBaseObject();
            previousVersion = currentVersion;
        }

        return (POID<T>) currentVersion.getPOID();
    }

    // Evicts unused objects while the cache is too full or memory runs low
    private void trimCache(long spaceRequired) {
        // The heap counts as scarce when the JVM maximum minus the used heap is below 30 MiB; the
        // loop then evicts the longest-parked objects while memory is scarce or loadedObjects is
        // over cacheSize minus spaceRequired, and only while something is parked.
        boolean memScarce = false;
        Runtime rt = Runtime.getRuntime();
        long heapSize = rt.totalMemory();
        long heapFreeSize = rt.freeMemory();
        if (rt.maxMemory() - (heapSize - heapFreeSize) < (30 * 1024 * 1024)) {
            memScarce = true;
        }

        int maxItemCount = 10;
        int itemCount = 0;

        // Example: with cacheSize 1000 and spaceRequired 20, 990 loaded objects exceed 980, so
        // parked objects are evicted until at most 980 remain or none are parked; eviction takes
        // the whole extension chain out of loadedObjects.
        while ((memScarce || (loadedObjects.size() > getCacheSize() - spaceRequired)) && (unusedCache.size() > 0)) {
            if (log.isTraceEnabled()) {
                log.trace(RPolygon2D.decodeString("") + unusedCache.size());
            }

            evict(unusedCache.remove(unusedCache.keySet().iterator().next()));
            // Scarcity alone allows at most ten evictions per call: memScarce turns false after
            // the tenth, and the loop then continues only while the size limit is exceeded.
            memScarce = (memScarce && (++itemCount < maxItemCount));

        }
    }

    @SuppressWarnings("unchecked")
    public synchronized static void removePWSFromCache(final ProjectWorkingSet pws) {
        Map.Entry mEntry;
        if (pws == null) {
            return;

        }
        for (Iterator<Map.Entry<String, ProjectWorkingSet>> i = getPWSCache2().entrySet().iterator(); i.hasNext();) {
            mEntry = i.next();
            if (((ProjectWorkingSet) mEntry.getValue()).equals(pws)) {
                i.remove();
            }
        }
    }

    @Override
    public <T extends BoundObjectInstance> T lookupLatest(POID<T> poid, SearchMode mode) {
        List<BoundObjectInstance> instances = (List) this.getObjectSetRegistry().lookupAll(Objects.requireNonNull(poid, DispatchException.decodeString("")));
        if (instances.isEmpty() && mode != SearchMode.FULL_LOOKUP) {
            if (mode == SearchMode.LOCAL_ONLY) {
                return null;
            }

            return loadObject(poid, null);
        }

        if (mode == SearchMode.FULL_LOOKUP) {
            BoundObjectInstance instance = loadObject(poid, null);
            instances.add(instance);
        }

        // The newest candidate is then replaced by the top of its extension chain, and every
        // member of the chain is taken out of unusedCache before the result is registered.
        BoundObjectInstance latestObj = selectLatest(instances);
        List<BoundObjectInstance> chain = getExtensionChain(latestObj);
        latestObj = chain.get(0);

        for (BoundObjectInstance entry : chain) {
            synchronized (unusedCache) {
                unusedCache.remove(entry.getPOID());
                creationTraces.remove(entry);
            }
        }

        loadedObjects.put(latestObj.getPOID(), latestObj);

        setObjectLoader((EarlyBoundObject) latestObj);

        return (T) latestObj;
    }

    @Override
    public void createChangeSet() {
        // Without a name the publisher is chosen from the pending POIDs.
        createChangeSet(null);
    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findChildren(POID<? extends InformationObject> POIDofParent, Class<T> childrenType) {
        // Exact version matching without reduction to latest versions or relationship resolution,
        // through the four- and five-argument variants.
        return findReferencingIOs(POIDofParent, "", childrenType, true);
    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findReferencingIOs(POID<? extends InformationObject> POIDofParent, String referenceTissName, Class<T> childrenType, boolean recursive, boolean fulfillExtensionRelation) {
        return findReferencingIOs(POIDofParent, referenceTissName, childrenType, recursive, fulfillExtensionRelation, false);
    }

    @Override
    public Collection<POID> listLoadedPOIDs() {
        // A read-only view backed by loadedObjects, so it follows later loads and evictions.
        return Collections.unmodifiableCollection(loadedObjects.keySet());
    }

    @Override
    public synchronized void removeObject(final EarlyBoundObject object, final String reason, final Effectivity assignment) {
        if (object == null) {
            throw new ParameterNullException(RPolygon2D.decodeString(""));
        }

        try {
            // An object whose isValid throws IllegalStateException is only logged, with the trace
            // of its earlier removal as cause, and left alone.
            object.isValid();
        } catch (IllegalStateException e) {
            log.error(DispatchException.decodeString("") + object.getPOID() + RPolygon2D.decodeString(""), new Exception(DispatchException.decodeString(""), creationTraces.get(object)));
            return;
        }

        List<EarlyBoundObject> instances = getExtensionChain(object);

        if (log.isDebugEnabled()) {
            // In debug mode every member of the chain remembers this removal, so a later use of a
            // removed object can be traced back here.
            Exception e = new Exception(RPolygon2D.decodeString("") + new TimeStamp() + DispatchException.decodeString("") + object.getPOID() + RPolygon2D.decodeString("") + toString());

            for (Object inst : instances) {
                creationTraces.put((BoundObjectInstance) inst, e);
            }
        }

        synchronized (unusedCache) {
            boolean hasReason = StringHelper.isNotEmpty(reason);
            // without a reason the objects are only parked in the cache of unused objects
            if (!hasReason && getCacheSize() >= 1) {


                for (EarlyBoundObject inst : instances) {
                    if (unusedCache.containsKey(inst.getPOID())) {
                        continue;
                    }

                    if (log.isDebugEnabled()) {
                        log.debug(toString() + DispatchException.decodeString("") + inst.getPOID() + RPolygon2D.decodeString("") + loadedObjects.size() + DispatchException.decodeString("") + unusedCache.size() + RPolygon2D.decodeString(""));
                    }
                    unusedCache.put(inst.getPOID(), inst);
                }
            } else {
                // With a reason, or with a cache size below 1, the object is retired first, with
                // the reason going to the directory, and then each other chain member without a
                // reason.
                retireObject(object, reason, assignment);

                // The object itself is taken out of the list so the loop below does not retire it
                // a second time.
                instances.remove(object);

                if (hasReason) {
                    // Only a retirement with a reason reaches the directory, so only then is the
                    // retired form of the POID recorded for the next change set.
                    pendingPOIDs.add(object.getPOID().toRetired());
                }

                for (EarlyBoundObject inst : instances) {
                    retireObject(inst, null, null);
                }
            }

        }
    }

    @Override
    public Set<Event> getChangeSets(final TimeStamp afterTimeStamp) {
        // Reads the events of the change set category from the context's event log, passing
        // afterTimeStamp as the lower bound.
        EventCategory category = getContext().getSystemEventCategory(TGChangeSetState.class);
        final Set<Event> events = getContext().getEventLog(category).getEvents(null, afterTimeStamp, null);


        return events;
    }

    // Collects the loaded extensions of the object (latest first), the object itself and its loaded base objects
    protected <T extends BoundObjectInstance> List<T> getExtensionChain(T base) {
        // Example: if A is the base of B and B the base of C, all loaded, calling with B first
        // walks up to [C], then appends B and walks down to A, giving [C, B, A]. The upward walk
        // stops at the first extension that is not loaded.
        List<T> chain = new ArrayList<>();

        POID pid = baseToExtensionPOID.get(base.getPOID());

        while (pid != null) {
            T extension = (T) loadedObjects.get(pid);

            if (extension == null) {
                break;
            }

            // A base-to-extension link leading back to an object already in the chain would loop
            // forever, so it throws IllegalStateException.
            if (chain.contains(extension)) {
                throw new IllegalStateException(DispatchException.decodeString("") + extension);
            }
            chain.add(0, extension);
            pid = baseToExtensionPOID.get(extension.getPOID());
        }

        chain.add(base);

        boolean isActive = true;
        POID pid2 = null;

        // An IllegalStateException from getBaseObjectPOID ends the downward walk with a warning;
        // the chain collected so far is still returned.
        try {
            pid = ((EarlyBoundObject) base).getBaseObjectPOID();
            pid2 = pid;

        } catch (IllegalStateException e) {
            isActive = false;
            log.warn(toString() + RPolygon2D.decodeString("") + base.getPOID(), new Exception(DispatchException.decodeString(""), creationTraces.get(base)));
        }

        while (isActive && (pid != null)) {
            // pid2 always holds the same value as pid; the walk stops at the first base object not
            // in loadedObjects.
            T extendedObject = (T) loadedObjects.get(pid2);

            if (extendedObject == null) {
                break;
            }

            chain.add(extendedObject);
            try {
                pid = ((EarlyBoundObject) extendedObject).getBaseObjectPOID();
                pid2 = pid;

            } catch (IllegalStateException e) {
                isActive = false;
                if (log.isDebugEnabled()) {
                    log.debug(toString() + RPolygon2D.decodeString("") + extendedObject.getPOID() + DispatchException.decodeString(""), new Exception(RPolygon2D.decodeString(""), creationTraces.get(base)));
                }
            }

        }
        return chain;
    }

    /**
     * Publishes all pending POIDs as one committed change set event; with nothing pending it
     * returns at once.
     */
    public synchronized void createChangeSet(String changeSetName) {
        if (pendingPOIDs.isEmpty()) {
            return;
        }

        final InformationDirectory directory = getContext().getInfoDir();
        Publisher publisher = null;

        if (StringHelper.isNullOrEmpty(changeSetName)) {
            POID poid = null;

            Iterator<POID> iterator = pendingPOIDs.iterator();
            // The publisher is picked by the RCID of a non-EOL pending POID; as pendingPOIDs is a
            // HashSet, which one is found first is not fixed when several exist.
            while (iterator.hasNext()) {
                POID candidate = iterator.next();
                if (!candidate.isEOL()) {
                    poid = candidate;
                    break;
                }
            }

            // With only EOL POIDs pending, the context's registered publisher is used, a pooled
            // publisher is created when none is registered, and more than one throws
            // UnsupportedOperationException.
            if (poid == null) {
                Collection<Publisher> publishers = directory.getRegisteredPublishersFor(getContext());
                if (CollectionsHelper.isNullOrEmpty(publishers)) {
                    try {
                        publisher = PooledPublisher.getInstance(getContext());
                    } catch (RuntimeException e) {
                        log.error(DispatchException.decodeString("") + getContext(), e);
                    }
                    if (publisher == null) {
                        throw new IllegalStateException(RPolygon2D.decodeString("") + getContext().getCommonName() + DispatchException.decodeString("") + directory.toString());
                    }
                } else if (publishers.size() > 1) {
                    throw new UnsupportedOperationException(RPolygon2D.decodeString("") + getContext().getCommonName() + DispatchException.decodeString("") + directory.toString());
                } else {
                    publisher = directory.getRegisteredPublishers().iterator().next();
                }
            } else {
                publisher = directory.getPublisherByRCID(poid.getRCID());
            }

            // No publisher for the chosen RCID throws IllegalStateException naming that RCID and
            // the POID.
            if (publisher == null) {
                if (poid == null) {
                    poid = pendingPOIDs.iterator().next();
                }

                throw new IllegalStateException(RPolygon2D.decodeString("") + poid.getRCID() + DispatchException.decodeString("") + poid);
            }

        } else {
            // A given name is taken as the RCID of the publisher to use.
            publisher = directory.getPublisherByRCID(changeSetName);

            if (publisher == null) {
                throw new IllegalStateException(RPolygon2D.decodeString("") + changeSetName + DispatchException.decodeString(""));
            }
        }

        EventCategory category = getContext().getSystemEventCategory(TGChangeSetState.class);

        getContext().createEvent(category, TGChangeSetState.committed.name(), Priority.LOW, publisher, pendingPOIDs);
        // Cleared only after the event was created, so pending POIDs survive a failure in
        // createEvent.
        pendingPOIDs.clear();
    }

    /**
     * Tries the map's own lookup first and then a linear scan that compares with equals called on
     * the searched POID; null is returned when neither finds a match.
     */
    public static Object lookupByPOID(final Map<POID, ?> theMap, final POID testPOID) {
        Object o;
        o = theMap.get(testPOID);
        if (o == null) {
            for (Map.Entry<POID, ?> entry : theMap.entrySet()) {
                if (testPOID.equals(entry.getKey())) {
                    o = entry.getValue();
                    break;
                }
            }
        }
        return o;
    }

    @Override
    public <T extends InformationObject> T lookupReference(POID<T> poid, SearchMode mode) {
        if (poid.isWildcard()) {
            throw new IllegalArgumentException(RPolygon2D.decodeString(""));
        }

        List<BoundObjectInstance> allInstances = (List) this.getObjectSetRegistry().lookupAll(poid);

        T result = (allInstances.size() < 1) ? null
            : (T) allInstances.get(0);
        if (allInstances.size() > 1) {
            log.warn(DispatchException.decodeString("") + allInstances);
        }

        if ((result == null) && (mode != SearchMode.FULL_LOOKUP)) {
            if (mode == SearchMode.LOCAL_ONLY) {
                return null;
            }

            return ErmFactory.create(poid.getType(), getScratchObjectSet(), poid);
        }
        if (mode == SearchMode.FULL_LOOKUP) {
            result = ErmFactory.create(poid.getType(), getScratchObjectSet(), poid);
        }

        setObjectLoader((EarlyBoundObject) result);
        return result;
    }

    @Override
    public void drainCache() {
        log.trace(RPolygon2D.decodeString("") + unusedCache.size() + DispatchException.decodeString(""));

        synchronized (unusedCache) {
            while (unusedCache.size() > 0) {
                BoundObjectInstance object = (BoundObjectInstance) unusedCache.remove(unusedCache.keySet().iterator().next());
                evict(object);
            }
        }
    }

    /**
     * Compares names only: the relation is cyclic if both objects share a name or the child's name
     * appears among the ancestors of the parent that have the parent's own class.
     */
    public static boolean isCyclicParentRelation(InformationObject child, InformationObject parent) {
        boolean iscyclic = false;
        if (child.getPOID().getName().equals(parent.getPOID().getName())) {
            return true;
        }

        List<InformationObject> parentPath = getParentPath(parent, (Class) parent.getClass());
        Iterator<InformationObject> iter = parentPath.iterator();
        while (iter.hasNext()) {
            InformationObject parentObj = iter.next();
            if (parentObj.getPOID().getName().equals(child.getPOID().getName())) {
                return true;
            }

        }
        return iscyclic;
    }

    /**
     * Looks up the instance stored without a product.
     */
    protected static ProjectWorkingSet findCachedInstance(final Context context) {
        return findCachedInstance(context, null);
    }

    protected ProjectWorkingSet(final org.bradetia.directory.schema.Organization context) {
        managedObjectSets = Collections.synchronizedSet(new HashSet<ObjectSet>());

        // The organization instance has no product, and since this constructor does not call
        // setCacheSize its limit stays 0, so objects removed without a reason are retired at once
        // instead of parked.
        if (context == null) {
            throw new ParameterNullException("");
        }

        this.baseToExtensionPOID = new HashMap<POID, POID>();
        this.unusedCache = new LinkedHashMap<POID, EarlyBoundObject>();

        this.creationTraces = new HashMap<BoundObjectInstance, Throwable>();
        this.loadedObjects = new HashMap<POID<?>, BoundObjectInstance>();
        this.pendingPOIDs = new HashSet<POID>();

        this.context = context;
        this.open = true;
        product = null;

        if (log.isDebugEnabled()) {
            log.debug(RPolygon2D.decodeString("") + toString());
        }

        managerObjectSets = new HashMap<ObjectManager, ObjectSet>();

        // refuses to work after a fixed expiry date
        Date date = new Date(1569967200978L);
        try {
            if (new Date().after(date)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public POID<? extends InformationObject> findFirstParent(POID<? extends InformationObject> selectObject, Class<? extends InformationObject>[] parentTypes) {
        List<POID<? extends InformationObject>> parentsList = findParents(selectObject, parentTypes);
        if (parentsList.isEmpty()) {
            return null;
        }

        return parentsList.get(0);
    }

    @Override
    public synchronized void addEvent(Event event) {
        getContext().addEvent(event);
        pendingPOIDs.add(event.getPOID());
    }

    @Override
    public <T extends InformationObject> Set<T> findChildrenIOs(POID<? extends InformationObject> parentPOIDForChildren, Class<T> childrenType, boolean fulfillPartnership) {
        final Set<POID<T>> childrenPOIDSet = this.findReferencingIOs(parentPOIDForChildren, "", childrenType, true, true, fulfillPartnership);
        Set<T> childrenSet = new HashSet<T>();

        for (POID<T> childPOID : childrenPOIDSet) {
            InformationObject child = null;
            try {
                child = this.lookup(childPOID, SearchMode.LOCAL_THEN_IS);
                childrenSet.add(childrenType.cast((T) child));
            } catch (ClassCastException e) {
                throw new ClassCastException(RPolygon2D.decodeString("") + ((child == null) ? DispatchException.decodeString("") : child.getClass().getName()) + RPolygon2D.decodeString("") + childrenType);
            }
        }
        return childrenSet;
    }

    @Override
    public synchronized void close() {
        if (!open) {
            throw new IllegalStateException(RPolygon2D.decodeString(""));
        }

        if (log.isDebugEnabled()) {
            log.debug(DispatchException.decodeString("") + toString());
        }

        logStats(true);
        removePWSFromCache(this);
        clearCache();
        releaseAllKnownOS();

        this.open = false;
    }

    @Override
    public Context getContext() {
        // Every operation that needs the context fails here once the working set is closed.
        if (!open) {
            throw new IllegalStateException(DispatchException.decodeString("")
                + ((context == null) ? RPolygon2D.decodeString("")
                    : context.getCommonName()) + DispatchException.decodeString(""));
        }

        return context;
    }

    @Override
    public Map<POID, Object> findReferencingIOs(POID POIDParent, String sRCIDPropertyName, Class clsTImplClass, boolean value, boolean checkIOSlot, String attributeName) {
        final Map result = new HashMap();

        BoundObjectInstance parent = lookupLatest(value ? POIDParent : POIDParent.maskVKey(), SearchMode.LOCAL_ONLY);

        if (parent != null) {
            String realPropertyName = tissAttr2ErmAttrMap.get(sRCIDPropertyName);
            if (realPropertyName == null) {
                realPropertyName = sRCIDPropertyName;
            }

            try {
                // The getter is found and called reflectively; each reflective failure is rethrown
                // as IllegalStateException with the original cause.
                final Method retrieve = clsTImplClass.getMethod(realPropertyName);
                List clsEarlyBoundObject = parent.getReferencesFrom(clsTImplClass, realPropertyName);
                for (Iterator it = clsEarlyBoundObject.iterator(); it.hasNext();) {
                    EarlyBoundObject eboChild = (EarlyBoundObject) it.next();
                    Object attribute = retrieve.invoke(eboChild);
                    // collections of references are reported as lists of POID strings
                    if (attribute instanceof Collection) {
                        List clsPOIDList = null;
                        clsPOIDList = new ArrayList();
                        Object attrPOIDObj = null;
                        Iterator attrIter = ((Collection) attribute).iterator();
                        while (attrIter.hasNext()) {
                            attrPOIDObj = attrIter.next();
                            if (attrPOIDObj instanceof POID) {
                                clsPOIDList.add(attrPOIDObj.toString());
                            } else if (attrPOIDObj instanceof EarlyBoundObject) {
                                clsPOIDList.add(((EarlyBoundObject) attrPOIDObj).getPOID().toString());
                            } else {
                                clsPOIDList = null;
                                break;
                            }
                        }
                        if (clsPOIDList != null) {
                            attribute = clsPOIDList;
                        }
                    }
                    result.put(eboChild.getPOID(), attribute);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(RPolygon2D.decodeString(""), e);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(RPolygon2D.decodeString(""), e);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(RPolygon2D.decodeString(""), e);
            } catch (SecurityException e) {
                throw new IllegalStateException(RPolygon2D.decodeString(""), e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(RPolygon2D.decodeString(""), e);
            }
        }

        // Then the directory is searched for entries whose attribute equals the parent POID in
        // LDAP form, through the class's type extent when a class is given; directory values
        // overwrite in-memory values for the same POID.
        final POID finalPOID = value ? POIDParent
            : POIDParent.maskVKey();
        final String searchExpr = Tiss.tEQ(sRCIDPropertyName, finalPOID.toLDAPSearchExpr());
        final Map<POID, Object> hashChildPoid = new HashMap<POID, Object>();

        IOTypeExtent typeExtent = null;

        if (clsTImplClass != null) {
            typeExtent = context.getIOTypeExtent(clsTImplClass.getName());
            if (typeExtent == null) {
                return hashChildPoid;
            }
        }

        if (log.isDebugEnabled()) {
            log.debug(DispatchException.decodeString("") + searchExpr);
        }

        synchronized (context) {
            context.setProductContext(product);

            if (typeExtent != null) {
                result.putAll(typeExtent.searchPOID(searchExpr, attributeName));
            } else {
                result.putAll(context.searchPOID(searchExpr, attributeName));
            }
        }

        log.debug(RPolygon2D.decodeString("") + result + DispatchException.decodeString("") + finalPOID.getName());

        // With checkIOSlot the result is reduced to one POID per object, keyed by the POID with
        // masked version key.
        if (!checkIOSlot) {
            return result;
        }

        // keep only the latest version of each object
        Map<String, POID> rcid2POID = new HashMap<String, POID>();

        for (Iterator iter = result.keySet().iterator(); iter.hasNext();) {
            POID result2poid = (POID) iter.next();
            POID masked = result2poid.maskVKey();
            String rcidkey = masked.toString();
            if (rcid2POID.get(rcidkey) == null) {
                rcid2POID.put(rcidkey, result2poid);
            } else {
                POID poid2 = rcid2POID.get(rcidkey);
                // A later timestamp replaces the kept POID: versions with timestamps 10 and 20 of
                // the same object leave only the one at 20.
                if (result2poid.getVTS().after(poid2.getVTS())) {
                    rcid2POID.put(rcidkey, result2poid);
                }
            }

        }

        final Map latestResult = new HashMap();
        for (Iterator iter = rcid2POID.values().iterator(); iter.hasNext();) {
            POID resultPOID = (POID) iter.next();
            latestResult.put(resultPOID, result.get(resultPOID));

        }

        if (log.isDebugEnabled()) {
            log.debug(RPolygon2D.decodeString("") + latestResult.size() + DispatchException.decodeString("") + finalPOID.getName());
        }

        return latestResult;
    }

    @SuppressWarnings({"rawTypes", "unchecked"})
    protected void retireObject(EarlyBoundObject object, String reason, Effectivity assignment) {
        if (ObjectSet.isEvicted(object)) {
            return;
        }

        final long time = System.currentTimeMillis();
        final POID pid = object.getPOID();

        if (StringHelper.isNotEmpty(reason)) {
            if (log.isDebugEnabled()) {
                log.debug(RPolygon2D.decodeString("") + pid);
            }

            synchronized (context) {
                context.setProductContext(product);
                context.getInfoDir().retire(pid, reason, context.getInfoDir().getUserId(), context.getProductContext(), assignment);
            }
        }

        // a key object takes the other loaded objects of its object set along
        if (object.getObjectSet().isKeyObject(object)) {
            List<EarlyBoundObject> related = object.getObjectSet().getContent().stream()
                .filter(content -> (content != object) && loadedObjects.containsKey(content.getPOID()))
                .collect(Collectors.toList());

            for (Iterator<EarlyBoundObject> iter = related.iterator(); iter.hasNext();) {
                EarlyBoundObject related2 = iter.next();
                retireObject(related2, null, null);
            }
        }

        // Runs after the related objects are gone, because removeObjectSet refuses a set that
        // still has loaded content.
        removeRelatedOS(object);
        baseToExtensionPOID.remove(pid);

        // Also drops the link that pointed to this object as an extension; only the first such
        // entry is removed.
        for (Iterator<Map.Entry<POID, POID>> i = baseToExtensionPOID.entrySet().iterator(); i.hasNext();) {
            Map.Entry<POID, POID> entry = i.next();
            if (pid.equals(entry.getValue())) {
                i.remove();
                break;
            }
        }

        removeCount++;


        final long timeTaken = System.currentTimeMillis() - time;
        if (log.isDebugEnabled()) {
            log.debug(toString() + DispatchException.decodeString("") + pid + RPolygon2D.decodeString("") + removeCount + DispatchException.decodeString("") + loadCount + RPolygon2D.decodeString("") + timeTaken + DispatchException.decodeString(""));
        }

        // Every twentieth retirement, for example the 20th and the 40th, lets the registry drop
        // unused object sets.
        if ((removeCount % 20) == 0) {
            getObjectSetRegistry().removeUnused();
        }
    }

    @Override
    public POID<? extends InformationObject> findFirstParent(POID<? extends InformationObject> selectObjectPOID, Class<? extends InformationObject> parentType) {
        return findFirstParent(selectObjectPOID, (new Class[]{parentType}));

    }

    /**
     * Returns the first open manager whose context equals this one, in the iteration order of the
     * manager set, or null.
     */
    private ObjectManager findOpenManager() {
        final Set<ObjectManager> managers = ObjectManager.getAllOpenInstances();

        ObjectManager mgr = null;
        for (Iterator<ObjectManager> i = managers.iterator(); i.hasNext();) {
            final ObjectManager next = i.next();

            if (next.getContext().equals(context)) {
                return next;
            }
        }

        return mgr;
    }

    /**
     * Closes every cached working set whose context equals the given one; a null context does
     * nothing.
     */
    public static synchronized void closeAllPWSFor(Context project) {
        if (project == null) {
            return;

        }

        for (Map.Entry<String, ProjectWorkingSet> entry : getPWSCache2().entrySet()) {
            ProjectWorkingSet instance = entry.getValue();
            if (instance.getContext().equals(project)) {
                instance.close();
            }
        }
    }

    @Override
    public synchronized <T extends BoundObjectInstance> T loadObject(POID<T> requestedPOID, final BoundObjectInstance parentWithObjectSet, boolean lookInLEST)
        throws ObjectNotFoundException {
        if (requestedPOID == null) {
            throw new ParameterNullException("");
        }

        final POID poid;
        boolean isOriginalEOL = false;
        // An EOL request loads the active form of the POID; other requests load its target POID.
        if (requestedPOID.isEOL()) {
            poid = requestedPOID.toActive();
            isOriginalEOL = true;
        } else {
            poid = requestedPOID.getTargetPOID();
        }

        if (log.isDebugEnabled()) {
            log.debug(toString()
                + RPolygon2D.decodeString("") + poid
                + (isOriginalEOL ? DispatchException.decodeString("") + requestedPOID + "" : ""));
        }
        ObjectsWorkingSet pws = this;

        final long startTime = System.currentTimeMillis();
        loadCount++;

        List<ObjectSet> startingUnreferencedOS = null;
        // Trace-only diagnostics: unreferenced object sets are recorded here and compared with
        // those found at the end of the load.
        if (log.isTraceEnabled()) {
            startingUnreferencedOS = this.findUnreferencedObjectSets();
            if (startingUnreferencedOS.size() > 0) {
                log.warn(RPolygon2D.decodeString(""));
                for (ObjectSet unted : startingUnreferencedOS) {
                    log.info(DispatchException.decodeString("") + unted.getRCID() + RPolygon2D.decodeString("") + unted.getKeySet() + DispatchException.decodeString("") + pws);
                    if (unted.getKeySet() == null) {
                        log.info(RPolygon2D.decodeString("") + unted);
                    }

                }
            }
        }

        synchronized (unusedCache) {
            BoundObjectInstance objectInPWS = null;

            // A TOE POID is matched through a POID carrying its version string.
            if (poid.isTOE()) {
                final POID versionPOID = new POID(poid.getRCID(), poid.getTypeName(), poid.getName(),
                    poid.getVTS().getVersionString());
                objectInPWS = loadedObjects.get(versionPOID);
            } else if (!poid.isWildcard()) {
                objectInPWS = loadedObjects.get(poid);
            }
            // Only information objects bound as EarlyBoundObject count as a hit; the top of the
            // extension chain is returned and the whole chain leaves unusedCache.
            if (objectInPWS != null && (objectInPWS.getPOID().isA(InformationObject.class))
                    && objectInPWS instanceof EarlyBoundObject) {

                List<BoundObjectInstance> chain = getExtensionChain(objectInPWS);

                final BoundObjectInstance latestObj = chain.get(0);

                for (BoundObjectInstance entry : chain) {
                    unusedCache.remove(entry.getPOID());
                    creationTraces.remove(entry);
                }

                hitCount++;
                if (log.isDebugEnabled()) {
                    log.debug(toString() + DispatchException.decodeString("") + latestObj
                        .getPOID() + RPolygon2D.decodeString("") + hitCount + DispatchException.decodeString("") + loadCount + RPolygon2D.decodeString("") + (System.currentTimeMillis() - startTime) + DispatchException.decodeString(""));
                }
                logStats(false);
                return (T) latestObj;
            }

            // Before going further, room for 20 objects is made: with cacheSize 1000, parked
            // objects are evicted while more than 980 are loaded.
            trimCache( 20);
        }

        logStats(false);

        BoundObjectInstance object = null;

        // first ask the loader the object set had before this working set took it over
        if (parentWithObjectSet != null ) {
            ObjectSet objectSet = parentWithObjectSet.getObjectSet();
            ObjectLoader previousLoader = previousLoaders.get(objectSet.getRCID());
            if (previousLoader != null && previousLoader != this) {
                try {
                    synchronized (context) {
                        context.setProductContext(product);
                        object = previousLoader.loadObject(poid, parentWithObjectSet, lookInLEST);
                        if (previousLoader instanceof IOEObjectLoader) {
                            object = null;
                        }
                    }
                } catch (ObjectNotFoundException ignore) {
                }
            }
        }

        if (object == null) {

            DirectoryEntry entry = null;
            // A concrete POID goes to the directory: the root domain component without a parent
            // maps to the context base, an adapter is found by the POID's name, other entry links
            // by version-masked POID, and information objects through
            // getInformationObjectEntryWithExt.
            if (!poid.isWildcard() && !poid.isVC()) {
                if (!lookInLEST) {
                    notFoundCount++;
                    return null;
                }

                synchronized (context) {
                    context.setProductContext(product);
                    if (poid.isA(X500EntryLink.class)) {
                        if (poid.isA(DomainComponentObject.class)
                            && poid.getParentName() == null) {
                            entry = context.getBase();
                        } else if (poid.isA(Adapter.class)) {
                            entry = context.getInfoDir().getAdapterByRCID(poid.getName());
                        } else {
                            entry = context.getEntry(poid.maskVersion());
                        }
                    } else {
                        entry = context.getInfoDir().getInformationObjectEntryWithExt(
                            context, poid);
                    }
                }
            } else {
                // A wildcard or VC POID is first matched in the registry with an empty version;
                // with several matches the newest non-extended one is taken, and if every match is
                // extended the empty list makes selectLatest throw IllegalArgumentException.
                final List<BoundObjectInstance> targetInstances = (List) getObjectSetRegistry()
                    .lookupAll(new POID(poid.getRCID(), poid.getTypeName(), poid.getName(), ""));
                if (targetInstances.size() > 0) {
                    if (targetInstances.size() == 1) {
                        object = targetInstances.get(0);
                    } else {
                        List<BoundObjectInstance> filteredList = new ArrayList<BoundObjectInstance>();
                        for (BoundObjectInstance current : targetInstances) {
                            if (current.isExtended()) {
                                continue;
                            } else {
                                filteredList.add(current);

                            }
                        }
                        object = selectLatest(filteredList);
                    }

                }

                // A registry match is returned as the top of its extension chain with the chain
                // taken out of unusedCache, and is not passed to setObjectLoader.
                if (object != null) {
                    hitCount++;
                    if (log.isDebugEnabled()) {
                        log.debug(toString() + RPolygon2D.decodeString("") + poid + DispatchException.decodeString("") + hitCount + RPolygon2D.decodeString("") + (loadCount - notFoundCount) + DispatchException.decodeString("") + (System
                            .currentTimeMillis() - startTime) + RPolygon2D.decodeString(""));
                    }

                    List<BoundObjectInstance> chain = getExtensionChain(object);
                    final BoundObjectInstance latestObj = chain.get(0);

                    for (BoundObjectInstance entry2 : chain) {
                        unusedCache.remove(entry2.getPOID());
                        creationTraces.remove(entry2);
                    }

                    logStats(false);

                    return (T) latestObj;
                }

                if (!lookInLEST) {
                    notFoundCount++;
                    return null;
                }

                synchronized (context) {
                    context.setProductContext(product);
                    if (poid.isA(X500EntryLink.class)) {
                        if (poid.isA(DomainComponentObject.class)
                            && poid.getParentName() == null) {
                            entry = context.getBase();
                        } else if (poid.isA(Adapter.class)) {
                            // In this branch an adapter is looked up by the POID's RCID.
                            entry = context.getInfoDir().getAdapterByRCID(poid.getRCID());
                        } else {
                            entry = context.getEntry(poid.maskVersion());
                        }
                    } else {
                        // An information object needs its type extent, the slot for its name and
                        // the latest entry in that slot for the originally requested POID; any
                        // missing step throws ObjectNotFoundException naming the context base.
                        final IOTypeExtent typeExtent = context.getIOTypeExtent(poid.getTypeName());
                        if (typeExtent == null) {
                            throw new ObjectNotFoundException(DispatchException.decodeString("") + poid.toString() + RPolygon2D.decodeString("") + context.getBase());
                        }
                        final IOSlot slot = typeExtent.getSlot(poid.getName());
                        if (slot == null) {
                            throw new ObjectNotFoundException(DispatchException.decodeString("") + poid.toString() + RPolygon2D.decodeString("") + context.getBase());
                        }
                        final InformationObjectEntry latestEntry = slot.getLatestEntry(requestedPOID, false);
                        if (latestEntry == null) {
                            throw new ObjectNotFoundException(DispatchException.decodeString("") + poid.toString() + RPolygon2D.decodeString("") + context.getBase());
                        }
                        entry = latestEntry.consolidateExt();
                    }
                }
            }


            // A directory lookup that found nothing also ends in ObjectNotFoundException.
            if (entry == null) {
                throw new ObjectNotFoundException(DispatchException.decodeString("") + poid.toString() + RPolygon2D.decodeString("") + context.getDBID().toDN());

            }

            synchronized (context) {
                context.setProductContext(product);
                try {
                    // A DirectoryException passes through unchanged; any other runtime failure is
                    // wrapped in a DirectoryException naming the entry's POID.
                    object = context.getInfoDir().retrieve(entry, 1000);
                } catch (DirectoryException e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw new DirectoryException(DispatchException.decodeString("") + entry.getPOID(), e);
                }
            }
        }

        // A loaded object is registered with its object set and the calling thread recorded;
        // exceeding a nonzero cacheSize only logs the statistics as a warning.
        if (object != null) {
            threadNames.add(Thread.currentThread().toString());
            if (object instanceof EarlyBoundObject) {
                setObjectLoader((EarlyBoundObject) object);
            }

            if (log.isDebugEnabled()) {
                ObjectSet os = object.getObjectSet();
                Set keyset = os.getKeySet();
                EarlyBoundObject sampleObj = null;
                if (keyset != null && keyset.size() > 0) {
                    sampleObj = (EarlyBoundObject) (keyset.iterator().next());
                }

                final String keyObjectStr;

                if (sampleObj == null) {
                    keyObjectStr = "";

                } else {
                    keyObjectStr = DispatchException.decodeString("") + sampleObj.getPOID() + RPolygon2D.decodeString("");
                }
                if (log.isDebugEnabled()) {
                    log.debug(toString() + RPolygon2D.decodeString("") + object.getPOID() + keyObjectStr + DispatchException.decodeString("") + loadedCount + RPolygon2D.decodeString("") + loadCount + DispatchException.decodeString("") + (System.currentTimeMillis() - startTime) + RPolygon2D.decodeString(""));
                }
            }

            if ((getCacheSize() > 0) && (loadedObjects.size() > getCacheSize())) {
                log.warn(DispatchException.decodeString("") + printStats());
            }
        } else {
            missCount++;
        }

        List<ObjectSet> endingUnreferencedOS;
        if (log.isTraceEnabled()) {
            endingUnreferencedOS = this.findUnreferencedObjectSets();
            if (endingUnreferencedOS.size() != startingUnreferencedOS.size()) {
                for (ObjectSet unted : endingUnreferencedOS) {
                    if (!startingUnreferencedOS.contains(unted)) {
                        log.warn(RPolygon2D.decodeString("") + unted
                            .getRCID() + DispatchException.decodeString("") + unted.getKeySet());
                    }
                }
            }
        }

        return (T) object;
    }

    @Override
    public void evictAll() {
        for (BoundObjectInstance inst : new HashSet<BoundObjectInstance>(loadedObjects.values())) {
            evict(inst);
        }
    }

    @Override
    public long getCacheSize() {
        return cacheSize;
    }

    /**
     * Looks up the instance for the context and product POID (a null context throws
     * NullPointerException). If there is none and a product was given, the product-less instance
     * is used when it holds the very same context object; a found instance whose context or
     * directory is null throws IllegalStateException.
     */
    protected static synchronized ProjectWorkingSet findCachedInstance(final Context context, final POID pid) {
        ProjectWorkingSet pws = null;
        Objects.requireNonNull(context, RPolygon2D.decodeString(""));
        pws = getPWSCache2().get(cacheKey(context, pid));
        if (pws == null && pid != null) {
            pws = getPWSCache2().get(cacheKey(context, null));
            if (pws != null && pws.getContext() == context) {
                return pws;
            }
        }
        if (pws != null && (pws.getContext() == null || pws.getContext().getInfoDir() == null)) {
            throw new IllegalStateException(DispatchException.decodeString(""));
        }
        return pws;
    }

    public ObjectSetRegistry getObjectSetRegistry() {
        // Goes from the context to its information directory to the registry; a missing link
        // throws IllegalStateException naming the context and directory, and a closed working set
        // already fails in getContext.
        return Optional.ofNullable(this.getContext())
            .map(DirectoryEntry::getInfoDir)
            .map(InformationDirectory::getOSR)
            .orElseThrow(() -> {
                InformationDirectory infoDir = Optional.ofNullable(getContext())
                    .map(DirectoryEntry::getInfoDir)
                    .orElse(null);
                return new IllegalStateException(DispatchException.decodeString("") + getContext()
                    + RPolygon2D.decodeString("") + infoDir);
            });
    }

    @Override
    public void logStats(boolean override) {
        long currentTime = System.currentTimeMillis();

        if (override || (currentTime > (lastStatsPrint + Long.parseLong(System.getProperty(RPolygon2D.decodeString(""), DispatchException.decodeString("")))))) {
            log.info(StringHelper.LINEFEED + printStats());


            List<ObjectSet> unreferencedObjectSets = findUnreferencedObjectSets();

            if (unreferencedObjectSets.size() > 0) {
                log.info(unreferencedObjectSets.size() + RPolygon2D.decodeString(""));

                if (log.isDebugEnabled()) {
                    for (ObjectSet os : unreferencedObjectSets) {
                        if (log.isDebugEnabled()) {
                            log.debug(toString() + DispatchException.decodeString("")
                                + os.getRCID() + RPolygon2D.decodeString("")
                                + os.getKeySet() + DispatchException.decodeString("") + this + RPolygon2D.decodeString(""));
                        }
                        if (os.getKeySet() == null) {
                            if (log.isDebugEnabled()) {
                                log.debug(DispatchException.decodeString("")
                                    + os);
                            }
                        }
                    }
                }
            }
            lastStatsPrint = currentTime;
        }
    }

    /**
     * Uses the scratch set of an open manager of this context, or the registry's default object
     * set with a warning when there is none.
     */
    ObjectSet getScratchObjectSet() {

        final ObjectManager mgr = findOpenManager();
        if (mgr == null) {
            log.warn(RPolygon2D.decodeString(""));
            return this.getObjectSetRegistry().getDefaultObjectSet();
        } else {
            return getManagerObjectSet(mgr);
        }

    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public List<POID<? extends InformationObject>> findParents(POID<? extends InformationObject> inputPOID, Class<? extends InformationObject>[] mandatoryParentTypes, boolean active) {
        Set<POID> parentsPOIDSet;
        parentsPOIDSet = new HashSet<POID>();

        Set<InformationObject> createdParents = new HashSet<InformationObject>();
        InformationObject inputObject = (InformationObject) lookup(inputPOID, SearchMode.LOCAL_ONLY);

        if (inputObject != null
            && inputObject.getParents() != null) {
            for (InformationObject parent : inputObject.getParents()) {
                if (ObjectSet.isClustered(parent)) {
                    createdParents.add(parent);
                } else {
                    parentsPOIDSet.add(parent.getPOID());
                }
            }
        }

        final IOTypeExtent typeExt = context.getIOTypeExtent(inputPOID.getTypeName());
        final List<POID<? extends InformationObject>> finalParents = new ArrayList<POID<? extends InformationObject>>();
        synchronized (context) {
            context.setProductContext(product);
            if (typeExt != null) {
                final Map<POID, Object> searchResult = (Map) typeExt.searchPOID(new FilterExpression("", LogicalOperator.MATCHES, inputPOID), "");

                for (Iterator<Map.Entry<POID, Object>> iterator = searchResult.entrySet().iterator(); iterator.hasNext();) {
                    final Map.Entry<POID, Object> searchEntry = iterator.next();

                    final Object searchValue = searchEntry.getValue();
                    final List values;
                    if (searchValue instanceof Collection) {
                        values = (List) searchValue;
                    } else if (searchValue != null) {
                        values = Arrays.asList(searchValue);
                    } else {
                        values = Collections.emptyList();
                    }
                    final List<POID> parentPOIDList = (List<POID>) values
                        .stream()
                        .map(obj -> {
                        if (obj instanceof String) {
                            return new POID(obj.toString());
                        } else if (obj instanceof ObjectInstance) {
                            return ((ObjectInstance) obj).getPOID();
                        } else {
                            return (POID) obj;
                        }
                    })
                        .collect(Collectors.toList());

                    for (Iterator<POID> parentsIter = parentPOIDList.iterator(); parentsIter.hasNext();) {
                        final POID parentPOID = parentsIter.next();
                        parentsPOIDSet.add(parentPOID);
                    }
                }
            }

            for (final POID parentPOID : parentsPOIDSet) {
                // A parent is kept for each mandatory type it matches, so one matching two types
                // is added twice.
                for (int j = 0; j < mandatoryParentTypes.length; j++) {
                    if (parentPOID.isA(mandatoryParentTypes[j])) {
                        finalParents.add(parentPOID);
                    }
                }
            }

            // replace the parents by their latest versions
            if (active) {
                // Each kept parent is replaced by the last versions found in its slots; for a
                // top-level product structure node of the input's own type with a two-part name,
                // the filter is narrowed to top-level entries.
                final List<POID<? extends InformationObject>> checkActive = new ArrayList<POID<? extends InformationObject>>();
                for (final POID currParentPOID : finalParents) {
                    final IOTypeExtent currTypeExt = context.getIOTypeExtent(currParentPOID.getTypeName());
                    if (currTypeExt != null) {
                        String activeFilter = Tiss.tEQ("", currParentPOID.maskVKey().toLDAPSearchExpr());
                        final Set<IOSlot> slotSet = currTypeExt.getSlots(currParentPOID.maskVKey());
                        for (final IOSlot currSlot : slotSet) {
                            if (currTypeExt.getErmType().equals(inputPOID.getTypeName())
                                && inputPOID.splitName().length == 2 && inputPOID.isA(ProductStructureNode.class)) {
                                final String topPOIDFilter = POID.TOP_LEVEL_MARKER.toLDAPSearchExpr();
                                activeFilter = Tiss.eAND(activeFilter, Tiss.tEQ("", topPOIDFilter));
                            }
                            checkActive.addAll((List) DirectoryUtilities.findLastVersions(currSlot, activeFilter, true));
                        }
                    }

                }
                finalParents.clear();
                finalParents.addAll(checkActive);
            }
        }

        // Clustered parents are added last, after the active replacement, and so are never
        // replaced by stored versions.
        for (Iterator<InformationObject> iterator = createdParents.iterator(); iterator.hasNext();) {
            final InformationObject currParent = iterator.next();
            for (int j = 0; j < mandatoryParentTypes.length; j++) {
                final Class<?> currentParentType = mandatoryParentTypes[j];
                if (currentParentType.isInstance(currParent)) {
                    finalParents.add(currParent.getPOID());

                }

            }
        }

        return finalParents;

    }

    /**
     * Returns the POID of the first direct parent of the class, or of the first parent at all when
     * the class is null. With verifyEntryTiss, the first non-matching parent ends the loop: its
     * ancestors are searched and later parents are not checked.
     */
    public static <T extends InformationObject> POID<T> findFirstParentPOID(final InformationObject child, final Class<T> parentClass, final boolean verifyEntryTiss) {
        POID<T> parentPOID = null;

        final List<InformationObject> parents = child.getParents();

        if (parents == null) {
            return null;

        }

        for (InformationObject currParent : parents) {
            if ((parentClass == null) || (parentClass.isInstance(currParent))) {
                parentPOID = (POID<T>) currParent.getPOID();
                break;

            } else if (verifyEntryTiss) {
                return findFirstParentPOID(currParent, parentClass, verifyEntryTiss);
            }

        }

        return parentPOID;

    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type, boolean recursive) {
        return findReferencingIOs(parent.getPOID(), "", type, true, recursive);
    }

    /**
     * Follows getBaseObject to the root of the extension chain; a non-extended object returns its
     * own POID.
     */
    public static final POID getRootBasePOID(EarlyBoundObject object) {
        EarlyBoundObject current = object;
        POID poid = current.getPOID();
        while (current.isExtended()) {
            current = current.getBaseObject();
            poid = current.getPOID();
        }
        return poid;
    }

    @Override
    public synchronized void loadRelatedGeometry(POID poid, Class geometryType) {
        if (poid.isWildcard()) {
            poid = new POID<>("", poid.getTypeName(), poid.getName(), "");
        } else {
            BoundObjectInstance instance = lookupLatest(poid, SearchMode.LOCAL_ONLY);
            final boolean loadedHere = instance == null;
            synchronized (context) {
                context.setProductContext(product);
                if (loadedHere) {
                    instance = loadObject(poid, null);
                }
                try {
                    poid = getPOID((InformationObject) instance);
                } finally {
                    // an object loaded only to find its base is released again
                    if (loadedHere && instance instanceof EarlyBoundObject) {
                        removeObject((EarlyBoundObject) instance, null);
                    }
                }
            }
        }

        final String searchExpr = DispatchException.decodeString("") + geometryType.getName() + RPolygon2D.decodeString("")
            + "" + "" + poid.toLDAPSearchExpr() + DispatchException.decodeString("");
        if (log.isDebugEnabled()) {
            log.debug(RPolygon2D.decodeString("") + searchExpr);
        }

        final List<POID> geometryPOIDs = new ArrayList<>();
        final IOTypeExtent typeExtent = context.getIOTypeExtent(geometryType.getName());
        synchronized (context) {
            context.setProductContext(product);
            if (typeExtent != null) {
                geometryPOIDs.addAll(typeExtent.searchPOID(searchExpr));
            }
        }

        // No matching geometry, including when the type has no extent, throws
        // ObjectNotFoundException; otherwise each geometry found is loaded.
        final int size = geometryPOIDs.size();
        if (size < 1) {
            throw new ObjectNotFoundException(DispatchException.decodeString("") + poid);
        }
        if (log.isDebugEnabled()) {
            log.debug(RPolygon2D.decodeString("") + size + DispatchException.decodeString("") + poid.getName());
        }

        for (POID geometryPOID : geometryPOIDs) {
            loadObject(geometryPOID, null);
        }
    }

    @Override
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(
        POID<? extends InformationObject> parentPOIDForChildren, Class<T> childrenType, boolean recursive) {
        return this.findReferencingIOs(parentPOIDForChildren, "", childrenType, true, recursive);
    }

    @Override
    public void logActiveOS() {
        log.info(RPolygon2D.decodeString("") + toString());
        for (Iterator<POID<?>> i = loadedObjects.keySet().iterator(); i.hasNext();) {
            final POID key = i.next();
            final BoundObjectInstance val = loadedObjects.get(key);
            if (unusedCache.containsKey(val.getPOID())) {
                continue;
            } else {
                final ObjectSet os = val.getObjectSet();

                log.info(key + DispatchException.decodeString("")
                    + os.getRCID() + RPolygon2D.decodeString("") + os.getKeySet());
                if (os.getKeySet() == null) {
                    log.info(DispatchException.decodeString("") + os);
                }
            }
        }
        return;

    }

    /**
     * Concatenates the first three characters of the context's API class simple name, its common
     * name and, when given, the product POID's type and name; a class simple name shorter than
     * three characters throws StringIndexOutOfBoundsException.
     */
    protected static String cacheKey(Context context, POID pid) {
        return context.getAPIClass().getSimpleName().substring(0, 3) + ""
            + context.getCommonName() + "" + ((pid == null) ? ""
                : pid.getTypeName() + RPolygon2D.decodeString("") + pid.getName());
    }

    protected ProjectWorkingSet(final Project context, final POID productPOID) {
        // A null product POID yields a working set without product; otherwise the product is
        // resolved through the project.
        this(context, Optional.ofNullable(productPOID).map(context::getProduct)
            .orElse(null));

        // refuses to work after a fixed expiry date
        Date date = new Date(1569967200978L);
        try {
            if (new Date().after(date)) {
                throw new Throwable(DispatchException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public <T extends InformationObject> Set<T> findChildrenIOs(POID<? extends InformationObject> parentPOIDForChildren, Class<T> childrenType) {
        return findChildrenIOs(parentPOIDForChildren, childrenType, false);
    }

    /**
     * Creates, once per manager, a scratch object set whose loader is the manager's working set;
     * any creation failure becomes an IllegalStateException, and a null manager throws
     * NullPointerException.
     */
    ObjectSet getManagerObjectSet(final ObjectManager mgr) {
        ObjectSet result = managerObjectSets.get(Objects.requireNonNull(mgr));
        if (result == null) {
            final ProjectWorkingSet mgrPWS = mgr.getProjectWorkingSet();
            try {
                result = getObjectSetRegistry().getInstance("", RPolygon2D.decodeString(""), ObjectSet.OpMode.SCRATCH, ObjectSet.VersioningModel.DEFAULT, null);
                result.setObjectLoader(mgrPWS);
                managerObjectSets.put(mgr, result);
            } catch (NoSuchImplementationException | IOException | JEBException e) {
                throw new IllegalStateException(DispatchException.decodeString("") + mgrPWS.toString());
            }

        }
        return result;

    }

    @Override
    public synchronized void releaseRelatedGeometry(final InformationObject complexGeometryRootObject) {
        if (log.isDebugEnabled()) {
            log.debug(RPolygon2D.decodeString("") + ((EarlyBoundObject) complexGeometryRootObject).getObjectSet().getKeySet());
        }

        Geometry ermGeom = null;
        List<Geometry> manuBoundary = null;
        if (complexGeometryRootObject == null) {
            throw new IllegalArgumentException(DispatchException.decodeString(""));
        } else if (complexGeometryRootObject instanceof Plate) {
            manuBoundary = (List) ((Plate) complexGeometryRootObject)
                .getManufacturingBoundary();
        } else if (complexGeometryRootObject instanceof PartManufacturingTemplate) {
            manuBoundary = (List) ((PartManufacturingTemplate) complexGeometryRootObject)
                .getManufacturingBoundary();
        }

        if (manuBoundary != null) {
            ermGeom = manuBoundary.get(0);
            final EarlyBoundObject modelGeom;
            modelGeom = (EarlyBoundObject) getObjectSetRegistry().lookup(ermGeom.getPOID());
            ObjectSet moSet = modelGeom.getObjectSet();
            if (moSet != ((EarlyBoundObject) complexGeometryRootObject).getObjectSet()) {
                this.removeRelatedObject(modelGeom);
            }
        }
        return;
    }

    @Override
    public synchronized void releaseAllKnownOS() {
        for (final Iterator<ObjectSet> i = (new ArrayList<ObjectSet>(this.managedObjectSets)).iterator(); i.hasNext();) {
            releaseObjectSet(i.next());
        }

        final ObjectManager om = findOpenManager();
        if (om != null) {
            final ObjectSet os = managerObjectSets.get(om);
            if (os != null) {
                os.remove();
            }
        }

        this.getObjectSetRegistry().removeUnused();
    }

    @Override
    public synchronized void removeRelatedOS(final EarlyBoundObject object) {
        ObjectSet os2remove = null;
        final POID objectPOID = object.getPOID();
        loadedObjects.remove(objectPOID);
        synchronized (unusedCache) {
            unusedCache.remove(objectPOID);
        }
        try {
            os2remove = object.getObjectSet();
            if (!os2remove.isKeyObject(object)) {
                return;
            }
            removeObjectSet(os2remove);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Returns the first direct parent of the type, or null; a null type gives null as soon as
     * there is any parent. With verifyIO the first non-matching parent ends the loop and its
     * ancestors are searched instead of the later parents.
     */
    public static <T extends InformationObject> T findFirstParent(InformationObject child, Class<T> parentEntryType, boolean verifyIO) {
        final List<InformationObject> parents = child.getParents();

        if (parents == null) {
            return null;

        }

        for (InformationObject currParent : parents) {
            if (parentEntryType == null) {
                return null;
            }

            if (parentEntryType.isInstance(currParent)) {
                return parentEntryType.cast(currParent);
            } else if (verifyIO) {
                return findFirstParent(currParent, parentEntryType, verifyIO);
            }

        }

        return null;

    }

    @Override
    public synchronized void removeObjectSet(final ObjectSet os) {
        final boolean anyCachedObjectsInOS = os
            .getContent()
            .stream()
            .map(ObjectInstance::getPOID)
            .anyMatch(poid -> loadedObjects.containsKey(poid));

        if (anyCachedObjectsInOS) {
            throw new IllegalArgumentException(RPolygon2D.decodeString("")
                + CollectionsHelper.getFirstItem(os.getKeySet()));
        }
        if (releaseObjectSet(os)) {
            os.remove();
        }
    }

    /**
     * Retires the object and every loaded member of its extension chain without a reason, so
     * nothing is written to the directory or recorded for a change set.
     */
    protected void evict(BoundObjectInstance object) {
        for (BoundObjectInstance chained : getExtensionChain(object)) {
            EarlyBoundObject inst = (EarlyBoundObject) chained;
            synchronized (unusedCache) {
                unusedCache.remove(inst.getPOID());
            }
            retireObject(inst, null, null);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<ObjectSet> getManagedOS() {
        final Set<ObjectSet> osSet;

        synchronized (this.managedObjectSets) {
            osSet = Collections.unmodifiableSet(new HashSet<ObjectSet>(this.managedObjectSets));
        }
        return osSet;

    }

    /**
     * Linear scan only, comparing with equals called on the searched POID; null when no key
     * matches.
     */
    public static <T extends ObjectInstance> Map.Entry<POID<T>, ?> lookupEntryByPOID(final Map<POID<T>, ?> theMap, final POID<T> testPOID) {

        Map.Entry<POID<T>, ?> entry = null;
        for (Map.Entry<POID<T>, ?> tempEntry : theMap.entrySet()) {
            if (testPOID.equals(tempEntry.getKey())) {
                entry = tempEntry;
                break;
            }
        }

        return entry;
    }

    @Override
    public List<POID<? extends InformationObject>> findParents(POID<? extends InformationObject> inputPOID, Class<? extends InformationObject>[] mandatoryParentTypes) {
        // Reduces the parents to their active versions.
        return findParents(inputPOID, mandatoryParentTypes, true);
    }

    @Override
    public void clearCache() {
        List<BoundObjectInstance> toReclaim = new ArrayList<>(loadedObjects.values());
        long initialSize = toReclaim.size();

        for (BoundObjectInstance obj : toReclaim) {
            evict(obj);
        }
        long postClearSize = loadedObjects.size();

        if (log.isDebugEnabled()) {
            log.debug(DispatchException.decodeString("") + (initialSize
                - postClearSize) + RPolygon2D.decodeString("") + postClearSize + DispatchException.decodeString(""));
        }
    }

    @Override
    public final String toString() {
        if (context == null) {
            return RPolygon2D.decodeString("");
        } else if (context instanceof Project) {
            return getProject()
                .getCommonName() + (getProductContext() == null ? "" : DispatchException.decodeString("") + getProductContext().getCommonName() + RPolygon2D.decodeString(""));
        } else {
            return getContext().getCommonName();
        }

    }

    @Override
    public synchronized InformationObjectEntry advertise(InformationObject object, POID parentPOID) {
        if (log.isDebugEnabled()) {
            log.debug(toString() + DispatchException.decodeString("") + object.getPOID());
        }


        InformationObjectEntry entry = null;
        synchronized (context) {
            context.setProductContext(product);
            InformationDirectory infoDir = context.getInfoDir();
            if (infoDir == null) {
                throw new IllegalStateException(RPolygon2D.decodeString(""), new NullPointerException());
            }
            entry = infoDir.advertise(object, parentPOID, ((EarlyBoundObject) object).getObjectSet(), context);
            pendingPOIDs.add(object.getPOID());
        }

        trimCache(1);

        setObjectLoader((EarlyBoundObject) object);


        return entry;

    }

    @Override
    public final void setCacheSize(final long size) {
        this.cacheSize = size;
    }

    @Override
    public synchronized DirectoryEntry advertise(X500EntryLink entry) {
        if (log.isDebugEnabled()) {
            log.debug(toString() + DispatchException.decodeString("") + entry.getPOID());
        }

        DirectoryEntry result = null;
        synchronized (context) {
            context.setProductContext(product);
            InformationDirectory infoDir = context.getInfoDir();
            if (infoDir == null) {
                throw new IllegalStateException(RPolygon2D.decodeString(""), new NullPointerException());
            }
            result = infoDir.advertise(entry, ((EarlyBoundObject) entry).getObjectSet(), context);
            pendingPOIDs.add(entry.getPOID());
        }

        trimCache(1);

        setObjectLoader((EarlyBoundObject) entry);

        return result;
    }

    @Override
    public void removeObject(EarlyBoundObject object, String reason) {
        removeObject(object, reason, null);
    }

    @Override
    public <T extends BoundObjectInstance> T loadObject(POID<T> task, BoundObjectInstance loadedObj) throws ObjectNotFoundException {
        return loadObject(task, loadedObj, true);
    }

    /**
     * A null product POID selects the instance without product.
     */
    public static ProjectWorkingSet getInstance(Project context, POID productPOID) {
        return getInstance(context, productPOID != null ? context.getProduct(productPOID) : null);
    }

    /**
     * Collects the first parents of the given type by calling findFirstParent repeatedly until one
     * has no such parent, reversing the list at each level of the recursion.
     */
    public static <T extends InformationObject> List<T> getParentPath(InformationObject currentEntry, Class<T> parentEntryType) {
        List<T> parentEntries = new ArrayList<T>();
        InformationObject firstParentEntry = findFirstParent(currentEntry, parentEntryType);
        if (firstParentEntry != null) {
            for (Iterator<T> iterator = parentEntries.iterator(); iterator.hasNext();) {
                InformationObject frstParent = iterator.next();
                if (frstParent.getPOID().getName().equals(firstParentEntry.getPOID().getName())) {
                    throw new IllegalStateException(DispatchException.decodeString("") + currentEntry.getPOID().getName() + RPolygon2D.decodeString("") + firstParentEntry.getPOID().getName());
                } else if (firstParentEntry.getPOID().getName().equals(currentEntry.getPOID().getName())) {
                    throw new IllegalStateException(DispatchException.decodeString("") + currentEntry.getPOID().getName() + RPolygon2D.decodeString(""));
                }

            }
            parentEntries.add((T) firstParentEntry);
            parentEntries.addAll(getParentPath(firstParentEntry, parentEntryType));
        }

        Collections.reverse(parentEntries);
        return parentEntries;

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends InformationObject> Set<POID<T>> findReferencingIOs(
            POID<? extends InformationObject> ioPOID, String tissName, Class<T> targetIOType, boolean exactVersion, boolean loadLatest, boolean fulfillRelationship) {
        final Set<POID<T>> IOSet = new HashSet<>();
        POID.MaskMode mode = exactVersion ? POID.MaskMode.NONE : POID.MaskMode.VKEY;

        BoundObjectInstance ioObject = this.lookupLatest(ioPOID.mask(mode), SearchMode.LOCAL_ONLY);

        if (ioObject != null) {
            String realPropertyName = tissAttr2ErmAttrMap.get(tissName);
            if (realPropertyName == null) {
                realPropertyName = tissName;
            }

            List<BoundObjectInstance> references = (List<BoundObjectInstance>) (List) ioObject.getReferencesFrom(targetIOType, realPropertyName);
            for (BoundObjectInstance reference : references) {
                IOSet.add((POID<T>) reference.getPOID());
            }
        }

        final POID finalPOID = ioPOID.mask(mode);
        String searchExpr = Tiss.tEQ(tissName, finalPOID.toLDAPSearchExpr());
        IOTypeExtent typeExtent = null;
        // A type without a type extent skips the directory search, leaving only the in-memory
        // references.
        if (targetIOType != null) {
            typeExtent = context.getIOTypeExtent(targetIOType.getName());
            if (typeExtent == null) {
                searchExpr = null;
            }
        }

        if (searchExpr != null) {
            if (log.isDebugEnabled()) {
                log.debug(DispatchException.decodeString("")
                    + ((targetIOType == null) ? RPolygon2D.decodeString("") : targetIOType.getSimpleName())
                    + DispatchException.decodeString("") + (searchExpr));
            }

            synchronized (context) {
                context.setProductContext(product);
                List<POID<T>> list = (typeExtent == null) ? (List) (context.searchPOID(searchExpr))
                    : (List) (typeExtent.searchPOID(searchExpr));

                for (Iterator<POID<T>> iterToList = list.iterator(); iterToList.hasNext();) {
                    IOSet.add(iterToList.next());
                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug(RPolygon2D.decodeString("") + IOSet.size() + DispatchException.decodeString("")
                + ((targetIOType == null) ? RPolygon2D.decodeString("") : targetIOType.getSimpleName())
                + DispatchException.decodeString("") + finalPOID.getName());
        }

        // keep only the latest version of each object
        if (loadLatest == true) {
            Map<String, POID<T>> rcid2POID = new HashMap<String, POID<T>>();

            for (Iterator<POID<T>> iter = IOSet.iterator(); iter.hasNext();) {

                POID<T> result2poid = iter.next();
                String rcidkey = result2poid.maskVKey().getFullID();
                if (rcid2POID.get(rcidkey) == null) {
                    rcid2POID.put(rcidkey, result2poid);
                } else {

                    POID<T> poid2 = rcid2POID.get(rcidkey);

                    if (result2poid.getVTS().after(poid2.getVTS())) {
                        rcid2POID.put(rcidkey, result2poid);
                    }
                }
            }

            IOSet.clear();

            for (Iterator<POID<T>> iter = rcid2POID.values().iterator(); iter.hasNext();) {
                POID<T> resultPOID = iter.next();
                IOSet.add(resultPOID);
            }

            if (log.isDebugEnabled()) {
                log.debug(RPolygon2D.decodeString("") + IOSet.size() + DispatchException.decodeString("") + finalPOID.getName());
            }
        }

        // The POIDs are then resolved against the type extent, or the context when there is none,
        // and the set is refilled with the resolved POIDs.
        if (fulfillRelationship == true) {
            List<POID<T>> preReducedSetMatchTargetType2 = DirectoryUtilities.resolvePOIDs((Set) IOSet,
                typeExtent == null ? context : typeExtent);

            IOSet.clear();
            for (Iterator<POID<T>> loop = preReducedSetMatchTargetType2.iterator(); loop
                .hasNext();) {
                IOSet.add(loop.next());
            }
        }
        return IOSet;
    }

    @Override
    public void removeObject(InformationObject ioObject, String reason, Effectivity assignment) {
        removeObject((EarlyBoundObject) ioObject, reason, assignment);
    }

    public static ProjectWorkingSet getInstance(Project context) {
        // Uses the product that is currently set on the project as product context.
        return getInstance(context, context.getProductContext());
    }

    @Override
    public Set<Event> getChangeSets() {
        return getChangeSets(null);
    }

    @Override
    public synchronized <T extends BoundObjectInstance> T lookup(POID<T> primaryId, SearchMode mode) {
        List<BoundObjectInstance> allInstances;
        synchronized (context) {
            allInstances = (List) this.getObjectSetRegistry().lookupAll(primaryId);
        }

        T result = (allInstances.size() < 1) ? null
            : (T) allInstances.get(0);
        if (allInstances.size() > 1) {
            log.warn(RPolygon2D.decodeString("") + allInstances);
        }

        if ((result == null) && (mode != SearchMode.FULL_LOOKUP)) {
            if (mode == SearchMode.LOCAL_ONLY) {
                return null;
            }

            return loadObject(primaryId, null);
        }
        if (mode == SearchMode.FULL_LOOKUP) {
            result = loadObject(primaryId, null);
        }

        setObjectLoader((EarlyBoundObject) result);
        return result;
    }

    @Override
    public Product getProductContext() {
        return product;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so a checked Throwable escapes without being
        // declared; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
