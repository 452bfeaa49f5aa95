package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.schema.OrganizationalRole;
import org.bradetia.directory.schema.X500PrincipalEntry;
import org.bradetia.jdict.Field;
import org.bradetia.util.json.HTTP;

public class OrganizationalRoleMemoryBased
        extends DirectoryEntryMemoryBased
        implements OrganizationalRole {
    private static final Logger log = Logger.getLogger(OrganizationalRoleMemoryBased.class);


    protected OrganizationalRoleMemoryBased(DirectoryEntryMemoryBased ctx, File entryDataDir) throws IOException {
        super(ctx, entryDataDir);
        try {
            // refuse to work once the expiry date has passed
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(HTTP.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates in instance of <code>OrganizationalRoleMemoryBased</code>.
     *
     * @param parent
     * @param commonName
     */
    public OrganizationalRoleMemoryBased(DirectoryEntryMemoryBased parent, String commonName) {
        super(parent, OrganizationalRole.class, commonName);
        try {
            setCommonName(commonName);
            setDirty();
            // refuse to work once the expiry date has passed
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attribute: <code>localityName</code>.
     */
    private String localityName;

    /**
     * Sets attribute <code>localityName</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setLocalityName(String localityName) throws DirectoryException {
        updateAttribute(this.localityName, localityName, v->this.localityName = v);
    }

    /**
     * Getter method for localityName attribute
     */
    @Override
    public String getLocalityName() throws DirectoryException {
        return this.localityName;
    }

    /**
     * Attribute: <code>postalAddress</code>.
     */
    private String postalAddress;

    /**
     * Sets attribute <code>postalAddress</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setPostalAddress(String postalAddress) throws DirectoryException {
        updateAttribute(this.postalAddress, postalAddress, v->this.postalAddress = v);
    }

    /**
     * Getter method for postalAddress attribute
     */
    @Override
    public String getPostalAddress() throws DirectoryException {
        return this.postalAddress;
    }

    /**
     * Attribute: <code>physicalDeliveryOfficeName</code>.
     */
    private String physicalDeliveryOfficeName;

    /**
     * Sets attribute <code>physicalDeliveryOfficeName</code> to the specified value.
     *
     * @param physicalDeliveryOfficeName the physicalDeliveryOfficeName to set
     * @throws DirectoryException
     */
    @Override
    public void setPhysicalDeliveryOfficeName(String physicalDeliveryOfficeName) throws DirectoryException {
        updateAttribute(this.physicalDeliveryOfficeName, physicalDeliveryOfficeName, v->this.physicalDeliveryOfficeName = v);
    }

    /**
     * Getter method for physicalDeliveryOfficeName attribute
     */
    @Override
    public String getPhysicalDeliveryOfficeName() throws DirectoryException {
        return this.physicalDeliveryOfficeName;
    }

    /**
     * Attribute: <code>postalCode</code>.
     */
    private String postalCode;

    /**
     * Sets attribute <code>postalCode</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setPostalCode(String postalCode) throws DirectoryException {
        updateAttribute(this.postalCode, postalCode, v->this.postalCode = v);
    }

    /**
     * Getter method for postalCode attribute
     */
    @Override
    public String getPostalCode() throws DirectoryException {
        return this.postalCode;
    }

    /**
     * Attribute: <code>postOfficeBox</code>.
     */
    private String postOfficeBox;

    /**
     * Sets attribute <code>postOfficeBox</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setPostOfficeBox(String postOfficeBox) throws DirectoryException {
        updateAttribute(this.postOfficeBox, postOfficeBox, v->this.postOfficeBox = v);
    }

    /**
     * Getter method for postOfficeBox attribute
     */
    @Override
    public String getPostOfficeBox() throws DirectoryException {
        return this.postOfficeBox;
    }

    /**
     * Attribute: <code>streetAddress</code>.
     */
    private String streetAddress;

    /**
     * Sets attribute <code>streetAddress</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setStreetAddress(String streetAddress) throws DirectoryException {
        updateAttribute(this.streetAddress, streetAddress, v->this.streetAddress = v);
    }

    /**
     * Getter method for streetAddress attribute
     */
    @Override
    public String getStreetAddress() throws DirectoryException {
        return this.streetAddress;
    }

    /**
     * Attribute: <code>stateOrProvinceName</code>.
     */
    private String stateOrProvinceName;

    /**
     * Sets attribute <code>stateOrProvinceName</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException {
        updateAttribute(this.stateOrProvinceName, stateOrProvinceName, v->this.stateOrProvinceName = v);
    }

    /**
     * Getter method for stateOrProvinceName attribute
     */
    @Override
    public String getStateOrProvinceName() throws DirectoryException {
        return this.stateOrProvinceName;
    }

    /**
     * Attribute: <code>telephoneNumber</code>.
     */
    private String telephoneNumber;

    /**
     * Sets attribute <code>telephoneNumber</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setTelephoneNumber(String telephoneNumber) throws DirectoryException {
        updateAttribute(this.telephoneNumber, telephoneNumber, v->this.telephoneNumber = v);
    }

    /**
     * Getter method for telephoneNumber attribute
     */
    @Override
    public String getTelephoneNumber() throws DirectoryException {
        return this.telephoneNumber;
    }

    /**
     * Attribute: <code>internationalIsdnNumber</code>.
     */
    private String internationalIsdnNumber;

    /**
     * Sets attribute <code>internationalIsdnNumber</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setInternationalIsdnNumber(String internationalIsdnNumber) throws DirectoryException {
        updateAttribute(this.internationalIsdnNumber, internationalIsdnNumber, v->this.internationalIsdnNumber = v);
    }

    /**
     * Getter method for internationalIsdnNumber attribute
     */
    @Override
    public String getInternationalIsdnNumber() throws DirectoryException {
        return this.internationalIsdnNumber;
    }

    /**
     * Attribute: <code>facsimileTelephoneNumber</code>.
     */
    private String facsimileTelephoneNumber;

    /**
     * Sets attribute <code>facsimileTelephoneNumber</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setFacsimileTelephoneNumber(String facsimileTelephoneNumber) throws DirectoryException {
        updateAttribute(this.facsimileTelephoneNumber, facsimileTelephoneNumber, v->this.facsimileTelephoneNumber = v);
    }

    /**
     * Getter method for facsimileTelephoneNumber attribute
     */
    @Override
    public String getFacsimileTelephoneNumber() throws DirectoryException {
        return this.facsimileTelephoneNumber;
    }

    /**
     * Attribute: <code>telexNumber</code>.
     */
    private String telexNumber;

    /**
     * Sets attribute <code>telexNumber</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setTelexNumber(String telexNumber) throws DirectoryException {
        updateAttribute(this.telexNumber, telexNumber, v->this.telexNumber = v);
    }

    /**
     * Getter method for telexNumber attribute
     */
    @Override
    public String getTelexNumber() throws DirectoryException {
        return this.telexNumber;
    }

    /**
     * Attribute: <code>destinationIndicator</code>.
     */
    private String destinationIndicator;

    /**
     * Sets attribute <code>destinationIndicator</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setDestinationIndicator(String destinationIndicator) throws DirectoryException {
        updateAttribute(this.destinationIndicator, destinationIndicator, v->this.destinationIndicator = v);
    }

    /**
     * Getter method for destinationIndicator attribute
     */
    @Override
    public String getDestinationIndicator() throws DirectoryException {
        return this.destinationIndicator;
    }

    /**
     * Attribute: <code>registeredAddress</code>.
     */
    private String registeredAddress;

    /**
     * Sets attribute <code>registeredAddress</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setRegisteredAddress(String registeredAddress) throws DirectoryException {
        updateAttribute(this.registeredAddress, registeredAddress, v->this.registeredAddress = v);
    }

    /**
     * Getter method for registeredAddress attribute
     */
    @Override
    public String getRegisteredAddress() throws DirectoryException {
        return this.registeredAddress;
    }

    /**
     * Attribute: <code>commonName</code>.
     */
    private String commonName;

    /**
     * Sets attribute <code>commonName</code> to the specified value.
     *
     * @param commonName the commonName to set
     */
    public final void setCommonName(String commonName) {
        updateAttribute(this.commonName, commonName, v->this.commonName = v);
    }

    /**
     * Getter method for commonName attribute
     */
    @Override
    public String getCommonName() {
        return this.commonName;
    }

    /**
     * Attribute: <code>organizationalUnitName</code>.
     */
    private String organizationalUnitName;

    /**
     * Sets attribute <code>organizationalUnitName</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setOrganizationalUnitName(String organizationalUnitName) throws DirectoryException {
        updateAttribute(this.organizationalUnitName, organizationalUnitName, v->this.organizationalUnitName = v);
    }

    /**
     * Getter method for organizationalUnitName attribute
     */
    @Override
    public String getOrganizationalUnitName() throws DirectoryException {
        return this.organizationalUnitName;
    }

    /**
     * Attribute: <code>preferredDeliveryMethod</code>.
     */
    private List<String> preferredDeliveryMethod;

    /**
     * Sets attribute <code>preferredDeliveryMethod</code> to the specified value.
     *
     * @throws DirectoryException
     */
    @Override
    public void setPreferredDeliveryMethod(Collection<String> preferredDeliveryMethod) throws DirectoryException {
        updateCollectionAttribute(this.preferredDeliveryMethod, preferredDeliveryMethod, v-> this.preferredDeliveryMethod = (v == null ? Collections.emptyList() : new ArrayList<>(v)));
    }

    /**
     * Getter method for preferredDeliveryMethod attribute
     */
    @Override
    public List<String> getPreferredDeliveryMethod() throws DirectoryException {
        return Optional.ofNullable(preferredDeliveryMethod).map(Collections::unmodifiableList).orElse(Collections.emptyList());
    }

    /**
     * Attribute: <code>roleOccupant</code>.
     */
    private List<String> roleOccupants;

    /**
     * Sets attribute <code>roleOccupant</code> to the specified value.
     *
     * @param roleOccupants the roleOccupant to set
     */
    @Override
    public void setRoleOccupants(Collection roleOccupants) throws DirectoryException {
        roleOccupants = ((Collection<Object>) Optional.ofNullable(roleOccupants).orElse(Collections.EMPTY_LIST))
                .stream()
                .filter(ro -> ro != null)
                .map(ro -> (ro instanceof X500PrincipalEntry) ? ((X500PrincipalEntry) ro).getDN() : ro.toString())
                .collect(Collectors.toList());
        updateCollectionAttribute(this.roleOccupants, roleOccupants, v->this.roleOccupants = v);
    }

    /**
     * Getter method for roleOccupants attribute
     */
    @Override
    public List<String> getRoleOccupants() throws DirectoryException {
        return Optional.ofNullable(roleOccupants).map(Collections::unmodifiableList).orElse(Collections.emptyList());
    }

    /**
     * Attribute: <code>seeAlso</code>.
     */
    private List<String> seeAlso;

    /**
     * Sets attribute <code>seeAlso</code> to the specified value.
     *
     * @param seeAlso the seeAlso to set
     */
    @Override
    public void setSeeAlso(Collection<String> seeAlso) throws DirectoryException {
        updateCollectionAttribute(this.seeAlso, seeAlso, v -> this.seeAlso = (v == null ? Collections.emptyList() : new ArrayList<>(v)));
    }

    /**
     * Getter method for seeAlso attribute
     */
    @Override
    public List<String> getSeeAlso() throws DirectoryException {
        return Optional.ofNullable(seeAlso).map(Collections::unmodifiableList).orElse(Collections.emptyList());
    }

    @Override
    public byte[] getUserPassword() {
        throw new UnsupportedOperationException(Field.decodeString((Object) ""));
    }

    @Override
    public String getDN() {
        return super.getDN();
    }

    @Override
    public String getName() {
        return commonName;
    }

    /**
     * Folder in which this entry stores its data.
     * @param parentDataDir
     * @return
     */
    @Override
    public File getEntryDataDir(File parentDataDir) {
        return parentDataDir; // the parent's data directory is used as is
    }

    /**
     * Rethrows the given throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
