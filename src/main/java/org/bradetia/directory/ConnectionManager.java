/*
 * Keeps one process-wide registry of ConnectionDescriptor objects, ordered oldest first by
 * creation timestamp, plus an optional explicitly chosen current connection. Callers either
 * register descriptors they built themselves or call createConnection, which reuses a matching
 * registered descriptor or connects, resolves the context named for the mode and registers the new
 * one. When no current connection is set, the registry picks a default by walking the descriptors
 * oldest first. Every read and write of the set and of the current connection happens while
 * holding the instance lock, and the query methods hand back copies rather than the live set.
 * Removal can also disconnect a descriptor and close its InformationDirectory once no other
 * registered descriptor shares it.
 */
package org.bradetia.directory;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Ship;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.config.ApplicationFeatureKey;

/**
 * a singleton object to manage ConnectionDescriptor objects.
 * A ConnectionDescriptor is stored here if it is registered explicitly,
 * otherwise it is not managed here.
 */
public class ConnectionManager {
	static {
		// Runs once, when the class is first initialized, so the property is in place before any
		// instance exists.
		System.setProperty("org.bradetia.directory.package.version", "#JARVERSION#");
	}
	private static final Logger log = Logger.getLogger(ConnectionManager.class);

	public enum FeatureKey implements ApplicationFeatureKey {
		LOCAL_DB, REMOTE_DB, LOCAL_DB_CREATION
	}

	// the connections which were registered explicitly, ordered by creation time
	private final Set<ConnectionDescriptor> connectionDescriptors;

	/**
	 * Explicitly chosen connection; while null, getCurrentConnection falls back to
	 * getDefaultConnection instead of returning null.
	 */
	private ConnectionDescriptor currentConnection = null;
	
	/**
	 * comparator based on the ConnectionDescriptor timestamp property
	 */
	private static final Comparator<ConnectionDescriptor> timestampComp = 
		(o1, o2) -> o1.getCreationTimestamp().compareTo(o2.getCreationTimestamp());

	private ConnectionManager() {
		// The TreeSet decides duplicates by the comparator alone, so two descriptors with equal
		// creation timestamps count as the same entry: the second add returns false and
		// addConnectionDescriptor throws.
		connectionDescriptors = new TreeSet<ConnectionDescriptor>(timestampComp);
	}

	/**
	 * the singleton instance
	 */
	private static ConnectionManager itsInstance;

	/**
	 * get the one ConnectionManager instance
	 */
	public static synchronized ConnectionManager getInstance() {

		// Lazy creation is guarded by the static synchronized method, so concurrent first calls
		// still produce a single instance.
		if (itsInstance == null) {
			itsInstance = new ConnectionManager();
		}
		return itsInstance;
	}

	public Set<ConnectionDescriptor> getConnectionDescriptors() {
		synchronized(this) {
			// A snapshot copied under the lock; later registrations do not show up in it, and the
			// HashSet copy drops the oldest-first order.
			return Collections.unmodifiableSet(new HashSet<ConnectionDescriptor>(connectionDescriptors));
		}
	}

	public int getNumberOfConnectionDescriptors() {
		synchronized(this) {
			return connectionDescriptors.size();
		}
	}

	/**
	 * returns an active/created ConnectionDescriptor, which may be used
	 * as "the current or default connection" for the moment 
	 * (if the one explicitly set is null)
	 */
	public ConnectionDescriptor getDefaultConnection() 
	throws NoSuchConnectionException {
		synchronized(this) {
			// An empty registry fails straight away; a non-empty one can still fail below if no
			// descriptor qualifies.
			if (connectionDescriptors.size() < 1)
				throw new NoSuchConnectionException("no default connection available");
			// Walks oldest first and returns the first descriptor that has an info dir and the
			// context its mode needs; descriptors in modes other than the five checked here are
			// skipped. Example: if the oldest is PROJECT_MODE with no current project and the next
			// is ENTERPRISE_MODE, the enterprise one is returned.
			for (ConnectionDescriptor cd : connectionDescriptors) {

				// infoDir: not null
				if (cd.getInfoDir() == null)
					continue;
				
				// some Context instance must exist, depending on the connection mode
				
				if (cd.getConnectionMode() == ConnectionMode.PRODUCT_MODE)
					if (cd.getCurrentProduct() != null)
						return cd;
					else
						continue;
				
				if (cd.getConnectionMode() == ConnectionMode.PROJECT_MODE)
					if (cd.getCurrentProject() != null)
						return cd;
					else
						continue;
				
				if (cd.getConnectionMode() == ConnectionMode.PROJECT_OR_PRODUCT_MODE)
					if (cd.getCurrentProduct() != null || cd.getCurrentProject() != null)
						return cd;
					else
						continue;
				
				if (cd.getConnectionMode() == ConnectionMode.ORGANIZATION_MODE)
					if (cd.getCurrentOrganization() != null)
						return cd;
					else
						continue;
				
				if (cd.getConnectionMode() == ConnectionMode.ENTERPRISE_MODE)
					return cd;
			}
		}
		// Reached when every registered descriptor was skipped by the checks above.
		throw new NoSuchConnectionException("no default connection available");
	}

	/**
	 * The method holds the instance lock, and the lock is re-entered inside getDefaultConnection,
	 * so the fallback choice sees the same registry state.
	 */
	public synchronized ConnectionDescriptor getCurrentConnection() 
	throws NoSuchConnectionException {
		
		if (currentConnection == null)
			return getDefaultConnection();
		
		return currentConnection;
	}

	public void setCurrentConnection(final ConnectionDescriptor connection) {
		// The null check runs before taking the lock, so a null argument leaves the current
		// connection untouched.
		if (connection == null)
			throw new ParameterNullException("connection");
		
		synchronized(this) {
			currentConnection = connection;
			try {
				// The descriptor also becomes registered. If it is already registered, the
				// IllegalArgumentException is swallowed, so setting a known descriptor as current
				// again is allowed.
				addConnectionDescriptor(connection);
			} catch (IllegalArgumentException ex) {
				// ignore
			}
		}
	}

	/**
	 * a ConnectionDescriptor which was constructed and used explicitly, is
	 * registered here
	 * @throws IllegalArgumentException if {@link Set#add(Object)} returns false
	 */
	public void addConnectionDescriptor(
		ConnectionDescriptor connectionDescriptor)
	throws IllegalArgumentException {

		boolean modified;
		synchronized(this) {
			// Only the set update needs the lock; the logging below runs without it.
			modified = connectionDescriptors.add(connectionDescriptor);
		}
		if (modified) {
			if (log.isDebugEnabled()) {
				// The context is read only when debug logging is on, so these calls cost nothing
				// otherwise.
				Context ctxt = connectionDescriptor.getCurrentContext();
				
				log.debug(
					"add connection (mode=" + connectionDescriptor.getConnectionMode() + ") "
					+ connectionDescriptor.getInfoDir() 
					+ " --- " 
					+ (ctxt == null 
							? "(no context selected)" 
							: (ctxt.getAPIClass().getSimpleName() + " " + ctxt.getCommonName() + " [" + ctxt.getDBID().toDN() + "]")
					)
				);
				// A fresh exception is logged only to record the stack of whoever registered the
				// descriptor.
				log.trace("stack trace", new RuntimeException());
			}
			// logStats takes the instance lock again on its own.
			if (log.isDebugEnabled()) logStats(false);

		} else
			throw new IllegalArgumentException("connection " + connectionDescriptor + " already exists");
	}

	/**
	 * a ConnectionDescriptor may be explicit removed by this call
	 * @param closeConnection if true, the descriptor is closed so it
	 * can't be used anymore after
	 */
	public void removeConnectionDescriptor(
		ConnectionDescriptor connectionDescriptor, boolean closeConnection) {
		if (log.isDebugEnabled()) 
			log.debug("remove connection descriptor mode=" + connectionDescriptor.getConnectionMode() + " " + connectionDescriptor.getInfoDir());

		synchronized(this) {
			boolean isInSet = connectionDescriptors.remove(connectionDescriptor);
			// The comparison is by identity. When the current connection is removed, it is
			// replaced by the oldest remaining descriptor, whatever its context, or by null if
			// none remain.
			if (currentConnection == connectionDescriptor) {
				currentConnection = (connectionDescriptors.isEmpty()
					? null
					: connectionDescriptors.iterator().next());
			}
			
			// Descriptors that were not registered are never disconnected here, even when
			// closeConnection is true.
			if (closeConnection && isInSet) {
				// the InformationDirectory is only closed if no other ConnectionDescriptor uses it
				boolean foundInfoDirUsage = false;
				// Directories are compared by identity, and only against descriptors still in the
				// set, since this descriptor has already been removed.
				for (ConnectionDescriptor cd : connectionDescriptors) {
					if (cd.getInfoDir() == connectionDescriptor.getInfoDir()) {
						foundInfoDirUsage = true;
						break;
					}
				}

                // The directory reference is taken before disconnect so the close below does not
                // depend on the descriptor's state after disconnecting.
                InformationDirectory infoDir  = connectionDescriptor.getInfoDir();
				connectionDescriptor.disconnect();
				if (!foundInfoDirUsage) {
					if (infoDir != null) infoDir.close();
				}
			}
		}

		if (log.isDebugEnabled()) logStats(false);
	}
	
	/**
	 * Removing through this overload never disconnects or closes anything.
	 */
	public void removeConnectionDescriptor(ConnectionDescriptor connectionDescriptor) {
		removeConnectionDescriptor(connectionDescriptor, false);
	}

	public Set<ConnectionDescriptor> getActiveEnterpriseConnections() {
		
		// Counts any descriptor with neither an organization nor a project as enterprise-usable,
		// whatever its mode; a PRODUCT_MODE descriptor with no project set would be included, for
		// example.
		Set<ConnectionDescriptor> activeEnterpriseConnections = new TreeSet(timestampComp);
		synchronized (this) {
			for (Iterator it = connectionDescriptors.iterator(); it.hasNext(); ) {
				ConnectionDescriptor cd = (ConnectionDescriptor) it.next();
				if (cd.getConnectionMode() == ConnectionMode.ENTERPRISE_MODE
					|| (cd.getCurrentOrganization() == null 
						&& cd.getCurrentProject() == null)) {
					// this connection can be used for enterprise-wide functions, so we add it
					activeEnterpriseConnections.add(cd);
				}
			}
		}
		return activeEnterpriseConnections;
	}

	public Set<ConnectionDescriptor> getActiveProjectConnections() {

		Set<ConnectionDescriptor> activeProjectConnections = new TreeSet(timestampComp);
		synchronized (this) {
			for (Iterator it = connectionDescriptors.iterator(); it.hasNext(); ) {
				ConnectionDescriptor cd = (ConnectionDescriptor) it.next();
				if (cd.getCurrentProject() != null) {
					// we have a current Project context 
					activeProjectConnections.add(cd);
				}
			}
		}
		return activeProjectConnections;
	}

	public Set<Project> getActiveProjects() {

		// The HashSet collapses descriptors that share an equal Project into one entry.
		Set<Project> activeProjects = new HashSet();
		synchronized (this) {
			for (Iterator it = connectionDescriptors.iterator(); it.hasNext(); ) {
				ConnectionDescriptor cd = (ConnectionDescriptor) it.next();
				if (cd.getCurrentProject() != null) {
					// we have a current Project context 
					activeProjects.add(cd.getCurrentProject());
				}
			}
		}
		return activeProjects;
	}

	public Set<ConnectionDescriptor> getActiveOrganizationConnections() {
		
		Set<ConnectionDescriptor> activeOrgConnections = new TreeSet(timestampComp);
		synchronized (this) {
			for (Iterator it = connectionDescriptors.iterator(); it.hasNext(); ) {
				ConnectionDescriptor cd = (ConnectionDescriptor) it.next();
				if (cd.getCurrentOrganization() != null) {
					// we have a current Organization context 
					activeOrgConnections.add(cd);
				}
			}
		}
		return activeOrgConnections;
	}

	public Set<Organization> getActiveOrganizations() {
		
		Set<Organization> activeOrgs = new HashSet();
		synchronized (this) {
			for (Iterator it = connectionDescriptors.iterator(); it.hasNext(); ) {
				ConnectionDescriptor cd = (ConnectionDescriptor) it.next();
				if (cd.getCurrentOrganization() != null) {
					// we have a current Organization context 
					activeOrgs.add(cd.getCurrentOrganization());
				}
			}
		}
		return activeOrgs;
	}

	public List<ConnectionDescriptor> getActiveConnections() {
		// Each descriptor is added at most once because the checks form an else-if chain, and the
		// list keeps the oldest-first order of the registry. ENTERPRISE_MODE and MULTI_CONTEXT
		// descriptors are added without any context check.
		List<ConnectionDescriptor> retval = new ArrayList();
		synchronized(this) {
			for (Iterator it = connectionDescriptors.iterator(); it.hasNext(); ) {
				ConnectionDescriptor next = (ConnectionDescriptor) it.next();
				ConnectionMode mode = next.getConnectionMode();
				if (mode == ConnectionMode.PROJECT_MODE && next.getCurrentProject() != null) {
					retval.add(next);
				}
				else if(mode == ConnectionMode.PRODUCT_MODE && next.getCurrentProduct() != null) {
					retval.add(next);
				}
				else if(mode == ConnectionMode.PROJECT_OR_PRODUCT_MODE
					&& (next.getCurrentProduct() != null || next.getCurrentProject() != null)) {
					retval.add(next);
				}
				else if(mode == ConnectionMode.ORGANIZATION_MODE && next.getCurrentOrganization() != null) {
					retval.add(next);
				}
				else if(mode == ConnectionMode.ORGANIZATION_PROJECT_MODE
					&& next.getCurrentOrganization() != null && next.getCurrentProject() != null) {
					retval.add(next);
				}
				else if(mode == ConnectionMode.ENTERPRISE_MODE) { 
					retval.add(next);
				}
				else if(mode == ConnectionMode.MULTI_ORGANIZATION_CONTEXT && next.getCurrentOrganization() != null) {
					retval.add(next);
				}
				else if(mode == ConnectionMode.MULTI_PROJECT_CONTEXT && next.getCurrentProject() != null || 
					next.getCurrentProduct() != null) {
					retval.add(next);
				}
				else if(mode == ConnectionMode.MULTI_CONTEXT) {
					retval.add(next);
				}
			}
		}

		return retval;
	}

	/**
	 * The count is logged at info level and the per-descriptor detail only at debug level; the add
	 * and remove methods call this with false.
	 */
	public void logStats(boolean withDebugStacktrace) {
		synchronized(this) {
			log.info("there are " + connectionDescriptors.size() + " ConnectionDescriptor(s)");
			if (log.isDebugEnabled())
				for (ConnectionDescriptor cd : connectionDescriptors) {
					log.debug(cd.toString()
						+ " CurrentContext: " + cd.getCurrentContext()
						+ " CurrentOrg: " + cd.getCurrentOrganization()
						+ " CurrentProject: " + cd.getCurrentProject()
					);
				}	
			if (withDebugStacktrace)
				log.info("debug stacktrace for ConnectionManager", new Exception());
		}
	}

	/**
	 * Reuses a registered descriptor when server URI, user id, mode, context common name and
	 * product common name all match; the password is not compared. Otherwise it connects, builds a
	 * new descriptor and registers it. The lock is held for the whole search and build, including
	 * the connect call.
	 */
	public ConnectionDescriptor createConnection(URI connectionURI, String username, char[] pw, ConnectionMode mode, String contextName, String productName) {
		ConnectionDescriptor cd;
		synchronized (this) {
			// The iteration runs over the HashSet snapshot, so if several descriptors match, which
			// one is returned is not defined. Every registered descriptor is expected to have a
			// non-null info dir here.
			for (ConnectionDescriptor cdCandidate : getConnectionDescriptors()) {
				if (cdCandidate.getInfoDir().getServerURI().equals(connectionURI) &&
					cdCandidate.getUserId().equals(username) &&
					cdCandidate.getConnectionMode().equals(mode)) {
					Context contextCandidate = cdCandidate.getCurrentContext();
					// A null contextName matches only descriptors without a current context.
					// Example: contextName null with a candidate whose context is "A" fails both
					// branches, and so does contextName "A" with a candidate that has no context.
					if((contextName == null && contextCandidate == null) ||
					   (contextCandidate != null && contextCandidate.getCommonName().equals(contextName))) {
						Product currentProduct = cdCandidate.getCurrentProduct();
						if ((productName == null && currentProduct == null) ||
							(currentProduct != null && currentProduct.getCommonName().equals(productName))) {
							return cdCandidate;
						}
					}
				}
			}
			// candidate not found, create new ConnectionDescriptor
			cd = new ConnectionDescriptor(mode);
			// The connection is opened before the mode check, so an unsupported mode or unknown
			// context throws after connecting; a directory that this call opened is then closed again,
			// one that was already open is shared and stays open.
			boolean newInfoDir = InformationDirectory.lookupBase(connectionURI, username) == null;
			InformationDirectory infoDir = InformationServer.connect(
				connectionURI, username, pw);
			cd.setInfoDir(infoDir);
			Context context = null;
			try {
			// The enterprise modes leave the context null, so the descriptor is registered with no
			// context at all.
			switch (mode) {
                case ENTERPRISE_MODE:
                case ENTERPRISE_PROJECT_MODE:
                case ENTERPRISE_PROJECT_PRODUCT_MODE:
                    break;
				case PROJECT_MODE:
                case ORGANIZATION_PROJECT_MODE:
					// ORGANIZATION_PROJECT_MODE resolves only a project by name here; no
					// organization is looked up.
					context = infoDir.getProjectByName(contextName);
					if (context == null) 
						throw new IllegalArgumentException("no Project context named " + contextName + " found");
					break;
				case PRODUCT_MODE: {
					context = infoDir.getProjectByName(contextName);
					if (context == null)
						throw new IllegalArgumentException("no Project context named " + contextName + " found");
					Project project = (Project) context;
					// PRODUCT_MODE passes the looked-up product to the project as returned and
					// records productName on the descriptor without checking the lookup result.
					Product product = project.getProduct(new POID<>("", Ship.class, productName, ""));
					project.setProductContext(product);
					cd.setCurrentProduct(productName);
					break;
				}
				case PROJECT_OR_PRODUCT_MODE: {
					context = infoDir.getProjectByName(contextName);
					if (context == null)
						throw new IllegalArgumentException("no Project context named " + contextName + " found");
					Project project = (Project) context;
					// In this mode the product is optional: with no name, or a name that is not
					// found, the descriptor keeps just the project context.
					if (productName != null) {
						Product product = project.getProduct(new POID<>("", Ship.class, productName, ""));
						if (product != null) {
							project.setProductContext(product);
							cd.setCurrentProduct(productName);
						}
					}
					break;
				}
				case ORGANIZATION_MODE:
					context = infoDir.getOrganizationByName(contextName);
					if (context == null)
						throw new IllegalArgumentException("no Organization context named " + contextName + " found");
					break;

				default:
					throw new UnsupportedOperationException("unknown connection mode " + mode);
			}
			// The context is set before registering, so the debug log in addConnectionDescriptor
			// can already describe it.
			cd.setCurrentContext(context);
			// This can throw IllegalArgumentException when the new descriptor's timestamp equals
			// one already registered; the catch below then closes the directory if this call
			// opened it.
			addConnectionDescriptor(cd);
			} catch (RuntimeException ex) {
				if (newInfoDir) infoDir.close();
				throw ex;
			}
		}
		
		// Runs after the lock is released; logStats takes the lock by itself.
		if (log.isDebugEnabled())
			logStats(false);
		
		return cd;
	}

	public ConnectionDescriptor removeCurrentConnection(boolean closeConnection)
	throws NoSuchConnectionException {
		ConnectionDescriptor cd;
		// Holding the lock across the lookup and the removal keeps another thread from changing
		// the current connection in between. With no explicit current connection, the default one
		// is the one removed.
		synchronized(this) {
					
			cd = getCurrentConnection();
				
			removeConnectionDescriptor(cd, closeConnection);
		}
		return cd;
	}

	/**
	 * Returns a registered active connection equivalent to cd, or cd itself when none matches, so
	 * the result is never null for a non-null cd.
	 */
	public ConnectionDescriptor lookup(ConnectionDescriptor cd) {
		ConnectionDescriptor result = cd; // Returns the given object if nothing found

		// getActiveConnections returns a copy taken under the lock, so the loop below runs without
		// holding the lock.
		List<ConnectionDescriptor> activeConnections = getActiveConnections();
		// In PROJECT_OR_PRODUCT_MODE the mode need not match, and a project or product missing on
		// either side still counts as a match; names set on both sides must still be equal.
		// Example: cd has project "P" and no product, and the candidate has project "P" and
		// product "X": they match. The organization check is not relaxed.
		boolean isProjectOrProductMode = ConnectionMode.PROJECT_OR_PRODUCT_MODE.equals(cd.getConnectionMode());
		for (ConnectionDescriptor connectionDescriptor : activeConnections) {

			if(
					(connectionDescriptor.getConnectionMode().equals(cd.getConnectionMode()) || isProjectOrProductMode) &&
					(connectionDescriptor.getCurrentOrganization() != null && cd.getCurrentOrganization() != null
						? connectionDescriptor.getCurrentOrganization().getName().equals(cd.getCurrentOrganization().getName())
						: connectionDescriptor.getCurrentOrganization() == null && cd.getCurrentOrganization() == null
					) &&
					( connectionDescriptor.getCurrentProject() != null && cd.getCurrentProject() != null
						? connectionDescriptor.getCurrentProject().getCommonName().equals(cd.getCurrentProject().getCommonName())
						: connectionDescriptor.getCurrentProject() == null && cd.getCurrentProject() == null
							|| isProjectOrProductMode
					) &&
					(connectionDescriptor.getCurrentProduct() != null && cd.getCurrentProduct() != null
						? connectionDescriptor.getCurrentProduct().getPOID().getName().equals(cd.getCurrentProduct().getPOID().getName())
						: connectionDescriptor.getCurrentProduct() == null && cd.getCurrentProduct() == null
							|| isProjectOrProductMode
						) &&
					connectionDescriptor.getUserId().equals(cd.getUserId()) &&
					Arrays.equals(connectionDescriptor.getPassword(), cd.getPassword()) &&
					connectionDescriptor.getInfoDir().getServerURI().equals(cd.getInfoDir().getServerURI())
			){
				// The first match in oldest-first order wins.
				result = connectionDescriptor;
				break;
			}
		}

		return result;
	}

}
