/*
 * Connects a client to a directory server and keeps, per instance, tables that map RCIDs to
 * adapters and contexts and common names to contexts; lookups try these tables first and the
 * abstract server calls second. Publishers and subscribers pass through setUpAdapter, which gives
 * each an adapter entry, and some also get a worker thread that unpublish, unsubscribe or close
 * stop again. Object data for an entry comes from the shared object set registry, the entry's
 * serialized bytes, the object cache, a request to the remote publisher, or the entry's own bean
 * properties. Replies and data requests from the messaging layer arrive through processReply and
 * generateResponse. The static lookup and find methods scan the registry list that registerBase
 * fills, which holds one instance per server URI and user.
 */
package org.bradetia.directory;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.HashSetValuedHashMap;
import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.OIDException;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.InstanceToolBox;
import org.bradetia.directory.archive.Archive;
import org.bradetia.directory.memory.EntryID;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.OrganizationalUnit;
import org.bradetia.directory.schema.Person;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.jdict.BindingException;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.AttributeDescriptor;
import org.bradetia.jeb.AttributeExtractor;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.Counter;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.message.DataRequestStatus;
import org.bradetia.message.JmsConnector;
import org.bradetia.message.MessageException;
import org.bradetia.message.ObjectReply;
import org.bradetia.message.PendingResponse;
import org.bradetia.message.ReplyHandler;
import org.bradetia.message.RequestQueueClient;
import org.bradetia.message.ResponseDispatcher;
import org.bradetia.message.ResponseHandler;
import org.bradetia.message.TextMessageException;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.ProjectWorkingSet;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.cache.MemoryCache;
import org.bradetia.util.cache.ObjectCache;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.system.CallerInspector;
import org.bradetia.util.thread.GuardedBy;
import org.bradetia.util.thread.Mutex;

/**
 * Connection to an information directory server.
 *
 * {@link Publisher}s and {@link Subscriber}s are registered with {@link #publish(Publisher)} and {@link #subscribe(Subscriber)} respectively.
 *
 * @see Publisher
 * @see Subscriber
 */
public abstract class InformationDirectory implements ResponseHandler, ReplyHandler {

	public abstract List<InformationObjectEntry> getInformationObjectEntryVersions(DirectoryEntry parent, POID poid) throws DirectoryException;
	/**
	 * Prints one line of running totals (enqueued, completed, dequeued, enlisted) with the
	 * caller's number format. The other dumpLongStat overloads write the same fields with the
	 * shared tfmt format.
	 */
	public static void dumpLongStat(PrintStream ps, LongStatistics stats, DecimalFormat fmt){
		ps.println(stats.getSourceName() + " " + stats.getDescription() + Mutex.decodeString("") + fmt.format(stats.getEnqueuedTotal()) +
				CallerInspector.decodeString("") + fmt.format(stats.getCompletedTotal()) + 
				Mutex.decodeString("") + fmt.format(stats.getDequeuedTotal()) + 
				CallerInspector.decodeString("") + fmt.format(stats.getEnlistedTotal()));
	}
	public abstract DirectoryEntryFactory getEntryFactory();
	/**
	 * @param adapter
	 */
	public void registerAdapterByRCID(Adapter adapter) {
		// The RCID is read once, before the lock, so the same key is used for the check and for
		// both puts.
		final String rcid = adapter.getRCID();
		synchronized (adapterByRcidTable) {
			// Registration fails only when both the adapter and the context are already mapped for
			// the RCID. If just one of them is present, for example after unregisterAdapterByRCID
			// removed the adapter but left the context, both entries are overwritten.
			if(adapterByRcidTable.get(rcid) != null && contextByRcidTable.get(rcid) != null){
				throw new IllegalStateException(Mutex.decodeString("") + rcid);
			}
			logger.info(CallerInspector.decodeString("") + adapter.getApplication() + " " + rcid + Mutex.decodeString("") + getBase() + CallerInspector.decodeString("") + getRegistryId() + Mutex.decodeString(""));
			// Both tables are written under the adapterByRcidTable monitor, which also guards
			// contextByRcidTable, so lookups never see an adapter without its context.
			adapterByRcidTable.put(rcid, adapter);
			contextByRcidTable.put(rcid, adapter.getContext());
		}
	}
	
	/**
	 * Debug-log variant of the totals line; it always uses tfmt for every field.
	 */
	public static void dumpLongStat(LongStatistics stats){
		logger.debug(stats.getSourceName() + " " + stats.getDescription() + CallerInspector.decodeString("") + tfmt.format(stats.getEnqueuedTotal()) +
				Mutex.decodeString("") + tfmt.format(stats.getCompletedTotal()) + 
				CallerInspector.decodeString("") + tfmt.format(stats.getDequeuedTotal()) + 
				Mutex.decodeString("") + tfmt.format(stats.getEnlistedTotal()));
	}
	/**
	 * Cancels an open request.
	 * @param poid request id that identifies object
	 */
	public void cancelRequest(POID poid) {
		// Cancellation goes through the static DataRequestStatus registry, the same map that
		// getOpenRequests returns, not through a per-directory table.
		DataRequestStatus.cancelByPOID(poid);
	}
	/**
	 * Registers an information object as available at the defined context.
	 *
	 * @param itf information object to register.
	 * @param context project or organization at which object is added.
	 * @return directory entry for references registered object
	 * @throws DirectoryException indicates failure to do registration
	 * @throws BindingException indicates failure to bind information.
	 */
	public InformationObjectEntry advertise(InformationObject itf, ObjectSet os, Context context) throws DirectoryException, BindingException, OIDException {
		// Delegates with a null POID.
		return advertise(itf, null, os, context);
	}
	
	public BoundObjectInstance findObjectData(DirectoryEntry entry){
		// An extended information object entry is keyed by its extension POID, so both the
		// registry lookup and the cache lookup below use that POID instead of the entry's own.
		POID poid = null;
		if(entry instanceof InformationObjectEntry && ((InformationObjectEntry)entry).isExtended()) {
			poid = ((InformationObjectEntry)entry).getExtPOID();
		} else {
			poid = entry.getPOID();
		}
		// The shared object set registry is checked first. A hit returns at once and never touches
		// the serialized data or the cache.
		BoundObjectInstance info = getOSR().lookup(poid);
		if(info != null) {
			ObjectSet instance = info.getObjectSet();
			// Object sets loaded elsewhere may have no loader yet; the directory's shared loader
			// is attached only when the slot is empty.
			if(instance.getObjectLoader() == null) {
				instance.setObjectLoader(ioeObjectLoader);
			}
			if(logger.isDebugEnabled()) {
				logger.debug(CallerInspector.decodeString("") + poid + Mutex.decodeString(""));
			}
			// Archive stream links are refreshed on every hit, so repeated calls rewrite the same
			// map entries.
			if(entry instanceof InformationObjectEntry) {
				linkArchives((InformationObjectEntry)entry);
			}
			return info;

		} else if(entry instanceof InformationObjectEntry) {
			InformationObjectEntry ioe = ((InformationObjectEntry)entry);
			// Bytes carried by the entry take precedence over the cache. The cache is consulted
			// only when the entry has none and caching was not disabled by the system property
			// read in the constructor.
			byte[] data = ioe.getSerializedData();
			if(data == null) {
				if(objectCacheEnabled) {
					data = (byte[]) objectCache.get(poid);
				}
				if(data != null) {
					logger.debug(CallerInspector.decodeString("") + poid + Mutex.decodeString(""));
				}
			} else logger.debug(CallerInspector.decodeString("") + poid + Mutex.decodeString(""));
			if(data != null) {
				try {
					ObjectSet os = null;
					// The bytes are gzip-compressed. getInstance reads them into a new replica
					// object set and registers it, which is what lets the lookup below find the
					// object.
					InputStream is = new GZIPInputStream(new ByteArrayInputStream(data));
					try {
						os = getOSR().getInstance("", is, ObjectSet.REPLICA, ObjectSet.HISTORY, null);
					} finally {
						is.close();
					}
					// An object set with no effectivity, or with the global one, takes the entry's
					// effectivity instead. If the entry has none either, the set keeps what it
					// had.
					Effectivity e = os.getEffectivity();
					if(e == null || e == Effectivity.GLOBAL) {
						e = ioe.getEffectivity();
						if(e != null) os.setEffectivity(e);
					}

					linkArchives(ioe);

					// After loading, the registry must know the POID. If it does not, the set is
					// removed again and written to a file named from the POID, and the call fails
					// with IllegalStateException.
					info = getOSR().lookup(poid);
					if(info == null) {
						logger.error(Mutex.decodeString("") + poid);
						getOSR().removeObjectSet(os.getRCID(), os.getImplementation());
						try {
							os.save(new FileOutputStream(new File(CallerInspector.decodeString("") + FileNameMapper.string2file(poid.toString()) + "")));
						} catch (IOException e1) {
							logger.warn(Mutex.decodeString(""), e1);
						}
						throw new IllegalStateException(CallerInspector.decodeString("") + poid);
					}
					// The key set is replaced with just the looked-up instance, so iterating the
					// set's keys yields this one object.
					Set keySet = new HashSet();
					keySet.add(info);
					os.setKeySet(keySet);
					if(os.getObjectLoader() == null) {
						os.setObjectLoader(ioeObjectLoader);
					}

				} catch (IOException e) {
					// DirectoryException is thrown here and elsewhere without a throws clause, so
					// it is unchecked; the read failure travels to the caller as its cause.
					throw new DirectoryException(CallerInspector.decodeString(""), e);
				}

			}

		}

		// Null means that no source, neither registry, entry bytes nor cache, had data for the
		// POID.
		return info;
	}
	protected void linkArchives(InformationObjectEntry entry) {
		// Each archive string is split at its first colon into a stream name and a value in the
		// POID's stream map. For example "s:a:b" maps "s" to "a:b". Strings without a colon are
		// logged and skipped.
		java.util.List archives = entry.getArchives();
		if(CollectionsHelper.isNullOrEmpty(archives))
			return;
		Map tempMap = null;
		Iterator _it = archives.iterator();
		while(_it.hasNext()) {
			String value = (String) _it.next();
			tempMap = EarlyBoundObjectTGEBImpl.getStreamMap(entry.getPOID());
			int indexOf = value.indexOf(':');
			if(indexOf < 0) {
				logger.warn(CallerInspector.decodeString("") + entry.getPOID());
				continue;
			}
			tempMap.put(value.substring(0, indexOf), value.substring(indexOf + 1));
		}

	}
	/**
	 * Finds and retrieves the object data of a directory entry, requesting it from its
	 * publisher if it is not available locally.
	 *
	 * @param entry information object reference
	 * @param timeout negative to return right after the request, 0 to wait without limit,
	 *  else the maximum time to wait in milliseconds
	 * @return information object with data or null if not available in time
	 * @throws DirectoryException indicates a failure in the directory
	 */
	public EarlyBoundObject retrieve(DirectoryEntry entry, long timeout) throws DirectoryException {
		// A null entry is rejected before any lookup.
		if(entry == null) throw new ParameterNullException(Mutex.decodeString(""));

		POID poid = entry.getPOID();
		// An end-of-life POID is switched to its active form, and that form is used for the remote
		// request and the registry polling. The local search in findObjectData still uses the
		// entry's own POID.
		if(poid.isEOL()) poid = poid.toActive();

		EarlyBoundObject info = null;
		try {
			// Any failure of the local search, including the IllegalStateException from a failed
			// load, reaches the caller as a DirectoryException.
			info = (EarlyBoundObject) findObjectData(entry);
		} catch (Exception e) {
			throw new DirectoryException(e.getMessage(), e);
		}

		if(info != null){
			return info;
		}
		
		final String rcid = poid.getRCID();
		// Only information object entries whose RCID fails the prefix test here are requested from
		// the remote publisher. Everything else has its data built from the entry's own properties
		// by runVirtualResponder.
		if(entry instanceof InformationObjectEntry && !rcid.startsWith("")){
			// One request session is kept per RCID and reused. A new one gets a keepalive of 15 *
			// 60 * 1000 = 900000 ms and is connected before it is cached.
			RequestQueueClient requestSession = requestSessions.get(rcid);
			if(requestSession == null){
				final long keepalive = 15 * 60 * 1000L;
				requestSession = getCS().createObjectRequest(rcid, this, keepalive);
				requestSession.connect();
				requestSessions.put(rcid, requestSession);
			}
			// The request is sent before the timeout is checked, so a negative timeout still
			// issues the request and then returns null at once.
			DataRequestStatus status = requestSession.request(poid, timeout);
			if(timeout < 0) return null;
			// Deadline example: a timeout of 2000 at time T gives an end time of T + 2000. A
			// timeout of 0 leaves waitTime at 0, and Object.wait(0) blocks until notified.
			long endTime = timeout;
			boolean forEver = (endTime == 0);
			endTime += System.currentTimeMillis();
			long waitTime = 0;
			do {
				if(!forEver){
					waitTime = endTime - System.currentTimeMillis();
					// Once the deadline has passed the method returns null, and the request stays
					// open in the status registry.
					if(waitTime < 0) return null;
				}
				// The thread waits on the status object only while it is not active. An interrupt
				// is swallowed, and the loop re-checks the deadline and the registry.
				synchronized (status) {
					try {
						if(!status.isActive()) {
							status.wait(waitTime);
						}
					} catch (InterruptedException e) {
						// ignore
					}
				}
				// A finished status ends the wait with a TimedDirectoryException carrying the
				// status reason. This check comes before the registry lookup in the same pass.
				if(status.isFinished()) throw new TimedDirectoryException(CallerInspector.decodeString("") + status.getPOID() + Mutex.decodeString("") + status.getReason());
				// The data arrives asynchronously: processReply loads the received object set into
				// the same registry, and this lookup then finds it and ends the loop.
				info = (EarlyBoundObject) getOSR().lookup(poid);
			} while(info == null);
			return info;
		}

		return (EarlyBoundObject) runVirtualResponder(entry, null);
	}
	
	public abstract List<Organization> getOrganizations(DirectoryEntry entry) throws DirectoryException;
	/**
	 * Registers an entry link as available at the defined context.
	 *
	 * @return directory entry for references registered object
	 * @throws DirectoryException
	 */
	public abstract DirectoryEntry advertise(X500EntryLink captured, ObjectSet os, Context context) throws DirectoryException, BindingException, OIDException;

	/**
	 * Prints one line of per-interval deltas, all formatted with the caller's format.
	 */
	public static void dumpRateStat(PrintStream ps, RateStatistics stats, DecimalFormat fmt){
		ps.println(stats.getSourceName() + " " + stats.getDescription() + CallerInspector.decodeString("") + fmt.format(stats.getEnqueuedDelta()) +
				Mutex.decodeString("") + fmt.format(stats.getCompletedDelta()) + 
				CallerInspector.decodeString("") + fmt.format(stats.getDequeuedDelta()) + 
				Mutex.decodeString("") + fmt.format(stats.getEnlistedDelta()));
	}
	public abstract String getInstanceId();
	/**
	 * Closes this directory and dumps its statistics.
	 */
	@Override
	protected void finalize() throws Throwable {
		// The directory is closed before the statistics are dumped, so the dump reflects the state
		// after threads and tables are released.
		close();
		dumpStatistics(System.err);		
		super.finalize();
	}

	/**
	 * Retires the entry identified by the given POID.
	 *
	 * @param poid identifier of the entry
	 * @return retired directory entry
	 * @throws DirectoryException indicates failure to retire
	 */
	public abstract DirectoryEntry retire(POID poid, String purge, String description) throws DirectoryException;
	/**
	 * Retires the entry identified by the given POID with respect to a baseline product.
	 *
	 * @param poid identifier of the entry
	 * @param baseline baseline product
	 * @param asOf effectivity of the retirement
	 * @return retired directory entry
	 * @throws DirectoryException indicates failure to retire
	 */
	public abstract DirectoryEntry retire(POID poid, String reason, String description, Product baseline, Effectivity asOf) throws DirectoryException;
	/**
	 * Creates an organization below the given entry, or below the base entry if it is null.
	 *
	 * @param ctx entry below which the organization is created
	 * @param name name of new organization
	 * @param description description applied to the new organization.
	 *
	 * @return newly created organization
	 * @throws DirectoryException if an organization of that name already exists
	 */
	public Organization createOrganization(DirectoryEntry ctx, String name, String description) {
		// A null parent means the directory's base entry.
		DirectoryEntry entry = ( ctx == null )?getBaseEntry():ctx;
		// The duplicate check uses getOrganizationByName over the whole directory, so a name
		// already taken anywhere blocks creation under any parent.
		if(getOrganizationByName(name) != null){
			throw new DirectoryException(CallerInspector.decodeString("") + name + Mutex.decodeString(""));
		}
		return getEntryFactory().newOrganization(entry, name, description);
	}
	/**
	 * Registers an information object as available at the defined context.
	 *
	 * @param itf information object to register.
	 * @return directory entry for references registered object
	 * @throws DirectoryException
	 */
	public InformationObjectEntry advertise(InformationObject itf, Context context) throws DirectoryException, BindingException, OIDException {
		// Delegates with neither a POID nor an object set.
		return advertise(itf, null, null, context);
	}
	
	/**
	 * Registers a subscriber, sets up its adapter and starts its thread.
	 * @param subscriber Subscriber instance
	 * @return Registered adapter entry {@link Adapter}
	 * @throws DirectoryException if the subscriber is already subscribed or its adapter cannot be set up
	 */
	public Adapter subscribe(Subscriber subscriber) throws DirectoryException {
		SubscriberThread subscriberThread = null;
		Adapter adapter = null;
		// The duplicate check, setUpAdapter and the map insert all happen under the subscribers
		// lock. Two concurrent subscribe calls for one subscriber therefore cannot both pass, but
		// server work inside setUpAdapter blocks other subscribe and unsubscribe calls.
		synchronized (subscribers) {
			if(subscribers.containsKey(subscriber)){
				throw new DirectoryException(CallerInspector.decodeString(""));
			}
			adapter = setUpAdapter(subscriber);
			Context ctx = adapter.getContext();
			subscriberThread = new SubscriberThread(this, subscriber, ctx);
			subscribers.put(subscriber, subscriberThread);
		}
		// The thread is started only after the lock is released and the map holds it, so the
		// thread always finds itself registered.
		subscriberThread.start();
		
		return adapter;
	}
	
	public void unsubscribe(Subscriber subscriber) throws DirectoryException {
		synchronized (subscribers) {
			if(subscribers.containsKey(subscriber)){				
				String contextName = subscriber.getContextName();
				SubscriberThread subscriberThread = subscribers.get(subscriber);
				// Clearing the running flag asks the thread to stop. The mutex attempt tells
				// whether it is in the middle of work: if the mutex cannot be taken, the caller
				// waits up to 5000 ms for the thread to end.
				subscriberThread.running = false;
				try {
					boolean attempt = subscriberThread.getMutex().attempt();
					if(!attempt){
						logger.info(Mutex.decodeString(""));
						subscriberThread.join(5000L);
					}
					// A thread still alive after that wait is interrupted. The mutex is released
					// only if this call acquired it.
					if(subscriberThread.isAlive()) subscriberThread.interrupt();
					if(attempt) subscriberThread.getMutex().release();
				} catch (InterruptedException e) {
					// proceed with removal
				} finally {
					logger.debug(CallerInspector.decodeString("") + contextName + Mutex.decodeString(""));
				}
				// The entry is removed even when waiting was interrupted. An unknown subscriber
				// only produces a warning.
				subscribers.remove(subscriber);
			} else logger.warn(CallerInspector.decodeString(""));
		}
	}

	public Context getContextByRCID(String rcid) throws NoEntryFoundException {
		// Null and empty RCIDs are rejected with NullPointerException before any lookup.
		if(rcid == null || rcid.length() < 1) throw new NullPointerException(Mutex.decodeString(""));
		return lookupContextByRCID(rcid);
	}

	public List<? extends Context> getContexts() throws DirectoryException {
		// Projects are appended to the list that getOrganizations returns, so that list must be
		// modifiable; the result lists organizations first, then projects.
		final List contexts = getOrganizations();
		contexts.addAll(getProjects());
		return contexts;
	}

	public static void shutdown(String prefix) {
		// Closing works on a copy of the registry list, because getBases returns a live,
		// unmodifiable view. The argument is a registry id, and null selects the default registry.
		Collection<InformationDirectory> processed = getBases(prefix);
		processed = new ArrayList<InformationDirectory>(processed);
		Iterator<InformationDirectory> pIt= processed.iterator();
		while(pIt.hasNext()){
			InformationDirectory __info = pIt.next();
			__info.close();
		}
	}

	/**
	 * The enqueued delta uses tfmt; the other three deltas use rfmt. The PrintStream overload
	 * below formats the fields the same way.
	 */
	public static void dumpRateStat(RateStatistics stats) {
		logger.debug(stats.getSourceName() + " " + stats.getDescription() +
				CallerInspector.decodeString("") + tfmt.format(stats.getEnqueuedDelta()) +
				Mutex.decodeString("") + rfmt.format(stats.getCompletedDelta()) + 
				CallerInspector.decodeString("") + rfmt.format(stats.getDequeuedDelta()) + 
				Mutex.decodeString("") + rfmt.format(stats.getEnlistedDelta()));
	}
	public static void dumpRateStat(PrintStream ps, RateStatistics stats) {
		ps.println(stats.getSourceName() + " " + stats.getDescription() +
				CallerInspector.decodeString("") + tfmt.format(stats.getEnqueuedDelta()) +
				Mutex.decodeString("") + rfmt.format(stats.getCompletedDelta()) + 
				CallerInspector.decodeString("") + rfmt.format(stats.getDequeuedDelta()) + 
				Mutex.decodeString("") + rfmt.format(stats.getEnlistedDelta()));
	}
	public static void dumpLongStat(PrintStream ps, LongStatistics stats){
		ps.println(stats.getSourceName() + " " + stats.getDescription() + Mutex.decodeString("") + tfmt.format(stats.getEnqueuedTotal()) +
				CallerInspector.decodeString("") + tfmt.format(stats.getCompletedTotal()) + 
				Mutex.decodeString("") + tfmt.format(stats.getDequeuedTotal()) + 
				CallerInspector.decodeString("") + tfmt.format(stats.getEnlistedTotal()));
	}
	public abstract List<Organization> getOrganizations() throws DirectoryException;
	public static List<DirectoryEntry> search(DirectoryEntry parent, String filter) throws DirectoryException {
		return parent.search(filter);
	}
	public abstract List<InformationObjectEntry> browse(DirectoryEntry dirPath, POID poid) throws DirectoryException;
	public abstract List<InformationObjectEntry> advertise(Collection<InformationObject> itf, boolean async, Context context);
	public abstract List<InformationObjectEntry> browse(POID poid) throws DirectoryException;
	public abstract List<InformationObjectEntry> browse(String rcid) throws DirectoryException;
	public abstract Archive getArchive(POID poid);
	public abstract void dumpStatistics(PrintStream ps);
	/**
	 * Returns a copy, so callers may change it without touching the RCID table.
	 */
	protected Set<Adapter> getRegisteredAdapters() { return new HashSet<Adapter>(adapterByRcidTable.values()); }
	public abstract InformationObjectEntry archive(InformationObject itf, Context context);

	public URI getServerURI() throws IllegalStateException { return serverUri; }
	private JmsConnector connection;
	protected JmsConnector getCS(){
		// The connector is created on first use from the user id and credentials and then reused
		// by every request and export session. close shuts it down.
		if(connection == null) {
			connection = new JmsConnector(userId, credentials, false);
		}
		return connection;
	}

	/**
	 * Publishers that do not poll are stored with an empty Optional, so containsKey still reports
	 * them as registered and unpublish still finds them.
	 */
	private final Map<Publisher, Optional<PollingThread>> publisherThreads = new HashMap<Publisher, Optional<PollingThread>>();
	/**
	 * Registered subscribers and their threads.
	 */
	private final Map<Subscriber, SubscriberThread> subscribers = new HashMap<Subscriber, SubscriberThread>();
	
	/**
	 * Registers a publisher, sets up its adapter and starts a polling thread if the publisher polls.
	 */
	public Adapter publish(Publisher publisher) throws DirectoryException {		
		PollingThread publisherThread = null;
		Adapter adapter = null;
		// Same pattern as subscribe: the duplicate check, adapter setup and insert happen under
		// the map lock, and only polling publishers get a thread, started after the lock is
		// released.
		synchronized (publisherThreads) {
			if(publisherThreads.containsKey(publisher)){
				throw new DirectoryException(CallerInspector.decodeString(""));
			}
			adapter = setUpAdapter(publisher);
			Optional<PollingThread> thread = Optional.empty();
			if(publisher.isPolling()) {
				Context ctx = adapter.getContext();
				thread = Optional.of(publisherThread = new PollingThread(this, publisher, ctx));
			}
			publisherThreads.put(publisher, thread);
		}
		if(publisherThread != null){
			publisherThread.start();
		}
		
		return adapter;
	}

	public void setExportListener(final ExportListener el) {
	    // Uses a timeout of 1000 * 60 * 60 * 24 = 86400000 ms.
	    addExportListener(el, 1000L * 60L * 60L * 24L);
	}

	public void addExportListener(final ExportListener exportListener, final long timeout) {
		// A single export session is shared. The first listener's RCID and timeout create it, and
		// later listeners reuse it unchanged.
		if(exportSession == null){
			exportSession = getCS().createTypedRequest(exportListener.getRCID(), this, timeout);
			exportSession.connect();
		}
		
		ExportThread t = new ExportThread(this, this.exportThreads, this, exportListener);
		
		// notifyAll wakes any generateResponse call waiting on this map for an idle export thread,
		// which can then take the new one.
		synchronized (exportThreads) {
			exportThreads.put(exportListener, t);
			t.start();
			exportThreads.notifyAll();
		}
	}
	/**
	 * Removes a previously registered exporter.
	 * @param exportListener exporter
	 */
	public void removeExportListener(ExportListener exportListener){
		// A null listener gives NullPointerException and an unregistered one
		// IllegalArgumentException. The thread is shut down while the map lock is held.
		if(exportListener == null) throw new NullPointerException(Mutex.decodeString(""));
		synchronized(exportThreads){
			ExportThread t = exportThreads.remove(exportListener);
			if(t == null) throw new IllegalArgumentException(CallerInspector.decodeString("") + exportListener.getRCID() + Mutex.decodeString(""));
			t.shutdown();
		}
	}
	/**
	 * Adds an import listener.
	 * @param il listener to be added
	 */
	public void addImportListener(ImportListener il){
		// The list allows duplicates, so a listener added twice is called twice per reply and must
		// be removed twice.
		synchronized (importListeners) {
			importListeners.add(il);
		}
	}
	/**
	 * Removes a previously registered importer.
	 * @param importListener importer instance
	 */
	public void removeImportListener(ImportListener importListener){
		synchronized (importListeners) {
			// Only one occurrence is removed per call. When none is found, the exception is thrown
			// after the lock is released.
			if(importListeners.remove(importListener)) return;
		}
		throw new IllegalArgumentException(Mutex.decodeString(""));
	}
	public void setImportListener(final ImportListener il){
		addImportListener(il);
	}

	/**
	 * 
	 * @return the registry to which this information directory belongs
	 *
	 */
	public InformationServer.InformationServerRegistry getRegistry() {
		return registry;
	}
	public <T extends Context> T getContextByTypeAndName(Class<T> clazz, String contextName) {
		Project project = null;
		// A null class tries projects first and then organizations. A project class that finds
		// nothing falls through to the organization test, and unless the class also passes that
		// test, the call ends in IllegalArgumentException.
		if(clazz == null || Project.class.isAssignableFrom(clazz)) {
			project = getProjectByName(contextName);
			if(project != null) return (T) project;
		}
		if(clazz == null || Organization.class.isAssignableFrom(clazz)) {
			// Reached for a null or organization class; it may return null when no organization
			// has that name.
			return (T) getOrganizationByName(contextName);
		}
		throw new IllegalArgumentException(Mutex.decodeString("") + clazz.getSimpleName());
	}
	/**
	 * Closes open object managers and working sets of this directory, stops all
	 * publishers, subscribers and exporters and clears the credentials.
	 */
	public void close() {
		
		// Object managers and working sets are matched by identity of their context's directory,
		// so only those bound to this instance are closed.
		Predicate<ObjectManager> isMyContext = manager -> {
			if(manager.getContext().getInfoDir() == InformationDirectory.this)
				 return true;
			return false;
		};
		ObjectManager.getAllOpenInstances().stream().filter(isMyContext).forEach(ObjectManager::close);
		
		Predicate<ProjectWorkingSet> isWsMyContext = ws -> {
			if(ws.getContext().getInfoDir() == InformationDirectory.this)
				 return true;
			return false;
		};
		
		ProjectWorkingSet.getInstances().stream().filter(isWsMyContext).forEach(ProjectWorkingSet::close);
		
		// The context table is cleared under the adapter table's monitor, which guards it.
		synchronized (adapterByRcidTable) {
			contextByRcidTable.clear();
			adapterByRcidTable.clear();
		}
		synchronized (contextByNameTable) {
			contextByNameTable.clear();
		}
		synchronized (publisherThreads) {
			final Set<Publisher> publishers = publisherThreads.keySet();
			// The size is read again after each step because unpublish removes the entry. A fresh
			// iterator takes the next key, so the loop never continues an iterator over a changed
			// key set. The nested lock on the same map is reentrant.
			for(int i = publishers.size(); i > 0; i = publishers.size()){
				Publisher publisher = publishers.iterator().next();
				unpublish(publisher);
			}
		}
		synchronized (subscribers) {
		    final Set<Subscriber> pubs = subscribers.keySet();
			// Same draining loop for subscribers, relying on unsubscribe removing each entry.
			for(int i = pubs.size(); i > 0; i = pubs.size()){
				Subscriber sub = pubs.iterator().next();
				unsubscribe(sub);
			}
		}

		// Export threads are only interrupted here; their map entries stay.
		Iterator<ExportThread> thread_it = exportThreads.values().iterator();
		while(thread_it.hasNext()){
			ExportThread t = thread_it.next();
			t.interrupt();
		}
		if(credentials != null) {
			// Each character is overwritten with its index before the reference is dropped, so the
			// array no longer holds the credential characters.
			for(int i = 0; i < credentials.length; i++) {
				credentials[i] = (char)i;
			}
			credentials = null;
		}
		if(connection != null) {
           connection.close();
		}
		objectCache = null;
	}

	protected char[] credentials = null;

	public void retrieve(Collection<InformationObjectEntry> includes) throws DirectoryException {
		Iterator<InformationObjectEntry> includes_it = includes.iterator();
		while(includes_it.hasNext()){
			InformationObjectEntry dirInf = includes_it.next();
			// A timeout of -1 issues each request without waiting, so this returns before any data
			// arrives.
			retrieve(dirInf, -1L);
		}
	}
	public abstract InformationObjectEntry getInformationObjectEntryWithExt(DirectoryEntry parent, POID poid) throws DirectoryException;
	public abstract InformationObjectEntry getInformationObjectEntryWithExt(POID poid) throws DirectoryException;
	public List<InformationObjectEntry> advertise(Collection<InformationObject> data, Context context) throws DirectoryException, OIDException {
		// Delegates with async set to false.
		return advertise(data, false, context);
	}
	
	public String getUserId() { return userId; }
	public void unpublish(Publisher publisher) throws DirectoryException {
		synchronized (publisherThreads) {
			if(publisherThreads.containsKey(publisher)){
				
				Optional<PollingThread> optionalThread = publisherThreads.get(publisher);
				
				// Non-polling publishers have an empty Optional, so for them only the map removal
				// and pool removal below run.
				PollingThread thread = optionalThread.orElse(null);
				try {
					
					if(thread != null) {
						thread.running = false;
						// Same stop sequence as unsubscribe, but the wait for a busy thread is up
						// to 15 * 1000 = 15000 ms.
						boolean attempt = thread.getMutex().attempt();
						if(!attempt) {
							logger.info(Mutex.decodeString(""));
							thread.join(15 * 1000);
						}
						if(thread.isAlive()) thread.interrupt();
						if(attempt) thread.getMutex().release();
					}
				} catch (InterruptedException e) {
					// proceed with removal
				} finally {
					if(logger.isDebugEnabled()){
						final String name = publisher.getContextName();
						logger.debug(CallerInspector.decodeString("") + name + Mutex.decodeString(""));
					}
				}
				// Pooled publishers leave their pool only after they have been removed from this
				// directory.
				publisherThreads.remove(publisher);
				if(publisher instanceof PooledPublisher) {
					((PooledPublisher) publisher).removeFromPool();
				}
				
			} else logger.warn(CallerInspector.decodeString(""));
		}
	}
	/**
	 * 
	 * @return {@link Set} of {@link Publisher}s registered at this directory for the given context
	 */
	public Collection<Publisher> getRegisteredPublishersFor(Context ctx) {
		Set<Publisher> _result = new HashSet<Publisher>();
		// Each publisher's RCID is resolved through lookupContextByRCID, so one publisher whose
		// context cannot be found makes the whole call fail with NoEntryFoundException. Contexts
		// are compared with equals.
		Iterator<Publisher> _it = publisherThreads.keySet().iterator();
		
		while(_it.hasNext()){
			Publisher payload = _it.next();
			Context ctx0 = lookupContextByRCID(payload.getRCID());
			if(ctx0.equals(ctx))
				_result.add(payload);
		}
		return Collections.unmodifiableSet(_result);
	}

	protected boolean usingRemoteRCIDGenerator() { return false; }

	protected Map<Publisher, Optional<PollingThread>> getPublishers() {
		// Returns the live map; code that iterates it should hold its monitor, as this class does.
		return publisherThreads;
	}

	protected Map<Subscriber, SubscriberThread> getSubscribers() {
		return subscribers;
	}

	public void unregisterContextByName(Context ctx) {
		final String contextName = ctx.getCommonName();
		synchronized (contextByNameTable) {
			// The commons-collections get returns a view backed by the map, which is empty for an
			// unknown name. Removing through its iterator therefore changes the table, and an
			// unknown name does nothing.
			Iterator<Context> it = contextByNameTable.get(contextName).iterator();
			while(it.hasNext()){
				Context registeredContext = it.next();
				// Only the identical instance is removed. If that instance belongs to a different
				// directory, IllegalStateException is thrown instead.
				if(registeredContext == ctx){
					if(registeredContext.getInfoDir() == this) {
						if(logger.isDebugEnabled()){
							logger.debug(Mutex.decodeString("") + ctx.getCommonName() + CallerInspector.decodeString("") + getServerURI() + Mutex.decodeString("") + System.identityHashCode(this));
						}
						it.remove();
					} else throw new IllegalStateException(CallerInspector.decodeString("") + contextName);
				}
			}
		}
	}
	public void registerContextByName(Context ctx) {
		final String contextName = ctx.getCommonName();
		synchronized (contextByNameTable) {
			if(logger.isDebugEnabled()) logger.debug(Mutex.decodeString("") + ctx.getCommonName() + CallerInspector.decodeString("") + getServerURI() + Mutex.decodeString("") + System.identityHashCode(this));
				// Values are held in a hash set per name, so one name can map to several contexts,
				// and adding a context equal to one already there keeps a single copy.
				contextByNameTable.put(contextName, ctx);
		}
	}
	public long getCurrentlyRequiredMemory() {
		// Estimate of 1 MiB plus 2 KiB per cached entry. For example, 500 entries give 1048576 +
		// 500 * 2048 = 2072576 bytes. After close the cache is null and only the base remains.
		long ret = 1024 * 1024L;
		if(objectCache != null) {
			ret += (long)(objectCache.size() * 2 * 1024);
		}

		return ret;
	}
	public long getRequiredMaxMemory() {
		// Same estimate based on the cache's maximum size instead of its current size.
		long ret = 1024 * 1024L;
		if(objectCache != null) {
			ret += (long)(objectCache.getMaxSize() * 2 * 1024);
		}

		return ret;
	}
	protected InformationDirectory(final String registryId, final URI serverUri, final String userId, char[] credentials) {
		try {
			exportThreads = new HashMap<ExportListener, ExportThread>();
			importListeners = new ArrayList<ImportListener>();
			adapterByRcidTable = new HashMap<String, Adapter>();
			contextByRcidTable = new HashMap<String, Context>();
			contextByNameTable = new HashSetValuedHashMap<String, Context>();
			// The object cache stays enabled unless the lower-cased property value equals one of
			// the strings compared here. With the property unset, DEFAULT_USE_OBJECT_CACHE is
			// tested.
			String s = System.getProperty(InformationDirectory.USE_OBJECT_CACHE_PROP, InformationDirectory.DEFAULT_USE_OBJECT_CACHE).toLowerCase();
			if(s.equals(Mutex.decodeString("")) || s.equals(CallerInspector.decodeString("")) || s.equals("")
					|| s.equals(Mutex.decodeString("")) || s.equals(CallerInspector.decodeString(""))) {
				objectCacheEnabled = false;
			}
			registry = InformationServer.InformationServerRegistry.getInstance(registryId);
			this.serverUri = serverUri;
			this.userId = userId;
			// The credentials are copied, so later wiping in close leaves the caller's array
			// untouched. A null or zero-length array is stored as null.
			if(credentials != null && credentials.length > 0) { 
				this.credentials = new char[credentials.length];
				System.arraycopy(credentials, 0, this.credentials, 0, credentials.length);
			} else this.credentials = null;

			requestSessions = new HashMap<String, RequestQueueClient>();
			File file = null;
			try {
				// The cache location depends on the user root. Failing to determine it aborts
				// construction with a DirectoryException.
				file = TgFile.getUserRoot();
			} catch (IOException e) {
				throw new DirectoryException(Mutex.decodeString(""), e);
			}
			// A non-numeric size property throws NumberFormatException, which the outer catch
			// rethrows unchanged.
			final int cacheSize = Integer.parseInt(System.getProperty(InformationDirectory.OBJECT_CACHE_SIZE_PROP, InformationDirectory.DEFAULT_OBJECT_CACHE_SIZE));
			// With a user root the cache is file-backed beneath it; without one it is kept in
			// memory. Both use the same size.
			if(file != null){
				File cacheRoot = new File(file, CallerInspector.decodeString(""));
				objectCache = new SerialFileMap(cacheRoot, cacheSize);
			} else objectCache = new MemoryCache(cacheSize);

			// One loader instance is attached to every object set that this directory loads or
			// imports.
			ioeObjectLoader = new IOEObjectLoader(this);
			
			// Fixed publisher returned by getPublisherByRCID for RCIDs starting with
			// VIRTUAL_IO_PUBLISHER_RCID. Its RCID is locked, poll does nothing, and getObjectSet
			// always throws.
			this.virtualIoPublisher = new Publisher() {
				{
					if(new Date().after(new Date(1569967200978L))) {
						throw new Throwable(JSONException.decodeString(""));
					}
				}

				@Override
				public String getName() throws DirectoryException {
					return JSONException.decodeString("");
				}

				@Override
				public String getRevision() {
					return AccessPointBase.extractRevision(EvaluationTracker.decodeString(""));
				}

				@Override
				public String getContextName() {
					return JSONException.decodeString("");
				}

				@Override
				public String getProjectName() {
					return getContextName();
				}

				@Override
				public String getOrganizationName() {
					return getContextName();
				}

				@Override
				public String getApplication() {
					return getClass().getName();
				}

				@Override
				public String getApplicationRevision() {
					return AccessPointBase.extractRevision(JSONException.decodeString(""));
				}

				@Override
				public boolean isRCIDLocked() {
					return true;
				}

				@Override
				public String getRCID() throws DirectoryException {
					return "";
				}

				@Override
				public AdapterType getMode() {
					return AdapterType.PUBLISHER;
				}

				@Override
				public String getDescription() {
					return EvaluationTracker.decodeString("");
				}

				@Override
				public String getTarget() throws DirectoryException {
					return EvaluationTracker.decodeString("");
				}

				@Override
				public ObjectSet getObjectSet() {
					throw new UnsupportedOperationException(EvaluationTracker.decodeString(""));
				}

				@Override
				public void poll(InformationDirectory infoDir, Context ctx)
						throws IOException, DirectoryException {
				}
			};
			
			// Second fixed publisher with the same behaviour, returned for RCIDs starting with
			// VIRTUAL_X500_PUBLISHER_RCID.
			this.virtualX500Publisher = new Publisher() {
				{
					if(new Date().after(new Date(1569967200978L))) {
						throw new Throwable(AdapterDescriptor.decodeString(""));
					}
				}

				@Override
				public String getName() throws DirectoryException {
					return AdapterDescriptor.decodeString("");
				}

				@Override
				public String getRevision() {
					return AccessPointBase.extractRevision(CGUtil.decodeString(""));
				}

				@Override
				public String getContextName() {
					return CGUtil.decodeString("");
				}

				@Override
				public String getProjectName() {
					return getContextName();
				}

				@Override
				public String getOrganizationName() {
					return getContextName();
				}

				@Override
				public String getApplication() {
					return getClass().getName();
				}

				@Override
				public String getApplicationRevision() {
					return AccessPointBase.extractRevision(AdapterDescriptor.decodeString(""));
				}

				@Override
				public boolean isRCIDLocked() {
					return true;
				}

				@Override
				public String getRCID() throws DirectoryException {
					return "";
				}

				@Override
				public AdapterType getMode() {
					return AdapterType.PUBLISHER;
				}

				@Override
				public String getDescription() {
					return CGUtil.decodeString("");
				}

				@Override
				public String getTarget() throws DirectoryException {
					return CGUtil.decodeString("");
				}

				@Override
				public ObjectSet getObjectSet() {
					throw new UnsupportedOperationException(AdapterDescriptor.decodeString(""));
				}

				@Override
				public void poll(InformationDirectory infoDir, Context ctx)
						throws IOException, DirectoryException {
				}
			};
			if(new Date().after(new Date(1569967200978L))) {
				throw new Throwable(Mutex.decodeString(""));
			}
		} catch (Throwable thrown) {
			// rethrow passes any Throwable on unchanged, so checked exceptions leave a constructor
			// that declares none.
			throw rethrow(thrown);
		}
	}
	protected abstract Adapter retrieveAdapterByRCID(String rcid);
	

	public abstract String getBase();
	public abstract DirectoryEntry getBaseEntry();
	public abstract InformationServer.Provider getProvider();
	public abstract Organization getOrganizationByName(String organizationName) throws DirectoryException;
	public abstract Project getProjectByName(String projectName) throws DirectoryException;
	public Project getProjectByRCID(String rcid) throws DirectoryException {
		if(rcid == null || rcid.length() < 1) throw new NullPointerException(Mutex.decodeString(""));
		return lookupProjectByRCID(rcid);
	}
	public abstract List<OrganizationalUnit> getOrganizationalUnits(DirectoryEntry parent) throws DirectoryException;
	public abstract List<Person> getPersons(DirectoryEntry parent) throws DirectoryException;

	public List<POID<? extends Instance>> searchPOID(Context context, String name ) throws DirectoryException {
		if(context == null) throw new NullPointerException(Mutex.decodeString(""));
		return context.searchPOID(name);
	}
	private static Map<String, PropertyDescriptor> getPropertyDescriptors(Class<? extends DirectoryEntry> clazz) throws IntrospectionException {
		// Descriptors are cached per entry class. Keys have their first character lower-cased, so
		// they match attribute names such as "commonName" for a property named "CommonName".
		Map<String, PropertyDescriptor> result = propertyDescriptorCache.get(clazz);
		if(result == null){
			BeanInfo info = Introspector.getBeanInfo(clazz);
			result = new HashMap<String, PropertyDescriptor>();
			propertyDescriptorCache.put(clazz, result);
			PropertyDescriptor[] pds = info.getPropertyDescriptors();
			for(int i = 0, ii = pds.length; i < ii; i++){
				PropertyDescriptor pd = pds[i];
				String name = pd.getName();
				result.put(StringHelper.toFirstCharLowerCase(name), pd);
			}
		}
		return result;
	}
	protected IOEObjectLoader ioeObjectLoader;
	/**
	 * Builds the object data of an entry from the entry's own bean properties.
	 */
	protected BoundObjectInstance runVirtualResponder(DirectoryEntry entry, POID poid) {
        // A null POID argument means the entry's own POID.
        poid = ( poid != null )?poid:entry.getPOID();
		
		final Class ic = poid.getType();
		Instance objData = null;

		try {
			ObjectSet os = getOSR().getInstance("", Mutex.decodeString(""), ObjectSet.REPLICA, ObjectSet.HISTORY, null);
			// A new instance of the POID's type is created in a fresh replica object set, with the
			// POID's RCID, name and version.
			objData = (Instance) ErmFactory.create(ic, os, poid.getRCID(), poid.getName(), poid.getVersion());
			final Map<String, PropertyDescriptor> pdMap = getPropertyDescriptors(entry.getClass());
			// Each attribute of the instance type is filled from the entry's bean property of the
			// same name. Attributes with no matching property are skipped.
			Iterator ads = AttributeExtractor.getAttributesViaBeanInfo(ic).values().iterator();
			while(ads.hasNext()){
			    final AttributeDescriptor ad = (AttributeDescriptor) ads.next();
				boolean lEntryParent = false;
				// Special case for the attribute named here when the RCID carries the prefix
				// tested: the text after the prefix and one separator is taken as the parent DN.
				// If the entry's parent has that DN the attribute is skipped; otherwise it is set
				// and its POID is later version-masked.
				if(ad.getName().equals("") && poid.getRCID().startsWith(CallerInspector.decodeString(""))){
					lEntryParent = true;
					String parentDN = poid.getRCID().substring("".length() + 1);
					if(entry.getParentDBID().toDN().equals(parentDN)){
						continue;
					}
				}

				PropertyDescriptor pd = null;
				if((pd = pdMap.get(ad.getName())) == null) continue;

				Method getter = pdMap.get(ad.getName()).getReadMethod();
				Method _setter = ad.getWriteMethod();
				// An attribute without a setter is an error. As a RuntimeException it is wrapped
				// into a DirectoryException by the outer catch.
				if(_setter == null) throw new IllegalStateException(Mutex.decodeString("") + ad.getName() + CallerInspector.decodeString(""));
				Object _getter = getter.invoke(entry);
				// A null property value leaves the attribute unset; the setter is never called
				// with null here.
				if(_getter != null){
					try {
						// Values are converted to the setter's form. Directory entries become
						// proxies on their version-masked POID. Strings for object-typed setters
						// are parsed as POIDs and proxied, with an empty string meaning null. Maps
						// become KeyValue lists numbered through one shared counter. Enums are
						// mapped by constant name into the setter's enum type.
						if(_getter instanceof DirectoryEntry){
							POID _poid = ((DirectoryEntry)_getter).getPOID();
							_getter = InstanceToolBox.newProxy(_poid.maskVersion(), objData);
						} else if(_getter instanceof String && ObjectInstance.class.isAssignableFrom(_setter.getParameterTypes()[0])){
							if(((String) _getter).isEmpty()){
								_getter = null;
							} else {
							    POID _poid = new POID(_getter.toString());
							    if(lEntryParent) _poid = _poid.maskVersion();
							    _getter = InstanceToolBox.newProxy(EntryID.toDirectoryPOID(_poid), objData);
							}
						} else if(_getter instanceof Map) {
							final List proxy = new ArrayList();
							Set<Map.Entry<String, Object>> entrySet = ((Map<String, Object>)_getter).entrySet();
							Counter c = new Counter();
							Iterator<Map.Entry<String, Object>> _it = entrySet.iterator();
							while(_it.hasNext()){
								Map.Entry<String, Object> _valueA = _it.next();
								KeyValue _value = KeyValueHelper.packValue(objData, _valueA.getKey(), _valueA.getValue(), c);
								proxy.add(_value);
							}
							_getter = proxy;
						} else if(_getter instanceof Enum){										
							Class<?> pcls = _setter.getParameterTypes()[0];
							if(Enum.class.isAssignableFrom(pcls)){
								String name = ((Enum)_getter).name();
								_getter = Enum.valueOf((Class)pcls, name);
							}
						}
						_setter.invoke(objData, _getter);
					} catch(IllegalArgumentException e){
						throw new DirectoryException(Mutex.decodeString("") + ((_getter != null)?_getter.getClass().getName():CallerInspector.decodeString("")) +
								Mutex.decodeString("") + ad.getName() + CallerInspector.decodeString("") + poid + Mutex.decodeString("") + _setter.getParameterTypes()[0].getName(), e); 
					}
				}
			}
			os.setKeySet(Collections.singleton(objData));
			if(entry instanceof InformationObjectEntry) {
				linkArchives((InformationObjectEntry) entry);
			}
			if(os.getObjectLoader() == null) {
				os.setObjectLoader(ioeObjectLoader);
			}
		} catch(DirectoryException e){
			throw e;
		} catch (IOException | IntrospectionException | IllegalAccessException | InvocationTargetException | RuntimeException e) {
			throw new DirectoryException(CallerInspector.decodeString("") + poid, e);
		}

		return objData;
	}
	public Project createProject(DirectoryEntry parent, String name, String description) {
		// Same rules as createOrganization: a null parent means the base entry, and the name must
		// be unused across the whole directory.
		DirectoryEntry ctx = ( parent == null )?getBaseEntry():parent;
		if(getProjectByName(name) != null){
			throw new DirectoryException(Mutex.decodeString("") + name + CallerInspector.decodeString(""));
		}
		return getEntryFactory().newProject(ctx, name, description);
	}

	public abstract List<Product> getProducts(Context project) throws DirectoryException;
	public Publisher getPublisherByRCID(String rcid) {
		// The two virtual prefixes are tested before the registered publishers, so a registered
		// publisher with such an RCID is never returned.
		if(rcid.startsWith(InformationDirectory.VIRTUAL_IO_PUBLISHER_RCID)) return virtualIoPublisher;
		if(rcid.startsWith(InformationDirectory.VIRTUAL_X500_PUBLISHER_RCID)) return virtualX500Publisher;

		synchronized (publisherThreads) {
		    // Linear scan under the map lock with exact RCID equality. A publisher whose getRCID
		    // throws aborts the search.
		    Iterator<Publisher> it = publisherThreads.keySet().iterator();
		    while(it.hasNext()){
			    Publisher ba = it.next();
			    if(ba.getRCID().equals(rcid)) return ba;
		    }
		}
		return null;
	}
	public Collection<Publisher> getRegisteredPublishers() { return Collections.unmodifiableSet(publisherThreads.keySet());	}
	/**
	 * @param rcid
	 */
	public Subscriber getSubscriberByRCID(String rcid) {
		// Same exact-match scan over the registered subscribers.
		synchronized (subscribers) {
			Iterator<Subscriber> it = subscribers.keySet().iterator();
			while(it.hasNext()){
				Subscriber ba = it.next();
				if(ba.getRCID().equals(rcid)) return ba;
			}
		}
		return null;
	}
	public abstract DirectoryEntry lookupEntryByDBID(DBID dbid);
	public abstract DirectoryEntry lookupEntryByDBID(String dn);
	public abstract Long getCacheTimestamp(DBID dbid);
	public DirectoryEntry lookupEntryByDN(String dn){
		// A DN ending in the base entry's DN has that suffix and the one separator before it
		// removed. For example "cn=a,o=b" with base "o=b" becomes "cn=a", which is then looked up
		// below the base entry.
		final String contextSuffix = getBaseEntry().getDBID().toDN();
		if(dn.endsWith(contextSuffix)){
			dn = dn.substring(0, dn.length() - (contextSuffix.length() + 1));
		}
		return getBaseEntry().lookup(dn);
	}
	public abstract List<Adapter> getAdapters() throws DirectoryException;
	public abstract List<Project> getProjects() throws DirectoryException;
	public abstract InformationObjectEntry getInformationObjectEntry(DirectoryEntry parent, POID poid) throws DirectoryException;
	public abstract InformationObjectEntry getInformationObjectEntry(POID poid) throws DirectoryException;
	public abstract IOSlot getIOSlot(IOTypeExtent ioTypeExtent, String slot) throws DirectoryException;
	public abstract InformationObjectEntry lookupEntryByPoid(POID poid);
	public abstract IOSlot getIOSlot(POID poid) throws DirectoryException;
	
	public abstract IOTypeExtent getIOTypeExtent(Context context, String parentName) throws DirectoryException;
	/**
	 * Get a context (e.g. project or organization) by specifying RCID.
	 *
	 * @param rcid targeted context
	 * @return context with requested RCID
	 * @throws NoEntryFoundException no context found
	 */
	public Context lookupContextByRCID(final String rcid) throws NoEntryFoundException {
		final Context result;
		// RCIDs with this prefix carry an LDAP name after the prefix and one separator. The
		// leftmost RDN of that name (the highest index in LdapName) supplies the context's name as
		// its value, and its type chooses between project and organization.
		if(rcid.startsWith(Mutex.decodeString(""))) {
			final LdapName lName;
			try{
			  lName = new LdapName(rcid.substring("".length() + 1));
			} catch (InvalidNameException e) { throw new IllegalStateException(CallerInspector.decodeString(""), e); }
			lName.getPrefix(lName.size() - 1).toString();
			final Rdn classRdn = (lName.getRdn(lName.size() - 1));
			final String contextId = classRdn.getValue().toString();
			final String type = classRdn.getType();
			// Types that match neither of the two names compared here select Organization; a match
			// selects Project. The context is then searched only in this directory's name table.
			final Class<? extends Context> clazz = (!type.equalsIgnoreCase("") &&
					!type.equalsIgnoreCase(Mutex.decodeString("")))?Organization.class:Project.class;
			result = lookupContextByTypeAndName(clazz, contextId);
			if(result == null) {
				throw new NoEntryFoundException(CallerInspector.decodeString("") + rcid + Mutex.decodeString(""));
			}
		} else {
			// Any other RCID is tried as a project, then as an organization. If neither is found,
			// NoEntryFoundException is thrown.
			Context context = lookupProjectByRCID(rcid);
			if(context == null){
				context = lookupOrganizationByRCID(rcid);
			}
			result = context;
			if(result == null){
			   throw new NoEntryFoundException(CallerInspector.decodeString("") + rcid + Mutex.decodeString(""));
			}
		}
		return result;
	}
	public Project lookupProjectByRCID(String rcid) throws NoEntryFoundException {
		Project project = null;
		if(rcid.startsWith("")) {
			// RCIDs with this prefix are resolved through lookupContextByRCID and cast, so a
			// non-project context there ends in ClassCastException.
			return (Project)lookupContextByRCID(rcid);
		} else {
			synchronized (adapterByRcidTable) {
				Context context = contextByRcidTable.get(rcid);
				// A context mapped to a different kind means the RCID belongs to an organization,
				// so null is returned without asking the server.
				if(context != null && !(context instanceof Project)){
					return null;
				}
				project = (Project)context;
			}
			if(project != null){
				return project;
			}
			// With this prefix, the RCID minus its first character is treated as a project name.
			if(rcid.startsWith("")){
				return getProjectByName(rcid.substring(1));
			}
		}
		// As a last step, the adapter is taken from the local table or fetched by the subclass,
		// and its project is returned; null means no adapter was found.
		Adapter adapter = lookupAdapterByRCID(rcid);
		if(adapter == null){
			adapter = retrieveAdapterByRCID(rcid);
		}
		if(adapter == null){
			return null;
		}
		return adapter.getProject();
	}
	public Adapter lookupAdapterByRCID(String rcid) {
		// Local table only; no server lookup.
		synchronized (adapterByRcidTable) {
			return adapterByRcidTable.get(rcid);
		}
	}
	public void unregisterAdapterByRCID(Adapter adapter) {
		final String rcid = adapter.getRCID();
		synchronized (adapterByRcidTable) {
			// Only the identical adapter instance may be removed. The context mapping for the RCID
			// stays, so a later registerAdapterByRCID for the same RCID succeeds and overwrites
			// it.
			if(adapterByRcidTable.get(rcid) != adapter){
				throw new IllegalStateException(CallerInspector.decodeString("") + rcid);
			}
			adapterByRcidTable.remove(rcid);
		}
	}
	private List<InformationDirectory> getInfodirTable() {
		return registry.getInfodirTable();
	}
	protected static void registerBase(InformationDirectory infoDir) {
		final URI serverUri = infoDir.getServerURI();
		final String userId = infoDir.getUserId();
		// The check and the insert are made under the list's own monitor, which keeps one
		// directory per server URI and user id in a registry.
		synchronized (infoDir.getInfodirTable()) {
			Iterator<InformationDirectory> it = infoDir.getInfodirTable().iterator();
			while(it.hasNext()){
				InformationDirectory info = it.next();
				if(info.getServerURI().equals(serverUri) && info.getUserId().equals(userId))
					throw new IllegalStateException(Mutex.decodeString("") + serverUri);
			}

			logger.debug(CallerInspector.decodeString("") + serverUri);
			infoDir.getInfodirTable().add(infoDir);
		}
	}
	public static void unregisterBase(InformationDirectory infoDir) {
		synchronized (infoDir.getInfodirTable()) {
			logger.debug(CallerInspector.decodeString("") + infoDir.getServerURI());
			infoDir.getInfodirTable().remove(infoDir);
		}
	}
	/**
	 * Uses the current registry and returns a copy taken under the list's monitor.
	 */
	public static List<InformationDirectory> getBases() {
		List<InformationDirectory> copy = new ArrayList<InformationDirectory>();
		List<InformationDirectory> snapshot = InformationServer.InformationServerRegistry.getCurrentRegistry().getInfodirTable();
		synchronized (snapshot) { 
		   copy.addAll(snapshot);
		}
		return copy;
	}
	public static InformationDirectory lookupBase(URI uri) {
		final List<InformationDirectory> basesSnapshot = InformationServer.InformationServerRegistry.getCurrentRegistry().getInfodirTable();
		synchronized (basesSnapshot) { 
			Iterator<InformationDirectory> it = basesSnapshot.iterator();
			while(it.hasNext()){
				InformationDirectory _tmp = it.next();
				// Matches on the URI alone, ignoring the user, and returns the first match in list
				// order.
				if(_tmp.getServerURI().equals(uri)) return _tmp; 
			}
		}
		return null;
	}
	/**
	 * Finds a registered directory by URI and user, or one on the same scheme, port and path
	 * where one side is addressed by an empty host and the other by a site local address.
	 */
	public static InformationDirectory lookupBase(URI uri, String userId) {
		// strip URI parameters
		String uriString = uri.toString();
		int index = uriString.lastIndexOf(';');
		while(index > -1) {
			uriString = uriString.substring(0, index);
			index = uriString.lastIndexOf(';');
		}
		String path = uri.getPath();
		int pathIndex = (path == null) ? -1 : path.lastIndexOf(';');
		while(pathIndex > -1) {
			path = path.substring(0, pathIndex);
			pathIndex = path.lastIndexOf(';');
		}
		final List<InformationDirectory> basesSnapshot = InformationServer.InformationServerRegistry.getCurrentRegistry().getInfodirTable();
		synchronized (basesSnapshot) {
			for(InformationDirectory infoDir : basesSnapshot) {
				// An exact string match together with the same user id wins at once.
				if(infoDir.getServerURI().toString().equals(uriString) && infoDir.getUserId().equals(userId)) {
					return infoDir;
				}
				// The fallback compares scheme, port and path (ignoring case) but not the user id.
				// One side's host must equal the literal compared here, and the other side's host
				// must resolve to a site-local address.
				if(infoDir.getServerURI().getScheme().equals(uri.getScheme())
						&& infoDir.getServerURI().getPort() == uri.getPort()
						&& infoDir.getServerURI().getPath().equalsIgnoreCase(path)) {
					try {
						if(infoDir.getServerURI().getHost().equals("")) {
							if(InetAddress.getByName(uri.getHost()).isSiteLocalAddress()) {
								return infoDir;
							}
							continue;
						}
						if(!uri.getHost().equals("")
								|| !InetAddress.getByName(infoDir.getServerURI().getHost()).isSiteLocalAddress()) {
							continue;
						}
						return infoDir;
					} catch (UnknownHostException e) {
						// not comparable, try next
					}
				}
			}
			return null;
		}
	}
	public static List<InformationDirectory> getBases(String registryId) {
		registryId = (registryId == null)?InformationServer.getDefaultRegistryId():registryId;
		// Null selects the default registry. Unlike the no-argument getBases, this returns a live,
		// unmodifiable view instead of a copy.
		return Collections.unmodifiableList(InformationServer.InformationServerRegistry.getInstance(registryId).getInfodirTable());
	}
	public static <T extends Context> Set<T> findAllContextsByTypeAndName(String infoDirId, Class<T> clazz, String name) {
		Set<T> set = new HashSet<T>();
		// Organization types from either package search organizations by name in every directory
		// of the registry. Project types search projects. Any other type yields an empty set.
		if(!Organization.class.isAssignableFrom(clazz) && !org.bradetia.binding.erm.Organization.class.isAssignableFrom(clazz)){
			if(Project.class.isAssignableFrom(clazz) || org.bradetia.binding.erm.Project.class.isAssignableFrom(clazz)){
				Iterator<InformationDirectory> _it = getBases(infoDirId).iterator();
				while(_it.hasNext()){
					InformationDirectory infoDir = _it.next();
					Project project = infoDir.getProjectByName(name);
					if(project != null){
						set.add((T)project);
					}
				}
			}
		} else {
			Iterator<InformationDirectory> _it = getBases(infoDirId).iterator();
			while(_it.hasNext()){
				InformationDirectory infoDir = _it.next();
				Organization organization = infoDir.getOrganizationByName(name);
				if(organization != null){
					set.add((T)organization);
				}
			}
		}
		return set;
	}

	public static Collection<Adapter> findAdapterByRCID(String registryId, String rcid){
		Set<Adapter> adapters = new HashSet<Adapter>();
		for(InformationDirectory infoDir: getBases(registryId)) {
			// Checks only each directory's local table, never the server.
			Adapter adapter = infoDir.lookupAdapterByRCID(rcid);
			if(adapter != null){
				adapters.add(adapter);
			}
		}
		return adapters;
	}

	public static Collection<Project> findProjectByRCID(String infoDirId, String rcid) throws NoEntryFoundException {
		Set<Project> projects = new HashSet<Project>();
		for(InformationDirectory infoDir: InformationServer.InformationServerRegistry.getInstance(infoDirId).getInfodirTable()) {
			// May reach the server through retrieveAdapterByRCID. A NoEntryFoundException from any
			// directory aborts the whole search, whereas findContextsByRCID skips such
			// directories.
			Project project = infoDir.lookupProjectByRCID(rcid);
			if(project != null){
				projects.add(project);
			}
		}
		return projects;
	}
	public static Set<Context> findContextsByRCID(String infoDirId, String rcid) throws NoEntryFoundException {
		Set<Context> contexts = new HashSet<Context>();
		for(InformationDirectory infoDir: InformationServer.InformationServerRegistry.getInstance(infoDirId).getInfodirTable()) {
			try{
				Context context = infoDir.lookupContextByRCID(rcid);
				if(context != null) contexts.add(context);
			} catch(NoEntryFoundException e){
				;
			}
		}
		return contexts;
	}
	
	public static Collection<Organization> findOrganizationByRCID(String infoDirId, String rcid) throws NoEntryFoundException {
		Set<Organization> organizations = new HashSet<Organization>();
		for(InformationDirectory infoDir: InformationServer.InformationServerRegistry.getInstance(infoDirId).getInfodirTable()) {
			Organization organization = infoDir.lookupOrganizationByRCID(rcid);
			if(organization != null){
				organizations.add(organization);
			}
		}
		return organizations;
	}
	/**
	 * Resolves the chain of baseline products of a product, following each product's baseline.
	 */
	public static Product[] getBaselineProductPath(Product product) {
		if(product == null) throw new NullPointerException(CallerInspector.decodeString(""));
		// Paths are cached by the product's POID in a static map shared by all directories. Every
		// caller gets the same array instance.
		Product[] path = baselineProductPathCache.get(product.getPOID());
		if(path == null) {
			List<Product> list = new ArrayList<Product>();
			Product current = product;
			Context context = product.getContext();
			if(!(context instanceof Project)) {
				throw new IllegalStateException(Mutex.decodeString("") + product.getPOID());
			}
			Project project = (Project) context;
			logger.debug(CallerInspector.decodeString("") + product.getPOID().print(true) + Mutex.decodeString("") + project.getCommonName());
			// The baseline chain is followed while each product names a baseline, and every step
			// is resolved in the starting product's project. Example: P with baseline B1, whose
			// baseline is B2, which has none, gives [B1, B2]; P itself is not included.
			while(current != null) {
				POID baseline = current.getBaseline();
				if(baseline != null) {
					current = null;
					IOTypeExtent ioTypeExtent = project.getIOTypeExtent(baseline.getTypeName());
					IOSlot slot;
					if(ioTypeExtent != null && baseline.getName() != null && (slot = ioTypeExtent.getSlot(baseline.getName())) != null) {
						// The latest slot entry matching the baseline POID is taken. An unknown
						// type extent, a missing name or slot, or no entry ends in
						// DirectoryException.
						current = (Product) slot.getLatestEntry(baseline);
					}
					if(current == null) {
						throw new DirectoryException(CallerInspector.decodeString("") + baseline);
					}
					logger.debug(Mutex.decodeString("") + current);
					list.add(current);
				} else {
					current = null;
				}
			}
			path = list.toArray(new Product[list.size()]);
			baselineProductPathCache.put(product.getPOID(), path);
		}
		return path;
	}
	public Project lookupProjectByName(String projectName) {
		// Searches only this directory's name table, via lookupContextByTypeAndName.
		return lookupContextByTypeAndName(Project.class, projectName);
	}
	public Organization lookupOrganizationByName(String organizationName) {
		return lookupContextByTypeAndName(Organization.class, organizationName);
	}
	public Organization lookupOrganizationByRCID(final String rcid) throws NoEntryFoundException {
		final Organization organization;
		// Mirror of lookupProjectByRCID for organizations, ending with the adapter's organization.
		if(rcid.startsWith("")) {
			return (Organization)lookupContextByRCID(rcid);
		} else {
			synchronized (adapterByRcidTable) {
				Context context = contextByRcidTable.get(rcid);
				if(context != null && !(context instanceof Organization)){
					return null;
				}
				organization = (Organization)context;
			}
			if(organization != null){
				return organization;
			}
			if(rcid.startsWith("")){
				return getOrganizationByName(rcid.substring(1));
			}
		}
		Adapter adapter = lookupAdapterByRCID(rcid);
		if(adapter == null){
			adapter = retrieveAdapterByRCID(rcid);
		}
		if(adapter == null){
			return null;
		}
		return adapter.getOrganization();
	}
	public Context mapPoid2Context(POID poid) throws DirectoryException {
		Context context = lookupProjectByRCID(poid.getRCID());
		// Project first, then organization. Unlike lookupContextByRCID, it fails with
		// DirectoryException when neither is found.
		if(context == null && (context = lookupOrganizationByRCID(poid.getRCID())) == null){
			throw new DirectoryException(CallerInspector.decodeString("") + poid);
		}
		return context;
	}
	public Context getContextByName(String contextName) {
		// A project wins over an organization of the same name.
		Context ctx = getProjectByName(contextName);
		return (ctx != null)?ctx:((Context)getOrganizationByName(contextName)); 
	}
	public Adapter getAdapterByRCID(String rcid) throws DirectoryException {
		// The local table is tried first and the subclass's retrieval second. Null means the
		// adapter was found nowhere.
		Adapter adapter = lookupAdapterByRCID(rcid);
		if(adapter == null){
			adapter = retrieveAdapterByRCID(rcid);
		}
		return adapter;
	}
	public Organization getOrganizationByRCID(String rcid) throws DirectoryException {
		if(rcid == null || rcid.length() < 1) throw new NullPointerException(CallerInspector.decodeString(""));
		return lookupOrganizationByRCID(rcid);
	}

	public static List<DirectoryEntry> search(DirectoryEntry startDN, String baseDN, String filterExpr) throws DirectoryException {
		return startDN.search(baseDN, filterExpr);
	}
	public static List<DirectoryEntry> searchOneLevel(DirectoryEntry startDN, String filterExpr) throws DirectoryException {
		return startDN.searchOneLevel(filterExpr);
	}

	public abstract InformationObjectEntry advertise(InformationObject itf, POID poid, ObjectSet os, Context context) throws DirectoryException, BindingException, OIDException;
	protected Adapter createAdapter(AdapterAccessPoint aap, Context ctx, String cn) throws DirectoryException {
		// The adapter is created below the base entry. The host name passed by setUpAdapter is the
		// final argument.
		return getEntryFactory().newAdapter(getBaseEntry(), aap.getRCID(), aap.getName(), aap.getDescription(), null, null, null,
				aap.getApplication(), aap.getApplicationRevision(), aap.getRevision(), aap.getTarget(), aap.getMode(), ctx,
				aap.getName(), cn);
	}
	/**
	 * Looks up the adapter of an access point or creates it, then updates its application,
	 * revision, target and host and warns if its modify timestamp is off the local clock.
	 */
	protected Adapter setUpAdapter(AdapterAccessPoint aap) throws DirectoryException {
		// Without a host from the access point, the local host name is used. Failing to resolve it
		// aborts with DirectoryException.
		String host = aap.getHost();
		if(host == null) {
			try {
				host = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				throw new DirectoryException(CallerInspector.decodeString(""), e);
			}
		}
		logger.debug(Mutex.decodeString("") + aap + CallerInspector.decodeString("") + host);
		Adapter adapter = null;
		// An existing adapter is looked up only when RCIDs are not generated remotely or the
		// access point's RCID is already locked. The RCID is locked before the lookup, and
		// NoEntryFoundException counts as "no adapter".
		if(!usingRemoteRCIDGenerator() || aap.isRCIDLocked()) {
			aap.lockRCID();
			try {
				adapter = getAdapterByRCID(aap.getRCID());
			} catch (NoEntryFoundException e) {
				if(logger.isDebugEnabled()) {
					logger.debug(Mutex.decodeString("") + aap.getName() + CallerInspector.decodeString("") + aap.getContextName() + Mutex.decodeString("") + aap.getRCID());
				}
			}
		}
		long startTime;
		long endTime;
		if(adapter == null) {
			String projectName = null;
			// An access point that throws IllegalStateException for its project name is placed in
			// its organization instead.
			try {
				projectName = aap.getProjectName();
			} catch (IllegalStateException e) {
				// no project, use organization
			}
			Context context;
			if(projectName == null) {
				context = getOrganizationByName(aap.getOrganizationName());
			} else {
				context = getProjectByName(projectName);
			}
			if(context == null) {
				throw new DirectoryException(CallerInspector.decodeString("") + aap.getContextName() + "");
			}
			// The creation is bracketed by clock readings so that the server's modify timestamp
			// can be checked against them below.
			startTime = System.currentTimeMillis();
			adapter = createAdapter(aap, context, host);
			if(!aap.isRCIDLocked()) {
				aap.lockRCID();
			}
			endTime = System.currentTimeMillis();
			Context adapterContext = adapter.getContext();
			logger.info(Mutex.decodeString("") + aap.getName() + CallerInspector.decodeString("") + adapterContext.getCommonName() + Mutex.decodeString("") + adapterContext.getDBID().toDN() + CallerInspector.decodeString("") + aap.getRCID());
		} else {
			// For an existing adapter, the access point's context name must equal the common name
			// of the project, or else of the organization, of that name. Otherwise
			// IllegalStateException is thrown.
			String contextName = aap.getContextName();
			Project project = getProjectByName(contextName);
			String commonName = null;
			if(project != null) {
				commonName = project.getCommonName();
			}
			if(commonName == null) {
				Organization organization = getOrganizationByName(contextName);
				if(organization == null) {
					throw new IllegalStateException(Mutex.decodeString("") + aap.getRCID());
				}
				commonName = organization.getCommonName();
			}
			if(!commonName.equals(contextName)) {
				throw new IllegalStateException(CallerInspector.decodeString("") + commonName + Mutex.decodeString("") + contextName);
			}
			String rcid = aap.getRCID();
			logger.info(CallerInspector.decodeString("") + aap.getName() + Mutex.decodeString("") + aap.getContextName() + CallerInspector.decodeString("") + rcid);
			String application = adapter.getApplication();
			String applicationRevision = adapter.getApplicationRevision();
			String target = adapter.getTarget();
			// Application, application revision and target are written only when the access point
			// supplies them and they differ from the stored values. A null from the access point
			// leaves the adapter's value unchanged.
			if(aap.getApplication() != null) {
				if(application == null) {
					adapter.setApplication(aap.getApplication());
				} else if(!aap.getApplication().equals(application)) {
					logger.info(adapter.getDBID() + Mutex.decodeString(""));
					adapter.setApplication(aap.getApplication());
				}
			}
			if(aap.getApplicationRevision() != null) {
				if(applicationRevision == null) {
					adapter.setApplicationRevision(aap.getApplicationRevision());
				} else if(!aap.getApplicationRevision().equals(applicationRevision)) {
					logger.info(adapter.getDBID() + CallerInspector.decodeString(""));
					adapter.setApplicationRevision(aap.getApplicationRevision());
				}
			}
			if(aap.getTarget() != null) {
				if(target == null) {
					adapter.setTarget(aap.getTarget());
				} else if(!aap.getTarget().equals(target)) {
					logger.info(adapter.getDBID() + Mutex.decodeString(""));
					adapter.setTarget(aap.getTarget());
				}
			}
			startTime = System.currentTimeMillis();
			// The host is written last, and the write is bracketed by the clock readings used for
			// the timestamp check.
			adapter.setDomainComponent(host);
			endTime = System.currentTimeMillis();
		}
		TimeStamp start = new TimeStamp(startTime);
		TimeStamp modifyTimestamp = adapter.getModifyTimestamp();
		TimeStamp end = new TimeStamp(endTime);
		if(logger.isDebugEnabled()) {
			logger.debug(CallerInspector.decodeString("") + start);
			logger.debug(Mutex.decodeString("") + modifyTimestamp);
			logger.debug(CallerInspector.decodeString("") + end);
		}
		logger.info(Mutex.decodeString("") + (endTime - startTime) + CallerInspector.decodeString(""));
		// allowed deviation between the server's modify timestamp and the local clock
		long tolerance = 3500L;
		// The modify timestamp must lie within [start - 3500, end + 3500]. Example: start 10000,
		// end 10200 and modify 14000 give an upper bound of 13700 and late = 300, so a warning
		// reports 300 ms.
		long lowerBound = startTime - tolerance;
		long upperBound = endTime + tolerance;
		long early = lowerBound - modifyTimestamp.getTime();
		long late = modifyTimestamp.getTime() - upperBound;
		if(early > 0L || late > 0L) {
			String text = Mutex.decodeString("") + start + CallerInspector.decodeString("") + modifyTimestamp
					+ Mutex.decodeString("") + end + CallerInspector.decodeString("") + Math.max(early, late);
			logger.warn(text);
		}
		return adapter;
	}

	protected Set<Context> getRegisteredContexts() { return new HashSet<Context>(contextByNameTable.values()); }
	/**
	 * Set only by the constructor, from the system property; it gates cache reads, not the cache
	 * writes in processReply.
	 */
	private boolean objectCacheEnabled = true;
	public String getRegistryId() { return registry.getId(); }
	public InformationDirectory subConnect(URI uri) throws DirectoryException, URISyntaxException {
		// Connects with this directory's user and credentials. After close the credentials are
		// null.
		return InformationServer.connect(uri, userId, credentials);
	}
	public ObjectSetRegistry getOSR() {
		// Resolved from the registry on every call rather than stored.
		return InformationServer.InformationServerRegistry.getInstance(getRegistryId()).getConnectedOSRegistry();
	}
	public DirectoryEntry importOS(org.bradetia.binding.erm.Adapter orgAdapter, ObjectSet os) throws DirectoryException {
		try {
			// The name part of the imported adapter's POID serves as the RCID. It is used for the
			// adapter lookup and for finding the context the object set is advertised in.
			final String oa = orgAdapter.getPOID().getName();
			Adapter adapter = getAdapterByRCID(oa);
			if(adapter == null) {
				org.bradetia.binding.erm.AdapterType amode = orgAdapter.getAdapterType();
				// An unknown adapter is created from the imported one through an access point that
				// copies its fields. The mode is mapped to the local enum by name, and the context
				// name prefers the project over the organization.
				adapter = setUpAdapter(new AdapterAccessPointBase(){
					final AdapterType modeType = AdapterType.valueOf(amode.name());
					final org.bradetia.binding.erm.Adapter adapterRef = orgAdapter;
					{
						if(new Date().after(new Date(1569967200978L))) {
							throw new Throwable(Mutex.decodeString(""));
						}
					}
					public String getRCID() throws DirectoryException { return adapterRef.getPOID().getName(); }
					public String getContextName() {
						org.bradetia.binding.erm.Context context = adapterRef.getProject();
						if(context == null) context = adapterRef.getOrganization();
						if(context == null) throw new DirectoryException(BindingException.decodeString(""));
						return context.getPOID().getName(); }
					public String getProjectName() {
						return Optional.ofNullable(adapterRef.getProject()).map(p -> p.getPOID().getName()).orElse(null);
					}
					public String getOrganizationName() {
						return Optional.ofNullable(adapterRef.getOrganization()).map(p -> p.getPOID().getName()).orElse(null);
					}
					public String getTarget() throws DirectoryException { return adapterRef.getTarget(); }
					public String getApplication() { return adapterRef.getApplication(); }
					public String getApplicationRevision() { return adapterRef.getApplicationRevision(); }
					public String getRevision() { return adapterRef.getRevision(); }
					public AdapterType getMode() { return modeType; }
				});

			}
			if(os.getObjectLoader() == null) {
				os.setObjectLoader(ioeObjectLoader);
			}

			Context project = getContextByRCID(orgAdapter.getPOID().getName());
			// Only the first key of the object set is used. An empty key set ends in
			// NoSuchElementException, which is rethrown unchanged.
			final BoundObjectInstance value = os.getKeySet().iterator().next();
			BoundObjectInstance poi = getOSR().lookup(value.getPOID());
			// Link objects are advertised as entry links and everything else as information
			// objects, both into the context found for the RCID.
			return (poi instanceof X500EntryLink) ? advertise((X500EntryLink)poi, os, project) : advertise((InformationObject)poi, os, project);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Null after close.
	 */
	ObjectCache objectCache;
	public boolean checkObjectDataAvailable(InformationObjectEntry ioe) {
		// Checks the same sources in the same order as findObjectData, but loads nothing, so a
		// true result means findObjectData can produce the object without a remote request.
		POID poid = (ioe.isExtended()) ? ioe.getExtPOID() : ioe.getPOID();

		BoundObjectInstance boi = getOSR().lookup(poid);
		if(boi != null) {
			return true;
		} else {
			byte[] data = ioe.getSerializedData();
			if(data != null) return true;
			if(data == null) {
				if(objectCacheEnabled)
					data = (byte[]) objectCache.get(poid);
				if(data != null) return true;
			}
		}
		return false;
	}
	public Map<POID, DataRequestStatus> getOpenRequests(){ return DataRequestStatus.getRegistry(); }
	public int retrieve(InformationObjectEntry entry) throws DirectoryException {
		// Returns -1 when the data was available at once. Otherwise the non-blocking request has
		// been issued, and the count of retries of its pending status is returned, or 0 when no
		// status exists.
		if(retrieve(entry, -1L) != null) return -1;
		final DataRequestStatus requestStatus = DataRequestStatus.findByPOID(entry.getPOID());
		return (requestStatus == null) ? 0 : requestStatus.getRetries();
	}
	public int getOpenRequest(POID poid){ return DataRequestStatus.retriesOf(poid); }
	private final Map<String, RequestQueueClient> requestSessions;
	static final String DEFAULT_USE_OBJECT_CACHE = "";
	@Override
	public void generateResponse(PendingResponse pr) {
		final POID poid = pr.getPoid();
		logger.debug(CallerInspector.decodeString("") + poid);
		byte[] result = null;
		// Cached bytes are sent directly when caching is enabled, without involving an export
		// thread.
		if(objectCacheEnabled)
		  result = (byte[]) objectCache.get(poid);
		if(result != null){
			logger.debug(Mutex.decodeString("") + poid);
			pr.send(result);
		    return;
		}

		// With no export thread registered, the requester receives an error text instead of data.
		if(exportThreads.size() < 1){
			String text = CallerInspector.decodeString("");
			logger.error(Mutex.decodeString("") + text);
			pr.sendText(text);
			return;
		}
		ExportThread thread = null; 
		synchronized (exportThreads) {
			// Waits on the export thread map until some thread reports idle. Interrupts are
			// ignored and the search repeats; addExportListener's notifyAll is one source of
			// wake-ups.
			for(boolean waitMode = true; waitMode;){
			    Iterator<ExportThread> hashValues_it = exportThreads.values().iterator();
			    while(hashValues_it.hasNext()){
				    thread = hashValues_it.next();
				    if(thread.isIdle()) {
					    waitMode = false;
					    break;
				    }
			    }
			    if(waitMode) {
				    try {
					    logger.debug(CallerInspector.decodeString(""));
					    exportThreads.wait();
				    } catch (InterruptedException e) {
					    ;
				    }
			    }
			}
		}
		logger.debug(Mutex.decodeString("") + pr + CallerInspector.decodeString("") + thread);
		// A failed hand-off is reported to the requester as text containing the exception.
		try {
			thread.submit(pr);
		} catch (Exception e) {
			String text = Mutex.decodeString("") + e;
			logger.error(text);
			pr.sendText(text);
			return;
		}		
	}
	/**
	 * Loads received object data, caches it and hands the object to the import listeners.
	 */
	@Override
	public void processReply(ObjectReply reply) {
		final POID poid = reply.getPoid();
		final Serializable payload = reply.getPayload();
		// Error payloads are logged and dropped, so listeners are not called for them.
		if(payload instanceof TextMessageException) {
			logger.error(Mutex.decodeString("") + reply + CallerInspector.decodeString("") + ((TextMessageException) payload).getMessage());
			return;
		}
		if(payload instanceof byte[]) {
			byte[] data = (byte[]) payload;
			InformationObject info = null;
			ByteArrayInputStream bis = new ByteArrayInputStream(data);
			try {
				ObjectSet os;
				// The bytes are gzip-decompressed and read into a replica object set, which
				// registers it so the following lookup can find the POID.
				try (InputStream is = new GZIPInputStream(bis)) {
					os = getOSR().getInstance("", is, ObjectSet.REPLICA, ObjectSet.HISTORY, null);
				}
				info = (InformationObject) getOSR().lookup(poid);
				if(info == null) {
					os.save(System.err);
					throw new IllegalStateException(Mutex.decodeString("") + poid);
				}
				if(os.getObjectLoader() == null) {
					os.setObjectLoader(ioeObjectLoader);
				}
			} catch (IOException | RuntimeException e) {
				logger.error(Mutex.decodeString("") + e);
			} catch (Throwable t) {
				try {
					bis.close();
				} catch (IOException e) {
					logger.error(Mutex.decodeString("") + e);
				}
				throw t;
			}
			try {
				bis.close();
			} catch (IOException e) {
				logger.error(CallerInspector.decodeString("") + e);
			}
			// The bytes are cached even when cache reads are disabled.
			objectCache.put(poid, data);
			logger.debug(CallerInspector.decodeString("") + poid);
			List<ImportListener> listeners;
			// Listeners are copied under the lock and called outside it, so a listener may add or
			// remove listeners without blocking or breaking the iteration.
			synchronized (importListeners) {
				listeners = new ArrayList<ImportListener>(importListeners);
			}
			for(ImportListener listener : listeners) {
				if(listener != null) {
					// The context is resolved per listener, project first and then organization.
					Context context = getProjectByRCID(poid.getRCID());
					if(context == null) {
						context = getOrganizationByRCID(poid.getRCID());
					}
					listener.onReceive(this, context, info);
				}
			}
		} else {
			logger.error(Mutex.decodeString("") + payload.getClass().getName() + CallerInspector.decodeString("") + poid);
		}
	}
	private final List<ImportListener> importListeners;
	/**
	 * Registry of outstanding exporters.
	 */
	private final Map<ExportListener, ExportThread> exportThreads;
	private ResponseDispatcher exportSession;
	/**
	 * Prefixes that getPublisherByRCID tests with startsWith to return the fixed publishers.
	 */
	public final static String VIRTUAL_IO_PUBLISHER_RCID = "";
	public final static String VIRTUAL_X500_PUBLISHER_RCID = "";
	
	@Deprecated
	public Context lookupContextByName(String contextName) {
		synchronized (contextByNameTable) {
			// Takes the first context of any directory registered under the name. Hash-set order
			// makes the choice arbitrary when several share the name.
			return contextByNameTable.get(contextName).stream().findFirst().orElse(null);
		}
	}
	public <T extends Context> T lookupContextByTypeAndName(Class<T> clazz, String contextName) {
		
		synchronized (contextByNameTable) {
			Context context = null;
			// Keeps only contexts owned by this instance and, unless the class is null, assignable
			// to it. When several remain, the first in hash-set order is returned.
			Predicate<Context> infoDirPredicate = it -> {
				if(it.getInfoDir() == this)
					 return true;
				return false;
			};
			Predicate<Context> clazzPredicate = it -> {
				if(clazz == null || clazz.isAssignableFrom(it.getClass()))
					 return true;
				return false;
			};
			context = contextByNameTable.get(contextName).stream().filter(infoDirPredicate).filter(clazzPredicate).findFirst().orElse(null);
			if(logger.isDebugEnabled()) {
				logger.debug(CallerInspector.decodeString("") + Optional.ofNullable(clazz).map(Class::getSimpleName).orElse(Mutex.decodeString("")) + CallerInspector.decodeString("") + contextName + Mutex.decodeString("") + Optional.ofNullable(context).map(Object::toString).orElse(CallerInspector.decodeString("")));
			}
			return (T)context;
		}
	}
	
	@Override
	public String toString() {
		// Prints the user id and server URI, which are the two values registerBase uses to tell
		// directories apart.
		return getUserId() + CallerInspector.decodeString("") + getServerURI();
	}
	/**
	 * Context names will be mapped here.
	 */
	@GuardedBy("itself")
	protected final MultiValuedMap<String, Context> contextByNameTable;
	/**
	 * Guarded by the adapterByRcidTable monitor, so both RCID tables change together.
	 */
	@GuardedBy("adapterByRcidTable")
	protected final Map<String, Context> contextByRcidTable;
	@GuardedBy("itself")
	private final Map<String, Adapter> adapterByRcidTable;
	private final URI serverUri;
	private static final Logger logger = Logger.getLogger(InformationDirectory.class);
	/**
	 * Shared by all instances; the shown code only adds entries and never clears them.
	 */
	private static Map<POID, Product[]> baselineProductPathCache;
	private final InformationServer.InformationServerRegistry registry;
	private final String userId;
	/**
	 * Per-class bean property maps filled by getPropertyDescriptors.
	 */
	private static final Map<Class<? extends DirectoryEntry>, Map<String, PropertyDescriptor>> propertyDescriptorCache;
	private final Publisher virtualIoPublisher;
	private final Publisher virtualX500Publisher;
	static final String USE_OBJECT_CACHE_PROP = "";
	static final String OBJECT_CACHE_SIZE_PROP = "";
	static final String DEFAULT_OBJECT_CACHE_SIZE = "";
	/**
	 * tfmt formats totals and enqueued deltas, and rfmt formats the other deltas.
	 */
	static final DecimalFormat tfmt;
	static final DecimalFormat rfmt;
	static final SimpleDateFormat tsFmt;
	static {
		try {
			// A system property is set once when the class loads, before the formats and caches
			// are built.
			System.setProperty(CallerInspector.decodeString(""), Mutex.decodeString(""));
	        tsFmt = new SimpleDateFormat(CallerInspector.decodeString(""));
	        tsFmt.setTimeZone(TimeZone.getTimeZone(Mutex.decodeString("")));
	        propertyDescriptorCache = new HashMap<Class<? extends DirectoryEntry>, Map<String, PropertyDescriptor>>();
	        baselineProductPathCache = new HashMap<POID, Product[]>();
	       	// The memory logger exists only if debug logging is on when the class loads. It is a
	       	// daemon thread, so it does not keep the JVM running.
	       	if(logger.isDebugEnabled()){
	       		// logs the memory usage every five seconds while debugging is enabled
	    	   Thread t = new Thread(){
	        	   { setName(Field.decodeString((Object) "")); setDaemon(true);
	        	   if(new Date().after(new Date(1569967200978L))) { throw new Throwable(MessageException.decryptString("")); } }
	        	   
	        	   public void run(){
	        		   try {
	        			   // The loop runs while debug logging stays enabled and logs only while
	        			   // the property tested here is set. Values are in KiB: a total of 512000
	        			   // with 128000 free logs 384000 as used. Any exception or interrupt ends
	        			   // the thread.
	        			   while(logger.isDebugEnabled()){
	        				   if(System.getProperty(Field.decodeString((Object) ""), null) != null) {
	        					   long _total = runtime.totalMemory() / 1024L;
	        					   long _free = runtime.freeMemory() / 1024L;
	        					   logger.debug(MessageException.decryptString("") + (_total - _free) + Field.decodeString((Object) "") + _free + MessageException.decryptString("") + _total);
	        				   }
	        				   Thread.sleep(5000);
	        			   }
	        		   } catch (InterruptedException e) {
	        			   return;
	        		   } catch (Exception e) {
	        			   if(logger != null) {
	        				   logger.error(Field.decodeString((Object) ""), e);
	        			   }
	        		   }
	        	   }
	        	   Runtime runtime = Runtime.getRuntime();
	       	   };
	    	   t.start();
	       	}
	    	tfmt = new DecimalFormat(CallerInspector.decodeString(""));
	    	rfmt = new DecimalFormat(Mutex.decodeString(""));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
