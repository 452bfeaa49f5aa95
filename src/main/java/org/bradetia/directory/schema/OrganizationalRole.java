/*
 * Describes the organizationalRole entry type as four index-aligned tables plus typed accessors
 * for the same attributes. attributeNames, attributeTypes, collectionTypes and colDepth each hold
 * 21 slots, and slot i in every table describes one attribute, so a reader of the tables can map a
 * name to its Java type and tell a single value from a flat list. The getter and setter pairs
 * cover those attributes, and each can raise DirectoryException. Interface fields are implicitly
 * public static final, and these tables hide the same-named ones inherited from
 * X500PrincipalEntry, so OrganizationalRole.attributeNames means the 21-slot list here.
 */
package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Extending X500PrincipalEntry makes every role a java.security.Principal that also exposes getDN
 * and getUserPassword alongside the directory accessors below.
 */
public interface OrganizationalRole extends DirectoryEntry, X500PrincipalEntry {

    /**
     * Object class name that identifies this entry type; not to be confused with slot 0 of
     * attributeNames, which is the attribute name "objectClass" itself.
     */
    public final String objectClass = "organizationalRole";

    /**
     * These constants fill slots 3 to 20 of attributeNames in the same order they are declared
     * here, so adding one means inserting a matching entry at the same index in all four tables.
     */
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
    public final String ROLE_OCCUPANTS = "roleOccupants";
    public final String SEE_ALSO = "seeAlso";
    public final String STATE_OR_PROVINCE_NAME = "stateOrProvinceName";
    public final String STREET_ADDRESS = "streetAddress";
    public final String TELEPHONE_NUMBER = "telephoneNumber";
    /**
     * The constant keeps the name TELEX_NEMBER; its value "telexNumber" is slot 20, the last slot
     * of every table.
     */
    public final String TELEX_NEMBER = "telexNumber";

    /**
     * Slots 0 to 2 (objectClass, commonName, modifyTimestamp) are literals that lead the table;
     * slots 3 to 20 come from the constants above. No userPassword slot is listed here, unlike
     * OrganizationalUnit, which adds X500PrincipalEntry.USER_PASSWORD at slot 3.
     */
    public final String[] attributeNames = {
            "objectClass",
            "commonName",
            "modifyTimestamp",

            OrganizationalRole.DESCRIPTION,
            OrganizationalRole.DESTINATION_INDICATOR,
            OrganizationalRole.FACSIMILE_TELEPHONE_NUMBER,
            OrganizationalRole.INTERNATIONAL_ISDN_NUMBER,
            OrganizationalRole.LOCALITY_NAME,
            OrganizationalRole.ORGANIZATIONAL_UNIT_NAME,
            OrganizationalRole.PHYSICAL_DELIVERY_OFFICE_NAME,
            OrganizationalRole.POST_OFFICE_BOX,
            OrganizationalRole.POSTAL_ADDRESS,
            OrganizationalRole.POSTAL_CODE,
            OrganizationalRole.PREFERRED_DELIVERY_METHOD,
            OrganizationalRole.REGISTERED_ADDRESS,
            OrganizationalRole.ROLE_OCCUPANTS,
            OrganizationalRole.SEE_ALSO,
            OrganizationalRole.STATE_OR_PROVINCE_NAME,
            OrganizationalRole.STREET_ADDRESS,
            OrganizationalRole.TELEPHONE_NUMBER,
            OrganizationalRole.TELEX_NEMBER
    };
    /**
     * Java type per slot: TimeStamp for modifyTimestamp at slot 2, List for the two multi-valued
     * slots 13 (preferredDeliveryMethod) and 15 (roleOccupants), and String everywhere else.
     * Example: slot 15 reads as type List, element String in collectionTypes, depth 1 in colDepth.
     */
    public final Class[] attributeTypes = {
            String.class,           // objectClass
            String.class,           // commonName
            TimeStamp.class,         // modifyTimestamp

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
            List.class,             // roleOccupants
            String.class,           // seeAlso
            String.class,           // stateOrProvinceName
            String.class,           // streetAddress
            String.class,           // telephoneNumber
            String.class            // telexNumber
    };
    /**
     * Element type of a collection-valued slot, or null for a single value. Indexes 13
     * (preferredDeliveryMethod) and 15 (roleOccupants) are the only non-null entries, holding
     * String elements.
     */
    public final Class[] collectionTypes = {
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
            String.class,   // roleOccupants
            null,
            null,
            null,
            null,
            null
    };
    /**
     * Collection nesting depth per slot: 0 for a single value, 1 for a flat list. It pairs with
     * collectionTypes, so indexes 13 and 15 are again the only 1s, and the length must stay 21.
     */
    public final int[] colDepth = {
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
            1,      // roleOccupants
            0,
            0,
            0,
            0,
            0
    };

    @Override
    String getCommonName() throws DirectoryException;

    String getOrganizationalUnitName() throws DirectoryException;

    void setOrganizationalUnitName(String organizationalUnitName) throws DirectoryException;

    /**
     * Returns a raw List while the setter takes a Collection of String, so callers cast the
     * elements they read.
     */
    List getSeeAlso() throws DirectoryException;

    void setSeeAlso(Collection<String> seeAlso) throws DirectoryException;

    /**
     * roleOccupants is slot 15, a depth-1 list of String; the getter is typed List<String> but the
     * setter takes a raw Collection, so element types are not checked at compile time on the way
     * in.
     */
    List<String> getRoleOccupants() throws DirectoryException;

    void setRoleOccupants(Collection roleOccupants) throws DirectoryException;

    String getRegisteredAddress() throws DirectoryException;

    void setRegisteredAddress(String registeredAddress) throws DirectoryException;

    String getDestinationIndicator() throws DirectoryException;

    void setDestinationIndicator(String destinationIndicator) throws DirectoryException;

    /**
     * preferredDeliveryMethod is slot 13, the other list slot; the getter returns a raw List whose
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
