package org.bradetia.jeb;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;

/**
 * ObjectSetImpl is storage specific implementation hidden behind ObjectSet interface.
 * 
 */
public interface ObjectSetImpl {
	/**
	 * State of ObjectSetImpl
	 */
	public enum State {
		/**
		 * The declaration order fixes ordinal() and compareTo() for State. Inserting or reordering
		 * constants changes both for any code that compares states by order or keeps their
		 * ordinals.
		 */
		undefined, created, loading, loaded, locked, evicted, removed
	};

	/**
	 * get registry of ObjectSetImpl
	 * @return registry of ObjectSetImpl
	 */
	public ObjectSetRegistry getRegistry();

	/**
	 * get name of implementation
	 * 
	 * @return name of implementation
	 */
	public String getImplementationName();

	/**
	 * get the rcid of the ObjectSetImpl
	 * 
	 * @return the rcid
	 */
	public String getRCID();

	/**
	 * get the URL of the ObjectSetImpl
	 * 
	 * @return the url
	 */
	public URL getURL();

	/**
	 * get context object set
	 * 
	 * @return context object set
	 */
	public ObjectSet getObjectSet();

	/**
	 * get the state of this ObjectSetImpl instance
	 * 
	 * @return the state
	 */
	public default State getState() {
		// An implementation that does not override this reports undefined for its whole lifetime,
		// even after loading, saving or removal. For such an implementation, undefined says
		// nothing about whether it is loaded, locked or removed.
		return State.undefined;
	};

	/**
	 * get all bound objects of type
	 * 
	 * @param type
	 *            the type of bound objects to list
	 * @return the list of bound objects
	 */
	public List<EarlyBoundObject> getExtent(Class type);

	/**
	 * get all bound objects of type without subtypes
	 * 
	 * @param type
	 *            the type of bound objects to list
	 * @return the list of bound objects
	 */
	public List<EarlyBoundObject> getExtentExactType(Class type);

	/**
	 * get version of ObjectSetImpl
	 * 
	 * @return the version string
	 */
	public String getVersion();

	/**
	 * get the opmode of ObjectSetImpl
	 * 
	 * @return the opmode
	 */
	public ObjectSet.OpMode getOpMode();

	/**
	 * get versioning model
	 * 
	 * @return the versioning model
	 */
	public ObjectSet.VersioningModel getVersioningModel();

	/**
	 * get the key set used to access bound objects in ObjectSetImpl
	 * 
	 * @return the key set
	 */
	public Set<BoundObjectInstance> getKeySet();

	/**
	 * overwrite the key set used to access bound objects in ObjectSetImpl
	 * 
	 * @param keySet
	 *            the new key set
	 */
	public void setKeySet(Set<BoundObjectInstance> keySet);

	/**
	 * get the object loader
	 * 
	 * @return the object loader
	 */
	public ObjectLoader getObjectLoader();

	/**
	 * set the object loader
	 * 
	 * @param loader
	 *            the object loader
	 */
	public void setObjectLoader(ObjectLoader loader);

	/**
	 * get the object linker
	 * 
	 * @return the object linker
	 */
	public ObjectLinker getObjectLinker();

	/**
	 * set the object linker
	 * 
	 * @param linker
	 *            the object linker
	 */
	public void setObjectLinker(ObjectLinker linker);

	/**
	 * set the effectivity of an ObjectSet instance
	 * 
	 * @param effectivity
	 *            - effectivity
	 */
	public void setEffectivity(Effectivity effectivity);

	/**
	 * get the effectivity
	 * 
	 * @return the effectivity of the ObjectSet instance
	 */
	public Effectivity getEffectivity();

	/**
	 * check whether storage was modified by another ObjectSetImpl instance
	 * 
	 * @return true storage modified by another ObjectSetImpl instance
	 * @throws IOException
	 */
	public boolean storageModified() throws IOException;

	/**
	 * check whether stored content was modified after last save
	 * 
	 * @return true stored values modified after a save
	 */
	public boolean isModified();

	/**
	 * check whether ObjectSetImpl is empty
	 * 
	 * @return true there are no bound object in the ObjectSetImpl
	 */
	public boolean isEmpty();

	/**
	 * update extent after storage change
	 * 
	 * @param type
	 *            the filter type of the extent or null
	 * @param append
	 *            --> add only new extent objects without clearing anything
	 * @exception IOException
	 */
	public void updateExtent(Class type, boolean append) throws IOException;

	/**
	 * get the content of ObjectSetImpl
	 * 
	 * @return an unmodifiable collection of the content
	 */
	public Collection<EarlyBoundObject> getContent();

	/**
	 * save ObjectSet to storage
	 * 
	 * @exception IOException
	 */
	public void save() throws IOException;

	/**
	 * save ObjectSet to OutputStream
	 * 
	 * @param out
	 *            - the output stream
	 * @exception IOException
	 */
	public void save(OutputStream out) throws IOException;

	/**
	 * clear ObjectSet
	 */
	public void clear();

	/**
	 * delete the storage of ObjectSet
	 * 
	 * @return true success delete storage
	 */
	public boolean remove();

	/**
	 * loads or fetches stored bound instance
	 * 
	 * @return bound object instance
	 */
	public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException;

	/**
	 * looks up bound objects with given attribute name and value
	 * 
	 * @param typeName
	 *            type of bound objects to test the attribute
	 * @param attrName
	 *            the attribute name
	 * @param value
	 *            must meet requirements of Pattern
	 */
	public void lookupAll(String typeName, String attrName, String value) throws IOException;

	/**
	 * replicate the object set
	 * 
	 * @param os
	 *            - context ObjectSet of target
	 * @param target
	 *            - the url of the new backup object set to create
	 * @return the new ObjectSet instance or null if failed
	 */
	public ObjectSet replicate(ObjectSet os, String target);

	/**
	 * join ObjectSets the first object set has to be the reference for join the
	 * the others sorted in priorities, to change call this method several times
	 * 
	 * @param os
	 *            the objectsets to join
	 * @param target
	 *            the target instance
	 * @param keysPerType
	 *            - recorded keys per type
	 */
	public void join(List<ObjectSet> os, ObjectSet target, Map<POID, EarlyBoundObject> keysPerType);
}
