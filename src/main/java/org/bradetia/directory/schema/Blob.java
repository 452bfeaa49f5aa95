/*
 * Declares an information object entry that holds a data string and a format type, each readable
 * and replaceable, plus a reference lookup by referring class and attribute name.
 */
package org.bradetia.directory.schema;

import java.util.List;

import org.bradetia.directory.DirectoryException;

public interface Blob extends InformationObjectEntry {

	BlobFormatType getFormat() throws DirectoryException;
	
	void setFormat(BlobFormatType format) throws DirectoryException; 
	
	List getReferencesFrom(Class refferingObjectClass, String reffererAttributeName) throws DirectoryException;
	
	String getData() throws DirectoryException;
	
	void setData(String data) throws DirectoryException;
}
