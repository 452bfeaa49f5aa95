package org.bradetia.directory.ldap.schema;

import java.util.Collection;
import java.util.List;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Locality;

/**
 * JNDI/LDAP implementation of the Locality interface: entries of objectclass locality, named by l.
 */
public class LocalityJNDIBased extends DirContextBase implements Locality {

    public LocalityJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs, false);
        assertOC("locality");
    }

    public LocalityJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs, false);
        assertOC("locality");
    }

    @Override
    public String getObjectClass() {
        return "locality";
    }

    @Override
    public String getLocalityName() throws DirectoryException {
        return getAttributeValue("l");
    }

    @Override
    public String getStateOrProvinceName() throws DirectoryException {
        return getAttributeValue("st");
    }

    @Override
    public void setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException {
        setAttributeValue("st", stateOrProvinceName);
    }

    @Override
    public String getStreetAddress() throws DirectoryException {
        return getAttributeValue(STREET_ADDRESS);
    }

    @Override
    public void setStreetAddress(String streetAddress) throws DirectoryException {
        setAttributeValue(STREET_ADDRESS, streetAddress);
    }

    @Override
    public String getSearchGuide() throws DirectoryException {
        return getAttributeValue(SEARCH_GUIDE);
    }

    @Override
    public void setSearchGuide(String searchGuide) throws DirectoryException {
        setAttributeValue(SEARCH_GUIDE, searchGuide);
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
    public String getGeographicalPosition() throws DirectoryException {
        return getAttributeValue(GEOGRAPHICAL_POSITION);
    }

    @Override
    public void setGeographicalPosition(String geographicalPosition) throws DirectoryException {
        setAttributeValue(GEOGRAPHICAL_POSITION, geographicalPosition);
    }

    @Override
    public List<String> getSeeAlso() throws DirectoryException {
        return getAttributeValues("seeAlso");
    }

    @Override
    public void setSeeAlso(Collection<String> seeAlso) throws DirectoryException {
        setAttributeValues("seeAlso", seeAlso);
    }
}
