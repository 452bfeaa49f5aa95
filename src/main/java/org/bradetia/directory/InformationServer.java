package org.bradetia.directory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.security.auth.Subject;

import org.apache.log4j.Logger;
import org.bradetia.directory.auth.TgPk;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.memory.InformationDirectoryMemory;
import org.bradetia.directory.schema.Context;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.ProjectWorkingSet;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.thread.GuardedBy;

/**
 * Provides access to and management and configuration of instances of {@link InformationDirectory}.
 * The static factory methods in this class should be used instead of calling the
 * constructors for concrete implementing classes directly, because thus implementation
 * independence will be supported.
 */
@SuppressWarnings("PMD.UnusedPrivateMethod")
public class InformationServer {

	/**
	 * Shared by the outer class and the nested registry class.
	 */
	private final static Logger log = Logger.getLogger(InformationServer.class);

	/**
	 * A collection of instances of particular InformationServers. Under normal
	 * conditions, the only allowed accesses to an InformationServerRegistry will
	 * be via {@link #getCurrentRegistry()}.
	 */
	public static class InformationServerRegistry {
		/**
		 * Keyed by registry id. The shown code adds entries but never removes them.
		 */
		private static final Map<String, InformationServerRegistry> registries = new HashMap<>();

		/**
		 * The class lock makes sure at most one registry is created per id, and the constructor
		 * runs while that lock is held.
		 */
		public static synchronized InformationServerRegistry getInstance(final String registryId) {
			return registries.computeIfAbsent(registryId,
					(String id) -> new InformationServerRegistry(id));
		}

		public static synchronized Collection<InformationServerRegistry> getRegistries() {
			return new ArrayList<>(registries.values()); // copy for thread safety
		}

		/**
		 * Creates the registry if none exists yet for the id that currentRegistryId() resolves.
		 */
		public static synchronized InformationServerRegistry getCurrentRegistry() {
			return getInstance(currentRegistryId());
		}


		private final String id;
		private final Provider defaultProvider;
		private final List<InformationDirectory> infodirTable;
		private final Map<String, ProjectWorkingSet> pwsCache;

		private final Map<Context, ObjectManager> managers;
		/**
		 * A live read-only view of managers: changes made under the managers lock show through it,
		 * but callers cannot modify it.
		 */
		private final Map<Context, ObjectManager> managersROWrapper;

		/**
		 * A registry for objects belonging to an instance of the information
		 * server for the current web application.
		 * @param id name or id of the web application
		 */
		private InformationServerRegistry(final String id) {
			log.info("creating new InformationServerRegistry " + id);
			this.infodirTable = new ArrayList<>();
			this.id = id;
			this.defaultProvider = Provider.LDAP;
			this.pwsCache = new HashMap<>();
			this.managers = new HashMap<>();
			// Created once, so getManagers() always returns this same view object.
			this.managersROWrapper = Collections.unmodifiableMap(managers);
			// ensure creation of connected object set registry
			getConnectedOSRegistry();
		}

		public String getId() {
			return id;
		}

		@Override
		public String toString() {
			return "InformationServerRegistry " + id;
		}

		public Provider getDefaultProvider() {
			return defaultProvider;
		}

		/**
		 * Gets, or if necessary creates, the ObjectSetRegistry that is connected
		 * to this InformationServerRegistry.
		 * @return a registry, newly created if needed, named after this registry's id
		 */
		public final ObjectSetRegistry getConnectedOSRegistry() {
			// The same id gives the same name, so repeated calls always ask for the same
			// ObjectSetRegistry.
			return ObjectSetRegistry.getInstance("InformationServer_" + id);
		}

		public List<InformationDirectory> getInfodirTable() {
			// Returns the live mutable list rather than a copy, so callers share and modify the
			// registry's own state.
			return infodirTable;
		}

		public Map<String, ProjectWorkingSet> getPWSCache() {
			// Returns the live cache map. It is a plain HashMap and is not locked here.
			return pwsCache;
		}

		public Map<Context, ObjectManager> getManagers() {
			return managersROWrapper;
		}

		/**
		 * Looks up an existing, cached manager for an objectset context.
		 * @param ctx context to look up manager for
		 * @return cached ObjectManager for a given context, or null if not found
		 */
		@GuardedBy("managers")
		public ObjectManager getManagerFor(final Context ctx) {
			synchronized(managers) {
				return managers.get(ctx);
			}
		}

		/**
		 * Looks up a cached objectmanager which fits the given context. If none
		 * is cached, an ObjectManager is created using omFactory and cached by
		 * this registry.
		 * <p>The test and possible creation are protected from race conditions in
		 * multithreaded access. No two (or more) ObjectManagers for the same
		 * objectset context can be created by this.</p>
		 * @param ctx context to look up manager for
		 * @param omFactory creates a new ObjectManager if none is cached
		 * @return the newly created and cached ObjectManager, or null if a manager
		 * for ctx was already cached
		 */
		@GuardedBy("managers")
		public ObjectManager compareAndAddObjectManager(final Context ctx, final Supplier<ObjectManager> omFactory) {
			// check again in case another thread fixed the situation first
			synchronized(managers) {
				// The test and the insertion share one lock, so two threads cannot both create a
				// manager for an equal context.
				ObjectManager om = managers.get(ctx);
				if (om == null) {
					// The factory runs while the lock is held. A slow factory therefore delays
					// every other thread's access to managers.
					om = omFactory.get();
					// The manager is stored under its own context, not under ctx. The two must be
					// equal for a later lookup by ctx to find it.
					managers.put(om.getContext(), om);
					return om;
				}
			}
			// Callers receiving null should fetch the existing manager with getManagerFor.
			return null; // signals "we don't need to cache a new ObjectManager"
		}

		/**
		 * If the given manager is cached for its objectset context, it will be
		 * removed.
		 * @param om manager to remove
		 * @param cleaner called with the removed manager
		 * @return true if a manger was found and removed
		 */
		@GuardedBy("managers")
		public boolean removeObjectManager(final ObjectManager om, final Consumer<ObjectManager> cleaner) {
			synchronized(managers) {
				// The two-argument remove deletes the entry only if it maps to this manager. A
				// stale manager cannot evict a newer one cached for the same context.
				if (managers.remove(om.getContext(), om)) {
					// The cleaner runs while the lock is still held.
					cleaner.accept(om);
					return true;
				} else { // not cached
					return false;
				}
			}
		}

		/**
		 * If there is a manager cached for a given DBID, it will be removed.
		 * @param ctx context whose DBID is looked up
		 * @param cleaner called with the removed manager
		 * @return the ObjectManager for the matching objectset context, or null if
		 * no such was found
		 */
		public ObjectManager removeObjectManagerFor(final Context ctx, final Consumer<ObjectManager> cleaner) {
			// When several cached contexts share the DBID, findAny picks one arbitrarily, and only
			// that one is removed.
			synchronized(managers) {
				// match by DBID only, regardless of other fields
				Context ctxKey = managers.keySet().stream()
						.filter((Context c) -> c.getDBID().equals(ctx.getDBID()))
						.findAny().orElse(null);
				// With no match, ctxKey is null. HashMap accepts a null key, so this does not
				// throw.
				ObjectManager om = managers.remove(ctxKey);
				if (om != null) { // present in cache
					cleaner.accept(om);
				}
				return om; // may be null
			} // end synchronized
		}
	} // end inner class

	public static String getDefaultRegistryId() {
		return currentRegistryId();
	}

	public static String getDefaultRegistryName() {
		return currentRegistryId();
	}

	/**
	 * With exactly one registry, its id is used whatever RegistryHelper would return. With zero or
	 * several registries, the helper decides. The connect methods always ask RegistryHelper
	 * directly, so their id can differ from this one.
	 */
	public static String currentRegistryId() {
		if (InformationServerRegistry.registries.size() == 1)
			return InformationServerRegistry.registries.keySet().iterator().next();
		else
			return RegistryHelper.determineRegistryId();
	}

	private InformationServer() { } // prevent instantiation

	/**
	 * getScheme gives the lowercase name, e.g. LDAP -> "ldap". forScheme throws
	 * IllegalArgumentException for unknown names and NullPointerException for null.
	 */
	public enum Provider { MEMORY, LDAP, REST; 
	  public String getScheme() { return name().toLowerCase(); }
	  public static Provider forScheme(String scheme) { return Provider.valueOf(scheme.toUpperCase()); }
	}

	// TODO make this configurable
	public static final Provider DEFAULT_PROVIDER = Provider.LDAP;

	/**
	 * Uses DEFAULT_PROVIDER, not a registry's getDefaultProvider().
	 */
	public static List<InformationDirectory> connect(final Subject user) throws DirectoryException {
		return connect(user, DEFAULT_PROVIDER);
	}

	/**
	 * Gets an InformationDirectory for each LDAPPrincipal in the given Subject.
	 * <p>Already connected InformationDirectories are reused: the same
	 * instance will be returned rather than a new one.</p>
	 * @param user Subject holding at least one LDAPPrincipal
	 * @param provider service provider to use for new InformationDirectories
	 * @return the InformationDirectories that could be connected
	 * @throws DirectoryException if the Subject has no LDAPPrincipals, or none
	 * could be connected
	 */
	public static List<InformationDirectory> connect(final Subject user, final Provider provider) throws DirectoryException {
		// Determined once, so every directory created in this call gets the same registry id.
		final String registryId = RegistryHelper.determineRegistryId();
		List<InformationDirectory> retval = new ArrayList<>();
		InformationDirectory infodir = null;
		
		if (user.getPrincipals(LDAPPrincipal.class).isEmpty())
			throw new DirectoryException("no LDAPPrincipals in Subject");

		Set<LDAPPrincipal> principals = user.getPrincipals(LDAPPrincipal.class);
		if (CollectionsHelper.isNotEmpty(principals)) {
			for (LDAPPrincipal principal: principals) {
				log.debug("principal " + principal);
				// An existing connection for the principal's URI and user is reused without
				// comparing registry ids, unlike the URI-based overload.
				infodir = InformationDirectory.lookupBase(principal.getProviderURI(), principal.getUserId());
				if (infodir != null) {
					retval.add(infodir);
					continue;
				}
				try {
					// Only LDAP is supported here. UnsupportedOperationException is not a
					// DirectoryException, so it escapes the loop. It is thrown only for principals
					// that are not already connected.
					switch (provider) {
					case LDAP:
										retval.add(new InformationDirectoryLDAP(registryId, user, principal));
										break;
					default:		throw new UnsupportedOperationException("no factory available for provider " + provider);
					}
				} catch (DirectoryException e) { } // skip this principal
			} // end for
		} // end if
		// Reached when every principal failed with a DirectoryException.
		if (retval.isEmpty()) {
			throw new DirectoryException("no valid password for any LDAPPrincipal available");
		}
		return retval;
	}

	/**
	 * Connects using the provider derived from the scheme of serverURI.
	 * @param serverURI
	 * @param userId user name to be used for signing on for access control
	 * @param credentials credentials for authenticating the signon with userId.
	 * @return
	 * @throws DirectoryException if the scheme is not supported
	 */
	public static InformationDirectory connect(final URI serverURI, final String userId, final char[] credentials)
			throws DirectoryException {
		// A URI without a scheme yields null here, and the equals call below then throws
		// NullPointerException.
		final String serverURIScheme = serverURI.getScheme();
		Provider provider;
		// The prefix tests also map "ldaps" to LDAP and "https" to REST. Matching is
		// case-sensitive, so "LDAP" is rejected.
		if (serverURIScheme.equals("memory")) {
			provider = Provider.MEMORY;
		} else if (serverURIScheme.startsWith("ldap")) {
			provider = Provider.LDAP;
		} else if (serverURIScheme.startsWith("http")) {
			provider = Provider.REST;
		} else {
			throw new DirectoryException("unsupported database URL protocol: " + serverURIScheme);
		}
		return connect(serverURI, userId, credentials, provider);
	}

	/**
	 * Sign on to an InformationServer.
	 * @param serverURI
	 * @param userId user name to be used for signing on for access control
	 * @param credentials credentials for authenticating the signon with userId.
	 * @param provider service provider to use for implementing the resultant
	 * InformationDirectory
	 * @return an InformationDirectory to the database at serverURI
	 * @throws DirectoryException
	 */
	public static InformationDirectory connect(final URI serverURI, final String userId, final char[] credentials, final Provider provider)
			throws DirectoryException {
		final String registryId = RegistryHelper.determineRegistryId();

		// Checked once before connecting, and again for the concrete implementation class after it
		// is created.
		TgPk.checkAndLogStatus(InformationServer.class, log);

		// Lookup is by URI and user id only. The same pair registered under another registry id is
		// an error, not a miss.
		InformationDirectory infodir = InformationDirectory.lookupBase(serverURI, userId);
		if (infodir != null) { // already connected
			// Objects.equals tolerates a null registry id on either side.
			if (Objects.equals(registryId, infodir.getRegistryId())) {
				log.debug("found already connected infodir for " + serverURI + " (user " + userId + ")");
				return infodir;
			}
			throw new IllegalStateException("found InformationDirectory for " + serverURI
					+ ", but registered in a different registry " + infodir.getRegistryId()
					+ " (currently applicable registry id is " + registryId + ")");
		}

		switch (provider) {
		case LDAP:
					infodir = new InformationDirectoryLDAP(registryId, serverURI, userId, credentials);
					// Only the LDAP branch calls registerBase here.
					InformationDirectory.registerBase(infodir);
					break;
		case MEMORY:
					infodir = new InformationDirectoryMemory(registryId, serverURI, userId, credentials, true);
					break;
		case REST:
					try {
						// Loaded by name, so the REST implementation only has to be on the class
						// path when REST is actually requested.
						Class<?> idClass = Class.forName("org.bradetia.directory.rest.InformationDirectoryREST");
						Constructor<?> constructor = idClass.getConstructor( String.class, URI.class
								                                             , String.class, char[].class );
						infodir = (InformationDirectory)constructor.newInstance(registryId, serverURI, userId, credentials);
					} catch (ClassNotFoundException | NoSuchMethodException | InstantiationException
					         | IllegalAccessException | RuntimeException | InvocationTargetException ex) {
						throw new IllegalStateException("connection to InformationDirectory via REST failed", ex);
					}
					break;
		default:	throw new UnsupportedOperationException("no factory available for provider " + provider);
		}
		TgPk.checkAndLogStatus(infodir.getClass(), log);
		if (log.isTraceEnabled()) log.trace("new infodir " + infodir);
		return infodir;
	}

	/**
	 * Alternative implementation accepts passwords (or similar credentials)
	 * as String arguments.
	 * @param serverURI
	 * @param userId user name to be used for signing on for access control
	 * @param credentials credentials for authenticating the signon with userId.
	 * @return a new or cached InformationDirectory connected to the InformationServer
	 * at serverURI, for the given userId
	 * @throws DirectoryException
	 */
	public static InformationDirectory connect(final URI serverURI, final String userId, final String credentials)
			throws DirectoryException {
		// Always uses DEFAULT_PROVIDER, whatever the URI scheme. The char[] overload without a
		// provider derives the provider from the scheme.
		return connect(serverURI, userId, credentials.toCharArray(), DEFAULT_PROVIDER);
	}

	public static InformationDirectory connect(final URI serverURI, final String userId, final String credentials,
		Provider provider) throws DirectoryException {
		return connect(serverURI, userId, credentials.toCharArray(), provider);
	}

	/**
	 * Tests whether the InformationServer at serverURI is running.
	 * Only LDAP and memory servers can be tested.
	 * @param serverURI
	 * @return true if the server is running
	 * @throws DirectoryException
	 */
	public static boolean isRunning(final URI serverURI) throws DirectoryException {
		if (   serverURI.toString().startsWith("ldap:")
		    || serverURI.toString().startsWith("ldaps:") )
			return InformationDirectoryLDAP.isRunning(serverURI);
		else
		if (serverURI.toString().startsWith("memory://localhost/"))
			return InformationDirectoryMemory.isRunning(serverURI);
		else
		if (   serverURI.toString().startsWith("http://")
			  || serverURI.toString().startsWith("https://") )
			throw new UnsupportedOperationException("not implemented: test for running REST data service");
		else
		if (serverURI.toString().startsWith("jdbc:"))
			throw new UnsupportedOperationException("JDBC provider not yet supported");
		else
			throw new UnsupportedOperationException("unknown server URI " + serverURI);
	}

	/**
	 * Uses DEFAULT_PROVIDER, not a provider derived from the URI scheme.
	 */
	public static InformationDirectory connect(final URI serverURI, final char[] credentials) throws DirectoryException {
		return connect(serverURI, credentials, DEFAULT_PROVIDER);
	}

	public static InformationDirectory connect(final URI serverURI, final char[] credentials, Provider provider) throws DirectoryException {
		// read the user name of the user currently executing this code
		final String userId = System.getProperty("user.name");
		// A missing or empty user.name fails with IllegalStateException, not DirectoryException.
		if (StringHelper.isNullOrEmpty(userId))
			throw new IllegalStateException("cannot connect: no default user name available");
		return connect(serverURI, userId, credentials, provider);
	}

} // end class
