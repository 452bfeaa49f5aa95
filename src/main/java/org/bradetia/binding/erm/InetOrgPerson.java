package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Person entry carrying directory-style attributes on top of OrganizationalPerson. Every String
 * constant equals the lower-camel property name of its getter/setter pair. For example, MAIL is
 * "mail" for getMail and setMail.
 */
public interface InetOrgPerson extends OrganizationalPerson  {


	public static final String HOUSEIDENTIFIER = "houseIdentifier";


	public static final String UID = "uid";


	public static final String SECRETARY = "secretary";


	public static final String HOMEPOSTALADDRESS = "homePostalAddress";

	public static final String CARLICENSE = "carLicense";

	public static final String LABELEDURI = "labeledURI";


	public static final String MANAGER = "manager";


	public static final String BUSINESSCATEGORY = "businessCategory";


	public static final String MAIL = "mail";


	/**
	 * USERPKCS12, PHOTO, AUDIO, JPEGPHOTO and the two certificate properties are typed String
	 * here, not byte[] as InformationObject uses for its binary data. Any binary content has to
	 * arrive already encoded as text.
	 */
	public static final String USERPKCS12 = "userPKCS12";


	public static final String ROOMNUMBER = "roomNumber";


	public static final String DISPLAYNAME = "displayName";


	public static final String GIVENNAME = "givenName";


	public static final String EMPLOYEETYPE = "employeeType";

	/**
	 * Despite the name, organizationName refers to an Organization, not a plain string. See
	 * getOrganizationName and its three setters.
	 */
	public static final String ORGANIZATIONNAME = "organizationName";


	public static final String X500UNIQUEIDENTIFIER = "x500UniqueIdentifier";


	public static final String USERCLASS = "userClass";


	public static final String PREFERREDLANGUAGE = "preferredLanguage";


	public static final String INITIALS = "initials";


	public static final String PAGER = "pager";


	public static final String HOMEPHONE = "homePhone";


	public static final String PHOTO = "photo";


	public static final String AUDIO = "audio";


	public static final String JPEGPHOTO = "jpegPhoto";


	public static final String EMPLOYEENUMBER = "employeeNumber";


	public static final String USERSMIMECERTIFICATE = "userSMIMECertificate";


	public static final String USERCERTIFICATE = "userCertificate";


	public static final String MOBILE = "mobile";


	public static final String DEPARTMENTNUMBER = "departmentNumber";

	


	/**
	 * Each reference property (manager, secretary, organizationName) has three setters: one taking
	 * the object, one taking a POID typed to the target, and one taking a raw POID plus a String.
	 * Plain attributes have a single String setter.
	 */
	public void setBusinessCategory(String arg0);

	public Person getSecretary();

	public String getUserClass();

	public void setGivenName(String arg0);

	public void setHomePhone(String arg0);

	/**
	 * The typed POID overload lets the compiler reject an id of the wrong entity type. The raw
	 * POID, String form has no such compile-time check.
	 */
	public void setManager(POID<? extends org.bradetia.binding.erm.Person> arg0);

	public void setEmployeeNumber(String arg0);

	public void setCarLicense(String arg0);

	public String getRoomNumber();

	public void setUserPKCS12(String arg0);

	public String getHomePostalAddress();

	public String getHomePhone();

	public void setUserCertificate(String arg0);

	public void setMobile(String arg0);

	public String getUserCertificate();

	public String getCarLicense();

	public org.bradetia.binding.erm.Organization getOrganizationName();

	public void setSecretary(org.bradetia.binding.erm.Person arg0);

	public void setOrganizationName(POID arg0, String arg1);

	public void setHomePostalAddress(String arg0);

	public String getHouseIdentifier();

	public void setEmployeeType(String arg0);

	public String getLabeledURI();

	public String getMobile();

	public void setPhoto(String arg0);

	public void setSecretary(POID arg0, String arg1);

	public String getBusinessCategory();

	public void setPreferredLanguage(String arg0);

	public void setUserSMIMECertificate(String arg0);

	public String getJpegPhoto();

	public String getUid();

	public String getInitials();

	public String getPager();

	public String getEmployeeNumber();

	public void setHouseIdentifier(String arg0);

	public void setOrganizationName(org.bradetia.binding.erm.Organization arg0);

	public String getPreferredLanguage();

	public void setUserClass(String arg0);

	public String getPhoto();

	public String getEmployeeType();

	public void setDepartmentNumber(String arg0);

	public String getAudio();

	public void setJpegPhoto(String arg0);

	public String getX500UniqueIdentifier();

	public void setLabeledURI(String arg0);

	public void setAudio(String arg0);

	public void setDisplayName(String arg0);

	public void setMail(String arg0);

	public void setX500UniqueIdentifier(String arg0);

	public void setSecretary(POID<? extends org.bradetia.binding.erm.Person> arg0);

	public void setUid(String arg0);

	public String getUserPKCS12();

	public String getDepartmentNumber();

	public void setRoomNumber(String arg0);

	public String getGivenName();

	public void setOrganizationName(POID<? extends org.bradetia.binding.erm.Organization> arg0);

	public void setManager(POID arg0, String arg1);

	public void setManager(org.bradetia.binding.erm.Person arg0);

	public void setInitials(String arg0);

	public String getDisplayName();

	public void setPager(String arg0);

	public String getMail();

	public String getUserSMIMECertificate();

	public org.bradetia.binding.erm.Person getManager();

}
