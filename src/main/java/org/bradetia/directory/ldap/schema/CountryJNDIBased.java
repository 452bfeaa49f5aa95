package org.bradetia.directory.ldap.schema;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Country;

/**
 * JNDI/LDAP implementation of the Country interface: entries of objectclass country, named by c.
 */
public class CountryJNDIBased extends DirContextBase implements Country {

    public CountryJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs, false);
        assertOC("country");
    }

    public CountryJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs, false);
        assertOC("country");
    }

    @Override
    public String getObjectClass() {
        return "country";
    }

    @Override
    public String getCountryName() throws DirectoryException {
        return getMandatoryAttributeValue("c");
    }

    @Override
    public String getSearchGuide() throws DirectoryException {
        return getAttributeValue("searchGuide");
    }

    @Override
    public void setSearchGuide(String searchGuide) throws DirectoryException {
        setAttributeValue("searchGuide", searchGuide);
    }

    @Override
    public String getDescription() throws DirectoryException {
        return getAttributeValue("description");
    }

    @Override
    public void setDescription(String description) throws DirectoryException {
        setAttributeValue("description", description);
    }
}
