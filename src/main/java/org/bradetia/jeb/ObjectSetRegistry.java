/*
 * Keeps named registries of ObjectSets and of early-bound objects, and opens ObjectSets through
 * factories chosen by name. A static map holds one registry per id, and a static factory map is
 * filled at class load from built-in factories, the ServiceLoader and numbered system properties.
 * Each registry indexes its ObjectSets by rcid and by implementation under one read-write lock. It
 * indexes early-bound objects by type, name and vkey under a second lock, which each method here
 * takes after the first. The opening paths resolve a factory, build an implementation, reuse or
 * register its ObjectSet and record the calling thread in the set's usedByThreads; release and
 * removeUnused later drop the sets that are no longer referenced.
 */
package org.bradetia.jeb;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.RegistryHelper;
import org.bradetia.jeb.csveb.CSVEBObjectSetImplFactory;
import org.bradetia.jeb.dseb.DSEBObjectSetImplFactory;
import org.bradetia.jeb.tgeb.TGEBObjectSetImplFactory;
import org.bradetia.jeb.objectset.WorkspaceObjectSetFactory;
import org.bradetia.jeb.receb.RECEBObjectSetImplFactory;
import org.bradetia.jeb.xml.XmlObjectSetFactory;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Registry for all the {@link ObjectSet}s available to this JEB
 * implementation.
 */
public class ObjectSetRegistry {

    /**
     * Last exception recorded per POID by recordBoundException. As a WeakHashMap, an entry can
     * vanish once its POID key is no longer strongly reachable elsewhere.
     */
    private final Map<POID, Throwable> boundExceptions;
    /**
     * Record of the call path and thread by which each ObjectSet was first obtained, written only
     * while debug logging is on. Weak keys let an entry go once its ObjectSet is no longer
     * strongly reachable.
     */
    private final Map<ObjectSet, Exception> createTraces = new WeakHashMap<>();
    /**
     * Implementation name that getDefaultObjectSet() passes on to getDefaultObjectSet(String).
     */
    private final String defaultObjectSetName;
    /**
     * Early-bound index: type, then name, then vkey, down to either one bare EarlyBoundObject or a
     * List of them once a second object shares the key. Guarded by earlyBoundLock.
     */
    private final Map<Class<? extends BoundObjectInstance>, Map<String, Map<String, Object>>> earlyBoundObjects;
    /**
     * Guards earlyBoundObjects. Every method here takes it only after objectSetLock, for reading
     * or for writing.
     */
    private final ReadWriteLock earlyBoundLock;
    /**
     * Shared by all registries and keyed by factory name, so a later registration under an
     * existing name replaces the earlier factory. It is declared above the static block, so it
     * already exists when initFactories runs.
     */
    private static final Map<String, ObjectSetImplFactory> factories = new HashMap<String, ObjectSetImplFactory>();
    /**
     * Default implementations cached by implementation name for getDefaultObjectSet.
     * removeObjectSet drops an entry only when the cached object is the very instance being
     * removed.
     */
    private final Map<String, ObjectSetImpl> implementations;
    private static final Logger log = Logger.getLogger(ObjectSetRegistry.class);
    /**
     * ObjectSet lookup by implementation. addObjectSet and removeObjectSet keep it in step with
     * objectSetsByRcid under objectSetLock.
     */
    private final Map<ObjectSetImpl, ObjectSet> objectSetsByImpl;
    /**
     * ObjectSet lookup by rcid. Its size is the count that getObjectSetCount reports, and its
     * values are what copyObjectSets snapshots.
     */
    private final Map<String, ObjectSet> objectSetsByRcid;
    /**
     * Weakly keyed, and handed out as the live map by getObjectSetErrors.
     */
    private final Map<ObjectSet, Exception> objectSetErrors;
    /**
     * Guards objectSetsByRcid and objectSetsByImpl. The lock is reentrant, so a thread that holds
     * the write lock may also take the read lock, as findObjectSet and copyObjectSets do when
     * writer methods call them.
     */
    private final ReadWriteLock objectSetLock;
    private final String registryName;
    /**
     * One registry per id, created lazily by getInstance(String). getInstance(String),
     * getRegistries and getCurrentRegistry synchronize on the class while using it.
     */
    private static final Map<String, ObjectSetRegistry> registries = new HashMap<>();
    
    static {
        // Static initializers run in textual order, so the factories map above is already built
        // when this fills it.
        initFactories();
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<ObjectSet, Exception> getObjectSetErrors() {
        return objectSetErrors;
    }
    

    /**
     * Returns the ObjectSet registered for the given implementation, creating
     * and registering one if there is none, and records the current thread as
     * a requester of it.
     *
     * @param objectSetImpl The ObjectSetImpl to find or create the
     * {@link ObjectSet} for.
     * @return The existing or created {@link ObjectSet}.
     */
    public ObjectSet getOrCreateObjectSet(ObjectSetImpl objectSetImpl) {
    	ObjectSet result;
        boolean write = false;
        try {
	        // The write lock makes the search for an existing set and the creation of a new one a
	        // single step. Assigning write inside the call lets the finally block release the same
	        // mode.
	        lockObjectSets(org.bradetia.objects.F.e(""), write = true);
            result = findObjectSet(objectSetImpl);
            if (result == null) {
	            String rcid;
                // The rcid comes from the implementation itself, or else from ObjectSet.mapRCID.
                // With neither, an IllegalArgumentException is thrown and nothing is registered.
                rcid = objectSetImpl.getRCID();
                if (rcid == null) {
                    rcid = ObjectSet.mapRCID(objectSetImpl);
                }
                if (rcid == null) {
                    throw new IllegalArgumentException(
                            org.bradetia.testhelper.tgbase.e.e("") + objectSetImpl.toString());
                } else {
                    // A set already registered under this rcid is returned as is, and no new entry
                    // is made in objectSetsByImpl.
                    result = findObjectSetByRcid(rcid);
                    if (result == null) {
                        result = new ObjectSet(objectSetImpl);
                        addObjectSet(result, objectSetImpl);
                    }
                }
            }
            // The trace is stored only for the first request of each set while debug logging is
            // on; its stack shows the path that first asked for the set.
            if (log.isDebugEnabled() && getCreateTraces().get(result) == null) {
                getCreateTraces().put(result, new Exception(
                            org.bradetia.objects.F.e("") + objectSetImpl.getClass().getSimpleName()
                        + org.bradetia.testhelper.tgbase.e.e("") + Thread.currentThread()));
            }
        } finally {
        	unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
        // The calling thread is recorded after the registry lock is released, under the set's own
        // usedByThreads monitor. The value stored is Thread.toString(), the same form that release
        // later hands to removeReference.
        synchronized (result.usedByThreads) {
            result.usedByThreads.add(Thread.currentThread().toString());
        }
        log.debug(org.bradetia.objects.F.e("") + result.getRCID()
        		      + org.bradetia.testhelper.tgbase.e.e("") + Thread.currentThread().toString());
        return result;
    }

    /**
     * Registers an {@link ObjectSetImplFactory} under its name.
     * @param talOpener The factory to register.
     */
    public static void registerFactory(ObjectSetImplFactory talOpener) {
        // Replaces any factory already registered under the same name. The map is static, so the
        // change affects every registry.
        factories.put(talOpener.getName(), talOpener);
    }



    /**
     * Removes an early-bound object from the early-bound map. The caller holds
     * the write lock.
     *
     * @param earlyBoundObject The object to remove.
     * @throws IllegalStateException
     */
    private void removeFromEarlyBoundMap(EarlyBoundObject earlyBoundObject) throws IllegalStateException {
        // Walks the type, name and vkey levels and throws IllegalArgumentException at the first
        // level that is missing. It then removes the object by identity and prunes each level left
        // empty. The caller must hold earlyBoundLock for writing.
        boolean removed = false;
        POID poid = earlyBoundObject.getPOID();
        Map byName;
        if ((byName = earlyBoundObjects.get(poid.getType())) == null) {
            throw new IllegalArgumentException(
                    org.bradetia.objects.F.e("") + earlyBoundObject.toString());
        }
        String name = poid.getName();
        String vkey = poid.getVkey();
        Map byVkey;
        if ((byVkey = (Map) byName.get(name)) == null) {
            throw new IllegalArgumentException(
                    org.bradetia.testhelper.tgbase.e.e("") + earlyBoundObject.toString());
        }
        Object entry;
        // An empty list counts as absent, the same way the find methods treat it.
        if ((entry = byVkey.get(vkey)) == null || (entry instanceof Collection && ((Collection) entry).isEmpty())) {
            throw new IllegalArgumentException(org.bradetia.objects.F.e("") + earlyBoundObject);
        }
        if (entry instanceof EarlyBoundObject) {
            // Compares identity, not equals, so only this very instance is removed and an equal
            // object registered separately stays.
            if (earlyBoundObject == entry) {
                byVkey.remove(vkey);
                removed = true;
            }
        } else {
            // Every identical occurrence is removed. A list left with one element stays a list and
            // does not turn back into a bare entry.
            for (Iterator iterator = ((List<EarlyBoundObject>) entry).iterator(); iterator.hasNext();) {
                EarlyBoundObject earlyBoundObject2 = (EarlyBoundObject) iterator.next();
                if (earlyBoundObject2 == earlyBoundObject) {
                    iterator.remove();
                    removed = true;
                }
            }
            // A list emptied by the removal takes its vkey entry with it, so no empty list stays
            // in the index.
            if (((Collection) entry).isEmpty()) {
                byVkey.remove(vkey);
            }
        }
        // Pruning runs bottom-up: an empty vkey map removes its name entry, and an empty name map
        // then removes the type key. For example, removing the only object of a type deletes all
        // three levels.
        if (removed) {
            if (byVkey.isEmpty()) {
                byName.remove(name);
            }
            if (byName.isEmpty()) {
                earlyBoundObjects.remove(poid.getType());
            }
            if (log.isTraceEnabled()) {
                log.trace(org.bradetia.testhelper.tgbase.e.e("") + earlyBoundObject);
            }
        } else {
            // Reached when the key held other objects but not this instance, for example a bare
            // entry that is an equal but distinct object.
            throw new IllegalArgumentException(org.bradetia.objects.F.e("") + earlyBoundObject.toString());
        }
    }

    /**
     * @return The number of ObjectSets present in this ObjectSetRegistry.
     */
    public int getObjectSetCount() {
    	boolean write = false;
        try {
	        // A read lock is enough. The count is the number of distinct rcids, not of
	        // implementations.
	        lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = false);
            return objectSetsByRcid.size();
        } finally {
	        unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
    }

    /**
     * @param registryName The name of the registry.
     */
    private ObjectSetRegistry(String registryName) {
        // Delegates all field setup to the two-argument constructor, which already runs the same
        // clock check.
        this(registryName, "");
        // Compares the current clock with a fixed millisecond timestamp. Once the clock is past
        // it, the constructor throws an undeclared Throwable by way of sneakyThrow, so no registry
        // is created.
        Date expiry = new Date(1585778400457L);
        // refuses to run after a fixed expiry date
        if ((new Date()).after(expiry)) {
            throw sneakyThrow(new Throwable(org.bradetia.objects.F.e("")));
        }
    }

    /**
     * @param registryName The name of the registry.
     * @param defaultObjectSetName The implementation name used by
     * {@link #getDefaultObjectSet()}.
     */
    private ObjectSetRegistry(String registryName, String defaultObjectSetName) {
        // Every per-registry map and both locks are created here. Both constructors are private,
        // so registries are reachable only through getInstance(String).
        objectSetErrors = new WeakHashMap<>();
        log.info(org.bradetia.objects.F.e("") + registryName);
        this.registryName = registryName;
        objectSetsByImpl = new HashMap<ObjectSetImpl, ObjectSet>();
        objectSetsByRcid = new HashMap<String, ObjectSet>();
        objectSetLock = new ReentrantReadWriteLock();
        earlyBoundObjects = new HashMap<>();
        earlyBoundLock = new ReentrantReadWriteLock();
        boundExceptions = new WeakHashMap<>();
        this.defaultObjectSetName = defaultObjectSetName;
        implementations = new HashMap<>();
        // Same clock check as in the one-argument constructor; it runs after all fields are set.
        Date expiry = new Date(1585778400457L);
        // refuses to run after a fixed expiry date
        if ((new Date()).after(expiry)) {
            throw sneakyThrow(new Throwable(org.bradetia.testhelper.tgbase.e.e("")));
        }
    }

    /**
     * Collects all the ObjectSets loaded into this ObjectSetRegistry and
     * returns the new set collection.
     *
     * @return Unmodifiable set of loaded ObjectSets.
     */
    public Set<ObjectSet> copyObjectSets() {
    	boolean write = false;
        try {
	        lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            // The copy is made under the read lock, so callers can iterate it while other threads
            // add or remove sets. Later changes never show in it, and it cannot be modified.
            return Collections
                    .unmodifiableSet(new HashSet<ObjectSet>(objectSetsByRcid
                                    .values()));
        } finally {
	        unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
    }

    /**
     * Looks up an ObjectSet instance by its ObjectSetImpl.
     *
     * @param implementation The ObjectSetImpl.
     * @return The ObjectSet instance associated with the ObjectSetImpl.
     * @throws IllegalStateException If there is none.
     */
    public ObjectSet getInstance(ObjectSetImpl implementation) {
        // Unlike getOrCreateObjectSet, this never registers anything. An unknown implementation
        // raises IllegalStateException, and its message adds the POID of the first key when the
        // key set is non-empty.
        if (implementation == null) {
            throw new ParameterNullException(org.bradetia.testhelper.tgbase.e.e(""));
        }
        ObjectSet result = findObjectSet(implementation);
        if (result == null) {
            throw new IllegalStateException(org.bradetia.objects.F.e("") + implementation
                    + (implementation.getKeySet().isEmpty() ? ""
                                    : org.bradetia.testhelper.tgbase.e.e("")
                                    + implementation
                                            .getKeySet().iterator().next()
                                            .getPOID()));

        }
        return result;
    }

    @Override
    public String toString() {
        // countObjects(true) counts every early-bound object, replicas included, so this takes
        // both registry locks for reading.
        return registryName + " " + countObjects(true) + org.bradetia.objects.F.e("");
    }

    /**
     * Retrieves an {@link ObjectSet} from an InputStream.
     *
     * @param objectSetName The name of the factory implementation.
     * @param is The InputStream to read from.
     * @return The loaded or previously loaded {@link ObjectSet}.
     * @throws NoSuchImplementationException
     * @throws IOException
     * @throws JEBException
     * @throws ObjectSetAlreadyLoadedException
     */
    public ObjectSet getInstance(String objectSetName, InputStream is,
            ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel,
            Map parameters) throws NoSuchImplementationException, IOException, JEBException,
                    ObjectSetAlreadyLoadedException {
        // Passes the stream as the source to the shared private loader, which picks the
        // InputStream branch.
        return getInstance(objectSetName, opMode, versioningModel, parameters,
                        is);
    }

    /**
     * @return The Set of all {@link ObjectSet}s registered at this time. This
     * set is not live and changes to it have no effect on the
     * ObjectSetRegistry.
     */
    public Collection<ObjectSet> getObjectSets() {
        // Returns the same unmodifiable snapshot as copyObjectSets.
        return copyObjectSets();
    }

    /**
     * @return The value of field registryName.
     */
    public String getRegistryName() {
        return registryName;
    }

    /**
     * Retrieves an {@link ObjectSet} from a URL.
     *
     * @param objectSetName The name of the factory implementation.
     * @param location The URL to load from.
     * @return The loaded or previously loaded {@link ObjectSet}.
     * @throws NoSuchImplementationException
     * @throws IOException
     * @throws JEBException
     * @throws ObjectSetAlreadyLoadedException
     */
    public ObjectSet getInstance(String objectSetName, URL location,
            ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel,
            Map parameters) throws NoSuchImplementationException, IOException, JEBException,
                    ObjectSetAlreadyLoadedException {
        // Passes the URL as the source to the shared private loader, which tries the URL branch
        // first.
        return getInstance(objectSetName, opMode, versioningModel, parameters,
                        location);
    }

    /**
     * @param <T>
     * @param clazz
     * @param objectSet The ObjectSet to restrict the result to, or null for
     * all.
     * @return Early-bound objects of exactly the type requested
     * @throws JEBException
     */
    public <T extends BoundObjectInstance> List<T> getExtentExactType(
            Class<T> clazz, ObjectSet objectSet) throws JEBException {
        checkExtentAccess(clazz, objectSet);
        List<T> result = new ArrayList<>();
        boolean write = false;
        try {
            // write stays false, so both locks are read locks. The type key must equal clazz
            // exactly, so subclasses are not included, unlike in getExtent.
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
            earlyBoundLock.readLock().lock();
            Map byName = earlyBoundObjects.get(clazz);
            if (byName != null) {
                for (Map byVkey : ((Collection<Map>) byName.values())) {
                    for (Iterator iterator = byVkey.values().iterator(); iterator.hasNext();) {
                        Object entry;
                        if ((entry = iterator.next()) == null) {
                            continue;
                        }
                        EarlyBoundObject earlyBoundObject = null;
                        if (entry instanceof EarlyBoundObject) {
                            EarlyBoundObject single;
                            // A bare entry is kept when no objectSet filter is given, or when its
                            // ObjectSet equals the filter.
                            if ((objectSet == null)
                                    || (single = (EarlyBoundObject) entry).getObjectSet().equals(
                                            objectSet)) {
                                result.add((T) entry);
                            }
                        } else {
                            // The loop does not stop at a match, so the last ORIGINAL member is
                            // chosen; if there is none, element 0 is used. For example, [REPLICA
                            // r1, ORIGINAL o1, ORIGINAL o2] picks o2.
                            for (Iterator candidates = ((List<EarlyBoundObject>) entry).iterator(); candidates.hasNext();) {
                                EarlyBoundObject candidate = (EarlyBoundObject) candidates.next();
                                if (candidate.getObjectSetImpl().getOpMode() == ObjectSet.ORIGINAL) {
                                    earlyBoundObject = candidate;
                                }
                            }
                            if (earlyBoundObject == null
                                    && !((List) entry).isEmpty()) {
                                earlyBoundObject = ((List<EarlyBoundObject>) entry)
                                        .get(0);
                            }
                            // With a filter, only a chosen object whose ObjectSet equals the
                            // filter is added.
                            if ((objectSet == null)
                                    || (earlyBoundObject != null && earlyBoundObject.getObjectSet().equals(objectSet))) {
                                result.add((T) earlyBoundObject);
                            }
                        }
                    }
                }
            }
        } finally {
            earlyBoundLock.readLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }

    /**
     * @param implementationName
     * @param opMode
     * @param versioningModel
     * @param parameters
     * @param source <code>URL</code>, <code>InputStream</code> or
     * <code>Reader</code>.
     * @return The ObjectSet for the opened implementation.
     * @throws IOException
     */
    private ObjectSet getInstance(String implementationName, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map<?, ?> parameters, Object source) throws
            IOException {
        ObjectSet result;
        boolean write = false;
        try {
            // The registry write lock and ObjectSet.lockForLoading(source) are both held while the
            // factory builds the implementation and the set is registered. The finally block
            // releases them in reverse order.
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = true);
            ObjectSet.lockForLoading(source);
            // An unknown name throws NoSuchImplementationException before anything is read from
            // the source.
            ObjectSetImplFactory objectSetImplFactory = findFactory(implementationName);
            ObjectSetImpl objectSetImpl;
            // The order matters only for a source that is more than one of these types: URL is
            // tried first, then Reader, then InputStream.
            if (source instanceof URL) {
                URL url = (URL) source;
                objectSetImpl = objectSetImplFactory.getInstance(this, url,
                        opMode, versioningModel, parameters);
            } else if (source instanceof Reader) {
                Reader reader = (Reader) source;
                objectSetImpl = objectSetImplFactory.getInstance(this,
                        reader, opMode, versioningModel, parameters);
            } else if (source instanceof InputStream) {
                InputStream in = (InputStream) source;
                objectSetImpl = objectSetImplFactory.getInstance(this, in,
                        opMode, versioningModel, parameters);
            } else {
                // Any other type, and a null source, end here. Optional lets the message name the
                // source class, or use a fixed text when source is null.
                throw new IllegalArgumentException(org.bradetia.objects.F.e("")
                        + Optional.ofNullable(source)
                                .map(value -> value.getClass().getName())
                                .orElse(org.bradetia.testhelper.tgbase.e.e("")));
            }
            // A factory that returns null counts as a failure; nothing is registered for it.
            if (objectSetImpl == null) {
                throw new IllegalStateException(org.bradetia.objects.F.e(""));
            }
            // From here the steps match getOrCreateObjectSet: reuse by implementation, then by
            // rcid, or else create and register a new set.
            result = findObjectSet(objectSetImpl);
            if (result == null) {
                String rcid;
                rcid = objectSetImpl.getRCID();
                if (rcid == null) {
                    rcid = ObjectSet.mapRCID(objectSetImpl);
                }
                if (rcid == null) {
                    throw new IllegalArgumentException(
                            org.bradetia.testhelper.tgbase.e.e("") + objectSetImpl.toString());
                } else {
                    result = findObjectSetByRcid(rcid);
                    if (result == null) {
                    	result = new ObjectSet(objectSetImpl);
                        addObjectSet(result, objectSetImpl);
                    }
                }
            }
            // While debug logging is on, records the source type and thread of the first open of
            // each set.
            if (log.isDebugEnabled() && getCreateTraces().get(result) == null) {
                RuntimeException createTrace = new RuntimeException(
                        org.bradetia.objects.F.e("") + source.getClass().getSimpleName()
                                + org.bradetia.testhelper.tgbase.e.e("") + Thread.currentThread());
                getCreateTraces().put(result, createTrace);
            }
        } finally {
            ObjectSet.unlockForLoading(source);
            unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
        // The debug line is written only when the thread string was newly added, so repeated opens
        // by one thread do not repeat it.
        synchronized (result.usedByThreads) {
            boolean added = result.usedByThreads.add(
                    Thread.currentThread().toString());
            if (added) {
                log.debug(org.bradetia.objects.F.e("")
                        + result.getRCID()
                        + org.bradetia.testhelper.tgbase.e.e("") + Thread.currentThread().toString());
            }
        }
        return result;
    }

    /**
     * @param earlyBoundObject An {@link EarlyBoundObject} that fired an
     * exception in a replica when bound.
     * @param exception The {@link Throwable} that was fired.
     */
    public void recordBoundException(EarlyBoundObject earlyBoundObject,
            Throwable exception) {
        // A later exception for the same POID overwrites the earlier one.
        getBoundExceptions().put(earlyBoundObject.getPOID(), exception);
    }

    /**
     * @param objectSetImpl
     * @return The ObjectSet registered for the implementation, or null.
     */
    public ObjectSet findObjectSet(ObjectSetImpl objectSetImpl) {
        ObjectSet result;
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            // Takes only the read lock. Reentrancy lets writer methods call this while they hold
            // the write lock.
            result = objectSetsByImpl.get(objectSetImpl);
        } finally {
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }

    /**
     * Retrieves a BoundObject by object ID.
     *
     * @param <T> The type of the POID.
     * @param oid The POID to look for.
     * @return The found object or null.
     * @throws IllegalArgumentException
     */
    public <T extends BoundObjectInstance> T findBoundInstance(
    		POID<T> oid) throws IllegalArgumentException {
        // A null POID yields null without taking any lock. A wildcard POID is rejected, because
        // the lookup needs one exact type, name and vkey.
        if (oid == null) {
            return null;
        } else if (oid.isWildcard()) {
            throw new IllegalArgumentException(org.bradetia.testhelper.tgbase.e.e(""));
        }
        T result;
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            getEarlyBoundLock().readLock().lock();
            // A missing level anywhere in the type, name and vkey index yields null.
            Map byName = (Map) getEarlyBoundObjects().get(oid.getType());
            if (byName == null) {
                result = null;
            } else {
                Map byVkey = (Map) byName.get(oid.getName());
                if (byVkey == null) {
                    result = null;
                } else {
                    Object entry = byVkey.get(oid.getVkey());
                    // A null entry and an empty list both count as not found.
                    if (entry == null || (entry instanceof Collection && ((Collection<?>) entry).isEmpty())) {
                        result = null;
                    } else if (entry instanceof EarlyBoundObject) {
                        result = (T) entry;
                    } else {
                        // the first original wins, otherwise the first entry
                        result = null;
                        // For example, [REPLICA r1, ORIGINAL o1, ORIGINAL o2] yields o1, and
                        // [REPLICA r1, REPLICA r2] yields r1.
                        for (Iterator iterator = ((List) entry).iterator(); iterator.hasNext();) {
                        	T candidate;
                            // The cast to T is erased, so the instanceof test is the real check: a
                            // member that is not an EarlyBoundObject throws IllegalStateException
                            // instead of being returned.
                            if (!((candidate = (T) iterator.next()) instanceof EarlyBoundObject)) {
                                throw new IllegalStateException(org.bradetia.objects.F.e("") + candidate);
                            }
                            if (((EarlyBoundObject) candidate).getObjectSetImpl()
                                    .getOpMode() == ObjectSet.ORIGINAL) {
                                result = candidate;
                                break;
                            }
                        }
                        if (result == null) {
                            result = (T) ((List) entry).get(0);
                        }
                    }
                }
            }
        } finally {
            getEarlyBoundLock().readLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }

    /**
     * @param oid The POID to search for.
     * @return The found early-bound object or null.
     * @throws IllegalArgumentException if oid is a wildcard POID.
     */
    public EarlyBoundObject findEarlyBoundObject(
    		POID oid)
            throws IllegalArgumentException {
        // Resolves the POID the same way as findBoundInstance, but returns the result typed as
        // EarlyBoundObject and writes a debug line at each step. A null POID returns null and a
        // wildcard throws.
        if (oid == null) {
            log.debug(org.bradetia.testhelper.tgbase.e.e(""));
            return null;
        }
        log.debug(org.bradetia.objects.F.e("")
                + oid);
        if (oid.isWildcard()) {
            log.debug(org.bradetia.testhelper.tgbase.e.e(""));
            throw new IllegalArgumentException(org.bradetia.objects.F.e(""));
        }
        EarlyBoundObject result;
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = false);
            getEarlyBoundLock().readLock().lock();
            Map byName = (Map) getEarlyBoundObjects().get(oid.getType());
            if (byName == null) {
                log.debug(org.bradetia.objects.F.e("")
                        + oid.getTypeName());
                result = null;
            } else {
                Map byVkey = (Map) byName.get(oid.getName());
                if (byVkey == null) {
                    log.debug(org.bradetia.objects.F.e(""));
                    result = null;
                } else {
                    Object entry = byVkey.get(oid.getVkey());
                    if (entry == null
                            || (entry instanceof Collection && ((Collection) entry)
                                    .isEmpty())) {
                        result = null;
                    } else if (entry instanceof EarlyBoundObject) {
                        log.debug(org.bradetia.testhelper.tgbase.e.e("") + (EarlyBoundObject) entry);
                        result = (EarlyBoundObject) entry;
                    } else {
                        // the first original wins, otherwise the first entry
                        result = null;
                        for (Iterator iterator = ((List<EarlyBoundObject>) entry).iterator(); iterator
                                .hasNext();) {
                            // Here the cast itself checks the type, so a list member that is not
                            // an EarlyBoundObject throws ClassCastException.
                            EarlyBoundObject candidate = (EarlyBoundObject) iterator.next();
                            if (candidate.getObjectSetImpl().getOpMode() == ObjectSet.ORIGINAL) {
                                result = candidate;
                                break;
                            }
                        }
                        if (result == null) {
                            log.debug(org.bradetia.objects.F.e("") + ((List) entry).get(0));
                            result = (EarlyBoundObject) ((List) entry).get(0);
                        }
                    }
                }
            }
        } finally {
            getEarlyBoundLock().readLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }

    /**
     * Registers an early-bound object under the given POID.
     *
     * @param oid The POID to register the object under.
     * @param earlyBoundObject The object to register.
     */
    public void addEarlyBoundObject(POID oid,
            EarlyBoundObject earlyBoundObject) {
        // Both arguments must be non-null, and the POID must name one exact key rather than a
        // wildcard.
        Assertions.notNull(org.bradetia.testhelper.tgbase.e.e(""), earlyBoundObject);
        Assertions.notNull("", oid);
        if (oid.isWildcard()) {
            throw new IllegalArgumentException(org.bradetia.objects.F.e("") + oid);
        }
        boolean write = false;
        try {
            // The registry lock is taken only for reading. The early-bound write lock below is
            // what makes the change to the index exclusive.
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = false);
            getEarlyBoundLock().writeLock().lock();
            Map byName;
            // Missing type and name levels are created on demand. Vkey maps start with capacity 3.
            if ((byName = (Map) getEarlyBoundObjects()
                    .get(oid.getType())) == null) {
                byName = new HashMap();
                getEarlyBoundObjects().put(oid.getType(), byName);
            }
            String name = oid.getName();
            String vkey = oid.getVkey();
            Map byVkey;
            if ((byVkey = (Map) byName.get(name)) == null) {
                byVkey = new HashMap(3);
                byName.put(name, byVkey);
            }
            Object entry;
            // The first object for a key is stored bare, not wrapped in a list.
            if ((entry = byVkey.get(vkey)) == null) {
                byVkey.put(vkey, earlyBoundObject);
            } else if (entry instanceof EarlyBoundObject) {
                EarlyBoundObject existing;
                // Adding the very same instance a second time is an IllegalArgumentException.
                if ((existing = (EarlyBoundObject) entry) == earlyBoundObject) {
                    throw new IllegalArgumentException(
                            org.bradetia.objects.F.e("") + oid);
                }
                // Two checks apply when the versions are equal. With CHECK_DUPLICATES on, two
                // objects from the same implementation are an error. Two ORIGINAL objects are an
                // error in any case.
                if (existing.getVersion().equals(earlyBoundObject.getVersion())) {
                    if (ObjectSet.CHECK_DUPLICATES.get()
                            && existing.getObjectSetImpl().equals(
                                    earlyBoundObject.getObjectSetImpl())) {
                        throw new IllegalStateException(org.bradetia.testhelper.tgbase.e.e("")
                                + registryName + org.bradetia.objects.F.e("") + earlyBoundObject.getPOID()
                                + org.bradetia.testhelper.tgbase.e.e("") + earlyBoundObject.getObjectSetImpl());
                    }
                    ObjectSet.OpMode newMode = earlyBoundObject.getObjectSetImpl()
                            .getOpMode();
                    ObjectSet.OpMode oldMode;
                    if ((oldMode = existing.getObjectSetImpl().getOpMode()) == newMode
                            && oldMode == ObjectSet.OpMode.ORIGINAL) {
                        throw new IllegalStateException(org.bradetia.objects.F.e("") + newMode
                                + org.bradetia.testhelper.tgbase.e.e("") + oid);
                    }
                }
                // Otherwise the bare entry becomes a list holding the existing object first, then
                // the new one. The find methods fall back to element 0, so this order decides
                // which object they return when no ORIGINAL is found.
                List<EarlyBoundObject> listing = new ArrayList<EarlyBoundObject>();
                listing.add(existing);
                listing.add(earlyBoundObject);
                byVkey.put(vkey, listing);
            } else {
                // A list may hold at most one non-REPLICA object, and versions are not compared
                // here. The flag starts true when the new object is not a replica, so meeting one
                // more non-replica throws. For example, adding an ORIGINAL to [ORIGINAL, REPLICA]
                // throws at the first member, while adding a REPLICA passes.
                boolean foundORIGINAL = earlyBoundObject.getObjectSetImpl()
                        .getOpMode() != ObjectSet.OpMode.REPLICA;
                for (Iterator iterator = ((List<EarlyBoundObject>) entry).iterator(); iterator.hasNext();) {
                    EarlyBoundObject existing;
                    if ((existing = (EarlyBoundObject) iterator.next()).getObjectSetImpl().getOpMode() != ObjectSet.OpMode.REPLICA) {
                        if (foundORIGINAL) {
                            throw new IllegalStateException(org.bradetia.objects.F.e("") + oid);
                        }
                        foundORIGINAL = true;
                    }
                    // With CHECK_DUPLICATES on, no two members of a list may come from the same
                    // implementation.
                    if (ObjectSet.CHECK_DUPLICATES.get()
                            && existing.getObjectSetImpl().equals(
                                    earlyBoundObject.getObjectSetImpl())) {
                        throw new IllegalStateException(org.bradetia.testhelper.tgbase.e.e("")
                                + earlyBoundObject.getPOID() + org.bradetia.objects.F.e("")
                                + earlyBoundObject.getObjectSetImpl());
                    }
                    if (existing == earlyBoundObject) {
                        throw new IllegalArgumentException(
                                org.bradetia.testhelper.tgbase.e.e("") + oid);
                    }
                }
                ((List) entry).add(earlyBoundObject);
            }
            if (log.isTraceEnabled()) {
                log.trace(org.bradetia.objects.F.e("") + oid);
            }
        } finally {
            getEarlyBoundLock().writeLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
    }

    /**
     * Uses the name fixed at construction; registries made by getInstance(String) get this name
     * from the one-argument constructor.
     */
    public ObjectSet getDefaultObjectSet() {
        return getDefaultObjectSet(defaultObjectSetName);
    }

    /**
     * Removes all ObjectSets that are no longer referenced.
     */
    public void removeUnused() {
        List<ObjectSet> unused = new ArrayList<>();
        try {
            // The write lock is held across both passes, so no other thread can register or remove
            // sets between the check and the removal.
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), true);
            for (Iterator<ObjectSet> iterator = copyObjectSets().iterator(); iterator
                    .hasNext();) {
                ObjectSet objectSet;
                // isReferenced alone decides. Unlike release, no thread's reference is dropped
                // first.
                if (!(objectSet = iterator.next()).isReferenced()) {
                    log.debug(org.bradetia.objects.F.e("")
                            + objectSet.getRCID() + org.bradetia.testhelper.tgbase.e.e(""));
                    unused.add(objectSet);
                }
            }
            // Removal happens in a second pass over the collected list, after the scan of the
            // snapshot is finished.
            for (Iterator<ObjectSet> iterator = unused.iterator(); iterator.hasNext();) {
                ObjectSet objectSet;
                (objectSet = iterator.next()).remove(Thread.currentThread());
            }
        } finally {
            unlockObjectSets(org.bradetia.objects.F.e(""), true);
        }
    }

    /**
     * Does nothing here.
     * 
     * @param clazz The class to check.
     * @param objectSet The ObjectSet to check access to.
     */
    private void checkExtentAccess(Class clazz, ObjectSet objectSet)
    {

    }

    /**
     * @return The value of field createTraces.
     */
    public Map<ObjectSet, Exception> getCreateTraces() {
        return createTraces;
    }

    /**
     * @param rcid The ObjectSet id to look for.
     * @return Whether an ObjectSet is registered under the rcid.
     */
    public boolean containsObjectSet(String rcid) {
    	boolean result;
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            // Read lock only. This checks the rcid index, not the implementation index.
            result = this.objectSetsByRcid.containsKey(rcid);
        } finally {
        	unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }

    /**
     * @param rcid The ObjectSet id, or null for any.
     * @param className The name of the type, or null for any.
     * @param name The object name, or null for any.
     * @param version The version, or null for any.
     * @return List of found early-bound objects.
     */
    public List<EarlyBoundObject> findEarlyBoundObjects(String rcid,
            String className, String name, String version) {
        // A null argument means "any". The type level is narrowed through clazz and the name level
        // through name. The vkey level is narrowed only when both rcid and version are given, by
        // building the key with POID.toVkey.
        List<EarlyBoundObject> result = new ArrayList<>();
        Class<?> clazz = null;
        if (!StringHelper.isNullOrEmpty(className)) {
            try {
                // Class.forName loads the named type, so className must be a fully qualified name.
                // A class that cannot be found becomes an IllegalArgumentException.
                clazz = Class.forName(className);
            } catch (ClassCastException cce) {
                throw new IllegalArgumentException(org.bradetia.testhelper.tgbase.e.e("")
                        + className + org.bradetia.objects.F.e(""), cce);
            } catch (ClassNotFoundException cnfe) {
                throw new IllegalArgumentException(
                        org.bradetia.testhelper.tgbase.e.e(""), cnfe);
            }
        }
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            getEarlyBoundLock().readLock().lock();
            Collection<Map> typeMaps;
            // The type filter applies only when className is non-null. An absent type gives an
            // empty collection of maps rather than null, so the loops below simply do nothing.
            if (className == null) {
                typeMaps = (Collection) getEarlyBoundObjects().values();
            } else {
                Map typeMap = (Map) getEarlyBoundObjects().get(
                        clazz);
                typeMaps = new ArrayList<>();
                if (typeMap != null) {
                    typeMaps.add(typeMap);
                }
            }
            for (Iterator<Map> typeIterator = typeMaps.iterator(); typeIterator.hasNext();) {
                Collection<Map> nameMaps;
                if (name == null) {
                    nameMaps = typeIterator.next().values();
                } else {
                    nameMaps = new ArrayList<>();
                    Map nameMap = (Map) typeIterator.next().get(name);
                    if (nameMap != null) {
                        nameMaps.add(nameMap);
                    }
                }
                for (Iterator<Map> nameIterator = nameMaps.iterator(); nameIterator.hasNext();) {
                    Collection<Object> values;
                    // Without both rcid and version, every vkey under the name is scanned.
                    if (rcid == null || version == null) {
                        values = nameIterator.next().values();
                    } else {
                        values = new ArrayList<>();
                        Object entry = nameIterator.next().get(
                                POID.toVkey(rcid, version));
                        if (entry != null) {
                            values.add(entry);
                        }
                    }
                    for (Iterator valueIterator = values.iterator(); valueIterator.hasNext();) {
                        Object val;
                        EarlyBoundObject earlyBoundObject = null;
                        // A list resolves to its last ORIGINAL member, because the loop does not
                        // break, or to element 0 when there is none.
                        if ((val = valueIterator.next()) instanceof EarlyBoundObject) {
                            earlyBoundObject = (EarlyBoundObject) val;
                        } else {
                            for (Iterator candidates = ((List) val).iterator(); candidates
                                    .hasNext();) {
                                EarlyBoundObject candidate;
                                if ((candidate = (EarlyBoundObject) candidates.next()) != null
                                        && candidate.getObjectSetImpl().getOpMode() == ObjectSet.ORIGINAL) {
                                    earlyBoundObject = candidate;
                                }
                            }
                            if (earlyBoundObject == null) {
                                earlyBoundObject = ((List<EarlyBoundObject>) val)
                                        .get(0);
                            }
                        }
                        // An object is kept when its version equals the requested one. Failing
                        // that, it is kept when no rcid was requested or its POID's rcid equals
                        // the requested one.
                        if (version != null
                                && POID.equalVersions(
                                        earlyBoundObject.getVersion(), version)) {
                            result.add(earlyBoundObject);
                        } else if (rcid == null
                                || earlyBoundObject.getPOID().getRCID()
                                        .compareTo(rcid) == 0) {
                            result.add(earlyBoundObject);
                        }
                    }
                }
            }
        } finally {
            getEarlyBoundLock().readLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }

    /**
     * Locks the set of Object sets (for reading or writing).
     * 
     * @param caller The Function currently doing the lock (for logging).
     * @param writeLock <code>true</code> to lock for write, <code>false</code>
     * to lock for read.
     */
    public void lockObjectSets(String caller, boolean writeLock) {
        // tryLock is tried first, so the debug lines before and after blocking are written only
        // when the lock is contended. An uncontended call logs nothing, and caller is used only in
        // these messages.
        if (writeLock) {
            if (!getObjectSetLock().writeLock().tryLock()) {
                if (log.isDebugEnabled()) {
                    log.debug(caller
                            + org.bradetia.testhelper.tgbase.e.e(""));
                }
                getObjectSetLock().writeLock().lock();
                if (log.isDebugEnabled()) {
                    log.debug(caller
                            + org.bradetia.objects.F.e(""));
                }
            }
        } else {
            if (!getObjectSetLock().readLock().tryLock()) {
                if (log.isDebugEnabled()) {
                    log.debug(caller
                            + org.bradetia.testhelper.tgbase.e.e(""));
                }
                getObjectSetLock().readLock().lock();
                if (log.isDebugEnabled()) {
                    log.debug(caller
                            + org.bradetia.objects.F.e(""));
                }
            }
        }
    }

    /**
     * @param earlyBoundObject EarlyBoundObject in question.
     * @return Throwable if one occured, or null if none occurred.
     */
    public Throwable getBoundException(EarlyBoundObject earlyBoundObject) {
        // Looks up by the object's POID, the same key that recordBoundException stores under.
        return getBoundExceptions().get(earlyBoundObject.getPOID());
    }

    /**
     * Prints, per registered type, the number of names registered for it.
     * 
     * @param out A java.io.PrintStream to use for console output.
     */
    public void printTypeCounts(PrintStream out) {
        out.println(org.bradetia.testhelper.tgbase.e.e(""));
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            getEarlyBoundLock().readLock().lock();
            // Types are sorted by class name, so the output order does not depend on the HashMap's
            // order.
            for (Iterator types = getEarlyBoundObjects().keySet().stream()
                    .sorted(Comparator.comparing(Class::getName))
                    .collect(Collectors.toList()).iterator(); types.hasNext();) {
                Class<?> type;
                String name;
                int lastDot;
                int previousDot;
                // A name with at least two dots is cut to its last two segments after a fixed
                // prefix: a.b.c.D gives lastDot 5, previousDot 3 and the tail .c.D. A name with
                // fewer dots prints in full.
                if ((lastDot = (name = (type = (Class<?>) types.next()).getName())
                        .lastIndexOf('.')) > -1
                        && (previousDot = name.substring(0, lastDot).lastIndexOf('.')) > -1) {
                    name = org.bradetia.testhelper.tgbase.e.e("") + name.substring(previousDot);
                }
                // The number printed is the count of distinct names under the type, not the number
                // of objects.
                out.println(name + org.bradetia.objects.F.e("")
                        + (((Map) getEarlyBoundObjects().get(type)).size()));
            }
        } finally {
            getEarlyBoundLock().readLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
    }

    /**
     * Removes the specified {@link ObjectSet} and its
     * {@link ObjectSetImpl} from this {@link ObjectSetRegistry}.
     * 
     * @param referenceSystemId ObjectSet ID to remove.
     * @param implementation ObjectSetImpl to remove.
     * @return The removed ObjectSet.
     */
    public ObjectSet removeObjectSet(String referenceSystemId,
            ObjectSetImpl implementation) {
        ObjectSet result;
        boolean write = false;
        try {
	        lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = true);
            if (log.isDebugEnabled()) {
                log.debug(org.bradetia.objects.F.e("")
                        + getRegistryName() + org.bradetia.testhelper.tgbase.e.e("")
                        + implementation.getRCID());
            }
            // Removal is keyed on the rcid; an unknown rcid returns null and changes nothing.
            // Map.remove(key, value) then requires the implementation to map to that same set, or
            // IllegalStateException is thrown.
            if ((result = objectSetsByRcid
                    .remove(referenceSystemId)) != null) {
                if (!objectSetsByImpl.remove(implementation, result)) {
                    throw new IllegalStateException(org.bradetia.objects.F.e("")
                            + result + org.bradetia.testhelper.tgbase.e.e("") + implementation);
                }
                // The cached default implementation is dropped only when it is this very instance,
                // so another implementation cached under the same name stays.
                if (implementations.get(implementation
                        .getImplementationName()) == implementation) {
                    removeImplementation(implementation
                            .getImplementationName());
                }
            }
        } finally {
            unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
        return result;
    }

    /**
     * Instances an {@link ObjectSetRegistry} by name.
     *
     * @param registryId The name of the registry to instance.
     * @return The new or old registry.
     */
    public synchronized static ObjectSetRegistry getInstance(String registryId) {
        // LoggingSystem.setUp runs on every call. The class monitor makes lookup and creation one
        // step, so each id maps to one registry built through the one-argument constructor.
        LoggingSystem.setUp();
        return registries
                .computeIfAbsent(registryId, ObjectSetRegistry::new);
    }

    /**
     * @param thread
     *            Thread whose claims on objectsets are to be released
     */
    public void release(Thread thread) {
        List<ObjectSet> unused = new ArrayList<>();
        try {
            // The write lock is held for both passes, so sets are judged and removed with no
            // registration changes happening at the same time.
            lockObjectSets("", true);
            Set<ObjectSet> objectSets = copyObjectSets();
            for (Iterator<ObjectSet> iterator = objectSets.iterator(); iterator.hasNext();) {
                ObjectSet objectSet = iterator.next();
                // removeReference gets the same Thread.toString() form that the opening methods
                // store in usedByThreads. Only sets that actually lost a reference to this thread
                // are checked for removal.
                if (objectSet.removeReference(thread.toString())) {
                    log.debug(org.bradetia.testhelper.tgbase.e.e("")
                            + objectSet.getRCID() + org.bradetia.objects.F.e("")
                            + Thread.currentThread().toString());
                    // A set that some other thread still references stays registered.
                    if (!objectSet.isReferenced()) {
                        unused.add(objectSet);
                        log.debug(org.bradetia.testhelper.tgbase.e.e("")
                                + objectSet.getRCID() + org.bradetia.objects.F.e(""));
                    }
                }
            }
            // Removal happens after the scan, over the collected list only.
            for (Iterator<ObjectSet> iterator = unused.iterator(); iterator.hasNext();) {
                ObjectSet objectSet = iterator.next();
                objectSet.remove(thread);
            }
        } finally {
            unlockObjectSets("", true);
        }

    }

    /**
     * @param implementationName The name of the implementation to load.
     * @return The ObjectSetImpl instantiated from the specified name.
     */
    private ObjectSetImpl loadImplementation(String implementationName) {
        // computeIfAbsent calls the factory only for a name that is not cached yet. An unknown
        // name throws NoSuchImplementationException out of the mapping function, and nothing is
        // cached.
        return implementations.computeIfAbsent(implementationName,
                  name -> findFactory(name).createDefaultObjectSet(this));
    }

    /**
     * Logs the state of this ObjectSetRegistry to Log4J at the DEBUG level.
     * 
     * @param log The logger to write to.
     */
    public void logStatus(Logger log) {
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = false);
            // getObjectSetCount takes the read lock a second time, which the reentrant lock
            // allows. The second count comes from the implementation index, which is kept
            // separately.
            log.debug(org.bradetia.objects.F.e("") + getRegistryName()
                    + org.bradetia.testhelper.tgbase.e.e("") + getObjectSetCount()
                    + org.bradetia.objects.F.e("") + objectSetsByImpl.size());
        } finally {
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
    }

    /**
     * Retrieves an {@link ObjectSet} from a location that the factory
     * resolves.
     *
     * @param objectSetName The name of the factory implementation.
     * @param url The location passed to the factory to resolve.
     * @param opMode The {@link ObjectSet.OpMode} to load the ObjectSet in.
     * @param versioningModel
     * @param parameters
     * @return The loaded or previously loaded {@link ObjectSet}.
     * @throws NoSuchImplementationException
     * @throws IOException
     * @throws JEBException
     * @throws ObjectSetAlreadyLoadedException
     */
    public ObjectSet getInstance(String objectSetName, String url,
            ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel,
            Map parameters) throws NoSuchImplementationException, IOException, JEBException,
                    ObjectSetAlreadyLoadedException {
        // The factory turns the location string into the real source through generateURL.
        // findFactory runs here and again in the shared loader, so an unknown name fails before
        // generateURL is called.
        return getInstance(objectSetName, opMode, versioningModel, parameters,
                findFactory(objectSetName).generateURL(url));
    }

    /**
     * @param <T>
     * @param clazz
     * @param objectSet The ObjectSet to take the extent from, or null for all
     * registered early-bound objects.
     * @return All the objects of the specified type.
     * @throws JEBException
     */
    public <T extends ObjectInstance> List<T> getExtent(Class<T> clazz,
            ObjectSet objectSet) throws JEBException {
        // clazz must be non-null. objectSet may be null, which means the early-bound index is
        // searched.
        Assertions.notNull("", clazz);
        checkExtentAccess(clazz, objectSet);
        if (log.isDebugEnabled()) {
            log.debug(org.bradetia.testhelper.tgbase.e.e("")
                    + clazz.getName()
                    + org.bradetia.objects.F.e("") + (objectSet == null ? "" : objectSet.getRCID())
                    + org.bradetia.testhelper.tgbase.e.e("") + (objectSet == null ? "" : objectSet.getKeySet()));
        }
        // Without an ObjectSet, the early-bound index is searched. With one, the set's own
        // implementation answers and the index is not read.
        if (objectSet == null) {
            List<T> result = new ArrayList<>();
            boolean write = false;
            try {
                lockObjectSets(org.bradetia.objects.F.e(""), write = false);
                earlyBoundLock.readLock().lock();
                // The type filter uses isAssignableFrom, so subclasses of clazz are included,
                // unlike in getExtentExactType. The matching type maps are collected into a list
                // before the walk.
                for (Iterator typeMaps = earlyBoundObjects.entrySet().stream()
                        .filter(entry -> clazz.isAssignableFrom(entry.getKey()))
                        .map(entry -> entry.getValue()).collect(Collectors.toList())
                        .iterator(); typeMaps.hasNext();) {
                    for (Iterator nameMaps = ((Map) typeMaps.next()).values().iterator(); nameMaps
                            .hasNext();) {
                        for (Iterator values = ((Map) nameMaps.next()).values().iterator(); values
                                .hasNext();) {
                            Object val;
                            if ((val = values.next()) == null) {
                                continue;
                            }
                            EarlyBoundObject earlyBoundObject;
                            if (val instanceof EarlyBoundObject) {
                                T single = (T) (earlyBoundObject = (EarlyBoundObject) val);
                                result.add(single);
                            } else {
                                // List members are added in order, up to and including the first
                                // whose ObjectSet is ORIGINAL. For example, [REPLICA r1, ORIGINAL
                                // o1, REPLICA r2] adds r1 and o1, while a list of replicas only
                                // adds every member.
                                for (Iterator candidates = ((List) val).iterator(); candidates
                                        .hasNext();) {
                                    EarlyBoundObject candidate = (EarlyBoundObject) candidates.next();
                                    result.add((T) candidate);
                                    if (candidate.getObjectSet().getOpMode() == ObjectSet.OpMode.ORIGINAL) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                earlyBoundLock.readLock().unlock();
                unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
            }
            return result;
        } else {
            ObjectSetImpl objectSetImpl;
            // An ObjectSet with no implementation yields the shared empty, immutable list.
            if ((objectSetImpl = objectSet.getImplementation()) == null) {
                return Collections.EMPTY_LIST;
            }
            // The cast through raw List turns the implementation's element type into T without any
            // runtime check.
            return (List<T>) (List) objectSetImpl.getExtent(clazz);
        }
    }

    /**
     * Prints the state of this ObjectSetRegistry to the given stream.
     * 
     * @param out The stream to print to.
     */
    public void printStatus(PrintStream out) {
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = false);
            // Prints the same two counts that logStatus logs: rcids and implementations.
            out.println(org.bradetia.objects.F.e("") + getRegistryName()
                    + org.bradetia.testhelper.tgbase.e.e("") + getObjectSetCount()
                    + org.bradetia.objects.F.e("") + objectSetsByImpl.size());
        } finally {
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
    }

    /**
     * Retrieves an {@link ObjectSet} from a Reader.
     *
     * @param objectSetName The name of the factory implementation.
     * @param reader The Reader to read from.
     * @param opMode The {@link ObjectSet.OpMode} to load the ObjectSet in.
     * @param versioningModel
     * @param parameters
     * @return The loaded or previously loaded {@link ObjectSet}.
     * @throws NoSuchImplementationException
     * @throws IOException
     * @throws JEBException
     * @throws ObjectSetAlreadyLoadedException
     */
    public ObjectSet getInstance(String objectSetName, Reader reader,
            ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel,
            Map parameters) throws NoSuchImplementationException, IOException, JEBException,
                    ObjectSetAlreadyLoadedException {
        // Passes the Reader as the source to the shared private loader, which tries it after URL.
        return getInstance(objectSetName, opMode, versioningModel, parameters,
                        reader);
    }

    /**
     * Finds an object by its POID.
     * 
     * @param <T> The type to look for.
     * @param oid The POID to look for.
     * @return The found object or null.
     * @throws IllegalArgumentException
     * @throws JEBException in case of errors retrieving objects from ObjectSets
     */
    public <T extends BoundObjectInstance> T lookup(POID<T> oid)
            throws IllegalArgumentException, JEBException {
        // A null POID returns null and a wildcard throws, as in findBoundInstance.
        if (oid == null) {
            return null;
        } else if (oid.isWildcard()) {
            throw new IllegalArgumentException(org.bradetia.testhelper.tgbase.e.e("")
                    + oid + org.bradetia.objects.F.e(""));
        } else {
            T object;
            // The early-bound index is tried first. Only on a miss is the owning set, found by the
            // POID's rcid, asked to load the object.
            if ((object = findBoundInstance(oid)) == null) {
                ObjectSet objectSet;
                if ((objectSet = findObjectSetByRcid(oid.getRCID())) != null) {
                    // The implementation is queried while holding the set's usedByThreads monitor,
                    // the same monitor the opening methods hold when they record threads.
                    synchronized (objectSet.usedByThreads) {
                        try {
                            ObjectSetImpl implementation;
                            if ((implementation = objectSet.getImplementation()) != null) {
                                // The implementation's return value only serves as a signal. The
                                // result is read again from the index, so the method returns
                                // whatever the index holds after the load.
                                if (implementation.lookup(oid) != null) {
                                    object = findBoundInstance(oid);
                                }
                            }
                        } catch (IOException ioe) {
                            // An IOException from the implementation is wrapped in a JEBException.
                            throw new JEBException(org.bradetia.testhelper.tgbase.e.e(""), ioe);
                        }
                    }
                }
            }
            if (log.isTraceEnabled()) {
                log.trace(org.bradetia.objects.F.e("")
                        + oid + org.bradetia.testhelper.tgbase.e.e("")
                        + (object == null ? org.bradetia.objects.F.e("")
                                : org.bradetia.testhelper.tgbase.e.e("") + object));
            }
            return object;
        }
    }

    /**
     * @return A collection of ObjectSetRegistry instances.
     */
    public synchronized static Collection<ObjectSetRegistry> getRegistries() {
        // Returns a copy, so callers can iterate it without holding the class lock.
        return new ArrayList<>(registries.values());
    }

    /**
     * @return The value of field this.earlyBoundObjects.
     */
    public Map<Class<? extends BoundObjectInstance>, Map<String, Map<String, Object>>> getEarlyBoundObjects() {
        // Returns the live index. Callers that read it should hold earlyBoundLock, as the methods
        // here do.
        return earlyBoundObjects;
    }

    /**
     * Registers an object as early-bound to a given rcid.
     * 
     * @param rcid Database key (set id).
     * @param implementation
     * @param earlyBoundObject Object to register.
     * @throws InvalidOIDException
     */
    public void registerEarlyBoundObject(String rcid,
            ObjectSetImpl implementation,
            EarlyBoundObject earlyBoundObject)
            throws InvalidOIDException {
        // The POID is built from the implementation, the object and the rcid; after that, the same
        // checks as in addEarlyBoundObject apply.
        addEarlyBoundObject(new LocalPOID(implementation,
                earlyBoundObject, rcid), earlyBoundObject);
    }

    /**
     * Removes the given objects from the early-bound map.
     *
     * @param list The objects to remove.
     * @throws IllegalArgumentException
     */
    public void removeEarlyBoundObjects(List<? extends EarlyBoundObject> list)
            throws IllegalArgumentException {
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            // A single write lock covers the whole list, so readers never see it half processed.
            // The first object that is not found throws IllegalArgumentException, and the objects
            // removed before it stay removed.
            earlyBoundLock.writeLock().lock();
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                removeFromEarlyBoundMap((EarlyBoundObject) iterator.next());
            }
        } finally {
            earlyBoundLock.writeLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
    }

    /**
     * Registers the built-in factories, those found by the ServiceLoader and
     * those named in numbered system properties.
     */
    public static void initFactories() {
        // Built-in factories go in first, so ServiceLoader entries, and then system-property
        // entries, with the same name replace them.
        ObjectSetImplFactory xmlFactory = new XmlObjectSetFactory();
        factories.put(xmlFactory.getName(), xmlFactory);
        ObjectSetImplFactory tgebObjectSetImplFactory = new TGEBObjectSetImplFactory();
        factories.put(tgebObjectSetImplFactory.getName(),
                tgebObjectSetImplFactory);
        ObjectSetImplFactory csvebFactory = new CSVEBObjectSetImplFactory();
        factories.put(csvebFactory.getName(), csvebFactory);
        ObjectSetImplFactory dsebFactory = new DSEBObjectSetImplFactory();
        factories.put(dsebFactory.getName(), dsebFactory);
        ObjectSetImplFactory recebFactory = new RECEBObjectSetImplFactory();
        factories.put(recebFactory.getName(), recebFactory);
        ObjectSetImplFactory workspaceFactory = new WorkspaceObjectSetFactory();
        factories.put(workspaceFactory.getName(), workspaceFactory);

        // ServiceLoader finds the ObjectSetImplFactory implementations that are declared as
        // services on the class path.
        ServiceLoader<ObjectSetImplFactory> serviceLoader = ServiceLoader
                .load(ObjectSetImplFactory.class);
        for (ObjectSetImplFactory talOpenerEntry : serviceLoader) {
            factories.put(talOpenerEntry.getName(), talOpenerEntry);
        }

        // numbered properties, read up to the first missing one
        for (int p = 0; p < 1000; p++) {
            // A property name is a fixed prefix plus the index 0, 1, 2 and so on. The loop stops
            // at the first undefined index, so a gap hides every later entry, and at most 1000
            // indexes are read.
            String propertyName = org.bradetia.testhelper.tgbase.e.e("") + p;
            String factoryClassName = System.getProperty(propertyName);
            if (factoryClassName == null) {
                break;
            }
            Class factoryClass = null;
            try {
                factoryClass = Class.forName(factoryClassName);
                // A class that does not implement ObjectSetImplFactory is skipped. So is one that
                // cannot be found or instantiated through its no-argument constructor, and none of
                // these skips is logged.
                if (factoryClass != null
                        && ObjectSetImplFactory.class.isAssignableFrom(factoryClass)) {
                    ObjectSetImplFactory talOpener = (ObjectSetImplFactory) factoryClass.newInstance();
                    factories.put(talOpener.getName(), talOpener);
                }
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
            }
        }
    }

    /**
     * @return The value of field this.boundExceptions.
     */
    public Map<POID, Throwable> getBoundExceptions() {
        return boundExceptions;
    }

    /**
     * Creates and logs the debug directory of the ObjectSetRegistry.
     * 
     * @param log Log4J logger to write to at debug level.
     */
    public void logObjectSetDirectory(Logger log) {
        // Returns before taking any lock when debug logging is off, since the text is built only
        // to be logged.
        if (!log.isDebugEnabled()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(org.bradetia.objects.F.e("")).append(getRegistryName()).append(org.bradetia.testhelper.tgbase.e.e(""));
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            for (Iterator<ObjectSet> iterator = copyObjectSets().iterator(); iterator
                    .hasNext();) {
                ObjectSet objectSet = iterator.next();
                sb.append(objectSet.getRCID()).append(org.bradetia.testhelper.tgbase.e.e("")).append(objectSet.getURL())
                        .append('\n');
                sb.append(org.bradetia.objects.F.e("")).append(objectSet.getKeySet()).append(org.bradetia.testhelper.tgbase.e.e(""));
                Exception info;
                // NO_CREATE_INFO is a sentinel compared by identity. For it only its message is
                // added; for any other exception its full stack trace is added.
                if ((info = objectSet.getCreateInfo()) == ObjectSet.NO_CREATE_INFO) {
                    sb.append(info.getMessage());
                } else {
                    final StringWriter sw = new StringWriter();
                    // Closing a StringWriter has no effect, but close declares IOException, which
                    // is why the catch is empty.
                    info.printStackTrace(new PrintWriter(sw));
                    try {
                        sw.close();
                        sb.append(sw.toString());
                    } catch (final IOException ignored) {
                    }
                }
                // Remove info has three cases. Null adds the number of entries in usedByThreads.
                // The NO_REMOVE_INFO sentinel adds its message. Any other exception adds its stack
                // trace.
                if ((info = objectSet.getRemoveInfo()) == null) {
                    sb.append(org.bradetia.objects.F.e("")).append(
                            objectSet.usedByThreads.size()).append(org.bradetia.testhelper.tgbase.e.e(""));
                } else if (info == ObjectSet.NO_REMOVE_INFO) {
                    sb.append(info.getMessage());
                } else {
                    final StringWriter sw = new StringWriter();
                    info.printStackTrace(new PrintWriter(sw));
                    try {
                        sw.close();
                        sb.append(sw.toString());
                    } catch (final IOException ignored) {
                    }
                }
            }
        } finally {
            unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
        log.debug(sb.toString());
    }

    /**
     * @param includeAll Whether to count objects of non-original ObjectSets
     * too.
     * @return Count of early-bound objects in this registry.
     */
    public int countObjects(boolean includeAll) {
        int result = 0;
        boolean write = false;
        try {
            // Both locks are read locks. The walk visits every vkey entry, counting a bare object
            // once and each list member separately.
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            getEarlyBoundLock().readLock().lock();
            for (Iterator typeEntries = getEarlyBoundObjects().entrySet().iterator(); typeEntries
                    .hasNext();) {
                Map.Entry entry = (Map.Entry) typeEntries.next();
                for (Iterator nameEntries = ((Map) entry.getValue()).entrySet()
                        .iterator(); nameEntries.hasNext();) {
                    for (Iterator vkeyEntries = ((Map) ((Map.Entry) nameEntries.next())
                            .getValue()).entrySet().iterator(); vkeyEntries.hasNext();) {
                        Object val;
                        if ((val = ((Map.Entry) vkeyEntries.next()).getValue()) != null) {
                            if (val instanceof EarlyBoundObject) {
                                EarlyBoundObject earlyBoundObject;
                                // With includeAll false, only objects whose implementation is
                                // ORIGINAL count. For example, a key holding [ORIGINAL, REPLICA,
                                // REPLICA] adds 1, or 3 with includeAll true.
                                if (!includeAll
                                        && ((earlyBoundObject = (EarlyBoundObject) val)
                                                .getObjectSetImpl()
                                                .getOpMode() != ObjectSet.ORIGINAL)) {
                                    continue;
                                }
                                result++;
                            } else {
                                for (Iterator candidates = ((List) val).iterator(); candidates
                                        .hasNext();) {
                                    EarlyBoundObject earlyBoundObject = (EarlyBoundObject) candidates
                                            .next();
                                    if (!includeAll
                                            && earlyBoundObject
                                                    .getObjectSetImpl()
                                                    .getOpMode() != ObjectSet.ORIGINAL) {
                                        continue;
                                    }
                                    result++;
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            getEarlyBoundLock().readLock().unlock();
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }

    /**
     * Determines the id of the registry to use as the current one.
     * 
     * @return The found registry id.
     */
    public static String determineCurrentRegistryId() {
        // With no registry yet, one is created under a fixed id and its name returned. This method
        // is not synchronized itself; getCurrentRegistry calls it while holding the class monitor.
        if (registries.isEmpty()) {
            return getInstance(org.bradetia.testhelper.tgbase.e.e("")).getRegistryName();
        } else if (registries.size() == 1) {
            // With exactly one registry, its id is the answer whatever the environment says.
            return registries.keySet().iterator().next();
        } else {
            String registryName;
            // With several registries, RegistryHelper's id is used when it differs from a fixed
            // value and no InformationServer registry is current. Otherwise the name comes from
            // the current InformationServer registry's connected registry, and a null name is an
            // IllegalStateException.
            if (!org.bradetia.objects.F.e("").equals(registryName = RegistryHelper
                    .determineRegistryId())
                    && InformationServer.InformationServerRegistry
                            .getCurrentRegistry() == null) {
                return registryName;
            } else if ((registryName = InformationServer.InformationServerRegistry
                    .getCurrentRegistry().getConnectedOSRegistry()
                    .getRegistryName())
                    == null) {
                throw new IllegalStateException(org.bradetia.testhelper.tgbase.e.e(""));
            } else {
                return registryName;
            }
        }
    }

    /**
     * @param out Text output stream to use for printing.
     */
    public void printEarlyBoundObjects(PrintStream out) {
        out.println(org.bradetia.objects.F.e(""));
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = false);
            getEarlyBoundLock().readLock().lock();
            // Prints each type, then a blank line per name and per vkey, then each object with a
            // marker chosen by whether its implementation is REPLICA, followed by its POID and
            // implementation URL. List members print in list order.
            for (Iterator typeEntries = getEarlyBoundObjects().entrySet().iterator(); typeEntries
                    .hasNext();) {
                Map.Entry entry = (Map.Entry) typeEntries.next();
                out.println(org.bradetia.objects.F.e("") + entry.getKey()
                        + org.bradetia.testhelper.tgbase.e.e(""));
                for (Iterator nameEntries = ((Map) entry.getValue()).entrySet()
                        .iterator(); nameEntries.hasNext();) {
                    Map.Entry nameEntry = (Map.Entry) nameEntries.next();
                    out.println();
                    for (Iterator vkeyEntries = ((Map) nameEntry.getValue()).entrySet()
                            .iterator(); vkeyEntries.hasNext();) {
                        Map.Entry vkeyEntry = (Map.Entry) vkeyEntries.next();
                        out.println();
                        Object val;
                        if ((val = vkeyEntry.getValue()) != null) {
                            if (val instanceof EarlyBoundObject) {
                                EarlyBoundObject earlyBoundObject = (EarlyBoundObject) val;
                                out.println(org.bradetia.objects.F.e("") + (earlyBoundObject
                                        .getObjectSetImpl().getOpMode() == ObjectSet.REPLICA
                                                ? org.bradetia.testhelper.tgbase.e.e("")
                                                : org.bradetia.objects.F.e("")) + earlyBoundObject.getPOID()
                                        + org.bradetia.testhelper.tgbase.e.e("") + earlyBoundObject
                                                .getObjectSetImpl().getURL()
                                        + org.bradetia.objects.F.e(""));
                            } else {
                                for (Iterator candidates = ((List) val).iterator(); candidates
                                        .hasNext();) {
                                    EarlyBoundObject candidate = (EarlyBoundObject) candidates
                                            .next();
                                    out.println(org.bradetia.testhelper.tgbase.e.e("") + (candidate
                                            .getObjectSetImpl().getOpMode() == ObjectSet.REPLICA
                                                    ? org.bradetia.objects.F.e("")
                                                    : org.bradetia.testhelper.tgbase.e.e("")) + candidate.getPOID()
                                            + org.bradetia.objects.F.e("") + candidate
                                                    .getObjectSetImpl().getURL()
                                            + org.bradetia.testhelper.tgbase.e.e(""));
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            getEarlyBoundLock().readLock().unlock();
            unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
        out.println(org.bradetia.objects.F.e(""));
    }

    /**
     * Finds an {@link ObjectSetImplFactory} by name.
     *
     * @param objectSetName The name of the {@link ObjectSetImplFactory} to
     * look for.
     * @return The retrieved {@link ObjectSetImplFactory}.
     * @throws NoSuchImplementationException
     */
    public static ObjectSetImplFactory findFactory(String objectSetName) throws NoSuchImplementationException {
        ObjectSetImplFactory factory;
        // A name that is not in the static map, including null, throws
        // NoSuchImplementationException carrying that name.
        if ((factory = factories.get(objectSetName)) == null) {
            throw new NoSuchImplementationException(objectSetName);
        }
        return factory;
    }

    /**
     * @return The value of field this.objectSetLock.
     */
    private ReadWriteLock getObjectSetLock() {
        return objectSetLock;
    }

    /**
     * @param objectSet The {@link ObjectSet} to add.
     * @param objectSetImpl The {@link ObjectSetImpl} to register the
     * objectSet for.
     */
    public void addObjectSet(ObjectSet objectSet, ObjectSetImpl objectSetImpl) {
        boolean write = false;
        try {
            // Both indexes are updated under one write lock, so readers never see a set in one map
            // and not the other. A set whose rcid is already present replaces the older entry in
            // objectSetsByRcid, while the older implementation mapping stays.
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = true);
            if (log.isDebugEnabled()) {
                log.debug(org.bradetia.objects.F.e("")
                        + getRegistryName() + org.bradetia.testhelper.tgbase.e.e("")
                        + objectSetImpl.getRCID());
            }
            objectSetsByRcid.put(objectSet.getRCID(),
                    objectSet);
            objectSetsByImpl.put(objectSetImpl,
                    objectSet);
        } finally {
            unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
    }

    public void removeAllObjectSets() {
        // Iterates the snapshot from getObjectSets, so whatever remove does to the registry maps
        // does not disturb the loop. No lock is held here.
        getObjectSets().forEach(ObjectSet::remove);
    }

    /**
     * Removes a specific instance of an {@link ObjectSetImpl}.
     * @param name The name of the instance of the implementation.
     */
    void removeImplementation(String name) {
        // removeObjectSet calls this with the implementation's name while it holds the write lock.
        implementations.remove(name);
    }

    public List<EarlyBoundObject> lookupAll(POID qid)
            throws IllegalArgumentException {
        // A null query returns null. Empty strings in the query are turned into null, which the
        // search below reads as "any".
        if (qid == null) {
            return null;
        } else {
            String rcid;
            if ((rcid = qid.getRCID()) != null && rcid.isEmpty()) {
                rcid = null;
            }
            String typeName;
            if ((typeName = qid.getTypeName()) != null && typeName.isEmpty()) {
                typeName = null;
            }
            String name;
            if ((name = qid.getName()) != null && name.isEmpty()) {
                name = null;
            }
            String version;
            if ((version = qid.getVersion()) != null && version.isEmpty()) {
                version = null;
            }
            try {
                // Without an rcid, every registered set's implementation is asked to load matches;
                // with one, only that set's implementation is. Their return values are ignored, so
                // the result holds only what the index contains afterwards.
                if (rcid == null) {
                    Set<ObjectSet> objectSets;
                    for (Iterator<ObjectSet> iterator = (objectSets = copyObjectSets())
                            .iterator(); iterator.hasNext();) {
                        ObjectSet objectSet;
                        // Each implementation is queried under its set's usedByThreads monitor, as
                        // in lookup.
                        synchronized ((objectSet = iterator.next())
                                .usedByThreads) {
                            ObjectSetImpl objectSetImpl;
                            if ((objectSetImpl = objectSet.getImplementation()) != null) {
                                objectSetImpl.lookupAll(typeName, name, version);
                            }
                        }
                    }
                } else {
                    ObjectSet objectSet;
                    if ((objectSet = findObjectSetByRcid(rcid)) != null) {
                        synchronized (objectSet.usedByThreads) {
                            ObjectSetImpl objectSetImpl;
                            if ((objectSetImpl = objectSet.getImplementation()) != null) {
                                objectSetImpl.lookupAll(typeName, name, version);
                            }
                        }
                    }
                }
            } catch (IOException ioe) {
                // An IOException from any implementation stops the loop and becomes a
                // JEBException.
                throw new JEBException(org.bradetia.objects.F.e(""), ioe);
            }
            // typeName reaches findEarlyBoundObjects as a class name, so it must be a fully
            // qualified name that Class.forName can load.
            List<EarlyBoundObject> result = findEarlyBoundObjects(
                    rcid, typeName, name, version);
            if (log.isTraceEnabled()) {
                log.trace(org.bradetia.testhelper.tgbase.e.e("") + qid
                        + org.bradetia.objects.F.e("")
                        + (result.size() < 1 ? org.bradetia.testhelper.tgbase.e.e("")
                                : org.bradetia.objects.F.e("") + result.size() + org.bradetia.testhelper.tgbase.e.e("")
                                        + CollectionsHelper
                                                .formatAsColumn(result)));
            }
            return result;
        }
    }

    /**
     * @param earlyBoundObject The early bound object to remove from the early bound object map.
     * @throws IllegalArgumentException
     */
    public void removeEarlyBound(EarlyBoundObject earlyBoundObject)
            throws IllegalArgumentException {
        // Null throws ParameterNullException. Otherwise one removeFromEarlyBoundMap runs under the
        // early-bound write lock, after the registry lock is taken for reading as the lock order
        // needs.
        if (earlyBoundObject == null) {
            throw new ParameterNullException(org.bradetia.objects.F.e(""));
        }
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write = false);
            earlyBoundLock.writeLock().lock();
            removeFromEarlyBoundMap(earlyBoundObject);
        } finally {
            earlyBoundLock.writeLock().unlock();
            unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
    }

    /**
     * @return The value of field this.earlyBoundLock.
     */
    public ReadWriteLock getEarlyBoundLock() {
        return earlyBoundLock;
    }

    /**
     * @return The default registry.
     */
    public synchronized static ObjectSetRegistry getCurrentRegistry() {
        // Can return null when the id chosen from the environment names no registry in this map.
        return registries.get(determineCurrentRegistryId());
    }

    /**
     * Instances an {@link org.bradetia.jeb.ObjectSet} wrapping the default
     * implementation.
     * 
     * @param implementationName Name implemented.
     * @return The existing or created {@link ObjectSet}.
     * @throws NoSuchImplementationException
     * @throws JEBException
     * @throws ObjectSetAlreadyLoadedException
     */
    public ObjectSet getDefaultObjectSet(String implementationName)
            throws NoSuchImplementationException, JEBException,
            ObjectSetAlreadyLoadedException {
        ObjectSetImpl implementation;
        // The implementation cache is read and filled before the registry lock is taken. An
        // unknown name throws NoSuchImplementationException from findFactory.
        if ((implementation = implementations
                .get(implementationName)) == null) {
            implementation = loadImplementation(implementationName);
            implementations.put(implementationName, implementation);
        }
        ObjectSet result = null;
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = true);
            // Unlike the other opening paths, no rcid lookup happens: a set is reused only when it
            // is registered for this very implementation.
            if ((result = findObjectSet(implementation)) == null) {
                result = new ObjectSet(implementation);
                addObjectSet(result, implementation);
                if (log.isDebugEnabled()) {
                    getCreateTraces().put(result,
                            new Exception(
                                    org.bradetia.testhelper.tgbase.e.e("") + Thread.currentThread()));
                }
            }
        } finally {
            unlockObjectSets(org.bradetia.objects.F.e(""), write);
        }
        // As in getOrCreateObjectSet, the thread is recorded after the registry lock is released,
        // under the set's own monitor.
        synchronized (result.usedByThreads) {
            result.usedByThreads.add(Thread.currentThread().toString());
            log.debug(org.bradetia.objects.F.e("") + result.getRCID()
                    + org.bradetia.testhelper.tgbase.e.e("") + Thread.currentThread().toString());
        }
        return result;
    }

    /**
     * @param rcid
     * @return An ObjectSet.
     */
    public ObjectSet getObjectSetByRcid(String rcid) {
        // Same lookup as findObjectSetByRcid: read lock, and null for an unknown rcid.
        return findObjectSetByRcid(rcid);
    }

    /**
     * @return The value of field this.defaultObjectSetName.
     */
    public String getDefaultObjectSetName() {
        return defaultObjectSetName;
    }

    /**
     * @param rcid ObjectSet id to look for.
     * @return The ObjectSet registered under the rcid, or null.
     */
    public ObjectSet findObjectSetByRcid(String rcid) {
        ObjectSet result;
        boolean write = false;
        try {
            lockObjectSets(org.bradetia.objects.F.e(""), write = false);
            // Read lock only; an unknown rcid gives null.
            result = objectSetsByRcid.get(rcid);
        } finally {
            unlockObjectSets(org.bradetia.testhelper.tgbase.e.e(""), write);
        }
        return result;
    }
    
    /**
     * Must be called with the same mode as the matching lockObjectSets call. Unlocking a mode the
     * thread does not hold throws IllegalMonitorStateException, and caller is not used here.
     */
    public void unlockObjectSets(String caller, boolean writeLock) {
        if (writeLock) {
            getObjectSetLock().writeLock().unlock();
        } else {
            getObjectSetLock().readLock().unlock();
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is rethrown as is and the compiler sees no
        // checked exception. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), although the method never returns.
        throw (T) thrown;
    }
}
