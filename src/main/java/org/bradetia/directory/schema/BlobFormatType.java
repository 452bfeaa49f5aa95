/*
 * Declares a single string value with a getter and setter, plus a reference lookup; unlike Blob it
 * extends no directory entry type.
 */
package org.bradetia.directory.schema;

import java.util.List;

import org.bradetia.directory.DirectoryException;

public interface BlobFormatType {
	
	String getValue() throws DirectoryException;

	void setValue(String value) throws DirectoryException;
	
	List getReferencesFrom(Class refferingObjectClass, String reffererAttributeName) throws DirectoryException;

}
