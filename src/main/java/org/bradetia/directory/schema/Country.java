/*
 * Declares a country directory entry that reads its country name, search guide and description and
 * sets the latter two, with string constants naming attributes and the object class.
 */
package org.bradetia.directory.schema;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;

public interface Country extends DirectoryEntry {

	final String SEARCH_GUIDE = "searchGuide";
	final String COUNTRY_NAME = "countryName";
	final String DESCRIPTION = "searchGuide";
	final String objectClass = "country";
	
	String getSearchGuide() throws DirectoryException;
 
	String getDescription() throws DirectoryException;
	
	String getCountryName() throws DirectoryException;
	
	void setDescription(String description) throws DirectoryException;
	
	void setSearchGuide(String searchGuide) throws DirectoryException;
	
}
