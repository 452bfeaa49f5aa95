package org.bradetia.jeb;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.ByteArray;
import org.bradetia.util.system.ClassContext;

/**
 * A set of {@link EarlyBoundObject}s backed by an {@link ObjectSetImpl} and
 * registered in an {@link ObjectSetRegistry} under its RCID.
 * <p>
 * The threads referencing an {@link ObjectSet} are tracked; the
 * {@link ObjectSet} is only removed once no thread references it any more.
 * <p>
 * The {@link OpMode} and the {@link VersioningModel} in use are provided by
 * the installed {@link ObjectSetImpl}.
 */
public class ObjectSet {

	public static final Logger log = Logger.getLogger(ObjectSet.class);
	
	/**
	 * The flag is per thread. Each thread starts with true, and setCheckDuplicates changes only
	 * the calling thread's value.
	 */
	static final ThreadLocal<Boolean> CHECK_DUPLICATES = ThreadLocal.withInitial(() -> true);

	public static boolean getCheckDuplicates() {
		return CHECK_DUPLICATES.get();
	}

	public static void setCheckDuplicates(boolean checkDuplicates) {
		CHECK_DUPLICATES.set(checkDuplicates);
	}

	/**
	 * This defines the operation mode of the use of the {@link ObjectSet}.
	 */
	public static enum OpMode {
		/**
		 * the default
		 */
		DEFAULT,
		/**
		 * the original {@link ObjectSet}
		 */
		ORIGINAL,
		/**
		 * a replica; only in this mode the RCID and version of generated
		 * POIDs may be set explicitly
		 */
		REPLICA,
		/**
		 * a scratch {@link ObjectSet}
		 */
		SCRATCH;
	}

	public static final OpMode DEFAULT = OpMode.DEFAULT;
	public static final OpMode ORIGINAL = OpMode.ORIGINAL;
	public static final OpMode REPLICA = OpMode.REPLICA;
	public static final OpMode SCRATCH = OpMode.SCRATCH;

	/**
	 * this defines version management model used within this {@link ObjectSet}
	 * 
	 */
	public static enum VersioningModel {
		/** the default */
		DEFAULT,
		/** no versioning */
		FLAT,
		/** history versioning */
		HISTORY,
		/** configurational versioning */
		CONFIGURATION;
	}

	public static final VersioningModel FLAT = VersioningModel.FLAT;
	public static final VersioningModel HISTORY = VersioningModel.HISTORY;
	public static final VersioningModel CONFIGURATION = VersioningModel.CONFIGURATION;

	/**
	 * the constant key used in environment parameters to specify that an
	 * existing storage should be overridden.
	 */
	public static final String OVERRIDE_EXISTING = "OVERRIDE_EXISTING";

	/**
	 * the user ID of the user executing the application, taken from the
	 * system property <code>user.name</code>
	 */
	protected final static String userId = System.getProperty("user.name",
			"anonymous");
	/** identifier of this host */
	protected final static String nodeId;
	/** the application name */
	protected final static String appId;
	/**
	 * returned by {@link #getCreateInfo()} if no such information is available
	 * because debug logging was disabled
	 */
	public final static Exception NO_CREATE_INFO;
	/**
	 * returned by {@link #getRemoveInfo()} if {@link ObjectSet} has been
	 * removed but no such information is available because debug logging was
	 * disabled
	 */
	public final static Exception NO_REMOVE_INFO;

	// an index of the instances created so far
	private static final AtomicLong nextInstanceNo;

	// encapsulates concrete object set implementation
	private ObjectSetImpl impl;

	// encapsulates ObjectSet register
	private final ObjectSetRegistry registry;

	// Logical name for this ObjectSet (node ID concatenated with hash of store URL)
	private String resContId;

	// keeps track of the thread IDs currently referencing this ObjectSet
	final Set<String> usedByThreads = new HashSet<String>();

	static {
		try {
			InetAddress localhost = InetAddress.getLocalHost();
			byte[] srcBytes = new byte[8];

			// Eight bytes: four from the address hash and four from the host name hash. 64 bits
			// need 11 Base64 characters of 6 bits each, so the first 11 characters are kept.
			byte[] hcLocalHost = ByteArray.toByteArray(localhost.hashCode());
			System.arraycopy(hcLocalHost, 0, srcBytes, 0, 4);
			byte[] hcHostName = ByteArray.toByteArray(localhost.getHostName()
					.hashCode());
			System.arraycopy(hcHostName, 0, srcBytes, 4, 4);
			nodeId = Base64.byteArrayToBase64String(srcBytes, srcBytes.length,
					false).substring(0, 11);
			// The application name is the name of the class that holds main.
			appId = ClassContext.mainClass().getName();
		} catch (UnknownHostException uhex) {
			// nodeId and appId are final, so an unknown host must abort class initialization. Any
			// first use of ObjectSet then fails with ExceptionInInitializerError.
			throw new IllegalArgumentException(
					"can't determine host internet address");
		}
		NO_CREATE_INFO = new Exception(
				"no creation info available, most likely debugging was off at that time");
		NO_REMOVE_INFO = new Exception(
				"no removal info available, most likely debugging was off at that time");
		nextInstanceNo = new AtomicLong();
	}

	ObjectSet(ObjectSetImpl osImpl) throws ObjectSetAlreadyLoadedException {
		impl = osImpl;
		registry = impl.getRegistry();
		// This is computed even when the implementation has an RCID of its own. The implementation
		// must therefore always have a URL, otherwise mapRCID throws.
		resContId = mapRCID(osImpl);

		String rcid = osImpl.getRCID();
		if (rcid == null) {
			rcid = resContId;
		}
		if (rcid == null) {
			throw new IllegalArgumentException("rcid " + rcid + " should not happen for " + osImpl);
		}

		if (log.isDebugEnabled()) {
			final Set<BoundObjectInstance> keySet = osImpl.getKeySet();
			log.debug("instantiating ObjectSet rcid " + rcid + " - key object: "
					+ (keySet == null ? "(none)" : CollectionsHelper.apply(keySet, bo -> bo.getPOID().toString()))
					+ ", URI: " + Optional.ofNullable(impl).map(ObjectSetImpl::getURL).map(URL::toString).orElse("(not set)"));
		}

		// The constructor only checks for a duplicate RCID; it never adds itself to the registry.
		// A clash throws and carries the registry's instance for osImpl.
		final ObjectSet existingOS = registry.findObjectSetByRcid(rcid);
		if (existingOS != null) {
			// Holding the existing set's monitor keeps its state from changing while it is dumped.
			synchronized (existingOS.usedByThreads) {
				if (log.isDebugEnabled()) {
					log.debug("register ------------------");
					registry.printStatus(System.out);
					log.debug("registering an ObjectSet: duplicate ObjectSet RCID: " + rcid);
					log.debug("old OS: ---------------");
					try {
						existingOS.save(System.out);
					} catch (IOException ioex) {
						log.debug("(could not produce dump to System.out due to IO error)");
					}
					log.debug("new OS: ---------------");
					try {
						osImpl.save(System.out);
					} catch (IOException ioex) {
						log.debug("(could not produce dump to System.out due to IO error)");
					}
				}
			}
			throw new ObjectSetAlreadyLoadedException("attempt to register"
					+ " duplicate ObjectSet, RCID: " + rcid + " in registry "
					+ impl.getRegistry().getRegistryName(), rcid, impl.getRegistry().getInstance(osImpl));
		}
	}

	/**
	 * @return the {@link ObjectSetRegistry} this {@link ObjectSet} instance was
	 *         created for
	 */
	public ObjectSetRegistry getRegistry() {
		return registry;
	}

	/**
	 * @return whether there are any <b>loaded</b> objects in this
	 *         {@link ObjectSet}.
	 */
	public boolean isEmpty() {
		return getImplementation().isEmpty();
	}

	/**
	 * Requests the collection of all <i>loaded</i> objects currently in this
	 * {@link ObjectSet}.
	 * 
	 * @return the collection of all <i>loaded</i> objects in this ObjectSet.
	 * @throws IllegalStateException
	 *             if this ObjectSet has been removed.
	 */
	public Collection<EarlyBoundObject> getContent() {
		if (!hasImplementation()) {
			throw new IllegalStateException("ObjectSet has been deleted");
		}
		return getImplementation().getContent();
	}

	/**
	 * Requests the members of this {@link ObjectSet} of the given type from
	 * the {@link ObjectSetRegistry}.
	 * 
	 * @param type
	 *            the type of the requested instances.
	 * @return the instances of the given type contained in this ObjectSet.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ObjectInstance> List<T> getExtent(Class<T> type) {
		return registry.getExtent(type, this);
	}

	/**
	 * Get the specific version of this {@link ObjectSet}.
	 * 
	 * @return the version string of this {@link ObjectSet}.
	 */
	public String getVersion() {
		// usedByThreads is the monitor for all access to impl, because remove() sets impl to null
		// under the same lock.
		synchronized (usedByThreads) {
			return impl.getVersion();
		}
	}

	/** Determine the current operation mode */
	public OpMode getOpMode() {
		synchronized (usedByThreads) {
			return impl.getOpMode();
		}
	}
	
	/**
	 * @return the {@link VersioningModel} describing the version management in use.
	 */
	public VersioningModel getVersioningModel() {
		synchronized (usedByThreads) {
			return impl.getVersioningModel();
		}
	}

	/**
	 * Returns a copy of the key object set of this {@link ObjectSet}.
	 *
	 * @return a copy of the key object set, or <code>null</code> if this
	 *         ObjectSet has been removed.
	 */
	public Set<BoundObjectInstance> getKeySet() {
		synchronized (usedByThreads) {
			if (impl == null) {
				return null;
			}
			// A copy is returned, so callers cannot change the key set through it. addToKeySet and
			// removeFromKeySet do change the live set.
			return new HashSet<>(impl.getKeySet());
		}
	}

	/**
	 * Define a new {@link ObjectSet} key
	 * 
	 * @param keyEbos
	 *            the new key objects.
	 */
	public void setKeySet(Set<? extends BoundObjectInstance> keyEbos) {
		synchronized (usedByThreads) {
			impl.setKeySet((Set) keyEbos);
		}

	}

	/**
	 * Tests whether <code>ebo</code> is a key object of this ObjectSet.
	 *
	 * @return true if <code>ebo</code> is a key object, otherwise false. If
	 *         this ObjectSet has been removed then false is returned as well.
	 */
	public boolean isKeyObject(BoundObjectInstance ebo) {
		synchronized (usedByThreads) {
			if (impl == null) {
				return false;
			}
			return impl.getKeySet().contains(ebo);
		}
	}

	/**
	 * Adds the provided object to the key object set of this
	 * {@link ObjectSet}.
	 * 
	 * @param ebo
	 *            the new key object
	 */
	public void addToKeySet(BoundObjectInstance ebo) {
		synchronized (usedByThreads) {
			impl.getKeySet().add(ebo);
		}
	}

	/**
	 * Removes the provided object from the key object set of this
	 * {@link ObjectSet}.
	 * 
	 * @return <code>true</code> if <code>ebo</code> was formerly part of the
	 *         key object set, and <code>false</code> otherwise.
	 */
	public boolean removeFromKeySet(BoundObjectInstance ebo) {
		synchronized (usedByThreads) {
			return impl.getKeySet().remove(ebo);
		}
	}

	public static boolean isClustered(BoundObjectInstance bo) {
		// Any bound object that is not a key object of its own ObjectSet counts as clustered.
		return !bo.getObjectSet().isKeyObject(bo);
	}

	public static boolean isEvicted(EarlyBoundObject ebo) {
		// A removed implementation counts as evicted too.
		return ebo.getObjectSetImpl().getState() == ObjectSetImpl.State.evicted
				|| ebo.getObjectSetImpl().getState() == ObjectSetImpl.State.removed;
	}

	/** @return the currently configured ObjectLoader */
	public ObjectLoader getObjectLoader() {
		synchronized (usedByThreads) {
			return impl.getObjectLoader();
		}
	}

	/** Define a new {@link ObjectLoader} */
	public void setObjectLoader(ObjectLoader objldr) {
		synchronized (usedByThreads) {
			impl.setObjectLoader(objldr);
		}
	}

	/** @return the currently configured {@link ObjectLinker} */
	public ObjectLinker getObjectLinker() {
		synchronized (usedByThreads) {
			return impl.getObjectLinker();
		}
	}

	/** Define a new {@link ObjectLinker} */
	public void setObjectLinker(ObjectLinker objlinker) {
		synchronized (usedByThreads) {
			impl.setObjectLinker(objlinker);
		}
	}

	/**
	 * Saves the current state of this {@link ObjectSet} using the installed
	 * {@link ObjectSetImpl}.
	 * 
	 * @throws IOException
	 */
	public void save() throws IOException {
		synchronized (usedByThreads) {
			impl.save();
		}
	}

	/**
	 * Saves current state of this {@link ObjectSet} to the provided
	 * {@link OutputStream}.
	 * 
	 * @param out
	 *            the stream to save to
	 */
	public void save(OutputStream out) throws IOException {
		synchronized (usedByThreads) {
			impl.save(out);
		}
	}

	/**
	 * @return whether the persistent storage of this {@link ObjectSet} has been
	 *         modified.
	 * @throws IOException
	 *             if an IO error occurs during accessing the backing store.
	 */
	public boolean storageModified() throws IOException {
		synchronized (usedByThreads) {
			return impl.storageModified();
		}
	}

	/**
	 * Uses the {@link EarlyBoundObject#copyByValue(ObjectSet, boolean, boolean)} to
	 * create copies in <code>destOS</code> of all {@link EarlyBoundObject}s
	 * contained in this {@link ObjectSet}.
	 * 
	 * @param destOS
	 *            the destination object set.
	 */
	public void copyByValue(ObjectSet destOS) {
		synchronized (usedByThreads) {
			// getContent() throws IllegalStateException once this set has been removed.
			for (EarlyBoundObject ebo : getContent()) {
				ebo.copyByValue(destOS, false, false);
			}
		}
	}

	private boolean hasImplementation() {
		return impl != null;
	}

	/** Requests the installed {@link ObjectSetImpl} */
	public ObjectSetImpl getImplementation() {
		return impl;
	}

	/** Requests the installed {@link ObjectSetImpl}'s name. */
	public String getImplementationName() {
		synchronized (usedByThreads) {
			return impl.getImplementationName();
		}
	}

	/**
	 * Clears the content of this ObjectSet using the installed
	 * {@link ObjectSetImpl}.
	 */
	public void clear() {
		synchronized (usedByThreads) {
			impl.clear();
		}
	}

	/**
	 * Move the provided {@link EarlyBoundObject} to another {@link ObjectSet}.
	 * 
	 * @param objToMove
	 *            the object which is to be moved
	 * @param destOS
	 *            the target ObjectSet for the objToMove
	 */
	public void moveTo(EarlyBoundObject objToMove, ObjectSet destOS) throws IllegalArgumentException {
		objToMove.moveTo(destOS);
	}

	/**
	 * Copies the content of this {@link ObjectSet} to <code>destOS</code> with
	 * <code>objToCopy</code> becoming the key object there, using the current
	 * time as version of the new objects.
	 * 
	 * @param objToCopy
	 *            the object inside this ObjectSet which becomes the key object
	 *            in <code>destOS</code>
	 * @param destOS
	 *            the target ObjectSet for the objToCopy
	 * @param newKeyObjName
	 *            name for new key object
	 * @param rcid
	 *            RCID for the new objects
	 * 
	 * @throws IllegalStateException
	 *             if <code>destOS</code> already has a different key object
	 */
	public void copyToNew(EarlyBoundObject objToCopy, ObjectSet destOS, String newKeyObjName, String rcid) {
		copyToNew(objToCopy, destOS, newKeyObjName, rcid, new TimeStamp());
	}

	/**
	 * Copies the content of this {@link ObjectSet} to <code>destOS</code> with
	 * <code>objToCopy</code> becoming the key object there. References between
	 * the copied objects are redirected to the copies.
	 * 
	 * @param objToCopy
	 *            the object inside this ObjectSet which becomes the key object
	 *            in <code>destOS</code>
	 * @param destOS
	 *            the target ObjectSet for the objToCopy
	 * @param newKeyObjName
	 *            name for new key object
	 * @param rcid
	 *            RCID for the new objects
	 * @param newVersion
	 *            version for OIDs of new objects
	 *
	 * @throws IllegalStateException
	 *             if <code>destOS</code> already has a different key object
	 */
	public void copyToNew(EarlyBoundObject objToCopy, ObjectSet destOS, String newKeyObjName, String rcid, TimeStamp newVersion) {
		Set<BoundObjectInstance> keySet = destOS.getKeySet();
		// Only the first key object of destOS is looked at. If it exists it must equal objToCopy,
		// and it is then reused instead of copied again.
		EarlyBoundObject destKeyObj = keySet.isEmpty() ? null : (EarlyBoundObject) keySet.iterator().next();
		Map<POID, EarlyBoundObject> convertPOIDmap = new HashMap<POID, EarlyBoundObject>();

		if (destKeyObj != null && !destKeyObj.equals(objToCopy)) {
			throw new IllegalStateException("object to copy must be the same as keyObject of the ObjectSet!");
		}

		// set new keyObjectName
		if (newKeyObjName == null) {
			newKeyObjName = objToCopy.getPOID().getName();
		}

		// create copies of all objects without initializing members
		final Collection<EarlyBoundObject> osContent = getContent();
		for (EarlyBoundObject ebo : osContent) {
			// A key object that already exists is reused, so objToCopy is skipped here. Otherwise
			// its fresh copy becomes the single key object of destOS below.
			if (destKeyObj != null && ebo.equals(objToCopy)) {
				continue;
			}
			EarlyBoundObject copiedEbo = ebo.copyByValue(destOS, rcid, objToCopy.getPOID().getName(), newKeyObjName, newVersion);
			if (copiedEbo == null) {
				throw new IllegalStateException("No new object was created!");
			}
			if (destKeyObj == null && ebo.equals(objToCopy)) {
				destKeyObj = copiedEbo;
				destOS.setKeySet(Collections.singleton(destKeyObj));
			}
			convertPOIDmap.put(ebo.getPOID(), copiedEbo);
		}

		// copy references of the key object first
		convertPOIDmap.put(objToCopy.getPOID(), destKeyObj);
		// The key object's references are copied first, then those of all other objects through
		// the same map.
		objToCopy.copyByValue(destKeyObj, convertPOIDmap);

		// set references for all other objects
		for (EarlyBoundObject ebo : osContent) {
			if (ebo.equals(objToCopy)) {
				continue;
			}
			ebo.copyByValue(convertPOIDmap.get(ebo.getPOID()), convertPOIDmap);
		}

	}

	/**
	 * Removes the reference of the current thread and removes this
	 * {@link ObjectSet} from the system if no thread references it any more.
	 * 
	 * @see {@link #release(String)}
	 * @see {@link #remove(Thread)}
	 */
	public void remove() {
		remove(Thread.currentThread());
	}

	/**
	 * Removes the reference of the given thread and removes this
	 * {@link ObjectSet} from the system if no thread references it any more.
	 * 
	 * @see {@link #release(String)}
	 * @see {@link #remove()}
	 */
	public void remove(Thread t) {
		try {
			// Lock order is the register lock first, then usedByThreads. Taking them the other way
			// round elsewhere could deadlock against this method.
			registry.lockObjectSets("remove", true);
			synchronized (usedByThreads) {
				if (impl == null) {
					log.error("remove: this ObjectSet has been removed before", new Exception());
					// Identity comparison is intended, because getRemoveInfo() returns the
					// NO_REMOVE_INFO constant itself.
					if (getRemoveInfo() == NO_REMOVE_INFO) {
						log.error(getRemoveInfo().getMessage());
					} else {
						log.error("\tremove occurred at this point", getRemoveInfo());
					}
					return;
				}
				final ObjectSet os = registry.findObjectSet(impl);
				if (os != this) {
					throw new IllegalStateException("this ObjectSet differs from registered");
				}
				// The thread entry is a Thread.toString() string and must match the strings held
				// in usedByThreads. If the set is already empty, the ObjectSet is removed
				// whichever thread calls.
				if (usedByThreads.size() > 0) {
					if (!usedByThreads.remove(t.toString())) {
						// possible if not instantiated in this thread
						log.debug("remove ObjectSet " + getRCID() + " called for thread " + t.toString() + " that did not instantiate it");
					}
				}
				if (usedByThreads.size() > 0) {
					log.debug("not removing ObjectSet " + getRCID() + ": still referenced by " + usedByThreads );
					return;
				}
				log.debug("removing ObjectSet " + getRCID()
						+ (getKeySet().isEmpty() ? "" : ", key object: "
						+ getKeySet().iterator().next().getPOID()));
				// The implementation is removed before the set is unregistered. If it fails, the
				// ObjectSet stays registered and keeps its impl.
				if (!impl.remove()) {
					throw new IllegalStateException("removing ObjectSetImpl " + impl.getURL() + " failed");
				}
				final ObjectSet registeredOs = registry.removeObjectSet(getRCID(), impl);
				if (registeredOs == null) {
					throw new IllegalStateException("removing OS with RCID: " + getRCID() + " failed: no registration found");
				}
				if (registeredOs != this) {
					throw new IllegalStateException("removing OS with RCID: " + getRCID() + " failed: different OS registered for this RCID" + registeredOs);
				}
				// Removal info is recorded only with debug logging on. Otherwise getRemoveInfo()
				// reports NO_REMOVE_INFO.
				if (log.isDebugEnabled()) {
					registry.getObjectSetErrors().put(this, new Exception("ObjectSet " + getRCID() + " removed at "
							+ new TimeStamp() + " in thread " + Thread.currentThread()));
				}
				// A null impl marks this ObjectSet as removed. getKeySet, isKeyObject,
				// getRemoveInfo and getContent test for it.
				impl = null;
				resContId = null;
			}
		} finally {
			registry.unlockObjectSets("remove", true);
		}
	}

	/**
	 * Removes the reference of the calling thread to this {@link ObjectSet}.
	 * This has no effect if the calling thread does not reference it.
	 * 
	 * @see {@link #remove()}
	 * @see {@link #remove(Thread)}
	 */
	public void release() {
		// The Thread.toString() form is used, the same as in remove(Thread), so both match the
		// same entry.
		release(Thread.currentThread().toString());
	}

	/**
	 * Removes the given thread reference to this {@link ObjectSet}. This has
	 * no effect if the reference is not held.
	 * 
	 * @see {@link #remove()}
	 * @see {@link #remove(Thread)}
	 */
	public void release(String threadReference) {
		if (removeReference(threadReference)) {
			log.debug("with RCID " + getRCID() + ": released by " + threadReference);
		} else {
			log.debug("with RCID " + getRCID() + ": attempt to release by " + threadReference + " that did not reference it. Current references are " + getReferencingThreadNames());
		}
	}

	boolean removeReference(String threadReference) {
		synchronized (usedByThreads) {
			return usedByThreads.remove(threadReference);
		}
	}
	
	/**
	 * Replicates this {@link ObjectSet} into another {@link ObjectSet} using
	 * the installed {@link ObjectSetImpl}.
	 *
	 * @param targetOs
	 *            the target ObjectSet
	 * @param rcid
	 *            the RCID for the replica
	 *
	 * @return the replicated ObjectSet
	 */
	public ObjectSet replicate(ObjectSet targetOs, String rcid) {
		synchronized (usedByThreads) {
			return impl.replicate(targetOs, rcid);
		}
	}

	/**
	 * @return a map where each instantiation api type is mapped to the number
	 *         of instances of that type currently in this ObjectSet.
	 */
	public Map<String, Integer> getInstanceCounts() {
		// A TreeMap keeps the type names sorted.
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		try {
			// The register lock is taken before the type register read lock, and they are released
			// in reverse order.
			registry.lockObjectSets("getInstanceCounts", false);
			registry.getEarlyBoundLock().readLock().lock();
			for (EarlyBoundObject ebo : getContent()) {
				Class apiClass = ebo.getAPIClass();
				String className = apiClass.getName();
				// The package prefix is shortened, but its trailing dot is kept.
				// "org.bradetia.binding.Foo" becomes "-.Foo", and "org.bradetia.bindingX.Y"
				// becomes "-X.Y".
				if (className.startsWith("org.bradetia.binding")) {
					className = "-" + className.substring("org.bradetia.binding".length()) ;
				}
				Integer count = counts.get(className);
				if (count == null) {
					count = 0;
				}
				count++;
				counts.put(className, count);
			}
		} finally {
			registry.getEarlyBoundLock().readLock().unlock();
			registry.unlockObjectSets("getInstanceCounts", false);
		}

		return counts;
	}

	/**
	 * Get the resource container ID.
	 * 
	 * @return the RCID of the installed {@link ObjectSetImpl}, or the logical
	 *         name derived from its URL (see {@link #mapRCID(ObjectSetImpl)})
	 *         if that is not set.
	 * @throws IllegalStateException
	 *             if this ObjectSet has been removed.
	 */
	public String getRCID() {
		String rcid;
		synchronized (usedByThreads) {
			try {
				rcid = impl.getRCID();
			} catch (NullPointerException e) {
				throw new IllegalStateException("ObjectSet implementation is not set", e);
			}
			// An empty RCID from the implementation is treated like null and falls back to the
			// name from mapRCID.
			if (rcid == null || rcid.length() < 1) {
				rcid = resContId;
			}
		}
		return rcid;
	}

	/**
	 * Helper function for the construction of logical names.
	 * 
	 * @return the node ID followed by a hash of the URL of the provided
	 *         {@link ObjectSetImpl}
	 */
	public static String mapRCID(ObjectSetImpl osi) {
		if (osi == null) {
			throw new ParameterNullException("osi");
		}
		URL osiURL = osi.getURL();
		if (osiURL == null) {
			throw new IllegalStateException("the URL of ObjectSet " + osi + " is null");
		}
		String urlStr = osi.getURL().toString();
		// the hash value of the URL is separated into front and trailing part,
		// which are then converted to Base64 and used as the name of the RCID
		byte[] srcBytes = new byte[8];
		// The URL is split at half its length. A 21-character URL gives sep 10, so one
		// 10-character part and one 11-character part are hashed. String.hashCode is fixed, so the
		// same URL on the same node always maps to the same name.
		int sep = urlStr.length() / 2;
		byte[] hcURL1 = ByteArray.toByteArray(urlStr.substring(0, sep).hashCode());
		System.arraycopy(hcURL1, 0, srcBytes, 0, 4);
		byte[] hcURL2 = ByteArray.toByteArray(urlStr.substring(sep).hashCode());
		System.arraycopy(hcURL2, 0, srcBytes, 4, 4);
		// Result: the 11-character node ID, a dot, and 11 characters, 23 characters in all.
		return nodeId + "." + Base64.byteArrayToBase64String(srcBytes, srcBytes.length, false).substring(0, 11);
	}

	/**
	 * @return the URL of the installed {@link ObjectSetImpl}
	 */
	public URL getURL() {
		synchronized (usedByThreads) {
			return impl.getURL();
		}
	}

	/**
	 * Get the user ID of the caller.
	 * 
	 * @return the user id of the caller
	 */
	public static String getUserId() {
		return userId;
	}

	/**
	 * Get the host id.
	 * 
	 * @return the host id derived from the internet address of this host
	 */
	public static String getNodeId() {
		return nodeId;
	}

	/**
	 * Return the stacktrace of when this {@link ObjectSet} instance was created
	 * in this JVM
	 * 
	 * @return The creation stacktrace, or {@link #NO_CREATE_INFO}: can not be
	 *         null
	 */
	public Exception getCreateInfo() {
		Exception crInfo;
		try {
			registry.lockObjectSets("getCreateInfo", false);
			crInfo = registry.getCreateTraces().get(this);
		} finally {
			registry.unlockObjectSets("getCreateInfo", false);
		}

		// Never returns null: a missing entry yields NO_CREATE_INFO.
		return Optional.ofNullable(crInfo).orElse(NO_CREATE_INFO);
	}

	/**
	 * Return the stacktrace of when this {@link ObjectSet} instance was removed
	 * in this JVM
	 * 
	 * @return The removal stacktrace (or {@link #NO_REMOVE_INFO}) IF this
	 *         {@link ObjectSet} instance has been removed or null if it is
	 *         still in use.
	 */
	public Exception getRemoveInfo() {
		Exception rmInfo;
		try {
			registry.lockObjectSets("getRemoveInfo", false);
			synchronized (usedByThreads) {
				// A live ObjectSet returns null here. Only a removed one returns an Exception.
				if (impl != null) {
					return null;
				}
				rmInfo = registry.getObjectSetErrors().get(this);
			}
		} finally {
			registry.unlockObjectSets("getRemoveInfo", false);
		}
		return (rmInfo == null) ? NO_REMOVE_INFO : rmInfo;
	}

	/**
	 * @return <code>true</code> if the installed {@link ObjectSetImpl}
	 *         reports modified content.
	 */
	public boolean isModified() {
		return getImplementation().isModified();
	}

	/**
	 * Indicates if this {@link ObjectSet} is referenced by at least one
	 * thread.
	 * 
	 * @return <code>true</code> if the {@link ObjectSet} has at least one
	 *         thread reference.
	 */
	public boolean isReferenced() {
		synchronized (usedByThreads) {
			return usedByThreads.size() > 0;
		}
	}

	/**
	 * @return an unmodifiable view of the names of the threads referencing
	 *         this {@link ObjectSet}
	 */
	public Set getReferencingThreadNames() {
		synchronized (usedByThreads) {
			// This is a read-only view of the live set, not a copy. It changes as threads add or
			// release references.
			return Collections.unmodifiableSet(usedByThreads);
		}
	}

	/**
	 * Indicates if this {@link ObjectSet} is currently referenced by at least
	 * one thread other than the calling one.
	 * 
	 * @return <code>true</code> if there is a reference by a thread other than
	 *         the calling one.
	 */
	public boolean isReferencedByOthers() {
		synchronized (usedByThreads) {
			// With two or more entries, another thread must hold a reference. With one entry, the
			// answer depends on whether it belongs to the caller. With none, the result is false.
			if (usedByThreads.size() > 1) {
				return true;
			}

			else if (!usedByThreads.contains(Thread.currentThread().toString())) {
				return usedByThreads.size() > 0;
			} else {
				return false;
			}
		}
	}

	/**
	 * Get the name of this client application
	 * 
	 * @return the application name
	 */
	public static String getAppId() {
		return appId;
	}

	/**
	 * Generates an instance name from a counter running within this JVM. If
	 * the system property <code>org.bradetia.jeb.generateLongIds</code> is
	 * set, the simple class name of <code>type</code> is prepended.
	 * 
	 * @param type
	 *            the class whose name is used as the stem of the name to be
	 *            given.
	 * 
	 * @return the instance name
	 */
	public static synchronized String generateInstanceName(Class type) {
		// Only the presence of the property counts; any value, even "false", selects long names.
		if (System.getProperty("org.bradetia.jeb.generateLongIds") == null) {
			// The counter starts at 0 on each JVM start, so names are unique only within one run.
			// The value 26 gives "1a".
			return Long.toHexString(nextInstanceNo.getAndIncrement());
		} else {
			int cnIndex = type.getName().lastIndexOf('.') + 1;
			String iNo = "-" + Long.toHexString(nextInstanceNo.getAndIncrement());
			// With long names, class com.x.Foo and counter 26 give "Foo-1a". A class with no
			// package keeps its full name.
			String retval = cnIndex > 0 ? type.getName().substring(cnIndex) + iNo : type.getName() + iNo;
			return retval;
		}
	}

	/**
	 * Generates a POID for a new persistent object.
	 *
	 * @param rcid
	 *            the RCID the POID must belong to. This is only allowed when
	 *            {@link ObjectSet.OpMode#REPLICA} mode is set for this
	 *            ObjectSet. Can be null, in which case the RCID of this
	 *            ObjectSet will be used.
	 * @param type
	 *            the POID apiType in the form of an API class
	 * @param name
	 *            the POID iName part.
	 * @param version
	 *            the POID version; can only be set in REPLICA mode. Can be
	 *            null, in which case the current time is used.
	 *
	 * @return the new POID
	 *
	 */
	public POID generatePOID(String rcid, Class type, String name, String version) {
		POID poid = null;
		if (rcid != null) {
			// An explicit RCID or version is accepted only in REPLICA mode. Otherwise this set's
			// RCID and the current time are used.
			if (getOpMode() != REPLICA) {
				throw new IllegalArgumentException("RCID can only be set in REPLICA mode");
			}
		} else {
			rcid = getRCID();
		}
		if (version != null) {
			if (getOpMode() != REPLICA) {
				throw new IllegalArgumentException("version can only be set in REPLICA mode");
			}
		} else {
			version = TimeStamp.currentTimeVersionString();
		}
		try {
			// POID text is rcid?typeName?name?version, with '?' as the separator.
			poid = new POID(rcid + "?" + type.getName() + "?" + name + "?" + version);
		} catch (InvalidOIDException ioex) {
			// should not happen
			throw new IllegalStateException("should not happen: " + ioex.toString());
		}
		return poid;
	}

	/**
	 * Creates a new collection from the provided one in which objects are
	 * replaced by the given new objects with the same unversioned POID. If any
	 * of the objects to be added would be an older version than an object to
	 * be replaced, an {@link IllegalArgumentException} will be thrown without
	 * changing the provided collection.
	 *
	 * @param collection
	 *            the collection to be updated
	 * @param newObjects
	 *            the objects to be added to the provided collection by
	 *            replacing objects with the same POID.
	 *
	 * @return A new collection consisting of the old <code>collection</code>,
	 *         extended by the given newObjects, which replace any objects of
	 *         the older collection with the same POID.
	 *
	 * @throws IllegalArgumentException
	 *             when a new object is older than the instance it would
	 *             replace.
	 */
	public static <T extends ObjectInstance, C extends Collection<T>> C updateObjectsCollection(C collection, T... newObjects)
			throws IllegalArgumentException {
		// Only Set versus non-Set is kept: any Set input, sorted or not, yields a HashSet, and
		// anything else yields an ArrayList. The input collection is only read, so a thrown
		// exception leaves it unchanged.
		C newCollection = Objects.requireNonNull(collection, "collection must not be null") instanceof Set
				? (C) new HashSet<T>()
				: (C) new ArrayList<T>();

		for (T item : collection) {
			boolean copy = true;
			for (T newObject : newObjects) {
				// An existing item is dropped when its POID with the version key masked equals the
				// new object's POID. Only the first matching new object is checked, because of the
				// break below.
				if (item.getPOID().maskVKey().equals(newObject.getPOID())) {
					final TimeStamp oldVTS = item.getPOID().getVTS();
					final TimeStamp newVTS = newObject.getPOID().getVTS();
					// Equal timestamps, or a missing timestamp on either side, count as a valid
					// replacement. Only a strictly newer existing item is rejected.
					if (oldVTS != null && newVTS != null && oldVTS.after(newVTS)) {
						throw new IllegalArgumentException("adding an older ObjectInstance " + newObject.getPOID()
								+ " when updating a collection that already contains " + item.getPOID());
					} else {
						copy = false;
					}
					break;
				}
			}

			if (copy) {
				newCollection.add(item);
			}
		}

		// All new objects are appended, including those that replaced nothing. With a List result,
		// duplicates among newObjects are kept.
		newCollection.addAll(Arrays.asList(newObjects));

		return newCollection;
	}

	/**
	 * Invokes the join code of the implementations of all source object sets.
	 *
	 * @param sources list of {@link ObjectSet}s to join the {@link ObjectSetImpl}from
	 * @param target the target {@link ObjectSet}
	 *
	 * @return the joined target set
	 *
	 * @throws IllegalArgumentException
	 *             if the provided <code>sources</code> does not include any
	 *             instances, <code>target</code> is <code>null</code> or
	 *             <code>sources</code> includes <code>target</code>.
	 */
	public static ObjectSet join(List sources, ObjectSet target) {
		log.debug("ObjectSet join " + sources + " => " + target);
		if (sources == null || sources.isEmpty()) {
			throw new IllegalArgumentException("sources must contain at least one object set");
		} else if (target == null) {
			throw new IllegalArgumentException("no target object set provided");
		} else if (sources.contains(target)) {
			throw new IllegalArgumentException("sources may not include target");
		}

		final Map source2target = new HashMap();
		Iterator objsit = sources.iterator();
		while (objsit.hasNext()) {
			ObjectSet objSet = (ObjectSet) objsit.next();
			// Every source implementation gets the full sources list and the same source2target
			// map, so later joins see the mappings made by earlier ones.
			objSet.getImplementation().join(sources, target, source2target);
		}

		return target;
	}

	/**
	 * Sets the {@link Effectivity} of this {@link ObjectSet}.
	 *
	 * @param effectivity
	 *            the effectivity of this {@link ObjectSet}.
	 */
	public void setEffectivity(Effectivity effectivity) {
		getImplementation().setEffectivity(effectivity);
	}

	/**
	 * @return the {@link Effectivity} of this {@link ObjectSet}.
	 */
	public Effectivity getEffectivity() {
		return getImplementation().getEffectivity();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final Set<BoundObjectInstance> keySet = getKeySet();
		return super.toString() + " - key object: "
				+ (keySet == null ? "(none)" : CollectionsHelper.apply(keySet, bo -> bo.getPOID().toString()))
				+ " (impl: " + (getImplementation() == null ? "***REMOVED***" : getImplementation().toString()) + ")";
	}

	static void lockForLoading(Object source) {
		// Locking is not reentrant: a source that is already loading throws, even for the same
		// thread. Each successful lock must be paired with unlockForLoading, or that source cannot
		// load again.
		if (!loadingLocks.add(source)) {
			throw new IllegalStateException("ObjectSet from source " + source + " is already loading");
		}
	}

	static void unlockForLoading(Object source) {
		loadingLocks.remove(source);
	}

	// sources of ObjectSets currently being loaded
	private static final Set loadingLocks = Collections.synchronizedSet(new HashSet());

}
