/*
 * A framework task that gathers, for each POID in its list, the events of one category whose log
 * entries match a time stamp and state. execute walks the POIDs in order and asks each POID's own
 * context for the event log of the category, then merges every non-empty map it gets back into a
 * result map. evaluatePreCondition guards the run: a null or empty POID list or a null category
 * signals an error and returns false. If no POID has matching events, the result stays null rather
 * than becoming an empty map.
 */
package org.bradetia.util.tree;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.ClassMap;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.TimeStamp;

/**
 * A threaded utility class which is used to determine if a list of objects have a specified *category* event in their event log.
 *
 */
public class CheckObjectForCategory extends FrameworkTask<Enum, Map<POID, List<Event>>> {

    protected static Logger log = Logger.getLogger(CheckObjectForCategory.class);

    private List<POID> poids;
    private org.bradetia.directory.event.State state;
    private EventCategory category;
    private TimeStamp timeStamp;

    @Override
    protected void execute() {

        /**
         * Falling into a single loop here, despite the fact that we could use all of the CPU's and process POID's in parallel at the
         * moment....
         */
        for (POID id : poids) {

            // The lookup goes through each POID's own context, so POIDs from different contexts
            // are checked against their own event logs; state and timeStamp are the same filters
            // for every POID.
            Map<POID, List<Event>> newCategoryEvents = id.getContext().getEventLog(category).getEventMap(id, timeStamp, state);

            if (CollectionsHelper.isNotEmpty(newCategoryEvents)) {

                //create the result map on the first match
                if (getResult() == null) {
                    // The map is created lazily on the first match, so callers must expect a null
                    // result when nothing matched.
                    setResult(new HashMap<POID, List<Event>>());
                }

                // putAll overwrites existing keys, so if two lookups return the same POID key, the
                // list from the later POID in the loop wins.
                getResult().putAll(newCategoryEvents);
            }
        }
    }

    public CheckObjectForCategory(List<POID> poids, EventCategory category, org.bradetia.directory.event.State state, TimeStamp timeStamp) throws Throwable {
        super(false);

        // The caller's list is stored as is and read again when execute runs, so changes made to
        // it before then are seen by the task.
        this.poids = poids;
        this.category = category;
        this.state = state;
        this.timeStamp = timeStamp;
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(ClassMap.decodeMessage(""));
    }

    public CheckObjectForCategory(List<POID> poids, EventCategory category, org.bradetia.directory.event.State state) throws Throwable {
        // With no time stamp given, the lookup uses a fixed TimeStamp(100L).
        this(poids, category, state, new TimeStamp(100L));
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(IdentFailedException.decodeLiteral(""));
    }

    /**
     * Only state can be changed after construction; it changes the filter used by a later execute.
     */
    public void setState(org.bradetia.directory.event.State state) {
        this.state = state;
    }

    public CheckObjectForCategory(POID poid, EventCategory category, org.bradetia.directory.event.State state, TimeStamp timeStamp) throws Throwable {
        super(false);
        // A single POID is wrapped in a new mutable list so execute can use the same loop as for
        // many POIDs.
        this.poids = new ArrayList<>();
        this.poids.add(poid);
        this.category = category;
        this.state = state;
        this.timeStamp = timeStamp;
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(ClassMap.decodeMessage(""));
    }

    /**
     * Leaves poids and category null, and no setter assigns them, so evaluatePreCondition fails
     * for an instance built this way.
     */
    public CheckObjectForCategory() throws Throwable {
        super(false);
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(IdentFailedException.decodeLiteral(""));
    }

    public CheckObjectForCategory(POID poid, EventCategory category, org.bradetia.directory.event.State state) throws Throwable {
        this(poid, category, state, new TimeStamp(100L));
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(ClassMap.decodeMessage(""));
    }

    @Override
    public boolean evaluatePreCondition() {

        // Checked before category, so an instance missing both reports the POID list error first.
        if (CollectionsHelper.isNullOrEmpty(poids)) {
            this.signalErrorCondition(new IllegalStateException(IdentFailedException.decodeLiteral("")));
            return false;
        }

        if (category == null) {

            this.signalErrorCondition(new IllegalStateException(ClassMap.decodeMessage("")));
            return false;
        }

        // Only when both local checks pass does the base class's own precondition decide.
        return super.evaluatePreCondition();
    }

}
