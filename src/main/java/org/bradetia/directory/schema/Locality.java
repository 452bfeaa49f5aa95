/*
 * Declares a directory entry for a place, pairing attribute-name constants with getters and
 * setters for those attributes. Every method declares DirectoryException, so each read or write of
 * an attribute can fail at the directory level.
 */
package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;

/**
 * Locality
 * 
 * A locality is an entity representing a place, described either by its
 * geographical position or by a postal address
 * 
 */
public interface Locality extends DirectoryEntry{
	
	public static final String STATE_OR_PROVINCE_NAME 		= "";
	
	/**
	 * ATTRIBUTES DEFINITIONS
	 */
	public static final String SEARCH_GUIDE 		= "searchGuide";
	/**
	 * DESCRIPTION is an alias of SEARCH_GUIDE, so the description and the search guide both name
	 * the searchGuide attribute.
	 */
	public static final String DESCRIPTION 			= SEARCH_GUIDE;
	public static final String GEOGRAPHICAL_POSITION = "tgisGeographicalPosition";
	public static final String LOCALITY_NAME		= "localityName";
	public static final String STREET_ADDRESS		= "street";

	
	/**
	 * Object class value for entries of this type, kept apart from the attribute names above.
	 */
	public static final String objectClass			= "locality";
	
	public void setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException;
	
	public void setDescription(String description) throws DirectoryException;
	
	public void setGeographicalPosition(String geographicalPosition) throws DirectoryException;
	
	public String getDescription() throws DirectoryException;
	
    public String getSearchGuide() throws DirectoryException;

    public String getLocalityName() throws DirectoryException;

    public void setSearchGuide(String searchGuide) throws DirectoryException;

    public String getStateOrProvinceName() throws DirectoryException;
    
    public String getStreetAddress() throws DirectoryException;
    
    /**
     * See-also values can be set from any Collection but are returned as a List.
     */
    public void setSeeAlso(Collection<String> seeAlso) throws DirectoryException;

    public void setStreetAddress(String streetAddress) throws DirectoryException;

    public String getGeographicalPosition() throws DirectoryException;
    
    public List<String> getSeeAlso() throws DirectoryException;
    
}
