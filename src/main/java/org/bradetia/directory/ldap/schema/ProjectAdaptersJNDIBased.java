/*
 * Wraps a directory entry of object class tgisProjectAdapters, named by its common name. Existing
 * entries are wrapped with the type checked by assertOC. New ones are created under a parent with
 * the rdn cn set to the escaped name and a raw cn attribute. init currently writes an empty
 * attribute set through the inherited init.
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
import org.bradetia.directory.schema.ProjectAdapters;
import org.bradetia.util.conv.LDAPnameMapper;

public class ProjectAdaptersJNDIBased extends DirContextBase implements ProjectAdapters {

	private static final Logger log = Logger.getLogger(ProjectAdaptersJNDIBased.class);

    /**
     * Unlike the Person and Product wrappers, this class extends DirContextBase directly and
     * passes false as the extra constructor argument.
     */
    public ProjectAdaptersJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs, false);
		assertOC("tgisProjectAdapters");
    }

    public ProjectAdaptersJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs, false);
		assertOC("tgisProjectAdapters");
    }

    /**
     * The rdn uses the escaped name, while the cn attribute holds the unescaped one.
     */
    public ProjectAdaptersJNDIBased(DirContextBase parent, String commonName) throws DirectoryException {
        this(
            parent,
            "cn=" + LDAPnameMapper.string2dn(commonName),
            null,
            new BasicAttribute[] { 
                new BasicAttribute("cn", commonName),
            });
    }

    public ProjectAdaptersJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
        super(parent, rdn, setOC(ocAttr, "tgisProjectAdapters"), attrs);
    }

	@Override
	public String getObjectClass() {
		return "tgisProjectAdapters";
	}

    @Override
    public String getCommonName() throws DirectoryException {
		return getMandatoryAttributeValue("cn");
    }

    /**
     * Returns an empty set, so init passes no attributes unless a subclass overrides this.
     */
    protected Attributes initAttrs() throws DirectoryException {
		Attributes newAttrs = new BasicAttributes();
        // no attributes to set here
        return newAttrs;
    }

    public void init() throws DirectoryException {
        Attributes newAttrs = initAttrs();
        log.debug("init() modifyAttributes");
		super.init(newAttrs);
    }

}
