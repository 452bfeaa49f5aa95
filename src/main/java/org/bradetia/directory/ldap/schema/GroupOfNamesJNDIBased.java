/*
 * Wraps one LDAP entry of object class groupOfNames as a typed proxy, and reads and writes its
 * attributes through the accessors inherited from DirContextBase. The two constructors taking a
 * DirContext wrap an entry that already exists and check its object class; the other two create a
 * new entry under a parent. The short creating constructor builds the RDN from the common name and
 * supplies the required cn and member attributes. After creation, init collects the optional
 * attributes through initAttrs and hands them to the base init. Every getter and setter below maps
 * exactly one LDAP attribute name.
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
import org.bradetia.directory.schema.GroupOfNames;
import org.bradetia.util.conv.LDAPnameMapper;

public class GroupOfNamesJNDIBased extends DirContextBase implements GroupOfNames  {
 
    private static final Logger log = Logger.getLogger(GroupOfNamesJNDIBased.class);

    //create Proxy from existing LDAP DirectoryEntry
	public GroupOfNamesJNDIBased(
	    InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(dir, dc, dn, attrs, false);
        // Checks the wrapped entry against groupOfNames, so this proxy is only built over entries
        // of that class.
        assertOC("groupOfNames");
    }
    
	public GroupOfNamesJNDIBased(
	    DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(root, dc, dn, attrs, false);
        assertOC("groupOfNames");
    }
	
    /** mandatory attributes: cn, member
     *
     * @param parent
     * @param commonName
     * @param member
     * @throws DirectoryException
     */
    public GroupOfNamesJNDIBased(DirContextBase parent, String commonName, String member) throws DirectoryException {
        // The RDN uses the name after LDAPnameMapper.string2dn, while the cn attribute keeps the
        // unmapped value; for example, commonName "admins" gives an RDN beginning "cn=". A null
        // ocAttr leaves setOC in the next constructor to supply the object class.
        this(
            parent, 
            "cn=" + LDAPnameMapper.string2dn(commonName),
            null,
            new BasicAttribute[] {
                new BasicAttribute("cn", commonName),
                new BasicAttribute("member", member)}
       );
    }        

	public GroupOfNamesJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
		// The object-class attribute sent to the base constructor is whatever setOC builds from
		// ocAttr and "groupOfNames"; the short constructor always passes null here.
		super(parent, rdn, setOC(ocAttr, "groupOfNames"), attrs);
	}
    
	public String getObjectClass() {
		// A constant that does not depend on what the stored entry holds.
		return "groupOfNames"; 
	}

    public String getCommonName() throws DirectoryException {
        // cn goes through the mandatory accessor, unlike the optional attributes below, which use
        // getAttributeValue.
        return getMandatoryAttributeValue("cn"); 
    }

    public List getMembers() throws DirectoryException {
        // member can hold several values, so this returns all of them as a list.
        return getAttributeValues("member"); 
    }

    public void setMembers(Collection members) throws DirectoryException {
        // Writes the whole collection as the values of member through the base setter.
        setAttributeValues("member", members); 
    }
    
    public String getBusinessCategory() throws DirectoryException {
        return getAttributeValue("businessCategory"); 
    }
    
    public void setBusinessCategory(String businessCategory) throws DirectoryException {
        setAttributeValue("businessCategory", businessCategory); 
    }

    public String getOwner() throws DirectoryException {
        return getAttributeValue("owner"); 
    }
    
    public void setOwner(String owner) throws DirectoryException {
        setAttributeValue("owner", owner); 
    }
    
    public String getSeeAlso() throws DirectoryException {
        return getAttributeValue("seeAlso"); 
    }
    
    public void setSeeAlso(String seeAlso) throws DirectoryException {
        setAttributeValue("seeAlso", seeAlso); 
    }
    
    public String getOrganizationalUnitName() throws DirectoryException {
        return getAttributeValue("ou"); 
    }
    
    public void setOrganizationalUnitName(String ou) throws DirectoryException {
        setAttributeValue("ou", ou); 
    }
    
    public String getOrganizationName() throws DirectoryException {
        return getAttributeValue("o"); 
    }
    
    public void setOrganizationName(String o) throws DirectoryException {
        setAttributeValue("o", o); 
    }
    
    public String getDescription() throws DirectoryException {
        return getAttributeValue("description"); 
    }
    
    public void setDescription(String description) throws DirectoryException {
        setAttributeValue("description", description); 
    }
    
    public String getName() {
        // The group's name is simply its cn value.
        return getCommonName(); 
    }
    
    public byte[] getUserPassword() throws DirectoryException {
        // userPassword is read as raw bytes, not as a string.
        return getBinaryAttributeValue("userPassword"); 
    }    

	protected Attributes initAttrs(
	    String businessCategory, 
	    String seeAlso, 
	    String owner, 
	    String organizationalUnitName, 
	    String organizationName, 
	    String description) throws DirectoryException {		
		
		// Only non-null arguments become attributes, so null means "leave out". For example, if
		// only owner and description are non-null, the set holds two attributes. The
		// organizational unit and organization names are stored under the short names ou and o.
		Attributes newAttrs = new BasicAttributes(); 
        if (businessCategory != null)
            newAttrs.put("businessCategory", businessCategory);
        if (seeAlso != null)
            newAttrs.put("seeAlso", seeAlso);
        if (owner != null)
            newAttrs.put("owner", owner);
        if (organizationalUnitName != null)
            newAttrs.put("ou", organizationalUnitName);
        if(organizationName != null)
            newAttrs.put("o", organizationName);
        if (description != null)
            newAttrs.put("description", description);
            
        return newAttrs;
    }
    
    public void init(
        String businessCategory, 
        String seeAlso, 
        String owner, 
        String organizationalUnitName, 
        String organizationName, 
        String description) throws DirectoryException {
		// Builds the attribute set first, then passes it to the base init, which stores it.
		Attributes neewAttrs= initAttrs(
            businessCategory,
            seeAlso,
            owner,
            organizationalUnitName,
            organizationName,
            description);
	    
		log.debug("init() modifyAttributes");
		super.init(neewAttrs); //store new attributes in LDAP
	}
}
