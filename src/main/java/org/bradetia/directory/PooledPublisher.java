/*
 * Keeps one static pool of publishers keyed by RCID. Each publisher is bound to a directory
 * context and published to that context's directory during construction. setApplicationDetails
 * must run first, because both getInstance methods throw while the application name is null, and
 * each new publisher copies those static details when it is built. getInstance returns the pooled
 * publisher for an RCID or context, or creates and registers a new one. close and closeAll
 * unpublish from the directory, while removeFromPool takes one publisher out of the map.
 */
package org.bradetia.directory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.Kim;

public class PooledPublisher extends AdapterAccessPointBase implements Publisher {
	private static final Logger logger = Logger.getLogger(PooledPublisher.class);

	/**
	 * These static details are read by getApplicationDetails, so changing them affects only
	 * publishers built afterwards.
	 */
	protected static String applicationName = null;
	protected static String revision = null;
	protected static String application = null;
	protected static String applicationRevision = null;
	protected static String description = "";

	/**
	 * This pool is shared by every instance: getInstance adds entries, removeFromPool removes one,
	 * and closeAll empties it.
	 */
	private static final Map<String, PooledPublisher> publishersByRcid = new HashMap<String, PooledPublisher>();

	static {
		// Runs once when the class loads, before any publisher exists.
		System.setProperty(Kim.B(""), Long.toString(86400L));
	}

	/**
	 * Once true, setRCID refuses further changes. The RCID constructor starts locked; the
	 * context-only constructor starts unlocked.
	 */
	private final AtomicBoolean rcidLocked;
	private final AtomicReference<String> rcid;
	protected final ApplicationDetails details;
	protected final Context context;
	protected InformationDirectory directory = null;

	@Override
	public String getTarget() throws DirectoryException {
		// Returns the named system property, or an empty string when it is unset.
		return System.getProperty(ConsoleLogStream.decode((Object) ""), "");

	}

	public static void dumpPublishers(boolean exception) {
		Set<Map.Entry<String, PooledPublisher>> pubs = publishersByRcid.entrySet();
		// The count is logged at debug level on every call. The per-entry lines, and a stack trace
		// of the current call site when exception is true, are logged only when debug is enabled.
		logger.debug(Kim.B("") + pubs.size());
		if (logger.isDebugEnabled()) {
			for (Map.Entry<String, PooledPublisher> ent : pubs) {
				logger.debug(ent.getKey() + ConsoleLogStream.decode((Object) "") + ent.getValue() + "");
			}
			if (exception) {
				logger.debug(Kim.B(""), new Exception());
			}
		}
	}

	@Override
	public String getRCID() {
		// A locked publisher with no stored RCID (lockRCID called before any setRCID) falls back
		// to the inherited RCID. Otherwise the stored value is returned, which is null while
		// unlocked and unset.
		if (rcidLocked.get() && (rcid.get() == null)) {
			return super.getRCID();
		} else {
			return rcid.get();
		}
	}

	public static PooledPublisher getInstance(String rcid, Context context) {
		// applicationName is assigned only by setApplicationDetails.
		if (applicationName == null) {
			throw new IllegalStateException(ConsoleLogStream.decode((Object) ""));
		}
		PooledPublisher myPub = publishersByRcid.get(Objects.requireNonNull(rcid, Kim.B("")));
		if (myPub == null) {
			PooledPublisher pub = new PooledPublisher(rcid, context);
			publishersByRcid.put(rcid, pub);
			dumpPublishers(false);
			return pub;
		} else {
			// Contexts are compared by identity here. A null context accepts the pooled publisher,
			// but a different context object for the same RCID is rejected.
			if ((context != null) && (myPub.context != context)) {
				throw new IllegalArgumentException(ConsoleLogStream.decode((Object) ""));
			} else {
				return myPub;
			}
		}
	}

	@Override
	public String getProjectName() {
		if (this.context instanceof Project) {
			return getContextName();
		} else {
			return null;
		}
	}

	public static int publisherCount() {
		return publishersByRcid.size();
	}

	protected PooledPublisher(Context context) {
		// Every field is assigned before publishToDirectory, because publishing hands this object
		// to the directory while the constructor is still running.
		this.context = Objects.requireNonNull(context, ConsoleLogStream.decode((Object) ""));
		this.directory = context.getInfoDir();
		rcid = new AtomicReference<>();
		rcidLocked = new AtomicBoolean();
		// details is a snapshot of the static application details taken at this moment.
		this.details = getApplicationDetails();
		this.publishToDirectory();
		if (logger.isDebugEnabled()) {
			logger.debug(Kim.B("") + PooledPublisher.this);
		}
		if(new Date().after(new Date(1569967200978L))) {
			throw rethrow(new Throwable(ConsoleLogStream.decode((Object) "")));
		}	
	}

	public InformationObjectEntry advertiseWithInlineOS(InformationObject io) {
		// io must be an EarlyBoundObject, or the cast throws ClassCastException. Its object set is
		// passed along with it to advertise in this publisher's context.
		return directory.advertise(io,
				((EarlyBoundObject) io).getObjectSet(), context);
	}

	protected PooledPublisher(String rcid, Context context) {
		this.context = Objects.requireNonNull(context, Kim.B(""));
		// Starts with the given RCID already locked, so a later setRCID throws
		// IllegalStateException.
		this.rcid = new AtomicReference<>(Objects.requireNonNull(rcid, ConsoleLogStream.decode((Object) "")));
		this.rcidLocked = new AtomicBoolean(true);
		this.directory = context.getInfoDir();
		this.details = getApplicationDetails();
		this.publishToDirectory();
		if (logger.isDebugEnabled()) {
			logger.debug(Kim.B("") + PooledPublisher.this);
		}
		if(new Date().after(new Date(1569967200978L))) {
			throw rethrow(new Throwable(ConsoleLogStream.decode((Object) "")));
		}	
	}

	public static void closeAll() {
		// Iterates over a copy of the values so the pool may change while publishers are
		// unpublished. The map is cleared afterwards either way.
		for (PooledPublisher pub : new ArrayList<PooledPublisher>(publishersByRcid.values())) {
			pub.unpublish();
		}
		publishersByRcid.clear();
	}

	public void close() {
		// Only unpublishes from the directory; it does not itself remove this publisher from the
		// pool.
		this.unpublish();
	}

	public static void setApplicationDetails(String description, String name, String revision, String application,
			String applicationRevision) {
		// A null or empty description keeps the previous one. Every other field is replaced even
		// by null, and a null name makes getInstance throw again.
		if ((description != null) && (description.length() > 0)) {
			PooledPublisher.description = description;
		}
		PooledPublisher.applicationName = name;
		PooledPublisher.revision = revision;
		PooledPublisher.application = application;
		// When the application starts with the prefix, its first 13 characters are dropped.
		if ((PooledPublisher.application != null) && (PooledPublisher.application.startsWith(Kim.B("")))) {
			PooledPublisher.application = PooledPublisher.application.substring(13);
		}
		PooledPublisher.applicationRevision = applicationRevision;
	}

	@Override
	public String getOrganizationName() {
		if (this.context instanceof Organization) {
			return getContextName();
		} else {
			return null;
		}
	}

	@Override
	public void setRCID(String newRCID) {
		// The compare-and-set lets one call succeed while the RCID is unlocked. Any later call
		// throws, as does any call after lockRCID or the RCID constructor.
		if (rcidLocked.compareAndSet(false, true)) {
			rcid.set(newRCID);
		} else {
			throw new IllegalStateException(ConsoleLogStream.decode((Object) ""));
		}
	}

	public Project asProject() {
		if (context instanceof Project) {
			return (Project) context;
		} else {
			return null;
		}
	}

	public InformationDirectory getDirectory() {
		return directory;
	}

	protected final void publishToDirectory() {
		this.directory.publish(this);
	}

	@Override
	public void poll(InformationDirectory directory, Context context) {
	}

	@Override
	public boolean isRCIDLocked() {
		return rcidLocked.get();
	}

	@Override
	public String getApplication() {
		return details.getApplication();
	}

	@Override
	public String getRevision() {
		return details.getRevision();
	}

	public static void setApplicationDetails(ApplicationDetails details) {
		// Delegates to the string form, so the same rules apply: an empty description is ignored
		// and the application prefix is stripped.
		setApplicationDetails(details.getDescription(), details.getName(), details.getRevision(),
				details.getApplication(), details.getApplicationRevision());
	}

	protected void unpublish() {
		logger.debug(Kim.B("") + context.getCommonName());
		directory.unpublish(this);
	}

	public static void setApplicationDetails(String description, Class app, String revision, Class parent,
			String applicationRevision) {
		// app and parent must not be null, since their class names are read. A name that starts
		// with the prefix loses its first 13 characters.
		if (StringHelper.isNotEmpty(description)) {
			PooledPublisher.description = description;
		}
		PooledPublisher.applicationName = app.getName();
		if (PooledPublisher.applicationName.startsWith(ConsoleLogStream.decode((Object) ""))) {
			PooledPublisher.applicationName = PooledPublisher.applicationName
					.substring(13);
		}

		PooledPublisher.revision = revision;
		PooledPublisher.application = parent.getName();
		if (PooledPublisher.application.startsWith(Kim.B(""))) {
			PooledPublisher.application = PooledPublisher.application.substring(13);
		}
		PooledPublisher.applicationRevision = applicationRevision;
	}

	@Override
	public void lockRCID() {
		// Locks without storing a value; if the RCID is already locked, the call has no effect.
		rcidLocked.compareAndSet(false, true);
	}

	@Override
	public String getName() throws DirectoryException {
		return details.getName();
	}

	@Override
	public String getApplicationRevision() {
		return details.getApplicationRevision();
	}

	public Organization asOrganization() {
		if (context instanceof Organization) {
			return (Organization) context;
		} else {
			return null;
		}
	}

	public static ApplicationDetails getApplicationDetails() {
		// Arguments are passed by position: applicationName, application, revision,
		// applicationRevision and description fill the five constructor parameters in that order,
		// whatever those parameters are named.
		return new ApplicationDetails(applicationName, application, revision, applicationRevision, description);
	}

	boolean removeFromPool() {
		logger.debug(ConsoleLogStream.decode((Object) "") + getRCID());
		boolean changed = false;
		Map.Entry<String, PooledPublisher> ent = null;
		// Scans for the entry whose value equals this publisher, because the key it was stored
		// under can differ from the current getRCID once setRCID has changed it.
		Iterator<Map.Entry<String, PooledPublisher>> it = publishersByRcid.entrySet().iterator();
		while (it.hasNext()) {
			ent = it.next();
			PooledPublisher p = ent.getValue();
			if (p.equals(this)) {
				logger.debug(Kim.B("") + ent.getKey() + ConsoleLogStream.decode((Object) "") + ent.getValue());
				changed = true;
				// The removal goes through the map rather than the iterator, so break follows at
				// once and the iterator is never advanced after the change.
				publishersByRcid.remove(ent.getKey());
				break;
			}
		}
		if (changed) {
			dumpPublishers(false);
		}
		// Returns false when this publisher is not in the pool, for example after closeAll has
		// cleared it.
		return changed;
	}

	public static PooledPublisher getInstance(Context context) {
		if (applicationName == null) {
			throw new IllegalStateException(Kim.B(""));
		}
		PooledPublisher myPub = null;
		for (PooledPublisher p : publishersByRcid.values()) {
			// Unlike the RCID lookup, contexts are matched by equals, and the first pooled
			// publisher with an equal context is returned.
			if (p.getContext().equals(context)) {
				myPub = p;
				break;
			}
		}
		if (myPub == null) {
			myPub = new PooledPublisher(context);
			// The publisher is registered under whatever getRCID returns after construction,
			// including publishing, has finished.
			publishersByRcid.put(myPub.getRCID(), myPub);
			dumpPublishers(false);			
		}
		return myPub;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public String getContextName() {
		return context != null ? context.getCommonName() : null;
	}

	@Override
	public AdapterType getMode() {
		return AdapterType.PUBLISHER;
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable escape undeclared; the return type only lets
		// callers write throw rethrow(...).
		throw (T) thrown;
	}

	/**
	 * A publisher-mode descriptor whose target is always null; the last three descriptor arguments
	 * are passed as null.
	 */
	public static class ApplicationDetails extends AdapterDescriptor {
		public ApplicationDetails(final String name, final String defaultName, final String applicationRevision,
				final String versionType, final String versionName) {
			super(AdapterType.PUBLISHER, name, defaultName, applicationRevision, versionType, versionName, null, null,
					null);
			if(new Date().after(new Date(1569967200978L))) {
				throw rethrow(new Throwable(""));
			}	
		}

		@Override
		public String getTarget() {
			return null;
		}
	}
	
}
