/*
 * Keeps a list of early-bound objects in step with an ObjectSetRegistry. Each add path registers
 * every object under its POID before it enters the list. Each remove path takes the object out of
 * the registry and out of the key set of the ObjectSet that the registry maps to this list. The
 * mutating list methods are synchronized on the instance. The rcid is computed lazily and cached,
 * and equality and hashing read that cached field.
 */
package org.bradetia.jeb.jbeb;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectLinker;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;

/**
 * <p>JBEB implementation of a JEB ObjectSet, holding its instances in a list
 * and keeping them registered with the ObjectSetRegistry.</p>
 *
 */
public class InstanceSet extends ArrayList<EarlyBoundObjectJBEBImpl> implements ObjectSetImpl {
   
  /**
   * Key looked up in the constructor's context map; any value stored under it becomes instanceRcid
   * and must be a String, or the cast fails.
   */
  public static final String INSTANCE_RCID = "IRCID";
   
   /**
    * Registry that every add and remove updates; it also resolves the ObjectSet that owns this
    * list, through getObjectSet.
    */
   private final ObjectSetRegistry registry;
   private URL url;
   /**
    * Cached result of ObjectSet.mapRCID, null until getRCID first runs; equals and hashCode read
    * this field directly rather than calling getRCID.
    */
   private String rcid;
   private String instanceRcid;

    
    /**
     * A null registry fails with NullPointerException and a null url with ParameterNullException;
     * a null context just leaves instanceRcid null.
     */
    public InstanceSet(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel vModel, Map<String, Object> context ) {
        this.registry = Objects.requireNonNull(registry);
        if (url == null)
            throw new ParameterNullException("url");            
        this.url = url;
        if (context != null)
            this.instanceRcid = (String)context.get(INSTANCE_RCID);
    }
    
    @Override
    public ObjectSetRegistry getRegistry() {
        return registry;
    }

    @Override
    public String getImplementationName() {
        return JBEBObjectSetImplFactory.implName;
    }

    @Override
    public String getRCID() {
        // Computed once and then reused, so later calls return the same string even after the list
        // content changes.
        if (rcid == null)
            rcid = ObjectSet.mapRCID(this);
        return rcid;
    }
    
    @Override
    public URL getURL() {
        return url;
    }
    
    @Override
    public ObjectSet getObjectSet() {
        // Looked up in the registry on every call, so add with isKey, the remove methods and clear
        // depend on the registry already holding an ObjectSet for this list.
        ObjectSet os = getRegistry().getInstance(this);
        return os;
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {
        // Read-only view that reflects later changes; writes must go through this class's add and
        // remove overrides so the registry stays in step.
        return Collections.unmodifiableCollection(this);
    }

    @Override
    public List getExtentExactType(Class type) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List getExtent(Class type) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getVersion() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ObjectSet.OpMode getOpMode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ObjectSet.VersioningModel getVersioningModel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Set<BoundObjectInstance> getKeySet() {
        // A new empty set on each call, so changes made to the returned set reach nothing else.
        return new HashSet<>();
    }

    @Override
    public void setKeySet(Set<BoundObjectInstance> keyEbos) {
        
    }

    @Override
    public ObjectLoader getObjectLoader() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setObjectLoader(ObjectLoader objLoader) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ObjectLinker getObjectLinker() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setObjectLinker(ObjectLinker objLinker) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isModified() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void save() throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void save(OutputStream out) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public synchronized void clear() {
        // All objects are unregistered in one call first. The loop then clears each object's
        // back-reference and drops it from the owning set's key set. The list is emptied last so
        // that the loop still sees every element.
        getRegistry().removeEarlyBoundObjects(this);
        ObjectSet os = getObjectSet();
        for (EarlyBoundObjectJBEBImpl ebo:this) {
            ebo.instanceSet = null;
            os.removeFromKeySet(ebo);
        }
        super.clear();
    }

    @Override
    public synchronized boolean remove() {
        // Returns true whenever clear completes.
        clear();
        return true;
    }

    @Override
    public ObjectSet replicate(ObjectSet targetOs, String rcid) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean storageModified() throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateExtent(Class clazz, boolean includeSubtypes) throws IOException {
        
    }

    @Override
    public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void lookupAll(String typeName, String name, String version) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void join(List<ObjectSet> sources, ObjectSet target, Map<POID, EarlyBoundObject> source2target) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setEffectivity(Effectivity effectivity) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Effectivity getEffectivity() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public String toString() {
        // Calling getRCID here caches the rcid as a side effect, which changes what equals and
        // hashCode see from then on.
        return "url=" + getURL() + ", rcid=" + getRCID() + StringHelper.LINEFEED +                 
                CollectionsHelper.formatAsColumn(this);
    }

    @Override
    public boolean equals (Object o) {
        // Equal when both cached rcid fields are null or both hold equal strings; list content is
        // never compared, so two sets whose rcid has not yet been computed compare equal.
        return (o instanceof InstanceSet &&
                ((rcid == null && ((InstanceSet)o).rcid == null) || (rcid != null && rcid.equals(((InstanceSet)o).rcid)))); 
    }        
    
    @Override
    public int hashCode() {
        int hash = 3;
        // With a cached rcid the hash is 37*3 + rcid.hashCode(), that is 111 plus the string hash;
        // without one it falls back to ArrayList's content-based hash.
        hash = 37 * hash + (this.rcid != null ? this.rcid.hashCode() : super.hashCode());
        return hash;
    }
    
    public synchronized boolean add(EarlyBoundObjectJBEBImpl ib, boolean isKey) {
        // The owning ObjectSet records the key before the object is registered and appended.
        if (isKey)
            getObjectSet().addToKeySet(ib);
        return add(ib);
    }
    
    @Override
    public synchronized boolean add(EarlyBoundObjectJBEBImpl e) {
        // Registered under its POID before being appended; e must be non-null because getPOID is
        // called on it.
        getRegistry().addEarlyBoundObject(e.getPOID(), e);
        return super.add(e);
    }

    @Override
    public synchronized void add(int index, EarlyBoundObjectJBEBImpl element) {
        getRegistry().addEarlyBoundObject(element.getPOID(), element);
        super.add(index, element);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends EarlyBoundObjectJBEBImpl> c) {
        // Every element is registered before any is inserted, so if a registration throws, nothing
        // from c is in the list yet.
        for (EarlyBoundObjectJBEBImpl ib:c) 
            getRegistry().addEarlyBoundObject(ib.getPOID(), ib);
        return super.addAll(c);
    }

    @Override
    public synchronized boolean addAll(int index, Collection<? extends EarlyBoundObjectJBEBImpl> c) {
        for (EarlyBoundObjectJBEBImpl ib:c)
            getRegistry().addEarlyBoundObject(ib.getPOID(), ib);
        return super.addAll(index, c);
    }

    
    @Override
    public synchronized EarlyBoundObjectJBEBImpl remove(int index) {
        // The key set and the registry are only touched after the list removal succeeds; an
        // out-of-range index throws before either changes.
        EarlyBoundObjectJBEBImpl ib = super.remove(index);
        getObjectSet().removeFromKeySet(ib);
        getRegistry().removeEarlyBound(ib);
        return ib;
    }

    @Override
    public synchronized boolean remove(Object o) {
        // Cleanup runs only when o was actually in the list; a false result means the registry and
        // the key set were left as they were.
        if (super.remove(o)) {
            getRegistry().removeEarlyBound((EarlyBoundObjectJBEBImpl)o);
            getObjectSet().removeFromKeySet((EarlyBoundObjectJBEBImpl)o);
            return true;
        }
        return false;
    }

    @Override
    protected synchronized void removeRange(int fromIndex, int toIndex) {
        // each removal shifts the following elements down to fromIndex
        for (int i = fromIndex; i < toIndex; i++)
            remove(fromIndex);
    }

    @Override
    public synchronized EarlyBoundObjectJBEBImpl set(int index, EarlyBoundObjectJBEBImpl element) {
        // The old object is read first, so a bad index throws before the registry changes; then
        // the old object is unregistered and the new one registered under its POID.
        EarlyBoundObjectJBEBImpl ib = get(index);
        getRegistry().removeEarlyBound(ib);
        getRegistry().addEarlyBoundObject(element.getPOID(), element);
        return super.set(index, element);
    }

    @Override
    public synchronized boolean removeAll(Collection<?> c) {
        // Each matching element is routed through remove(int), so it also leaves the key set and
        // registry; walking backwards keeps the remaining indices valid.
        boolean modified = false;
        for (int i = size() - 1; i >= 0; i--)
            if (c.contains(get(i))) {
                remove(i);
                modified = true;
            }
        return modified;
    }

    @Override
    public synchronized boolean retainAll(Collection<?> c) {
        boolean modified = false;
        // Like removeAll, but removes the elements that c does not contain. Example: with three
        // elements where c holds only the middle one, index 2 is removed, then index 0.
        for (int i = size() - 1; i >= 0; i--)
            if (!c.contains(get(i))) {
                remove(i);
                modified = true;
            }
        return modified;
    }

    /**
     * Value taken from the context under INSTANCE_RCID, or set later; it is kept apart from the
     * rcid that drives equality.
     */
    public String getInstanceRcid() {
        return instanceRcid;
    }

    public void setInstanceRcid(String instanceRcid) {
        this.instanceRcid = instanceRcid;
    }
        
    
    
    
}
