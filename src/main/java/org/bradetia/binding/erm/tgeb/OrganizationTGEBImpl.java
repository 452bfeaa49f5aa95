/*
 * Implements the Organization binding on top of ContextTGEBImpl, holding directory-style
 * organization attributes: names, addresses, phone and fax numbers, a see-also list, a set of
 * delivery methods and a password byte array. Each setter checks isProxy(): a proxy passes the
 * value to setGenericAttribute under the attribute's name, and otherwise the value goes into the
 * protected field of the same name. Each getter reads through getGenericAttribute with the
 * attribute's type and name, whatever the proxy state, so the read path for the fields lives in
 * the superclass. Reflective writes to the fields go through assignToField, which rejects them
 * once the object is committed, and reflective reads go through readFromField. Each constructor
 * hands its arguments to a superclass constructor and then throws if the current time is past one
 * fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.erm.Organization;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONWriter;
import org.bradetia.util.system.MemoryHelper;

/**
 * The two stream methods for userPassword throw UnsupportedOperationException, so the password can
 * only be read and written as a whole byte array.
 */
public class OrganizationTGEBImpl extends ContextTGEBImpl implements Organization {

	/**
	 * Fields like this one hold values only for non-proxy instances, and only the setters write
	 * them directly. The string passed to setGenericAttribute and getGenericAttribute must stay
	 * identical to the field name, because assignToField and readFromField work on Field objects.
	 */
	protected java.lang.String businessCategory;

	protected java.lang.String telephoneNumber;

	protected java.lang.String registeredAddress;

	protected java.lang.String eMailAddress;

	protected java.lang.String destinationIndicator;

	protected java.lang.String localityName;

	protected java.lang.String postalCode;

	/**
	 * Filled by either setSeeAlso overload. The Collection overload stores a deep copy made as a
	 * List, and the POID overload stores whatever resolveRefPath returns, cast to a List.
	 */
	protected java.util.List<java.lang.String> seeAlso;

	protected java.lang.String postOfficeBox;

	protected java.lang.String webSite;

	protected java.lang.String physicalDeliveryOfficeName;

	protected java.lang.String description;

	protected java.lang.String internationalIsdnNumber;

	/**
	 * The non-proxy setUserPassword stores the caller's array reference itself, so later changes
	 * to that array show through this field.
	 */
	protected byte[] userPassword;

	protected java.lang.String postalAddress;

	protected java.lang.String telexNumber;

	protected java.lang.String streetAddress;

	protected java.lang.String facsimileTelephoneNumber;

	protected java.lang.String stateOrProvinceName;

	protected java.lang.String organizationName;

	protected java.lang.String countryName;

	/**
	 * Set of Integer values, filled either from a deep copy made as a Set or from a resolved
	 * reference path.
	 */
	protected java.util.Set<java.lang.Integer> preferredDeliveryMethod;

	/**
	 * Setter pattern used throughout: a proxy forwards the attribute's declared type, name and
	 * value to the superclass, and a non-proxy assigns the field directly with no commit check.
	 * Only assignToField checks isCommitted.
	 */
	@Override
	public void setCountryName(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "countryName", value);
		} else {
			countryName = value;
		}
	}

	/**
	 * Getter pattern used throughout: no isProxy branch, so getGenericAttribute is expected to
	 * pick the source for both proxy and non-proxy instances.
	 */
	@Override
	public java.lang.String getStateOrProvinceName() {
		return getGenericAttribute(java.lang.String.class, "stateOrProvinceName");
	}

	@Override
	public void setStreetAddress(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "streetAddress", value);
		} else {
			streetAddress = value;
		}
	}

	/**
	 * Always throws, whatever the proxy or commit state; setUserPassword(byte[]) is the working
	 * write path.
	 */
	@Override
	public void setUserPasswordFromStream(java.io.InputStream stream) {

		throw new UnsupportedOperationException();
	}

	/**
	 * Reflective write hook for the superclass. The commit check comes before field.set, so a
	 * committed object is left unchanged when the exception is thrown.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			// The message puts the field's name and getObjId() between two decoded strings.
			throw new ObjectCommittedException(
					JSONWriter.decodeString("") + field.getName() + MemoryHelper.decodeString("") + getObjId());
		}
		// Field.set may throw IllegalAccessException, which is declared and passed to the caller
		// unchanged.
		field.set(this, value);
	}

	@Override
	public void setBusinessCategory(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "businessCategory", value);
		} else {
			businessCategory = value;
		}
	}

	/**
	 * In the proxy branch byte[].class is the declared type. In the non-proxy branch the array is
	 * kept without any copy, unlike the collection setters, which deep-copy.
	 */
	@Override
	public void setUserPassword(byte[] value) {
		if (isProxy()) {
			setGenericAttribute(byte[].class, "userPassword", value);
		} else {
			userPassword = value;
		}
	}

	@Override
	public void setPostalAddress(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "postalAddress", value);
		} else {
			postalAddress = value;
		}
	}

	/**
	 * Constructor pattern repeated in every overload: the superclass constructor runs first, as
	 * Java requires, and only then is the time check made. A failing check stops the object from
	 * reaching its caller.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet diw, org.bradetia.binding.POID poid) {
		super(diw, org.bradetia.binding.erm.Organization.class, poid);
		try {
			// The current time is compared against one hard-coded instant, the same value in every
			// constructor. Date.after is strict, so a clock exactly at that instant still passes.
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			// The catch turns the checked Throwable into an undeclared throw. Because
			// sneakyThrow's return type is RuntimeException, the throw statement compiles without
			// a throws clause on the constructor.
			throw sneakyThrow(t);
		}
	}

	/**
	 * The copy flag is passed on to the superclass, which decides whether the fields of the given
	 * Organization are copied.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet tx, org.bradetia.binding.erm.Organization object,
			boolean copy) {
		super(tx, object, copy);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Reads have no isCommitted check, so field values stay readable after commit while
	 * assignToField refuses writes.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	public java.util.Set<java.lang.Integer> getPreferredDeliveryMethod() {
		// Set.class is a raw class, so the cast to Set of Integer is unchecked. A stored value
		// holding other element types only fails later, where an element is used as an Integer.
		return (java.util.Set<java.lang.Integer>) getGenericAttribute(java.util.Set.class, "preferredDeliveryMethod");
	}

	@Override
	public java.lang.String getEMailAddress() {
		return getGenericAttribute(java.lang.String.class, "eMailAddress");
	}

	@Override
	public java.lang.String getTelexNumber() {
		return getGenericAttribute(java.lang.String.class, "telexNumber");
	}

	/**
	 * Protected overloads like this one exist for subclasses and pass an explicit Class, so a
	 * subclass can register under its own type instead of Organization.class.
	 */
	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet dw, java.lang.String id, Class clazz,
			java.lang.String xPath, java.lang.String currentValue) {
		super(dw, id, clazz, xPath, currentValue);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl diw, Class type, org.bradetia.binding.POID poid) {
		super(diw, type, poid);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public java.lang.String getPhysicalDeliveryOfficeName() {
		return getGenericAttribute(java.lang.String.class, "physicalDeliveryOfficeName");
	}

	@Override
	public java.lang.String getRegisteredAddress() {
		return getGenericAttribute(java.lang.String.class, "registeredAddress");
	}

	@Override
	public java.lang.String getPostalAddress() {
		return getGenericAttribute(java.lang.String.class, "postalAddress");
	}

	/**
	 * Takes an existing Organization plus an object id and metadata id, and leaves the copy
	 * decision to the superclass via the copy flag.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet tx, java.lang.String objId,
			org.bradetia.binding.erm.Organization object, java.lang.String metadataId, boolean copy) {
		super(tx, objId, object, metadataId, copy);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Public overloads that fix the type to Organization.class. This one takes string identifiers
	 * for object, metadata and value.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet diw, java.lang.String objId, java.lang.String metadataId,
			java.lang.String valueId) {
		super(diw, objId, org.bradetia.binding.erm.Organization.class, metadataId, valueId);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public java.lang.String getBusinessCategory() {
		return getGenericAttribute(java.lang.String.class, "businessCategory");
	}

	/**
	 * Overloads come in pairs, one taking ObjectSet and one taking ObjectSetImpl, with otherwise
	 * the same parameters.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl diw, java.lang.String objId) {
		super(diw, org.bradetia.binding.erm.Organization.class, objId);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public java.lang.String getStreetAddress() {
		return getGenericAttribute(java.lang.String.class, "streetAddress");
	}

	/**
	 * Takes a raw Collection and stores a deep copy converted to a List, so the caller's
	 * collection can change afterwards without touching this object. The non-proxy branch keeps
	 * null as null without calling deepCopy, while the proxy branch always calls deepCopy and
	 * passes Collection.class as the declared type.
	 */
	@Override
	public void setSeeAlso(java.util.Collection value) {
		if (isProxy()) {
			setGenericAttribute(java.util.Collection.class, "seeAlso",
					(java.util.List<java.lang.String>) CollectionsHelper.deepCopy(value, java.util.List.class));
		} else {
			seeAlso = value == null ? null
					: (java.util.List<java.lang.String>) CollectionsHelper.deepCopy(value, java.util.List.class);
		}
	}

	/**
	 * ObjectSetImpl twin of the protected xPath overload, with the same time check.
	 */
	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl dw, java.lang.String id, Class clazz,
			java.lang.String xPath, java.lang.String currentValue) {
		super(dw, id, clazz, xPath, currentValue);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void setEMailAddress(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "eMailAddress", value);
		} else {
			eMailAddress = value;
		}
	}

	/**
	 * Builds the instance from a POID plus a path string, both passed on with Organization.class.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet tx, org.bradetia.binding.POID poid, java.lang.String path) {
		super(tx, org.bradetia.binding.erm.Organization.class, poid, path);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public java.lang.String getWebSite() {
		return getGenericAttribute(java.lang.String.class, "webSite");
	}

	/**
	 * Resolves the value through resolveRefPath, keyed by the attribute name, instead of taking it
	 * from the caller. The cast erases to Set, so a resolved object that is not a Set raises
	 * ClassCastException before any assignment.
	 */
	@Override
	public void setPreferredDeliveryMethod(org.bradetia.binding.POID poid, java.lang.String path) {
		if (isProxy()) {
			setGenericAttribute(java.util.Collection.class, "preferredDeliveryMethod",
					(java.util.Set<java.lang.Integer>) resolveRefPath("preferredDeliveryMethod", poid, path));
		} else {
			preferredDeliveryMethod = (java.util.Set<java.lang.Integer>) resolveRefPath("preferredDeliveryMethod", poid,
					path);
		}
	}

	/**
	 * ObjectSetImpl twin of the metadata and value id overload.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl diw, java.lang.String objId, java.lang.String metadataId,
			java.lang.String valueId) {
		super(diw, objId, org.bradetia.binding.erm.Organization.class, metadataId, valueId);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet diw, java.lang.String objId) {
		super(diw, org.bradetia.binding.erm.Organization.class, objId);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Protected overload taking an explicit type and a POID.
	 */
	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet diw, Class type, org.bradetia.binding.POID poid) {
		super(diw, type, poid);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public java.lang.String getPostOfficeBox() {
		return getGenericAttribute(java.lang.String.class, "postOfficeBox");
	}

	@Override
	public void setLocalityName(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "localityName", value);
		} else {
			localityName = value;
		}
	}

	@Override
	public void setPhysicalDeliveryOfficeName(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "physicalDeliveryOfficeName", value);
		} else {
			physicalDeliveryOfficeName = value;
		}
	}

	@Override
	public void setDescription(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "description", value);
		} else {
			description = value;
		}
	}

	/**
	 * ObjectSetImpl twin of the public POID constructor.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl diw, org.bradetia.binding.POID poid) {
		super(diw, org.bradetia.binding.erm.Organization.class, poid);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void setTelephoneNumber(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "telephoneNumber", value);
		} else {
			telephoneNumber = value;
		}
	}

	/**
	 * Same reference-path route as setPreferredDeliveryMethod(POID, String), but the result is
	 * cast to a List, which erases to List.
	 */
	@Override
	public void setSeeAlso(org.bradetia.binding.POID poid, java.lang.String path) {
		if (isProxy()) {
			setGenericAttribute(java.util.Collection.class, "seeAlso",
					(java.util.List<java.lang.String>) resolveRefPath("seeAlso", poid, path));
		} else {
			seeAlso = (java.util.List<java.lang.String>) resolveRefPath("seeAlso", poid, path);
		}
	}

	@Override
	public java.lang.String getLocalityName() {
		return getGenericAttribute(java.lang.String.class, "localityName");
	}

	@Override
	public void setPostOfficeBox(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "postOfficeBox", value);
		} else {
			postOfficeBox = value;
		}
	}

	@Override
	public void setPostalCode(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "postalCode", value);
		} else {
			postalCode = value;
		}
	}

	@Override
	public java.lang.String getPostalCode() {
		return getGenericAttribute(java.lang.String.class, "postalCode");
	}

	@Override
	public java.lang.String getFacsimileTelephoneNumber() {
		return getGenericAttribute(java.lang.String.class, "facsimileTelephoneNumber");
	}

	@Override
	public void setOrganizationName(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "organizationName", value);
		} else {
			organizationName = value;
		}
	}

	/**
	 * ObjectSetImpl twin of the public POID and path constructor.
	 */
	public OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl diw, org.bradetia.binding.POID poid, java.lang.String path) {
		super(diw, org.bradetia.binding.erm.Organization.class, poid, path);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public java.util.List<java.lang.String> getSeeAlso() {
		// Raw List.class means the element type is not checked here, only where elements are used.
		return (java.util.List<java.lang.String>) getGenericAttribute(java.util.List.class, "seeAlso");
	}

	@Override
	public java.lang.String getTelephoneNumber() {
		return getGenericAttribute(java.lang.String.class, "telephoneNumber");
	}

	@Override
	public void setStateOrProvinceName(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "stateOrProvinceName", value);
		} else {
			stateOrProvinceName = value;
		}
	}

	/**
	 * Protected overload taking an explicit type and a string id.
	 */
	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet diw, Class type, java.lang.String id) {
		super(diw, type, id);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Protected ObjectSetImpl overload taking an explicit type, a POID and a path.
	 */
	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl diw, Class type, org.bradetia.binding.POID poid,
			java.lang.String path) {
		super(diw, type, poid, path);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void setDestinationIndicator(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "destinationIndicator", value);
		} else {
			destinationIndicator = value;
		}
	}

	/**
	 * Always throws; getUserPassword returns the whole array instead.
	 */
	@Override
	public java.io.InputStream getUserPasswordAsStream() {
		throw new UnsupportedOperationException();
	}

	@Override
	public java.lang.String getDestinationIndicator() {
		return getGenericAttribute(java.lang.String.class, "destinationIndicator");
	}

	@Override
	public byte[] getUserPassword() {
		// Goes through getGenericAttribute like every other getter. The non-proxy field shares its
		// array with whoever called setUserPassword.
		return getGenericAttribute(byte[].class, "userPassword");
	}

	@Override
	public void setRegisteredAddress(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "registeredAddress", value);
		} else {
			registeredAddress = value;
		}
	}

	/**
	 * ObjectSet twin of the protected type, POID and path overload.
	 */
	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSet diw, Class type, org.bradetia.binding.POID poid,
			java.lang.String path) {
		super(diw, type, poid, path);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(JSONWriter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void setInternationalIsdnNumber(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "internationalIsdnNumber", value);
		} else {
			internationalIsdnNumber = value;
		}
	}

	@Override
	public java.lang.String getInternationalIsdnNumber() {
		return getGenericAttribute(java.lang.String.class, "internationalIsdnNumber");
	}

	@Override
	public void setTelexNumber(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "telexNumber", value);
		} else {
			telexNumber = value;
		}
	}

	/**
	 * Deep-copies the given collection into a Set before storing it. As in setSeeAlso(Collection),
	 * only the non-proxy branch checks for null before calling deepCopy.
	 */
	@Override
	public void setPreferredDeliveryMethod(java.util.Collection value) {
		if (isProxy()) {
			setGenericAttribute(java.util.Collection.class, "preferredDeliveryMethod",
					(java.util.Set<java.lang.Integer>) CollectionsHelper.deepCopy(value, java.util.Set.class));
		} else {
			preferredDeliveryMethod = value == null ? null
					: (java.util.Set<java.lang.Integer>) CollectionsHelper.deepCopy(value, java.util.Set.class);
		}
	}

	@Override
	public void setWebSite(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "webSite", value);
		} else {
			webSite = value;
		}
	}

	@Override
	public java.lang.String getCountryName() {
		return getGenericAttribute(java.lang.String.class, "countryName");
	}

	@Override
	public void setFacsimileTelephoneNumber(java.lang.String value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.String.class, "facsimileTelephoneNumber", value);
		} else {
			facsimileTelephoneNumber = value;
		}
	}

	/**
	 * ObjectSetImpl twin of the protected type and id overload, the last constructor with the same
	 * time check.
	 */
	protected OrganizationTGEBImpl(org.bradetia.jeb.ObjectSetImpl diw, Class type, java.lang.String id) {
		super(diw, type, id);
		try {
			Date expirationDate = new Date(1569967200978L);

			if (new Date().after(expirationDate))
				throw new Throwable(MemoryHelper.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public java.lang.String getOrganizationName() {
		return getGenericAttribute(java.lang.String.class, "organizationName");
	}

	@Override
	public java.lang.String getDescription() {
		return getGenericAttribute(java.lang.String.class, "description");
	}

	// Rethrows the given throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so at runtime it is a plain throw of the same
		// object, and the compiler does not require callers to declare the checked type. The
		// method never returns normally.
		throw (T) thrown;
	}

}
