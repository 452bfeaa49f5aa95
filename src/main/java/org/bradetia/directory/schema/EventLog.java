/*
 * Declares a per-category event log entry that stores events and queries them by optional target
 * POID, timestamp and state. Each default overload forwards to a three-argument query, passing
 * null for the filters it omits; the map queries group results by POID, keeping either the last
 * event or the whole list.
 */
package org.bradetia.directory.schema;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.State;
import org.bradetia.util.TimeStamp;

public interface EventLog extends DirectoryEntry {
	
	final static String objectClass = "tgisEventLog";
	
	EventCategory getEventCategory() throws DirectoryException;
	
	String getEventType() throws DirectoryException; 
	
	default Set<Event> getEvents(final POID targetPOID) throws DirectoryException {
		return getEvents(targetPOID, null, null);
	}
	
	default Set<Event> getEvents(final POID targetPOID, TimeStamp timeStamp) throws DirectoryException {
		return getEvents(targetPOID, timeStamp, null);
	}
	
	default Set<Event> getEvents(TimeStamp timeStamp) throws DirectoryException {
		return getEvents(null, timeStamp, null);
	}
	
	/**
	 * Default overloads pass null for any filter they leave out, so implementations must accept a
	 * null targetPOID, timeStamp and state.
	 */
	Set<Event> getEvents(POID targetPOID, TimeStamp timeStamp, State state) throws DirectoryException;

	default Map<POID, Event> getLastEventMap(POID targetPOID, TimeStamp timeStamp) throws DirectoryException {
		return getLastEventMap(targetPOID, timeStamp, null);
	}
	
	Map<POID, Event> getLastEventMap(POID targetPOID, TimeStamp timeStamp, State state) throws DirectoryException;
	
	Map<POID, List<Event>> getEventMap(POID targetPOID, TimeStamp timeStamp, State state) throws DirectoryException;
	
	Event getEvent(POID POID) throws DirectoryException;
	
 	long getEventCount();

	void addEvent(Event event) throws DirectoryException;
	
	Context getContext() throws DirectoryException;
}
