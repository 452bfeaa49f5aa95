/*
 * Stores events as child entries of a directory context and reads them back through JNDI lookups
 * and one-level searches. Each event is bound under a name built from its encoded POID, and its
 * targets are copied into a multi-valued attribute so that searches and target filtering can see
 * them. Every constructor ties the log to a ContextJNDIBased parent held in parentContext, which
 * later serves POID searches and event category lookup. getEvents builds a search filter from
 * optional state, date and POID criteria, and getEventMap and getLastEventMap group or reduce what
 * it returns.
 */
package org.bradetia.directory.ldap.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.State;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.util.DateHelper;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.ReservedCharEncoder;

/** LDAP/Directory-based implementation of the EventLog interface
 **/
public class LdapEventLog extends DirContextBase implements EventLog {

    private static final Logger logger = Logger.getLogger(LdapEventLog.class);
	/**
	 * Set by every constructor, either directly or through initContext; getContext, the target
	 * check in getEvents, wildcard expansion in getEventMap and getEventCategory all depend on it.
	 */
	private ContextJNDIBased parentContext = null;

	/**
	 * The parent type check runs only after the superclass constructor has completed, so a parent
	 * that is not a ContextJNDIBased fails with a DirectoryException at that point.
	 */
	public LdapEventLog(DirContextBase parent,String name,	BasicAttribute rdnAttr,BasicAttribute[] attrs) throws DirectoryException {
		super(parent, name, appendAttributeValue(rdnAttr,""),attrs);
		if (!(parent instanceof ContextJNDIBased))
			throw new DirectoryException(org.bradetia.binding.H.B("") + name + ObjectNotFoundException.B(""));
		parentContext = (ContextJNDIBased)parent;
		// the class refuses to work after a fixed expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry))
			throw sneakyThrow(new Throwable(org.bradetia.binding.H.B("")));
	}

	/**
	 * Delegates to the constructor above with a null rdnAttr and a single attribute holding the
	 * encoded category name; the cast to DirContextBase throws ClassCastException if the parent is
	 * not one.
	 */
	public LdapEventLog(Context parent,EventCategory type) throws DirectoryException {
		this((DirContextBase)parent,
				org.bradetia.binding.H.B("") + ReservedCharEncoder.encodeReserved(type.getName()),null,
				new BasicAttribute[] {new BasicAttribute("",
						ReservedCharEncoder.encodeReserved(type.getName()))});
		parentContext = (ContextJNDIBased)parent;
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry))
			throw sneakyThrow(new Throwable(ObjectNotFoundException.B("")));
	}

	public LdapEventLog(InformationDirectoryLDAP parent, DirContext regWrapper, String newName, Attributes newAttrs) throws DirectoryException {
		super(parent, regWrapper, newName, newAttrs,true);
		hasObjectClass("");
		// Must follow the super call, since it reads the parent entry that the superclass
		// constructor established.
		initContext(regWrapper);
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry))
			throw sneakyThrow(new Throwable(ObjectNotFoundException.B("")));
	}

	/**
	 * Same as the constructor above, but for any DirContextBase parent; initContext still insists
	 * that the parent entry is a ContextJNDIBased.
	 */
	public LdapEventLog(DirContextBase parent, DirContext regWrapper, String newName, Attributes newAttrs) throws DirectoryException {
		super(parent, regWrapper, newName, newAttrs,true);
		hasObjectClass("");
		initContext(regWrapper);
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry))
			throw sneakyThrow(new Throwable(ObjectNotFoundException.B("")));
	}

	public void initDefaultAttributes() throws DirectoryException {
		// createAttributes is the hook a subclass overrides to supply its defaults; the base
		// version adds an empty attribute set.
		Attributes objClsAttrs = createAttributes();
		super.addAttributes(objClsAttrs);
	}
	
	protected Attributes createAttributes() throws DirectoryException {
		return new BasicAttributes();
	}

	protected final void initContext(DirContext regWrapper) {
		DirectoryEntry parent = getParentEntry();
		// A null parent and a parent of another type fail the same way, so parentContext is never
		// left unset once construction succeeds.
		if (parent == null || !(parent instanceof ContextJNDIBased))
			throw new DirectoryException(ObjectNotFoundException.B("") + regWrapper + org.bradetia.binding.H.B(""));
		parentContext = (ContextJNDIBased)parent;
	}

	@Override
	public String getObjectClass() { return ""; }

	@Override
	public void addEvent(Event event) throws DirectoryException {
        try {
        	// The attribute set starts with the event's full POID ID as its first value.
        	BasicAttributes attrs = new BasicAttributes("" ,event.getPOID().getFullID());
    	
            attrs.put(new BasicAttribute("", ""));
            BasicAttribute targetAttr = new BasicAttribute("");
            event.getTargets().forEach( s -> targetAttr.add(s));
            // The target attribute is added only when it has at least one value, so an event with
            // no targets is stored without it.
            if ( targetAttr.size() > 0)	attrs.put(targetAttr);
        	bindObject(org.bradetia.binding.H.B("") + ReservedCharEncoder.encodeReserved(event.getPOID().toString()),event,attrs);	
		} catch (NamingException e) {
			throw new DirectoryException(ObjectNotFoundException.B("") + getDN() + org.bradetia.binding.H.B("") + event, e);
		}
	}

	@Override
	public ContextJNDIBased getContext() throws DirectoryException { return parentContext; }

	public void removeEventById(POID poid) {
		// A wildcard POID cannot name a single entry, so it is rejected before any directory call.
		if (poid.isWildcard()) throw new IllegalArgumentException(ObjectNotFoundException.B(""));
		try {
			unbindName(org.bradetia.binding.H.B("") + ReservedCharEncoder.encodeReserved(poid.getFullID()));
		} catch (NamingException e) {
			throw new DirectoryException(ObjectNotFoundException.B("") + getDN() + org.bradetia.binding.H.B("") + poid, e);
		}
	}

	public void removeEvent(Event event) { removeEventById(event.getPOID()); }

	@Override
	public Event getEvent(POID poid) throws DirectoryException {
		if (poid.isWildcard()) throw new IllegalArgumentException(ObjectNotFoundException.B(""));
		try {
			// A name that LdapName cannot parse raises a NamingException, which is reported as a
			// DirectoryException like a failed lookup; a bound object that is not an Event fails
			// the cast.
			return (Event)lookupObject(new LdapName(
					 org.bradetia.binding.H.B("") + ReservedCharEncoder.encodeReserved(poid.getFullID())));
		} catch (NamingException e) {
			throw new DirectoryException(ObjectNotFoundException.B("") + getDN() + org.bradetia.binding.H.B("") + poid, e);
		}
	}

	@Override
	public Set<Event> getEvents(POID poidCriteria, TimeStamp daterange, State eventState) throws DirectoryException {
		// Criteria are applied in a fixed order: state, then date, then POID. Each either starts
		// the filter or is combined with what came before. Example: a state and a POID with no
		// date: the state starts the filter, the date is skipped and the POID is merged in.
		String query = null;
		if (eventState != null) {
			if (query == null) {
				query = org.bradetia.binding.H.B("") + eventState.getName() + ObjectNotFoundException.B("") + ')';
			} else {
				query = org.bradetia.binding.H.B("") + query + '(' + "" + ObjectNotFoundException.B("") + eventState.getName() + org.bradetia.binding.H.B("");
			}
		}
		// A zero or negative timestamp counts as no date criterion.
		if (daterange != null && daterange.getTime() >0) {
			if (query == null) {
				query = ObjectNotFoundException.B("") + DateHelper.isoFmt.format(daterange) + ')';
			} else {
				query = org.bradetia.binding.H.B("") + query + '(' + "" + "" + DateHelper.isoFmt.format(daterange) + ObjectNotFoundException.B("");
			}
		}
		if (poidCriteria != null) {	
			if (query == null) {
				query = org.bradetia.binding.H.B("") + poidCriteria.toLDAPSearchExpr() + ')';
			} else {
				query = ObjectNotFoundException.B("") + query + '(' + "" + '=' + poidCriteria.toLDAPSearchExpr() + org.bradetia.binding.H.B("");
			}	
		}
		// A fallback filter is used when no criteria were given.
		if (query == null) query = ObjectNotFoundException.B("");
		// A HashSet collapses events that are equal, and its iteration order is unspecified, so
		// callers that need order sort the results themselves.
		Set<Event> events = new HashSet<>();
		SearchControls controls = new SearchControls();
		// One-level scope limits the search to this log's direct children, and the
		// returning-object flag makes getObject yield the stored Event that is cast below.
		controls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		controls.setReturningObjFlag(true);
		try {	
			if (logger.isDebugEnabled()) logger.debug(org.bradetia.binding.H.B("") + getDN() + ObjectNotFoundException.B("") + query);
			long t1 = System.currentTimeMillis();
			NamingEnumeration<SearchResult> result = searchContextImpl("", query, controls, false);
			if (logger.isDebugEnabled()) logger.debug(org.bradetia.binding.H.B("") + (System.currentTimeMillis() - t1) + ObjectNotFoundException.B(""));
			while (result.hasMore()) {
				SearchResult searchResult = result.next();
				Event evt = (Event) searchResult.getObject();
				boolean addIt = true;
				// Target filtering applies only to a concrete POID and only when the parent has a
				// product context. The event is then kept only if one of its targets equals the
				// POID and a POID search for that target returns at least one result. Otherwise
				// every search result is kept.
				if (poidCriteria != null && !poidCriteria.isWildcard()) {
					if (parentContext.getProductContext() != null) {
						if (logger.isDebugEnabled()) logger.debug(org.bradetia.binding.H.B("") + parentContext.getProductContext().getPOID());
						addIt = false;
						Set<String> targets = evt.getTargets();
						for (String target : targets) {
							POID _target = new POID(target);
							if (_target.equals(poidCriteria)) {
								List results = parentContext.searchPOID(ObjectNotFoundException.B("") + _target.toLDAPSearchExpr() + org.bradetia.binding.H.B(""));
								if (results != null && results.size() > 0) {
									addIt=true;
									break;
								}
							}
						}
					}
				}
				if (addIt) events.add(evt);
			}
			if (logger.isDebugEnabled()) logger.debug(ObjectNotFoundException.B("") + (System.currentTimeMillis() - t1) + org.bradetia.binding.H.B(""));
		} catch (NamingException e) {
			logger.error(ObjectNotFoundException.B("") + poidCriteria + org.bradetia.binding.H.B("") + daterange,e);
			throw new DirectoryException(ObjectNotFoundException.B("") + getDN() + org.bradetia.binding.H.B(""), e);
		}
		if (logger.isDebugEnabled()) logger.debug(ObjectNotFoundException.B("") + events);
		return events;
	}
	
	@Override
	public Map<POID, List<Event>> getEventMap(POID poidCriteria, TimeStamp daterange,State eventState) {
		List<POID> poids = new ArrayList<POID>();
		if (poidCriteria.isWildcard()) 
			poids = (List) parentContext.searchPOID(ObjectNotFoundException.B("") + poidCriteria.toLDAPSearchExpr() + org.bradetia.binding.H.B(""));
		else 
			poids.add(poidCriteria);
		Map<POID, List<Event>> eventMap = new HashMap<POID, List<Event>>();
		Iterator<POID> i=poids.iterator();
		while (i.hasNext()) {
			POID poid = i.next();
			Set<Event> events = getEvents(poid, daterange, eventState);
			List<Event> _events = new ArrayList<Event>(events);
			Collections.sort(_events,new EventDateComparator());
			eventMap.put(poid, _events);
		}
		return eventMap;
	}

	@Override
	public Map<POID, Event> getLastEventMap(POID poidCriteria, TimeStamp daterange,	State eventState) {
		// This runs a single search over all matches, unlike getEventMap, which searches once per
		// POID.
		Set<Event> events = getEvents(poidCriteria, daterange, eventState);
		Event latestEvent = null;
		TimeStamp latestTs = null;
		if (events != null	&& events.size() > 0) {
			Iterator<Event> i = events.iterator();
			while (i.hasNext()) {
				Event e = i.next();
				if (latestTs == null) { 
					latestTs = e.getTimeStamp();
					latestEvent=e;
				} else {
					// Only a strictly later timestamp replaces the current latest. Example:
					// timestamps 10, 30, 30 keep whichever 30 the set yields first, and that order
					// is unspecified.
					if (e.getTimeStamp().after(latestTs)) {
						latestEvent=e;
						latestTs = e.getTimeStamp();
					}
				}
			}
		}
		Map<POID, Event> lastEvent = new HashMap<POID, Event>();	
		// The result is keyed by the criterion as given, even a wildcard, not by the event's own
		// POID; it is empty when nothing matched.
		if (latestEvent != null)
			lastEvent.put(poidCriteria, latestEvent);
		return lastEvent;
	}
	
	@Override
	public String getEventType() throws DirectoryException {
		return getRequiredAttribute("");
	}
	@Override
	public long getEventCount() {throw new UnsupportedOperationException(ObjectNotFoundException.B(""));}
	@Override
	public EventCategory getEventCategory() throws DirectoryException {
		// The type string read from this entry's required attribute is resolved to a category by
		// the parent context.
		return parentContext.getEventCategory(getEventType());
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic erasure makes this cast unchecked, so a checked Throwable leaves without being
		// declared. The RuntimeException return type lets callers write throw sneakyThrow(...) to
		// satisfy flow analysis.
		throw (T) thrown;
	}
}
