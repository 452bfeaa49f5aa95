/*
 * Wraps one LDAP entry of object class organizationalRole as a typed object, mapping each property
 * getter or setter to one LDAP attribute ID handled by the inherited DirContextBase helpers. Two
 * constructors wrap an existing entry from its DN and fetched attributes, then call assertOC with
 * the role class name. The other two build a child entry under a parent from an RDN and an initial
 * attribute array. After construction, init gathers the non-null values of a fixed set of optional
 * attributes through initAttrs and hands them to the base init in one batch.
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
import org.bradetia.directory.schema.OrganizationalRole;
import org.bradetia.util.conv.LDAPnameMapper;

/**
	A default implementation of the OrganizationalRole interface operating on top of the JNDI API
*/
public class 
OrganizationalRoleJNDIBased 
extends DirContextBase
implements OrganizationalRole {

	/**
	 * Shared by every instance; in this class it is used only for the debug message in init.
	 */
	private static final Logger log = Logger.getLogger(OrganizationalRoleJNDIBased.class);

	public
	OrganizationalRoleJNDIBased(
									InformationDirectoryLDAP dir, DirContext dc,
									String dn, Attributes attrs )
		throws DirectoryException
	{
		// Java requires the base constructor call to come first, so assertOC can only run after
		// the base has received the DN and attributes; the false flag is passed to the base
		// unchanged.
		super( dir, dc, dn, attrs, false );
		assertOC("organizationalRole");
	}

	/**
	 * Same as the constructor above, but anchored on an existing DirContextBase instead of the
	 * InformationDirectoryLDAP, and it also runs assertOC after the base call.
	 */
	public
	OrganizationalRoleJNDIBased(
									DirContextBase root, DirContext dc,
									String dn, Attributes attrs )
		throws DirectoryException
	{
		super( root, dc, dn, attrs, false );
		assertOC("organizationalRole");
	}

	public
	OrganizationalRoleJNDIBased(
									DirContextBase parent,
									String commonName )
		throws DirectoryException
	{
		// The RDN holds the name as returned by LDAPnameMapper.string2dn, while the cn attribute
		// keeps the caller's string as given, so the two differ whenever string2dn changes the
		// text; for "Admins" the RDN is "cn=" plus string2dn("Admins") and the attribute is
		// cn=Admins.
		this( parent,
		      "cn=" + LDAPnameMapper.string2dn(commonName),
		      null,
		      new BasicAttribute[] { new BasicAttribute("cn",commonName) }
		);
	}

	public
	OrganizationalRoleJNDIBased(
									DirContextBase parent,
									String         rdn,
									BasicAttribute ocAttr,
									BasicAttribute[] attrs
								)
		throws DirectoryException
	{
		// setOC is evaluated as an argument before the base constructor runs, so the base receives
		// whatever setOC builds from ocAttr (null when called from the two-argument constructor)
		// and the role class name.
		super( parent, rdn, setOC(ocAttr,"organizationalRole"), attrs );
	}

	/** @return the fully qualified, case sensitive name of the LDAP object class from which this instance was created. */
    public
    String
    getObjectClass() {
    	// Returns the constant without reading the entry, so the result stays organizationalRole
    	// whatever object classes the entry actually holds.
    	return "organizationalRole";
    }

    /**
     * @return common name of the role
     */
    public
    String
    getCommonName()
    	throws DirectoryException
    {
    	// cn is the only String attribute here read through the mandatory-value helper; all the
    	// other single-valued getters use getAttributeValue.
    	return getMandatoryAttributeValue ("cn");
    }

  	/**
      * roleOccupant: list of DNs of the entries occupying this role.
      */
    public
    List
    getRoleOccupants()
    	throws DirectoryException
    {
    	// Returned as a List because a role can have several occupants; setRoleOccupants takes a
    	// Collection for the same attribute.
    	return getAttributeValues ("roleOccupant");
    }
    public
    void
    setRoleOccupants (Collection roleOccupants)
    	throws DirectoryException
    {
    	setAttributeValues ("roleOccupant",roleOccupants);
    }

    /**
     * pointers to related objects.
     */
    public
    List
    getSeeAlso()
    	throws DirectoryException
    {
    	// Multi-valued like roleOccupant: read as a List, written from a Collection.
    	return getAttributeValues ("seeAlso");
    }
    public
    void
    setSeeAlso (Collection seeAlso)
    	throws DirectoryException
    {
    	setAttributeValues ("seeAlso",seeAlso);
    }
    public
    String
    getBusinessCategory()
    	throws DirectoryException
    {
    	// This accessor pair and the telephone and postal pairs below pass the attribute ID and
    	// value straight to the base helpers; this class does no checking or conversion of its
    	// own.
    	return getAttributeValue ("businessCategory");
    }
    public
    void
    setBusinessCategory (String businessCategory)
    	throws DirectoryException
    {
    	// A null value is passed to setAttributeValue as it is; its effect on the stored attribute
    	// depends on the base class.
    	setAttributeValue ("businessCategory",businessCategory);
    }
    /** registered address. For use with OSI directory schema */
    public
    String
    getRegisteredAddress()
    	throws DirectoryException
    {
    	return getAttributeValue ("registeredAddress");
    }
    public
    void
    setRegisteredAddress (String registeredAddress)
    	throws DirectoryException
    {
    	setAttributeValue ("registeredAddress",registeredAddress);
    }
    /**
      * For use with OSI directory schema
      */
    public
    String
    getDestinationIndicator()
        throws DirectoryException
    {
    	return getAttributeValue ("destinationIndicator");
    }
    public
    void
    setDestinationIndicator (String destinationIndicator)
    	throws DirectoryException
    {
    	setAttributeValue ("destinationIndicator",destinationIndicator);
    }
    public
    List
    getPreferredDeliveryMethod()
    	throws DirectoryException
    {
    	// Treated as multi-valued here, read as a List, while initAttrs can seed it with only a
    	// single String.
    	return getAttributeValues ("preferredDeliveryMethod");
    }
    public
    void
    setPreferredDeliveryMethod (Collection preferredDeliveryMethod)
    	throws DirectoryException
    {
    	setAttributeValues ("preferredDeliveryMethod",preferredDeliveryMethod);
    }
    /**
      * For use with OSI directory schema
      */
    public
    String
    getTelexNumber()
        throws DirectoryException
    {
    	return getAttributeValue ("telexNumber");
    }
    public
    void
    setTelexNumber (String telexNumber)
        throws DirectoryException
    {
    	setAttributeValue ("telexNumber",telexNumber);
    }
    /** telephone number. */
    public
    String
    getTelephoneNumber()
        throws DirectoryException
    {
    	return getAttributeValue ("telephoneNumber");
    }
    public
    void
    setTelephoneNumber (String telephoneNumber)
        throws DirectoryException
    {
    	setAttributeValue ("telephoneNumber",telephoneNumber);
    }
    public
    String
    getInternationalIsdnNumber()
    	throws DirectoryException
    {
    	return getAttributeValue ("internationalIsdnNumber");
    }
    public
    void
    setInternationalIsdnNumber (String internationalIsdnNumber)
    	throws DirectoryException
    {
    	setAttributeValue ("internationalIsdnNumber",internationalIsdnNumber);
    }
    /** fax number. For use with OSI directory schema. */
    public
    String
    getFacsimileTelephoneNumber()
    	throws DirectoryException
    {
    	return getAttributeValue ("facsimileTelephoneNumber");
    }
    public
    void
    setFacsimileTelephoneNumber (String facsimileTelephoneNumber)
    	throws DirectoryException
    {
    	setAttributeValue ("facsimileTelephoneNumber",facsimileTelephoneNumber);
    }
    /**
     * Street address, stored in the "street" attribute. The postal information fields
     * implement the postal address fields of an OSI directory entry.
     */
    public
    String
    getStreetAddress()
    	throws DirectoryException
    {
    	// The Java property name differs from the LDAP ID: streetAddress is stored under street,
    	// the same ID initAttrs uses.
    	return getAttributeValue ("street");
    }
    public
    void
    setStreetAddress (String streetAddress)
    	throws DirectoryException
    {
    	setAttributeValue ("street",streetAddress);
    }
    public
    String
    getPostOfficeBox()
    	throws DirectoryException
    {
    	return getAttributeValue ("postOfficeBox");
    }
    public
    void
    setPostOfficeBox (String postOfficeBox)
    	throws DirectoryException
    {
    	setAttributeValue ("postOfficeBox",postOfficeBox);
    }
    public
    String
    getPostalCode()
    	throws DirectoryException
    {
    	return getAttributeValue ("postalCode");
    }
    public
    void
    setPostalCode (String postalCode)
    	throws DirectoryException
    {
    	setAttributeValue ("postalCode",postalCode);
    }
    public
    String
    getPostalAddress()
    	throws DirectoryException
    {
    	return getAttributeValue ("postalAddress");
    }
    public
    void
    setPostalAddress (String postalAddress)
    	throws DirectoryException
    {
    	setAttributeValue ("postalAddress",postalAddress);
    }
    public
    String
    getPhysicalDeliveryOfficeName()
    	throws DirectoryException
    {
    	return getAttributeValue ("physicalDeliveryOfficeName");
    }
    public
    void
    setPhysicalDeliveryOfficeName (String physicalDeliveryOfficeName)
    	throws DirectoryException
    {
    	setAttributeValue ("physicalDeliveryOfficeName",physicalDeliveryOfficeName);
    }
    public
    String
    getOrganizationalUnitName()
    	throws DirectoryException
    {
    	// ou, st and l are the short LDAP attribute IDs for the unit, state or province, and
    	// locality names; each setter writes the same ID its getter reads.
    	return getAttributeValue ("ou");
    }
    public
    void
    setOrganizationalUnitName (String ou)
    	throws DirectoryException
    {
    	setAttributeValue ("ou",ou);
    }
    public
    String
    getStateOrProvinceName()
    	throws DirectoryException
    {
    	return getAttributeValue ("st");
    }
    public
    void
    setStateOrProvinceName (String stateOrProvinceName)
    	throws DirectoryException
    {
    	setAttributeValue ("st",stateOrProvinceName);
    }
    public
    String
    getLocalityName()
    	throws DirectoryException
    {
    	return getAttributeValue ("l");
    }
    public
    void
    setLocalityName (String localityName)
    	throws DirectoryException
    {
    	setAttributeValue ("l",localityName);
    }
    public
    String
    getDescription()
    	throws DirectoryException
    {
    	return getAttributeValue ("description");
    }
    public
    void
    setDescription (String description)
    	throws DirectoryException
    {
    	setAttributeValue ("description",description);
    }

    public
    String
    getName() {
    	// getName declares no throws clause, so the DirectoryException that getCommonName declares
    	// must be unchecked, and it still reaches callers of getName.
    	return getCommonName();
    }

    /**
      * @return the userPassword attribute as raw bytes
      */
    public
    byte[]
    getUserPassword()
    	throws DirectoryException
    {
    	// Read through the binary helper, so the value comes back as raw bytes rather than a
    	// decoded String.
    	return getBinaryAttributeValue ("userPassword");
    }
    // setUserPassword is not available here!

	protected
	Attributes
	initAttrs (
			String searchGuide,
			String roleOccupant,
			String seeAlso,
			String businessCategory,
			String registeredAddress,
			String destinationIndicator,
			String preferredDeliveryMethod,
			String telexNumber,
			String telephoneNumber,
			String internationalIsdnNumber,
			String facsimileTelephoneNumber,
			String streetAddress,/*postal info*/
			String postOfficeBox,
			String postalCode,
			String postalAddress,
			String physicalDeliveryOfficeName,
			String stateOrProvinceName,
			String localityName,
			String description) throws DirectoryException {
        // The no-argument BasicAttributes compares attribute IDs case-sensitively; each ID below
        // is put at most once, so no value overwrites another.
        Attributes newAttrs = new BasicAttributes();
        // Each argument is added only when it is non-null, so null leaves that attribute out while
        // an empty string is still added; if every argument is null the result is an empty set.
        if ( searchGuide != null ) newAttrs.put("searchGuide", searchGuide );
        // roleOccupant and seeAlso are multi-valued in the getters, but here each can be seeded
        // with only one String value.
        if ( roleOccupant != null ) newAttrs.put("roleOccupant", roleOccupant );
        if ( seeAlso != null ) 
			newAttrs.put("seeAlso", seeAlso );
        if ( businessCategory != null ) newAttrs.put("businessCategory", businessCategory );
        if ( registeredAddress != null ) newAttrs.put("registeredAddress", registeredAddress );
        if ( destinationIndicator != null ) newAttrs.put("destinationIndicator", destinationIndicator );
        if ( preferredDeliveryMethod != null ) newAttrs.put("preferredDeliveryMethod", preferredDeliveryMethod );
        if ( telexNumber != null ) newAttrs.put("telexNumber", telexNumber );
        if ( telephoneNumber != null ) newAttrs.put("telephoneNumber", telephoneNumber );
        if ( internationalIsdnNumber != null ) newAttrs.put("internationalIsdnNumber", internationalIsdnNumber );
        if ( facsimileTelephoneNumber != null ) newAttrs.put("facsimileTelephoneNumber", facsimileTelephoneNumber );
        // Uses the same property-to-ID mapping as the accessors: streetAddress goes to street,
        // stateOrProvinceName to st and localityName to l.
        if ( streetAddress != null ) newAttrs.put("street", streetAddress );
        if ( postOfficeBox != null ) newAttrs.put("postOfficeBox", postOfficeBox );
        if ( postalCode != null ) newAttrs.put("postalCode", postalCode );
        if ( postalAddress != null ) newAttrs.put("postalAddress", postalAddress );
        if ( physicalDeliveryOfficeName != null ) newAttrs.put("physicalDeliveryOfficeName", physicalDeliveryOfficeName );
        if ( stateOrProvinceName != null ) newAttrs.put("st", stateOrProvinceName );
        if ( localityName != null ) newAttrs.put("l", localityName );
        if ( description != null ) newAttrs.put("description", description );
        return newAttrs;
	}

    public
    void
    init (String searchGuide,
			String roleOccupant,
			String seeAlso,
			String businessCategory,
			String registeredAddress,
			String destinationIndicator,
			String preferredDeliveryMethod,
			String telexNumber,
			String telephoneNumber,
			String internationalIsdnNumber,
			String facsimileTelephoneNumber,
			String streetAddress,/*postal info*/
			String postOfficeBox,
			String postalCode,
			String postalAddress,
			String physicalDeliveryOfficeName,
			String stateOrProvinceName,
			String localityName,
			String description) throws DirectoryException {
        // initAttrs is protected and dispatched virtually, so a subclass that overrides it changes
        // which attributes init writes; the arguments are forwarded in declaration order.
        Attributes newAttrs = initAttrs(searchGuide, roleOccupant, seeAlso, businessCategory,registeredAddress,
					destinationIndicator, preferredDeliveryMethod, telexNumber, telephoneNumber, internationalIsdnNumber,
					facsimileTelephoneNumber, streetAddress, postOfficeBox, postalCode, postalAddress,
					physicalDeliveryOfficeName, stateOrProvinceName, localityName, description);
		log.debug("init() modifyAttributes");
		// The whole batch goes to the base init in a single call after the debug log; what happens
		// with an empty batch is decided there.
		super.init(newAttrs);
	}

}
