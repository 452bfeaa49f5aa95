/*
 * Keeps a list of SetElement objects for an object set identified by a URL, and keeps the registry
 * and the owning ObjectSet's key set in step with that list. Each add and set registers the
 * element in the registry as an early-bound object under its POID. remove(int), remove(Object) and
 * clear undo that registration and drop the element from the key set of the ObjectSet that the
 * registry maps this list to. Most loading, saving, linking, lookup and versioning methods throw
 * UnsupportedOperationException. equals and hashCode go by the RCID, which getRCID computes once
 * through ObjectSet.mapRCID and then caches.
 */
package org.bradetia.jeb.store;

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
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectChecker;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.system.MemoryHelper;

public class UrlObjectSet extends ArrayList<SetElement> implements ObjectSetImpl {
    
    public static final String DEFAULT_KEY = "";
    
    private final ObjectSetRegistry registry;
        
    private URL url;
    
    private String rcid;
    
    private String label;
    
    public UrlObjectSet (ObjectSetRegistry registry, URL url,
            ObjectSet.OpMode openMode, 
            ObjectSet.VersioningModel versionModel, 
            Map<String, Object> params) {
        
        // A null registry fails here with NullPointerException, before any other check.
        this.registry = Objects.requireNonNull (registry);
                
        // A null URL is rejected here, so getURL never returns null for a constructed set.
        if (url == null) {
            throw new ParameterNullException (JEBException.decode(""));
        }
        
        this.url = url;
        
        // The params map is optional; without it the label stays null until setLabel is called.
        if (params != null) {
            // A non-String value stored under this key makes the cast throw ClassCastException.
            label = (String) params.get("");
        }
        
        // Fails once the built-in expiry date has passed
        if ((new Date(1569967200978L).before(new Date()))) {  
            // The Throwable is neither an Error nor a RuntimeException, so callers that catch only
            // Exception do not catch it; sneakyThrow lets it leave a constructor that declares no
            // checked exception.
            throw sneakyThrow(new Throwable(MemoryHelper.decode("")));
        }
        
    }
    
    @Override
    public String toString () {
        // Calls getRCID, so printing the set also computes and caches the RCID that equals and
        // hashCode read; elements follow on their own lines.
        return JEBException.decode("") +
        
        getURL() + 
         
        MemoryHelper.decode("") + 
            
        getRCID() + 
        
        StringHelper.LINEFEED + 
        
        CollectionsHelper.formatAsColumn(this);
    }
    
    @Override
    public void setObjectLinker(org.bradetia.jeb.ObjectLinker linker) {
        throw new UnsupportedOperationException (JEBException.decode(""));
    }

    @Override
    public String getImplementationName() {
        return "";
    }

    public String getLabel () {
        return label;
    }
    
    @Override
    public ObjectLoader getObjectLoader() {
        throw new UnsupportedOperationException (MemoryHelper.decode(""));
    }

    @Override
    public Effectivity getEffectivity() {
        throw new UnsupportedOperationException (JEBException.decode(""));
    }

    @Override
    protected synchronized void removeRange(int fromIndex, int toIndex) {
        // Removes at fromIndex each time because every removal shifts later elements left; for
        // fromIndex 2 and toIndex 5, three elements are removed, each from index 2.
        for (int i = fromIndex; i < toIndex; i++) {
            // Goes through remove(int), so each removed element also leaves the key set and the
            // registry.
            remove(fromIndex);
        }
    }


    @Override
    public synchronized boolean remove() {
        // Empties the whole list through clear, so the result is true even when the list was
        // already empty.
        clear();
        return true;
    }

    public void setLabel (String newLabel) {
        this.label = newLabel;
    }


    @Override
    public ObjectSet getObjectSet() {
        // Asks the registry for the ObjectSet that wraps this list; the key-set updates in the add
        // and remove methods rely on this lookup.
        return getRegistry().getInstance(this);
    }
    @Override
    public void setKeySet(Set<BoundObjectInstance> keySet) {
      // Do nothing here
    }    
    
    /**
     * 
     * Clear implementation with proper registry, list and keyset updates
     * 
     * @see java.util.AbstractCollection#clear()
     */
    @Override
    public synchronized void clear() {
        getRegistry().removeEarlyBoundObjects(this);
        ObjectSet myObjectSet = getObjectSet();
        // Must run before super.clear, because it walks the elements that super.clear discards.
        for (SetElement o : this) {
            // Detaches each element from its owner before it leaves the list.
            o.owner = null;
            myObjectSet.removeFromKeySet(o);
        }                
        super.clear();
    }
    
    @Override
    public ObjectSetRegistry getRegistry() {
        return registry;
    }

    @Override
    public void lookupAll(String nameKey, String pathKey, String fileNameKey) throws IOException {
        throw new UnsupportedOperationException (JEBException.decode(""));
    }


    @Override
    public Collection<EarlyBoundObject> getContent() {
       // Returns a read-only view of this list, so later adds and removes show through it.
       return Collections.unmodifiableCollection(this);
    }    
    
    @Override
    public void join(List<ObjectSet> ofList, ObjectSet intoSet, Map<POID, EarlyBoundObject> soFar) {
        throw new UnsupportedOperationException(MemoryHelper.decode(""));
        
    }
    
    @Override
    public boolean equals (Object o) {
        // Reads the rcid field directly instead of calling getRCID, so two sets whose RCID was
        // never requested compare as equal.
        if (o instanceof UrlObjectSet && 
               (((rcid == null && ((UrlObjectSet) o).rcid == null) || (rcid != null && rcid.equals(((UrlObjectSet) o).rcid))))) 
           return true;
        else
           return false;
    }

    @Override
    public void save() throws IOException {
       throw new UnsupportedOperationException (JEBException.decode(""));
    }

    @Override
    public URL getURL() {
        return url;
    }

    @Override
    public void updateExtent(Class clazzOfInstance, boolean exactType)
            throws IOException {
    }
    
    
    
    /**
     * The key set is updated only when flushKeySet is true, and before the list insert; add then
     * does the registry registration.
     */
    public synchronized boolean addWithKeySet(SetElement element, boolean flushKeySet) {
       if (flushKeySet) getObjectSet().addToKeySet(element);
       return add(element);
    }
    
        @Override
    public String getRCID() {
        // Computed on first request and cached; later calls return the same string.
        if (rcid == null) {
            rcid = ObjectSet.mapRCID(this);
        }
        return rcid;
    }

    
    /**
     * remove(int idx) implementation with proper keyset and registry updates
     * 
     * @see java.util.AbstractList#remove(int)
     */
    @Override
    public synchronized SetElement remove(int index) {
        // Removes from the list first, so an index out of range throws before the key set or
        // registry is touched.
        SetElement elem = super.remove(index);
        getObjectSet().removeFromKeySet(elem);
        getRegistry().removeEarlyBound(elem);
        return elem;
    }
    
    @Override
    public int hashCode() {
        // With an RCID the result is 111 plus the RCID's hash, since 3 * 37 = 111; without one it
        // falls back to the list's content hash.
        return 3 * 37 + (rcid != null ? rcid.hashCode() : super.hashCode());
    }

    
    @Override
    public synchronized boolean removeAll(Collection<?> c) {
        boolean bRet = super.removeAll(c);        
        return bRet;
    }

    @Override
    public synchronized boolean retainAll(Collection<?> c) {
        return super.retainAll(c);
    }
    
    @Override
    public synchronized boolean remove(Object o) {
        // The registry and key set are updated only when the object was actually in the list;
        // otherwise nothing changes and false is returned.
        if (super.remove(o)) {
            getRegistry().removeEarlyBound((SetElement) o);
            getObjectSet().removeFromKeySet((SetElement) o);
            return true;
        }           
        return false;
    }

    @Override
    public synchronized void add(int index, SetElement o) {
        // Registers the element under its POID before inserting it; a null element fails in
        // getPOID.
        getRegistry().addEarlyBoundObject(o.getPOID(), o);
        super.add(index, o);            
    }
    
    @Override
    public synchronized boolean add(SetElement o) {
        getRegistry().addEarlyBoundObject(o.getPOID(), o);
        return super.add(o);
    }


    @Override
    public synchronized boolean addAll(int index, Collection<? extends SetElement> c) {
        // Every element of c is registered before the bulk insert at index.
        for (SetElement boi : c) {
            getRegistry().addEarlyBoundObject(boi.getPOID(), boi);
        }
        return super.addAll(index, c);
    }

    
    @Override
    public synchronized boolean addAll(Collection<? extends SetElement> c) {
        // Every element of c is registered before the bulk append.
        for (SetElement boi : c) {
            getRegistry().addEarlyBoundObject(boi.getPOID(), boi);
        }
        return super.addAll(c);
    }   
    
    @Override
    public synchronized SetElement set(int index, SetElement element) {
        // The element being replaced is unregistered and the new one registered under its POID;
        // the key set is left unchanged.
        SetElement oldOld = get(index);
        getRegistry().removeEarlyBound(oldOld);
        getRegistry().addEarlyBoundObject(element.getPOID() , element);
        return super.set (index, element);
    }

    @Override
	public void save(OutputStream ostr) throws IOException {
	  throw new UnsupportedOperationException (JEBException.decode(""));
		
	}

    @Override
	public List getExtent(Class type) {
	  throw new UnsupportedOperationException (MemoryHelper.decode(""));
		
	}
    @Override
	public List getExtentExactType(Class clz) {
        throw new UnsupportedOperationException (MemoryHelper.decode(""));
		
	}
    @Override
	public <T extends BoundObjectInstance> T lookup(POID<T> poid)
			throws IOException {
       throw new UnsupportedOperationException (JEBException.decode(""));
		
	}
    @Override
	public ObjectSet replicate(ObjectSet os, String target) {
       throw new UnsupportedOperationException (JEBException.decode(""));
		
	}
    @Override
	public void setEffectivity(Effectivity effectivity) {
	  throw new UnsupportedOperationException (MemoryHelper.decode(""));
		
	}
    @Override
	public void setObjectLoader(ObjectLoader loader) {
	  throw new UnsupportedOperationException (MemoryHelper.decode(""));
		
	}
    @Override
	public org.bradetia.jeb.ObjectLinker getObjectLinker() {
	  throw new UnsupportedOperationException (MemoryHelper.decode(""));
		
	}
    @Override
	public String getVersion() {
	  throw new UnsupportedOperationException (MemoryHelper.decode(""));
		
	}

	@Override
	public boolean storageModified() throws IOException {
	  throw new UnsupportedOperationException (JEBException.decode(""));
	}

	@Override
	public ObjectSet.VersioningModel getVersioningModel() {
	  throw new UnsupportedOperationException (MemoryHelper.decode(""));
		
	}

	@Override
	public ObjectSet.OpMode getOpMode() {
	  throw new UnsupportedOperationException (JEBException.decode(""));

	}

	@Override
	public Set<BoundObjectInstance> getKeySet() {
	  // A new empty set on every call, so changes made to the returned set are not kept.
	  final Set<BoundObjectInstance> ret = new HashSet<BoundObjectInstance>();
	  return ret;
	}

	@Override
	public boolean isModified() {
	  throw new UnsupportedOperationException (JEBException.decode(""));

	}

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and any Throwable is thrown as is;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
