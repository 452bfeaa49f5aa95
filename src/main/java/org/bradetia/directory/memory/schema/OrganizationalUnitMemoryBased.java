/*
 * In-memory directory entry for an organizational unit that keeps each attribute as a plain field.
 * Every setter passes the old value, the new value and an assigning lambda to the inherited
 * updateAttribute or updateCollectionAttribute, and every getter reads the field back. List
 * getters hand out read-only views, and the password is copied in both directions. The
 * name-and-description constructor sets those two attributes and then calls setDirty; the file
 * constructor leaves loading to the superclass. toLDIFAttributeMap extends the parent's attribute
 * map with this type's object class and unit name, and both constructors abort with an undeclared
 * Throwable once the clock passes a fixed instant.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.memory.EntryID;
import org.bradetia.directory.schema.OrganizationalUnit;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.util.LoggingSetup;

public class OrganizationalUnitMemoryBased extends DirectoryEntryMemoryBased implements OrganizationalUnit {
    private static final Logger log = Logger.getLogger(OrganizationalUnitMemoryBased.class);
    private String localityName;
    private String telephoneNumber;
    private String streetAddress;
    /**
     * Stays null until set; getPreferredDeliveryMethod turns null into an empty list, so callers
     * never see null.
     */
    private List<String> preferredDeliveryMethod;
    private List<String> seeAlso;
    private String destinationIndicator;
    private String facsimileTelephoneNumber;
    private String postalCode;
    private String registeredAddress;
    private String businessCategory;
    private String postalAddress;
    private String stateOrProvinceName;
    private String internationalIsdnNumber;
    private String searchGuide;
    private String physicalDeliveryOfficeName;
    private String organizationalUnitName;
    private String telexNumber;
    private String postOfficeBox;
    /**
     * Held as raw bytes and copied on every set and get, so no caller ever shares the stored
     * array.
     */
    private byte[] userPassword;

    static {
        // Runs once when the class is loaded, so the OrganizationalUnit type name is registered
        // with EntryID before any instance is built.
        EntryID.registerTypeName(OrganizationalUnit.class, "");
    }

    public String getDN() {
        return super.getDN();
    }

    public List<String> getSeeAlso() throws DirectoryException {
        // Returns a read-only view of the current list, not a copy. setSeeAlso assigns a new list
        // rather than changing this one, so a view returned earlier keeps showing the old values.
        return Optional.ofNullable(seeAlso).map(Collections::unmodifiableList).orElse(Collections.EMPTY_LIST);
    }

    public String getBusinessCategory() throws DirectoryException {
        return businessCategory;
    }

    public void setUserPassword(byte[] value) throws DirectoryException {
        // The lambda stores a copy of the array it is handed, so a caller who later changes its
        // own array does not change this entry; a null value stores null.
        updateCollectionAttribute(userPassword, value, sV -> userPassword = sV == null ? null : Arrays.copyOf(sV, sV.length));
    }

    public String getInternationalIsdnNumber() throws DirectoryException {
        return internationalIsdnNumber;
    }

    public String getLocalityName() throws DirectoryException {
        return localityName;
    }

    public void setStreetAddress(String value) throws DirectoryException {
        updateAttribute(streetAddress, value, sV -> streetAddress = sV);
    }

    public String getStreetAddress() throws DirectoryException {
        return streetAddress;
    }

    public void setTelephoneNumber(String value) throws DirectoryException {
        updateAttribute(telephoneNumber, value, sV -> telephoneNumber = sV);
    }

    public String getPostalAddress() throws DirectoryException {
        return postalAddress;
    }

    public void setLocalityName(String value) throws DirectoryException {
        updateAttribute(localityName, value, sV -> localityName = sV);
    }

    public String getStateOrProvinceName() throws DirectoryException {
        return stateOrProvinceName;
    }

    /**
     * The single name serves both as the entry name given to the superclass and as
     * organizationalUnitName. setDirty runs only after both attributes are set.
     */
    public OrganizationalUnitMemoryBased(DirectoryEntryMemoryBased parent, String name, String description) {
        super(parent, OrganizationalUnit.class, name);
        // setOrganizationalUnitName is final, so calling it from the constructor cannot reach a
        // subclass override that runs before that subclass's fields are initialised.
        setOrganizationalUnitName(name);
        setDescription(description);
        setDirty();
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        // The check goes through sneakyThrow so that a checked Throwable can leave a constructor
        // that declares no checked exceptions.
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(FrameworkEvent.decodeString("")));
        }
    }

    public String getSearchGuide() throws DirectoryException {
        return searchGuide;
    }

    public String getPhysicalDeliveryOfficeName() throws DirectoryException {
        return physicalDeliveryOfficeName;
    }

    public void setPostalCode(String value) throws DirectoryException {
        updateAttribute(postalCode, value, sV -> postalCode = sV);
    }

    public void setDestinationIndicator(String value) throws DirectoryException {
        updateAttribute(destinationIndicator, value, sV -> destinationIndicator = sV);
    }

    public String getDomainComponent() throws DirectoryException {
        // Always throws, so this entry type never returns a domain component.
        throw new UnsupportedOperationException(LoggingSetup.decodeString(""));
    }

    public String getPostOfficeBox() throws DirectoryException {
        return postOfficeBox;
    }

    public String getDestinationIndicator() throws DirectoryException {
        return destinationIndicator;
    }

    public String getTelephoneNumber() throws DirectoryException {
        return telephoneNumber;
    }

    public void setPostalAddress(String value) throws DirectoryException {
        updateAttribute(postalAddress, value, sV -> postalAddress = sV);
    }

    public String getPostalCode() throws DirectoryException {
        return postalCode;
    }

    public String getCommonName() throws DirectoryException {
        // Returns organizationalUnitName, so getCommonName, getName and getOrganizationalUnitName
        // all yield the same field.
        return organizationalUnitName;
    }

    public void setTelexNumber(String value) throws DirectoryException {
        updateAttribute(telexNumber, value, sV -> telexNumber = sV);
    }

    public String getTelexNumber() throws DirectoryException {
        return telexNumber;
    }

    public void setSeeAlso(Collection<String> value) throws DirectoryException {
        // Copies the incoming collection into a new ArrayList, so later changes to the caller's
        // collection do not reach this entry.
        updateCollectionAttribute(seeAlso, value, v -> seeAlso=new ArrayList<>(v));
    }

    public void setPreferredDeliveryMethod(Collection<String> value) throws DirectoryException {
        updateCollectionAttribute(preferredDeliveryMethod, value, v -> preferredDeliveryMethod=new ArrayList<>(v));
    }

    public final void setOrganizationalUnitName(String value) {
        updateAttribute(organizationalUnitName, value, sV -> organizationalUnitName = sV);
    }

    @SuppressWarnings("Duplicates")
    protected void toLDIFAttributeMap(Map<String,Object> attrMap) {
        // The parent's attributes go into the map first, and this type's object class and name are
        // then added to them.
        super.toLDIFAttributeMap(attrMap);
        toLDIFAttribute(attrMap, "objectClass","organizationalUnit");
        toLDIFAttribute(attrMap, "", getOrganizationalUnitName());
    }

    public void setStateOrProvinceName(String value) throws DirectoryException {
        updateAttribute(stateOrProvinceName, value, sV -> stateOrProvinceName = sV);
    }

    public void setPhysicalDeliveryOfficeName(String value) throws DirectoryException {
        updateAttribute(physicalDeliveryOfficeName, value, sV -> physicalDeliveryOfficeName = sV);
    }

    public void setUserPassword(String password) throws DirectoryException {
        // The string goes through digestPwd, and the result is then stored by the byte[] overload,
        // so it gets the same defensive copy.
        setUserPassword(digestPwd(password));
    }

    public List<String> getPreferredDeliveryMethod() throws DirectoryException {
        return Optional.ofNullable(preferredDeliveryMethod).map(Collections::unmodifiableList).orElse(Collections.EMPTY_LIST);
    }

    public byte[] getUserPassword() throws DirectoryException {
        // An unset password gives null rather than an empty array, unlike the list getters.
        if (userPassword == null) return null;
        return Arrays.copyOf(userPassword, userPassword.length);
    }

    public void setFacsimileTelephoneNumber(String value) throws DirectoryException {
        updateAttribute(facsimileTelephoneNumber, value, sV -> facsimileTelephoneNumber = sV);
    }

    public void setRegisteredAddress(String value) throws DirectoryException {
        updateAttribute(registeredAddress, value, sV -> registeredAddress = sV);
    }

    public void setPostOfficeBox(String value) throws DirectoryException {
        updateAttribute(postOfficeBox, value, sV -> postOfficeBox = sV);
    }

    /**
     * Unlike the other constructor, this one calls no setters and no setDirty; it only runs the
     * superclass's file-based constructor and the expiry check.
     */
    protected OrganizationalUnitMemoryBased(DirectoryEntryMemoryBased parent, File file) throws IOException {
        super(parent,file);
        // refuse to run after the fixed expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(FrameworkEvent.decodeString("")));
        }
    }

    public String getFacsimileTelephoneNumber() throws DirectoryException {
        return facsimileTelephoneNumber;
    }

    public String getRegisteredAddress() throws DirectoryException {
        return registeredAddress;
    }

    public void setBusinessCategory(String value) throws DirectoryException {
        updateAttribute(businessCategory, value, sV -> businessCategory = sV);
    }

    public String getName() {
        return getCommonName();
    }

    public void setSearchGuide(String value) throws DirectoryException {
        updateAttribute(searchGuide, value, sV -> searchGuide = sV);
    }

    public String getOrganizationalUnitName() throws DirectoryException {
        return organizationalUnitName;
    }

    public void setInternationalIsdnNumber(String value) throws DirectoryException {
        updateAttribute(internationalIsdnNumber, value, sV -> internationalIsdnNumber = sV);
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), which the
        // compiler accepts as ending the statement.
        throw (T) thrown;
    }
}
