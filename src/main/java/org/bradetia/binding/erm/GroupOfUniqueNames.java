/*
 * The unique-names form of a directory group. It has the same organization, unit, owner,
 * description, business category, common name and see-also properties as the plain group form. Its
 * member list is stored under the name uniqueMembers. References accept an object, a typed POID,
 * or a POID with a string. Each property name is a public constant.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * A group of unique names (e.g. mail list)
 */
public interface GroupOfUniqueNames extends X500EntryLink {

	/**
	 * The organization name is an Organization reference, settable three ways like every
	 * single-valued link here.
	 */
	public static final String ORGANIZATIONNAME = "organizationName";

	public Organization getOrganizationName();

	public void setOrganizationName(Organization organizationName);

	public void setOrganizationName(POID<? extends Organization> organizationName);

	public void setOrganizationName(POID p, String n);

	public static final String ORGANIZATIONALUNITNAME = "organizationalUnitName";

	public void setOrganizationalUnitName(OrganizationalUnit organizationalUnitName);

	public void setOrganizationalUnitName(POID<? extends OrganizationalUnit> organizationalUnitName);

	public void setOrganizationalUnitName(POID p, String n);

	public OrganizationalUnit getOrganizationalUnitName();

	public static final String COMMONNAME = "commonName";

	public String getCommonName();

	public void setCommonName(String cn);

	public static final String SEEALSO = "seeAlso";

	public List<String> getSeeAlso();

	public void setSeeAlso(Collection urls);

	public void setSeeAlso(POID p, String n);

	/**
	 * The member property differs from the plain group form only in its name constant and accessor
	 * names. Both return an ordered List of X500EntryLink. Nothing declared here enforces
	 * uniqueness.
	 */
	public static final String UNIQUEMEMBERS = "uniqueMembers";

	public List<X500EntryLink> getUniqueMembers();

	public void setUniqueMembers(Collection members);

	public void setUniqueMembers(POID p, String n);

	/**
	 * The owner can be any X500EntryLink, set directly, by typed POID, or by POID with a string.
	 */
	public static final String OWNER = "owner";

	public X500EntryLink getOwner();

	public void setOwner(X500EntryLink owner);

	public void setOwner(POID<? extends X500EntryLink> owner);

	public void setOwner(POID p, String n);

	public static final String DESCRIPTION = "description";

	public String getDescription();

	public void setDescription(String description);

	public static final String BUSINESSCATEGORY = "businessCategory";

	public String getBusinessCategory();

	public void setBusinessCategory(String businessCategory);

}
