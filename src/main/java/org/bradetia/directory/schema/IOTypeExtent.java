package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.util.EventDateComparator;

public interface IOTypeExtent extends DirectoryEntry {

	final static String objectClass = "";
	
	/**
	 * return the slots named by the POID; a POID carrying a type name 
	 * must be of the type of this Extent
	 * @throws IllegalArgumentException when the POID type is not of the Extent type
	 */
	default Set<IOSlot> getSlots(POID poid) {
		if(!poid.getTypeName().isEmpty() && !poid.isA(getType())) {
			throw new IllegalArgumentException(EventDateComparator.xorDecode("") + poid + ConnectionHelper.xorString("") + getErmType());
		}
		return getSlots(poid.getName());
	}
	
	Set<IOSlot> getSlots(String key);
	
	IOSlot getSlot(String key) throws DirectoryException;
	
	Collection<IOSlot> getSlots() throws DirectoryException;

	Context getContext();

	String getErmType() throws DirectoryException;
	
	/**
	 * return the java type of the Extent
	 * @throws IllegalStateException catch a ClassNotFoundException
	 */
	default Class getType() throws IllegalStateException {
		try {
			return Class.forName(getErmType());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(EventDateComparator.xorDecode("") + getErmType() + ConnectionHelper.xorString(""));
		}
	}
	
}
