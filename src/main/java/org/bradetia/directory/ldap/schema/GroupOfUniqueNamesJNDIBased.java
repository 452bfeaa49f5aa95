/*
 * Wraps one LDAP entry of object class groupOfUniqueNames as a typed proxy, and reads and writes
 * its attributes through the accessors inherited from DirContextBase. Wrapping constructors check
 * the object class of an entry that already exists; creating constructors add a new entry under a
 * parent. The short form derives the RDN from the common name and supplies the required cn and
 * uniqueMember attributes. init then stores optional attributes, built by initAttrs, through the
 * base init. Every getter and setter maps exactly one attribute name.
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
import org.bradetia.directory.schema.GroupOfUniqueNames;
import org.bradetia.util.conv.LDAPnameMapper;

public class GroupOfUniqueNamesJNDIBased extends DirContextBase implements GroupOfUniqueNames  {

    private static final Logger log = Logger.getLogger(GroupOfUniqueNamesJNDIBased.class);

    //create Proxy from existing LDAP DirectoryEntry
	public GroupOfUniqueNamesJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(dir, dc, dn, attrs, false);
        // Checks the wrapped entry against groupOfUniqueNames before the proxy is used.
        assertOC("groupOfUniqueNames");
    }
    
	public GroupOfUniqueNamesJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(root, dc, dn, attrs, false);
        assertOC("groupOfUniqueNames");
    }
	
    /** mandatory attributes: cn, uniqueMember
     *
     * @param parent
     * @param commonName
     * @param uniqueMember
     * @throws DirectoryException
     */
    public GroupOfUniqueNamesJNDIBased(DirContextBase parent, String commonName, String uniqueMember) throws DirectoryException {
        // The RDN is built from the common name after LDAPnameMapper.string2dn, while the cn
        // attribute stores the name as given. ocAttr is null, so setOC in the next constructor
        // provides the object class on its own.
        this(
            parent, 
            "cn=" + LDAPnameMapper.string2dn(commonName), 
            null,
            new BasicAttribute[] {
                new BasicAttribute("cn", commonName),
                new BasicAttribute("uniqueMember", uniqueMember)}
        );
    }
    
	public GroupOfUniqueNamesJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
		// setOC combines ocAttr with "groupOfUniqueNames" to form the object-class attribute of
		// the new entry.
		super(parent, rdn, setOC(ocAttr, "groupOfUniqueNames"), attrs);
	}
    
	public String getObjectClass() {
		// Fixed value, independent of the stored entry's contents.
		return "groupOfUniqueNames"; 
	}

    public String getCommonName() throws DirectoryException {
        // cn is read with the mandatory accessor; the optional attributes below use
        // getAttributeValue.
        return getMandatoryAttributeValue("cn"); 
    }

    public List getUniqueMembers() throws DirectoryException {
        // uniqueMember can hold several values; all of them are returned as a list.
        return getAttributeValues("uniqueMember"); 
    }

    public void setUniqueMembers(Collection uniqueMembers) throws DirectoryException {
        // Passes the whole collection to the base setter as the values of uniqueMember.
        setAttributeValues("uniqueMember", uniqueMembers); 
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
        // The name of the group is its cn.
        return getCommonName(); 
    }
    
    public byte[] getUserPassword() throws DirectoryException {
        // Returns userPassword as bytes through the binary accessor.
        return getBinaryAttributeValue("userPassword"); 
    }    

	protected Attributes initAttrs(
	    String businessCategory, 
	    String seeAlso, 
	    String owner, 
	    String ou, 
	    String o, 
	    String description) throws DirectoryException {		
		
		// Adds only the arguments that are not null, so a null argument leaves that attribute out.
		// If all six are null, the result is an empty attribute set.
		Attributes newAttrs = new BasicAttributes(); 
        if (businessCategory != null)
            newAttrs.put("businessCategory", businessCategory);
        if (seeAlso != null)
            newAttrs.put("seeAlso", seeAlso);
        if (owner != null)
            newAttrs.put("owner", owner);
        if (ou != null)
            newAttrs.put("ou", ou);
        if(o != null)
            newAttrs.put("o", o);
        if (description != null)
            newAttrs.put("description", description);
            
        return newAttrs;
    }
    
    public void init(
        String businessCategory, 
        String seeAlso, 
        String owner, 
        String ou, 
        String o, 
        String description) throws DirectoryException {
		// The attribute set must be built before the base init receives it; the log line marks the
		// store step.
		Attributes newAttrs = initAttrs(businessCategory, seeAlso, owner, ou, o, description);
		log.debug("init() modifyAttributes");
		super.init(newAttrs); //store new attributes in LDAP
	}
}
