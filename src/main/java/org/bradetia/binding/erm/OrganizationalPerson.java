/*
 * Declares the postal, telecom and organizational attributes that a person entry adds to Person,
 * as paired getters and setters over mostly String values. Each String constant holds the
 * lower-camel name of one property, so callers can refer to a property by name as well as through
 * its accessor. Preferred delivery method is the only multi-valued property declared here. It is
 * read as a Set of Integer and written either from a Collection or through a POID together with a
 * field name.
 */
package org.bradetia.binding.erm;

public interface OrganizationalPerson extends Person {


	/**
	 * Each constant's value is the property name used by the matching getter and setter, for
	 * example TELEXNUMBER is "telexNumber" for getTelexNumber and setTelexNumber.
	 */
	public static final String TELEXNUMBER = "telexNumber";
	public static final String PREFERREDDELIVERYMETHOD = "preferredDeliveryMethod";
	public static final String POSTOFFICEBOX = "postOfficeBox";
	public static final String TITLE = "title";
	public static final String STATEORPROVINCENAME = "stateOrProvinceName";
	public static final String DESTINATIONINDICATOR = "destinationIndicator";
	public static final String REGISTEREDADDRESS = "registeredAddress";
	public static final String ORGANIZATIONALUNITNAME = "organizationalUnitName";
	public static final String PHYSICALDELIVERYOFFICENAME = "physicalDeliveryOfficeName";
	public static final String POSTALADDRESS = "postalAddress";
	public static final String INTERNATIONALISDNNUMBER = "internationalIsdnNumber";
	public static final String LOCALITYNAME = "localityName";
	public static final String POSTALCODE = "postalCode";
	public static final String STREETADDRESS = "streetAddress";
	public static final String FACSIMILETELEPHONENUMBER = "facsimileTelephoneNumber";
	
	public void setTelexNumber(final String telexNumber);
	
	public String getPostOfficeBox();
	
	public String getPostalCode();
	
	public void setRegisteredAddress(final String registeredAddress);
	
	public String getInternationalIsdnNumber();
	
	public void setPostOfficeBox(final String postOfficeBox);
	
	public String getLocalityName();
	
	public String getTelexNumber();
	
	public String getFacsimileTelephoneNumber();
	
	public String getRegisteredAddress();
	
	public String getOrganizationalUnitName();
	
	public String getStateOrProvinceName();
	
	public void setDestinationIndicator(final String destinationIndicator);
	
	public String getDestinationIndicator();
	
	public String getStreetAddress();
	
	public void setInternationalIsdnNumber(final String internationalIsdnNumber);
	
	public void setStateOrProvinceName(final String stateOrProvinceName);
	
	public String getPhysicalDeliveryOfficeName();
	
	/**
	 * Returned as a Set, so any one Integer appears at most once. The interface gives no ordering
	 * and no meaning to the numbers.
	 */
	public java.util.Set<Integer> getPreferredDeliveryMethod();
	
	public void setOrganizationalUnitName(final String organizationalUnitName);
	
	public void setStreetAddress(final String streetAddress);
	
	public String getTitle();
	
	/**
	 * An alternative to the Collection setter: the value is named by a POID plus a field name
	 * String instead of being passed directly. What the two arguments resolve to is left to the
	 * implementing class.
	 */
	public void setPreferredDeliveryMethod(final org.bradetia.binding.POID poid, final String field);
	
	public void setTitle(final java.lang.String title);
	
	public String getPostalAddress();
	
	/**
	 * The parameter is a raw Collection, so the compiler does not check that its elements are
	 * Integer, even though the getter declares Set<Integer>.
	 */
	public void setPreferredDeliveryMethod(final java.util.Collection preferredDeliveryMethod);
	
	public void setFacsimileTelephoneNumber(final String facsimileTelephoneNumber);
	
	public void setPostalAddress(final String postalAddress);
	
	public void setLocalityName(final String localityName);
	
	public void setPostalCode(final String postalCode);
	
	public void setPhysicalDeliveryOfficeName(final String physicalDeliveryOfficeName);
	
}
