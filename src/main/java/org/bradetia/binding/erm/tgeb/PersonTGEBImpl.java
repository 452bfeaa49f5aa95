/*
 * Binds the Person attributes (surname, password bytes, common name, description, see-also list,
 * telephone number) onto an object-set entry built on X500EntryLinkTGEBImpl. Each setter checks
 * isProxy(): a proxy routes the value through setGenericAttribute under the attribute name, while
 * a plain instance writes the matching protected field. Every getter reads through
 * getGenericAttribute, and the base class reaches the fields reflectively via readFromField and
 * assignToField, the latter refusing writes once the object is committed. Every constructor first
 * runs the matching super constructor and then throws if the current time is past one shared
 * expiry instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Person;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class PersonTGEBImpl extends X500EntryLinkTGEBImpl implements Person {
	/**
	 * These fields hold the attribute values for non-proxy instances; their names match the
	 * attribute-name strings passed to the generic accessors, so renaming one would break the
	 * reflective lookups.
	 */
	protected String surname;
	protected byte[] userPassword;
	protected String commonName;
	protected String description;
	protected List<java.lang.String> seeAlso;
	protected String telephoneNumber;

	@Override
	public InputStream getUserPasswordAsStream() {
		// Streaming access is not offered, so callers must use the byte-array getter and setter
		// instead.
		throw new UnsupportedOperationException();
	}

	/**
	 * The super constructor runs before the expiry check, so any setup it does has already
	 * happened when the check throws.
	 */
	public PersonTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, org.bradetia.binding.erm.Person.class, poid);
		// Refuse construction once the fixed expiry date has passed
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			// The Throwable created above is neither an Exception nor an Error, so callers that
			// catch only Exception will not intercept it. Only a catch of Throwable can stop it.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * The constructors differ only in whether they take ObjectSet or ObjectSetImpl and in which
	 * super overload they reach. Each repeats the same expiry check after delegating.
	 */
	protected PersonTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected PersonTGEBImpl(ObjectSet objectSet, Class type, String name) {
		super(objectSet, type, name);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * This overload places the entry under a container, identified by its id and the attribute it
	 * hangs from.
	 */
	protected PersonTGEBImpl(ObjectSetImpl objectSet, String name, Class type, String containerId, String containerAttrName) {
		super(objectSet, name, type, containerId, containerAttrName);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public PersonTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, org.bradetia.binding.erm.Person.class, name);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void setSeeAlso(POID poid, String attrName) {
		if (isProxy()) {
			// The resolved reference path is cast unchecked to List<String> and stored under
			// Collection.class. The non-proxy branch stores the same value directly in the field.
			setGenericAttribute(Collection.class, "seeAlso", (List<String>) resolveRefPath("seeAlso", poid, attrName));
		} else {
			this.seeAlso = (List<String>)resolveRefPath("seeAlso", poid, attrName);
		}
	}

	@Override
	public void setSurname(String value) {
		if (isProxy()) {
			// Proxy writes go through the generic attribute store instead of the field, so reads
			// through getGenericAttribute see the new value on either path.
			setGenericAttribute(String.class, "surname", value);
		} else {
			this.surname = value;
		}
	}

	@Override
	public void setDescription(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "description", value);
		} else {
			this.description = value;
		}
	}

	/**
	 * Fixes the type to Person.class and passes the container id and attribute name to the super
	 * constructor.
	 */
	public PersonTGEBImpl(ObjectSet objectSet, String name, String containerId, String containerAttrName) {
		super(objectSet, name, org.bradetia.binding.erm.Person.class, containerId, containerAttrName);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void setUserPassword(byte[] value) {
		if (isProxy()) {
			setGenericAttribute(byte[].class, "userPassword", value);
		} else {
			this.userPassword = value;
		}
	}

	protected PersonTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void setSeeAlso(Collection value) {
		if (isProxy()) {
			// In the proxy branch the collection is deep-copied as a List with no null check. Only
			// the direct branch below turns a null argument into a null field without calling
			// deepCopy.
			setGenericAttribute(Collection.class, "seeAlso", (List<String>) CollectionsHelper.deepCopy(value, List.class));
		} else {
			// Deep copying keeps later changes to the caller's collection from reaching this
			// object's list.
			this.seeAlso = value == null ? null : (List<String>)CollectionsHelper.deepCopy(value, List.class);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the field reflectively on this instance, letting base-class code reach these
		// protected fields by Field object.
		return field.get(this);
	}

	@Override
	public List<java.lang.String> getSeeAlso() {
		return getGenericAttribute(List.class, "seeAlso");
	}

	@Override
	public void setTelephoneNumber(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "telephoneNumber", value);
		} else {
			this.telephoneNumber = value;
		}
	}

	/**
	 * Builds this entry from an existing Person source. The flag is passed to the super
	 * constructor, which decides whether object ids appear in the path.
	 */
	public PersonTGEBImpl(ObjectSet objectSet, Person source, boolean includeOIDsInPath) {
		super(objectSet, source, includeOIDsInPath);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void setUserPasswordFromStream(InputStream value) {
		// Same as the stream getter: password data can be set only as a byte array.
		throw new UnsupportedOperationException();
	}

	public PersonTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, org.bradetia.binding.erm.Person.class, name);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected PersonTGEBImpl(ObjectSet objectSet, String name, Class type, String containerId, String containerAttrName) {
		super(objectSet, name, type, containerId, containerAttrName);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public PersonTGEBImpl(ObjectSetImpl objectSet, String name, String containerId, String containerAttrName) {
		super(objectSet, name, org.bradetia.binding.erm.Person.class, containerId, containerAttrName);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public String getSurname() {
		// The getters never branch on isProxy; getGenericAttribute serves both proxy and direct
		// instances.
		return getGenericAttribute(String.class, "surname");
	}

	public PersonTGEBImpl(ObjectSetImpl objectSet, POID poid, String containerId) {
		super(objectSet, org.bradetia.binding.erm.Person.class, poid, containerId);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public String getDescription() {
		return getGenericAttribute(String.class, "description");
	}

	@Override
	public void setCommonName(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "commonName", value);
		} else {
			this.commonName = value;
		}
	}

	public PersonTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, org.bradetia.binding.erm.Person.class, poid);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// Writes are allowed only until the object is committed. After that the field keeps its
		// value and an ObjectCommittedException is thrown.
		if (!isCommitted()) {
			field.set(this, value);
		} else {
			// The message is built from two decoded strings, the field name and getObjId(). insert
			// at offset 0 of the empty builder acts as the first append.
			throw new ObjectCommittedException(new StringBuilder().insert(0, DictionaryLauncher.decodeString("")).append(field.getName()).append(RepositoryException.decodeString("")).append(getObjId()).toString());
		}
	}

	public PersonTGEBImpl(ObjectSet objectSet, POID poid, String containerId) {
		super(objectSet, org.bradetia.binding.erm.Person.class, poid, containerId);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public String getCommonName() {
		return getGenericAttribute(String.class, "commonName");
	}

	protected PersonTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
		super(objectSet, type, poid);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected PersonTGEBImpl(ObjectSet objectSet, Class type, POID poid, String containerId) {
		super(objectSet, type, poid, containerId);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected PersonTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String containerId) {
		super(objectSet, type, poid, containerId);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(RepositoryException.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public String getTelephoneNumber() {
		return getGenericAttribute(String.class, "telephoneNumber");
	}

	/**
	 * Copies from a Person source into a named entry under the given container. The flag is passed
	 * along with the other arguments.
	 */
	public PersonTGEBImpl(ObjectSet objectSet, String name, Person source, String containerId, boolean includeOIDsInPath) {
		super(objectSet, name, source, containerId, includeOIDsInPath);
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public byte[] getUserPassword() {
		// The array comes straight from the generic attribute store. Whether it is copied depends
		// on getGenericAttribute.
		return getGenericAttribute(byte[].class, "userPassword");
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable passes through unchanged.
		// The RuntimeException return type exists so callers can write throw sneakyThrow(...) and
		// the compiler treats the constructor as ending there.
		throw (T) thrown;
	}
}
