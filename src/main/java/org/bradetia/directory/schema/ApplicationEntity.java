/*
 * Declares the directory contract for an application entity: getters and setters for its naming,
 * organization, locality, description, presentation address, supported application context and
 * see-also attributes, all able to fail with a DirectoryException, plus a reference lookup.
 */
package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;

public interface ApplicationEntity extends DirectoryEntry {
	
	/**
	 * Object class string for this entry type; as an interface field it is implicitly public,
	 * static and final.
	 */
	final static String objectClass = "applicationEntity";  

	String getCommonName() throws DirectoryException; 
	
	List<String> getSeeAlso() throws DirectoryException;
	
	void setOrganizationName(String organizationName) throws DirectoryException;
	
	String getOrganizationName() throws DirectoryException;
	
	String getOrganizationalUnitName() throws DirectoryException; 

	String getPresentationAddress() throws DirectoryException;
	
	void setLocalityName(String localityName) throws DirectoryException;
	
	void setDescription(String description) throws DirectoryException;
	
	void setOrganizationalUnitName(String organizationalUnitName) throws DirectoryException;
	
	String getSupportedApplicationContext() throws DirectoryException;
	
	void setSeeAlso(Collection<String> seeAlso) throws DirectoryException;
	
	void setCommonName(String commonName) throws DirectoryException;
	
	void setSupportedApplicationContext(String supportedApplicationContext) throws DirectoryException;
	
	/**
	 * Lookup parameterized by a referring class and that class's attribute name; the returned List
	 * is raw, so callers must cast its elements.
	 */
	List getReferencesFrom(Class refferingObjectClass, String reffererAttributeName) throws DirectoryException;
	
	String getLocalityName() throws DirectoryException;
	
	String getDescription() throws DirectoryException;
	
	void setPresentationAddress(String presentationAddress) throws DirectoryException;
}
