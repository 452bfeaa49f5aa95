/*
 * Declares a versioned information object held in the directory, joining directory-entry access
 * with object-instance identity through a POID. Beyond content, serialized data, digest and
 * thumbnail, an entry links to other versions through predecessors, successors and an extension
 * chain, along which it can navigate to base or last entries or merge into one consolidated entry.
 * It also carries aliases, extended attributes, targets, contributors and parents, and answers
 * event and state queries per category and date, while its owning IOSlot and Context place it in
 * the directory.
 */
package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.vecmath.Point3d;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;

public interface InformationObjectEntry extends DirectoryEntry, ObjectInstance {

	final static String objectClass = "tgisInformationObject";

	/**
	 * Narrows the inherited POID result to information-object POIDs and allows a
	 * DirectoryException.
	 */
	@Override
	POID<? extends InformationObject> getPOID() throws DirectoryException ;

	byte[] getSerializedData() throws DirectoryException ;

	void setDigest(byte[] digest) throws DirectoryException ;

	byte[] getDigest() throws DirectoryException;

	void setAliases(final Map<String,String> aliases) throws DirectoryException;
	
	String getVkey() throws DirectoryException;

	String getVersion() throws DirectoryException;
	
	String getCreator() throws DirectoryException;
	
	String getRCID() throws DirectoryException;

	String getErmType() throws DirectoryException;
	
	String getTypeX() throws DirectoryException ;

	void setTypeX(final String typeX) throws DirectoryException;

	/**
	 * return POID of InformationObjectEntry of previous extension 
	 */
	List<POID<? extends InformationObject>> getPredecessors() throws DirectoryException;

	/**
	 * return POID of InformationObjectEntry of next extension 
	 */
	List<POID<? extends InformationObject>> getSuccessors() throws DirectoryException;

	void setGlobalLower(final Point3d globalLower) throws DirectoryException;

	void setGlobalUpper(final Point3d globalUpper) throws DirectoryException;

	Point3d getGlobalLower() throws DirectoryException;

	Point3d getGlobalUpper() throws DirectoryException;

	/**
	 * Redeclared without a throws clause, so implementations may not throw checked exceptions from
	 * it.
	 */
	@Override
	public boolean isRetired();

	POID<? extends InformationObject> getBasePOID() throws DirectoryException;

	List<POID<? extends InformationObject>> getExtensionRefs();

	POID<? extends InformationObject> getLastExtensionRef();

	List<String> getArchives();

	boolean isExtended() throws DirectoryException;

	void setDescription(String description) throws DirectoryException;

	POID<? extends InformationObject > getExtPOID() throws DirectoryException;

	Context getContext();

	IOSlot getIOSlot();
	
	BoundObjectInstance getContent();

	/**
	 * entry last Extension, an Extension or the Entry
	 */
	InformationObjectEntry getLastExtension();

	InformationObjectEntry getBaseObjectEntry() throws DirectoryException;

	/**
	 * @return entry which is a merge of all I/O within the Extension chain
	 */
	InformationObjectEntry consolidateExt();
	
	InformationObjectEntry getRootBaseObjectEntry() throws DirectoryException;
	
	boolean isDataRetrieved();

	/**
	 * Returns typed POIDs, while setTargets takes a raw collection whose accepted element types
	 * rest with the implementation.
	 */
	Set<POID<? extends Instance>> getTargets() throws DirectoryException ;

	void setTargets(final Collection targets) throws DirectoryException;

	/**
	 * Each state is returned as an Event, so state history shares the event type used by the event
	 * queries.
	 */
	List<Event> getStates() throws DirectoryException;

	void setContributors(Collection<String> contributors) throws DirectoryException;

	Set<String> getContributors() throws DirectoryException;
	
	Event getState(EventCategory eventCategory) throws DirectoryException;
	
	Event getState(EventCategory eventCategory, Date date) throws DirectoryException;
	
	List<Event> getStates(Date date) throws DirectoryException;

	Set<Event> getEvents(EventCategory eventCategory) throws DirectoryException;

	@SuppressWarnings( "rawtypes" )
	Set<POID<? extends Instance>> getReferences() throws DirectoryException;

	void setThumbnail(byte[] thumbnail);
	
	byte[] getThumbnail();
	Effectivity getEffectivity();
	
	Map<String, String> getAliases() throws DirectoryException;
	
	void setExtendedAttributes(Map<String, String> values) throws DirectoryException;
	
	Map<String, String> getExtendedAttributes() throws DirectoryException;
	
	String getDescription() throws DirectoryException ;
	
	Set<Event> getEvents() throws DirectoryException;

	/**
	 * Takes a raw collection while getParents returns typed POIDs, so what elements are accepted
	 * rests with the implementation.
	 */
	@SuppressWarnings( "rawtypes" )
	void setParents(Collection parents) throws DirectoryException;

	List<POID<? extends InformationObject>> getParents() throws DirectoryException;

	
}
