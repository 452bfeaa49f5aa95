/*
 * Manages the event entries stored one level below a tgisEventLog entry, which itself must sit
 * directly under a context entry. Events are bound as Java objects named tgisPOID=<mapped full ID>
 * with their targets in tgisEventTarget, and the same name form is used to look them up and delete
 * them. getEvents builds an LDAP filter from the optional state, time and POID, searches the
 * children, and may check each hit against the context. getEventMap and getLastEventMap group or
 * reduce those results per POID.
 */
package org.bradetia.directory.ldap.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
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
import org.bradetia.binding.erm.Instance;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.State;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.util.DateHelper;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.LDAPnameMapper;

/**
 * <p/>
 * An event log below a context, which is implemented in LDAP by
 * entries of class tgisEventLog holding entries of class tgisEvent.
 */
public class EventLogJNDIBased extends DirContextBase implements EventLog {
    private static final Logger log = Logger.getLogger(EventLogJNDIBased.class);

    /**
     * Context above this log, set by every constructor either from the parent entry or from the
     * argument; getEventCategory and the POID checks in getEvents and getEventMap depend on it.
     */
    private ContextJNDIBased context = null;

    public EventLogJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs, true);
        assertOC("tgisEventLog");
        retrieveContextEntry(dc);
    }

    public EventLogJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs, true);
        assertOC("tgisEventLog");
        retrieveContextEntry(dc);
    }

    /**
     * Takes the parent from getParentEntry and refuses anything that is not a ContextJNDIBased, so
     * a log found outside a context fails at construction.
     */
    protected final void retrieveContextEntry(DirContext dc) {
        final DirectoryEntry parent = getParentEntry();
        if (parent == null || !(parent instanceof ContextJNDIBased))
            throw new DirectoryException("parent context entry of EventLog " + dc + " could not be located");
        context = (ContextJNDIBased) parent;
    }

    /**
     * Names the log after the category: both the RDN and the tgisEventType value use the category
     * name passed through LDAPnameMapper.string2dn, so getEventType returns the mapped form.
     */
    public EventLogJNDIBased(Context c, EventCategory ec) throws DirectoryException {
        this((DirContextBase) c, "tgisEventType=" + LDAPnameMapper.string2dn(ec.getName()), null,
                new BasicAttribute[]{new BasicAttribute("tgisEventType", LDAPnameMapper.string2dn(ec.getName()))});
        context = (ContextJNDIBased) c;
    }

    /**
     * Besides adding the tgisEventLog class, this requires the parent to be a context and keeps it
     * as the log's context.
     */
    public EventLogJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
        super(parent, rdn, setOC(ocAttr, "tgisEventLog"), attrs);
        if (!(parent instanceof ContextJNDIBased))
            throw new DirectoryException("parent specified for EventLog " + rdn + " is not a context");
        this.context = (ContextJNDIBased) parent;
    }

    @Override
    public String getObjectClass() {
        return "tgisEventLog";
    }

    @Override
    public ContextJNDIBased getContext() throws DirectoryException {
        return context;
    }

    @Override
    public String getEventType() throws DirectoryException {
        return getMandatoryAttributeValue("tgisEventType");
    }

    @Override
    public EventCategory getEventCategory() throws DirectoryException {
        // The stored event type is resolved by the context, which owns the categories.
        return context.getEventCategory(getEventType());
    }

    @Override
    public long getEventCount() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Set<Event> getEvents(POID poid, TimeStamp since, State state) throws DirectoryException {
        // Each supplied criterion adds one clause, and clauses are combined with &. For example, a
        // state named X plus a POID give (&(cn=*X*)(tgisEventTarget=<POID expression>)), while no
        // criteria at all give (tgisPOID=*), matching every event child.
        String searchExpr = null;
        if (state != null) {
            if (searchExpr == null)
                searchExpr = "(" + "cn" + "=*" + state.getName() + "*" + ')';
            else
                searchExpr = "(&" + searchExpr + '(' + "cn" + "=*" + state.getName() + "*))";
        }
        // A zero or negative timestamp counts as no time limit; otherwise modifyTimestamp must be
        // at or after it, formatted with DateHelper.isoFmt.
        if (since != null && since.getTime() > 0) {
            if (searchExpr == null)
                searchExpr = "(" + "modifyTimestamp" + ">=" + DateHelper.isoFmt.format(since) + ')';
            else
                searchExpr = "(&" + searchExpr + '(' + "modifyTimestamp" + ">=" + DateHelper.isoFmt.format(since) + "))";
        }
        if (poid != null) {
            if (searchExpr == null)
                searchExpr = "(" + "tgisEventTarget" + '=' + poid.toLDAPSearchExpr() + ')';
            else
                searchExpr = "(&" + searchExpr + '(' + "tgisEventTarget" + '=' + poid.toLDAPSearchExpr() + "))";
        }
        if (searchExpr == null)
            searchExpr = "(" + "tgisPOID" + "=*)";
        Set events = new HashSet();
        SearchControls controls = new SearchControls();
        // One-level scope limits the search to direct children of the log, and returning objects
        // lets getObject yield the bound Event rather than only its attributes.
        controls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
        controls.setReturningObjFlag(true);
        try {
            if (log.isDebugEnabled())
                log.debug("getEvents(): EventLog " + getDN() + ", search for " + searchExpr);
            long startTime = System.currentTimeMillis();
            NamingEnumeration evs = searchContextImpl("", searchExpr, controls, false);
            if (log.isDebugEnabled())
                log.debug("event search took " + (System.currentTimeMillis() - startTime) + " ms");
            while (evs.hasMore()) {
                SearchResult b = (SearchResult) evs.next();
                Event ev = (Event) b.getObject();
                // check that the context of this entry matches the context of the Event
                boolean match = true;
                // For a concrete POID, when the context has a product context, an event is kept
                // only if one of its targets equals the POID and a tgisPOID search in the context
                // finds that POID; otherwise every search hit is kept.
                if (poid != null && !poid.isWildcard() && context.getProductContext() != null) {
                    if (log.isDebugEnabled())
                        log.debug("examine event against context " + context.getProductContext().getPOID());
                    match = false;
                    final Set<String> targets = ev.getTargets();
                    for (final String target : targets) {
                        final POID targetPOID = new POID(target);
                        if (targetPOID.equals(poid)) {
                            final List matches = context.searchPOID("(tgisPOID=" + targetPOID.toLDAPSearchExpr() + ")");
                            if (matches != null && matches.size() > 0) {
                                match = true;
                                break;
                            }
                        }
                    }
                }
                if (match)
                    events.add(ev);
            }
            if (log.isDebugEnabled())
                log.debug("event search incl. effectivity validation took " + (System.currentTimeMillis() - startTime) + " ms");
        } catch (final NamingException ne) {
            log.error("an error occured when checking events for '" + poid + "', since " + since, ne);
            throw new DirectoryException("in entry " + getDN() + ": when retrieving event categories", ne);
        }

        if (log.isDebugEnabled())
            log.debug("found events " + events);
        return events;
    }

    @Override
    public Map<POID, List<Event>> getEventMap(POID poid, TimeStamp since, State state) {
        List<POID<? extends Instance>> poids = new ArrayList<>();
        // A wildcard POID is first expanded into the matching POIDs in the context, each then
        // searched separately; a concrete one is used as is. Each list is sorted with
        // EventDateComparator, and a POID with no events maps to an empty list.
        if (poid.isWildcard()) {
            poids = context.searchPOID("(tgisPOID=" + poid.toLDAPSearchExpr() + ")");
        } else {
            poids.add(poid);
        }
        Map<POID, List<Event>> resultMap = new HashMap<>();
        for (POID nextPOID : poids) {
            Set<Event> events = getEvents(nextPOID, since, state);
            List<Event> temp = new ArrayList<>(events);
            Collections.sort(temp, new EventDateComparator());
            resultMap.put(nextPOID, temp);
        }
        return resultMap;
    }

    @Override
    public Map<POID, Event> getLastEventMap(POID poid, TimeStamp since, State state) {
        // Keeps the event with the latest timestamp; since after() is strict, among equal
        // timestamps the first one seen in the set's unordered iteration wins. The result is keyed
        // by the POID passed in, even a wildcard one, and is empty when nothing matched.
        Set<Event> events = getEvents(poid, since, state);
        Event temp = null;
        TimeStamp latest = null;
        if (events != null && events.size() > 0) {
            for (Event event : events) {
                if (latest == null) {
                    latest = event.getTimeStamp();
                    temp = event;
                    continue;
                }
                if (event.getTimeStamp().after(latest)) {
                    temp = event;
                    latest = event.getTimeStamp();
                }
            }
        }
        Map<POID, Event> resultMap = new HashMap<>();
        if (temp != null) {
            resultMap.put(poid, temp);
        }
        return resultMap;
    }

    @Override
    public void addEvent(Event ev) throws DirectoryException {
        try {
            // The entry name and cn both come from the POID's full ID.
            final BasicAttributes newAttrs = new BasicAttributes("cn", ev.getPOID().getFullID());
            newAttrs.put(new BasicAttribute("objectClass", "tgisEvent"));
            // All targets go into one multi-valued tgisEventTarget attribute, which is left out
            // when the event has none, so the target clause in getEvents cannot match such an
            // event.
            final BasicAttribute attr = new BasicAttribute("tgisEventTarget");
            ev.getTargets().forEach(attr::add);
            if (attr.size() > 0)
                newAttrs.put(attr);
            // The RDN must keep this form because getEvent and deleteEvent rebuild the same name
            // to reach the entry.
            bindObject("tgisPOID=" + LDAPnameMapper.string2dn(ev.getPOID().getFullID()), ev, newAttrs);
        } catch (final NamingException ne) {
            throw new DirectoryException("entry " + getDN() + ": when adding event " + ev, ne);
        }
    }

    @Override
    public Event getEvent(POID poid) throws DirectoryException {
        // Wildcard POIDs are rejected because they do not denote a single entry name.
        if (poid.isWildcard())
            throw new IllegalArgumentException("can't get event based on wildcard poid");
        try {
            return (Event) lookupObject(new LdapName("tgisPOID=" + LDAPnameMapper.string2dn(poid.getFullID())));
        } catch (final NamingException ne) {
            throw new DirectoryException("entry " + getDN() + ": when getting event " + poid, ne);
        }
    }

    public void deleteEvent(Event event) {
        deleteEvent(event.getPOID());
    }

    public void deleteEvent(POID poid) {
        // As in getEvent, a wildcard cannot name a single entry, so it is rejected before
        // unbinding.
        if (poid.isWildcard())
            throw new IllegalArgumentException("can't get event based on wildcard poid");
        try {
            unbindName("tgisPOID=" + LDAPnameMapper.string2dn(poid.getFullID()));
        } catch (final NamingException ne) {
            throw new DirectoryException("entry " + getDN() + ": when delete event " + poid, ne);
        }
    }

    /**
     * Returns an empty set, so init adds no attributes.
     */
    protected Attributes initAttrs() throws DirectoryException {
        Attributes newAttrs = new BasicAttributes();
        return newAttrs;
    }

    public void init() throws DirectoryException {
        Attributes newAttrs = initAttrs();
        super.init(newAttrs);
    }

}
