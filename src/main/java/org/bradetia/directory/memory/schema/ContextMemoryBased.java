/*
 * Keeps one directory context in memory: its lazily created type extents, its information object
 * entries keyed by POID, its event logs keyed by category name, its registered event listeners and
 * an optional product context. Events enter through createEvent or addEvent, which route them to
 * the event log for their category, and fireEvent passes them to listeners whose category and
 * start time match. The static load method rebuilds a context and its sub-contexts from a
 * directory of files, and persist writes the same layout back. Both compute file and directory
 * names from the API class simple name and the common name, so the two must stay in step. Retiring
 * goes through retire, which checks the POID kind and any existing retirement before marking the
 * entry and flagging the context dirty.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Adapter;
import org.bradetia.binding.erm.Country;
import org.bradetia.binding.erm.DomainComponentObject;
import org.bradetia.binding.erm.GroupOfNames;
import org.bradetia.binding.erm.GroupOfUniqueNames;
import org.bradetia.binding.erm.InetOrgPerson;
import org.bradetia.binding.erm.Locality;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.OrganizationalPerson;
import org.bradetia.binding.erm.OrganizationalRole;
import org.bradetia.binding.erm.OrganizationalUnit;
import org.bradetia.binding.erm.Person;
import org.bradetia.binding.erm.Project;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.X500EntryLinkToolBox;
import org.bradetia.directory.AccessPoint;
import org.bradetia.directory.AlreadyRetiredException;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.DirectoryEventListener;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.Priority;
import org.bradetia.directory.event.State;
import org.bradetia.directory.event.changeset.TGChangeSetState;
import org.bradetia.directory.memory.InformationDirectoryMemory;
import org.bradetia.directory.memory.MemoryDBID;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.EventInstance;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Product;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.io.FileHelper;

public class ContextMemoryBased extends DirectoryEntryMemoryBased implements Context {

    private static final Logger log = Logger.getLogger(ContextMemoryBased.class);

    /**
     * The common name is part of the file and directory names computed by persist,
     * getContextDataDir and load, so changing it through setCommonName makes those names differ
     * from what was written earlier.
     */
    private String commonName;
    /**
     * Keyed by fully qualified class name, since getIOTypeExtent resolves the key with
     * Class.forName; entries are created on first request and nothing here removes them.
     */
    private final transient Map<String, IOTypeExtentMemoryBased> typeExtents = new HashMap();
    /**
     * Keyed by each entry's own POID; an active and a retired form of the same object can be
     * present at once, which the fallback in getIOEntry relies on.
     */
    private final transient Map<POID<?>, InformationObjectEntryMemoryBased> infoObjects = new HashMap();
    /**
     * Keyed by event category name; these logs are also what getEventCategories hands out as
     * categories.
     */
    private final transient Map<String, EventLogMemoryBased> eventLogs = new HashMap();
    private final transient Map<POID, EventInstance> events = new HashMap();
    private transient ProductMemoryBased productContext;
    /**
     * Guarded by synchronizing on the list itself in addEventListener and removeEventListener.
     */
    private final transient List<ListenerDesc> eventListeners = new ArrayList();

    /**
     * The common name is stored before the context is handed to the info directory, so anything
     * reading getCommonName during registration sees it; the change-set system category is then
     * set up for each context built through this constructor.
     */
    public ContextMemoryBased(DirectoryEntryMemoryBased parent, Class type, String name, String commonName) {
        super(parent, type, name);
        this.commonName = commonName;
        getInfoDir().registerContextByName(this);

        // TODO: how to we explicitly create system-level (inherent) event categories?
        getSystemEventCategory(TGChangeSetState.class);
    }

    /**
     * Whether this context keeps its own system event categories (change sets); every context held
     * in memory does, as the constructor above creates them for each.
     */
    protected boolean isManagingContext() {
        return true;
    }

    /**
     * This constructor itself only registers the context; the event logs of a loaded context come
     * from the EC@ files that load reads afterwards.
     */
    protected ContextMemoryBased(DirectoryEntryMemoryBased parent, File entryPropertiesFile) throws IOException {
        super(parent, entryPropertiesFile);
        getInfoDir().registerContextByName(this);
    }

    /**
     * Each call goes through getIOTypeExtent, which creates an extent only when its name is
     * missing, so running this again adds nothing; a class that cannot be loaded surfaces as an
     * IllegalStateException.
     */
    private final void initX500TypeExtents() {
        // ensure we have the type extents for the objects supported by X500 by default
        getIOTypeExtent(DomainComponentObject.class.getName());
        getIOTypeExtent(Organization.class.getName());
        getIOTypeExtent(Project.class.getName());
        getIOTypeExtent(Adapter.class.getName());
        getIOTypeExtent(OrganizationalUnit.class.getName());
        getIOTypeExtent(Country.class.getName());
        getIOTypeExtent(Locality.class.getName()); // TODO: is this right? What about organization, superior, etc?

        getIOTypeExtent(OrganizationalRole.class.getName());
        getIOTypeExtent(GroupOfNames.class.getName());
        getIOTypeExtent(GroupOfUniqueNames.class.getName());
        getIOTypeExtent(InetOrgPerson.class.getName());
        getIOTypeExtent(OrganizationalPerson.class.getName());
        getIOTypeExtent(Person.class.getName());
    }

    @Override
    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    @Override
    public String getDescription() throws DirectoryException {
        return description;
    }

    @Override
    public boolean isRetired(POID poid) throws DirectoryException {
        throw new UnsupportedOperationException("Not supported.");
    }

    @Override
    public POID latestVersion(POID id, boolean nonRetired) throws DirectoryException {
        throw new UnsupportedOperationException("Not supported.");
    }

    /**
     * Scans the sub-entries of the schema type mapped from the POID's type, plus this context,
     * comparing each entry's memory POID with the given one; returns null when nothing matches.
     */
    @Override
    public DirectoryEntry getEntry(POID memoryPOID) {
        List<DirectoryEntryMemoryBased> candidates = new ArrayList<>(getAllSubEntries(X500EntryLinkToolBox.mapTypeToSchema(memoryPOID.getType())));
        // Added so that a POID naming this context resolves to the context itself.
        candidates.add(this);

        for (DirectoryEntryMemoryBased entry : candidates) {
            if (MemoryDBID.mapToMemoryPOID(entry).equals(memoryPOID)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public String mapX500RCID(String rcid, Class<? extends BoundObjectInstance> type) {
        // For X500 entry link types the given rcid is replaced as a whole unless it already starts
        // with ".x500"; for example rcid "abc" in a context whose POID name is "acme" becomes
        // ".x500-acme", while ".x500-acme", or any rcid for a non-link type, passes through
        // unchanged.
        if (X500EntryLink.class.isAssignableFrom(type) && !rcid.startsWith(".x500")) {
            return ".x500-" + poid.getName();
        }
        return rcid;
    }

    @Override
    public IOTypeExtent getIOTypeExtent(String typeName) throws DirectoryException {
        // Creates the extent on first request and caches it under the same name; if the class
        // cannot be loaded, the ClassNotFoundException is rethrown as an IllegalStateException and
        // nothing is cached.
        IOTypeExtentMemoryBased iot = typeExtents.get(typeName);
        if (iot == null) {
            try {
                if (log.isDebugEnabled()) {
                    log.debug("adding IOTypeExtent " + typeName + " to context " + this);
                }
                iot = new IOTypeExtentMemoryBased(this, Class.forName(typeName));
            } catch (ClassNotFoundException ex) {
                throw new IllegalStateException("could not find information for type " + typeName, ex);
            }
            typeExtents.put(typeName, iot);
        }
        return iot;
    }

    @Override
    public Set<IOTypeExtent> getIOTypeExtents() throws DirectoryException {
        // Returns a copy, so callers can change the set without touching the cache.
        return new HashSet<>(typeExtents.values());
    }

    @Override
    public Map<String, EventCategory> getEventCategories() throws DirectoryException {
        // A copy of the map in which the EventLogMemoryBased values themselves are returned as the
        // categories.
        return new HashMap<>(eventLogs);
    }

    @Override
    public EventCategory getEventCategory(String name) throws DirectoryException {
        return eventLogs.get(name);
    }

    @Override
    public void addEventCategory(EventCategory ec) throws DirectoryException {
        // Category names must be unique per context; a second category with an existing name is
        // rejected instead of replacing the log.
        if (eventLogs.containsKey(ec.getName())) {
            throw new IllegalArgumentException("Context " + getCommonName() + " [" + getDN() + "]:  event category " + ec.getName() + " already exists");
        }
        log.info("Context " + getCommonName() + " [" + getDN() + "]: creating event category definition for " + ec.getName());
        eventLogs.put(ec.getName(), new EventLogMemoryBased(this, ec));
    }

    @Override
    public EventLog getEventLog(EventCategory ec) throws DirectoryException {
        // Lookup is by name only, so any category object with a matching name finds the log; an
        // unknown name yields null.
        return eventLogs.get(ec.getName());
    }

    @Override
    public List<EventLog> getEventLogs() throws DirectoryException {
        // An unmodifiable snapshot; later changes to the logs map are not reflected in it.
        return Collections.unmodifiableList(new ArrayList<>(eventLogs.values()));
    }

    @Override
    public void addEvent(Event event) {
        // Events can only go to categories added earlier through addEventCategory or read by load;
        // nothing creates a log on demand.
        EventLog eventLog = getEventLog(event.getCategory());
        if (eventLog == null) {
            // TODO: how to let clients create custom event logs?
            throw new DirectoryException("trying to fire event of unknown category " + event.getCategory() + " in project " + getCommonName());
        }
        eventLog.addEvent(event);
    }

    @Override
    public Event createEvent(State state, Priority prio, AccessPoint ap, Collection targets) {
        Event event = new EventInstance(state, prio, ap, null, targets);
        // When the system property org.bradetia.directory.checkEventTargets is "true", event
        // creation is refused before anything is logged.
        boolean checkEventTargets = Boolean.getBoolean("org.bradetia.directory.checkEventTargets");
        if (checkEventTargets) {
            throw new UnsupportedOperationException("checkEventTargets not supported");
        }
        addEvent(event);
        return event;
    }

    @Override
    public Event createEvent(EventCategory category, String stateName, Priority prio, AccessPoint ap, Collection targets) {
        // The state comes from the given category and the event is then routed by its category; if
        // that category has no log in this context, addEvent throws a DirectoryException.
        State state = category.createState(stateName);
        return createEvent(state, prio, ap, targets);
    }

    /**
     * Calls each listener synchronously in registration order; a listener receives the event only
     * if it has no category or its category equals the event's, and if it has no start time or the
     * event's time stamp is strictly after it, so an event stamped exactly at that time is
     * skipped.
     */
    void fireEvent(EventInstance evi) {
        for (ListenerDesc l : eventListeners) {
            if ((l.getEvc() == null || evi.getCategory().equals(l.getEvc())) && (l.getSince() == null || evi.getTimeStamp().after(l.getSince()))) {
                l.getListener().onEvent(getInfoDir(), this, evi);
            }
        }
    }

    /**
     * Registration record for one listener: its scope entry, category filter and start time, which
     * fireEvent reads.
     */
    class ListenerDesc {

        private final DirectoryEntryMemoryBased scope;
        private final DirectoryEventListener listener;
        private final EventCategory evc;
        private final TimeStamp since;
        private Set events;

        ListenerDesc(DirectoryEntryMemoryBased sc, DirectoryEventListener l, EventCategory e, TimeStamp s) {
            scope = sc;
            listener = l;
            evc = e;
            since = s;
        }

        public DirectoryEventListener getListener() {
            return listener;
        }

        public DirectoryEntryMemoryBased getScope() {
            return scope;
        }

        public EventCategory getEvc() {
            return evc;
        }

        public TimeStamp getSince() {
            return since;
        }

        @Override
        public String toString() {
            // The event count is reported as 0 while the events set is null.
            return "[ListenerDesc - " + evc + " since: " + since + ", # events on last scan " + (events != null ? events.size() : 0) + "]";
        }
    }

    @Override
    public void addEventListener(DirectoryEventListener listener, EventCategory evc, TimeStamp since) {
        // Listener and category are mandatory; only the start time may be omitted, in which case a
        // new TimeStamp becomes the lower bound that fireEvent compares against.
        if (listener == null) {
            throw new ParameterNullException("listener");
        }
        if (evc == null) {
            throw new ParameterNullException("eventCategory");
        }
        if (since == null) {
            since = new TimeStamp();
        }
        log.debug("addEventListener " + listener + ", " + evc.getName() + ", " + since);
        // Adding under the list's lock pairs with removeEventListener, which edits the list while
        // holding the same lock.
        synchronized (eventListeners) {
            eventListeners.add(new ListenerDesc(this, listener, evc, since));
        }
    }

    @Override
    public void removeEventListener(DirectoryEventListener listener) {
        synchronized (eventListeners) {
            Iterator<ListenerDesc> iterator = eventListeners.iterator();
            while (iterator.hasNext()) {
                ListenerDesc listenerDesc = iterator.next();
                // Matches by identity rather than equals, and removes every registration of that
                // listener, whatever its category or start time.
                if (listenerDesc.getListener() == listener) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void setProductContext(Product product) {
        // The cast requires the in-memory product type; any other Product implementation raises
        // ClassCastException, while null clears the product context.
        this.productContext = (ProductMemoryBased) product;
    }

    @Override
    public void setProductContext(org.bradetia.binding.erm.Product productIO) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Set<POID> getEffectiveProducts(Effectivity effectivity) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Product getProductContext() {
        return productContext;
    }

    public Map<POID<?>, InformationObjectEntryMemoryBased> getIOEntries() {
        // Returns the live map itself, not a copy; the lock is held only while returning the
        // reference, so callers such as toLDIF that iterate it see later additions.
        synchronized (infoObjects) {
            return infoObjects;
        }
    }

    public Set<POID> getIOEntries(POID patternPOID) {
        // Keys are compared with equals and map keys are already distinct under equals, so the
        // result holds either the one POID equal to the pattern or nothing.
        Set<POID> entryPOIDs = new HashSet<>();
        synchronized (infoObjects) {
            for (POID poid : infoObjects.keySet()) {
                if (poid.equals(patternPOID)) {
                    entryPOIDs.add(poid);
                }
            }
        }
        return entryPOIDs;
    }

    public synchronized InformationObjectEntryMemoryBased addIOEntry(InformationObjectEntryMemoryBased ioe) {
        // Ensures that the type extent for the entry's ERM type exists first, so an unknown type
        // throws IllegalStateException before the map is touched.
        IOTypeExtent iot = getIOTypeExtent(ioe.getErmType());

        synchronized (infoObjects) {
            // An entry with an equal POID is replaced; the result of getSlot is not used, so the
            // call matters only for whatever getSlot does on the extent.
            infoObjects.put(ioe.getPOID(), ioe);
            iot.getSlot(ioe.getPOID().getName());
        }

        return ioe;
    }

    public synchronized <T extends ObjectInstance> InformationObjectEntryMemoryBased getIOEntry(POID<T> poid) {
        synchronized (infoObjects) {
            // An exact match wins; otherwise the other form of the POID is tried, toActive when
            // isEOL is true and toRetired otherwise, so asking for an active POID can return its
            // retired entry.
            InformationObjectEntryMemoryBased ioe = infoObjects.get(poid);
            if (ioe == null) {
                ioe = infoObjects.get(poid.isEOL() ? poid.toActive() : poid.toRetired());
            }
            return ioe;
        }
    }

    public synchronized Collection<IOTypeExtentMemoryBased> getTypeExtents() {
        // The copy is taken under the map's lock, so callers such as toLDIF can iterate it while
        // extents are being added.
        synchronized (typeExtents) {
            return new ArrayList<>(typeExtents.values());
        }
    }

    public DirectoryEntryMemoryBased retire(POID poid, String rcid, String creator, Product productContext, Effectivity effectivity) {
        // Only a concrete POID can be retired; wildcard and version condition POIDs raise
        // DirectoryException before any lookup.
        if (poid.isWildcard()) {
            throw new DirectoryException("can't retire based on wildcard POID " + poid.toString());
        }
        if (poid.isVC()) {
            throw new DirectoryException("can't retire a version condition POID " + poid.toString());
        }

        // X500 entry links are looked up among the directory entries, not the information objects,
        // and are only flagged retired with the given rcid; no effectivity check applies to them.
        if (poid.isA(X500EntryLink.class)) {
            DirectoryEntryMemoryBased entry = (DirectoryEntryMemoryBased) getEntry(poid);
            if (entry == null) {
                throw new DirectoryException("trying to retire non-existent X500EntryLink " + poid);
            }
            entry.setRetired(rcid, true);
            return entry;
        }

        // Uses the fallback lookup, so an object stored only in its retired form still counts as
        // existing here.
        InformationObjectEntryMemoryBased ioe = getIOEntry(poid);
        if (ioe == null) {
            throw new DirectoryException("trying to retire non-existent InformationObject " + poid);
        }

        // check effective product recipes
        POID eolPOID = poid.toRetired();
        // Because getIOEntry falls back to the active form, this can return the same entry as ioe;
        // the isRetired check then decides whether a retirement is already in place.
        InformationObjectEntryMemoryBased eolIOE = getIOEntry(eolPOID);
        if (eolIOE != null && eolIOE.isRetired()) {
            Effectivity existingEffectivity = eolIOE.getEffectivity();
            boolean alreadyRemoved = true;
            // A GLOBAL existing retirement leaves alreadyRemoved true, so the call fails; only
            // scoped retirements can be extended.
            if (existingEffectivity != Effectivity.GLOBAL) {

                // TODO: extract a Effectivity.Filter class from there
                // check combined effectivity by product
                Context context = getInfoDir().getContextByRCID(poid.getRCID());
                // The product context is found by the POID's RCID; with no requested effectivity,
                // the object is retired again regardless of the existing scopes.
                if (effectivity == null) {
                    alreadyRemoved = false; // retire entries which are in all products
                } else {
                    Set<POID> existingEffectiveProducts = context.getEffectiveProducts(existingEffectivity);
                    Set<POID> requestedEffectiveProducts = context.getEffectiveProducts(effectivity);
                    // If the existing products already include every requested product, nothing
                    // new is covered, alreadyRemoved stays true and AlreadyRetiredException
                    // follows.
                    if (!existingEffectiveProducts.containsAll(requestedEffectiveProducts)) {
                        List<Effectivity.Scope> existingScopes = new ArrayList<>(existingEffectivity.getScopes());
                        // Requested scopes go in first, existing scopes with a matching name are
                        // dropped from the list, and the rest are appended; for example existing
                        // {A inheritable, B} and requested {A inheritable, C} give A, C, B.
                        Effectivity combinedEffectivity = new Effectivity();
                        for (Effectivity.Scope scope : effectivity.getScopes()) {
                            combinedEffectivity.addScope(scope, scope.isInheritable());
                        }
                        Iterator<Effectivity.Scope> existingScopeIter = existingScopes.iterator();
                        while (existingScopeIter.hasNext()) {
                            Effectivity.Scope existingScope = existingScopeIter.next();
                            boolean found = false;
                            // if requested effective to combine overlaps with existing effective to combine we merge the scopes
                            for (Effectivity.Scope requestedScope : combinedEffectivity.getScopes()) {
                                if (existingScope.getName().equals(requestedScope.getName())) {
                                    // An existing inheritable scope may not meet a non-inheritable
                                    // requested scope of the same name; for example existing A
                                    // inheritable with requested A non-inheritable throws
                                    // AlreadyRetiredException.
                                    if (existingScope.isInheritable() && !requestedScope.isInheritable()) {
                                        throw new AlreadyRetiredException("can't un-retire effective product scopes");
                                    }
                                    found = true;
                                    existingScopeIter.remove();
                                    break;
                                }
                            }
                        }
                        // add remaining existing scopes to combined effectivity
                        for (Effectivity.Scope additionalScope : existingScopes) {
                            combinedEffectivity.addScope(additionalScope, additionalScope.isInheritable());
                        }
                        effectivity = combinedEffectivity;
                        alreadyRemoved = false;
                    }
                }
            }

            if (alreadyRemoved) {
                throw new AlreadyRetiredException("object " + poid + " already retired");
            }
        }

        // The entry is put back under the POID it reports after retire(), and the context is
        // marked dirty so that persist writes its properties file again.
        ioe.retire();
        synchronized (infoObjects) {
            infoObjects.put(ioe.getPOID(), ioe);
        }
        getInfoDir().setDirty(this);
        return ioe;
    }

    public static DBID getParentFromProperties(File entryPropertiesFile) throws IOException {
        // Try-with-resources closes the stream whether loading succeeds or fails.
        try (FileInputStream in = new FileInputStream(entryPropertiesFile)) {
            Properties props = new Properties();
            props.load(in);
            String parentProperty = props.getProperty("parent");
            // A missing or empty "parent" property yields null; otherwise the value is parsed as a
            // POID and wrapped in a MemoryDBID.
            if (StringHelper.isNullOrEmpty(parentProperty)) {
                return null;
            } else {
                return new MemoryDBID(new POID(parentProperty));
            }
        }
    }

    public static ContextMemoryBased load(DirectoryEntryMemoryBased parent, File contextFile) throws IOException {
        ContextMemoryBased context;
        // The context type comes from the file name prefix: "C@P@" builds a ProjectMemoryBased,
        // "C@O@" an OrganizationMemoryBased, and anything else is refused; persist writes these
        // prefixes from the first letter of the API class simple name.
        if (contextFile.getName().startsWith("C@P@")) {
            context = new ProjectMemoryBased(parent, contextFile);
        } else if (contextFile.getName().startsWith("C@O@")) {
            context = new OrganizationMemoryBased(parent, contextFile);
        } else {
            throw new UnsupportedOperationException("don't know context type for file " + contextFile.getName());
        }

        // Data lives in a sibling directory named from the API class simple name, "@" and the
        // common name; with simple name Project and common name alpha that is "Project@alpha" next
        // to "C@P@alpha", the same name getContextDataDir produces.
        File contextDir = new File(contextFile.getParentFile(), context.getAPIClass().getSimpleName() + "@" + context.getCommonName());
        if (!FileHelper.isFileReadable(contextDir)) {
            throw new IOException("could not find or access context data directory " + contextDir.getPath());
        }

        // Entry file names are E@, word characters, @ and any rest, such as "E@person@x";
        // listFiles returns null when the directory cannot be listed, hence the null check.
        File[] x500EntryFiles = contextDir.listFiles((pathname) -> (pathname.isFile() && pathname.getName().matches("E@\\w+@.+")));
        if (x500EntryFiles != null) {
            for (File entryFile : x500EntryFiles) {
                DirectoryEntryMemoryBased.load(context, entryFile);
            }
        }

        // Each C@ file inside the data directory is a nested context, loaded recursively with this
        // context as its parent; the returned object is not kept here.
        File[] contextFiles = contextDir.listFiles((File dir, String name) -> (name.startsWith("C@")));

        for (File subContextFile : contextFiles) {
            load(context, subContextFile);
        }

        // Only files ending in ",0.xml" or ",0.xml.gz" are read as information object entries;
        // each goes through addIOEntry, which also creates the type extent it needs.
        List<File> ioEntryFiles = FileHelper.getAllFiles(contextDir, (File dir, String name) -> (name.endsWith(",0.xml.gz") || name.endsWith(",0.xml")));
        for (File entryFile : ioEntryFiles) {
            context.addIOEntry(InformationObjectEntryMemoryBased.load(context, entryFile));
        }
        log.info("loaded " + ioEntryFiles.size() + " entries in context " + context.getAPIClass().getSimpleName() + " " + context.getCommonName());

        File[] evcFiles = contextDir.listFiles((File dir, String name) -> (name.startsWith("EC@")));
        for (File evcFile : evcFiles) {
            EventLogMemoryBased eventLog = EventLogMemoryBased.load(context, evcFile);
            // Logs are put straight into the map under their event type, bypassing
            // addEventCategory, so there is no duplicate check or log message, and a later file
            // with the same type replaces an earlier one.
            context.eventLogs.put(eventLog.getEventType(), eventLog);
        }
        log.info("loaded " + evcFiles.length + " event logs in context " + context.getAPIClass().getSimpleName() + " " + context.getCommonName());

        return context;
    }

    @Override
    public void persist(InformationDirectoryMemory.TransactionContext tc) throws IOException {
        // The data directory is created when missing, so persist also works on a fresh data root.
        File contextDataDir = getContextDataDir(tc.getDataDir());

        if (!contextDataDir.exists()) {
            if (!contextDataDir.mkdirs()) {
                throw new IOException("could not create data directory " + contextDataDir.getPath());
            }
        }
        if (getInfoDir().isDirty(this)) {
            // The properties file goes in the parent data directory and is written only while the
            // context is dirty; its name uses the first letter of the API class simple name, for
            // example "C@P@alpha" for simple name Project and common name alpha, which load maps
            // back to a context type.
            File contextFile = new File(tc.getDataDir(), "C@" + getAPIClass().getSimpleName().substring(0, 1) + "@" + getCommonName());
            log.debug("writing Context entry " + poid.getName() + " to " + contextFile.getPath());
            toProperties(tc, contextFile);
            getInfoDir().setClean(this);
        }

        // Sub-entries and information objects are written under this context's own data directory,
        // where load looks for them.
        InformationDirectoryMemory.TransactionContext subTC = new InformationDirectoryMemory.TransactionContext(tc, contextDataDir);
        for (DirectoryEntryMemoryBased entry : subEntries().values()) {
            entry.persist(subTC);
        }
        synchronized (infoObjects) {
            // Every information object is handed to persist regardless of the context's dirty
            // flag, under the map's lock so no entry is added partway through.
            for (InformationObjectEntryMemoryBased ioe : infoObjects.values()) {
                ioe.persist(subTC);
            }
        }
        log.info("stored " + infoObjects.size() + " IOs in context " + getCommonName() + " (dn: " + getDBID().toDN() + ")");
    }

    public File getContextDataDir(File dbDataDir) {
        // Uses the same naming as contextDir in load, so the two must change together.
        File contextDataDir = new File(dbDataDir, getAPIClass().getSimpleName() + "@" + getCommonName());
        return contextDataDir;
    }

    @Override
    public void toLDIF(PrintWriter ldifWriter) {
        super.toLDIF(ldifWriter);

        // write typeExtents
        for (IOTypeExtentMemoryBased iot : getTypeExtents()) {
            iot.toLDIF(ldifWriter);
        }

        // write IO entries
        Set<String> slotNames = new HashSet();
        for (InformationObjectEntryMemoryBased ioe : getIOEntries().values()) {
            String slotName = ioe.getPOID().getName();
            if (!slotNames.contains(slotName)) { // create and write Slot
                // The cast holds because getIOTypeExtent in this class returns only the
                // IOTypeExtentMemoryBased instances it caches.
                IOTypeExtentMemoryBased iot = (IOTypeExtentMemoryBased) getIOTypeExtent(ioe.getErmType());
                IOSlotMemoryBased ios = new IOSlotMemoryBased(iot, slotName);
                ios.toLDIF(ldifWriter);
                slotNames.add(slotName);
            }
            ioe.toLDIF(ldifWriter);
        }

        // write event logs
        for (EventLogMemoryBased evLog : eventLogs.values()) {
            evLog.toLDIF(ldifWriter);
        }
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> attributeMap) {
        super.toLDIFAttributeMap(attributeMap);
    }
}
