package org.bradetia.directory;

import java.util.List;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.ldap.LdapName;

import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Instance;
import org.bradetia.component.toolbox.X500EntryLinkToolBox;
import org.bradetia.objects.FilterExpression;
import org.bradetia.util.TimeStamp;

public interface DirectoryEntry extends ObjectInstance {

	/* auxiliary statics */
	public static String OBJECT_CLASS = "objectClass";
	public static String COMMON_NAME = "commonName";
	public static String CREATE_TIMESTAMP = "createTimestamp";
	public static String MODIFY_TIMESTAMP = "modifyTimestamp";
	public static String ALIAS = "tgisAlias";

	/**
	 * These four arrays are parallel by index: name, value type, element type of a collection, and
	 * collection depth. The alias attribute is a list of strings at depth 1. CREATE_TIMESTAMP is
	 * not among them.
	 */
	public static String [] attributeNames = { OBJECT_CLASS, COMMON_NAME,
		MODIFY_TIMESTAMP, ALIAS
	};
	public static Class[] attributeTypes = { String.class, String.class,
		TimeStamp.class, List.class
	};
	public static Class[] collectionTypes = { null, null, null, String.class
	};
	public static int[] colDepth = { 0, 0, 0, 1
	};

	/**
	 * get the DirectoryEntry interface {@link Class} of the object,
	 * which is the first interface implemented by its class.
	 * see also {@link DirectoryEntry#getAPIClass()}
	 * @return the first entry of {@link Class#getInterfaces()} of the object's class
	 */
	default Class<? extends DirectoryEntry> getEntryClass() {
		// Depends on the declaration order of the implementing class: its first implemented
		// interface must be the entry interface. A class with no interfaces makes this throw
		// ArrayIndexOutOfBoundsException.
		return (Class<? extends DirectoryEntry>) this.getClass().getInterfaces()[0];
	}

	@Override
	default Class<? extends Instance> getAPIClass() {
		return X500EntryLinkToolBox.mapSchemaToType(getEntryClass());
	}

	String getObjectClass() throws DirectoryException;
	
	DBID getDBID() throws DirectoryException;
	DBID getParentDBID() throws DirectoryException;
	String getCommonName() throws DirectoryException;
	TimeStamp getCreateTimestamp() throws DirectoryException;
	TimeStamp getModifyTimestamp() throws DirectoryException;
	
	boolean isRetired() throws DirectoryException;
	void setRetired(String name, boolean isRetired) throws DirectoryException;
	
	/**
	 * gets the aliases for this Directory instance.
	 * @return the aliases of this entry
	 */
	Map<String, String> getAliases() throws DirectoryException;
	
	/**
	 * replaces old aliases by the given new aliases
	 * @param aliases the new aliases
	 */
	void setAliases(final Map<String, String> aliases) throws DirectoryException;

	InformationDirectory getInfoDir();
	
	DirectoryEntry getBase();
	DirectoryEntry getToplevelScope();
	
	default DirectoryEntry lookup(String rdn) {
		Name name;
		try {
			// The relative name must parse as an LDAP name. A parse failure becomes an
			// IllegalArgumentException that keeps the parse error as its cause.
			name = new LdapName(rdn);
		} catch (InvalidNameException ex) {
			throw new IllegalArgumentException("relative name " + rdn + " is invalid", ex);
		}
		return lookup(name);
	}

	DirectoryEntry lookup(Name name);

	List<POID<? extends Instance>> searchPOID(String filter);
	List<POID<? extends Instance>> searchPOID(FilterExpression filter);
	/**
	 *@param filter ldap filter expression
	 *@param includeRetired whether retired entries are included
	 */
	List<POID<? extends Instance>> searchPOID(String filter, boolean includeRetired);
	List<POID<? extends Instance>> searchPOID(FilterExpression filter, boolean includeRetired);

	/**
	 *@param filter ldap filter expression
	 */
	Map<POID<? extends Instance>,Object> searchPOID(String filter, String attrIDs);
	Map<POID<? extends Instance>,Object> searchPOID(FilterExpression filter, String attrIDs);
	Map<POID<? extends Instance>,Object> searchPOID(String filter, String attrIDs, boolean includeRetired);
	Map<POID<? extends Instance>,Object> searchPOID(FilterExpression filter, String attrIDs, boolean includeRetired);
	List<DirectoryEntry> search(String filter);

	/**
	 * to fill in first level subresults for the user for navigation through space (e.g. folders)
	 */
	List<DirectoryEntry> searchOneLevel(String filter);

	/**
	 * to fill in first level subresults for the user for navigation through space (e.g. folders)
	 */
	List<DirectoryEntry> searchOneLevel(
		String filter, boolean includeRetired);

	/**
	 * to fill in first level subresults for the user for navigation through space (e.g. folders)
	 */
	List<POID<? extends Instance>> searchPOIDOneLevel(String filter);

    List<DirectoryEntry> search(String filter, String baseDN);
}
