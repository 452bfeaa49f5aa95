/*
 * Declares an organization context as bound string properties, plus three other kinds of value.
 * The property-name constant precedes each setter and getter pair. seeAlso and
 * preferredDeliveryMethod are collections that are set from a raw Collection or POID and read back
 * as List<String> and Set<Integer>. userPassword is held as bytes and can be read or written
 * either as an array or as a stream.
 */
package org.bradetia.binding.erm;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public interface Organization extends Context {

	public static final String ORGANIZATIONNAME="organizationName";
	public void setOrganizationName(String organizationName);
	public String getOrganizationName();

	public static final String STREETADDRESS="streetAddress";
	public void setStreetAddress(String streetAddress);
	public String getStreetAddress();

	public static final String LOCALITYNAME="localityName";
	public void setLocalityName(String localityName);
	public String getLocalityName();

	public static final String STATEORPROVINCENAME="stateOrProvinceName";
	public void setStateOrProvinceName(String stateOrProvinceName);
	public String getStateOrProvinceName();

	public static final String POSTALCODE="postalCode";
	public void setPostalCode(String postalCode);
	public String getPostalCode();

	public static final String COUNTRYNAME="countryName";
	public void setCountryName(String countryName);
	public String getCountryName();

	public static final String PHYSICALDELIVERYOFFICENAME="physicalDeliveryOfficeName";
	public void setPhysicalDeliveryOfficeName(String physicalDeliveryOfficeName);
	public String getPhysicalDeliveryOfficeName();

	public static final String POSTOFFICEBOX="postOfficeBox";
	public void setPostOfficeBox(String postOfficeBox);
	public String getPostOfficeBox();

	public static final String POSTALADDRESS="postalAddress";
	public void setPostalAddress(String postalAddress);
	public String getPostalAddress();

	public static final String BUSINESSCATEGORY="businessCategory";
	public void setBusinessCategory(String businessCategory);
	public String getBusinessCategory();

	public static final String SEEALSO="seeAlso";
	/**
	 * The setter takes an untyped Collection, while the getter reports the values as List<String>.
	 */
	public void setSeeAlso(Collection seeAlso);
	public void setSeeAlso(POID seeAlso, String classId);
	public List<String> getSeeAlso();

	public static final String DESCRIPTION="description";
	public void setDescription(String description);
	public String getDescription();

	public static final String TELEPHONENUMBER="telephoneNumber";
	public void setTelephoneNumber(String telephoneNumber);
	public String getTelephoneNumber();

	public static final String INTERNATIONALISDNNUMBER="internationalIsdnNumber";
	public void setInternationalIsdnNumber(String internationalIsdnNumber);
	public String getInternationalIsdnNumber();

	public static final String FACSIMILETELEPHONENUMBER="facsimileTelephoneNumber";
	public void setFacsimileTelephoneNumber(String facsimileTelephoneNumber);
	public String getFacsimileTelephoneNumber();

	public static final String TELEXNUMBER="telexNumber";
	public void setTelexNumber(String telexNumber);	
	public String getTelexNumber();
	
	public static final String DESTINATIONINDICATOR="destinationIndicator";
	public void setDestinationIndicator(String destinationIndicator);
	public String getDestinationIndicator();
	
	public static final String PREFERREDDELIVERYMETHOD="preferredDeliveryMethod";
	/**
	 * The getter returns a Set, so by the Set contract a method code appears at most once in the
	 * result.
	 */
	public void setPreferredDeliveryMethod(Collection preferredDeliveryMethod);
	public void setPreferredDeliveryMethod(POID preferredDeliveryMethod, String classId);
	public Set<Integer> getPreferredDeliveryMethod();

	public static final String USERPASSWORD="userPassword";
	/**
	 * The byte array and stream setters, and the two getters, all address the same userPassword
	 * property.
	 */
	public void setUserPassword(byte[] userPassword);	
	/**
	 * The method name carries FromStream because setUserPassword is already taken by the byte
	 * array form.
	 */
	public void setUserPasswordFromStream(InputStream userPassword);
	public InputStream getUserPasswordAsStream();
	public byte[] getUserPassword();

	/**
	 * The constant's value spells eMailAddress with a lower-case e, while the accessors are named
	 * EMailAddress.
	 */
	public static final String EMAILADDRESS="eMailAddress";
	public void setEMailAddress(String emailAddress);
	public String getEMailAddress();

	public static final String WEBSITE="webSite";
	public void setWebSite(String webSite);
	public String getWebSite();

	/**
	 * registeredAddress is a separate string from streetAddress and postalAddress, with nothing
	 * here linking the three.
	 */
	public static final String REGISTEREDADDRESS="registeredAddress";
	public void setRegisteredAddress(String registeredAddress);
	public String getRegisteredAddress();


}
