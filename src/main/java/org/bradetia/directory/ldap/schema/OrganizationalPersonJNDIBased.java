/*
 * Represents an LDAP entry of object class organizationalPerson, extending the person handling in
 * PersonJNDIBased with title, address, telecom and organizational unit attributes. The wrapping
 * constructors take an existing entry and pass the class name to assertOC; the creating ones add
 * organizationalPerson to the object class attribute and forward a createAccount flag to the
 * superclass. Initial values flow from init into initAttrs, which first lets PersonJNDIBased build
 * the set for description, telephone number, password and seeAlso, then adds this class's non-null
 * values before the inherited init(Attributes) receives the combined set.
 */
package org.bradetia.directory.ldap.schema;

import java.util.Collection;
import java.util.List;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.OrganizationalPerson;
import org.bradetia.util.conv.LDAPnameMapper;

public class OrganizationalPersonJNDIBased extends PersonJNDIBased implements OrganizationalPerson
{
  private final static Logger log = Logger.getLogger(OrganizationalPersonJNDIBased.class);

  /**
   * Wraps an existing entry; the superclass constructor runs first and only then is
   * organizationalPerson passed to assertOC.
   */
  public OrganizationalPersonJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
    super(dir, dc, dn, attrs);
    assertOC("organizationalPerson");
  }  
  /**
   * Same wrapping, anchored on a root DirContextBase instead of the directory.
   */
  public OrganizationalPersonJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
    super(root, dc, dn, attrs);
    assertOC("organizationalPerson");
  }  
  /**
   * Creates a person under parent named by cn: the RDN uses the common name after
   * LDAPnameMapper.string2dn, while the cn attribute keeps it unmapped and sn carries the surname.
   * A null ocAttr is handed on to setOC in the next constructor, and createAccount is forwarded
   * unchanged.
   */
  public OrganizationalPersonJNDIBased(DirContextBase parent,String commonName, String surName,boolean createAccount) throws DirectoryException {
   this(parent,"cn="+LDAPnameMapper.string2dn(commonName),null,
        new BasicAttribute[]{  new BasicAttribute("cn",commonName),
                               new BasicAttribute("sn",surName) },
                               createAccount);
  }
  /**
   * Only organizationalPerson is set on ocAttr here; the RDN, attributes and createAccount go to
   * the PersonJNDIBased constructor, and this creating path does not call assertOC.
   */
  public OrganizationalPersonJNDIBased(DirContextBase parent,String rdn,BasicAttribute ocAttr,BasicAttribute[] attrs,boolean createAccount) throws DirectoryException {
    super(parent,rdn,setOC(ocAttr,"organizationalPerson"),attrs,createAccount); 
  }  
  public String   getObjectClass(){ return "organizationalPerson"; }
  /**
   * The accessors map properties to LDAP attribute names, with street for street address, ou for
   * organizational unit, st for state and l for locality; preferredDeliveryMethod is multi-valued,
   * read as a List and written from a Collection.
   */
  public String   getTitle() throws DirectoryException { return getAttributeValue("title"); } 
  public void     setTitle(String title) throws DirectoryException { setAttributeValue("title",title); } 
  public String   getRegisteredAddress() throws DirectoryException { return getAttributeValue("registeredAddress"); } 
  public void     setRegisteredAddress(String registeredAddress) throws DirectoryException { setAttributeValue("registeredAddress",registeredAddress); } 
  public String   getDestinationIndicator() throws DirectoryException { return getAttributeValue("destinationIndicator"); } 
  public void     setDestinationIndicator(String destinationIndicator) throws DirectoryException { setAttributeValue("destinationIndicator",destinationIndicator); } 
  public List     getPreferredDeliveryMethod() throws DirectoryException { return getAttributeValues("preferredDeliveryMethod"); } 
  public void     setPreferredDeliveryMethod(Collection preferredDeliveryMethod) throws DirectoryException { setAttributeValues("preferredDeliveryMethod",preferredDeliveryMethod); } 
  public String   getTelexNumber() throws DirectoryException { return getAttributeValue("telexNumber"); } 
  public void     setTelexNumber(String telexNumber) throws DirectoryException { setAttributeValue("telexNumber",telexNumber); } 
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
  public String   getOrganizationalUnitName() throws DirectoryException { return getAttributeValue("ou"); } 
  public void     setOrganizationalUnitName(String organizationalUnitName) throws DirectoryException { setAttributeValue("ou",organizationalUnitName); } 
  public String   getStateOrProvinceName() throws DirectoryException { return getAttributeValue("st"); } 
  public void     setStateOrProvinceName(String stateOrProvinceName) throws DirectoryException { setAttributeValue("st",stateOrProvinceName); } 
  public String   getLocalityName() throws DirectoryException { return getAttributeValue("l"); } 
  public void     setLocalityName(String localityName) throws DirectoryException { setAttributeValue("l",localityName); } 
  
  /**
   * The first four arguments are the person-level ones and go to super.initAttrs, whose returned
   * set is then extended here, so this class's values are added on top; null arguments are
   * skipped. This method has a different parameter list from the four-argument version, so it
   * overloads rather than overrides it, and code calling the four-argument form never reaches
   * these additions.
   */
  protected Attributes initAttrs(String description,String telephoneNumber,String userPassword,String seeAlso,String title,String registeredAddress,String destinationIndicator,String preferredDeliveryMethod,String telexNumber,String internationalIsdnNumber,String facsimileTelephoneNumber,String streetAddress,String postOfficeBox,String postalCode,String postalAddress,String physicalDeliveryOfficeName,String organizationalUnitName,String stateOrProvinceName,String localityName) throws DirectoryException {
    Attributes newAttrs = super.initAttrs(description,telephoneNumber,userPassword,seeAlso);
    if(title != null) newAttrs.put("title",title);
    if(registeredAddress != null) newAttrs.put("registeredAddress",registeredAddress);
    if(destinationIndicator != null) newAttrs.put("destinationIndicator",destinationIndicator);
    if(preferredDeliveryMethod != null) newAttrs.put("preferredDeliveryMethod",preferredDeliveryMethod);
    if(telexNumber != null) newAttrs.put("telexNumber",telexNumber);
    if(internationalIsdnNumber != null) newAttrs.put("internationalIsdnNumber",internationalIsdnNumber);
    if(facsimileTelephoneNumber != null) newAttrs.put("facsimileTelephoneNumber",facsimileTelephoneNumber);
    if(streetAddress != null) newAttrs.put("street",streetAddress); 
    if(postOfficeBox != null) newAttrs.put("postOfficeBox",postOfficeBox); 
    if(postalCode != null) newAttrs.put("postalCode",postalCode); 
    if(postalAddress != null) newAttrs.put("postalAddress",postalAddress); 
    if(physicalDeliveryOfficeName != null) newAttrs.put("physicalDeliveryOfficeName",physicalDeliveryOfficeName); 
    if(organizationalUnitName != null) newAttrs.put("ou",organizationalUnitName); 
    if(stateOrProvinceName != null) newAttrs.put("st",stateOrProvinceName); 
    if(localityName != null) newAttrs.put("l",localityName); 
    return newAttrs;
  }

  /**
   * Arguments must stay in the same order as initAttrs, since all nineteen are strings and a swap
   * would store a value under the wrong attribute without a compile error; the combined set is
   * then handed to the inherited init(Attributes).
   */
  public void init(String description,String telephoneNumber,String userPassword,String seeAlso,String title,String registeredAddress,String destinationIndicator,String preferredDeliveryMethod,String telexNumber,String internationalIsdnNumber,String facsimileTelephoneNumber,String streetAddress,String postOfficeBox,String postalCode,String postalAddress,String physicalDeliveryOfficeName,String organizationalUnitName,String stateOrProvinceName,String localityName) throws DirectoryException {
    Attributes newAttrs = initAttrs(description,telephoneNumber,userPassword,seeAlso,title,registeredAddress,destinationIndicator,preferredDeliveryMethod,telexNumber,internationalIsdnNumber,facsimileTelephoneNumber,streetAddress,postOfficeBox,postalCode,postalAddress,physicalDeliveryOfficeName,organizationalUnitName,stateOrProvinceName,localityName);
    log.debug("init() modifyAttributes");
    super.init(newAttrs);
  }
}
