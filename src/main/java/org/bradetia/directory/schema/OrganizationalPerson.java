package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Entry for objectClass "organizationalPerson". Its constants and arrays hide same-named fields
 * inherited through Person. Static fields do not follow the runtime type, so read them through
 * OrganizationalPerson to get all 27 entries.
 */
public interface OrganizationalPerson extends Person {

   public static final String objectClass = "organizationalPerson";

   /**
    * Each constant equals its entry in attributeNames, in the same order: DESTINATION_INDICATOR at
    * index 12 through TITLE at index 26.
    */
   public static final String DESTINATION_INDICATOR            = "destinationIndicator";
   public static final String FACSIMILE_TELEPHONE_NUMBER       = "facsimileTelephoneNumber";
   /**
    * Matches attributeNames[14] exactly. It is not the same string as
    * Organization.INTERNATIONAL_ISDN_NUMBER, so a lookup must use the constant of the interface in
    * hand.
    */
   public static final String INTERNATIONAL_ISDN_NUMBER        = "internationallsdnNumber";
   public static final String LOCALITY_NAME                    = "localityName";
   public static final String ORGANIZATIONAL_UNIT_NAME         = "organizationalUnitName";
   public static final String PHYSICAL_DELIVERY_OFFICE_NAME    = "physicalDeliveryOfficeName";
   public static final String POST_OFFICE_BOX                  = "postOfficeBox";
   public static final String POSTAL_ADDRESS                   = "postalAddress";
   public static final String POSTAL_CODE                      = "postalCode";
   public static final String PREFERRED_DELIVERY_METHOD        = "preferredDeliveryMethod";
   public static final String REGISTERED_ADDRESS               = "registeredAddress";
   public static final String STATE_OR_PROVINCE_NAME           = "stateOrProvinceName";
   public static final String STREET_ADDRESS                   = "streetAddress";
   public static final String TELEX_NUMBER                     = "telexNumber";
   /**
    * Last attribute, index 26. Appending after it means extending all four arrays by one entry.
    */
   public static final String TITLE                            = "title";

   /**
    * 27 parallel entries. Indices 0 to 8 repeat Account.attributeNames in the same order. seeAlso,
    * sn and telephoneNumber follow at 9 to 11, then this interface's own attributes from 12 to 26.
    */
   public static final String[] attributeNames = {
      "objectClass", "commonName", "modifyTimestamp", "description", "pwdChanges", "pwdLastChange", "pwdMax", "pwdMin", "userPassword", "seeAlso", "sn", "telephoneNumber", "destinationIndicator", "facsimileTelephoneNumber", "internationallsdnNumber", "localityName", "organizationalUnitName", "physicalDeliveryOfficeName", "postOfficeBox", "postalAddress", "postalCode", "preferredDeliveryMethod", "registeredAddress", "stateOrProvinceName", "streetAddress", "telexNumber", "title"
   };
   /**
    * Indices 5 to 7, pwdLastChange, pwdMax and pwdMin, are primitive long through Long.TYPE. Index
    * 4, pwdChanges, and index 21, preferredDeliveryMethod, are List; the rest, apart from the
    * TimeStamp at 2, are String.
    */
   public static final Class[] attributeTypes = {
      String.class, String.class, TimeStamp.class, String.class, List.class, Long.TYPE, Long.TYPE, Long.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, String.class, String.class, String.class, String.class, String.class
   };
   /**
    * String marks the element class of the two List entries, at indices 4 and 21; scalar positions
    * stay null.
    */
   public static final Class[] collectionTypes = {
      null, null, null, null, String.class, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, String.class, null, null, null, null, null
   };
   /**
    * 1 exactly where attributeTypes is List, at 4 and 21, and 0 elsewhere. Keep this in step with
    * the two arrays above.
    */
   public static final int[] colDepth = {
      0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0
   };

   /**
    * getTitle.
    *
    * @return title
    * @throws DirectoryException if fetch fails
    */
   public String getTitle()
            throws DirectoryException;

   /**
    * setTitle.
    *
    * @param title title
    * @throws DirectoryException if save fails
    */
   public void setTitle(String title)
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
    * getOrganizationalUnitName.
    *
    * @return organizationalUnitName
    * @throws DirectoryException if fetch fails
    */
   public String getOrganizationalUnitName()
            throws DirectoryException;

   /**
    * setOrganizationalUnitName.
    *
    * @param organizationalUnitName organizationalUnitName
    * @throws DirectoryException if save fails
    */
   public void setOrganizationalUnitName(String organizationalUnitName)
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

}
