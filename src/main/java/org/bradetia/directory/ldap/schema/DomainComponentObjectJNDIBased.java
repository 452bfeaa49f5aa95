/*
 * Represents an LDAP entry of object class dcObject whose only typed value is the mandatory dc
 * attribute. Existing entries are wrapped and checked for that class, while new ones are named by
 * their domain component. init applies an empty attribute set, as this class has no optional
 * attributes.
 */
package org.bradetia.directory.ldap.schema;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.util.conv.LDAPnameMapper;

/**
 * JNDI/LDAP implementation of the generic DomainComponentObject interface.
 * <P>LDAP entries of objectclass dcObject are represented by instances of this class.
 */
public class DomainComponentObjectJNDIBased extends DirContextBase implements DomainComponentObject {
    private static final Logger log = Logger.getLogger(DomainComponentObjectJNDIBased.class);

    public DomainComponentObjectJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs, false);
        assertOC("dcObject");
    }

    public DomainComponentObjectJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs, false);
        assertOC("dcObject");
    }

    /**
     * The RDN uses the value mapped by LDAPnameMapper.string2dn, whereas the dc attribute stores
     * it unmapped.
     */
    public DomainComponentObjectJNDIBased(DirContextBase parent, String domainComponent) throws DirectoryException {
        this(parent, "dc=" + LDAPnameMapper.string2dn(domainComponent), null,
                new BasicAttribute[]{new BasicAttribute("dc", domainComponent)});
    }

    public DomainComponentObjectJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
        super(parent, rdn, setOC(ocAttr, "dcObject"), attrs);
    }

    @Override
    public String getObjectClass() {
        return "dcObject";
    }

    @Override
    public String getDomainComponent() throws DirectoryException {
        // Mandatory here, whereas the adapter class reads dc as optional and may return null.
        return getMandatoryAttributeValue("dc");
    }

    /**
     * Returns an empty set, so init passes no attributes to the entry.
     */
    protected Attributes initAttrs() throws DirectoryException {
        Attributes newAttrs = new BasicAttributes();
        return newAttrs;
    }

    public void init() throws DirectoryException {
        Attributes newAttrs = initAttrs();
        log.debug("init() modifyAttributes");
        super.init(newAttrs);
    }
}
