/*
 * Keeps an ordered list of object set entries and mirrors every change into a shared registry.
 * Each add, set or addAll registers the entry as an early bound object under its POID, and
 * removals unregister it. Removals also drop the entry from the key set of the object set that the
 * registry maps this list to. Bulk operations route through these hooks so the registry and the
 * list stay in step, and the mutating methods lock on the list itself. The RCID is computed lazily
 * on first request and then drives equality and hashing.
 */
package org.bradetia.jeb.objectset;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.component.report.csv.CsvFormatException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectFilter;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.jeb.ObjectSet.OpMode;
import org.bradetia.jeb.ObjectSet.VersioningModel;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.system.CallerClasses;

/**
 * ObjectSet implementation based on List
 */
public class ObjectSetList extends ArrayList<ObjectSetEntry> implements ObjectSetImpl {

    /**
     * Set from the constructor options or by setName; nothing else in this class reads it besides
     * getName.
     */
    private String name;
    public static final String EMPTY = "";
    private URL url;
    /**
     * Non-null after construction; every registration, unregistration and object set lookup goes
     * through it.
     */
    private final ObjectSetRegistry registry;
    /**
     * Null until getRCID first runs; equals and hashCode behave differently before and after that
     * call.
     */
    private String rcid;

    @Override
    public void setObjectLoader(ObjectLoader objectLoader) {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }


    @Override
    public VersioningModel getVersioningModel() {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    @Override
    public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }


    @Override
    public void setObjectLinker(org.bradetia.jeb.ObjectLinker objectLinker) {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    @Override
    public String getImplementationName() { return ""; }

    @Override
    public URL getURL() { return url; }


    @Override
    public ObjectLoader getObjectLoader() {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }


    @Override
    public OpMode getOpMode() {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    @Override
    public ObjectSetRegistry getRegistry() { return registry; }


    @Override
    public void save() throws IOException {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }


    @Override
    public void setKeySet(Set<BoundObjectInstance> keys) {

    }

    public String getName() { return name; }

    @Override
    public synchronized boolean removeAll(Collection<?> objectsToRemove) { return super.removeAll(objectsToRemove); }

    @Override
    public Set<BoundObjectInstance> getKeySet() {
        return new HashSet<>();
    }

    @Override
    public synchronized boolean retainAll(Collection<?> objectsToKeep) { return super.retainAll(objectsToKeep); }


    public void setName(String name) { this.name = name; }

    @Override
    public String getRCID() {
        // Mapped once from this list and cached, so later calls return the same value even if the
        // list changes.
        if (rcid == null) {
            rcid = ObjectSet.mapRCID(this);
        }
        return rcid;
    }


    @Override
    public void save(OutputStream outStream) throws IOException {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    @Override
    public void join(List<ObjectSet> others, ObjectSet target, Map<POID, EarlyBoundObject> ebos) {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }


    @Override
    public void setEffectivity(Effectivity effectivity) {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    /**
     * Unregisters the whole list from the registry first, then detaches each entry's owner and
     * drops it from the key set while the entries are still present, and only then empties the
     * backing array.
     */
    @Override
    public synchronized void clear() {
        getRegistry().removeEarlyBoundObjects(this);
        ObjectSet os = getObjectSet();
        for (ObjectSetEntry entry : this) {
            entry.owner = null;
            os.removeFromKeySet(entry);
        }
        super.clear();
    }


    /**
     * Fails with a NullPointerException on a null registry and a ParameterNullException on a null
     * URL; options may be null, leaving the name unset.
     */
    public ObjectSetList(final ObjectSetRegistry registry, final URL url, final OpMode opMode,
                         final VersioningModel versioningModel, Map<String, Object> options) {
        this.registry = Objects.requireNonNull(registry);
        if (url == null) {
            throw new ParameterNullException(CsvFormatException.decodeValue(""));
        }
        this.url = url;

        if (options != null) {
            this.name = (String) options.get("");
        }

        // refuse to run after the built-in expiry date
        try {
            // Compares the current clock to a fixed instant; once it has passed, every
            // construction attempt fails.
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(CallerClasses.decodeText(""));
            }
        } catch (Throwable thrown) {
            // The catch exists so rethrow can pass the raw Throwable out unchecked, without
            // wrapping, from a constructor that declares nothing.
            throw rethrow(thrown);
        }
    }

    @Override
    public List getExtent(Class extentType) {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));

    }

    /**
     * With diff true, the entry joins the object set's key set before add, which then registers it
     * with the registry; with diff false, only the registration happens.
     */
    public synchronized boolean addTracked(ObjectSetEntry entry, boolean diff) {
        if (diff) {
            getObjectSet().addToKeySet(entry);
        }
        return add(entry);
    }

    @Override
    public List getExtentExactType(Class extentType) {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    /**
     * ArrayList.addAll copies arrays without calling add, so each entry is registered here before
     * the bulk append.
     */
    @Override
    public synchronized boolean addAll(Collection<? extends ObjectSetEntry> forJoin) {
        for (ObjectSetEntry entry : forJoin) {
            getRegistry().addEarlyBoundObject(entry.getPOID(), entry);
        }
        return super.addAll(forJoin);
    }

    /**
     * Registers every entry before inserting; an out-of-range index throws only after the
     * registrations have been made.
     */
    @Override
    public synchronized boolean addAll(int index, Collection<? extends ObjectSetEntry> forMerge) {
        for (ObjectSetEntry entry : forMerge) {
            getRegistry().addEarlyBoundObject(entry.getPOID(), entry);
        }
        return super.addAll(index, forMerge);
    }


    @Override
    public boolean storageModified() throws IOException {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }


    @Override
    public Effectivity getEffectivity() {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    @Override
    public String getVersion() {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }

    /**
     * Routes each removal through remove(int) so registry and key set updates happen per entry;
     * for fromIndex 2 and toIndex 5, remove(2) runs three times.
     */
    @Override
    protected synchronized void removeRange(int fromIndex, int toIndex) {
        // each removal shifts the following elements down onto fromIndex
        for (int cursor = fromIndex; cursor < toIndex; cursor++) {
            remove(fromIndex);
        }
    }


    @Override
    public boolean isModified() {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    @Override
    public org.bradetia.jeb.ObjectLinker getObjectLinker() {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }


    @Override
    public synchronized ObjectSetEntry set(int index, ObjectSetEntry obj) {
        // get throws on a bad index before the registry is touched.
        ObjectSetEntry entry = get(index);
        getRegistry().removeEarlyBound(entry);
        getRegistry().addEarlyBoundObject(obj.getPOID(), obj);
        return super.set(index, obj);
    }

    @Override
    public int hashCode() {
        int hash;
        // With a cached RCID the hash is 111 plus its hash, otherwise 111 plus the list-content
        // hash from ArrayList.
        hash = 37 * 3 + (rcid != null
                ? rcid.hashCode()
                : super.hashCode());
        return hash;
    }


    @Override
    public void lookupAll(String query, String pmClassName, String lifecyleStage) throws IOException {
        throw new UnsupportedOperationException(CallerClasses.decodeText(""));
    }


    @Override
    public ObjectSet replicate(ObjectSet to, String newRCID) {
        throw new UnsupportedOperationException(CsvFormatException.decodeValue(""));
    }

    @Override
    public synchronized boolean add(ObjectSetEntry obj) {
        // Registers before appending; ArrayList.add always returns true.
        getRegistry().addEarlyBoundObject(obj.getPOID(), obj);
        return super.add(obj);
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {
        // A read-only live view, so later changes to the list show through it.
        return Collections.unmodifiableCollection(this);
    }

    @Override
    public synchronized void add(int index, ObjectSetEntry obj) {
        // Registers before inserting, so an out-of-range index still leaves the registration in
        // place.
        getRegistry().addEarlyBoundObject(obj.getPOID(), obj);
        super.add(index, obj);
    }

    @Override
    public void updateExtent(Class extentType, boolean inclusive) throws IOException {

    }

    @Override
    public synchronized ObjectSetEntry remove(int index) {
        // The list removal comes first, so a bad index throws before the key set or registry
        // change.
        ObjectSetEntry oldEntry = super.remove(index);
        getObjectSet().removeFromKeySet(oldEntry);
        getRegistry().removeEarlyBound(oldEntry);
        return oldEntry;
    }


    @Override
    public ObjectSet getObjectSet() {
        // Resolved through the registry on every call rather than cached.
        return getRegistry().getInstance(this);
    }


    @Override
    public boolean equals(Object obj) {
        // Compares only RCIDs, not contents: two lists are equal when both cached RCIDs are null
        // or both are the same string.
        if (((obj instanceof ObjectSetList)) && ((rcid == null) && (((ObjectSetList) obj).rcid == null) || rcid != null && rcid.equals(((ObjectSetList) obj).rcid))) {
            return true;
        }
        return false;
    }


    @Override
    public synchronized boolean remove() {
        // Delegates to clear, so the list is emptied and unregistered, and it always reports true.
        clear();
        return true;
    }


    @Override
    public synchronized boolean remove(Object obj) {
        // The registry and key set are updated only when an element was actually removed;
        // otherwise nothing else changes.
        if (super.remove(obj)) {
            getRegistry().removeEarlyBound((ObjectSetEntry) obj);
            getObjectSet().removeFromKeySet((ObjectSetEntry) obj);
            return true;
        }
        return false;
    }


    @Override
    public String toString() {
        // Calling getRCID here caches the RCID as a side effect, which changes later equals and
        // hashCode results.
        return (new StringBuilder()).insert(0, CallerClasses.decodeText("")).append(getURL()).append(CsvFormatException.decodeValue("")).append(getRCID()).append(StringHelper.LINEFEED).append(CollectionsHelper.formatAsColumn(this)).toString();
    }

    // rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged; the
        // declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
