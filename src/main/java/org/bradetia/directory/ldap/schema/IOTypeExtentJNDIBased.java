/*
 * Wraps an LDAP entry of class tgisIOTypeExtent, which sits under a Context, is named by its
 * tgisErmType, and holds tgisIOSlot entries as direct children. Slots are listed by one-level
 * searches on the object class, and can be narrowed by a cn pattern. getSlot sends single-name
 * lookups to the information directory. The extent serves as the top-level scope for its slots by
 * returning its own parent.
 */
package org.bradetia.directory.ldap.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.util.conv.LDAPnameMapper;

public class IOTypeExtentJNDIBased extends DirContextBase implements IOTypeExtent {
    //create Proxy from existing LDAP DirectoryEntry
	public IOTypeExtentJNDIBased(
	    InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(dir, dc, dn, attrs, true);
        // Checks the wrapped entry against tgisIOTypeExtent.
        assertOC("tgisIOTypeExtent");
    }
    
	public IOTypeExtentJNDIBased(
	    DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(root, dc, dn, attrs, true);
        assertOC("tgisIOTypeExtent");
    }
	
    /** mandatory attributes: tgisErmType
     *
     * @param context
     * @param ermType
     * @throws DirectoryException
     */
    
    public IOTypeExtentJNDIBased(Context context, String ermType) throws DirectoryException {
        // The RDN is built from the ERM type rather than from cn. The context must be a
        // DirContextBase for this cast to succeed.
        this(
            (DirContextBase)context,
            "tgisErmType=" + LDAPnameMapper.string2dn(ermType), 
            null,
            new BasicAttribute[] {
                new BasicAttribute("tgisErmType", ermType)
                } 
        );
    }
 
    /* create new LDAP Entry */
	public IOTypeExtentJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
		super(parent, rdn, setOC(ocAttr, "tgisIOTypeExtent"), attrs);
	}
    
	public String getObjectClass() {
		return "tgisIOTypeExtent"; 
	}
    
    public DirectoryEntry getToplevelScope() {
        // The parent context itself is the top-level scope; IOSlotJNDIBased delegates to this
        // method.
        return getParentEntry(); 
    }
    
    public ContextJNDIBased getContext() {
        DirectoryEntry parentEntry = getParentEntry();
        // The test is against the Context interface, but the cast is to ContextJNDIBased. Any
        // other parent raises IllegalStateException.
        if (parentEntry instanceof Context)
            return (ContextJNDIBased)parentEntry;
        throw new java.lang.IllegalStateException("parent of IOTypeExtent is not a Context");
    }

    /*  RDN */
    public String getErmType() throws DirectoryException {
        return getMandatoryAttributeValue("tgisErmType"); 
    }
      
   ///from interface
    public Collection<IOSlot> getSlots() throws DirectoryException {
       // Lists every direct child of class tgisIOSlot and copies them into a new list.
       Collection<IOSlot> slots = (Collection) searchOneLevel("(objectClass=tgisIOSlot)", false);
       return new ArrayList<>(slots);
    }
    
    public Set<IOSlot> getSlots(String namePattern) {
        // '▤' in the pattern is turned into '*', so "abc▤" searches for cn=abc* combined by AND
        // with the slot object class.
        Collection<IOSlot> slots = (Collection) searchOneLevel(Tiss.eAND(
            Tiss.tEQ("objectClass","tgisIOSlot"), 
            Tiss.tEQ("cn", namePattern.replace('▤', '*'))
        ), false);
        // A set is returned, so entries that are equal under equals appear once.
        return new HashSet<>(slots);
    }

    public IOSlot getSlot(String name) throws DirectoryException {
        // Only exact names are allowed; a name containing '*' or '▤' throws before the directory
        // is asked.
        if(name.contains("*") || name.contains("▤"))
            throw new DirectoryException("wildcard name is not allowed: " + name);
        return getInfoDir().getIOSlot(this, name);
    }
    
	protected Attributes initAttrs() throws DirectoryException {		
		// A type extent has no optional attributes, so init stores an empty set.
		return new BasicAttributes(); 
    }
    
    public void init() throws DirectoryException {
		Attributes iotAttrs = initAttrs();
		super.init(iotAttrs); //store new TypeExtent in LDAP
	}
}
