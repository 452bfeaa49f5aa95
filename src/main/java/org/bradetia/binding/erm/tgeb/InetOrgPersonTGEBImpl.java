package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InetOrgPerson;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.Person;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.crypto.LicenseException;
import org.bradetia.util.filter.FilterException;

/**
 * Default implementation of the entity class InetOrgPerson.
 *
 * @see org.bradetia.binding.erm.InetOrgPerson
 */
public class InetOrgPersonTGEBImpl extends OrganizationalPersonTGEBImpl implements InetOrgPerson {

    protected String businessCategory;
    protected String userSMIMECertificate;
    protected String pager;
    protected String x500UniqueIdentifier;
    protected String userPKCS12;
    protected Person manager;
    protected String photo;
    protected Person secretary;
    protected String mobile;
    protected String userCertificate;
    protected String givenName;
    protected String displayName;
    protected String houseIdentifier;
    protected String labeledURI;
    protected String mail;
    protected String audio;
    protected String uid;
    protected Organization organizationName;
    protected String homePhone;
    protected String employeeType;
    protected String carLicense;
    protected String initials;
    protected String roomNumber;
    protected String employeeNumber;
    protected String homePostalAddress;
    protected String preferredLanguage;
    protected String jpegPhoto;
    protected String userClass;
    protected String departmentNumber;

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> with the specified <code>objId</code>.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param type      the class of the instance.
     * @param name      the ID of the instance
     */
    protected InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class type, java.lang.String name) {
        super(objectSet, type, name);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> with the specified POID.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param type      the class of the instance.
     * @param poid      the POID of the instance
     */
    protected InetOrgPersonTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> with the specified POID.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param poid the POID of the instance
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid) {
        super(objectSet, InetOrgPerson.class, poid);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> from the specified instance.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param base      the instance whose field values are used
     * @param doCopy    flag passed on to the superclass
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.InetOrgPerson base, boolean doCopy) {
        super(objectSet, base, doCopy);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> with the specified POID.
     *
     * @param objectSet  the <code>ObjectSet</code> of the instance
     * @param poid the POID of the instance
     * @param refPath    the path passed on to the superclass
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid, java.lang.String refPath) {
        super(objectSet, InetOrgPerson.class, poid, refPath);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code>.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param rcid          the identifier passed on to the superclass
     * @param name          the ID of the instance
     * @param version       the version passed on to the superclass
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String rcid, java.lang.String name, java.lang.String version) {
        super(objectSet, rcid, InetOrgPerson.class, name, version);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code>.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param rcid      the identifier passed on to the superclass
     * @param type      the class of the instance.
     * @param name      the ID of the instance
     * @param version   the version passed on to the superclass
     */
    protected InetOrgPersonTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> from the specified instance.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param rcid      the identifier passed on to the superclass
     * @param base      the instance whose field values are used
     * @param version   the version passed on to the superclass
     * @param doCopy    flag passed on to the superclass
     */
    public InetOrgPersonTGEBImpl(ObjectSet objectSet, String rcid, InetOrgPerson base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> with the specified <code>objId</code>.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param name      the ID of the instance
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String name) {
        super(objectSet, InetOrgPerson.class, name);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code> with the specified POID.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param poid          the POID of the instance
     * @param refPath       the path passed on to the superclass
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, org.bradetia.binding.POID poid, java.lang.String refPath) {
        super(objectSetImpl, InetOrgPerson.class, poid, refPath);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code> with the specified <code>objId</code>.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param name          the ID of the instance
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, java.lang.String name) {
        super(objectSetImpl, InetOrgPerson.class, name);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code> with the specified POID.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param type          the class of the instance.
     * @param poid          the POID of the instance
     * @param refPath       the path passed on to the superclass
     */
    protected InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String refPath) {
        super(objectSetImpl, type, poid, refPath);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code> with the specified POID.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param poid          the POID of the instance
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, org.bradetia.binding.POID poid) {
        super(objectSetImpl, InetOrgPerson.class, poid);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSet</code> with the specified POID.
     *
     * @param objectSet the <code>ObjectSet</code> of the instance
     * @param type          the class of the instance.
     * @param poid          the POID of the instance
     * @param refPath       the path passed on to the superclass
     */
    protected InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String refPath) {
        super(objectSet, type, poid, refPath);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code>.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param rcid          the identifier passed on to the superclass
     * @param name          the ID of the instance
     * @param version       the version passed on to the superclass
     */
    public InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, java.lang.String rcid, java.lang.String name, java.lang.String version) {
        super(objectSetImpl, rcid, InetOrgPerson.class, name, version);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code>.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param rcid          the identifier passed on to the superclass
     * @param type          the class of the instance.
     * @param name          the ID of the instance
     * @param version       the version passed on to the superclass
     */
    protected InetOrgPersonTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code> with the specified POID.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param type          the class of the instance.
     * @param poid          the POID of the instance
     */
    protected InetOrgPersonTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(FilterException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructs an instance in the specified <code>ObjectSetImpl</code> with the specified <code>objId</code>.
     *
     * @param objectSetImpl the <code>ObjectSetImpl</code> of the instance
     * @param type          the class of the instance.
     * @param name          the ID of the instance
     */
    protected InetOrgPersonTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSetImpl, java.lang.Class type, java.lang.String name) {
        super(objectSetImpl, type, name);
        // refuses construction once the expiry date has passed
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LicenseException.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Write the field with the specified value.
     * @param field          the field to write
     * @param fieldValue     the value to write to the field
     * @throws IllegalAccessException if the underlying field is either inaccessible or final.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, java.lang.Object fieldValue) throws java.lang.IllegalAccessException {
        if (!isCommitted()) {
            field.set(this, fieldValue);
        }
        else {
            throw new org.bradetia.jeb.ObjectCommittedException(FilterException.decodeString("") + field.getName() + LicenseException.decode("") + getObjId());
        }
    }

    /**
     * Read the field.
     * @param field      the field to read
     * @return           the value of the field.
     * @throws IllegalAccessException if the underlying field is either inaccessible or final.
     */
    @Override
    protected java.lang.Object readFromField(java.lang.reflect.Field field) throws java.lang.IllegalAccessException {
        return field.get(this);
    }

    /**
     * Returns java representation of the attribute "audio".
     *
     * @return java representation of the attribute "audio"
     */
    @Override
    public java.lang.String getAudio() {
        return getGenericAttribute(java.lang.String.class, "audio");
    }

    /**
     * Returns java representation of the attribute "businessCategory".
     *
     * @return java representation of the attribute "businessCategory"
     */
    @Override
    public java.lang.String getBusinessCategory() {
        return getGenericAttribute(java.lang.String.class, "businessCategory");
    }

    /**
     * Returns java representation of the attribute "carLicense".
     *
     * @return java representation of the attribute "carLicense"
     */
    @Override
    public java.lang.String getCarLicense() {
        return getGenericAttribute(java.lang.String.class, "carLicense");
    }

    /**
     * Returns java representation of the attribute "departmentNumber".
     *
     * @return java representation of the attribute "departmentNumber"
     */
    @Override
    public java.lang.String getDepartmentNumber() {
        return getGenericAttribute(java.lang.String.class, "departmentNumber");
    }

    /**
     * Returns java representation of the attribute "displayName".
     *
     * @return java representation of the attribute "displayName"
     */
    @Override
    public java.lang.String getDisplayName() {
        return getGenericAttribute(java.lang.String.class, "displayName");
    }

    /**
     * Returns java representation of the attribute "employeeNumber".
     *
     * @return java representation of the attribute "employeeNumber"
     */
    @Override
    public java.lang.String getEmployeeNumber() {
        return getGenericAttribute(java.lang.String.class, "employeeNumber");
    }

    /**
     * Returns java representation of the attribute "employeeType".
     *
     * @return java representation of the attribute "employeeType"
     */
    @Override
    public java.lang.String getEmployeeType() {
        return getGenericAttribute(java.lang.String.class, "employeeType");
    }

    /**
     * Returns java representation of the attribute "givenName".
     *
     * @return java representation of the attribute "givenName"
     */
    @Override
    public java.lang.String getGivenName() {
        return getGenericAttribute(java.lang.String.class, "givenName");
    }

    /**
     * Returns java representation of the attribute "homePhone".
     *
     * @return java representation of the attribute "homePhone"
     */
    @Override
    public java.lang.String getHomePhone() {
        return getGenericAttribute(java.lang.String.class, "homePhone");
    }

    /**
     * Returns java representation of the attribute "homePostalAddress".
     *
     * @return java representation of the attribute "homePostalAddress"
     */
    @Override
    public java.lang.String getHomePostalAddress() {
        return getGenericAttribute(java.lang.String.class, "homePostalAddress");
    }

    /**
     * Returns java representation of the attribute "houseIdentifier".
     *
     * @return java representation of the attribute "houseIdentifier"
     */
    @Override
    public java.lang.String getHouseIdentifier() {
        return getGenericAttribute(java.lang.String.class, "houseIdentifier");
    }

    /**
     * Returns java representation of the attribute "initials".
     *
     * @return java representation of the attribute "initials"
     */
    @Override
    public java.lang.String getInitials() {
        return getGenericAttribute(java.lang.String.class, "initials");
    }

    /**
     * Returns java representation of the attribute "jpegPhoto".
     *
     * @return java representation of the attribute "jpegPhoto"
     */
    @Override
    public java.lang.String getJpegPhoto() {
        return getGenericAttribute(java.lang.String.class, "jpegPhoto");
    }

    /**
     * Returns java representation of the attribute "labeledURI".
     *
     * @return java representation of the attribute "labeledURI"
     */
    @Override
    public java.lang.String getLabeledURI() {
        return getGenericAttribute(java.lang.String.class, "labeledURI");
    }

    /**
     * Returns java representation of the attribute "mail".
     *
     * @return java representation of the attribute "mail"
     */
    @Override
    public java.lang.String getMail() {
        return getGenericAttribute(java.lang.String.class, "mail");
    }

    /**
     * Returns java representation of the attribute "manager".
     *
     * @return java representation of the attribute "manager"
     */
    @Override
    public org.bradetia.binding.erm.Person getManager() {
        return getGenericAttribute(org.bradetia.binding.erm.Person.class, "manager");
    }

    /**
     * Returns java representation of the attribute "mobile".
     *
     * @return java representation of the attribute "mobile"
     */
    @Override
    public java.lang.String getMobile() {
        return getGenericAttribute(java.lang.String.class, "mobile");
    }

    /**
     * Returns java representation of the attribute "organizationName".
     *
     * @return java representation of the attribute "organizationName"
     */
    @Override
    public org.bradetia.binding.erm.Organization getOrganizationName() {
        return getGenericAttribute(org.bradetia.binding.erm.Organization.class, "organizationName");
    }

    /**
     * Returns java representation of the attribute "pager".
     *
     * @return java representation of the attribute "pager"
     */
    @Override
    public java.lang.String getPager() {
        return getGenericAttribute(java.lang.String.class, "pager");
    }

    /**
     * Returns java representation of the attribute "photo".
     *
     * @return java representation of the attribute "photo"
     */
    @Override
    public java.lang.String getPhoto() {
        return getGenericAttribute(java.lang.String.class, "photo");
    }

    /**
     * Returns java representation of the attribute "preferredLanguage".
     *
     * @return java representation of the attribute "preferredLanguage"
     */
    @Override
    public java.lang.String getPreferredLanguage() {
        return getGenericAttribute(java.lang.String.class, "preferredLanguage");
    }

    /**
     * Returns java representation of the attribute "roomNumber".
     *
     * @return java representation of the attribute "roomNumber"
     */
    @Override
    public java.lang.String getRoomNumber() {
        return getGenericAttribute(java.lang.String.class, "roomNumber");
    }

    /**
     * Returns java representation of the attribute "secretary".
     *
     * @return java representation of the attribute "secretary"
     */
    @Override
    public org.bradetia.binding.erm.Person getSecretary() {
        return getGenericAttribute(org.bradetia.binding.erm.Person.class, "secretary");
    }

    /**
     * Returns java representation of the attribute "uid".
     *
     * @return java representation of the attribute "uid"
     */
    @Override
    public java.lang.String getUid() {
        return getGenericAttribute(java.lang.String.class, "uid");
    }

    /**
     * Returns java representation of the attribute "userCertificate".
     *
     * @return java representation of the attribute "userCertificate"
     */
    @Override
    public java.lang.String getUserCertificate() {
        return getGenericAttribute(java.lang.String.class, "userCertificate");
    }

    /**
     * Returns java representation of the attribute "userClass".
     *
     * @return java representation of the attribute "userClass"
     */
    @Override
    public java.lang.String getUserClass() {
        return getGenericAttribute(java.lang.String.class, "userClass");
    }

    /**
     * Returns java representation of the attribute "userPKCS12".
     *
     * @return java representation of the attribute "userPKCS12"
     */
    @Override
    public java.lang.String getUserPKCS12() {
        return getGenericAttribute(java.lang.String.class, "userPKCS12");
    }

    /**
     * Returns java representation of the attribute "userSMIMECertificate".
     *
     * @return java representation of the attribute "userSMIMECertificate"
     */
    @Override
    public java.lang.String getUserSMIMECertificate() {
        return getGenericAttribute(java.lang.String.class, "userSMIMECertificate");
    }

    /**
     * Returns java representation of the attribute "x500UniqueIdentifier".
     *
     * @return java representation of the attribute "x500UniqueIdentifier"
     */
    @Override
    public java.lang.String getX500UniqueIdentifier() {
        return getGenericAttribute(java.lang.String.class, "x500UniqueIdentifier");
    }

    /**
     * Sets java representation of the attribute "givenName".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setGivenName(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "givenName", aValue);
        } else {
            this.givenName = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "audio".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setAudio(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "audio", aValue);
        } else {
            this.audio = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "businessCategory".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setBusinessCategory(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "businessCategory", aValue);
        } else {
            this.businessCategory = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "carLicense".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setCarLicense(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "carLicense", aValue);
        } else {
            this.carLicense = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "departmentNumber".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setDepartmentNumber(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "departmentNumber", aValue);
        } else {
            this.departmentNumber = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "displayName".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setDisplayName(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "displayName", aValue);
        } else {
            this.displayName = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "employeeNumber".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setEmployeeNumber(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "employeeNumber", aValue);
        } else {
            this.employeeNumber = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "employeeType".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setEmployeeType(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "employeeType", aValue);
        } else {
            this.employeeType = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "homePhone".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setHomePhone(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "homePhone", aValue);
        } else {
            this.homePhone = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "homePostalAddress".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setHomePostalAddress(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "homePostalAddress", aValue);
        } else {
            this.homePostalAddress = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "houseIdentifier".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setHouseIdentifier(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "houseIdentifier", aValue);
        } else {
            this.houseIdentifier = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "initials".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setInitials(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "initials", aValue);
        } else {
            this.initials = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "jpegPhoto".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setJpegPhoto(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "jpegPhoto", aValue);
        } else {
            this.jpegPhoto = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "labeledURI".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setLabeledURI(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "labeledURI", aValue);
        } else {
            this.labeledURI = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "mail".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setMail(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "mail", aValue);
        } else {
            this.mail = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "manager".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setManager(org.bradetia.binding.erm.Person aValue) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Person.class, "manager", aValue);
        } else {
            this.manager = aValue;
        }
    }

    /**
     * Sets the attribute "manager" to the instance resolved from the specified POID and path.
     * @param poid        the POID of the referenced instance
     * @param classEntity the path used to resolve the reference
     */
    @Override
    public void setManager(org.bradetia.binding.POID poid, java.lang.String classEntity) {
        if (isProxy()) {
            setGenericAttribute(Person.class, "manager", (Person) resolveRefPath("manager", poid, classEntity));
        } else {
            this.manager = (Person) resolveRefPath("manager", poid, classEntity);
        }
    }

    /**
     * Sets the attribute "manager" to the instance resolved from the specified POID.
     * @param poid the POID of the referenced instance
     */
    @Override
    public void setManager(org.bradetia.binding.POID<? extends Person> poid) {
        if (isProxy()) {
            setGenericAttribute(Person.class, "manager", (Person) resolvePOID("manager", poid));
        } else {
            this.manager = (Person) resolvePOID("manager", poid);
        }
    }

    /**
     * Sets java representation of the attribute "mobile".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setMobile(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "mobile", aValue);
        } else {
            this.mobile = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "organizationName".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setOrganizationName(org.bradetia.binding.erm.Organization aValue) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Organization.class, "organizationName", aValue);
        } else {
            this.organizationName = aValue;
        }
    }

    /**
     * Sets the attribute "organizationName" to the instance resolved from the specified POID and path.
     * @param poid        the POID of the referenced instance
     * @param classEntity the path used to resolve the reference
     */
    @Override
    public void setOrganizationName(org.bradetia.binding.POID poid, java.lang.String classEntity) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organizationName", (Organization) resolveRefPath("organizationName", poid, classEntity));
        } else {
            this.organizationName = (Organization) resolveRefPath("organizationName", poid, classEntity);
        }
    }

    /**
     * Sets the attribute "organizationName" to the instance resolved from the specified POID.
     * @param poid the POID of the referenced instance
     */
    @Override
    public void setOrganizationName(org.bradetia.binding.POID<? extends Organization> poid) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organizationName", (Organization) resolvePOID("organizationName", poid));
        } else {
            this.organizationName = (Organization) resolvePOID("organizationName", poid);
        }
    }

    /**
     * Sets java representation of the attribute "pager".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setPager(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "pager", aValue);
        } else {
            this.pager = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "photo".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setPhoto(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "photo", aValue);
        } else {
            this.photo = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "preferredLanguage".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setPreferredLanguage(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "preferredLanguage", aValue);
        } else {
            this.preferredLanguage = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "roomNumber".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setRoomNumber(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "roomNumber", aValue);
        } else {
            this.roomNumber = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "secretary".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setSecretary(org.bradetia.binding.erm.Person aValue) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Person.class, "secretary", aValue);
        } else {
            this.secretary = aValue;
        }
    }

    /**
     * Sets the attribute "secretary" to the instance resolved from the specified POID and path.
     * @param poid        the POID of the referenced instance
     * @param classEntity the path used to resolve the reference
     */
    @Override
    public void setSecretary(org.bradetia.binding.POID poid, java.lang.String classEntity) {
        if (isProxy()) {
            setGenericAttribute(Person.class, "secretary", (Person) resolveRefPath("secretary", poid, classEntity));
        } else {
            this.secretary = (Person) resolveRefPath("secretary", poid, classEntity);
        }
    }

    /**
     * Sets the attribute "secretary" to the instance resolved from the specified POID.
     * @param poid the POID of the referenced instance
     */
    @Override
    public void setSecretary(org.bradetia.binding.POID<? extends Person> poid) {
        if (isProxy()) {
            setGenericAttribute(Person.class, "secretary", (Person) resolvePOID("secretary", poid));
        } else {
            this.secretary = (Person) resolvePOID("secretary", poid);
        }
    }

    /**
     * Sets java representation of the attribute "uid".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setUid(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "uid", aValue);
        } else {
            this.uid = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "userCertificate".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setUserCertificate(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "userCertificate", aValue);
        } else {
            this.userCertificate = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "userClass".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setUserClass(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "userClass", aValue);
        } else {
            this.userClass = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "userPKCS12".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setUserPKCS12(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "userPKCS12", aValue);
        } else {
            this.userPKCS12 = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "userSMIMECertificate".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setUserSMIMECertificate(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "userSMIMECertificate", aValue);
        } else {
            this.userSMIMECertificate = aValue;
        }
    }

    /**
     * Sets java representation of the attribute "x500UniqueIdentifier".
     *
     * @param aValue the value to be set
     */
    @Override
    public void setX500UniqueIdentifier(java.lang.String aValue) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "x500UniqueIdentifier", aValue);
        } else {
            this.x500UniqueIdentifier = aValue;
        }
    }

    /**
     * Rethrows the specified throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
