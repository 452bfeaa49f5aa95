/*
 * Declares a unit entry on top of X500EntryLink: mostly String postal and telecom properties with
 * paired getters and setters, a business category and a description. It is the type that
 * OrganizationalRole links to for its unit. The password is the only binary property and is
 * offered both as a byte array and through InputStream methods. Multi-valued properties come back
 * as collections (see-also as a List of String, delivery methods as a Set of Integer). They are
 * set either from a raw Collection or from a POID with a field name.
 */
package org.bradetia.binding.erm;

public interface OrganizationalUnit extends X500EntryLink {


	/**
	 * The constant values match the accessor names, for example USERPASSWORD is "userPassword" for
	 * getUserPassword and setUserPassword.
	 */
	public static final String TELEPHONENUMBER = "telephoneNumber";
	public static final String USERPASSWORD = "userPassword";
	public static final String INTERNATIONALISDNNUMBER = "internationalIsdnNumber";
	public static final String POSTALCODE = "postalCode";
	public static final String PREFERREDDELIVERYMETHOD = "preferredDeliveryMethod";
	public static final String DESCRIPTION = "description";
	public static final String BUSINESSCATEGORY = "businessCategory";
	public static final String STREETADDRESS = "streetAddress";
	public static final String FACSIMILETELEPHONENUMBER = "facsimileTelephoneNumber";
	public static final String POSTOFFICEBOX = "postOfficeBox";
	public static final String DESTINATIONINDICATOR = "destinationIndicator";
	public static final String STATEORPROVINCENAME = "stateOrProvinceName";
	public static final String SEEALSO = "seeAlso";
	public static final String TELEXNUMBER = "telexNumber";
	/**
	 * Here the unit name is a plain String property. OrganizationalRole uses the same constant
	 * value for a link to an OrganizationalUnit object.
	 */
	public static final String ORGANIZATIONALUNITNAME = "organizationalUnitName";
	public static final String LOCALITYNAME = "localityName";
	public static final String PHYSICALDELIVERYOFFICENAME = "physicalDeliveryOfficeName";
	public static final String POSTALADDRESS = "postalAddress";
	public static final String REGISTEREDADDRESS = "registeredAddress";
	
	public String getTelexNumber();
	
	public String getLocalityName();
	
	public String getBusinessCategory();
	
	public String getTelephoneNumber();
	
	public String getFacsimileTelephoneNumber();
	
	public java.util.Set<java.lang.Integer> getPreferredDeliveryMethod();
	
	public void setFacsimileTelephoneNumber(final String facsimileTelephoneNumber);
	
	public String getDestinationIndicator();
	
	public void setRegisteredAddress(final String registeredAddress);
	
	/**
	 * Stream form of the password getter. The interface does not say whether this stream and
	 * getUserPassword read the same stored bytes.
	 */
	public java.io.InputStream getUserPasswordAsStream();
	
	public void setPostOfficeBox(final String postOfficeBox);
	
	public java.util.List<String> getSeeAlso();
	
	/**
	 * The parameter is a raw Collection, so nothing at compile time checks that its elements are
	 * String, the element type getSeeAlso declares.
	 */
	public void setSeeAlso(final java.util.Collection seeAlso);
	
	public void setPostalCode(final String postalCode);
	
	public void setOrganizationalUnitName(final String organizationalUnitName);
	
	public void setLocalityName(final String localityName);
	
	public String getPhysicalDeliveryOfficeName();
	
	public String getPostOfficeBox();
	
	public String getPostalCode();
	
	public void setPhysicalDeliveryOfficeName(final String physicalDeliveryOfficeName);
	
	public void setBusinessCategory(final String businessCategory);
	
	/**
	 * Takes the password as an InputStream instead of the byte array that setUserPassword uses.
	 */
	public void setUserPasswordFromStream(final java.io.InputStream userPasswordStream);
	
	public void setTelephoneNumber(final String telephoneNumber);
	
	public void setStateOrProvinceName(final String stateOrProvinceName);
	
	public String getPostalAddress();
	
	public void setPreferredDeliveryMethod(final org.bradetia.binding.POID poid, final String field);
	
	public void setSeeAlso(final org.bradetia.binding.POID poid, final String field);
	
	public void setPreferredDeliveryMethod(final java.util.Collection preferredDeliveryMethod);
	
	public String getDescription();
	
	public String getStateOrProvinceName();
	
	public void setDestinationIndicator(final String destinationIndicator);
	
	public void setDescription(final String description);
	
	public void setUserPassword(final byte[] userPassword);
	
	public String getStreetAddress();
	
	public String getRegisteredAddress();
	
	public String getInternationalIsdnNumber();
	
	public void setPostalAddress(final String postalAddress);
	
	public String getOrganizationalUnitName();
	
	public void setStreetAddress(final String streetAddress);
	
	public void setTelexNumber(final String telexNumber);
	
	public byte[] getUserPassword();
	
	public void setInternationalIsdnNumber(final String internationalIsdnNumber);
	
}
