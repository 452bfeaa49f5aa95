/*
 * Wraps an LDAP entry whose object class is inetOrgPerson and maps each typed getter and setter
 * pair onto one string-valued LDAP attribute through inherited helpers. The constructors take one
 * of two paths. Some wrap an entry already read from the directory and then run assertOC. Others
 * build a new child entry under a parent from an RDN and an attribute array, passing the object
 * class through setOC. For populating an entry, initAttrs extends the superclass's attribute set
 * with the inetOrgPerson values, and init hands the combined set to the superclass init.
 */
package org.bradetia.directory.ldap.schema;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.InetOrgPerson;

public class InetOrgPersonJNDIBased extends OrganizationalPersonJNDIBased implements InetOrgPerson
{
    /**
     * Shared by all instances; only init writes to it, at debug level.
     */
    private static final Logger log = Logger.getLogger(InetOrgPersonJNDIBased.class);

	/**
	 * Wraps an entry already read through the InformationDirectoryLDAP. assertOC with
	 * inetOrgPerson runs only after the superclass has taken dc, dn and attrs, so the check sees
	 * the loaded entry.
	 */
	public InetOrgPersonJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException
	{
		super(dir, dc, dn, attrs);
		assertOC("inetOrgPerson");
	}

	/**
	 * Same as the constructor above, but anchored on a DirContextBase root instead of the
	 * directory object. The inetOrgPerson check again follows the superclass construction.
	 */
	public InetOrgPersonJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException
	{
		super(root, dc, dn, attrs);
		assertOC("inetOrgPerson");
	}

    /**
     * Builds a new entry under parent, named by its common name alone. The RDN value is escaped
     * with Rdn.escapeValue while the cn attribute keeps the raw text. For example, commonName Doe,
     * Jane gives the RDN cn=Doe\, Jane but a cn value of Doe, Jane; unescaped, the comma would
     * split the name into two RDN components. No object-class attribute is given, so null reaches
     * setOC in the five-argument constructor.
     */
    public InetOrgPersonJNDIBased(DirContextBase parent, String commonName, String surName, boolean createAccount) throws DirectoryException
	{
		this(parent, "cn=" + Rdn.escapeValue(commonName), null, 
            new BasicAttribute[] { new BasicAttribute("cn", commonName),
                new BasicAttribute("sn", surName) }, createAccount);
	}

	/**
	 * setOC runs inside the super call because a constructor must call super first. It receives
	 * ocAttr, which may be null, together with inetOrgPerson, before the superclass creates the
	 * entry; createAccount is only passed through.
	 */
	public InetOrgPersonJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs, boolean createAccount) throws DirectoryException
	{
		super(parent, rdn, setOC(ocAttr, "inetOrgPerson"), attrs, createAccount);
	}

    /**
     * Returns the fixed name rather than reading objectClass from the entry, so the answer is the
     * same whatever further classes the entry carries.
     */
    public String getObjectClass() {
        return "inetOrgPerson";
    }
    
    /**
     * Each accessor pair from here on maps one property to one LDAP attribute id through the
     * inherited getAttributeValue and setAttributeValue, with every value typed as String. Only
     * the id string differs between pairs, and it must match the id initAttrs writes for the same
     * value.
     */
    public String getAudio() throws DirectoryException { return getAttributeValue("audio"); }
    public void setAudio(String audio) throws DirectoryException { setAttributeValue("audio", audio); }

    public String getBusinessCategory() throws DirectoryException { return getAttributeValue("businessCategory"); }
    public void setBusinessCategory(String arg) throws DirectoryException { setAttributeValue("businessCategory", arg); }
    
    public String getCarLicense() throws DirectoryException { return getAttributeValue("carLicense"); }
    public void setCarLicense(String arg) throws DirectoryException { setAttributeValue("carLicense", arg); }
    
    public String getDepartmentNumber() throws DirectoryException { return getAttributeValue("departmentNumber"); }
    public void setDepartmentNumber(String arg) throws DirectoryException { setAttributeValue("departmentNumber", arg); }
    
    public String getDisplayName() throws DirectoryException { return getAttributeValue("displayName"); }
    public void setDisplayName(String arg) throws DirectoryException { setAttributeValue("displayName", arg); }
    
    public String getEmployeeNumber() throws DirectoryException { return getAttributeValue("employeeNumber"); }
    public void setEmployeeNumber(String arg) throws DirectoryException { setAttributeValue("employeeNumber", arg); }
    
    public String getEmployeeType() throws DirectoryException { return getAttributeValue("employeeType"); }
    public void setEmployeeType(String arg) throws DirectoryException { setAttributeValue("employeeType", arg); }
    
    public String getGivenName() throws DirectoryException { return getAttributeValue("givenName"); }
    public void setGivenName(String arg) throws DirectoryException { setAttributeValue("givenName", arg); }
    
    public String getHomePhone() throws DirectoryException { return getAttributeValue("homePhone"); }
    public void setHomePhone(String arg) throws DirectoryException { setAttributeValue("homePhone", arg); }
    
    public String getHomePostalAddress() throws DirectoryException { return getAttributeValue("homePostalAddress"); }
    public void setHomePostalAddress(String arg) throws DirectoryException { setAttributeValue("homePostalAddress", arg); }
    
    public String getHouseIdentifier() throws DirectoryException { return getAttributeValue("houseIdentifier"); }
    public void setHouseIdentifier(String arg) throws DirectoryException { setAttributeValue("houseIdentifier", arg); }
    
    public String getInitials() throws DirectoryException { return getAttributeValue("initials"); }
    public void setInitials(String arg) throws DirectoryException { setAttributeValue("initials", arg); }
    
    /**
     * Photo data is handled as a String here, like every other attribute in this class.
     */
    public String getJpegPhoto() throws DirectoryException { return getAttributeValue("jpegPhoto"); }
    public void setJpegPhoto(String arg) throws DirectoryException { setAttributeValue("jpegPhoto", arg); }
    
    public String getLabeledURI() throws DirectoryException { return getAttributeValue("labeledURI"); }
    public void setLabeledURI(String arg) throws DirectoryException { setAttributeValue("labeledURI", arg); }

    public String getMail() throws DirectoryException { return getAttributeValue("mail"); }
    public void setMail(String arg) throws DirectoryException { setAttributeValue("mail", arg); }

	public String getManager() throws DirectoryException { return getAttributeValue("manager"); }
    public void setManager(String arg) throws DirectoryException { setAttributeValue("manager", arg); }

    public String getMobile() throws DirectoryException { return getAttributeValue("mobile"); }
    public void setMobile(String arg) throws DirectoryException { setAttributeValue("mobile", arg); }

    /**
     * The organization name uses the short attribute id o.
     */
    public String getOrganizationName() throws DirectoryException { return getAttributeValue("o"); }
    public void setOrganizationName(String arg) throws DirectoryException { setAttributeValue("o", arg); }

    public String getPager() throws DirectoryException { return getAttributeValue("pager"); }
    public void setPager(String arg) throws DirectoryException { setAttributeValue("pager", arg); }

    public String getPhoto() throws DirectoryException { return getAttributeValue("photo"); }
    public void setPhoto(String arg) throws DirectoryException { setAttributeValue("photo", arg); }
    
    public String getPreferredLanguage() throws DirectoryException { return getAttributeValue("preferredLanguage"); }
    public void setPreferredLanguage(String arg) throws DirectoryException { setAttributeValue("preferredLanguage", arg); }
  
    public String getRoomNumber() throws DirectoryException { return getAttributeValue("roomNumber"); }
    public void setRoomNumber(String arg) throws DirectoryException { setAttributeValue("roomNumber", arg); }

    public String getSecretary() throws DirectoryException { return getAttributeValue("secretary"); }
    public void setSecretary(String arg) throws DirectoryException { setAttributeValue("secretary", arg); }

    public String getUid() throws DirectoryException { return getAttributeValue("uid"); }
    public void setUid(String arg) throws DirectoryException { setAttributeValue("uid", arg); }

    /**
     * The ;binary option is part of the id string, so getter, setter and initAttrs all use
     * userCertificate;binary. A plain userCertificate id here would name a different attribute
     * description.
     */
    public String getUserCertificate() throws DirectoryException { return getAttributeValue("userCertificate;binary"); }
    public void setUserCertificate(String arg) throws DirectoryException { setAttributeValue("userCertificate;binary", arg); }

    public String getUserClass() throws DirectoryException { return getAttributeValue("userClass"); }
    public void setUserClass(String arg) throws DirectoryException { setAttributeValue("userClass", arg); }

    public String getUserSMIMECertificate() throws DirectoryException { return getAttributeValue("userSMIMECertificate"); }
    public void setUserSMIMECertificate(String arg) throws DirectoryException { setAttributeValue("userSMIMECertificate", arg); }

    public String getUserPKCS12() throws DirectoryException { return getAttributeValue("userPKCS12"); }
    public void setUserPKCS12(String arg) throws DirectoryException { setAttributeValue("userPKCS12", arg); }
    
    public String getX500UniqueIdentifier() throws DirectoryException { return getAttributeValue("x500UniqueIdentifier"); }
    public void setX500UniqueIdentifier(String arg) throws DirectoryException { setAttributeValue("x500UniqueIdentifier", arg); }
    
	/**
	 * Builds the attribute set of the superclass and adds the non-null
	 * inetOrgPerson attributes.
	 */
	protected Attributes initAttrs(String description, String telephoneNumber, String userPassword,
		String seeAlso, String title, String registeredAddress, String destinationIndicator,
		String preferredDeliveryMethod, String telexNumber, String internationalIsdnNumber,
		String facsimileTelephoneNumber, String streetAddress, String postOfficeBox, 
		String postalCode, String postalAddress, String physicalDeliveryOfficeName, 
		String organizationalUnitName, String stateOrProvinceName, String localityName,
		String audio, String businessCategory, String carLicense, String departmentNumber,
		String displayName, String employeeNumber, String employeeType, String givenName, 
		String homePhone, String homePostalAddress, String initials, String jpegPhoto,
		String labeledURI, String mail, String manager, String mobile, String pager,
		String photo, String roomNumber, String secretary, String uid, String userCertificate,
		String preferredLanguage, String userSMIMECertificate, String userPKCS12, String x500UniqueIdentifier
		) throws DirectoryException
	{
		// The superclass receives the first nineteen values in the same order and builds its part
		// of the set. The inetOrgPerson values are then added to that same Attributes object.
		Attributes newAttrs = super.initAttrs(description, telephoneNumber, userPassword, 
			seeAlso, title, registeredAddress, destinationIndicator, preferredDeliveryMethod, 
			telexNumber, internationalIsdnNumber, facsimileTelephoneNumber, streetAddress, 
			postOfficeBox, postalCode, postalAddress, physicalDeliveryOfficeName, 
			organizationalUnitName, stateOrProvinceName, localityName
			);
        // A null argument adds nothing, so an unset attribute is left out rather than written
        // empty. Attributes.put with a string id replaces any attribute already in the set under
        // that id, so a value given here wins over one the superclass put under the same id.
        if (audio != null)
            newAttrs.put("audio", audio);
        if (businessCategory != null)
            newAttrs.put("businessCategory", businessCategory);
        if (carLicense != null)
            newAttrs.put("carLicense", carLicense);
        if (departmentNumber != null)
            newAttrs.put("departmentNumber", departmentNumber);
        if (displayName != null)
            newAttrs.put("displayName", displayName);
        if (employeeNumber != null)
            newAttrs.put("employeeNumber", employeeNumber);
        if (employeeType != null)
            newAttrs.put("employeeType", employeeType);
        if (givenName != null)
            newAttrs.put("givenName", givenName);
        if (homePhone != null)
            newAttrs.put("homePhone", homePhone);
        if (homePostalAddress != null)
            newAttrs.put("homePostalAddress", homePostalAddress);
        if (initials != null)
            newAttrs.put("initials", initials);
        if (jpegPhoto != null)
            newAttrs.put("jpegPhoto", jpegPhoto);
        if (labeledURI != null)
            newAttrs.put("labeledURI", labeledURI);
        if (mail != null)
           newAttrs.put("mail", mail);
        if (manager != null)
           	newAttrs.put("manager", manager);
        if (mobile != null)
	        newAttrs.put("mobile", mobile);
        if (pager != null)
            newAttrs.put("pager", pager);
        if (photo != null)
            newAttrs.put("photo", photo);
        if (roomNumber != null)
            newAttrs.put("roomNumber", roomNumber);
        if (secretary != null)
            newAttrs.put("secretary", secretary);
        if (uid != null)
            newAttrs.put("uid", uid);
        // Stored under userCertificate;binary, matching getUserCertificate, not under the
        // parameter's plain name.
        if (userCertificate != null)
            newAttrs.put("userCertificate;binary", userCertificate);
        if (preferredLanguage != null)
            newAttrs.put("preferredLanguage", preferredLanguage);
        if (userSMIMECertificate != null)
            newAttrs.put("userSMIMECertificate", userSMIMECertificate);
        if (userPKCS12 != null)
            newAttrs.put("userPKCS12", userPKCS12);
        if (x500UniqueIdentifier != null)
            newAttrs.put("x500UniqueIdentifier", x500UniqueIdentifier);
		return newAttrs;
	}

	/**
	 * The argument order must match initAttrs exactly. All forty-five parameters are Strings, so a
	 * swap compiles silently; for example, swapping mail and manager would store the mail address
	 * under manager.
	 */
	public void init(String description, String telephoneNumber, String userPassword,
		String seeAlso, String title, String registeredAddress, String destinationIndicator,
		String preferredDeliveryMethod, String telexNumber, String internationalIsdnNumber,
		String facsimileTelephoneNumber, String streetAddress, String postOfficeBox, 
		String postalCode, String postalAddress, String physicalDeliveryOfficeName, 
		String organizationalUnitName, String stateOrProvinceName, String localityName,
		String audio, String businessCategory, String carLicense, String departmentNumber,
		String displayName, String employeeNumber, String employeeType, String givenName, 
		String homePhone, String homePostalAddress, String initials, String jpegPhoto,
		String labeledURI, String mail, String manager, String mobile, String pager,
		String photo, String roomNumber, String secretary, String uid, String userCertificate,
		String preferredLanguage, String userSMIMECertificate, String userPKCS12, String x500UniqueIdentifier
		) throws DirectoryException
	{  
		// The call is virtual, so a subclass that overrides initAttrs adds its own attributes here
		// without overriding init as well.
		Attributes newAttrs = initAttrs(description, telephoneNumber, userPassword, 
			seeAlso, title, registeredAddress, destinationIndicator, preferredDeliveryMethod, 
			telexNumber, internationalIsdnNumber, facsimileTelephoneNumber, streetAddress, 
			postOfficeBox, postalCode, postalAddress, physicalDeliveryOfficeName, 
			organizationalUnitName, stateOrProvinceName, localityName, audio, 
            businessCategory, carLicense, departmentNumber, displayName,
            employeeNumber, employeeType, givenName, homePhone, homePostalAddress,
            initials, jpegPhoto, labeledURI, mail, manager, mobile, pager, photo,
            roomNumber, secretary, uid, userCertificate, preferredLanguage, userSMIMECertificate, 
            userPKCS12, x500UniqueIdentifier
			);
		log.debug("init() modifyAttributes");	
		// The whole combined set goes to the superclass init in a single call rather than
		// attribute by attribute.
		super.init(newAttrs);
	}
}
