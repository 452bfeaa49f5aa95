/*
 * Represents an LDAP entry of object class applicationProcess and gives typed access to its common
 * name and its optional description, locality, organizational unit and seeAlso attributes through
 * the single- and multi-valued helpers of DirContextBase. Existing entries are wrapped by the
 * constructors that take a DirContext and DN, and new ones are built by the constructors that take
 * a parent and RDN. init then applies the optional attributes collected by initAttrs.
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
import org.bradetia.directory.schema.ApplicationProcess;

/**
 * JNDI/LDAP implementation of the generic ApplicationProcess interface.
 * <P>LDAP entries of objectclass applicationProcess are represented by instances of this class.
 */
public class ApplicationProcessJNDIBased extends DirContextBase implements ApplicationProcess {
    private static final Logger log = Logger.getLogger(ApplicationProcessJNDIBased.class);

    /**
     * Wraps an existing entry and fails unless it carries the applicationProcess object class; the
     * next constructor does the same for entries reached through another entry.
     */
    public ApplicationProcessJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs, true);
        assertOC("applicationProcess");
    }

    public ApplicationProcessJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs, true);
        assertOC("applicationProcess");
    }

    /**
     * Creates a child named cn=<commonName> with no extra attributes; the name goes into the RDN
     * without LDAPnameMapper mapping.
     */
    public ApplicationProcessJNDIBased(DirContextBase parent, String commonName) throws DirectoryException {
        this(parent, "cn=" + commonName, null, new BasicAttribute[0]);
    }

    /**
     * Adds applicationProcess to the object-class attribute passed in, which subclass constructors
     * first extend with their own classes.
     */
    public ApplicationProcessJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
        super(parent, rdn, setOC(ocAttr, "applicationProcess"), attrs);
    }

    @Override
    public String getObjectClass() {
        return "applicationProcess";
    }

    @Override
    public String getCommonName() throws DirectoryException {
        // cn is fetched with the mandatory getter, unlike the optional attributes below, which may
        // yield null.
        return getMandatoryAttributeValue("cn");
    }

    @Override
    public String getDescription() throws DirectoryException {
        return getAttributeValue("description");
    }

    @Override
    public void setDescription(String description) throws DirectoryException {
        setAttributeValue("description", description);
    }

    @Override
    public String getLocalityName() throws DirectoryException {
        return getAttributeValue("l");
    }

    @Override
    public void setLocalityName(String localityName) throws DirectoryException {
        setAttributeValue("l", localityName);
    }

    @Override
    public String getOrganizationalUnitName() throws DirectoryException {
        return getAttributeValue("ou");
    }

    @Override
    public void setOrganizationalUnitName(String organizationalUnitName) throws DirectoryException {
        setAttributeValue("ou", organizationalUnitName);
    }

    @Override
    public List getSeeAlso() throws DirectoryException {
        return getAttributeValues("seeAlso");
    }

    @Override
    public void setSeeAlso(Collection seeAlso) throws DirectoryException {
        setAttributeValues("seeAlso", seeAlso);
    }

    /**
     * Collects only non-null arguments, so a null leaves the attribute out of the set rather than
     * adding an empty one; subclasses call this and add their own values. seeAlso is taken here as
     * one value, although its accessors treat it as a list.
     */
    protected Attributes initAttrs(String description, String localityName, String organizationalUnitName, String seeAlso) throws DirectoryException {
        Attributes newAttrs = new BasicAttributes();
        if (description != null)
            newAttrs.put("description", description);
        if (localityName != null)
            newAttrs.put("l", localityName);
        if (organizationalUnitName != null)
            newAttrs.put("ou", organizationalUnitName);
        if (seeAlso != null)
            newAttrs.put("seeAlso", seeAlso);
        return newAttrs;
    }

    /**
     * Hands the collected attributes to DirContextBase.init for this entry.
     */
    public void init(String description, String localityName, String organizationalUnitName, String seeAlso) throws DirectoryException {
        Attributes newAttrs = initAttrs(description, localityName, organizationalUnitName, seeAlso);
        log.debug("init() modifyAttributes");
        super.init(newAttrs);
    }
}
