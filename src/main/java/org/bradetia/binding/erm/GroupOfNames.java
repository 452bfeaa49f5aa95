/*
 * A directory-style group entry linking to an organization, an organizational unit and an owner.
 * It also holds string attributes such as common name, description and business category, and
 * ordered lists of member entries and see-also strings. Each reference can be assigned as an
 * object, a typed POID, or a POID with a string. Each property's name string is exposed as a
 * constant.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * A group of names (e.g. mail list)
 */
public interface GroupOfNames extends X500EntryLink {

	/**
	 * The organization name property holds an Organization object rather than text, despite its
	 * name.
	 */
	public static final String ORGANIZATIONNAME = "organizationName";

	public void setOrganizationName(Organization organizationName);

	public Organization getOrganizationName();

	public void setOrganizationName(POID<? extends Organization> organizationName);

	public void setOrganizationName(POID p, String n);

	public static final String BUSINESSCATEGORY = "businessCategory";

	public String getBusinessCategory();

	public void setBusinessCategory(String businessCategory);

	/**
	 * The owner is itself an X500EntryLink, so a group can be owned by any linked directory entry,
	 * including another group.
	 */
	public static final String OWNER = "owner";

	public X500EntryLink getOwner();

	public void setOwner(X500EntryLink owner);

	public void setOwner(POID<? extends X500EntryLink> owner);

	public void setOwner(POID p, String n);

	public static final String DESCRIPTION = "description";

	public String getDescription();

	public void setDescription(String description);

	public static final String COMMONNAME = "commonName";

	public String getCommonName();

	public void setCommonName(String cn);

	public static final String ORGANIZATIONALUNITNAME = "organizationalUnitName";

	public void setOrganizationalUnitName(POID<? extends OrganizationalUnit> name);

	public void setOrganizationalUnitName(OrganizationalUnit organizationalUnitName);

	public void setOrganizationalUnitName(POID p, String n);

	public OrganizationalUnit getOrganizationalUnitName();

	public static final String MEMBERS = "members";

	/**
	 * Members come back as a List, so order and repeated entries are representable. The setter
	 * takes a raw Collection, so element types are not checked at compile time.
	 */
	public List<X500EntryLink> getMembers();

	public void setMembers(Collection members);

	public void setMembers(POID p, String n);

	public static final String SEEALSO = "seeAlso";

	/**
	 * See-also values are read as a List of strings but written from an untyped Collection.
	 */
	public void setSeeAlso(Collection urls);

	public List<String> getSeeAlso();

	public void setSeeAlso(POID p, String n);

}
