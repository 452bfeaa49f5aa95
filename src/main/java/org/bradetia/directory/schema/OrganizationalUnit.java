/*
 * Describes the organizationalUnit entry type with four index-aligned tables of 23 slots and typed
 * accessors for the same attributes. Slot i of attributeNames, attributeTypes, collectionTypes and
 * colDepth describes one attribute, so adding or removing an attribute means editing all four at
 * the same position. Only preferredDeliveryMethod at slot 15 is multi-valued; every other slot is
 * a single value at depth 0. Compared with OrganizationalRole, it adds userPassword,
 * businessCategory and searchGuide and drops roleOccupants, which shifts the index of each shared
 * attribute.
 */
package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Extending X500PrincipalEntry makes a unit a java.security.Principal whose getName, getDN and
 * getUserPassword follow that contract.
 */
public interface OrganizationalUnit extends DirectoryEntry, X500PrincipalEntry {

    /**
     * Object class name for this entry type, separate from the attribute name "objectClass" at
     * slot 0.
     */
    public final String objectClass = "organizationalUnit";

    public final String BUSINESS_CATEGORY = "businessCategory";
    public final String DESCRIPTION = "description";
    public final String DESTINATION_INDICATOR = "destinationIndicator";
    public final String FACSIMILE_TELEPHONE_NUMBER = "facsimileTelephoneNumber";
    public final String INTERNATIONAL_ISDN_NUMBER = "internationalIsdnNumber";
    public final String LOCALITY_NAME = "localityName";
    public final String ORGANIZATIONAL_UNIT_NAME = "organizationalUnitName";
    public final String PHYSICAL_DELIVERY_OFFICE_NAME = "physicalDeliveryOfficeName";
    public final String POST_OFFICE_BOX = "postOfficeBox";
    public final String POSTAL_ADDRESS = "postalAddress";
    public final String POSTAL_CODE = "postalCode";
    public final String PREFERRED_DELIVERY_METHOD = "preferredDeliveryMethod";
    public final String REGISTERED_ADDRESS = "registeredAddress";
    /**
     * The explicit static changes nothing here, since every interface field is already public
     * static final.
     */
    public final static String SEARCH_GUIDE = "searchGuide";
    public final String SEE_ALSO = "seeAlso";
    public final String STATE_OR_PROVINCE_NAME = "stateOrProvinceName";
    public final String STREET_ADDRESS = "streetAddress";
    public final String TELEPHONE_NUMBER = "telephoneNumber";
    /**
     * The constant keeps the name TELEX_NEMBER; its value "telexNumber" is slot 22, the last slot.
     */
    public final String TELEX_NEMBER = "telexNumber";

    /**
     * Slot 3 reuses X500PrincipalEntry.USER_PASSWORD, so the password attribute appears under that
     * constant's value "UserPassword", which differs in case from the literal "userPassword" that
     * Person lists. Slots 4 to 22 follow the constants above in declaration order.
     */
    public final  String[] attributeNames = {
            "objectClass",
            "commonName",
            "modifyTimestamp",

            X500PrincipalEntry.USER_PASSWORD,
            OrganizationalUnit.BUSINESS_CATEGORY,
            OrganizationalUnit.DESCRIPTION,
            OrganizationalUnit.DESTINATION_INDICATOR,
            OrganizationalUnit.FACSIMILE_TELEPHONE_NUMBER,
            OrganizationalUnit.INTERNATIONAL_ISDN_NUMBER,
            OrganizationalUnit.LOCALITY_NAME,
            OrganizationalUnit.ORGANIZATIONAL_UNIT_NAME,
            OrganizationalUnit.PHYSICAL_DELIVERY_OFFICE_NAME,
            OrganizationalUnit.POST_OFFICE_BOX,
            OrganizationalUnit.POSTAL_ADDRESS,
            OrganizationalUnit.POSTAL_CODE,
            OrganizationalUnit.PREFERRED_DELIVERY_METHOD,
            OrganizationalUnit.REGISTERED_ADDRESS,
            OrganizationalUnit.SEARCH_GUIDE,
            OrganizationalUnit.SEE_ALSO,
            OrganizationalUnit.STATE_OR_PROVINCE_NAME,
            OrganizationalUnit.STREET_ADDRESS,
            OrganizationalUnit.TELEPHONE_NUMBER,
            OrganizationalUnit.TELEX_NEMBER
    };
    /**
     * modifyTimestamp at slot 2 is TimeStamp and preferredDeliveryMethod at slot 15 is the only
     * List; every other slot, including userPassword at 3, is String. Example: "searchGuide" sits
     * at index 17, so its type is String, collection type null and depth 0.
     */
    public final  Class[] attributeTypes = {
            String.class,           // objectClass
            String.class,           // commonName
            TimeStamp.class,         // modifyTimestamp

            String.class,           // userPassword,
            String.class,           // businessCategory
            String.class,           // description
            String.class,           // destinationIndicator
            String.class,           // facsimileTelephone
            String.class,           // internationalIsdnNumber
            String.class,           // localityName
            String.class,           // organizationalUnitName
            String.class,           // physicalDeliveryOfficeName
            String.class,           // postOfficeBox
            String.class,           // postalAddress
            String.class,           // postalCode
            List.class,             // preferredDeliveryMethod
            String.class,           // registeredAddress
            String.class,           // searchGuide
            String.class,           // seeAlso
            String.class,           // stateOrProvinceName
            String.class,           // streetAddress
            String.class,           // telephoneNumber
            String.class            // telexNumber
    };
    /**
     * Element type for list slots, else null; only index 15 is set, to String. The position rests
     * on counting: twelve nulls after the first three place String at 3 + 12 = 15, matching
     * preferredDeliveryMethod.
     */
    public final  Class[] collectionTypes = {
            null,
            null,
            null,

            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            String.class,   // preferredDeliveryMethod
            null,
            null,
            null,
            null,
            null,
            null,
            null
    };
    /**
     * Depth 1 appears only at index 15, matching collectionTypes; the inline comments at indexes 7
     * and 8 mark facsimileTelephone and internationalIsdnNumber as alignment checkpoints.
     */
    public final  int[] colDepth = {
            0,
            0,
            0,

            0,
            0,
            0,
            0,
            0,  // facsimileTelephone
            0,  // internationalIsdnNumber
            0,
            0,
            0,
            0,
            0,
            0,
            1,      // preferredDeliveryMethod
            0,
            0,
            0,
            0,
            0,
            0,
            0
    };

    /**
     * Only a getter is declared for organizationalUnitName (slot 10) here, whereas
     * OrganizationalRole also declares a setter.
     */
    String getOrganizationalUnitName() throws DirectoryException;

    String getSearchGuide() throws DirectoryException;

    void setSearchGuide(String searchGuide) throws DirectoryException;

    /**
     * The password travels as raw bytes, matching the byte[] getter of X500PrincipalEntry;
     * setUserPassword below takes the same form.
     */
    @Override
    byte[] getUserPassword() throws DirectoryException;

    void setUserPassword(byte[] password) throws DirectoryException;

    List getSeeAlso() throws DirectoryException;

    void setSeeAlso(Collection<String> seeAlso) throws DirectoryException;

    String getBusinessCategory() throws DirectoryException;

    void setBusinessCategory(String businessCategory) throws DirectoryException;

    String getRegisteredAddress() throws DirectoryException;

    void setRegisteredAddress(String registeredAddress) throws DirectoryException;

    String getDestinationIndicator() throws DirectoryException;

    void setDestinationIndicator(String destinationIndicator) throws DirectoryException;

    /**
     * The only multi-valued attribute of this type (slot 15); the getter returns a raw List whose
     * elements the tables give as String.
     */
    List getPreferredDeliveryMethod() throws DirectoryException;

    void setPreferredDeliveryMethod(Collection<String> preferredDeliveryMethod) throws DirectoryException;

    String getTelexNumber() throws DirectoryException;

    void setTelexNumber(String telexNumber) throws DirectoryException;

    String getTelephoneNumber() throws DirectoryException;

    void setTelephoneNumber(String telephoneNumber) throws DirectoryException;

    String getInternationalIsdnNumber() throws DirectoryException;

    void setInternationalIsdnNumber(String internationalIsdnNumber) throws DirectoryException;

    String getFacsimileTelephoneNumber() throws DirectoryException;

    void setFacsimileTelephoneNumber(String facsimileTelephoneNumber) throws DirectoryException;

    String getStreetAddress() throws DirectoryException;

    void setStreetAddress(String streetAddress) throws DirectoryException;

    String getPostOfficeBox() throws DirectoryException;

    void setPostOfficeBox(String postOfficeBox) throws DirectoryException;

    String getPostalCode() throws DirectoryException;

    void setPostalCode(String postalCode) throws DirectoryException;

    String getPostalAddress() throws DirectoryException;

    void setPostalAddress(String postalAddress) throws DirectoryException;

    String getPhysicalDeliveryOfficeName() throws DirectoryException;

    void setPhysicalDeliveryOfficeName(String physicalDeliveryOfficeName) throws DirectoryException;

    String getStateOrProvinceName() throws DirectoryException;

    void setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException;

    String getLocalityName() throws DirectoryException;

    void setLocalityName(String localityName) throws DirectoryException;

    String getDescription() throws DirectoryException;

    void setDescription(String description) throws DirectoryException;

}
