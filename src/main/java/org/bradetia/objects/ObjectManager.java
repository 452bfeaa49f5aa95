/*
 * Implements the JDO PersistenceManager interface over a ProjectWorkingSet that belongs to one
 * directory Context, an Organization or a Project. Static factories register one manager per
 * context in an InformationServerRegistry, and lookup methods find managers by RCID, POID, name,
 * type or object; removeObjectManager closes a manager and refuses while its transaction holds
 * pending changes. Instance methods create bound objects in new ObjectSets and load objects from
 * the working set's cache or store, falling back to the parent organization for projects. They
 * also build queries and record new objects, events and retirements in a lazily created
 * Transaction that is begun on demand. Many JDO operations are not supported and throw
 * UnsupportedOperationException.
 */
package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.jdo.FetchGroup;
import javax.jdo.FetchPlan;
import javax.jdo.JDOException;
import javax.jdo.JDOFatalException;
import javax.jdo.ObjectState;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.datastore.JDOConnection;
import javax.jdo.datastore.Sequence;
import javax.jdo.listener.InstanceLifecycleListener;
import javax.transaction.Status;
import javax.transaction.SystemException;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingFactory;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.X500EntryLinkToolBox;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.InformationServer.InformationServerRegistry;
import org.bradetia.directory.NoEntryFoundException;
import org.bradetia.directory.NoSuchConnectionException;
import org.bradetia.directory.PooledPublisher;
import org.bradetia.directory.Publisher;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.EventCategoryInstance;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.EventInstance;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;
import org.bradetia.framework.ApplicationContext;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.jeb.ObjectSetVerifier;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.config.Configuration;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.system.MemoryHelper;

/**
 * The constructor is private, so a manager is obtained through the static getInstance methods.
 * Each manager holds its working set until removeObjectManager releases it.
 */
public class ObjectManager implements PersistenceManager
{

	/**
	 * OpMode given to new ObjectSets when a caller passes none. The constructor sets REPLICA when
	 * the application configuration reports an adapter, and ORIGINAL otherwise, including when the
	 * ApplicationContext lookup throws IllegalStateException.
	 */
	private final ObjectSet.OpMode defaultMode;

	/**
	 * This value defines whether the ObjectManager begins a transaction 
	 * automatically upon insert, update or delete, when no transaction was started previously.
	 */
	private boolean beginOnDemand = true;

	private final static Logger log = Logger.getLogger(ObjectManager.class);

	private ProjectWorkingSet workingSet;
	private Object userObject;

	/**
	 * Query mode used by most newQuery overloads. It is null until a setter runs; the setters
	 * store LOCAL in place of null, and getMode and the query builders also treat a null here as
	 * LOCAL.
	 */
	private Query.Mode mode;

	/**
	 * Created and replaced lazily by currentTransaction. removeObjectManager and
	 * getAllDirtyTransactionManagers read the field directly, so they must cope with null when no
	 * transactional call was made yet.
	 */
	protected Transaction transaction = null;

	private boolean ignoreCache;


	/**
	 * Starts true, is cleared by the constructor and set again by the removal callback in
	 * removeObjectManager. The query builders that check it throw JDOFatalException once it is
	 * true; newLocalSearchQuery does not check it.
	 */
	protected boolean closed = true;

	/**
	 * Names the child with a structured name made of the parent's path name and name, and creates
	 * it through the three-argument createInformationObject, which uses rcid as the publisher. The
	 * parent then becomes the only parent; with maskParent it is referenced by its POID after
	 * maskVKey instead of by the instance.
	 */
	public <T extends InformationObject> T createChildInformationObject (Class<T> type, String rcid, InformationObject parent, String name, boolean maskParent)
	{
		T io = createInformationObject(type, rcid, POID.buildStructuredName(parent.getPathName(), name));

		if (maskParent)
		{
			io.setParents(Collections.singleton(parent.getPOID().maskVKey()));
		}
		else
		{
			io.setParents(Collections.singleton(parent));
		}

		return io;
	}

	/**
	 * Runs executeQuery with matchAllVersions set and loads one arbitrary hit, since findAny gives
	 * no ordering guarantee. If getObjectById yields null for the chosen POID, Optional.map turns
	 * that into an empty result, the same as a query without hits.
	 */
	public <T extends BoundObjectInstance> Optional<T> queryAndLoadAny (Class<T> type, Query.Mode mode, FilterExpression filter)
	{
		List<POID<T>> ids = executeQuery(type, mode, true, filter);
		Optional<POID<T>> any = ids.stream().findAny();

		if (any.isPresent())
		{
			return any.map(t -> getObjectById(t));
		}
		else return Optional.empty();

	}

	public void setIgnoreCache(boolean ignore)
	{
		ignoreCache = ignore;
	}

	/**
	 * will return managers with open status
     */
	public static Set<ObjectManager> getAllOpenInstances()
	{
		// Reads the managers of the default registry (see getManagersByName), skipping null
		// entries and managers that are closed.
		return getAllManagers()
				.values()
				.stream()
				.filter(manager -> manager != null && ! manager.isClosed())
				.collect(Collectors.toSet());
	}

	/**
	 * Passes a null mode and a null filter, so executeQuery runs an unfiltered query in FULL mode.
	 */
	public <T extends BoundObjectInstance> List<POID<T>> executeQuery (Class<T> type)
	{
		return executeQuery(type, (Query.Mode) null, true, null);
	}

	/**
	 * Obtain the {@code ObjectManager} for the current <em>active</em>
	 * {@code Project}
	 *
	 * @return An {@code ObjectManager} for the current project
	 *
	 * @throws IllegalStateException
	 * @see ConnectionManager
	 * @see ConnectionDescriptor
     */
	@Deprecated
	public static ObjectManager getProjectInstance () throws IllegalStateException
	{
		// Requires exactly one active project connection: none, or several, raise
		// IllegalStateException, and the second case appends the descriptors to the message.
		Set<ConnectionDescriptor> descriptors = ConnectionManager
				.getInstance()
				.getActiveProjectConnections();

		if (descriptors.isEmpty())
		{
			throw new IllegalStateException(
			org.bradetia.util.u.D.B(""));
		}
		else if (descriptors.size() > 1)
		{
			throw new IllegalStateException(
			MemoryHelper.B("")
			+ descriptors);
		}

		ObjectManager pm = getInstance(descriptors
				.iterator()
				.next()
				.getCurrentProject());

		// The manager for the connection's current project is returned only when its context is a
		// Project; any other context raises IllegalStateException.
		if (pm.getContext() instanceof Project
				|| pm.getProjectWorkingSet().getContext() instanceof Project)
		{
			return pm;
		}
		else
		{
			throw new IllegalStateException(org.bradetia.util.u.D.B(""));
		}
	}

	/**
	 * Treats the POID as naming a context: its type and name are handed to
	 * lookupManagerByTypeAndName, which returns null when no manager matches.
	 */
	public static ObjectManager lookupManagerByContextPOID (POID poid)
	{
		return lookupManagerByTypeAndName(poid.getType(), poid.getName());
	}

	/**
	 * Unlike the newQuery overloads, this does not check whether the manager is closed before
	 * building the query.
	 */
	public LocalSearchQuery newLocalSearchQuery (Class candidateClass)
	{
		LocalSearchQuery lsq = new LocalSearchQuery(this);

		lsq.setClass(candidateClass);

		return lsq;
	}

	/**
	 * No-op, as is lockObject, so no locking is done through this manager.
	 */
	public void unlockObject (Object pc)
	{
	}

	/**
	 * The argument named rcid is passed on as the object's name. The publisher RCID comes from the
	 * PooledPublisher of this manager's context, and the OpMode is defaultMode.
	 */
	public <T extends InformationObject> T createInformationObject (Class<T> type, String rcid)
	{
		return createInformationObject(type, PooledPublisher
				.getInstance(getContext())
				.getRCID(), rcid, defaultMode);
	}

	/**
	 * Stops at the first element that evict rejects; elements before it stay evicted.
	 */
	public void evictAll (Collection pcs)
	{
		for (Object o : pcs)
		{
			evict(o);
		}
	}

	/**
	 * Unlike the Query builders, no mode is set here. The filter, the target manager and the
	 * project context go straight into the TypedObjectQuery.
	 */
	public TypedObjectQuery newPersistentSearchQuery (Class candidateClass, FilterExpression filter, ObjectManager context, Context projectContext)
	{
		if (isClosed())
		{
			throw new JDOFatalException(MemoryHelper.B(""));
		}
		TypedObjectQuery q = new TypedObjectQuery(filter, context, projectContext);

		q.setClass(candidateClass);

		return q;
	}

	public boolean getMultithreaded ()
	{
		throw new UnsupportedOperationException();
	}

	public Set getManagedObjects (Class... arrayOfClass)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	/**
	 * Obtain the {@code ObjectManager} for the current <em>active</em>
	 * {@code Organization}
	 *
	 * @return An {@code ObjectManager} for the current organization
	 *
	 * @throws IllegalStateException 
	 * @see ConnectionManager
	 * @see ConnectionDescriptor
     */
	@Deprecated
	public static ObjectManager getOrganizationInstance () throws IllegalStateException
	{
		// Same checks as getProjectInstance, but for active organization connections; exactly one
		// must exist.
		Set<ConnectionDescriptor> descriptors = ConnectionManager
				.getInstance()
				.getActiveOrganizationConnections();
		
		if (descriptors.isEmpty())
		{
			throw new IllegalStateException(
			MemoryHelper.B(""));
		}
		else if (descriptors.size() > 1)
		{
			throw new IllegalStateException(
			org.bradetia.util.u.D.B("")
			+ descriptors);
		}
		
		ObjectManager orgPM = getInstance(descriptors
				.iterator()
				.next()
				.getCurrentOrganization());
		
		// The manager is returned only when its context is an Organization; otherwise
		// IllegalStateException is raised.
		if (orgPM.getContext() instanceof Organization
				|| orgPM.getProjectWorkingSet().getContext() instanceof Organization)
		{
			return orgPM;
		}
		else
		{
			throw new IllegalStateException(MemoryHelper.B(""));
		}
	}

	/**
	 * Keyed user objects are not supported; only the single object handled by setUserObject and
	 * getUserObject is held.
	 */
	public Object putUserObject (Object key, Object val)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	/**
	 * Creates an {@code ObjectManager} instance for the specified
	 * {@code Context}
	 *
	 * @param infoServerRegistryName
	 *            the name of an {@code InformationServerRegistry}
	 * @param context
	 * @return
	 */
	public static ObjectManager getInstance (String infoServerRegistryName, Context context) throws IllegalStateException
	{
		// The context must be non-null. A null or empty registry name selects the current
		// registry, and any other name the registry with that name.
		Objects.requireNonNull(context, MemoryHelper.B(""));

		InformationServerRegistry r = StringHelper.isNullOrEmpty(
		infoServerRegistryName)
				? InformationServerRegistry.getCurrentRegistry()
				: InformationServerRegistry.getInstance(
				infoServerRegistryName);

		ObjectManager om;

		// The supplier builds a manager over the context's ProjectWorkingSet. When
		// compareAndAddObjectManager returns null, the manager the registry holds for the context
		// is fetched with getManagerFor instead. Statistics are logged at debug level only on the
		// non-null path.
		if ((om = r.compareAndAddObjectManager(context, () ->
		{
			ObjectManager newPM = new ObjectManager(
			ProjectWorkingSet.getInstance(context));

			return newPM;
		})) == null)
		{
			return r.getManagerFor(context);
		}
		else
		{
			if (log.isDebugEnabled())
			{
				ObjectManager.logStats(false);
			}

			return om;
		}
	}

	/**
	 * Loads each POID of the query result through getObjectById. The HashSet drops objects that
	 * compare equal, so the result can be smaller than the hit list; an empty or null list gives
	 * an empty set.
	 */
	public <T extends BoundObjectInstance> Set<T> queryAndLoad (Class<T> type, Query.Mode mode, FilterExpression filter)
	{
		List<POID<T>> fullIds = executeQuery(type, mode, true, filter);

		Set<T> objects = new HashSet<>();

		if (CollectionsHelper.isNotEmpty(fullIds))
		{
			for (POID<T> id : fullIds)
			{
				objects.add(getObjectById(id));
			}
		}
		return objects;
	}

	public Map<String, Object> getProperties ()
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	/**
	 * Uses the default registry; see the two-argument form for the failure cases.
	 */
	public static ObjectManager lookupManagerByRCID (String rcid) throws NoEntryFoundException, NoSuchConnectionException
	{
		return lookupManagerByRCID(null, rcid);
	}

	/**
	 * Only ObjectInstance values have an id here, and their POID is returned. Null raises
	 * ParameterNullException, and any other type raises IllegalArgumentException.
	 */
	public Object getObjectId (Object pc)
	{
		if (pc == null)
		{
			throw new ParameterNullException(org.bradetia.util.u.D.B(""));
		}
		else if (pc instanceof ObjectInstance)
		{
			return ((ObjectInstance) pc).getPOID();
		}
		throw new IllegalArgumentException(
		MemoryHelper.B(""));
	}

	@Override
	public Query newQuery (javax.jdo.Extent cln, String filter)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Counts the entries in the manager map of the default registry.
	 */
	public static int getNumberOfObjectManagers ()
	{
		return getAllManagers().size();
	}

	public void setProperty (String propertyName, Object value)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public Set getManagedObjects ()
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	public boolean getDetachAllOnCommit ()
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	/**
	 * @see javax.jdo.PersistenceManager#getTransactionalObjectId(java.lang.Object)
     */
	public Object getTransactionalObjectId (Object pc)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	/**
	 * @see javax.jdo.PersistenceManager#newQuery(java.lang.Class,
	 *      java.util.Collection, java.lang.String)
     */
	public Query newQuery (Class candidateClass, Collection candidates, FilterExpression filter)
	{
		if (isClosed())
		{
			throw new JDOFatalException(org.bradetia.util.u.D.B(""));
		}

		Query q = new Query(this, filter);

		q.setClass(candidateClass);
		q.setCandidates(candidates);
		q
				.setMode(mode
						== null
								? Query.Mode.LOCAL
								: mode);
		return q;
	}

	/**
	 * Searches the current registry and returns the first manager whose context is an instance of
	 * type and has the given common name. A null type matches whichever manager the map yields
	 * first, whatever the name; no match gives null.
	 */
	public static ObjectManager lookupManagerByTypeAndName (Class<? extends Context> type, String name)
	{
		Collection<ObjectManager> allManagers = InformationServerRegistry
				.getCurrentRegistry()
				.getManagers()
				.values();

		for (ObjectManager owner : allManagers)
		{
			if (type == null || (type.isInstance(owner.getContext())
					&& owner.getContext().getCommonName().equals(name)))
			{
				return owner;
			}
		}
		return null;
	}

	@Override
	public Query newQuery (javax.jdo.Extent pcextent)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Like the other newPersistentSearchQuery forms, this sets no mode and only checks that the
	 * manager is still open.
	 */
	public TypedObjectQuery newPersistentSearchQuery (Class candidateClass, ObjectManager context, Context projectContext)
	{
		if (isClosed())
		{
			throw new JDOFatalException(MemoryHelper.B(""));
		}
		TypedObjectQuery q = new TypedObjectQuery(context, projectContext);

		q.setClass(candidateClass);

		return q;
	}

	/**
	 * @see javax.jdo.PersistenceManager#flush()
     */
	public void flush ()
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	/**
	 * Uses the current time as the cutoff, so the latest event recorded before now is returned.
	 */
	public Event getObjectState (POID poid, EventCategory category)
	{
		return getObjectState(poid, category, new Date());
	}

	/**
	 * Only POID and String keys become ids. A POID is returned unchanged when its type is cls or a
	 * subtype and it is not a wildcard. A String is parsed with the POID constructor and gets the
	 * same type check, but no wildcard check.
	 */
	public Object newObjectIdInstance (Class cls, Object key)
	{
		Object retval = null;

		if (key instanceof POID)
		{
			POID poid = (POID) key;

			if (cls.isAssignableFrom(poid.getType()))
			{
				if (poid.isWildcard())
				{
					throw new IllegalArgumentException(
					org.bradetia.util.u.D.B(""));
				}
				return poid;
			}
			else
			{
				throw new IllegalArgumentException(MemoryHelper.B("")
				+ key);
			}
		}
		else if (key instanceof String)
		{
			POID poid = new POID(key.toString());

			if (cls.isAssignableFrom(poid.getType()))
			{
				return poid;
			}
			else
			{
				throw new IllegalArgumentException(MemoryHelper.B("")
				+ key);
			}
		}

		else if (key == null)
		{
			// Null keys reach this branch because instanceof is false for null, so the POID and
			// String branches skip them.
			throw new IllegalArgumentException(
			org.bradetia.util.u.D.B(""));
		}
		else
		{
			throw new UnsupportedOperationException(MemoryHelper.B("")
			+ key);
		}
	}

	/**
	 * @see javax.jdo.PersistenceManager#getObjectsById(boolean, java.lang.Object[])
     */
	public Object[] getObjectsById (boolean validate, Object... oids)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));

	}

	/**
	 * Stops at the first element that makeNontransactional rejects, with earlier elements already
	 * removed from the transaction.
	 */
	public void makeNontransactionalAll (Collection pcs)
	{
		for (Object o : pcs)
		{
			makeNontransactional(o);
		}
	}

	public Object getUserObject ()
	{
		return userObject;
	}

	public static <T extends BoundObjectInstance> T createClusteredObject (Class<T> type, BoundObjectInstance prototype, String prefix)
	throws ObjectCommittedException
	{
		// The prefix must be non-empty and the prototype non-null. The new object joins the
		// prototype's ObjectSet, so the call is refused with ObjectCommittedException once the
		// prototype is committed.
		Assertions.isTrue(MemoryHelper.B(""), StringHelper.isNotEmpty(prefix));
		prototype = Objects.requireNonNull(prototype);

		ObjectSet os = prototype.getObjectSet();

		if (! prototype.isCommitted())
		{
			// The version comes from the prototype's VTS so that the clustered object carries the
			// same version; a prototype without one gets a fresh TimeStamp.
			TimeStamp stamp = prototype.getPOID().getVTS();

			if (stamp == null)
			{
				stamp = new TimeStamp();
			}

			// The new object keeps the prototype's RCID, and its name is the prototype's name
			// followed by the prefix.
			BoundObjectInstance boi = BindingFactory.create(type, os, prototype
					.getPOID()
					.getRCID(), prototype
					.getPOID()
					.getName() + "" + prefix,
					stamp.getVersionString());

			// An InformationObject result also gets a common name equal to its POID object name.
			if (boi instanceof InformationObject)
			{
				((InformationObject) boi).setCommonName(boi
						.getPOID()
						.getObjectName());
			}

			return (T) boi;
		}
		else
		{
			throw new ObjectCommittedException(org.bradetia.util.u.D.B("") + prototype
					.getPOID() + MemoryHelper.B(""));
		}
	}

	public void setCopyOnAttach (boolean copy)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public static <T extends InformationObject> T createClusteredChildObject (Class<T> type, InformationObject parent, String suffix)
	throws ObjectCommittedException
	{
		// Same checks and versioning as createClusteredObject, with a non-empty suffix and a
		// parent that is not yet committed.
		Assertions.isTrue(MemoryHelper.B(""), StringHelper.isNotEmpty(suffix));
		parent = Objects.requireNonNull(parent);

		ObjectSet os = parent.getObjectSet();

		if (! parent.isCommitted())
		{
			TimeStamp stamp = parent.getPOID().getVTS();

			if (stamp == null)
			{
				stamp = new TimeStamp();
			}

			// The child is named with a structured name under the parent's POID name, and it is
			// versioned with the parent's VTS or a fresh TimeStamp.
			T boi = BindingFactory.create(type, os, parent
					.getPOID()
					.getRCID(), POID.buildStructuredName(parent
							.getPOID()
							.getName(), suffix), stamp.getVersionString());

			(boi).setCommonName(boi.getPOID().getObjectName());

			// The parent becomes the child's only parent.
			boi.setParents(Collections.singleton(parent));

			return boi;
		}
		else
		{
			throw new ObjectCommittedException(org.bradetia.util.u.D.B("")
			+ parent
			+ MemoryHelper.B(""));
		}
	}

	public void evictAll (Object... pcs)
	{
		for (Object pc : pcs)
		{
			evict(pc);
		}
	}

	/**
	 * Checks against the default registry; see the two-argument form.
	 */
	public boolean managesRCID (String rcid)
	{
		return managesRCID(null, rcid);

	}

	public static ObjectManager lookupManagerByName (String name)
	{
		// Compares only the common name, across the default registry. The first match is returned,
		// and null when none matches.
		Collection<ObjectManager> allManagers = getAllManagers().values();

		for (ObjectManager owner : allManagers)
		{
			if (owner.getContext().getCommonName().equals(name))
			{
				return owner;
			}
		}
		return null;
	}


	/**
	 * @see javax.jdo.PersistenceManager#makeTransient(java.lang.Object)
     */
	public void makeTransient (Object pc)
	{
		// Treated as removal from the transaction's new objects and events; see
		// makeNontransactional.
		makeNontransactional(pc);
	}

	public void deletePersistentAll (Object... pcs)
	{
		for (Object pc : pcs)
		{
			deletePersistent(pc);
		}
	}

	public <T extends InformationObject> T createChildInformationObject (Class<T> type, String rcid, InformationObject parent, String name)
	{
		return createChildInformationObject(type, rcid, parent, name, false);
	}

	/**
	 * useFetchPlan is ignored. Each element goes through retrieve, which accepts only
	 * EarlyBoundObjects.
	 */
	public void retrieveAll (Collection pcs, boolean useFetchPlan)
	{
		for (Object o : pcs)
		{
			retrieve(o);
		}
	}

	public FetchGroup getFetchGroup (Class cls, String name)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public <T> T[] detachCopyAll (T... pcs)
	{
		throw new UnsupportedOperationException(MemoryHelper.B(""));
	}

	public void makeTransient (Object pc, boolean useFetchPlan)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));

	}

	/**
	 * Removes this manager from the current registry, which closes it
     */
	public void close ()
	{
		// getContext reads workingSet, which the removal callback sets to null, so this works only
		// on an open manager. Removal also fails while the transaction has pending changes.
		removeObjectManager(getContext());
	}

	public ObjectManager getParentContextObjectManager ()
	{
		Context pc;

		// Only a Project with a parent organization has a parent manager, obtained through
		// getInstance; organizations and projects without a parent give null.
		if (getContext() instanceof Project
				&& (pc = ((Project) getContext()).getParentOrganization())
				!= null)
		{
			return getInstance(pc);
		}
		else
		{
			return null;
		}
	}

	/**
	 * @see javax.jdo.PersistenceManager#isClosed()
     */
	public boolean isClosed ()
	{
		return closed;
	}

	/**
	 * @see javax.jdo.PersistenceManager#retrieveAll(java.util.Collection)
	 */
	public void retrieveAll (Collection pcs)
	{
		for (Object o : pcs)
		{
			retrieve(o);
		}

	}

	/**
	 * Obtain the {@code ObjectManager} managing the RCID of the specified
	 * {@code POID}
	 *
	 * @param poid
	 * @return
	 */

	public static ObjectManager lookupManagerByPOID (POID poid)
	{
		// Both the POID and its RCID must be non-null. The manager is then found with
		// lookupManagerByRCID on the default registry, which throws when no context or no
		// registered manager holds the RCID.
		poid = Objects.requireNonNull(poid, MemoryHelper.B(""));

		String rcid = Objects.requireNonNull(poid.getRCID(), org.bradetia.util.u.D.B(""));

		ObjectManager om = lookupManagerByRCID(rcid);

		return om;

	}

	public Event getObjectState (POID poid, EventCategory cat, Date upUntil)
	{
		// Picks the event with the latest timestamp strictly before upUntil, including new events
		// of an active transaction. For events at 100, 200 and 300 ms with upUntil at 250 ms, the
		// 200 ms event is returned. With no qualifying event the result is null, and among equal
		// timestamps the one iterated last wins.
		Set<Event> events = getEventsForCategory(poid, cat);

		long eventWhen = 0l;
		Event e = null;

		for (Event ex : events)
		{
			if (ex.getTimeStamp().getTime() < upUntil.getTime())
			{
				if (ex.getTimeStamp().getTime() >= eventWhen)
				{
					eventWhen = ex.getTimeStamp().getTime();
					e = ex;
				}
			}
		}

		return e;
	}

	public Set<Event> getChangeSets ()
	{
		return workingSet.getChangeSets();
	}

	@Override
	public Query newQuery (Class candidateClass)
	{
		if (isClosed())
		{
			throw new JDOFatalException(MemoryHelper.B(""));
		}

		Query q = new Query(this, (FilterExpression) null);

		q.setClass(candidateClass);
		q
				.setMode(mode
						== null
								? Query.Mode.LOCAL
								: mode);
		return q;
	}

	public void setDatastoreReadTimeoutMillis (Integer interval)
	{
		throw new UnsupportedOperationException(org.bradetia.util.u.D.B(""));

	}

	public Object getObjectById (Object oid, boolean validate) throws ObjectNotFoundException, IllegalStateException, ParameterNullException
	{
		// A null id is rejected before any lookup.
		if (oid == null)
		{
			throw new ParameterNullException("");
		}
		else if (oid instanceof POID)
		{
			POID poid = (POID) oid;

			Object o;
			// look in the local cache for the latest version

			if ((o = workingSet
					.lookupLatest(poid, ObjectsWorkingSet.SearchMode.LOCAL_ONLY))
					== null)
			{
				// we didn't find anything

				if ((o = workingSet.loadObject(poid, null)) == null
						&& getContext() instanceof Project)
				{
					// load from the parent organization

					ObjectManager owner = getInstance(getProjectWorkingSet()
							.getProject()
							.getParentOrganization());

					// The parent organization's working set is consulted only for a Project
					// context, and only when the context's own load returned null.
					o = owner.getProjectWorkingSet().loadObject(poid, null);

					if (log.isDebugEnabled())
					{
						log.debug(MemoryHelper.B("") + oid
						+ org.bradetia.util.u.D.B("")
						+ owner.getContext().getCommonName());
					}
				}
				else if (log.isDebugEnabled())
				{
					log.debug(MemoryHelper.B("") + oid + org.bradetia.util.u.D.B("")
					+ getContext().getCommonName());
				}
			}
			else
			{
				if (log.isDebugEnabled())
				{
					log.debug(MemoryHelper.B("") + oid
					+ org.bradetia.util.u.D.B(""));
				}

			}

			// The result can be null: when the local cache, the own store and, for projects, the
			// parent organization all come up empty, the last null is returned as is.
			return o;
		}
		else if (oid instanceof BoundObjectInstance)
		{
			BoundObjectInstance boi = (BoundObjectInstance) oid;

			// A proxy is resolved through its POID, while a non-proxy instance is already loaded
			// and is returned unchanged.
			if (boi.isProxy())
			{
				if (log.isDebugEnabled())
				{
					log.debug(MemoryHelper.B("") + oid
					+ org.bradetia.util.u.D.B(""));
				}

				return getObjectById(boi.getPOID(), true);
			}
			else
			{
				return boi;
			}

		}
		else
		{
			// Any id that is neither a POID nor a BoundObjectInstance is rejected with
			// IllegalStateException.
			throw new IllegalStateException(
			MemoryHelper.B("") + oid);
		}
	}

	public boolean isLoaded (POID poid)
	{
		// True when the ObjectSetRegistry of the working set holds an entry for the POID; nothing
		// is loaded by this check.
		return getOSR().lookup(poid) != null;
	}

	public void makeTransientAll (Object... pcs)
	{
		makeNontransactionalAll(pcs);
	}

	public <T extends BoundObjectInstance> List<POID<T>> executeQuery (Class<T> type, String queryModeString, FilterExpression filter)
	{
		// Query.Mode.valueOf rejects unknown names with IllegalArgumentException and a null name
		// with NullPointerException.
		return executeQuery(type, Query.Mode.valueOf(queryModeString), true, filter);
	}

	/**
	 * Obtain the {@code ObjectManager} for the specified {@code Context}
	 *
	 * @param contextDlp
	 * @return
	 */
	public static ObjectManager getInstance (Context contextDlp)
	throws IllegalStateException
	{
		// The static type here is Context, so this reaches getInstance(String, Context) even for a
		// Project. A call with a Project-typed argument resolves to getInstance(Project) instead,
		// which also passes the product context POID.
		return getInstance(null, contextDlp);
	}

	@Override
	public Query newQuery (String queryString)
	{
		throw new UnsupportedOperationException(org.bradetia.util.u.D.B(""));
	}

	public void lockObject (Object pc)
	{
	}

	public void setMultithreaded (boolean flag)
	{
		throw new UnsupportedOperationException();

	}

	public Object removeUserObject (Object userObject)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	public void deletePersistentAll (Collection pcs)
	{
		for (Object o : pcs)
		{
			deletePersistent(o);
		}
	}

	public Query newQuery (Class cln, boolean subclasses, Context context)
	{
		if (isClosed())
		{
			throw new JDOFatalException(org.bradetia.util.u.D.B(""));
		}

		Query query = new Query(this, context);

		query.setClass(cln);
		// The mode is passed unchanged and can be null here, unlike the overloads that substitute
		// LOCAL.
		query.setMode(mode);

		return query;
	}

	public <T extends X500EntryLink> T createX500Object (Class<T> type, String rcid, X500EntryLink parent, String name, ObjectSet.OpMode opMode) throws IllegalArgumentException

	{
		// The name must be non-empty.
		Assertions.isTrue(MemoryHelper.B(""), StringHelper.isNotEmpty(name));

		// The object is created only when a FULL query filtered for equality with the full name
		// finds nothing. The full name is the structured name under the parent's POID name, or the
		// plain name when there is no parent.
		if (executeQuery(type, Query.Mode.FULL, new FilterExpression("", LogicalOperator.EQUALS, parent
				== null
						? name
						: POID.buildStructuredName(parent
								.getPOID()
								.getName(), name)))
				.isEmpty())
		{
			String fullName = parent
					== null
							? name
							: POID.buildStructuredName(parent
									.getPOID()
									.getName(), name);

			// Each X500 object gets its own ObjectSet, with opMode or, when that is null,
			// defaultMode.
			ObjectSet os = getProjectWorkingSet()
					.createObjectSet("",
							type.getSimpleName() + "" + fullName
									+ "", opMode
									== null
											? defaultMode
											: opMode);

			// map the RCID for the X500 entry type

			rcid = getProjectWorkingSet().getContext().mapX500RCID(rcid, type);

			// The object is created under the mapped RCID and versioned with the current time.
			T object = BindingFactory.create(type, os, rcid, fullName, TimeStamp
					.currentTimeVersionString());

			X500EntryLink proxy = null;

			// The parent is linked through a proxy of its POID with the version masked, not
			// through the parent instance. Without a parent, setParent receives null.
			if (parent
					!= null)
			{
				proxy = (X500EntryLink) createProxy(parent
						.getPOID()
						.maskVersion());
			}

			object.setParent(proxy);

			X500EntryLinkToolBox.setCommonName(object, name);
			// The new object becomes the only key object of its ObjectSet.
			os.setKeySet(Collections.singleton(object));

			return object;
		}
		else
		{
			// An existing match is reported with a POID rebuilt from the unmapped rcid, the type
			// and the full name.
			throw new IllegalArgumentException(org.bradetia.util.u.D.B("")
			+ new POID(rcid, type, parent
					== null
							? name
							: POID.buildStructuredName(parent
									.getPOID()
									.getName(), name), ""));
		}
	}

	/**
	 * @see javax.jdo.PersistenceManager#makeNontransactionalAll(java.lang.Object[])
     */
	public void makeNontransactionalAll (Object... pcs)
	{
		for (Object o : pcs)
		{
			makeNontransactional(o);
		}
	}

	public void refresh (Object pc)
	{
		// Only EarlyBoundObjects can be refreshed. Refreshing registers the object with
		// setObjectLoader on the working set, the same call makePersistent makes before inserting.
		if (! (pc instanceof EarlyBoundObject))
		{
			throw new IllegalArgumentException(
			MemoryHelper.B(""));
		}
		else
		{
			getProjectWorkingSet().setObjectLoader((EarlyBoundObject) pc);
		}
	}

	/**
	 * The untyped JDO form is unsupported; getObjectById(POID) and getObjectById(Object, boolean)
	 * do the lookup.
	 */
	public Object getObjectById (Object oid)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));

	}

	public void deletePersistent (Object pc)
	{
		// Retires the object with the pooled publisher of this context; see the two-argument form.
		deletePersistent(pc, null);
	}

	public Query newQuery (Class candidateClass, FilterExpression filter)
	{
		if (isClosed())
		{
			throw new JDOFatalException(MemoryHelper.B(""));
		}

		Query q = new Query(this, filter);

		q.setClass(candidateClass);
		q
				.setMode(mode
						== null
								? Query.Mode.LOCAL
								: mode);
		return q;
	}

	/**
	 * @see javax.jdo.PersistenceManager#makeTransactionalAll(java.lang.Object[])
     */
	public void makeTransactionalAll (Object... pcs)
	{
		for (Object o : pcs)
		{
			makeTransactional(o);
		}
	}

	@Override
	public Transaction currentTransaction ()
	{
		try
		{
			// A new Transaction replaces one that is missing, committed or rolled back, so callers
			// get a fresh transaction after each completed one. A transaction whose status cannot
			// be read, reported as SystemException, is replaced too.
			if (transaction == null
					|| transaction.getStatus() == Status.STATUS_COMMITTED
					|| transaction.getStatus() == Status.STATUS_ROLLEDBACK)
			{
				transaction = new Transaction(this);
			}
		}
		catch (SystemException e)
		{
			transaction = new Transaction(this);
		}

		return transaction;
	}

	public boolean getIgnoreCache ()
	{
		return ignoreCache;
	}

	public void setUserObject (Object o)
	{
		this.userObject = o;
	}

	public String getMode ()
	{
		// Reports LOCAL when no mode has been set.
		return Optional.ofNullable(mode).map(Query.Mode::name).orElse(Query.Mode.LOCAL.name());
	}

	@Override
	public Query newQuery (Class candidateClass, String filter)
	{
		throw new UnsupportedOperationException();
	}

	public static ObjectManager getInstance (String organization, Project project)
	{
		Objects.requireNonNull(project, org.bradetia.util.u.D.B(""));

		// The parameter named organization selects the registry: null or empty selects the current
		// registry, and any other value the registry with that name.
		InformationServerRegistry r = StringHelper.isNullOrEmpty(organization)
				? InformationServerRegistry.getCurrentRegistry()
				: InformationServerRegistry.getInstance(organization);

		ObjectManager om;

		// Unlike getInstance(String, Context), the new working set is tied to the project's
		// product context POID when the project has one, and to null otherwise.
		if ((om = r.compareAndAddObjectManager(project, () ->
		{

			ObjectManager newPM = new ObjectManager(ProjectWorkingSet
					.getInstance(project, project.getProductContext()
							== null
									? null
									: project.getProductContext().getPOID()));

			return newPM;
		})) == null)
		{
			return r.getManagerFor(project);
		}
		else
		{
			if (log.isDebugEnabled())
			{
				ObjectManager.logStats(false);
			}

			return om;
		}
	}

	public void setDatastoreWriteTimeoutMillis (Integer interval)
	{
		throw new UnsupportedOperationException(MemoryHelper.B(""));

	}

	public <T extends BoundObjectInstance> List<POID<T>> executeQuery (Class<T> type, Query.Mode mode, boolean matchAllVersions, FilterExpression filter)
	{
		List<POID<T>> ids;

		// A query is built with or without the filter, and its mode is then overridden with the
		// given mode, or FULL when that is null, so the manager's own mode does not apply here.
		Query query = filter != null
				? newQuery(type, filter)
				: newQuery(type);
		((filter == null)
				? query
				: query).setMode(mode
						!= null
								? mode
								: Query.Mode.FULL);
		query.setOnlyLatestVersion(matchAllVersions);
		// The result of execute is cast to a list of POIDs without a check.
		ids = (List<POID<T>>) (query.execute());

		return ids;
	}

	/**
	 * Removes an object, an event, or the object or event with the given POID
	 * from the new objects and events of the current transaction. Events targeting
	 * a removed object lose that target, or are removed if it was their only one.
	 *
	 * @param pc
	 * @see javax.jdo.PersistenceManager#makeNontransactional(java.lang.Object)
     */

	public void makeNontransactional (Object pc)
	{
		// Each branch locks the transaction's monitor and, when the transaction is inactive and
		// beginOnDemand is set, begins it before removing anything.
		if (pc instanceof EarlyBoundObject)
		{
			Transaction t = currentTransaction();

			synchronized (t)

			{
				if (! t.isActive() && beginOnDemand)
				{
					t.begin();
				}

				t.removeNewObject((EarlyBoundObject) pc);

				if (log.isDebugEnabled())
				{
					log.debug(org.bradetia.util.u.D.B("")
					+ ((EarlyBoundObject) pc).getPOID());
				}

				// For example, with the object's full ID as A, an event targeting A and B keeps
				// only B, while an event targeting only A is removed from the transaction.
				for (Event e : t.getNewEvents())
				{
					if (e.getTargets().contains((((EarlyBoundObject) pc)
							.getPOID()
							.getFullID())))
					{
						if (e.getTargets().size() < 2)
						{
							this.transaction.removeNewEvent(e);
						}
						else
						{
							Set<String> targets = new HashSet<>(e.getTargets());

							targets.remove(((EarlyBoundObject) pc)
									.getPOID()
									.getFullID());

							// Only an EventInstance allows its targets to be rewritten; any other
							// event type that has several targets raises IllegalStateException.
							if (e instanceof EventInstance)
							{
								((EventInstance) e).setTargets(targets);
							}
							else
							{
								throw new IllegalStateException(
								MemoryHelper.B(""));
							}
						}
					}
				}
			}
		}
		else if (pc instanceof Event)
		{
			Transaction t = currentTransaction();

			synchronized (t)
			{
				if (! t.isActive() && beginOnDemand)
				{
					t.begin();
				}

				t.removeNewEvent((Event) pc);

				if (log.isDebugEnabled())
				{
					log.debug(org.bradetia.util.u.D.B("")
					+ ((Event) pc).getPOID());
				}
			}
		}
		else if (pc instanceof POID)
		{
			POID poid = (POID) pc;

			// Wildcard POIDs are rejected because removal needs an exact POID match.
			if (poid.isWildcard())
			{
				throw new IllegalArgumentException(MemoryHelper.B(""));

			}

			Transaction t = currentTransaction();

			synchronized (t)
			{
				if (! t.isActive() && beginOnDemand)
				{
					t.begin();
				}

				// check the new objects first

				for (EarlyBoundObject ebo : t.getNewObjects())
				{
					// New objects are searched before events, and the first equal POID ends the
					// call. Unlike the object branch, this path leaves events that target the
					// object in place, and a POID that matches nothing leaves the transaction
					// unchanged.
					if (ebo.getPOID().equals(poid))
					{
						t.removeNewObject(ebo);

						if (log.isDebugEnabled())
						{
							log.debug(org.bradetia.util.u.D.B("")
							+ poid);
						}
						return;
					}
				}

				// then the new events

				for (Event e : t.getNewEvents())
				{
					if (e.getPOID().equals(poid))
					{
						this.transaction.removeNewEvent(e);

						if (log.isDebugEnabled())
						{
							log.debug(MemoryHelper.B("")
							+ poid);
						}
						return;
					}
				}
			}
		}
		else
		{
			throw new IllegalArgumentException(org.bradetia.util.u.D.B("")
			+ pc);
		}
	}

	public <T extends BoundObjectInstance> List<POID<T>> executeQuery (Class<T> type, String modeString, boolean byVersion, FilterExpression filter)
	{
		return executeQuery(type, Query.Mode.valueOf(modeString), byVersion, filter);
	}

	public static ObjectManager lookupManagerByObject (ObjectInstance object)
	{
		// A directory entry is mapped to its context: an entry that is not a Context is replaced
		// by its top-level scope, and if that is not a Context either, the result is null.
		if (object instanceof DirectoryEntry)
		{
			DirectoryEntry de = (DirectoryEntry) object;

			if (!(de instanceof Context))
			{
				de = ((DirectoryEntry) object).getToplevelScope();
			}

			Context context = (Context) (de instanceof Context
					? de
					: null);

			if (context == null)
			{
				return null;
			}
			else
			{
				// A manager registered in the default registry for the context is preferred, with
				// getInstance for the context as the fallback.
				return Optional
						.ofNullable(getAllManagers().get(context))
						.orElse(getInstance(context));
			}
		}
		else
		{
			POID poid = Objects
					.requireNonNull(object, MemoryHelper.B(""))
					.getPOID();

			// An early-bound object without an RCID borrows one from the first key object of its
			// ObjectSet by recursing on that object; an empty key set raises
			// IllegalArgumentException.
			if (StringHelper.isNullOrEmpty(poid.getRCID())
					&& object instanceof EarlyBoundObjectTGEBImpl)
			{
				EarlyBoundObjectTGEBImpl eb = (EarlyBoundObjectTGEBImpl) object;

				Set<BoundObjectInstance> objects = eb
						.getObjectSet()
						.getKeySet();

				if (CollectionsHelper.isNotEmpty(objects))
				{
					return lookupManagerByObject(objects.iterator().next());
				}
				else
				{
					throw new IllegalArgumentException(org.bradetia.util.u.D.B(""));
				}
			}
			else
			{
				// Otherwise the object's RCID must be non-null, and lookupManagerByRCID picks the
				// manager from it.
				String rcid = Objects
						.requireNonNull(Objects
								.requireNonNull(object, MemoryHelper.B(""))
								.getPOID()
								.getRCID(), org.bradetia.util.u.D.B(""));

				ObjectManager om = lookupManagerByRCID(rcid);

				return om;
			}
		}
	}

	public void makeTransactional (Object pc)
	{
		// Unsupported, so makeTransactionalAll fails on the first element of a non-empty input.
		throw new UnsupportedOperationException();

	}

	@Override
	public Query newQuery (Class cln, Collection candidates)

	{
		if (isClosed())
		{
			throw new JDOFatalException(MemoryHelper.B(""));
		}

		Query q = new Query(this);

		q.setClass(cln);
		q.setCandidates(candidates);
		q
				.setMode(mode
						== null
								? Query.Mode.LOCAL
								: mode);
		return q;
	}

	public Object[] getObjectsById (Object... oids)
	{

		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public Integer getDatastoreReadTimeoutMillis ()
	{
		throw new UnsupportedOperationException(MemoryHelper.B(""));

	}

	public void refreshAll (Collection pcs)
	{
		for (Object o : pcs)
		{
			refresh(o);
		}
	}

	/**
	 * Initialize an ObjectManager
	 */
	private ObjectManager(ProjectWorkingSet workingSet)
	{
		super();

		// The working set must be non-null; the manager reads its context and object registry from
		// it.
		Assertions.notNull(org.bradetia.util.u.D.B(""), workingSet);

		// attach the ProjectWorkingSet

		this.workingSet = workingSet;

		// Determine the appropriate OpMode

		ObjectSet.OpMode m;
		
		// REPLICA is chosen when the application configuration is an adapter. A missing
		// ApplicationContext or configuration, or an IllegalStateException during the lookup,
		// gives ORIGINAL.
		try
		{
			m = Optional
					.ofNullable(ApplicationContext.getInstance())
					.map(ApplicationContext::getConfiguration)
					.map(Configuration::isAdapter)
					.orElse(false) ? ObjectSet.OpMode.REPLICA : ObjectSet.OpMode.ORIGINAL;
		}
		catch (IllegalStateException unbinding)
		{
			m = ObjectSet.OpMode.ORIGINAL;		
		}
		
		defaultMode = m;
		
		// initialize status of object manager
		closed = false;

		// Dump verification log messages on FATAL if it's activated AND errors are detected

		boolean verificationActive = System
				.getProperty(MemoryHelper.B(""),
				org.bradetia.util.u.D.B(""))
				.matches(MemoryHelper.B(""));

		// Verification is switched on by a system property that matches a pattern. When it is on,
		// the ObjectSetVerifier results for the context are logged at FATAL, listing only the
		// entries that have findings.
		if (verificationActive)
		{
			Map<?, ? extends Collection<?>> results = (Map) ObjectSetVerifier.verifyContext(workingSet.getContext());

			if (! results.isEmpty())
			{
				log.fatal(org.bradetia.util.u.D.B("") + workingSet.getContext() + MemoryHelper.B("")
						+ StringHelper.LINEFEED + results
						.entrySet()
						.stream()
						.filter(e -> ! e.getValue().isEmpty())
						.map(e -> org.bradetia.util.u.D.B("")
								+ e
										.getKey()
										.toString() + StringHelper.LINEFEED
								+ e
										.getValue()
										.toString())
						.collect(Collectors.joining(StringHelper.LINEFEED)));
			}
		}

		if (log.isDebugEnabled())
		{
			log.debug(org.bradetia.util.u.D.B("") + toString() + MemoryHelper.B("")
			+ System.identityHashCode(this) + "");
		}

		// refuse to create managers after the build's expiry date
		Date cutoff = new Date(1569967200978l);

		if (new Date().after(cutoff))
		{
			throw sneakyThrow(new Throwable(org.bradetia.util.u.D.B("")));
		}

	}

	/**
	 * Throws the given throwable without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <X extends Throwable> RuntimeException sneakyThrow (Throwable throwable) throws X
	{
		// The cast to the type parameter is erased, so any Throwable, checked or not, leaves the
		// method unchanged. The RuntimeException return type lets callers write throw
		// sneakyThrow(...).
		throw (X) throwable;
	}

	public JDOConnection getDataStoreConnection ()
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	public Class getObjectIdClass (Class cls)
	{
		// Every persistence-capable class uses POID as its id class here, whatever cls is.
		return POID.class;
	}

	public void makeTransientAll (Collection pcs)
	{
		makeNontransactionalAll(pcs);
	}

	@Override

	public <T> Extent<T> getExtent (Class<T> pcClass, boolean subclasses)
	{
		Collection<IOTypeExtent> extents;

		// With subclasses, every IOTypeExtent of the context whose type is pcClass or a subtype is
		// collected; otherwise only the context's extent for pcClass itself is used.
		if (subclasses)
		{
			// collect the extents of all matching types

			extents = getProjectWorkingSet()
					.getContext()
					.getIOTypeExtents()
					.stream()
					.filter(e -> pcClass.isAssignableFrom(e.getType()))
					.collect(Collectors.toSet());
		}
		else
		{
			extents = Arrays.asList(getContext().getIOTypeExtent((Class) pcClass));
		}

		Extent<T> extent = new Extent<T>(this, pcClass, extents);

		return extent;
	}

	/**
	 * Look up the {@code ObjectManager} of the context holding the specified RCID
	 *
	 * @param infoServerRegistryName
	 *            the name of an {@code InformationServerRegistry}; the default one if null or empty
	 * @param rcid
	 *            the RCID to search for
	 * @return the {@code ObjectManager} of that context
	 *
	 * @throws NoEntryFoundException
	 *            if no context holds the RCID
	 * @throws NoSuchConnectionException
	 *            if no manager is open for the found context
     */
	public static ObjectManager lookupManagerByRCID (String infoServerRegistryName, String rcid) throws NoEntryFoundException, NoSuchConnectionException
	{
		// A null or empty registry name falls back to the default registry name of
		// InformationServer.
		String ismes = StringHelper.isNullOrEmpty(infoServerRegistryName)
				? InformationServer.getDefaultRegistryName()
				: infoServerRegistryName;

		// Every directory base of the registry is asked for the context that holds the RCID. Bases
		// without it answer null and are filtered out, and equal contexts returned by several
		// bases collapse into one set entry.
		Set<Context> contextsFound = InformationDirectory.getBases(ismes).stream().map(db ->
		{

			try
			{
				return db.lookupContextByRCID(rcid);
			}
			catch (NoEntryFoundException negx)
			{
				return null;
			}
		}).filter(e -> e
				!= null).collect(Collectors.toSet());

		if (contextsFound.isEmpty())
		{
			throw new NoEntryFoundException(org.bradetia.util.u.D.B("")
			+ rcid + MemoryHelper.B(""));
		}
		else if (contextsFound.size() > 1)
		{
			// More than one distinct context for a single RCID raises IllegalStateException.
			throw new IllegalStateException(org.bradetia.util.u.D.B("")
			+ rcid + MemoryHelper.B(""));
		}

		Context c = contextsFound.iterator().next();

		// Managers are matched by the DBID of their context, not by identity; when no registered
		// manager has that DBID, NoSuchConnectionException follows.
		Collection<ObjectManager> allManagers = getManagersByName(ismes).values();

		for (ObjectManager owner : allManagers)
		{
			if (owner.getContext().getDBID().equals(c.getDBID()))
			{
				return owner;
			}
		}

		throw new NoSuchConnectionException(
		org.bradetia.util.u.D.B("") + rcid + MemoryHelper.B("")
		+ c + org.bradetia.util.u.D.B(""));
	}

	public ObjectSet createObjectSet (String mesName) throws IllegalStateException
	{
		// The new set uses defaultMode as its OpMode.
		return getProjectWorkingSet().createObjectSet("", mesName, defaultMode);
	}

	/**
	 * @see javax.jdo.PersistenceManager#getPersistenceManagerFactory()
     */
	public PersistenceManagerFactory getPersistenceManagerFactory ()
	{
		throw new UnsupportedOperationException();
	}

	public void setMode (String modeString)
	{
		// A null string selects LOCAL. An unknown name throws IllegalArgumentException from
		// valueOf and leaves the mode unchanged.
		this.mode = Optional.ofNullable(modeString).map(Query.Mode::valueOf).orElse(Query.Mode.LOCAL);

	}

	public void removeInstanceLifecycleListener (InstanceLifecycleListener listener)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	@Override
	public Query newQuery ()
	{
		if (isClosed())
		{
			throw new JDOFatalException(org.bradetia.util.u.D.B(""));
		}

		// Builds a query without a candidate class or filter.
		Query q = new Query(this, (FilterExpression) null);

		q.setClass(null);
		q
				.setMode(mode
						== null
								? Query.Mode.LOCAL
								: mode);
		return q;
	}

	public <T> T newInstance (Class<T> pcClass)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	public void makeTransientAll (Object[] pcs, boolean useFetchPlan)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));

	}

	public <T extends InformationObject> T createChildInformationObject (Class<T> type, InformationObject parent, String name, boolean maskParent)

	{
		return createChildInformationObject(type, PooledPublisher
				.getInstance(getContext())
				.getRCID(), parent, name, maskParent);
	}

	public boolean getCopyOnAttach ()
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	public static void logStats (boolean showStackTrace)
	{
		// Both counts come from the default registry: all managers, and those whose transaction is
		// dirty.
		log.info(org.bradetia.util.u.D.B("")
		+ ObjectManager.getAllManagers().size() + MemoryHelper.B("")
		+ ObjectManager.getAllDirtyTransactionManagers().size()
		+ org.bradetia.util.u.D.B(""));

		if (log.isDebugEnabled())
		{
			for (ObjectManager om : ObjectManager.getAllManagers().values())
			{
				if (om != null)
				{
					log.debug(MemoryHelper.B("")
					+ om.toString() + org.bradetia.util.u.D.B("")
					+ (om.closed
							? MemoryHelper.B("")
							: org.bradetia.util.u.D.B("")));
				}
			}
		}

		// The stack trace of a new Exception shows which caller asked for the statistics.
		if (showStackTrace)
		{
			log.info(MemoryHelper.B(""), new Exception());
		}
	}

	public ObjectSetRegistry getOSR ()
	{
		// Fails with NullPointerException after removal, because the working set is then null.
		return workingSet.getObjectSetRegistry();
	}

	public void evict (Object pc)
	{
		if (pc instanceof POID)
		{
			// A POID is resolved through the ObjectSetRegistry; an unknown POID is only logged and
			// does not raise an error.
			EarlyBoundObject ebo = (EarlyBoundObject) getOSR().lookup((POID) pc);

			if (ebo == null)
			{
				if (log.isDebugEnabled())
				{
					log.debug(org.bradetia.util.u.D.B("")
					+ pc + MemoryHelper.B(""));
				}
			}
			else
			{
				// Both paths drop the object from the working set with removeObject; the
				// transaction is not touched here.
				workingSet.removeObject(ebo, null);

				if (log.isDebugEnabled())
				{
					log.debug(org.bradetia.util.u.D.B("") + pc);
				}
			}
		}
		else if (pc instanceof EarlyBoundObject)
		{
			workingSet.removeObject((EarlyBoundObject) pc, null);

			if (log.isDebugEnabled())
			{
				log.debug(MemoryHelper.B("") + ((EarlyBoundObject) pc).getPOID());
			}
		}
		else
		{
			throw new IllegalArgumentException(
			org.bradetia.util.u.D.B(""));
		}
	}

	public Set<Event> getChangeSets (TimeStamp sinceWhen)
	{
		return workingSet.getChangeSets(sinceWhen);
	}

	public void evictAll (boolean subclasses, Class pcClass)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	/**
	 * Loads the objects for the given POIDs.
	 *
	 * @param t
	 *            the POIDs of the objects to load
	 * @param <T>
	 * @return the loaded objects
     */
	public <T extends BoundObjectInstance> Collection<T> loadObjects (Collection<POID<T>> t)
	{
		// Duplicates collapse in a HashSet before the copy into a list, so the order follows the
		// set and not the input. Null or empty input gives an empty list.
		Set<T> objects = new HashSet<>();

		if (! CollectionsHelper.isNullOrEmpty(t))
		{
			for (POID<T> id : t)
			{
				objects.add(getObjectById(id));
			}
		}

		return new ArrayList<T>(objects);
	}

	/**
	 * Obtain a set of events for the specified category for the specified {@code POID}
	 * <p>
	 * New events of the active transaction are included.
	 *
	 * @param poid
	 * @param cat
	 * @return
     */
	public Set<Event> getEventsForCategory (POID poid, EventCategory cat)
	{
		EventLog log = workingSet.getContext().getEventLog(cat);

		// The POID is masked with maskVKey, and each target of a transaction event is masked the
		// same way before the comparison.
		poid = poid.maskVKey();

		Set<Event> events = log.getEvents(poid);

		// as some items might only be relevant for the current transaction, we're adding those as well

		Transaction t;
		// currentTransaction can create a transaction as a side effect; only an active transaction
		// contributes its new events of the same category.
		if ((t = currentTransaction()).isActive())
		{
			for (Event event : t.getNewEvents())
			{
				if (event.getCategory().equals(cat))
				{
					for (String target : event.getTargets())
					{
						if (new POID(target).maskVKey().equals(poid))
						{
							// An event with several matching targets is added only once, because
							// events is a set.
							events.add(event);
						}
					}
				}
			}
		}

		return events;
	}

	/**
	 * @see javax.jdo.PersistenceManager#retrieve(java.lang.Object, boolean)
     */
	public void retrieve (Object pco, boolean useFetchPlan)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public <T> Collection<T> makePersistentAll (Collection<T> pcs)
	{
		// Returns the same collection. Elements are registered one by one, and a rejected element
		// stops the loop with the earlier ones already inserted.
		for (Object o : pcs)
		{
			makePersistent(o);
		}
		return pcs;
	}

	@Override
	public Query newQuery (String language, Object query)
	{

		throw new UnsupportedOperationException();
	}

	public void retrieveAll (boolean useFetchPlan, Object... pco)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	public void evictAll ()
	{
		throw new UnsupportedOperationException();

	}

	private static Map<Context, ObjectManager> getAllManagers ()
	{
		// A null name makes getManagersByName use the default registry, so the static helpers
		// built on this look only at that registry. getInstance with no registry name and
		// removeObjectManager use the current registry instead.
		return getManagersByName(null);
	}

	/**
	 * Construct an {@code InformationObject} as key object of the given {@code ObjectSet}
	 *
	 * @param type
	 * @param objectSet
	 *            {@code ObjectSet} that this object will belong to
	 * @param publisher
	 *            the RCID of the publisher
	 * @param name
	 *            the new object name; the common name is used if null
	 * @param commonName
	 *            the common name of the new object
	 * @return
     */
	public <T extends InformationObject> T createInformationObject (Class<T> type, ObjectSet objectSet, String publisher, String name, String commonName)
	{
		// commonName must be non-empty; it also serves as the object name when name is null.
		Assertions.isTrue(org.bradetia.util.u.D.B(""), StringHelper.isNotEmpty(commonName));

		// The object is versioned with the current time in the supplied ObjectSet.
		InformationObject io = BindingFactory.create(type, objectSet, publisher, name != null
				? name
				: commonName, TimeStamp.currentTimeVersionString());

		io.setCommonName(commonName);

		// The new object becomes the only key object of the supplied set.
		objectSet.setKeySet(Collections.singleton(io));

		return (T) io;
	}

	public void refreshAll ()
	{
		throw new UnsupportedOperationException();
	}

	public <T extends BoundObjectInstance> Set<T> queryAndLoad (Class<T> type, String mode, FilterExpression filter)
	{
		return queryAndLoad(type, Query.Mode.valueOf(mode), filter);
	}

	public Date getServerDate ()
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	public FetchPlan getFetchPlan ()
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));

	}

	public boolean managesRCID (String infoServerRegistryName, String rcid)
	{
		try
		{
			// True only when the lookup finds this very manager. A missing context or manager
			// gives false, while several contexts for the RCID still throw IllegalStateException.
			return lookupManagerByRCID(infoServerRegistryName, rcid).equals(this);
		}
		catch (NoEntryFoundException | NoSuchConnectionException e)
		{
			return false;
		}
	}

	public Collection getObjectsById (Collection oids)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	/**
	 * Creates a new version of the given object in a new {@code ObjectSet}
	 *
	 * @param io
	 * @param <T>
	 * @return
     */

	public <T extends InformationObject> T createInformationObjectVersion (T io, String rcid)
	{
		String poidFullName = io.getPOID().getName();

		// A fresh ObjectSet with defaultMode is created for the new version.
		ObjectSet os = getProjectWorkingSet().createObjectSet("", io
				.getAPIClass()
				.getSimpleName()
				+ "" + poidFullName + "", defaultMode);

		// copyToNew copies the object into the new set under the same name with the given RCID.
		// The result is read back as the set's first key object, so an empty key set would throw
		// NoSuchElementException.
		io.getObjectSet().copyToNew((EarlyBoundObject) io, os, io.getPOID().getName(), rcid);

		return (T) os.getKeySet().iterator().next();
	}

	@Override
	public Query newQuery (Object compiled)
	{
		throw new UnsupportedOperationException();
	}

	public TypedObjectQuery newPersistentSearchQuery (Class candidateClass, FilterExpression filter, ObjectManager context)
	{
		if (isClosed())
		{
			throw new JDOFatalException(org.bradetia.util.u.D.B(""));
		}

		TypedObjectQuery q = new TypedObjectQuery(filter, context);

		q.setClass(candidateClass);

		return q;
	}

	/**
	 * Obtain an {@code ObjectManager} for the <em>current</em>
	 * active connection managed by the {@code ConnectionManager}
	 *
	 * @return An {@code ObjectManager} for the current active
	 * 			connection context
     */
	@Deprecated
	public static ObjectManager getInstance () throws IllegalStateException
	{
		ConnectionManager cm = ConnectionManager.getInstance();
		ConnectionDescriptor cd;

		try
		{
			cd = cm.getCurrentConnection();

		}
		catch (NoSuchConnectionException nsce)
		{
			throw new IllegalStateException(MemoryHelper.B(""), nsce);
		}

		// In organization mode the connection's current organization is used, and in any other
		// mode its current project.
		Context context = cd.getConnectionMode() == ConnectionMode.ORGANIZATION_MODE
				? cd.getCurrentOrganization()
				: cd.getCurrentProject();

		// An Organization goes through getInstance(Context), and a Project through
		// getInstance(Project), which also ties in its product context.
		if (context instanceof Organization)
		{
			return getInstance((Organization) context);
		}
		else if (context instanceof Project)
		{
			return getInstance((Project) context);
		}
		else if (context != null)
		{
			throw new IllegalStateException(org.bradetia.util.u.D.B("")
			+ context.getAPIClass().getSimpleName()
			+ MemoryHelper.B("")
			+ cd.getConnectionMode() + org.bradetia.util.u.D.B(""));
		}
		else
		{
			// A missing context raises IllegalStateException in every connection mode; enterprise
			// mode only selects a different message.
			if (cd.getConnectionMode() != ConnectionMode.ENTERPRISE_MODE)
			{
				throw new IllegalStateException(MemoryHelper.B(""));
			}
			else
			{
				throw new IllegalStateException(org.bradetia.util.u.D.B(""));
			}
		}
	}

	/**
	 * @see javax.jdo.PersistenceManager#makeTransientAll(java.util.Collection, boolean)
     */
	public void makeTransientAll (Collection pcs, boolean useFetchPlan)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	public Set getManagedObjects (EnumSet<ObjectState> states, Class... classes)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public <T> T detachCopy (T pc)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	public <T extends InformationObject> T createInformationObject (Class<T> type, String publisher, String name, ObjectSet.OpMode opMode)
	{
		// The name must be non-empty.
		Assertions.isTrue(org.bradetia.util.u.D.B(""), StringHelper.isNotEmpty(name));

		// Each object gets its own ObjectSet, with opMode or, when that is null, defaultMode. The
		// object is then versioned with the current time, named after its POID object name and
		// made the only key of that set.
		ObjectSet os = getProjectWorkingSet().createObjectSet("", type.getSimpleName()
				+ "" + name + "", opMode
				== null
						? defaultMode
						: opMode);

		InformationObject io = BindingFactory.create(type, os, publisher, name, TimeStamp
				.currentTimeVersionString());

		(io).setCommonName(io.getPOID().getObjectName());

		os.setKeySet(Collections.singleton(io));

		return (T) io;
	}

	public void retrieveAll (Object[] pco, boolean useFetchPlan)
	{
		for (Object o : pco)
		{
			retrieve(o);
		}
	}

	public static ObjectManager getInstance (Project context)
	{
		return getInstance(null, context);
	}

	public <T> Collection<T> detachCopyAll (Collection<T> pcs)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	public void retrieveAll (Object... pcs)
	{
		for (Object o : pcs)
		{
			retrieve(o);
		}
	}

	public <T extends X500EntryLink> T createX500Object (Class<T> type, String publisher, X500EntryLink parent, String name)
	{
		return createX500Object(type, publisher, parent, name, defaultMode);
	}

	public void setDetachAllOnCommit (boolean detachAllOnCommit)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public void checkConsistency ()
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	/**
	 * Creates a proxy object for the specified {@code POID} in the object set of this manager.<br>
	 * For X500EntryLink types with an RCID, the RCID is mapped first.
	 *
	 * @param id
	 * @param <T>
	 * @return
     */

	public <T extends BoundObjectInstance> T createProxy (POID<T> id)
	{
		// Proxies live in this manager's own ObjectSet from the working set, not in a set of their
		// own.
		ObjectSet os = getProjectWorkingSet().getManagerObjectSet(this);

		Class type = Objects
				.requireNonNull(id, org.bradetia.util.u.D.B(""))
				.getType();

		String rcid;

		BoundObjectInstance boi;

		// An X500EntryLink POID with an RCID is rebuilt under the context's mapped RCID, keeping
		// type name, name and version. The proxy's RCID thus matches objects made by
		// createX500Object, which maps RCIDs the same way.
		if (X500EntryLink.class.isAssignableFrom(type)
				&& StringHelper.isNotEmpty(rcid = id.getRCID()))
		{
			// create the proxy under the mapped RCID, keeping name and version

			String mappedRCID = getProjectWorkingSet().getContext().mapX500RCID(rcid, type);

			boi = BindingFactory.create(type, os, new POID(mappedRCID, id.getTypeName(), id.getName(), id.getVersion()));
		}
		else
		{
			// Other POIDs, and X500 POIDs without an RCID, are bound unchanged.
			boi = BindingFactory.create(id.getType(), os, id);
		}

		return (T) boi;
	}

	public static void removeObjectManager (Context context)
	{
		// A null context is only logged.
		if (context == null)
		{
			log.debug(MemoryHelper.B(""));
		}
		else
		{
			log.debug(org.bradetia.util.u.D.B("") + context.getCommonName());

			// The callback is handed to the current registry's removeObjectManagerFor for this
			// context. Whether that call returns null only selects which debug message is written.
			if (InformationServerRegistry
					.getCurrentRegistry()
					.removeObjectManagerFor(context, om ->
			{
				// Closing twice is refused: an already closed manager raises
				// IllegalStateException.
				if (om.closed)
				{
					throw new IllegalStateException(org.bradetia.util.u.D.B("")
					+ System.identityHashCode(om) + MemoryHelper.B(""));
				}

				if (log.isDebugEnabled())
				{
					log.debug(org.bradetia.util.u.D.B("")
					+ om.toString() + MemoryHelper.B("")
					+ System.identityHashCode(om) + "");
				}

				// A dirty transaction blocks removal with IllegalStateException. At debug level
				// the message lists the new objects, new events and retired objects; otherwise it
				// gives only their counts.
				if (om.transaction != null && om.transaction.isDirty())
				{
					if (log.isDebugEnabled())
					{
						throw new IllegalStateException(org.bradetia.util.u.D.B("")
						+ om.toString() + MemoryHelper.B("") + StringHelper.LINEFEED
						+ org.bradetia.util.u.D.B("")
						+ CollectionsHelper.formatAsColumn(om.transaction.getNewObjects())
						+ StringHelper.LINEFEED + MemoryHelper.B("")
						+ CollectionsHelper.formatAsColumn(om.transaction.getNewEvents())
						+ StringHelper.LINEFEED + org.bradetia.util.u.D.B("")
						+ CollectionsHelper.formatAsColumn(om.transaction.getRetiredObjects()));
					}
					else
					{
						throw new IllegalStateException(MemoryHelper.B("")
						+ om.toString() + org.bradetia.util.u.D.B("")
						+ om.transaction.getNewObjects().size()
						+ MemoryHelper.B("")
						+ om.transaction.getNewEvents().size()
						+ org.bradetia.util.u.D.B("")
						+ om.transaction.getRetiredObjects().size() + MemoryHelper.B(""));
					}
				}

				// Once closed, the query builders fail with JDOFatalException. workingSet is set
				// to null after it is closed, so getContext and getOSR then fail, while toString
				// copes with the null.
				om.closed = true;

				om.workingSet.close();
				om.workingSet = null;

				if (log.isDebugEnabled())
				{
					ObjectManager.logStats(false);
				}
			})
					== null)
			{
				log.debug(MemoryHelper.B("") + context.getCommonName());
			}
			else
			{
				log.debug(org.bradetia.util.u.D.B("") + context
						.getCommonName());

				if (log.isDebugEnabled())
				{
					ObjectManager.logStats(false);
				}
			}
		}
	}

	public Integer getDatastoreWriteTimeoutMillis ()
	{
		throw new UnsupportedOperationException(MemoryHelper.B(""));

	}

	public <T extends InformationObject> T createInformationObject (Class<T> type, String publisher, ObjectSet.OpMode opMode)
	{
		// The argument named publisher is passed on as the object's name; the publisher RCID is
		// the pooled one of this context.
		return createInformationObject(type, PooledPublisher
				.getInstance(getContext())
				.getRCID(), publisher, opMode);
	}

	/**
	 * @param managingContextType
	 *            the type (Organization/Project) that the caller expects as context
	 *
	 * @return open instances for the specified type of managing context
     */
	public static Set<ObjectManager> getAllOpenInstances (Class<? extends Context> managingContextType)
	{
		// Also keeps only managers whose context is an instance of managingContextType.
		return getAllManagers()
				.values()
				.stream()
				.filter(manager -> manager != null && ! manager.isClosed())
				.filter(manager -> managingContextType

						.isInstance(manager.getContext()))
				.collect(Collectors.toSet());
	}

	public Object getUserObject (Object key)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	public void setSearchMode (String modeString)
	{
		// Same behaviour as setMode(String); both write the mode used by the query builders.
		this.mode = Optional.ofNullable(modeString).map(Query.Mode::valueOf).orElse(Query.Mode.LOCAL);
	}

	public Set<String> getSupportedProperties ()
	{
		throw new UnsupportedOperationException(MemoryHelper.B(""));
	}

	public static <T extends X500EntryLink> T createClusteredX500ChildObject (Class<T> type, X500EntryLink parent, String suffix)
	throws ObjectCommittedException
	{
		Assertions.isTrue(org.bradetia.util.u.D.B(""), StringHelper.isNotEmpty(suffix));
		parent = Objects.requireNonNull(parent);

		ObjectSet os = parent.getObjectSet();

		// Uses the same version and naming rule as createClusteredChildObject. Here, though, the
		// parent is linked directly with setParent, and the common name is set to the suffix.
		if (! parent.isCommitted())
		{
			TimeStamp stamp = parent.getPOID().getVTS();

			if (stamp == null)
			{
				stamp = new TimeStamp();
			}

			T newObject = BindingFactory.create(type, os, parent
					.getPOID()
					.getRCID(), POID.buildStructuredName(parent
							.getPOID()
							.getName(), suffix), stamp.getVersionString());

			newObject.setParent(parent);

			X500EntryLinkToolBox.setCommonName(newObject, suffix);

			return newObject;
		}
		else
		{
			throw new ObjectCommittedException(MemoryHelper.B("") + parent
					+ org.bradetia.util.u.D.B(""));
		}
	}

	public <T extends InformationObject> T createInformationObjectExtension (T io, String rcid, String extVer)
	{
		// extVer must be non-empty.
		Assertions.isTrue(MemoryHelper.B(""), StringHelper.isNotEmpty(extVer));

		// A new ObjectSet with defaultMode is created for the extension.
		ObjectSet os = getProjectWorkingSet()
				.createObjectSet("", io
						.getPOID()
						.getType()
						.getSimpleName()
						+ "" + extVer
						+ "", defaultMode);

		// BindingFactory builds the extension from io with the given RCID, the current version and
		// the true flag. The local io then refers to the new object, which becomes the only key of
		// the set.
		io = BindingFactory.create((Class<T>) io.getPOID().getType(), os, rcid, io, TimeStamp.currentTimeVersionString(), true);

		os.setKeySet(Collections.singleton(io));

		return io;
	}

	public TypedObjectQuery newPersistentSearchQuery (Class candidateClass, ObjectManager context)
	{
		if (isClosed())
		{
			throw new JDOFatalException(org.bradetia.util.u.D.B(""));
		}

		TypedObjectQuery q = new TypedObjectQuery(context);

		q.setClass(candidateClass);

		return q;

	}

	public <T extends X500EntryLink> T createX500Object (Class<T> type, X500EntryLink parent, String name)

	{
		return createX500Object(type, PooledPublisher
				.getInstance(getContext())
				.getRCID(), parent, name, defaultMode);
	}

	public <T extends BoundObjectInstance> T createTempInstance (Class<T> type, String publisher, String name)
	{
		// The name must be non-empty. The object goes into the manager's own ObjectSet and is not
		// added to the transaction. Its name is the publisher followed by name when a publisher is
		// given, and name alone otherwise.
		Assertions.isTrue(MemoryHelper.B(""), StringHelper.isNotEmpty(name));

		// create a new non-PersistentObject

		BoundObjectInstance boi = BindingFactory.create(type, getProjectWorkingSet().getManagerObjectSet(this), Optional
				.ofNullable(publisher)
				.map(p -> p.concat("" + name))
				.orElse(name));

		if (boi instanceof InformationObject)
		{
			((InformationObject) boi).setCommonName(boi.getPOID().getObjectName());

		}

		return (T) boi;
	}

	public <T extends BoundObjectInstance> T getObjectById (POID<T> t) throws ObjectNotFoundException, IllegalStateException, ParameterNullException
	{
		// Calls with validate false. The result can be null when nothing is found; see
		// getObjectById(Object, boolean).
		return (T) getObjectById(t, false);

	}

	public Collection getObjectsById (Collection oids, boolean validate)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));

	}

	public <T extends InformationObject> T createInformationObject (Class<T> type, String publisher, String name)
	{
		return createInformationObject(type, publisher, name, defaultMode);
	}

	public void refreshAll (JDOException jdoe)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	@Override
	public Query newQuery (Class cls, Collection cln, String filterString)
	{
		throw new UnsupportedOperationException();
	}

	public <T> T getObjectById (Class<T> cls, Object key)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));
	}

	@Override
	public String toString ()
	{
		// After removeObjectManager the working set is null, and a constant message is returned
		// instead of the working set's description.
		if (workingSet == null)
		{
			return MemoryHelper.B("");
		}
		else
		{
			return this.workingSet.toString();
		}
	}

	public void setMode (Query.Mode qMode)
	{
		// Null becomes LOCAL, so the mode is null only before any setter has been called.
		this.mode = Optional.ofNullable(qMode).orElse(Query.Mode.LOCAL);
	}

	private static Map<Context, ObjectManager> getManagersByName (String infoServerName)
	{
		// Null or empty names fall back to the default registry name of InformationServer.
		return InformationServerRegistry
				.getInstance(StringHelper.isNullOrEmpty(infoServerName)
						? InformationServer.getDefaultRegistryName()
						: infoServerName)
				.getManagers();
	}

	public void makeTransactionalAll (Collection pcs)
	{
		for (Object o : pcs)
		{
			makeTransactional(o);
		}

	}

	/**
	 * Adds a new object or event to the current transaction.
	 * Proxies and objects of other contexts are rejected.
	 *
	 * @param pc
	 *            an {@link EarlyBoundObject} or an {@link Event}
	 * @return the given object
     */
	public <T> T makePersistent (T pc)
	{
		if (pc instanceof EarlyBoundObject)
		{
			// Proxies cannot be persisted; proxy state is checked only for the TGEB
			// implementation.
			if (pc instanceof EarlyBoundObjectTGEBImpl
					&& ((EarlyBoundObjectTGEBImpl) pc).isProxy())
			{
				throw new IllegalArgumentException(
				org.bradetia.util.u.D.B("")
				+ ((EarlyBoundObject) pc).getPOID());
			}

			// The object's RCID must belong to this manager within the registry of this context's
			// information directory. Objects of other contexts raise IllegalArgumentException.
			String mesName = getProjectWorkingSet()
					.getContext()
					.getInfoDir()
					.getRegistryId();

			if (! managesRCID(mesName, ((EarlyBoundObject) pc)
					.getPOID()
					.getRCID()))
			{
				throw new IllegalArgumentException(
				MemoryHelper.B("")
				+ ((EarlyBoundObject) pc).getPOID());

			}
			else
			{
				Transaction t = currentTransaction();

				synchronized (t)

				{
					if (! t.isActive() && beginOnDemand)
					{
						t.begin();
					}

					// The object is registered with the working set through setObjectLoader before
					// insertNewObject. Both calls happen under the transaction's monitor, after
					// the transaction is begun on demand.
					this.getProjectWorkingSet().setObjectLoader((EarlyBoundObject) pc);

					t.insertNewObject((EarlyBoundObject) pc);
				}

				if (log.isDebugEnabled())
				{
					log.debug(org.bradetia.util.u.D.B("")
					+ ((EarlyBoundObject) pc).getPOID());
				}
			}
		}
		else if (pc instanceof Event)
		{
			Transaction t = currentTransaction();

			synchronized (t)

			{
				if (! t.isActive() && beginOnDemand)
				{
					t.begin();
				}

				t.insertNewEvent((Event) pc);

			}

			if (log.isDebugEnabled())
			{
				log.debug(MemoryHelper.B("")
				+ ((Event) pc).getPOID());
			}
		}
		else if (pc == null)
		{
			// A null argument is reported as NullPointerException, while other unsupported types
			// raise IllegalArgumentException.
			throw new NullPointerException(
			org.bradetia.util.u.D.B(""));
		}
		else
		{
			throw new IllegalArgumentException(MemoryHelper.B("")
			+ pc
			+ org.bradetia.util.u.D.B("")
			+ pc.getClass().getName());
		}
		return pc;
	}

	public static Set<ObjectManager> getAllDirtyTransactionManagers ()
	{
		Set<ObjectManager> dirtyOMs = new HashSet<ObjectManager>();

		for (ObjectManager om : getAllManagers().values())
		{
			// Managers that never created a transaction are skipped; dirtiness is what
			// Transaction.isDirty reports.
			if (om.transaction != null && om.transaction.isDirty())
			{
				dirtyOMs.add(om);
			}
		}

		return dirtyOMs;
	}

	public void refreshAll (Object... pcs)
	{
		for (Object o : pcs)
		{
			refresh(o);
		}
	}

	/**
	 * Syntactical sugar method - useful for code completion
	 *
	 * @return
     */
	public Context getContext ()
	{
		// Throws NullPointerException after removeObjectManager, because the working set is then
		// null.
		return workingSet.getContext();
	}

	/**
	 * @see javax.jdo.PersistenceManager#getObjectsById(java.lang.Object[], boolean)
     */
	public Object[] getObjectsById (Object[] oids, boolean validate)
	{
		throw new UnsupportedOperationException(MemoryHelper.B(""));

	}

	public EventCategory getEventCategory (String categoryName)
	{
		// Returns null when the context has no such category; the three-argument form can create
		// it.
		return getProjectWorkingSet().getContext().getEventCategory(categoryName);
	}

	public Sequence getSequence (String name)
	{
		throw new UnsupportedOperationException(
		org.bradetia.util.u.D.B(""));

	}

	public void addInstanceLifecycleListener (InstanceLifecycleListener listener, Class... classes)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));

	}

	public void retrieve (Object pco)
	{
		// Accepts EarlyBoundObjects without doing anything; every other argument raises
		// IllegalArgumentException.
		if (pco instanceof EarlyBoundObject)
		{

		}
		else
		{
			throw new IllegalArgumentException(org.bradetia.util.u.D.B(""));

		}
	}

	public Set getManagedObjects (EnumSet<ObjectState> states)
	{
		throw new UnsupportedOperationException(MemoryHelper.B(""));

	}

	public void makeTransientAll (boolean useFetchPlan, Object... pcs)
	{

		throw new UnsupportedOperationException(org.bradetia.util.u.D.B(""));

	}

	public Query newQuery (Class candidateClass, FilterExpression filter, Context context)
	{
		if (isClosed())
		{
			throw new JDOFatalException(MemoryHelper.B(""));
		}

		Query q = new Query(this, filter, context);

		q.setClass(candidateClass);
		q
				.setMode(mode
						== null
								? Query.Mode.LOCAL
								: mode);
		return q;
	}

	public static <T extends BoundObjectInstance> T createTempInstance (Class<T> type, BoundObjectInstance prototype, String prefix)
	{
		// The prototype must be non-null and not a proxy, and the prefix non-empty. The manager is
		// found by the prototype's RCID, so a manager must be registered for the context holding
		// it.
		prototype = Objects.requireNonNull(prototype);

		Assertions.isTrue(org.bradetia.util.u.D.B(""), ! prototype.isProxy());

		Assertions.isTrue(MemoryHelper.B(""), StringHelper.isNotEmpty(prefix));

		// The object goes into that manager's own ObjectSet, named after the prototype's name
		// followed by the prefix, and is not added to any transaction.
		ObjectManager om = lookupManagerByRCID(prototype.getPOID().getRCID());

		// create a new non-PersistentObject

		BoundObjectInstance boi = BindingFactory.create(type, om.getProjectWorkingSet().getManagerObjectSet(om), prototype
				.getPOID()
				.getName() + "" + prefix);

		if (boi instanceof InformationObject)
		{
			((InformationObject) boi).setCommonName(boi
					.getPOID()
					.getObjectName());

		}

		return (T) boi;
	}

	public ProjectWorkingSet getProjectWorkingSet ()
	{
		return workingSet;
	}

	public <T extends BoundObjectInstance> T getObjectById (T id) throws ObjectNotFoundException, IllegalStateException, ParameterNullException
	{
		// A proxy is resolved through its POID via getObjectById(Object, boolean); a loaded
		// instance comes back unchanged.
		if (id.isProxy())
		{
			return (T) getObjectById(id, false);
		}
		else
		{
			return id;
		}
	}

	public Query newQuery (Class candidateClass, boolean matchAllVersions)
	{
		if (isClosed())
		{
			throw new JDOFatalException(org.bradetia.util.u.D.B(""));
		}

		Query q = new Query(this);

		q.setClass(candidateClass);
		// No filter is set, and the mode is passed unchanged, so it may be null.
		q.setMode(mode);

		return q;
	}

	public <T extends InformationObject> T createInformationObjectVersion (T io)

	{
		return createInformationObjectVersion(io, PooledPublisher
				.getInstance(getContext())
				.getRCID());
	}

	public <T> T[] makePersistentAll (T... pcs)
	{
		for (Object o : pcs)
		{
			makePersistent(o);
		}

		return pcs;
	}

	public <T extends X500EntryLink> T createX500Object (Class<T> type, X500EntryLink parent, String name, ObjectSet.OpMode opMode)

	{
		return createX500Object(type, PooledPublisher
				.getInstance(getContext())
				.getRCID(), parent, name, opMode);
	}

	public <S extends Enum<S>> EventCategory getEventCategory (String name, boolean autoCreate, Class<S> states) throws DirectoryException
	{
		Context context = getProjectWorkingSet().getContext();

		EventCategory ec;

		// A missing category is created only with autoCreate, and states must then be given. Each
		// enum constant, in declaration order, becomes a state definition under its toString
		// value. Without autoCreate, a missing category yields null.
		if ((ec = context.getEventCategory(name)) == null && autoCreate)
		{
			if (states == null)
			{
				throw new ParameterNullException(MemoryHelper.B(""));
			}

			EventCategoryInstance eci = new EventCategoryInstance(name);

			for (Enum e : EnumSet.allOf(states))
			{
				eci.addStateDefinition(e.toString());
			}

			// The new category is added to the context and logged, then returned.
			context.addEventCategory(eci);

			log.info(org.bradetia.util.u.D.B("") + name + MemoryHelper.B("")
			+ context.getCommonName() + org.bradetia.util.u.D.B(""));

			ec = eci;
		}

		return ec;
	}

	public <T extends BoundObjectInstance> List<POID<T>> executeQuery (Class<T> type, Query.Mode mode, FilterExpression filter)
	{
		return executeQuery(type, mode, true, filter);
	}

	@Override
	public Query newNamedQuery (Class cls, String queryName)
	{
		throw new UnsupportedOperationException(
		MemoryHelper.B(""));
	}

	public LocalSearchQuery newLocalSearchQuery (Class candidateClass, FilterExpression filter)
	{
		LocalSearchQuery lsq = new LocalSearchQuery(this, filter);

		lsq.setClass(candidateClass);

		return lsq;
	}

	@Override
	public <T> Extent<T> getExtent (Class<T> pcClass)
	{
		return getExtent(pcClass, true);
	}

	/**
	 * Retires the specified object in the current transaction.
	 * An object that is new in the active transaction is removed from it and evicted instead.
	 *
	 * @param pcObject
	 *            a {@code POID} or an {@code ObjectInstance}
	 * @param publisher
	 *            a {@code Publisher}, an {@code Adapter}, an RCID string,
	 *            or null for the pooled publisher of this context
	 */
	public void deletePersistent (Object pcObject, Object publisher)
	{
		POID poid;
		ObjectManager om;

		// Both POIDs and ObjectInstances are handled by this manager and its transaction, whatever
		// context their RCID belongs to.
		if (pcObject instanceof POID)
		{
			poid = (POID) pcObject;
			om = this;
		}
		else if (pcObject instanceof ObjectInstance)
		{
			poid = ((ObjectInstance) pcObject).getPOID();
			om = this;
		}
		else
		{
			throw new IllegalArgumentException(org.bradetia.util.u.D.B("")
			+ pcObject);
		}

		Transaction t = om.currentTransaction();

		synchronized (t)
		{
			// Only an active transaction is searched for new objects. A new object leaves through
			// makeNontransactional, which also drops events that targeted only that object, and it
			// is evicted without recording any retirement.
			if (t.isActive())
			{
				// a new object of this transaction is simply dropped
				if (t.isNew(poid))
				{
					if (log.isDebugEnabled())
					{
						log.debug(MemoryHelper.B("")
						+ poid + org.bradetia.util.u.D.B(""));
					}

					EarlyBoundObject object = (EarlyBoundObject) getObjectById(poid);

					makeNontransactional(object);
					evict(object);

					return;
				}
			}
			else
			{
				// An inactive transaction is begun only when beginOnDemand is set; the retirement
				// is recorded either way.
				if (beginOnDemand)
				{
					t.begin();
				}
			}

			// determine the RCID of the retiring publisher

			String rcid;

			// The retiring publisher can be a Publisher, an Adapter, an RCID string, or null for
			// this context's pooled publisher. Any other type raises IllegalArgumentException
			// before anything is recorded.
			if (publisher instanceof Publisher)
			{
				rcid = ((Publisher) publisher).getRCID();
			}
			else if (publisher instanceof Adapter)
			{
				rcid = ((Adapter) publisher).getRCID();
			}
			else if (publisher instanceof String)
			{
				rcid = publisher.toString();
			}
			else if (publisher == null)
			{
				rcid = PooledPublisher
						.getInstance(om.getContext())
						.getRCID();
			}
			else
			{
				throw new IllegalArgumentException(MemoryHelper.B("")
				+ publisher.getClass().getName());
			}

			// The POID is recorded as a retired object together with the resolved RCID.
			t.insertRetiredObject(poid, rcid);
		}

		if (log.isDebugEnabled())
		{
			log.debug(org.bradetia.util.u.D.B("") + poid
			+ MemoryHelper.B(""));
		}
	}
}
