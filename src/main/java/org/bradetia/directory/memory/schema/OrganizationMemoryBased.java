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
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.changeset.TGChangeSetState;
import org.bradetia.directory.memory.EntryID;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.directory.schema.Organization;
import org.bradetia.util.reflect.DescribedMethod;

public class OrganizationMemoryBased
        extends ContextMemoryBased
        implements Organization, DomainComponentObject {

    private static final Logger log = Logger.getLogger(OrganizationMemoryBased.class);

    static {
        EntryID.registerTypeName(Organization.class, "");
    }

    protected OrganizationMemoryBased(DirectoryEntryMemoryBased ctx, File entryDataDir) throws IOException {
        super(ctx, entryDataDir);
        try {
            // refuse to work once the expiry date has passed
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(VBRuntimeException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * @param directoryContext
     * @param organizationName
     */
    public OrganizationMemoryBased(DirectoryEntryMemoryBased directoryContext, String organizationName, String description) {
        super(directoryContext, Organization.class, organizationName, organizationName);
        try {
            setOrganizationName(organizationName);
            setDescription(description);
            setDirty();
            if (isManagingContext()) {
                getSystemEventCategory(TGChangeSetState.class);
            }
            // refuse to work once the expiry date has passed
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> map) {
        super.toLDIFAttributeMap(map);

        toLDIFAttribute(map, "objectClass", "organization");
        toLDIFAttribute(map, "", getOrganizationName());
        toLDIFAttribute(map, "", getDomainComponent());

    }

    /**
     * Attribute: <code>organizationName</code>.
     */
    private String organizationName;

    /**
     * Sets attribute <code>organizationName</code> to the specified value.
     *
     * @param organizationName the organizationName to set
     */
    public final void setOrganizationName(String organizationName) {
        updateAttribute(this.organizationName, organizationName, v->this.organizationName = v);
    }

    @Override
    public String getName() {
        return getCommonName();
    }

    @Override
    public String getDN() {
        return super.getDN();
    }

    /**
     * Attribute: <code>domainComponent</code>.
     */
    private String domainComponent;

    /**
     * Sets attribute <code>domainComponent</code> to the specified value.
     *
     * @param domainComponent the domainComponent to set
     * @throws DirectoryException
     */
    public void setDomainComponent(String domainComponent) throws DirectoryException {
        updateAttribute(this.domainComponent, domainComponent, v->this.domainComponent = v);
    }

    /**
     * Getter method for domainComponent attribute
     */
    @Override
    public String getDomainComponent() throws DirectoryException {
        return this.domainComponent;
    }

    /**
     * Attribute: <code>seeAlso</code>.
     */
    private List<String> seeAlso;

    /**
     * Sets attribute <code>seeAlso</code> to the specified value.
     *
     * @param seeAlso the seeAlso to set
     * @throws DirectoryException
     */
    @Override
    public void setSeeAlso(Collection<String> seeAlso) throws DirectoryException {
        updateCollectionAttribute(this.seeAlso, seeAlso, v -> this.seeAlso = new ArrayList<>(v));
    }

    /**
     * Getter method for seeAlso attribute
     */
    @Override
    public List<String> getSeeAlso() throws DirectoryException {
        return Optional.ofNullable(seeAlso).map(Collections::unmodifiableList).orElse(Collections.emptyList());
    }

    /**
     * Attribute: <code>businessCategory</code>.
     */
    private String businessCategory;

    /**
     * Sets attribute <code>businessCategory</code> to the specified value.
     *
     * @param businessCategory the businessCategory to set
     * @throws DirectoryException
     */
    @Override
    public void setBusinessCategory(String businessCategory) throws DirectoryException {
        updateAttribute(this.businessCategory, businessCategory, v->this.businessCategory = v);
    }

    /**
     * Getter method for businessCategory attribute
     */
    @Override
    public String getBusinessCategory() throws DirectoryException {
        return this.businessCategory;
    }

    /**
     * Attribute: <code>searchGuide</code>.
     */
    private String searchGuide;

    /**
     * Sets attribute <code>searchGuide</code> to the specified value.
     *
     * @param searchGuide the searchGuide to set
     * @throws DirectoryException
     */
    @Override
    public void setSearchGuide(String searchGuide) throws DirectoryException {
        updateAttribute(this.searchGuide, searchGuide, v->this.searchGuide = v);
    }

    /**
     * Getter method for searchGuide attribute
     */
    @Override
    public String getSearchGuide() throws DirectoryException {
        return this.searchGuide;
    }

    /**
     * Attribute: <code>postOfficeBox</code>.
     */
    private String postOfficeBox;

    /**
     * Sets attribute <code>postOfficeBox</code> to the specified value.
     *
     * @param postOfficeBox the postOfficeBox to set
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
     * Attribute: <code>e-mailAddress</code>.
     */
    private String eMailAddress;

    /**
     * Sets attribute <code>e-mailAddress</code> to the specified value.
     *
     * @param eMailAddress the eMailAddress to set
     * @throws DirectoryException
     */
    @Override
    public void setEMailAddress(String eMailAddress) throws DirectoryException {
        updateAttribute(this.eMailAddress, eMailAddress, v->this.eMailAddress = v);
    }

    /**
     * Getter method for e-mailAddress attribute
     */
    @Override
    public String getEMailAddress() throws DirectoryException {
        return this.eMailAddress;
    }

    /**
     * Attribute: <code>facsimileTelephoneNumber</code>.
     */
    private String facsimileTelephoneNumber;

    /**
     * Sets attribute <code>facsimileTelephoneNumber</code> to the specified value.
     *
     * @param facsimileTelephoneNumber the facsimileTelephoneNumber to set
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
     * Attribute: <code>postalCode</code>.
     */
    private String postalCode;

    /**
     * Sets attribute <code>postalCode</code> to the specified value.
     *
     * @param postalCode the postalCode to set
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
     * Attribute: <code>streetAddress</code>.
     */
    private String streetAddress;

    /**
     * Sets attribute <code>streetAddress</code> to the specified value.
     *
     * @param streetAddress the streetAddress to set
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
     * Attribute: <code>preferredDeliveryMethod</code>.
     */
    private List<String> preferredDeliveryMethod;

    /**
     * Sets attribute <code>preferredDeliveryMethod</code> to the specified value.
     *
     * @param preferredDeliveryMethod the preferredDeliveryMethod to set
     * @throws DirectoryException
     */
    @Override
    public void setPreferredDeliveryMethod(Collection<String> preferredDeliveryMethod) throws DirectoryException {
        updateCollectionAttribute(this.preferredDeliveryMethod, preferredDeliveryMethod, v -> this.preferredDeliveryMethod = new ArrayList<>(v));
    }

    /**
     * Getter method for preferredDeliveryMethod attribute
     */
    @Override
    public List<String> getPreferredDeliveryMethod() throws DirectoryException {
        return Optional.ofNullable(preferredDeliveryMethod).map(Collections::unmodifiableList).orElse(Collections.emptyList());
    }

    /**
     * Attribute: <code>userPassword</code>.
     */
    private byte[] userPassword;

    /**
     * Sets attribute <code>userPassword</code> to the specified value.
     *
     * @param userPassword the userPassword to set
     * @throws DirectoryException
     */
    @Override
    public void setUserPassword(byte[] userPassword) throws DirectoryException {
        updateCollectionAttribute(this.userPassword,
                userPassword,
                v -> this.userPassword = v == null ? null : Arrays.copyOf(v, v.length));
    }

    /**
     * Sets attribute <code>userPassword</code> to the digest of the specified password.
     *
     * @param userPassword the password to digest and set
     * @throws DirectoryException
     */
    public void setUserPassword(String userPassword) throws DirectoryException {
        setUserPassword(digestPwd(userPassword));
    }

    /**
     * Getter method for userPassword attribute
     */
    @Override
    public byte[] getUserPassword() throws DirectoryException {
        return this.userPassword == null ? null : Arrays.copyOf(this.userPassword, this.userPassword.length);
    }


    /**
     * @see org.bradetia.directory.schema.Organization#getOrganizationName()
     */
    @Override
    public String getOrganizationName() throws DirectoryException {
        return this.organizationName;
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
     * Attribute: <code>localityName</code>.
     */
    private String localityName;

    /**
     * Sets attribute <code>localityName</code> to the specified value.
     *
     * @param localityName the localityName to set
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
     * Attribute: <code>internationalIsdnNumber</code>.
     */
    private String internationalIsdnNumber;

    /**
     * Sets attribute <code>internationalIsdnNumber</code> to the specified value.
     *
     * @param internationalIsdnNumber the internationalIsdnNumber to set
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
     * Attribute: <code>telexNumber</code>.
     */
    private String telexNumber;

    /**
     * Sets attribute <code>telexNumber</code> to the specified value.
     *
     * @param telexNumber the telexNumber to set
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
     * Attribute: <code>webSite</code>.
     */
    private String webSite;

    /**
     * Sets attribute <code>webSite</code> to the specified value.
     *
     * @param webSite the webSite to set
     * @throws DirectoryException
     */
    @Override
    public void setWebSite(String webSite) throws DirectoryException {
        updateAttribute(this.webSite, webSite, v->this.webSite = v);
    }

    /**
     * Getter method for webSite attribute
     */
    @Override
    public String getWebSite() throws DirectoryException {
        return this.webSite;
    }

    /**
     * Attribute: <code>stateOrProvinceName</code>.
     */
    private String stateOrProvinceName;

    /**
     * Sets attribute <code>stateOrProvinceName</code> to the specified value.
     *
     * @param stateOrProvinceName the stateOrProvinceName to set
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
     * @param telephoneNumber the telephoneNumber to set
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
     * Attribute: <code>postalAddress</code>.
     */
    private String postalAddress;

    /**
     * Sets attribute <code>postalAddress</code> to the specified value.
     *
     * @param postalAddress the postalAddress to set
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
     * Attribute: <code>registeredAddress</code>.
     */
    private String registeredAddress;

    /**
     * Sets attribute <code>registeredAddress</code> to the specified value.
     *
     * @param registeredAddress the registeredAddress to set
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
     * Attribute: <code>destinationIndicator</code>.
     */
    private String destinationIndicator;

    /**
     * Sets attribute <code>destinationIndicator</code> to the specified value.
     *
     * @param destinationIndicator the destinationIndicator to set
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
     * Attribute: <code>countryName</code>.
     */
    private String countryName;

    /**
     * Sets attribute <code>countryName</code> to the specified value.
     *
     * @param countryName the countryName to set
     * @throws DirectoryException
     */
    @Override
    public void setCountryName(String countryName) throws DirectoryException {
        updateAttribute(this.countryName, countryName, v->this.countryName = v);
    }

    /**
     * Getter method for countryName attribute
     */
    @Override
    public String getCountryName() throws DirectoryException {
        return this.countryName;
    }

    /**
     * Rethrows the given throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
