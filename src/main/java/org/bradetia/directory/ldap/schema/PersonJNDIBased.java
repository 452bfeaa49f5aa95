/*
 * Wraps a directory entry of object class person, either loaded from an existing context or newly
 * created under a parent with an rdn built from its common name. The getters and setters read and
 * write cn, sn, telephoneNumber and seeAlso through the inherited attribute helpers. After
 * creation, init gathers the optional description, telephone, password and seeAlso values into one
 * attribute set and hands it to the inherited init.
 */
package org.bradetia.directory.ldap.schema;

import java.util.Collection;
import java.util.List;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Person;
import org.bradetia.util.conv.LDAPnameMapper;

public class PersonJNDIBased extends AccountJNDIBased implements Person {

	private static final Logger log = Logger.getLogger(PersonJNDIBased.class);

	/**
	 * Wraps an entry already read from the directory. assertOC runs after the superclass has taken
	 * the attributes, so it checks the loaded object classes against person.
	 */
	public PersonJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(dir, dc, dn, attrs);
		assertOC("person");
	}

	public PersonJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(root, dc, dn, attrs);
		assertOC("person");
	}

    /**
     * Creates the entry without an account, since createAccount is false.
     */
    public PersonJNDIBased(DirContextBase parent, String commonName, String surName) throws DirectoryException {
        this(parent, commonName, surName, false);
    }

    /**
     * The rdn uses the common name escaped by LDAPnameMapper.string2dn, while the cn attribute
     * keeps the raw value. Passing null as ocAttr leaves the object class entirely to setOC in the
     * next constructor.
     */
    public PersonJNDIBased(DirContextBase parent, String commonName, String surName, boolean createAccount) throws DirectoryException {
        this(
            parent,
            "cn=" + LDAPnameMapper.string2dn(commonName),
            null,
            new BasicAttribute[] { 
                new BasicAttribute("cn", commonName),
                new BasicAttribute("sn", surName),
            },
            createAccount);
    }

    /**
     * setOC receives the caller's objectClass attribute, which is null from the convenience
     * constructors, together with person before the superclass creates the entry.
     */
    public PersonJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs, boolean createAccount) throws DirectoryException {
        super(parent, rdn, setOC(ocAttr, "person"), attrs, createAccount);
    }

	@Override
	public String getObjectClass() {
		return "person";
	}

    @Override
    public String getCommonName() throws DirectoryException {
		// cn and sn go through getMandatoryAttributeValue. telephoneNumber uses the plain
		// getAttributeValue.
		return getMandatoryAttributeValue("cn");
    }

    @Override
    public String getSurname() throws DirectoryException {
		return getMandatoryAttributeValue("sn");
    }
	@Override
	public void setSurname(String surName) throws DirectoryException {
		setAttributeValue("sn", surName);
    }

    @Override
    public String getTelephoneNumber() throws DirectoryException {
		return getAttributeValue("telephoneNumber");
    }
	@Override
	public void setTelephoneNumber(String telephoneNumber) throws DirectoryException {
		setAttributeValue("telephoneNumber", telephoneNumber);
    }

    @Override
    public List getSeeAlso() throws DirectoryException {
		// seeAlso is multi-valued, so it is read as a list and written as a whole collection.
		return getAttributeValues("seeAlso");
	}
	@Override
	public void setSeeAlso(Collection seeAlso) throws DirectoryException {
		setAttributeValues("seeAlso", seeAlso);
	}

    @Override
    public String getName() {
        return getCommonName();
    }

    /**
     * Each null argument is left out of the set, so with all four null the result is empty.
     * seeAlso is put as a single value here, not as a collection.
     */
    protected Attributes initAttrs(String description, String telephoneNumber, String userPassword, String seeAlso) throws DirectoryException {
		Attributes newAttrs = new BasicAttributes();
        if (description != null) {
            newAttrs.put("description", description);
        }
        if (telephoneNumber != null) {
            newAttrs.put("telephoneNumber", telephoneNumber);
        }
        if (userPassword != null) {
            newAttrs.put("userPassword", userPassword);
        }
        if (seeAlso != null) {
            newAttrs.put("seeAlso", seeAlso);
        }
        return newAttrs;
    }

    /**
     * Builds the attributes through the overridable initAttrs first, so a subclass that extends
     * initAttrs changes what the inherited init writes.
     */
    public void init(String description, String telephoneNumber, String userPassword, String seeAlso) throws DirectoryException {
        Attributes newAttrs = initAttrs(description, telephoneNumber, userPassword, seeAlso);
        log.debug("init() modifyAttributes");
        super.init(newAttrs);
    }

}
