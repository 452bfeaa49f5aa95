/*
 * Declares the contract for a person record that extends OrganizationalPerson with contact,
 * identity and certificate properties. Each property has a public String constant holding its
 * name, plus a getter and a setter. Most values are plain Strings. Secretary, manager and
 * organizationName are references to other bound objects, and each of these three gets three
 * setters: one taking the object, one taking a typed POID, and one taking an untyped POID with a
 * refPath string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface InetOrgPerson extends OrganizationalPerson  {


	/**
	 * Each constant's value is spelled exactly like the suffix of its accessor pair, so
	 * HOUSEIDENTIFIER pairs with getHouseIdentifier. Code that addresses a property by name must
	 * use these exact strings.
	 */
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
	 * userPKCS12, userCertificate, userSMIMECertificate, photo, jpegPhoto and audio are all typed
	 * as String in their accessors, unlike the byte-array thumbnail and digest on
	 * InformationObject.
	 */
	public static final String USERPKCS12 = "userPKCS12";


	public static final String ROOMNUMBER = "roomNumber";


	public static final String DISPLAYNAME = "displayName";


	public static final String GIVENNAME = "givenName";


	public static final String EMPLOYEETYPE = "employeeType";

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

	


	public void setBusinessCategory(String businessCategory);

	/**
	 * Only a Person-typed getter exists for the secretary, even though the setters also take POID
	 * forms.
	 */
	public Person getSecretary();

	public String getUserClass();

	public void setGivenName(String givenName);

	public void setHomePhone(String homePhone);

	/**
	 * The wildcard bound makes the compiler reject a POID typed to anything other than Person or a
	 * subtype. The (POID, refPath) overload of setManager carries no such bound.
	 */
	public void setManager(POID<? extends org.bradetia.binding.erm.Person> manager);

	public void setEmployeeNumber(String employeeNumber);

	public void setCarLicense(String carLicense);

	public String getRoomNumber();

	public void setUserPKCS12(String userPKCS12);

	public String getHomePostalAddress();

	public String getHomePhone();

	public void setUserCertificate(String userCertificate);

	public void setMobile(String mobile);

	public String getUserCertificate();

	public String getCarLicense();

	/**
	 * The value is an Organization object, not a String, and the setters accept either an
	 * Organization or a POID for one.
	 */
	public org.bradetia.binding.erm.Organization getOrganizationName();

	public void setSecretary(org.bradetia.binding.erm.Person secretary);

	/**
	 * The untyped POID here gives no compile-time check that it refers to an Organization; refPath
	 * travels alongside it.
	 */
	public void setOrganizationName(POID poid, String refPath);

	public void setHomePostalAddress(String homePostalAddress);

	public String getHouseIdentifier();

	public void setEmployeeType(String employeeType);

	public String getLabeledURI();

	public String getMobile();

	public void setPhoto(String photo);

	public void setSecretary(POID poid, String refPath);

	public String getBusinessCategory();

	public void setPreferredLanguage(String preferredLanguage);

	public void setUserSMIMECertificate(String userSMIMECertificate);

	public String getJpegPhoto();

	public String getUid();

	public String getInitials();

	public String getPager();

	public String getEmployeeNumber();

	public void setHouseIdentifier(String houseIdentifier);

	public void setOrganizationName(org.bradetia.binding.erm.Organization organizationName);

	public String getPreferredLanguage();

	public void setUserClass(String userClass);

	public String getPhoto();

	public String getEmployeeType();

	public void setDepartmentNumber(String departmentNumber);

	public String getAudio();

	public void setJpegPhoto(String jpegPhoto);

	public String getX500UniqueIdentifier();

	public void setLabeledURI(String labeledURI);

	public void setAudio(String audio);

	public void setDisplayName(String displayName);

	public void setMail(String mail);

	public void setX500UniqueIdentifier(String x500UniqueIdentifier);

	public void setSecretary(POID<? extends org.bradetia.binding.erm.Person> secretary);

	public void setUid(String uid);

	public String getUserPKCS12();

	public String getDepartmentNumber();

	public void setRoomNumber(String roomNumber);

	public String getGivenName();

	public void setOrganizationName(POID<? extends org.bradetia.binding.erm.Organization> organizationName);

	public void setManager(POID poid, String refPath);

	public void setManager(org.bradetia.binding.erm.Person manager);

	public void setInitials(String initials);

	public String getDisplayName();

	public void setPager(String pager);

	public String getMail();

	public String getUserSMIMECertificate();

	/**
	 * Like getSecretary, the manager has only a Person-typed getter and no POID-returning
	 * counterpart.
	 */
	public org.bradetia.binding.erm.Person getManager();

}
