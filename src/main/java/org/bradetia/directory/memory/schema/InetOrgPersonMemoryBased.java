/*
 * Holds one directory person entry in memory, with a Java field for each attribute. Scalar setters
 * hand the current value, the new value and a field-writing lambda to the inherited
 * updateAttribute. The two list setters and the byte-array password setter use
 * updateCollectionAttribute in the same way. Getters return fields directly, except that the
 * password comes back as a copy and the two list attributes as read-only lists that are never
 * null. Both constructors throw once the clock passes a fixed instant, and the three
 * password-history methods always throw UnsupportedOperationException.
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
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.schema.InetOrgPerson;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.util.getopt.LongOpt;

@SuppressWarnings("serial")
public class InetOrgPersonMemoryBased extends DirectoryEntryMemoryBased implements InetOrgPerson {

	/**
	 * Read by isEnabled and written by the final setEnabled, which the new-entry constructor
	 * calls, so a new entry never relies on the false default.
	 */
	private boolean enabled;
	private String userCertificate;
	private String employeeType;
	private String photo;
	private String audio;
	private String secretary;
	private String mail;
	/**
	 * Stored exactly as passed to setPwdMin, with no unit conversion or range check; it stays zero
	 * until set.
	 */
	private long pwdMin;
	private String userPKCS12;
	private String userClass;
	private long pwdMax;
	private String title;
	private String organizationName;
	private String initials;
	private String internationalIsdnNumber;
	private String destinationIndicator;
	private String roomNumber;
	private String carLicense;
	private String postalCode;
	private String homePhone;
	private String telephoneNumber;
	private String telexNumber;
	/**
	 * Backs both getName and getCommonName, so changing it through setCommonName changes what both
	 * return.
	 */
	private String commonName;
	private String businessCategory;
	private String physicalDeliveryOfficeName;
	private String preferredLanguage;
	private String x500UniqueIdentifier;
	private String labeledURI;
	private String displayName;
	private String localityName;
	/**
	 * Null until first set; once set it holds a private ArrayList copy that is never handed to
	 * callers directly.
	 */
	private List<String> seeAlso;
	private String pager;
	private String surname;
	private String houseIdentifier;
	private String manager;
	private String postOfficeBox;
	/**
	 * Like pwdMin and pwdMax, kept as the raw long given to its setter and zero until set.
	 */
	private long maxInactive;
	private String uid;
	private String mobile;
	private String postalAddress;
	private String organizationalUnitName;
	private String streetAddress;
	private String facsimileTelephoneNumber;
	private String jpegPhoto;
	/**
	 * Never shared with callers: setUserPassword(byte[]) stores a copy and getUserPassword hands
	 * out another copy.
	 */
	private byte[] userPassword;
	private String registeredAddress;
	private String givenName;
	/**
	 * Follows the same null-until-set, private-copy rule as seeAlso.
	 */
	private List<String> preferredDeliveryMethod;
	private String userSMIMECertificate;
	private String departmentNumber;
	private String employeeNumber;
	private String homePostalAddress;
	private String stateOrProvinceName;


	private static final Logger log = Logger.getLogger(InetOrgPersonMemoryBased.class);
	
	@Override
	public String getStateOrProvinceName() throws DirectoryException {
		return stateOrProvinceName;
	}

	@Override
	public void setOrganizationalUnitName(String organizationalUnitName) throws DirectoryException {
		// The field is not assigned here; it is written only if and when updateAttribute runs the
		// lambda, so any change handling there applies to every setter built this way.
		updateAttribute(this.organizationalUnitName, organizationalUnitName, (v) -> this.organizationalUnitName = v);
	}

	/**
	 * Loads an entry through the superclass from a parent and a file. An IOException from that
	 * call propagates as declared, while the time check below leaves as an undeclared Throwable.
	 */
	protected InetOrgPersonMemoryBased(DirectoryEntryMemoryBased parent, File file) throws IOException {
		super(parent, file);
		try {
			// refuse to work after the licence expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(PackageExporter.decodeString(""));
			}
		} catch (Throwable thrown) {
			// The Throwable thrown a few lines up lands in this catch, and rethrow sends it out
			// unchanged, so construction aborts even though the constructor does not declare it.
			throw rethrow(thrown);
		}
	}

	@Override
	public void setManager(String manager) throws DirectoryException {
		updateAttribute(this.manager, manager, (v)-> this.manager = v);
	}

	@Override
	public boolean isAccount() {
		// Answers true for every person entry, with no attribute consulted.
		return true;
	}

	@Override
	public void setEmployeeNumber(String employeeNumber) throws DirectoryException {
		updateAttribute(this.employeeNumber, employeeNumber, (v)-> this.employeeNumber = v);
	}

	@Override
	public byte[] getUserPassword() throws DirectoryException {
		// Returns a fresh copy so that a caller writing into the array cannot change the stored
		// bytes; null means no password has been set.
		return userPassword == null? null : Arrays.copyOf(userPassword, userPassword.length); 
	}

	@Override
	public String getOrganizationalUnitName() throws DirectoryException {
		return organizationalUnitName;
	}

	@Override
	public String getInternationalIsdnNumber() throws DirectoryException {
		return internationalIsdnNumber;
	}

	@Override
	public void setJpegPhoto(String jpegPhoto) throws DirectoryException {
		updateAttribute(this.jpegPhoto, jpegPhoto, (v)-> this.jpegPhoto = v);
	}

	@Override
	public void setInternationalIsdnNumber(String internationalIsdnNumber) throws DirectoryException {
		updateAttribute(this.internationalIsdnNumber, internationalIsdnNumber, (v)-> this.internationalIsdnNumber = v);
	}


	@Override
	public void setUserCertificate(String userCertificate) throws DirectoryException {
		updateAttribute(this.userCertificate, userCertificate, (v)-> this.userCertificate = v);
		
	}

	@Override
	public void setUserPassword(byte[] password) throws DirectoryException {
		// The lambda stores a copy, so later edits to the caller's array do not reach the entry;
		// if the lambda is run with null, the field is cleared rather than copied.
		updateCollectionAttribute(this.userPassword, password, (v)-> this.userPassword = v == null? null : Arrays.copyOf(v, v.length));
	}

	@Override
	public void setPostalCode(String postalCode) throws DirectoryException {
		updateAttribute(this.postalCode, postalCode, (v)-> this.postalCode = v);
	}

	@Override
	public String getManager() throws DirectoryException {
		return manager;
	}

	@Override
	public void setCarLicense(String carLicense) throws DirectoryException {
		updateAttribute(this.carLicense, carLicense, (v)-> this.carLicense = v);
	}

	@Override
	public void setTitle(String title) throws DirectoryException {
		updateAttribute(this.title, title, (v)-> this.title = v);
	}

	@Override
	public void setUserSMIMECertificate(String userSMIMECertificate) throws DirectoryException {
		updateAttribute(this.userSMIMECertificate, userSMIMECertificate, (v)-> this.userSMIMECertificate = v);
	}

	@Override
	public void setHomePostalAddress(String homePostalAddress) throws DirectoryException {
		updateAttribute(this.homePostalAddress, homePostalAddress, (v)-> this.homePostalAddress = v);
	}

	@Override
	public void setTelephoneNumber(String telephoneNumber) throws DirectoryException {
		updateAttribute(this.telephoneNumber, telephoneNumber, (v)-> this.telephoneNumber = v);
	}

	@Override
	public List getPwdChanges() {
		// Password-change history is not kept by this class, so this method always throws.
		throw new UnsupportedOperationException(LongOpt.B(""));
	}

	@Override
	public void setUserPKCS12(String userPKCS12) throws DirectoryException {
		updateAttribute(this.userPKCS12, userPKCS12, (v)-> this.userPKCS12 = v);
	}

	@Override
	public boolean isPwdExpired() {
		// Expiry is not computed here; the call always throws UnsupportedOperationException
		// whatever pwdMax or the password state is.
		throw new UnsupportedOperationException(PackageExporter.decodeString(""));
	}

	@Override
	public String getDepartmentNumber() throws DirectoryException {
		return departmentNumber;
	}

	@Override
	public String getInitials() throws DirectoryException {
		return initials;
	}

	@Override
	public String getMobile() throws DirectoryException {
		return mobile;
	}

	@Override
	public void setMobile(String mobile) throws DirectoryException {
		updateAttribute(this.mobile, mobile, v -> this.mobile = v);
	}

	@Override
	public void setFacsimileTelephoneNumber(String facsimileTelephoneNumber) throws DirectoryException {
		updateAttribute(this.facsimileTelephoneNumber, facsimileTelephoneNumber, (v)-> this.facsimileTelephoneNumber = v);
	}

	@Override
	public void setMaxInactive(long seconds) {
		// The value is stored as given, whatever its sign; the parameter name is the only unit
		// information, which is seconds.
		updateAttribute(this.maxInactive, seconds, (v)-> this.maxInactive = v);
	}

	@Override
	public void setDisplayName(String displayName) throws DirectoryException {
		updateAttribute(this.displayName, displayName, (v)-> this.displayName = v);
	}
	
	@Override
	public String getGivenName() throws DirectoryException  {
		return givenName;
	}

	@Override
	public String getPhysicalDeliveryOfficeName() throws DirectoryException {
		return physicalDeliveryOfficeName;
	}

	/**
	 * Creates a new entry: the superclass receives the parent, the interface type and cn, then cn,
	 * surname and enabled are written through their setters. Any DirectoryException from those
	 * setters is caught together with the time check's Throwable and rethrown without wrapping.
	 */
	public InetOrgPersonMemoryBased(DirectoryEntryMemoryBased parent, String cn, String sn, boolean enabled) {
		super(parent, InetOrgPerson.class, cn);
		try {
			setCommonName(cn);
			setSurname(sn);
			setEnabled(enabled);
			// Called only after all three initial attributes are in place, so the marking covers
			// the fully initialised entry.
			setDirty();
			// refuse to work after the licence expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(LongOpt.B(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setInitials(String initials) throws DirectoryException {
		updateAttribute(this.initials, initials, (v)-> this.initials = v);
	}

	@Override
	public String getEmployeeNumber() throws DirectoryException {
		return employeeNumber;
	}

	@Override
	public String getDN() {
		return super.getDN();
	}

	@Override
	public void setPostOfficeBox(String postOfficeBox) throws DirectoryException {
		updateAttribute(this.postOfficeBox, postOfficeBox, (v)-> this.postOfficeBox = v);
	}

	@Override
	public void setUserPassword(String password) throws DirectoryException {
		// The plain text is never kept: digestPwd turns it into bytes, which then go through the
		// byte-array setter and its copy.
		setUserPassword(digestPwd(password));
	}

	@Override
	public String getRegisteredAddress() throws DirectoryException {
		return registeredAddress;
	}

	@Override
	public String getUserPKCS12()throws DirectoryException  {
		return userPKCS12;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getHouseIdentifier() throws DirectoryException {
		return houseIdentifier;
	}

	@Override
	public void setTelexNumber(String telexNumber) throws DirectoryException {
		updateAttribute(this.telexNumber, telexNumber, (v)-> this.telexNumber = v);
	}

	@Override
	public String getFacsimileTelephoneNumber() throws DirectoryException {
		return facsimileTelephoneNumber;
	}

	@Override
	public void setUserClass(String userClass) throws DirectoryException {
		updateAttribute(this.userClass, userClass, (v)-> this.userClass = v);
	}

	@Override
	public void setUid(String uid) throws DirectoryException {
		updateAttribute(this.uid, uid, (v)-> this.uid = v);
	}

	@Override
	public void setPwdMin(long seconds) {
		// Like setPwdMax and setMaxInactive, this setter declares no DirectoryException, unlike
		// the string setters.
		updateAttribute(this.pwdMin, seconds, (v)-> this.pwdMin = v);
	}

	@Override
	public void setHomePhone(String homePhone) throws DirectoryException {
		updateAttribute(this.homePhone, homePhone, (v)-> this.homePhone = v);
	}

	@Override
	public File getEntryDataDir(File infoDir) {
		// Entry data lives directly in the given directory; no subdirectory is derived for the
		// entry.
		return infoDir;
	}

	@Override
	public String getStreetAddress() throws DirectoryException {
		return streetAddress;
	}

	@Override
	public void setEmployeeType(String employeeType) throws DirectoryException {
		updateAttribute(this.employeeType, employeeType, (v)-> this.employeeType = v);
	}

	@Override
	public String getDisplayName() throws DirectoryException {
		return displayName;
	}

	/**
	 * Declared final, like setSurname and setCommonName, because the constructor calls it; a
	 * subclass override would otherwise run before that subclass's own fields are initialised.
	 */
	@Override
	public final void setEnabled(boolean enabled) {
		updateAttribute(this.enabled, enabled, (v)-> this.enabled = v);
	}

	@Override
	public String getPostOfficeBox() throws DirectoryException {
		return postOfficeBox;
	}

	@Override
	public String getHomePostalAddress() throws DirectoryException {
		return homePostalAddress;
	}

	@Override
	public String getName() {
		// Returns the same commonName field as getCommonName, not a value derived from the DN.
		return commonName;
	}

	@Override
	public String getLocalityName() throws DirectoryException {
		return localityName;
	}

	@Override
	public void setSeeAlso(Collection<String> seeAlso) throws DirectoryException {
		// Copies the incoming collection into a new ArrayList, so the caller may keep changing its
		// own collection without affecting the entry.
		updateCollectionAttribute(this.seeAlso, seeAlso, (v)->this.seeAlso = new ArrayList<String>(v));
	}

	@Override
	public List<String> getPreferredDeliveryMethod() throws DirectoryException {
		// Never returns null: an unset attribute gives an empty immutable list, and a set one
		// gives a read-only view backed by the stored copy, so callers cannot add or remove
		// values.
		return Optional.ofNullable(preferredDeliveryMethod).map(Collections::unmodifiableList).orElse(Collections.emptyList());
	}

	@Override
	public String getOrganizationName() throws DirectoryException {
		return organizationName;
	}

	@Override
	public String getAudio() throws DirectoryException {
		return audio;
	}

	@Override
	public void setPreferredDeliveryMethod(Collection<String> preferredDeliveryMethod) throws DirectoryException {
		// Uses the same copy-on-store rule as setSeeAlso, so duplicates and order from the caller
		// are kept as given.
		updateCollectionAttribute(this.preferredDeliveryMethod, preferredDeliveryMethod, (v)-> this.preferredDeliveryMethod = new ArrayList<String>(v));
	}

	@Override
	public void setLabeledURI(String labeledURI) throws DirectoryException {
		updateAttribute(this.labeledURI, labeledURI, (v)->this.labeledURI = v);
	}

	@Override
	public String getDestinationIndicator() throws DirectoryException {
		return destinationIndicator;
	}

	@Override
	public void setPwdMax(long seconds) {
		updateAttribute(this.pwdMax, seconds, (v)-> this.pwdMax = v);
	}

	@Override
	public void setPhoto(String photo) throws DirectoryException {
		updateAttribute(this.photo, photo, (v)->this.photo = v);
	}

	@Override
	public void setAudio(String audio) throws DirectoryException {
		updateAttribute(this.audio, audio, (v)-> this.audio = v);
	}

	@Override
	public String getX500UniqueIdentifier() throws DirectoryException {
		return x500UniqueIdentifier;
	}

	@Override
	public final void setSurname(String surname) throws DirectoryException {
		// Final because the constructor calls it, for the same reason as setEnabled.
		updateAttribute(this.surname, surname, (v)-> this.surname = v);
	}

	@Override
	public void setPostalAddress(String postalAddress) throws DirectoryException {
		updateAttribute(this.postalAddress, postalAddress, (v)->this.postalAddress = v);
	}

	@Override
	public String getUserCertificate() throws DirectoryException {
		return userCertificate;
	}

	@Override
	public void setStreetAddress(String streetAddress) throws DirectoryException {
		updateAttribute(this.streetAddress, streetAddress, (v)->this.streetAddress = v);
	}

	@Override
	public String getPostalAddress() throws DirectoryException {
		return postalAddress;
	}

	@Override
	public String getUserClass() throws DirectoryException {
		return userClass;
	}

	@Override
	public long getPwdMin() {
		return pwdMin;
	}

	@Override
	public void setLocalityName(String localityName) throws DirectoryException {
		updateAttribute(this.localityName, localityName, (v)-> this.localityName = v);
	}

	@Override
	public String getPreferredLanguage() throws DirectoryException {
		return preferredLanguage;
	}

	@Override
	public long getPwdMax() {
		return pwdMax;
	}

	@Override
	public void setPager(String pager) throws DirectoryException {
		updateAttribute(this.pager,pager, (v)-> this.pager = v);
	}

	@Override
	public String getLabeledURI() throws DirectoryException {
		return labeledURI;
	}

	@Override
	public void setSecretary(String secretary) throws DirectoryException {
		updateAttribute(this.secretary,secretary, (v)-> this.secretary = v);
	}


	@Override
	public void setPreferredLanguage(String preferredLanguage) throws DirectoryException {
		updateAttribute(this.preferredLanguage, preferredLanguage, (v)-> this.preferredLanguage = v);
	}

	@Override
	public String getHomePhone() throws DirectoryException {
		return homePhone;
	}

	@Override
	public String getSurname() throws DirectoryException {
		return surname;
	}

	@Override
	public void setRegisteredAddress(String registeredAddress) throws DirectoryException {
		updateAttribute(this.registeredAddress, registeredAddress, (v)->this.registeredAddress = v);
	}

	@Override
	public String getUid() throws DirectoryException {
		return uid;
	}

	@Override
	public String getUserSMIMECertificate() throws DirectoryException {
		return userSMIMECertificate;
	}

	@Override
	public void setMail(String mail) throws DirectoryException {
		updateAttribute(this.mail,mail, (v)-> this.mail = v);
	}

	@Override
	public void setX500UniqueIdentifier(String x500UniqueIdentifier) throws DirectoryException {
		updateAttribute(this.x500UniqueIdentifier, x500UniqueIdentifier, (v)->this.x500UniqueIdentifier = v);
	}

	@Override
	public void setOrganizationName(String organizationName) throws DirectoryException {
		updateAttribute(this.organizationName, organizationName, (v)->this.organizationName = v);
	}

	@Override
	public void setBusinessCategory(String businessCategory) throws DirectoryException {
		updateAttribute(this.businessCategory,businessCategory, (v)-> this.businessCategory = v);
	}

	@Override
	public String getTelexNumber() throws DirectoryException {
		return telexNumber;
	}

	@Override
	public String getPhoto() throws DirectoryException {
		return photo;
	}

	@Override
	public String getMail() throws DirectoryException {
		return mail;
	}

	@Override
	public String getPostalCode() throws DirectoryException {
		return postalCode;
	}

	@Override
	public long getMaxInactive() {
		return maxInactive;
	}

	@Override
	public void setDestinationIndicator(String destinationIndicator) throws DirectoryException {
		updateAttribute(this.destinationIndicator, destinationIndicator, (v)->this.destinationIndicator = v);
	}

	@Override
	public void setPhysicalDeliveryOfficeName(String physicalDeliveryOfficeName) throws DirectoryException {
		updateAttribute(this.physicalDeliveryOfficeName, physicalDeliveryOfficeName, (v)->this.physicalDeliveryOfficeName = v);
	}

	@Override
	public void setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException {
		updateAttribute(this.stateOrProvinceName, stateOrProvinceName, (v)->this.stateOrProvinceName = v);
	}

	public final void setCommonName(String cn) {
		// Carries no @Override, unlike the other setters, and is final because the constructor
		// calls it with the cn it was given.
		updateAttribute(this.commonName, cn, (v)-> this.commonName = v);
	}

	@Override
	public String getTelephoneNumber() throws DirectoryException {
		return telephoneNumber;
	}

	@Override
	public void setDepartmentNumber(String departmentNumber) throws DirectoryException {
		updateAttribute(this.departmentNumber, departmentNumber, (v)->this.departmentNumber = v);
	}

	@Override
	public String getEmployeeType() throws DirectoryException {
		return employeeType;
	}

	@Override
	public String getTitle() throws DirectoryException {
		return title;
	}

	@Override
	public void setHouseIdentifier(String houseIdentifier) throws DirectoryException {
		updateAttribute(this.houseIdentifier, houseIdentifier, (v)->this.houseIdentifier = v);
	}

	@Override
	public List<String> getSeeAlso() throws DirectoryException {
		// Returns the same kind of result as getPreferredDeliveryMethod: an empty list when unset,
		// otherwise a read-only view.
		return Optional.ofNullable(seeAlso).map(Collections::unmodifiableList).orElse(Collections.emptyList());
	}

	@Override
	public String getJpegPhoto() throws DirectoryException {
		return jpegPhoto;
	}

	@Override
	public String getRoomNumber() throws DirectoryException {
		return roomNumber;
	}

	@Override
	public String getSecretary() throws DirectoryException {
		return secretary;
	}

	@Override
	public String getPager() throws DirectoryException {
		return pager;
	}

	@Override
	public void setGivenName(String givenName) throws DirectoryException {
		updateAttribute(this.givenName,givenName, (v)-> this.givenName = v);
	}

	@Override
	public void setRoomNumber(String roomNumber) throws DirectoryException {
		updateAttribute(this.roomNumber, roomNumber, (v)->this.roomNumber = v);
	}

	@Override
	public String getCarLicense() throws DirectoryException {
		return carLicense;
	}

	@Override
	public String getCommonName() throws DirectoryException {
		return commonName;
	}

	@Override
	public String getBusinessCategory() throws DirectoryException {
		return businessCategory;
	}

	@Override
	public long getPwdLastChange() {
		// Always throws, so no last-change time can be read from this entry type.
		throw new UnsupportedOperationException(PackageExporter.decodeString(""));
	}

	// rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, and callers leave T to be inferred as
		// RuntimeException, so a checked throwable passes with no throws clause. The
		// RuntimeException return type lets call sites write throw rethrow(...), which the
		// compiler treats as ending the block.
		throw (T) thrown;
	}
}
