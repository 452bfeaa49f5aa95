/*
 * Represents an LDAP entry of object class organization (plus dcObject when created here) as a
 * typed object whose getters and setters read and write single-valued, multi-valued or binary
 * attributes through helpers inherited from ContextJNDIBased. Two constructors wrap an entry that
 * already exists, given its DN and attributes, and then pass the class name to assertOC; the other
 * two build a new child under a parent context from an RDN and initial attributes. After creation,
 * init takes the optional attributes as strings, initAttrs turns the non-null ones into a
 * BasicAttributes set, and the inherited init(Attributes) receives it. The product-context setters
 * accept only null.
 */
package org.bradetia.directory.ldap.schema;

import java.util.Collection;
import java.util.List;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.ldap.LdapDBID;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.util.conv.LDAPnameMapper;

public class OrganizationJNDIBased extends ContextJNDIBased implements Organization
{
  private final static Logger log = Logger.getLogger(OrganizationJNDIBased.class);
  protected Product productContext = null;

  /**
   * Wraps an existing organization entry reached through the directory; the false flag goes to the
   * superclass unchanged, and assertOC runs only after the superclass constructor has finished, so
   * it works on the state that constructor set up.
   */
  public OrganizationJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
    super(dir, dc, dn, attrs,false);
    assertOC("organization");
  }  
  /**
   * Same wrapping as above, but anchored on a root DirContextBase instead of an
   * InformationDirectoryLDAP.
   */
  public OrganizationJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
    super(root, dc, dn, attrs,false);
    assertOC("organization");
  }  
  /**
   * Creates a new organization under parent: the RDN is built from the name after
   * LDAPnameMapper.string2dn, while the o attribute keeps the name exactly as given, so for a name
   * the mapper changes the RDN text and the stored o value differ. A null ocAttr is handed on to
   * the setOC calls in the next constructor.
   */
  public OrganizationJNDIBased(DirContextBase parent,String organizationName) throws DirectoryException {
   this(parent,"o="+LDAPnameMapper.string2dn(organizationName),null,
        new BasicAttribute[]{ new BasicAttribute("o",organizationName) });
  }
  /**
   * setOC is applied twice, inner call first: organization is set on ocAttr, then dcObject on the
   * result, and that attribute goes with the RDN and attrs to the superclass constructor. Unlike
   * the wrapping constructors, this path does not call assertOC.
   */
  public OrganizationJNDIBased(DirContextBase parent,String rdn,BasicAttribute ocAttr,BasicAttribute[] attrs) throws DirectoryException {
    super(parent,rdn,setOC(setOC(ocAttr,"organization"),"dcObject"),attrs); 
  }  
  public String   getObjectClass(){ return "organization"; }
  /**
   * The identifier is derived by LdapDBID from this context each time; no field holds it.
   */
  public POID     getPOID(){ return LdapDBID.toPOID(this); }
  public String   getOrganizationName() throws DirectoryException { return getMandatoryAttributeValue("o"); }
  /**
   * Organizations have no product context, so this always returns null even though the signature
   * mentions UnsupportedOperationException.
   */
  public Product  getProductContext() throws UnsupportedOperationException 
  {
    return null;
  }
  /**
   * Null is a no-op, so clearing the product context succeeds; any non-null product throws
   * UnsupportedOperationException and nothing on the entry is changed.
   */
  public void     setProductContext(Product product) throws UnsupportedOperationException 
  {
    if(product == null) return;
    throw new UnsupportedOperationException("Product Contexts are not supported for Organization contexts");
  }
  /**
   * Overload for the binding-layer Product type with the same rule: null returns quietly, anything
   * else throws.
   */
  public void     setProductContext(org.bradetia.binding.erm.Product productIO) throws UnsupportedOperationException 
  {
    if(productIO == null) return;
    throw new UnsupportedOperationException("Product Contexts are not supported for Organization contexts");
  }
  /**
   * Each accessor below maps one property to one LDAP attribute type, and several use names that
   * differ from the property: country is c, e-mail is mail, web site is labeledURI, street address
   * is street, state is st and locality is l.
   */
  public String   getCountryName() throws DirectoryException { return getAttributeValue("c"); } 
  public void     setCountryName(String countryName) throws DirectoryException { setAttributeValue("c",countryName); } 
  public String   getEMailAddress() throws DirectoryException { return getAttributeValue("mail"); } 
  public void     setEMailAddress(String eMailAddress) throws DirectoryException { setAttributeValue("mail",eMailAddress); } 
  public String   getWebSite() throws DirectoryException { return getAttributeValue("labeledURI"); } 
  public void     setWebSite(String webSite) throws DirectoryException { setAttributeValue("labeledURI",webSite); } 
  public String   getSearchGuide() throws DirectoryException { return getAttributeValue("searchGuide"); } 
  public void     setSearchGuide(String searchGuide) throws DirectoryException { setAttributeValue("searchGuide",searchGuide); } 
  /**
   * The password is handled as raw bytes through the binary helpers, not as a string.
   */
  public byte[]   getUserPassword() throws DirectoryException { return getBinaryAttributeValue("userPassword"); } 
  public void     setUserPassword(byte[] userPassword) throws DirectoryException { setBinaryAttributeValue("userPassword",userPassword); } 
  /**
   * seeAlso and preferredDeliveryMethod go through the multi-value helpers: getters return a List
   * and setters replace from a whole Collection rather than one value.
   */
  public List     getSeeAlso() throws DirectoryException { return getAttributeValues("seeAlso"); } 
  public void     setSeeAlso(Collection seeAlso) throws DirectoryException { setAttributeValues("seeAlso",seeAlso); } 
  public String   getBusinessCategory() throws DirectoryException { return getAttributeValue("businessCategory"); } 
  public void     setBusinessCategory(String businessCategory) throws DirectoryException { setAttributeValue("businessCategory",businessCategory); } 
  public String   getRegisteredAddress() throws DirectoryException { return getAttributeValue("registeredAddress"); } 
  public void     setRegisteredAddress(String registeredAddress) throws DirectoryException { setAttributeValue("registeredAddress",registeredAddress); } 
  public String   getDestinationIndicator() throws DirectoryException { return getAttributeValue("destinationIndicator"); } 
  public void     setDestinationIndicator(String destinationIndicator) throws DirectoryException { setAttributeValue("destinationIndicator",destinationIndicator); } 
  public List     getPreferredDeliveryMethod() throws DirectoryException { return getAttributeValues("preferredDeliveryMethod"); } 
  public void     setPreferredDeliveryMethod(Collection preferredDeliveryMethod) throws DirectoryException { setAttributeValues("preferredDeliveryMethod",preferredDeliveryMethod); } 
  public String   getTelexNumber() throws DirectoryException { return getAttributeValue("telexNumber"); } 
  public void     setTelexNumber(String telexNumber) throws DirectoryException { setAttributeValue("telexNumber",telexNumber); } 
  public String   getTelephoneNumber() throws DirectoryException { return getAttributeValue("telephoneNumber"); } 
  public void     setTelephoneNumber(String telephoneNumber) throws DirectoryException { setAttributeValue("telephoneNumber",telephoneNumber); } 
  public String   getInternationalIsdnNumber() throws DirectoryException { return getAttributeValue("internationalIsdnNumber"); } 
  public void     setInternationalIsdnNumber(String internationalIsdnNumber) throws DirectoryException { setAttributeValue("internationalIsdnNumber",internationalIsdnNumber); } 
  public String   getFacsimileTelephoneNumber() throws DirectoryException { return getAttributeValue("facsimileTelephoneNumber"); } 
  public void     setFacsimileTelephoneNumber(String facsimileTelephoneNumber) throws DirectoryException { setAttributeValue("facsimileTelephoneNumber",facsimileTelephoneNumber); } 
  public String   getStreetAddress() throws DirectoryException { return getAttributeValue("street"); } 
  public void     setStreetAddress(String streetAddress) throws DirectoryException { setAttributeValue("street",streetAddress); } 
  public String   getPostOfficeBox() throws DirectoryException { return getAttributeValue("postOfficeBox"); } 
  public void     setPostOfficeBox(String postOfficeBox) throws DirectoryException { setAttributeValue("postOfficeBox",postOfficeBox); } 
  public String   getPostalCode() throws DirectoryException { return getAttributeValue("postalCode"); } 
  public void     setPostalCode(String postalCode) throws DirectoryException { setAttributeValue("postalCode",postalCode); } 
  public String   getPostalAddress() throws DirectoryException { return getAttributeValue("postalAddress"); } 
  public void     setPostalAddress(String postalAddress) throws DirectoryException { setAttributeValue("postalAddress",postalAddress); } 
  public String   getPhysicalDeliveryOfficeName() throws DirectoryException { return getAttributeValue("physicalDeliveryOfficeName"); } 
  public void     setPhysicalDeliveryOfficeName(String physicalDeliveryOfficeName) throws DirectoryException { setAttributeValue("physicalDeliveryOfficeName",physicalDeliveryOfficeName); } 
  public String   getStateOrProvinceName() throws DirectoryException { return getAttributeValue("st"); } 
  public void     setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException { setAttributeValue("st",stateOrProvinceName); } 
  public String   getLocalityName() throws DirectoryException { return getAttributeValue("l"); } 
  public void     setLocalityName(String localityName) throws DirectoryException { setAttributeValue("l",localityName); } 
  public String   getDescription() throws DirectoryException { return getAttributeValue("description"); }
  public void     setDescription(String description) throws DirectoryException { setAttributeValue("description",description); }

  /**
   * getName and getCommonName both return the o value, so an organization's common name is its
   * organization name; neither reads a cn attribute.
   */
  public String    getName() { return getOrganizationName(); }
  
  /**
   * Reads dc, the attribute that belongs to the dcObject class added by the creating constructor.
   */
  public String   getDomainComponent() throws DirectoryException { return getAttributeValue("dc"); }
  public String   getCommonName() { return getOrganizationName(); }
  
  /**
   * Collects the optional initial attributes into a new BasicAttributes; every null argument is
   * skipped, so that attribute is left out rather than stored empty, and with all twenty arguments
   * null the result is an empty set. Each put stores one string value under the LDAP name, using
   * the same short names as the accessors (street, st, l, dc). Unlike the setters, userPassword is
   * a string here and seeAlso and preferredDeliveryMethod take a single value. The no-argument
   * BasicAttributes constructor makes attribute IDs case-sensitive.
   */
  protected Attributes initAttrs(String searchGuide,String userPassword,String seeAlso,String businessCategory,String registeredAddress,String destinationIndicator,String preferredDeliveryMethod,String telexNumber,String telephoneNumber,String internationalIsdnNumber,String facsimileTelephoneNumber,String streetAddress,String postOfficeBox,String postalCode,String postalAddress,String physicalDeliveryOfficeName,String stateOrProvinceName,String localityName,String description,String domainComponent) throws DirectoryException {
    Attributes newAttrs = new BasicAttributes();
    if(searchGuide != null) newAttrs.put("searchGuide",searchGuide);
    if(userPassword != null) newAttrs.put("userPassword",userPassword);
    if(seeAlso != null) newAttrs.put("seeAlso",seeAlso);
    if(businessCategory != null) newAttrs.put("businessCategory",businessCategory);
    if(registeredAddress != null) newAttrs.put("registeredAddress",registeredAddress);
    if(destinationIndicator != null) newAttrs.put("destinationIndicator",destinationIndicator);
    if(preferredDeliveryMethod != null) newAttrs.put("preferredDeliveryMethod",preferredDeliveryMethod);
    if(telexNumber != null) newAttrs.put("telexNumber",telexNumber);
    if(telephoneNumber != null) newAttrs.put("telephoneNumber",telephoneNumber);
    if(internationalIsdnNumber != null) newAttrs.put("internationalIsdnNumber",internationalIsdnNumber);
    if(facsimileTelephoneNumber != null) newAttrs.put("facsimileTelephoneNumber",facsimileTelephoneNumber);
    if(streetAddress != null) newAttrs.put("street",streetAddress); 
    if(postOfficeBox != null) newAttrs.put("postOfficeBox",postOfficeBox); 
    if(postalCode != null) newAttrs.put("postalCode",postalCode); 
    if(postalAddress != null) newAttrs.put("postalAddress",postalAddress); 
    if(physicalDeliveryOfficeName != null) newAttrs.put("physicalDeliveryOfficeName",physicalDeliveryOfficeName); 
    if(stateOrProvinceName != null) newAttrs.put("st",stateOrProvinceName); 
    if(localityName != null) newAttrs.put("l",localityName); 
    if(description != null) newAttrs.put("description",description); 
    if(domainComponent != null) newAttrs.put("dc",domainComponent); 

    return newAttrs;
  }
  
  /**
   * Builds the set with initAttrs and hands it to the inherited init(Attributes); the argument
   * order must match initAttrs exactly, since all twenty are strings and a swap would compile yet
   * store values under the wrong attribute.
   */
  public void init(String searchGuide,String userPassword,String seeAlso,String businessCategory,String registeredAddress,String destinationIndicator,String preferredDeliveryMethod,String telexNumber,String telephoneNumber,String internationalIsdnNumber,String facsimileTelephoneNumber,String streetAddress,String postOfficeBox,String postalCode,String postalAddress,String physicalDeliveryOfficeName,String stateOrProvinceName,String localityName,String description,String domainComponent) throws DirectoryException {
    Attributes newAttrs = initAttrs(searchGuide,userPassword,seeAlso,businessCategory,registeredAddress,destinationIndicator,preferredDeliveryMethod,telexNumber,telephoneNumber,internationalIsdnNumber,facsimileTelephoneNumber,streetAddress,postOfficeBox,postalCode,postalAddress,physicalDeliveryOfficeName,stateOrProvinceName,localityName,description,domainComponent);
    log.debug("init() modifyAttributes");
    super.init(newAttrs);
  }
}
