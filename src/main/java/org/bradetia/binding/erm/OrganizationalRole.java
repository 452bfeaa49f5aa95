/*
 * Declares a role on top of X500EntryLink: String postal and telecom properties, a description and
 * common name, plus three linked values. Occupants come back as a List of X500EntryLink and
 * see-also values as a List of String. The organizational unit is a single OrganizationalUnit
 * object, not a String as it is on OrganizationalPerson. Each linked or multi-valued property has
 * a value setter and a POID-plus-field setter, and the unit also has a setter taking a POID
 * bounded by OrganizationalUnit. String constants give each property's name.
 */
package org.bradetia.binding.erm;

public interface OrganizationalRole extends X500EntryLink {


	public static final String STREETADDRESS = "streetAddress";
	public static final String POSTOFFICEBOX = "postOfficeBox";
	public static final String REGISTEREDADDRESS = "registeredAddress";
	public static final String POSTALADDRESS = "postalAddress";
	public static final String DESTINATIONINDICATOR = "destinationIndicator";
	public static final String TELEPHONENUMBER = "telephoneNumber";
	public static final String PHYSICALDELIVERYOFFICENAME = "physicalDeliveryOfficeName";
	public static final String SEEALSO = "seeAlso";
	public static final String COMMONNAME = "commonName";
	public static final String TELEXNUMBER = "telexNumber";
	public static final String POSTALCODE = "postalCode";
	public static final String ROLEOCCUPANTS = "roleOccupants";
	public static final String INTERNATIONALISDNNUMBER = "internationalIsdnNumber";
	public static final String PREFERREDDELIVERYMETHOD = "preferredDeliveryMethod";
	public static final String ORGANIZATIONALUNITNAME = "organizationalUnitName";
	public static final String FACSIMILETELEPHONENUMBER = "facsimileTelephoneNumber";
	public static final String LOCALITYNAME = "localityName";
	public static final String DESCRIPTION = "description";
	public static final String STATEORPROVINCENAME = "stateOrProvinceName";
	
	public void setStateOrProvinceName(final String stateOrProvinceName);
	
	public void setTelephoneNumber(final String telephoneNumber);
	
	public String getPostalAddress();
	
	public void setTelexNumber(final String telexNumber);
	
	public String getFacsimileTelephoneNumber();
	
	public String getStreetAddress();
	
	public void setLocalityName(final String localityName);
	
	public void setPreferredDeliveryMethod(final java.util.Collection preferredDeliveryMethod);
	
	public void setPreferredDeliveryMethod(final org.bradetia.binding.POID poid, final String field);
	
	public void setRegisteredAddress(final String registeredAddress);
	
	public void setDestinationIndicator(final String destinationIndicator);
	
	public String getStateOrProvinceName();
	
	public String getDestinationIndicator();
	
	public java.util.List<String> getSeeAlso();
	
	public String getPostalCode();
	
	public void setDescription(final String description);
	
	public void setFacsimileTelephoneNumber(final String facsimileTelephoneNumber);
	
	public String getInternationalIsdnNumber();
	
	public String getPostOfficeBox();
	
	public String getLocalityName();
	
	public void setStreetAddress(final String streetAddress);
	
	/**
	 * Occupants are typed only as X500EntryLink, so any entry implementing that interface fits the
	 * declared element type, OrganizationalUnit and OrganizationalRole included.
	 */
	public java.util.List<X500EntryLink> getRoleOccupants();
	
	/**
	 * Unlike the String postal fields here, this getter returns the linked OrganizationalUnit
	 * object. The constant ORGANIZATIONALUNITNAME still holds just the property name.
	 */
	public OrganizationalUnit getOrganizationalUnitName();
	
	public void setPostOfficeBox(final String postOfficeBox);
	
	public void setOrganizationalUnitName(final org.bradetia.binding.POID poid, final String field);
	
	public void setRoleOccupants(final org.bradetia.binding.POID poid, final String field);
	
	public String getDescription();
	
	public void setPostalAddress(final String postalAddress);
	
	public String getCommonName();
	
	public String getTelephoneNumber();
	
	public void setOrganizationalUnitName(final OrganizationalUnit organizationalUnitName);
	
	public String getPhysicalDeliveryOfficeName();
	
	public void setInternationalIsdnNumber(final String internationalIsdnNumber);
	
	public void setPhysicalDeliveryOfficeName(final String physicalDeliveryOfficeName);
	
	public java.util.Set<java.lang.Integer> getPreferredDeliveryMethod();
	
	/**
	 * The parameter is a raw Collection, so element types go unchecked at compile time, although
	 * getSeeAlso declares List<String>.
	 */
	public void setSeeAlso(final java.util.Collection seeAlso);
	
	public String getTelexNumber();
	
	/**
	 * The getter declares List<X500EntryLink>, but this raw Collection parameter lets any element
	 * type through at compile time.
	 */
	public void setRoleOccupants(final java.util.Collection roleOccupants);
	
	/**
	 * This is one of three ways to set the unit, beside a direct OrganizationalUnit and a POID
	 * with a field name. Because the type parameter is bounded by OrganizationalUnit, a POID
	 * parameterized with an unrelated type does not compile here.
	 */
	public void setOrganizationalUnitName(final org.bradetia.binding.POID<? extends OrganizationalUnit> poid);
	
	public void setSeeAlso(final org.bradetia.binding.POID poid, final String field);
	
	public void setPostalCode(final String postalCode);
	
	public void setCommonName(final String commonName);
	
	public String getRegisteredAddress();
	
}
