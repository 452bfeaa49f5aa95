package org.bradetia.directory.schema;

import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;

public interface IOSlot extends DirectoryEntry {
	
	final static String objectClass = "tgisIOSlot";
	
	String getCommonName() throws DirectoryException;
	
	String getErmType() throws DirectoryException;
	
	void addVersion(InformationObjectEntry entry) throws DirectoryException;
	
	List<InformationObjectEntry> getVersions() throws DirectoryException;
	
	InformationObjectEntry getEntry(POID vkey) throws DirectoryException;
	
	/**
	 * get last entry (retired if argument set to true), vkey canbe 
	 * -anything of the following when vkey is POID 
	 * -a vkey of class POID
	 * -a vkey of class RCID
	 * -a POID versionString
	 * -a POID versionName
	 * @param includeRetired
	 */
	InformationObjectEntry getLatestEntry(POID poid, boolean includeRetired) throws DirectoryException;
	
	/**
	 * get last entry (retired could not returned the result)
	 * see getLatestEntry(POID, boolean)
	 */
	InformationObjectEntry getLatestEntry(POID poid) throws DirectoryException;
	
	List<InformationObjectEntry> searchEntry(POID vkey) throws DirectoryException;

	IOTypeExtent getExtent();

	/**
	 * returns the entry of this slot whose RCID and version are given by the vkey
	 * 
	 * @param vkey : key mapped to a rcid and a version
	 */
	default InformationObjectEntry getVersion(String vkey) throws DirectoryException {
		final String rcid = POID.mapVkey2RCID(vkey);
		final String version = POID.mapVkey2Version(vkey);
		return getEntry(new POID<>(rcid, getErmType(), getCommonName(), version));
	}
	
	default Context getContext() {
		return getExtent().getContext();
	}
	
}
