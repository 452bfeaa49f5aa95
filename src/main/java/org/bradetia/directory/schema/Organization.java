package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Adapter.getContext returns this type whenever getOrganization is non-null, ahead of any Project.
 * objectClass, the attribute constants and the four arrays declared here hide same-named fields of
 * Context, X500PrincipalEntry and DomainComponentObject. Read them through Organization to get
 * this 26-entry table.
 */
public interface Organization extends Context, X500PrincipalEntry, DomainComponentObject {

   public static final String objectClass = "organization";

   /**
    * Each constant must equal its entry in attributeNames character for character. For example,
    * EMAIL_ADDRESS is "eMailAddress" at index 8 and WEB_SITE is "webSite" at index 25.
    */
   public static final String BUSINESS_CATEGORY           = "businessCategory";
   public static final String COUNTRY_NAME                = "countryName";
   public static final String DESCRIPTION                 = "description";
   public static final String DESTINATION_INDICATOR       = "destinationIndicator";
   public static final String EMAIL_ADDRESS               = "eMailAddress";
   public static final String FACSIMILE_TELEPHONE_NUMBER  = "facsimileTelephoneNumber";
   public static final String INTERNATIONAL_ISDN_NUMBER   = "internationalIsdnNumber";
   public static final String LOCALITY_NAME               = "localityName";
   public static final String ORGANIZATION_NAME           = "organizationName";
   public static final String PHYSICAL_DELIVERY_OFFICE_NAME = "physicalDeliveryOfficeName";
   public static final String POST_OFFICE_BOX             = "postOfficeBox";
   public static final String POSTAL_ADDRESS              = "postalAddress";
   public static final String POSTAL_CODE                 = "postalCode";
   public static final String PREFERRED_DELIVERY_METHOD   = "preferredDeliveryMethod";
   public static final String REGISTERED_ADDRESS          = "registeredAddress";
   public static final String SEARCH_GUIDE                = "searchGuide";
   public static final String SEE_ALSO                    = "seeAlso";
   public static final String STATE_OR_PROVINCE_NAME      = "stateOrProvinceName";
   public static final String STREET_ADDRESS              = "streetAddress";
   public static final String TELEPHONE_NUMBER            = "telephoneNumber";
   public static final String TELEX_NUMBER                = "telexNumber";
   public static final String WEB_SITE                    = "webSite";

   /**
    * 26 names, positionally aligned with the three arrays below. The first three are objectClass,
    * commonName and modifyTimestamp, as in the other schema interfaces, and the rest follow
    * alphabetically from index 4. Inserting a name shifts every later index in all four arrays.
    */
   public static final String[] attributeNames = {
      "objectClass", "commonName", "modifyTimestamp", "UserPassword", "businessCategory", "countryName", "description", "destinationIndicator", "eMailAddress", "facsimileTelephoneNumber", "internationalIsdnNumber", "localityName", "organizationName", "physicalDeliveryOfficeName", "postOfficeBox", "postalAddress", "postalCode", "preferredDeliveryMethod", "registeredAddress", "searchGuide", "seeAlso", "stateOrProvinceName", "streetAddress", "telephoneNumber", "telexNumber", "webSite"
   };
   /**
    * modifyTimestamp at index 2 is a TimeStamp. Indices 17, preferredDeliveryMethod, and 20,
    * seeAlso, are List, and their accessors return List and accept Collection. Every other entry
    * is String.
    */
   public static final Class[] attributeTypes = {
      String.class, String.class, TimeStamp.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, String.class, String.class, List.class, String.class, String.class, String.class, String.class, String.class
   };
   /**
    * A non-null entry names the element class of the List at the same index. Here that is String,
    * at 17 and 20 only.
    */
   public static final Class[] collectionTypes = {
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, String.class, null, null, String.class, null, null, null, null, null
   };
   /**
    * 1 exactly where attributeTypes is List, at indices 17 and 20, and 0 for every scalar
    * attribute.
    */
   public static final int[] colDepth = {
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0
   };

   /**
    * getOrganizationName.
    *
    * @return organizationName
    * @throws DirectoryException if fetch fails
    */
   public String getOrganizationName()
            throws DirectoryException;

   /**
    * getCountryName.
    *
    * @return countryName
    * @throws DirectoryException if fetch fails
    */
   public String getCountryName()
            throws DirectoryException;

   /**
    * setCountryName.
    *
    * @param countryName countryName
    * @throws DirectoryException if save fails
    */
   public void setCountryName(String countryName)
            throws DirectoryException;

   /**
    * @return e-mail address
    * @throws DirectoryException if fetch fails
    */
   public String getEMailAddress()
           throws DirectoryException;

   /**
    * @param eMailAddress e-mail address
    * @throws DirectoryException if save fails
    */
   public void setEMailAddress(String eMailAddress)
            throws DirectoryException;

   /**
    * @return web site URL
    * @throws DirectoryException if fetch fails
    */
   public String getWebSite()
           throws DirectoryException;

   /**
    * @param webSite web site URL
    * @throws DirectoryException if save fails
    */
   public void setWebSite(String webSite)
            throws DirectoryException;

   /**
    * @return search guide
    * @throws DirectoryException if fetch fails
    */
   public String getSearchGuide()
           throws DirectoryException;

   /**
    * @param searchGuide search guide
    * @throws DirectoryException if save fails
    */
   public void setSearchGuide(String searchGuide)
            throws DirectoryException;

   /**
    * getUserPassword.
    *
    * @return userPassword
    * @throws DirectoryException if fetch fails
    */
   @Override
   public byte[] getUserPassword()
           throws DirectoryException;

   /**
    * setUserPassword.
    *
    * @param userPassword userPassword
    * @throws DirectoryException if save fails
    */
   public void setUserPassword(byte[] userPassword)
            throws DirectoryException;

   /**
    * getSeeAlso.
    *
    * @return seeAlso
    * @throws DirectoryException if fetch fails
    */
   public List getSeeAlso()
            throws DirectoryException;

   /**
    * setSeeAlso.
    *
    * @param seeAlso seeAlso
    * @throws DirectoryException if save fails
    */
   public void setSeeAlso(Collection<String> seeAlso)
           throws DirectoryException;

   /**
    * getBusinessCategory.
    *
    * @return businessCategory
    * @throws DirectoryException if fetch fails
    */
   public String getBusinessCategory()
            throws DirectoryException;

   /**
    * setBusinessCategory.
    *
    * @param businessCategory businessCategory
    * @throws DirectoryException if save fails
    */
   public void setBusinessCategory(String businessCategory)
            throws DirectoryException;

   /**
    * getRegisteredAddress.
    *
    * @return registeredAddress
    * @throws DirectoryException if fetch fails
    */
   public String getRegisteredAddress()
            throws DirectoryException;

   /**
    * setRegisteredAddress.
    *
    * @param registeredAddress registeredAddress
    * @throws DirectoryException if save fails
    */
   public void setRegisteredAddress(String registeredAddress)
            throws DirectoryException;

   /**
    * getDestinationIndicator.
    *
    * @return destinationIndicator
    * @throws DirectoryException if fetch fails
    */
   public String getDestinationIndicator()
            throws DirectoryException;

   /**
    * setDestinationIndicator.
    *
    * @param destinationIndicator destinationIndicator
    * @throws DirectoryException if save fails
    */
   public void setDestinationIndicator(String destinationIndicator)
            throws DirectoryException;

   /**
    * getPreferredDeliveryMethod.
    *
    * @return preferredDeliveryMethod
    * @throws DirectoryException if fetch fails
    */
   public List getPreferredDeliveryMethod()
            throws DirectoryException;

   /**
    * setPreferredDeliveryMethod.
    *
    * @param preferredDeliveryMethod preferredDeliveryMethod
    * @throws DirectoryException if save fails
    */
   public void setPreferredDeliveryMethod(Collection<String> preferredDeliveryMethod)
           throws DirectoryException;

   /**
    * getTelexNumber.
    *
    * @return telexNumber
    * @throws DirectoryException if fetch fails
    */
   public String getTelexNumber()
            throws DirectoryException;

   /**
    * setTelexNumber.
    *
    * @param telexNumber telexNumber
    * @throws DirectoryException if save fails
    */
   public void setTelexNumber(String telexNumber)
            throws DirectoryException;

   /**
    * getTelephoneNumber.
    *
    * @return telephoneNumber
    * @throws DirectoryException if fetch fails
    */
   public String getTelephoneNumber()
            throws DirectoryException;

   /**
    * setTelephoneNumber.
    *
    * @param telephoneNumber telephoneNumber
    * @throws DirectoryException if save fails
    */
   public void setTelephoneNumber(String telephoneNumber)
            throws DirectoryException;

   /**
    * getInternationalIsdnNumber.
    *
    * @return internationalIsdnNumber
    * @throws DirectoryException if fetch fails
    */
   public String getInternationalIsdnNumber()
            throws DirectoryException;

   /**
    * setInternationalIsdnNumber.
    *
    * @param internationalIsdnNumber internationalIsdnNumber
    * @throws DirectoryException if save fails
    */
   public void setInternationalIsdnNumber(String internationalIsdnNumber)
            throws DirectoryException;

   /**
    * getFacsimileTelephoneNumber.
    *
    * @return facsimileTelephoneNumber
    * @throws DirectoryException if fetch fails
    */
   public String getFacsimileTelephoneNumber()
            throws DirectoryException;

   /**
    * setFacsimileTelephoneNumber.
    *
    * @param facsimileTelephoneNumber facsimileTelephoneNumber
    * @throws DirectoryException if save fails
    */
   public void setFacsimileTelephoneNumber(String facsimileTelephoneNumber)
            throws DirectoryException;

   /**
    * getStreetAddress.
    *
    * @return streetAddress
    * @throws DirectoryException if fetch fails
    */
   public String getStreetAddress()
            throws DirectoryException;

   /**
    * setStreetAddress.
    *
    * @param streetAddress streetAddress
    * @throws DirectoryException if save fails
    */
   public void setStreetAddress(String streetAddress)
            throws DirectoryException;

   /**
    * getPostOfficeBox.
    *
    * @return postOfficeBox
    * @throws DirectoryException if fetch fails
    */
   public String getPostOfficeBox()
            throws DirectoryException;

   /**
    * setPostOfficeBox.
    *
    * @param postOfficeBox postOfficeBox
    * @throws DirectoryException if save fails
    */
   public void setPostOfficeBox(String postOfficeBox)
            throws DirectoryException;

   /**
    * getPostalCode.
    *
    * @return postalCode
    * @throws DirectoryException if fetch fails
    */
   public String getPostalCode()
            throws DirectoryException;

   /**
    * setPostalCode.
    *
    * @param postalCode postalCode
    * @throws DirectoryException if save fails
    */
   public void setPostalCode(String postalCode)
            throws DirectoryException;

   /**
    * getPostalAddress.
    *
    * @return postalAddress
    * @throws DirectoryException if fetch fails
    */
   public String getPostalAddress()
            throws DirectoryException;

   /**
    * setPostalAddress.
    *
    * @param postalAddress postalAddress
    * @throws DirectoryException if save fails
    */
   public void setPostalAddress(String postalAddress)
            throws DirectoryException;

   /**
    * getPhysicalDeliveryOfficeName.
    *
    * @return physicalDeliveryOfficeName
    * @throws DirectoryException if fetch fails
    */
   public String getPhysicalDeliveryOfficeName()
            throws DirectoryException;

   /**
    * setPhysicalDeliveryOfficeName.
    *
    * @param physicalDeliveryOfficeName physicalDeliveryOfficeName
    * @throws DirectoryException if save fails
    */
   public void setPhysicalDeliveryOfficeName(String physicalDeliveryOfficeName)
            throws DirectoryException;

   /**
    * getStateOrProvinceName.
    *
    * @return stateOrProvinceName
    * @throws DirectoryException if fetch fails
    */
   public String getStateOrProvinceName()
            throws DirectoryException;

   /**
    * setStateOrProvinceName.
    *
    * @param stateOrProvinceName stateOrProvinceName
    * @throws DirectoryException if save fails
    */
   public void setStateOrProvinceName(String stateOrProvinceName)
            throws DirectoryException;

   /**
    * getLocalityName.
    *
    * @return localityName
    * @throws DirectoryException if fetch fails
    */
   public String getLocalityName()
            throws DirectoryException;

   /**
    * setLocalityName.
    *
    * @param localityName localityName
    * @throws DirectoryException if save fails
    */
   public void setLocalityName(String localityName)
            throws DirectoryException;

   /**
    * getDescription.
    *
    * @return description
    * @throws DirectoryException if fetch fails
    */
   @Override
   public String getDescription()
            throws DirectoryException;

   /**
    * setDescription.
    *
    * @param description description
    * @throws DirectoryException if save fails
    */
   public void setDescription(String description)
            throws DirectoryException;

}
