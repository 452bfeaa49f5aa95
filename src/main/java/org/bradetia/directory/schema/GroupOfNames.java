package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Entry for objectClass "groupOfNames". The static fields redeclared here hide any of the same
 * name in the superinterfaces, so callers must qualify them with GroupOfNames to get this table.
 */
public interface GroupOfNames extends DirectoryEntry, X500PrincipalEntry {

   public static final String objectClass = "groupOfNames";

   public static final String BUSINESS_CATEGORY           = "businessCategory";
   public static final String DESCRIPTION                 = "description";
   public static final String MEMBERS                     = "members";
   public static final String ORGANIZATION_NAME           = "organizationName";
   public static final String ORGANIZATIONAL_UNIT_NAME    = "organizationalUnitName";
   public static final String OWNER                       = "owner";
   public static final String SEE_ALSO                    = "seeAlso";

   /**
    * Ten parallel entries. Index 5, members, is the only collection: a List of String with
    * colDepth 1. getMembers returns it as List of String, setMembers takes a raw Collection.
    */
   public static final String[] attributeNames = {
      "objectClass", "commonName", "modifyTimestamp", "businessCategory", "description", "members", "organizationName", "organizationalUnitName", "owner", "seeAlso"
   };
   /**
    * seeAlso at index 9 is a single String here, unlike the List used by ApplicationProcess and
    * Organization. getSeeAlso and setSeeAlso take and return String to match.
    */
   public static final Class[] attributeTypes = {
      String.class, String.class, TimeStamp.class, String.class, String.class, List.class, String.class, String.class, String.class, String.class
   };
   public static final Class[] collectionTypes = {
      null, null, null, null, null, String.class, null, null, null, null 
   };
   public static final int[] colDepth = {
      0, 0, 0, 0, 0, 1, 0, 0, 0, 0
   };

   /**
    * This throws clause can be no broader than the inherited declaration, since an override cannot
    * add checked exceptions.
    */
   @Override
   public String getCommonName()
           throws DirectoryException;

   /**
    * getMembers.
    *
    * @return members
    * @throws DirectoryException if fetch fails
    */
   public List<String> getMembers()
            throws DirectoryException;

   /**
    * setMembers.
    *
    * @param members members
    * @throws DirectoryException if save fails
    */
   public void setMembers(Collection members)
           throws DirectoryException;

   /**
    * getBusinessCategory.
    *
    * @return businessCategory
    * @throws DirectoryException if fetch fails
    */
   public String getBusinessCategory()
            throws DirectoryException;

   /**
    * setBusinessCategory.
    *
    * @param businessCategory businessCategory
    * @throws DirectoryException if save fails
    */
   public void setBusinessCategory(String businessCategory)
            throws DirectoryException;

   /**
    * getSeeAlso.
    *
    * @return seeAlso
    * @throws DirectoryException if fetch fails
    */
   public String getSeeAlso()
            throws DirectoryException;

   /**
    * setSeeAlso.
    *
    * @param seeAlso seeAlso
    * @throws DirectoryException if save fails
    */
   public void setSeeAlso(String seeAlso)
            throws DirectoryException;

   /**
    * getOwner.
    *
    * @return owner
    * @throws DirectoryException if fetch fails
    */
   public String getOwner()
            throws DirectoryException;

   /**
    * setOwner.
    *
    * @param owner owner
    * @throws DirectoryException if save fails
    */
   public void setOwner(String owner)
            throws DirectoryException;

   /**
    * getOrganizationalUnitName.
    *
    * @return organizationalUnitName
    * @throws DirectoryException if fetch fails
    */
   public String getOrganizationalUnitName()
            throws DirectoryException;

   /**
    * setOrganizationalUnitName.
    *
    * @param organizationalUnitName organizationalUnitName
    * @throws DirectoryException if save fails
    */
   public void setOrganizationalUnitName(String organizationalUnitName)
            throws DirectoryException;

   /**
    * getOrganizationName.
    *
    * @return organizationName
    * @throws DirectoryException if fetch fails
    */
   public String getOrganizationName()
            throws DirectoryException;

   /**
    * setOrganizationName.
    *
    * @param organizationName organizationName
    * @throws DirectoryException if save fails
    */
   public void setOrganizationName(String organizationName)
            throws DirectoryException;

   /**
    * getDescription.
    *
    * @return description
    * @throws DirectoryException if fetch fails
    */
   public String getDescription()
            throws DirectoryException;

   /**
    * setDescription.
    *
    * @param description description
    * @throws DirectoryException if save fails
    */
   public void setDescription(String description)
            throws DirectoryException;

}
