/*
 * Declares the typed accessor contract for an inetOrgPerson directory entry, adding one getter and
 * setter pair per attribute to the members inherited from OrganizationalPerson. Every accessor
 * here moves a single String value and declares the checked DirectoryException, so callers must
 * handle failure on reads as well as writes. Implementations decide how a value reaches or leaves
 * the directory; the interface keeps no state of its own and fixes no order of calls.
 */
package org.bradetia.directory.schema;

import org.bradetia.directory.DirectoryException;

/**
 * Entry for objectClass "inetOrgPerson": the organizational person with the attributes of RFC 2798.
 */
public interface InetOrgPerson extends OrganizationalPerson {

   /**
    * As an interface field this is implicitly public, static and final, so it is a compile-time
    * constant that every implementing class also sees as its own member, giving code one shared
    * name for the object class.
    */
   public static final String objectClass = "inetOrgPerson";

   /**
    * Each getter is paired with a setter of the same attribute name; a setter returns nothing, so
    * a rejected write shows up only as a thrown DirectoryException. Nothing here says what a
    * getter returns when the attribute is absent, so callers should not assume a non-null result.
    */
   public String getAudio() throws DirectoryException;
   public void setAudio(String arg) throws DirectoryException;

   public String getBusinessCategory() throws DirectoryException;
   public void setBusinessCategory(String arg) throws DirectoryException;

   public String getCarLicense() throws DirectoryException;
   public void setCarLicense(String arg) throws DirectoryException;

   public String getDepartmentNumber() throws DirectoryException;
   public void setDepartmentNumber(String arg) throws DirectoryException;

   public String getDisplayName() throws DirectoryException;
   public void setDisplayName(String arg) throws DirectoryException;

   public String getEmployeeNumber() throws DirectoryException;
   public void setEmployeeNumber(String arg) throws DirectoryException;

   public String getEmployeeType() throws DirectoryException;
   public void setEmployeeType(String arg) throws DirectoryException;

   public String getGivenName() throws DirectoryException;
   public void setGivenName(String arg) throws DirectoryException;

   public String getHomePhone() throws DirectoryException;
   public void setHomePhone(String arg) throws DirectoryException;

   public String getHomePostalAddress() throws DirectoryException;
   public void setHomePostalAddress(String arg) throws DirectoryException;

   public String getHouseIdentifier() throws DirectoryException;
   public void setHouseIdentifier(String arg) throws DirectoryException;

   public String getInitials() throws DirectoryException;
   public void setInitials(String arg) throws DirectoryException;

   /**
    * Like every pair here, jpegPhoto is exchanged as a String rather than as bytes, so the form
    * its content takes inside that String is set by the implementation, not by this contract.
    */
   public String getJpegPhoto() throws DirectoryException;
   public void setJpegPhoto(String arg) throws DirectoryException;

   public String getLabeledURI() throws DirectoryException;
   public void setLabeledURI(String arg) throws DirectoryException;

   public String getMail() throws DirectoryException;
   public void setMail(String arg) throws DirectoryException;

   public String getManager() throws DirectoryException;
   public void setManager(String arg) throws DirectoryException;

   public String getMobile() throws DirectoryException;
   public void setMobile(String arg) throws DirectoryException;

   public String getOrganizationName() throws DirectoryException;
   public void setOrganizationName(String arg) throws DirectoryException;

   public String getPager() throws DirectoryException;
   public void setPager(String arg) throws DirectoryException;

   public String getPhoto() throws DirectoryException;
   public void setPhoto(String arg) throws DirectoryException;

   public String getPreferredLanguage() throws DirectoryException;
   public void setPreferredLanguage(String arg) throws DirectoryException;

   public String getRoomNumber() throws DirectoryException;
   public void setRoomNumber(String arg) throws DirectoryException;

   public String getSecretary() throws DirectoryException;
   public void setSecretary(String arg) throws DirectoryException;

   public String getUid() throws DirectoryException;
   public void setUid(String arg) throws DirectoryException;

   public String getUserCertificate() throws DirectoryException;
   public void setUserCertificate(String arg) throws DirectoryException;

   public String getUserClass() throws DirectoryException;
   public void setUserClass(String arg) throws DirectoryException;

   public String getUserSMIMECertificate() throws DirectoryException;
   public void setUserSMIMECertificate(String arg) throws DirectoryException;

   public String getUserPKCS12() throws DirectoryException;
   public void setUserPKCS12(String arg) throws DirectoryException;

   /**
    * As with the accessors above, each call takes or returns exactly one String, so any attribute
    * that holds several values is seen here through that single String alone.
    */
   public String getX500UniqueIdentifier() throws DirectoryException;
   public void setX500UniqueIdentifier(String arg) throws DirectoryException;

}
