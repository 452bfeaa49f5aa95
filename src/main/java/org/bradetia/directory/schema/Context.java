package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.AccessPoint;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.DirectoryEventListener;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.EventCategoryInstance;
import org.bradetia.directory.event.Priority;
import org.bradetia.directory.event.State;
import org.bradetia.util.TimeStamp;

public interface Context extends DirectoryEntry  {

	default IOTypeExtent getIOTypeExtent(Class<? extends ObjectInstance> ioClazz) throws DirectoryException {
		final String path = ioClazz.getName();
		return getIOTypeExtent(path);
	}
	
	IOTypeExtent getIOTypeExtent(String path) throws DirectoryException;

	DirectoryEntry getEntry(POID ermPoid);

	void setProductContext(Product product) throws UnsupportedOperationException;

	void setProductContext(org.bradetia.binding.erm.Product product) throws UnsupportedOperationException ;

	Product getProductContext();
	
	Set<POID> getEffectiveProducts(Effectivity effectivity);

	String getDescription();

	Map<String, EventCategory> getEventCategories() throws DirectoryException;
	
	EventCategory getEventCategory(String enumName) throws DirectoryException;

	EventLog getEventLog(EventCategory eventCategory) throws DirectoryException;
	
	@SuppressWarnings("rawtypes")
	List<EventLog> getEventLogs() throws DirectoryException;

	Set<IOTypeExtent> getIOTypeExtents() throws DirectoryException;

	String getCommonName();
	
	String mapX500RCID(String rcid, Class<? extends BoundObjectInstance> classOrAliasedType);
	
	void addEvent(Event event);
	
	void addEventCategory(EventCategory eventCategory) throws DirectoryException;

	void addEventListener(DirectoryEventListener listener, EventCategory eventCategory, TimeStamp timeStamp);
	
	void removeEventListener(DirectoryEventListener listener);
	
	Event createEvent(EventCategory eventCategory, String stateName, Priority priority, AccessPoint accessPoint, Collection targets);
	
	Event createEvent(State state, Priority priority, AccessPoint accessPoint, Collection targets);
	
	/**
	 * returns the category of the given enum type, creating it when missing
	 * @param <E>
	 * @param enumType
	 */
	@SuppressWarnings("rawtypes")
	default <E extends Enum<E>> EventCategory getSystemEventCategory(Class<E> enumType) throws DirectoryException {
		return getEventCategory(enumType, true);
	}
	
	@SuppressWarnings("rawtypes")
	default <E extends Enum<E>> EventCategory getEventCategory(Class<E> enumType,
			boolean create) throws DirectoryException {
		EventCategory eventCategory = getEventCategory(enumType.getSimpleName());
		if(eventCategory == null && create) {
			eventCategory = new EventCategoryInstance(enumType);
			addEventCategory(eventCategory);
		}
		return eventCategory;
	}

	/**
	 * return true if given product isRetired during context evolution
	 * @param productPOID
	 */
	boolean isRetired(POID productPOID) throws DirectoryException;

	/**
	 * 
	 * latest version for :
	 * 1 - given key :
	 * a - POID with POID.versionString as Key
	 * b - POID with POID.versionName as Key
	 * c - POID 
	 * 2 - retired versions are not taken in account
	 * 3 - instance of most specialized IO
	 * 
	 * @param vkey
	 */
	default POID latestVersion(POID vkey) throws DirectoryException {
		return latestVersion(vkey, false);
	}
	
	
	/**
	 * latest version for :
	 * 1 - given key :
	 * a - POID with POID.versionString as Key
	 * b - POID with POID.versionName as Key
	 * c - POID 
	 * 2 - retired versions are taken in account when includeRetired is set
	 * 3 - instance of most specialized IO
	 * 
	 * @param vkey
	 * @param includeRetired
	 */
	POID latestVersion(POID vkey, boolean includeRetired) throws DirectoryException;

}
