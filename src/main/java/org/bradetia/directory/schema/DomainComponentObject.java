/*
 * Declares a directory entry exposing one domain component value, with constants naming that
 * attribute and the object class.
 */
package org.bradetia.directory.schema;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;

public interface DomainComponentObject extends DirectoryEntry {

	final static String DOMAINCOMPONENT = "domainComponent";
	final static String objectClass = "dcObject";
	
	String getDomainComponent() throws DirectoryException;
}
