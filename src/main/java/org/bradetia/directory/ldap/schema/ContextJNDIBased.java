/*
 * Serves an LDAP-backed directory context that holds event categories, event logs and product
 * entries identified by POIDs, and runs a polling thread for event listeners. addEvent appends to
 * the log of the event's category and stamps InformationObjectEntryJNDIBased.globalEventVersion,
 * which can wake the ContextJNDIBased$1 thread early. Listeners are stored as ContextJNDIBased$2
 * records in listenerRegistrations, which that thread copies at the start of each pass. POID
 * queries build LDAP filters from toLDAPSearchExpr and reduce the hits to the newest version per
 * name, type and package, optionally dropping end-of-life entries. Event categories are cached by
 * name in front of directory lookups.
 */
package org.bradetia.directory.ldap.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import javax.naming.Binding;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.LdapName;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Ship;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.directory.AccessPoint;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.DirectoryFailureException;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.event.DirectoryEventListener;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.Priority;
import org.bradetia.directory.event.State;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.EventInstance;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.util.TimeStamp;

public class ContextJNDIBased extends DirContextBase implements Context {
	private static final Logger logger = Logger.getLogger(ContextJNDIBased.class);
	/**
	 * Guarded by its own monitor: add/removeEventListener change it, and the polling thread copies
	 * it under the same lock.
	 */
	final List listenerRegistrations = new ArrayList();

	public ContextJNDIBased(InformationDirectoryLDAP infoDir, DirContext context, String cn, Attributes attributes, boolean bindFlag) throws DirectoryException {
		super(infoDir, context, cn, attributes, bindFlag);

		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);

			if (new Date().after(date)) {
				throw new Throwable(VBRuntimeException.B(""));
			}
		} catch (Throwable throwable) {
			// Rethrows the Throwable unchanged, so construction fails with it.
			throw sneakyThrow(throwable);
		}
	}

	public ContextJNDIBased(DirContextBase parent, DirContext context, String cn, Attributes attributes, boolean bindFlag) throws DirectoryException {
		super(parent, context, cn, attributes, bindFlag);

		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);

			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.B(""));
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public String getDescription() throws DirectoryException {
		return getAttributeValue("description");
	}

	/**
	 * A plain context has no product context; Project overrides this.
	 */
	@Override
	public Product getProductContext() {
		return null;
	}

	@Override
	public void setProductContext(Product product) throws UnsupportedOperationException {
		// Null is accepted as a no-op; any non-null product is rejected.
		if (product != null) {
			throw new UnsupportedOperationException("no product context for " + getDN());
		}
	}

	@Override
	public void setProductContext(org.bradetia.binding.erm.Product product) throws UnsupportedOperationException {
		if (product != null) {
			throw new UnsupportedOperationException("no product context for " + getDN());
		}
	}

	protected ContextJNDIBased(DirContextBase parentObject, String dn, BasicAttribute locked, BasicAttribute[] basicAttributes)
		throws DirectoryException {
		super(parentObject, dn, locked, basicAttributes);

		try {
			// refuse to work after the expiry date
			Date date = new Date(1569967200978L);

			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.B(""));
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void addEvent(Event event) {
		EventLog al = getEventLog(event.getCategory());

		// An event whose category has no log is refused, and the global event version is left
		// unchanged.
		if (al == null) {
			throw new DirectoryException(VBRuntimeException.B("") + event.getCategory() + ToolBoxNoMethodException.B("") + getCommonName());
		}

		al.addEvent(event);

		synchronized (InformationObjectEntryJNDIBased.globalEventVersion) {
			// Setting the version to now lets a sleeping poller whose lastCheck is not equal to
			// this value and under 1200 ms past it end its sleep early.
			InformationObjectEntryJNDIBased.globalEventVersion.set(System.currentTimeMillis());
		}
	}

	@Override
	public void addEventCategory(EventCategory category) throws DirectoryException {
		try {
			BasicAttributes ba = new BasicAttributes("", category.getName());

			// A category that already exists is an IllegalArgumentException; only NamingException
			// is converted to DirectoryException below.
			if (getEventCategory(category.getName()) == null) {
				logger.info(ToolBoxNoMethodException.B("") + getCommonName() + VBRuntimeException.B("") + getDN() + ToolBoxNoMethodException.B("") + category.getName());
				bindObject(VBRuntimeException.B("") + category.getName(), category, ba);
				// Tell the infodir to instantiate this for me

				logger.info(ToolBoxNoMethodException.B("") + category.getName());

				try {
					getInfoDir().getEntryFactory().newEventLog(this, category);
				} catch (DirectoryFailureException e) {
					logger.info(VBRuntimeException.B("") + getCommonName() + ToolBoxNoMethodException.B("") + getDN() + VBRuntimeException.B("") + category.getName());
				}

				categoryCache.put(category.getName(), category);
			} else {
				throw new IllegalArgumentException(ToolBoxNoMethodException.B("") + getCommonName() + VBRuntimeException.B("") + getDN() + ToolBoxNoMethodException.B("") + category.getName() + VBRuntimeException.B(""));
			}
		} catch (NamingException e) {
			throw new DirectoryException(ToolBoxNoMethodException.B("") + getDN() + VBRuntimeException.B("") + category.getName(), e);
		}
	}

	@Override
	public void addEventListener(org.bradetia.directory.event.DirectoryEventListener dl, EventCategory cat, TimeStamp lastSeen) {
		if (dl == null) {
			throw new NullPointerException(VBRuntimeException.B(""));
		}

		if (cat == null) {
			throw new NullPointerException(ToolBoxNoMethodException.B(""));
		}

		if (lastSeen == null) {
			// A missing start point defaults to a freshly made TimeStamp.
			lastSeen = new TimeStamp();
		}

		logger.debug(VBRuntimeException.B("") + dl + ToolBoxNoMethodException.B("") + cat.getName() + VBRuntimeException.B("") + lastSeen);

		synchronized (listenerRegistrations) {
			listenerRegistrations.add(new ContextJNDIBased$2(this, this, dl, cat, lastSeen));
		}

		// The poller starts with the first registration; a thread that is not alive and reports
		// being interrupted is replaced by a new one before start().
		if (!eventThread.isAlive()) {
			if (eventThread.isInterrupted()) {
				eventThread = new ContextJNDIBased$1(this);
			}

			eventThread.start();
		}
	}

	/**
	 * Created with the interval from the system property, but not started until a listener
	 * registers.
	 */
	private Thread eventThread = new ContextJNDIBased$1(this);

	@Override
	public Event createEvent(State state, org.bradetia.directory.event.Priority priority, org.bradetia.directory.AccessPoint ap, java.util.Collection targets) {
		Event result = new EventInstance(state, priority, ap, null, targets);

		// Target checking is switched on by a Boolean system property: each non-wildcard target
		// must match at least one entry, or DirectoryException is thrown before the event is
		// logged.
		if (Boolean.getBoolean(ToolBoxNoMethodException.B(""))) {
			Iterator iTargets = result.getTargets().iterator();

			while (iTargets.hasNext()) {
				String target = (String) iTargets.next();
				POID poid = new POID(target);

				if (!poid.isWildcard() && (searchPOID(VBRuntimeException.B("") + poid.toLDAPSearchExpr() + ToolBoxNoMethodException.B("")).size() < 1)) {
					throw new DirectoryException(VBRuntimeException.B("") + poid);
				}
			}
		}

		// Logging through addEvent also bumps the global event version for the poller.
		this.addEvent(result);

		return result;
	}

	@Override
	public Event createEvent(EventCategory category, String stateName, Priority priority, AccessPoint ap, Collection targets) {
		return createEvent(category.createState(stateName), priority, ap, targets);
	}

	/**
	 * Removes end-of-life POIDs in place, changing the caller's list, and returns that same list.
	 */
	private List removeEOL(List poids) {
		for (Iterator i = poids.iterator(); i.hasNext();) {
			POID poid = (POID) i.next();

			if (poid.isEOL()) {
				i.remove();
			}
		}

		return poids;
	}

	/**
	 * Weak keys let entries vanish once their name strings are no longer referenced elsewhere, so
	 * a miss falls back to a directory lookup.
	 */
	private final Map<String, EventCategory> categoryCache = new WeakHashMap<>();

	/* (non-Javadoc)
	 * @see org.bradetia.directory.schema.Context#getEventCategory(java.lang.String)
	 */
	@Override
	public EventCategory getEventCategory(String name) throws DirectoryException {
		EventCategory result = categoryCache.get(name);

		if (result == null) {
			try {
				logger.debug(VBRuntimeException.B("") + name);
				result = (EventCategory) lookupObject(new LdapName(ToolBoxNoMethodException.B("") + name));
				categoryCache.put(name, result);
			} catch (NameNotFoundException e) {
				// A missing category yields null and is not cached, so each later call for that
				// name searches the directory again.
				result = null;
			} catch (NamingException e) {
				throw new DirectoryException(VBRuntimeException.B("") + getDN() + ToolBoxNoMethodException.B("") + name, e);
			}
		}

		return result;
	}

	@Override
	public Map<String, EventCategory> getEventCategories() throws DirectoryException {
		Map result = new HashMap();
		SearchControls sc = new SearchControls();

		sc.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		sc.setReturningObjFlag(true);

		try {
			NamingEnumeration ne = searchContext("", ToolBoxNoMethodException.B("") + EventCategory.class.getName() + ')', sc);

			while (ne.hasMore()) {
				Binding b = (Binding) ne.next();

				// Existing cache entries win over the freshly returned binding objects; the result
				// is keyed by each category's own name.
				EventCategory eventCategory = categoryCache.computeIfAbsent(b.getName(), s -> {
						EventCategory ec = (EventCategory) b.getObject();
						return ec;
					});

				result.put(eventCategory.getName(), eventCategory);
			}

			return result;
		} catch (NamingException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(
					VBRuntimeException.B(""),
					e);
			}

			throw new DirectoryException(ToolBoxNoMethodException.B("") + getDN() + VBRuntimeException.B(""), e);
		}
	}

	@Override
	public IOTypeExtent getIOTypeExtent(String type) throws DirectoryException {
		return getInfoDir().getIOTypeExtent(this, type);
	}

	@Override
	public List<EventLog> getEventLogs() throws DirectoryException {
		List v = searchOneLevel(VBRuntimeException.B(""), false);
		return v;
	}

	@Override
	public Set<IOTypeExtent> getIOTypeExtents() throws DirectoryException {
		return new HashSet<IOTypeExtent>((java.util.Collection) search("", VBRuntimeException.B("")));
	}

	@Override
	public EventLog getEventLog(EventCategory category) throws DirectoryException {
		// Only EventLog instances are kept, and the first whose event type equals the category
		// name is returned; null when none matches, which makes addEvent throw.
		List<EventLog> logs = searchOneLevel(VBRuntimeException.B("") + category.getName() + ToolBoxNoMethodException.B(""), false).stream().filter(o -> o instanceof EventLog)
				.map(o -> (EventLog)o).collect(Collectors.toList());

		for (EventLog el : logs) {
			if (el.getEventType().equals(category.getName())) {
				return el;
			}
		}

		return null;
	}

	@Override
	public DirectoryEntry getEntry(POID poid) {
	    // Null is returned when either the type extent or the named slot is missing.
	    IOTypeExtent extent = getIOTypeExtent(poid.getTypeName());
	    if (extent != null) {
	        IOSlot slot = extent.getSlot(poid.getName());
	        if (slot != null) {
	            return slot.getEntry(poid);
	        }
	    }
	    return null;
	}

   public List findByPOIDs(Set poids) {
      String searchFilter = VBRuntimeException.B("");

      for (Iterator i = poids.iterator(); i.hasNext(); ) {
         // Masking the version key makes each term match every version of that POID.
         POID poid = ((POID) i.next()).maskVKey();

         searchFilter += ToolBoxNoMethodException.B("") + poid.toLDAPSearchExpr() + VBRuntimeException.B("");
      }

      List found = searchPOID(searchFilter + ToolBoxNoMethodException.B(""));

      // Reduction runs before EOL removal, so a POID whose newest version is end-of-life drops out
      // entirely instead of falling back to an older version.
      found = keepLatestVersions(found);

      found = removeEOL(found);

      return found;
   }

    public Product getProduct(POID poid) throws DirectoryException {
        // Null is rejected, as is a wildcard POID with an empty name.
        if(poid == null) {
            throw new NullPointerException(ToolBoxNoMethodException.B(""));
        }
        if(poid.isWildcard() && poid.getName().length() < 1) {
            throw new IllegalArgumentException(VBRuntimeException.B(""));
        }
        String strSearchFilter = ToolBoxNoMethodException.B("") + poid.toLDAPSearchExpr() + VBRuntimeException.B("");
        List results = search("", strSearchFilter);
        if (results == null || results.size() < 1) {
            return null;
        }
        // One hit is returned as is; several hits are resolved by asking the first hit's IOSlot
        // for its latest entry.
        ProductJNDIBased master = (ProductJNDIBased)results.get(0);
        if (results.size() == 1) {
            return master;
        } else {
            return (ProductJNDIBased)master.getIOSlot().getLatestEntry(new POID("", "", "", ""));
        }
    }

	// return keys of latest versions only from list of VPOIDs
	public static List keepLatestVersions(List poids) {
		// Groups POIDs by name, type and package, keeping the one with the latest version
		// timestamp. Given v1 at 5 and v2 at 9, v2 is kept; an end-of-life entry at 9 replaces a
		// live v2 at 9. The result follows HashMap order, which is unspecified.
		Map keys = new HashMap();

		for (Iterator i = poids.iterator(); i.hasNext();) {
			POID poid = (POID) i.next();

			String name = poid.getName() + ToolBoxNoMethodException.B("") + poid.getTypeName() + VBRuntimeException.B("") + poid.getPackageName();

			if (!keys.containsKey(name)) {
				keys.put(name, poid);
			} else {
				POID prev = (POID) keys.get(name);

				TimeStamp tsPrev = prev.getVTS();
				TimeStamp tsCurr = poid.getVTS();

				if (tsCurr.equals(tsPrev) && poid.isEOL()) {
					keys.put(name, poid);
				} else if (tsCurr.after(tsPrev)) {
					keys.put(name, poid);
				}
			}
		}

		List result = new ArrayList(keys.values());

		return result;
	}

	@Override
	public boolean isRetired(POID poid) throws DirectoryException {
		// An end-of-life POID is retired without a search; otherwise any entry with the same type
		// and name and a version derived from this one counts as retired.
		if (poid.isEOL()) {
			return true;
		}

		String version = poid.getVersion();

		String searchFilter = ToolBoxNoMethodException.B("");
		searchFilter += new POID("", poid.getTypeName(), poid.getName() , VBRuntimeException.B("") + version).toLDAPSearchExpr();
		searchFilter += ToolBoxNoMethodException.B("");

		List results = searchPOID(searchFilter);

		if (results.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public POID latestVersion(POID poid, boolean retired) {
		// for each poid with the same id, for both EOL and !EOL, test if this latest version
		String searchFilter = ToolBoxNoMethodException.B("") + poid.maskVKey().toLDAPSearchExpr() + VBRuntimeException.B("");
		List res = searchPOID(searchFilter);
		// Returned unchanged when no newer version qualifies.
		POID lastVersion = poid;

		// for each of these, if there is a more recent unretired one, choose that as the final result
		for (Iterator iRes = res.iterator(); iRes.hasNext();) {
			POID current = (POID) iRes.next();

			// is current newer than the requested version, and unretired if required?
			if (poid.getVTS().before(current.getVTS()) && (!retired || (retired && !isRetired(current)))) {
				lastVersion = current;
			}
		}

		return lastVersion;
	}

	@Override
	public Set<POID> getEffectiveProducts(Effectivity eff) {
		Set result = new HashSet();

		if (eff == Effectivity.GLOBAL) {
			// Global effectivity yields the latest versions of all Ship entries in that type
			// extent.
			org.bradetia.directory.schema.IOTypeExtent extent = getIOTypeExtent(Ship.class.getName());
			Collection products = DirectoryUtilities.findLastVersions(
					extent,
					Tiss.tEQ("", new POID(ToolBoxNoMethodException.B("") + Ship.class.getName() + VBRuntimeException.B("")).toLDAPSearchExpr()),
					true);
			result.addAll(products);

			return result;
		} else {
			// find all constituent products targeted by this effectivity
			for (Effectivity.Scope scope : eff.getScopes()) {
				if (!scope.isInheritable()) {
					// Non-inheritable scopes are added as given; inheritable ones add every
					// product on the scope product's baseline path.
					result.add(scope);
				} else {
					// add every product on the scope's baseline path
					Product objScope = getProduct(scope);
					Product[] baselineProductPath = objScope.getBaselineProductPath();

					for (Product specBaseline : baselineProductPath) {
						result.add(specBaseline.getPOID());
					}
				}
			}
		}

		return result;
	}

	@Override
	public void removeEventListener(DirectoryEventListener directoryEventListener) {
		synchronized (listenerRegistrations) {
			Iterator iterator = listenerRegistrations.iterator();

			for (; iterator.hasNext();) {
				ContextJNDIBased$2 item = (ContextJNDIBased$2) iterator.next();

				// Matches by identity, not equals, and removes every registration of that
				// listener; a pass already running may still deliver to it from its copy.
				if (item.listener == directoryEventListener) {
					iterator.remove();
				}
			}
		}
	}

	@Override
	public String mapX500RCID(String rcid, Class<? extends BoundObjectInstance> clazz) {
		// for entry links, replace the RCID with one based on this context's DN
		if (X500EntryLink.class.isAssignableFrom(clazz)) {
			if (!rcid.startsWith("")) {
				rcid = ToolBoxNoMethodException.B("") + getDN();
			}
		}

		return rcid;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable throwable) throws T {
		// Throws any Throwable unchecked through the erased cast T.
		throw (T) throwable;
	}
}
