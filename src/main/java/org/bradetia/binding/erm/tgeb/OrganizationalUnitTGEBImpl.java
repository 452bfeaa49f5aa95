package org.bradetia.binding.erm.tgeb;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.OrganizationalUnit;
import org.bradetia.jdict.XmlTransformer;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.MemoryHelper;

/**
 * Organizational Unit
 */
public class OrganizationalUnitTGEBImpl extends X500EntryLinkTGEBImpl implements OrganizationalUnit {

    /**
     * The business category
     */
    protected String businessCategory;

    /**
     * International Integrated Services Digital Network number
     */
    protected String internationalIsdnNumber;

    /**
     * The name of the organizational unit
     */
    protected String organizationalUnitName;

    /**
     * The postal code
     */
    protected String postalCode;

    /**
     * The postal address as defined in this X.500 entry
     */
    protected String postalAddress;

    /**
     * The state or province name
     */
    protected String stateOrProvinceName;

    /**
     * The user password
     */
    protected byte[] userPassword;

    /**
     * The telephone number
     */
    protected String telephoneNumber;

    /**
     * The preferred delivery methods
     */
    protected Set<Integer> preferredDeliveryMethod;

    /**
     * Defines the streetAddress attribute,
     * which contains a site's street address.
     */
    protected String streetAddress;

    /**
     * The destination indicator
     */
    protected String destinationIndicator;

    /**
     * The international telex number
     */
    protected String telexNumber;

    /**
     * Defines the seeAlso attribute
     */
    protected List<String> seeAlso;

    /**
     * The facsimile telephone number
     */
    protected String facsimileTelephoneNumber;

    /**
     * The object description
     */
    protected String description;

    /**
     * The registered addresses
     */
    protected String registeredAddress;

    /**
     * The Locality name
     */
    protected String localityName;

    /**
     * The Postal Office Box
     */
    protected String postOfficeBox;

    /**
     * The Physical Delivery Office Name
     */
    protected String physicalDeliveryOfficeName;

    /**
     * Creates a new proxy for the given object
     *
     * @param objectSet the object set of this proxy
     * @param proxy The object's instance to create a proxy for
     * @param subTree A flag denoting if this proxy is to be a subtree proxy
     */
    public OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final String refPath, final OrganizationalUnit proxy, final String parentDN, final boolean subTree) {
        super(objectSet, refPath, proxy, parentDN, subTree);
        try {
            // refuse to construct after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final Class inst, final POID poid) {
        super(objectSet, inst, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final String refPath, final Class inst, final String parentDN, final String id) {
        super(objectSet, refPath, inst, parentDN, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final String refPath, final String parentDN, final String id) {
        super(objectSet, refPath, OrganizationalUnit.class, parentDN, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final POID poid) {
        super(objectSet, OrganizationalUnit.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for given org.bradetia.binding.erm.OrganizationalUnit object
     * for ease of reference
     *
     * @param objectSet the object set of this proxy
     * @param proxy The object's instance to create a proxy for
     * @param subTree A flag denoting if this proxy is to be a subtree proxy
     */
    public OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final OrganizationalUnit proxy, final boolean subTree) {
        super(objectSet, proxy, subTree);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String refDN) {
        super(objectSet, OrganizationalUnit.class, poid, refDN);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final Class inst, final POID poid, final String refDN) {
        super(objectSet, inst, poid, refDN);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final Class inst, final String id) {
        super(objectSet, inst, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final Class inst, final POID poid) {
        super(objectSet, inst, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final String id) {
        super(objectSet, OrganizationalUnit.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
        super(objectSet, OrganizationalUnit.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final String refPath, final String parentDN, final String id) {
        super(objectSet, refPath, OrganizationalUnit.class, parentDN, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final POID poid, final String refDN) {
        super(objectSet, OrganizationalUnit.class, poid, refDN);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for a new object
     */
    public OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final String id) {
        super(objectSet, OrganizationalUnit.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final Class inst, final String id) {
        super(objectSet, inst, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSetImpl objectSet, final String refPath, final Class inst, final String parentDN, final String id) {
        super(objectSet, refPath, inst, parentDN, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlTransformer.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new proxy for the object
     */
    protected OrganizationalUnitTGEBImpl(final ObjectSet objectSet, final Class inst, final POID poid, final String refDN) {
        super(objectSet, inst, poid, refDN);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MemoryHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setLocalityName(final String localityName) {
        if (isProxy()) {
            setGenericAttribute(String.class, "localityName", localityName);
        } else {
            this.localityName = localityName;
        }
    }

    @Override
    public String getLocalityName() {
        return getGenericAttribute(String.class, "localityName");
    }

    @Override
    public void setDescription(final String description) {
        if (isProxy()) {
            setGenericAttribute(String.class, "description", description);
        } else {
            this.description = description;
        }
    }

    @Override
    public String getDescription() {
        return getGenericAttribute(String.class, "description");
    }

    @Override
    public void setPostalAddress(final String postalAddress) {
        if (isProxy()) {
            setGenericAttribute(String.class, "postalAddress", postalAddress);
        } else {
            this.postalAddress = postalAddress;
        }
    }

    @Override
    public String getPostalAddress() {
        return getGenericAttribute(String.class, "postalAddress");
    }

    @Override
    public void setSeeAlso(final POID seeAlso, final String dn) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "seeAlso", (List<String>) resolveRefPath("seeAlso", seeAlso, dn));
        } else {
            this.seeAlso = (List<String>) resolveRefPath("seeAlso", seeAlso, dn);
        }
    }

    @Override
    public void setSeeAlso(final Collection seeAlso) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "seeAlso", (List<String>) CollectionsHelper.deepCopy(seeAlso, List.class));
        } else {
            this.seeAlso = seeAlso == null ? null : CollectionsHelper.deepCopy(seeAlso, List.class);
        }
    }
    @Override
    public List<String> getSeeAlso() {
    	return (List<String>)getGenericAttribute(List.class, "seeAlso");
    }

    @Override
    public String getPostalCode() {
        return getGenericAttribute(String.class, "postalCode");
    }

    @Override
    public void setPreferredDeliveryMethod(final POID preferredDeliveryMethod, final String dn) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "preferredDeliveryMethod", (Set<Integer>) resolveRefPath("preferredDeliveryMethod", preferredDeliveryMethod, dn));
        } else {
            this.preferredDeliveryMethod = (Set<Integer>) resolveRefPath("preferredDeliveryMethod", preferredDeliveryMethod, dn);
        }
    }

    @Override
    public void setPreferredDeliveryMethod(final Collection preferredDeliveryMethod) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "preferredDeliveryMethod", (Set<Integer>) CollectionsHelper.deepCopy(preferredDeliveryMethod, Set.class));
        } else {
            this.preferredDeliveryMethod = preferredDeliveryMethod == null ? null : CollectionsHelper.deepCopy(preferredDeliveryMethod, Set.class);
        }
    }
    @Override
    public Set<Integer> getPreferredDeliveryMethod() {
    	return (Set<Integer>)getGenericAttribute(Set.class, "preferredDeliveryMethod");
    }

    @Override
    public void setTelexNumber(final String telexNumber) {
        if (isProxy()) {
            setGenericAttribute(String.class, "telexNumber", telexNumber);
        } else {
            this.telexNumber = telexNumber;
        }
    }

    @Override
    public String getTelexNumber() {
        return getGenericAttribute(String.class, "telexNumber");
    }

    @Override
    public void setDestinationIndicator(final String destinationIndicator) {
        if (isProxy()) {
            setGenericAttribute(String.class, "destinationIndicator", destinationIndicator);
        } else {
            this.destinationIndicator = destinationIndicator;
        }
    }

    @Override
    public String getDestinationIndicator() {
        return getGenericAttribute(String.class, "destinationIndicator");
    }

    @Override
    public byte[] getUserPassword() {
        return getGenericAttribute(byte[].class, "userPassword");
    }

    @Override
    public InputStream getUserPasswordAsStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setUserPasswordFromStream(final InputStream stream) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTelephoneNumber(final String telephoneNumber) {
        if (isProxy()) {
            setGenericAttribute(String.class, "telephoneNumber", telephoneNumber);
        } else {
            this.telephoneNumber = telephoneNumber;
        }
    }

    @Override
    public String getTelephoneNumber() {
        return getGenericAttribute(String.class, "telephoneNumber");
    }

    @Override
    public void setRegisteredAddress(final String registeredAddress) {
        if (isProxy()) {
            setGenericAttribute(String.class, "registeredAddress", registeredAddress);
        } else {
            this.registeredAddress = registeredAddress;
        }
    }

    @Override
    public String getRegisteredAddress() {
        return getGenericAttribute(String.class, "registeredAddress");
    }

    @Override
    public void setPostalCode(final String postalCode) {
        if (isProxy()) {
            setGenericAttribute(String.class, "postalCode", postalCode);
        } else {
            this.postalCode = postalCode;
        }
    }

    @Override
    public void setUserPassword(final byte[] userPassword) {
        if (isProxy()) {
            setGenericAttribute(byte[].class, "userPassword", userPassword);
        } else {
            this.userPassword = userPassword;
        }
    }

    @Override
    public void setPhysicalDeliveryOfficeName(final String physicalDeliveryOfficeName) {
        if (isProxy()) {
            setGenericAttribute(String.class, "physicalDeliveryOfficeName", physicalDeliveryOfficeName);
        } else {
            this.physicalDeliveryOfficeName = physicalDeliveryOfficeName;
        }
    }

    @Override
    public void setInternationalIsdnNumber(final String internationalIsdnNumber) {
        if (isProxy()) {
            setGenericAttribute(String.class, "internationalIsdnNumber", internationalIsdnNumber);
        } else {
            this.internationalIsdnNumber = internationalIsdnNumber;
        }
    }

    @Override
    public void setPostOfficeBox(final String postOfficeBox) {
        if (isProxy()) {
            setGenericAttribute(String.class, "postOfficeBox", postOfficeBox);
        } else {
            this.postOfficeBox = postOfficeBox;
        }
    }

    @Override
    public String getPostOfficeBox() {
        return getGenericAttribute(String.class, "postOfficeBox");
    }

    @Override
    public String getFacsimileTelephoneNumber() {
        return getGenericAttribute(String.class, "facsimileTelephoneNumber");
    }

    @Override
    public void setFacsimileTelephoneNumber(final String facsimileTelephoneNumber) {
        if (isProxy()) {
            setGenericAttribute(String.class, "facsimileTelephoneNumber", facsimileTelephoneNumber);
        } else {
            this.facsimileTelephoneNumber = facsimileTelephoneNumber;
        }
    }

    @Override
    public String getOrganizationalUnitName() {
        return getGenericAttribute(String.class, "organizationalUnitName");
    }

    @Override
    public void setOrganizationalUnitName(final String organizationalUnitName) {
        if (isProxy()) {
            setGenericAttribute(String.class, "organizationalUnitName", organizationalUnitName);
        } else {
            this.organizationalUnitName = organizationalUnitName;
        }
    }

    @Override
    public String getBusinessCategory() {
        return getGenericAttribute(String.class, "businessCategory");
    }

    @Override
    public void setBusinessCategory(final String businessCategory) {
        if (isProxy()) {
            setGenericAttribute(String.class, "businessCategory", businessCategory);
        } else {
            this.businessCategory = businessCategory;
        }
    }

    @Override
    public String getInternationalIsdnNumber() {
        return getGenericAttribute(String.class, "internationalIsdnNumber");
    }

    @Override
    public String getPhysicalDeliveryOfficeName() {
        return getGenericAttribute(String.class, "physicalDeliveryOfficeName");
    }

    @Override
    public void setStreetAddress(final String streetAddress) {
        if (isProxy()) {
            setGenericAttribute(String.class, "streetAddress", streetAddress);
        } else {
            this.streetAddress = streetAddress;
        }
    }

    @Override
    public String getStreetAddress() {
        return getGenericAttribute(String.class, "streetAddress");
    }

    @Override
    public void setStateOrProvinceName(final String stateOrProvinceName) {
        if (isProxy()) {
            setGenericAttribute(String.class, "stateOrProvinceName", stateOrProvinceName);
        } else {
            this.stateOrProvinceName = stateOrProvinceName;
        }
    }

    @Override
    public String getStateOrProvinceName() {
        return getGenericAttribute(String.class, "stateOrProvinceName");
    }

    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, XmlTransformer.decode(""))
                    .append(field.getName())
                    .append(MemoryHelper.decode(""))
                    .append(getObjId()).toString());
        } else {
            field.set(this, value);
        }
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
