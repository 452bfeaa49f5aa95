package org.bradetia.objects;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.TimeStamp;

/**
 * Extends ObjectLoader, so an implementation can be passed wherever an ObjectLoader is expected.
 * The methods below add caching, advertising, hierarchy search and ObjectSet management on top of
 * loading.
 */
public interface ObjectsWorkingSet extends ObjectLoader
{

    /**
     * Change sets.
     * @param activity
     */
    public void addEvent(Event activity);

    /**
     * Advertise one <code>InformationObject</code>
     * Transactional.
     * @param io <code>InformationObject</code> to be advertised.
     * @return <code>DirectoryEntry</code> (advertisement entry).
     */
    public InformationObjectEntry advertise(InformationObject io);

    /**
     * Advertise <code>InformationObject</code>
     * with al children.
     * Transactional.
     * @param io <code>InformationObject</code> to be advertised.
     * @param poid Advertise children down to this POID.
     * @return <code>DirectoryEntry</code> (advertisement entry).
     */
    public InformationObjectEntry advertise(InformationObject io, POID poid);

    /**
     * Advertises an X500 entry link rather than an InformationObject. The result is therefore a
     * plain DirectoryEntry, not an InformationObjectEntry.
     */
    public DirectoryEntry advertise(X500EntryLink lnk);

    /**
     * Bulk variant that returns one InformationObjectEntry per advertised object in a List. The
     * commit flag lets the caller control committing for the whole batch; the single-object
     * overloads above take no such flag.
     */
    public List<InformationObjectEntry> advertise(Collection<InformationObject> ios, boolean commit);

    /**
     * evict all loaded objects
     */
    public void clearCache();

    /**
     * Disconnects the Objects Working Set and all related information servers and directories.
     */
    public void close();

    /**
     * Moves the contents of the change sets committed since the last call of this method, and
     * not sent to the sever yet to a new <code>ChangeSet</code>.
     */
    public void createChangeSet();

    /**
     * Creates a new <code>ObjectSet</code> in the Objects Working Set context.
     *
     * @param name <code>String</code> the <code>ObjectSet</code>'s name
     * @param description <code>String</code> a short description of the <code>ObjectSet</code>
     * @param mode <code>OpMode.WRITE</code> or <code>OpMode.READ</code> depending on
     * the lock mode desired. Write locking is the default.
     * @return <code>ObjectSet</code> the newly created <code>ObjectSet</code> is returned.
     * @throws IllegalStateException if an unreleased <code>ObjectSet</code> with the same name
     * already exists.
     */
    public ObjectSet createObjectSet(String name, String description, ObjectSet.OpMode mode) throws IllegalStateException;

    /**
     * Declared separately from clearCache and evictAll, so each of the three cache operations
     * needs its own implementation.
     */
    public void drainCache();

    public void evictAll();

    /**
     * finds all direct child POIDs
     */
    <T extends InformationObject> Set<POID<T>> findChildren(POID<? extends InformationObject> objId, Class<T> type);

    /**
     * finds all direct child IOs
     */
    public <T extends InformationObject> Set<T> findChildrenIOs(POID<? extends InformationObject> objId, Class<T> type);

    /**
     * finds all direct child IOs and optionally runs recursively
     */
    public <T extends InformationObject> Set<T> findChildrenIOs(POID<? extends InformationObject> objId, Class<T> type, boolean recursive);

    /**
     * Finds all <updated>direct</updated> child POIDs of the given InformationObject
     * @see #findChildrenPOIDs(InformationObject parent, Class type, boolean recursive)
     */
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type);

    /**
     * Finds all <updated>recursive</updated> child POIDs of the given InformationObject
     * @see #findChildrenPOIDs(InformationObject parent, Class type, boolean recursive, boolean includeSubtypes)
     */
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type, boolean recursive);

    /**
     * Finds all <updated>recursive</updated> child POIDs of the given InformationObject POID
     * @see #findChildrenPOIDs(InformationObject parent, Class type, boolean recursive, boolean includeSubtypes)
     */
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(POID<? extends InformationObject> parent, Class<T> type, boolean recursive);

    /**
     * Finds all <updated>recursive</updated> child POIDs of the given InformationObject of the specified type or subtype thereof
     * @see #findChildrenPOIDs(InformationObject parent, Class type, boolean recursive, boolean includeSubtypes, boolean includeReferences) ,
     * includeSubtypes is set to true 
     */
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type, boolean recursive, boolean includeSubtypes);

    /**
     * Finds all <updated>recursive</updated> child POIDs of the given InformationObject of the specified type or subtype thereof and
     * also may include references OR nonreferences
     * @param parent the parent of the found IOs
     * @param type result type
     * @param recursive set to true if you want the algorithm to check the IO graph recursively
     * @param includeSubtypes set to true if you want to include all types that *extend* type
     * @param includeReferences set to true if you want to include only references, set to false if you only want nonreferences (i.e., internal IOs) and
     * set references to null if you don't want to distinguish between references and nonreferences.
     * The parameter has no effect on recursive behavior of the method; if an IO is already part of the result
     * and is traversed recursively, it is traversed with the referenceness that is specified. That is, the
     * returned set may contain both IOs that are passed internally (have a valid conformID context) and
     * traversed references.
     * @return if references only (references==true) the returned set includes only references, if recursion is on, then it also includes
     * all internal IOs that are passed recursively. If references==false, then only internal IOs (valid conformID context) are returned.
     *
     * @see org.bradetia.binding.erm.InformationObject.getRecursiveIOs(int depth, Class classType, boolean references)
     */
    public <T extends InformationObject> Set<POID<T>> findChildrenPOIDs(InformationObject parent, Class<T> type, boolean recursive, boolean includeSubtypes, boolean includeReferences);

    /**
     * finds the first direct (n=1) parent POIDs of the given object of one of the specified types
     */
    public POID<? extends InformationObject> findFirstParent(POID<? extends InformationObject> objId, Class<? extends InformationObject> parentType);

    /**
     * finds the first <updated>indirect</updated> (n>=1) parent POIDs of the given object of one of the specified types
     */
    public POID<? extends InformationObject> findFirstParent(POID<? extends InformationObject> objId, Class<? extends InformationObject>[] parentTypes);

    /**
     * finds all direct (n=1) parent POIDs of the given object of one of the specified types
     */
    public List<POID<? extends InformationObject>> findParents(POID<? extends InformationObject> objId, Class<? extends InformationObject>[] parentTypes);

    /**
     * finds all <updated>indirect</updated> (n>=1) parent POIDs of the given object of one of the specified types
     */
    public List<POID<? extends InformationObject>> findParents(POID<? extends InformationObject> objId, Class<? extends InformationObject>[] parentTypes, boolean indirect);

    /**
     * Finds POIDs of IOs of specified class (subtypes not considered) that link to <code>target</code>
     * by the specified <code>attributeName</code>. First searches all the target's owners for references,
     * then queries the IS (if <code>recursive</code> is true and no references are found in local owners).
     * <p/>
     * Note that the search ignores deleted objects.
     */
    public <T extends InformationObject> Set<POID<T>> findReferencingIOs(POID<? extends InformationObject> target, String attributeName, Class<T> type, boolean recursive);

    /**
     * Finds POIDs of IOs (<code>includeSubtypes</code> flag specifies whether subtypes are considered)
     * that link to <code>target</code> by the specified <code>attributeName</code>. First searches all the
     * target's owners for references, then queries the IS (if <code>recursive</code> is true
     * and no references are found in local owners).
     * <p/>
     * Note that the search ignores deleted objects.
     */
    public <T extends InformationObject> Set<POID<T>> findReferencingIOs(POID<? extends InformationObject> target, String attributeName, Class<T> type, boolean recursive, boolean includeSubtypes);

    /**
     * Finds POIDs of IOs (<code>includeSubtypes</code> flag specifies whether subtypes are considered)
     * that link to <code>target</code> by the specified <code>attributeName</code>. First searches all the
     * target's owners for references, then queries the IS (if <code>recursive</code> is true
     * and no references are found in local owners).
     * <p/>
     * Note that the search ignores deleted objects if <code>includeDeleted</code> is set to false; if
     * <code>includeDeleted</code> is set to true, deleted objects are included.
     */
    public <T extends InformationObject> Set<POID<T>> findReferencingIOs(POID<? extends InformationObject> target, String attributeName, Class<T> type, boolean recursive, boolean includeSubtypes, boolean includeDeleted);

    /**
     * Searches ONLY n database for IOs of specified class (<code>includeSubtypes</code> flag specifies whether
     * subtypes are considered).
     * Result is a Collection initially with POIDs, but may be converted to a map of POID, IO if IOs are
     * loaded by calling {@link IOCollection#preFetch}.
     * @param filter Specify a filter here that can reduce the amount of data (optional). If <code>null</code> is specified,
     * no filter is applied.
     */
    public Map<POID, Object> findReferencingIOs(POID target, String attributeName, Class type, boolean recursive, boolean includeSubtypes, String filter);

    /**
     * Returns the size of the Objects Working set cache.
     */
    public long getCacheSize();

    /**
     * Sets the size of the Objects Working set cache.
     */
    public void setCacheSize(long cacheSize);

    /**
     * Get all changes since the contexts creation time (transaction ID 0).
     * Returns the list of event retrieved from the InformationServer.
     *
     * @return the object ids of the <code>BoundObject</code>.
     * @see #getChangeSets()
     */
    public Set<Event> getChangeSets();

    /**
     * Get all changes since the last time
     * Returns the list of event retrieved from the InformationServer.
     *
     * @param lastUpdate <code>TimeStamp</code> information found after this time
     * @return the object ids of the <code>BoundObject</code>.
     * @see #getChangeSets()
     */
    public Set<Event> getChangeSets(TimeStamp lastUpdate);

    /**
     * The directory Context this working set is bound to. A Context can be searched for POIDs with
     * a filter expression.
     */
    public Context getContext();

    /**
     * returns currently required memory for all objects
     */
    public long getCurrentlyRequiredMemory();

    /**
     * Returned as a Set, so each managed ObjectSet appears at most once.
     */
    public Set<ObjectSet> getManagedOS();

    public Product getProductContext();

    public Project getProject();

    /**
     * returns required memory for complete load
     */
    public long getRequiredMaxMemory();

    /**
     * List all cached objects
     */
    public Collection<POID> listLoadedPOIDs();

    /**
     * Runs lookup on informationserver, used while lookup
     *
     * @param actor      the object that requests the (related) tempalte to be loaded
     * @param targetType the requested template type
     */
    public void loadRelatedGeometry(POID actor, Class targetType);

    /**
     * Print all status data of the active <code>ObjectSet</code>s to Log4J .
     */
    public void logActiveOS();

    /**
     * Logs out all statistics to system.out.
     */
    public void logStats(boolean ioStats);

    /**
     * The type parameter of the POID fixes the return type, so callers need no cast. The mode
     * chooses among the three SearchMode constants declared below.
     */
    public <T extends BoundObjectInstance> T lookup(POID<T> poid, ObjectsWorkingSet.SearchMode mode);

    /**
     * Checks if objects with given type and name is already loaded.
     * By now only attributeName=="tgusName" is implemeted.
     *
     * @param type the requested object type
     * @param name the value of the attribute
     * @return T the first occurance of an instance found.
     */
    public <T extends BoundObjectInstance> T lookupLatest(Class<T> type, String name, ObjectsWorkingSet.SearchMode mode);

    /**
     * Resolve objects by search the IS directly for the latest effictive version
     *
     * @param poid
     * @param mode
     * @return
     */
    public <T extends BoundObjectInstance> T lookupLatest(POID<T> poid, ObjectsWorkingSet.SearchMode mode);

    /**
     * Accepts only POIDs of InformationObject types, whereas lookup accepts any
     * BoundObjectInstance type. It also takes a SearchMode.
     */
    public <T extends InformationObject> T lookupReference(POID<T> poid, ObjectsWorkingSet.SearchMode mode);

    /**
     * Generates a String object used for debugging messages with Objects cached in memory.
     */
    public String printStats();

    /**
     * Release all known objectsets
     */
    public void releaseAllKnownOS();

    /**
     * Called from litener, when the os was already released
     *
     * @param os
     */
    public boolean releaseObjectSet(ObjectSet os);

    /**
     * Counterpart of loadRelatedGeometry. It is keyed by the InformationObject itself rather than
     * by a POID and a target type.
     */
    public void releaseRelatedGeometry(InformationObject io);

    /**
     * Every removeObject overload takes the user performing the removal. The overloads without an
     * Effectivity pass no until value.
     */
    public void removeObject(BoundObjectInstance objectInstance, String user);

    /**
     * Overload for an InformationObject that also carries an Effectivity until value.
     */
    public void removeObject(InformationObject io, String user, Effectivity until);

    /**
     * Overload for an EarlyBoundObject with no Effectivity.
     */
    public void removeObject(EarlyBoundObject objectInstance, String user);

    /**
     * Overload for an EarlyBoundObject that also carries an Effectivity until value.
     */
    public void removeObject(EarlyBoundObject objectInstance, String user, Effectivity until);

    /**
     * Takes the ObjectSet itself. releaseObjectSet is a separate operation that reports its result
     * as a boolean; this method returns nothing.
     */
    public void removeObjectSet(ObjectSet os);

    public void removeRelatedOS(EarlyBoundObject objectInstance);

    public void removeRelatedObject(EarlyBoundObject objectInstance);

    public void setObjectLoader(EarlyBoundObject objectInstance);

    /**
     * Passed to lookup, lookupLatest and lookupReference. Reordering the constants changes their
     * ordinal values, which matters for any code that stores or compares ordinal().
     */
    public enum SearchMode { LOCAL_ONLY, LOCAL_THEN_IS, FULL_LOOKUP }
}
