package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Entry for objectClass "groupOfUniqueNames". The static fields declared here hide same-named ones
 * from the superinterfaces, so read them through GroupOfUniqueNames to get this ten-entry table.
 */
public interface GroupOfUniqueNames extends DirectoryEntry, X500PrincipalEntry {

   public static final String objectClass = "groupOfUniqueNames";

   public static final String BUSINESS_CATEGORY           = "businessCategory";
   public static final String DESCRIPTION                 = "description";
   public static final String ORGANIZATION_NAME           = "organizationName";
   public static final String ORGANIZATIONAL_UNIT_NAME    = "organizationalUnitName";
   public static final String OWNER                       = "owner";
   public static final String SEE_ALSO                    = "seeAlso";
   public static final String UNIQUE_MEMBERS              = "uniqueMembers";

   /**
    * Ten parallel entries. uniqueMembers is last, at index 9, and is the only List of String with
    * colDepth 1. Appending a name means extending all four arrays at the same position.
    */
   public static final String[] attributeNames = {
      "objectClass", "commonName", "modifyTimestamp", "businessCategory", "description", "organizationName", "organizationalUnitName", "owner", "seeAlso", "uniqueMembers"
   };
   /**
    * seeAlso at index 8 is a plain String here; getSeeAlso and setSeeAlso follow that.
    */
   public static final Class[] attributeTypes = {
      String.class, String.class, TimeStamp.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class
   };
   public static final Class[] collectionTypes = {
      null, null, null, null, null, null, null, null, null, String.class
   };
   public static final int[] colDepth = {
      0, 0, 0, 0, 0, 0, 0, 0, 0, 1
   };

   /**
    * An override cannot add checked exceptions, so this throws clause must fit the inherited
    * declaration.
    */
   @Override
   public String getCommonName()
           throws DirectoryException;

   /**
    * getUniqueMembers.
    *
    * @return uniqueMembers
    * @throws DirectoryException if fetch fails
    */
   public List<String> getUniqueMembers()
            throws DirectoryException;

   /**
    * setUniqueMembers.
    *
    * @param uniqueMembers uniqueMembers
    * @throws DirectoryException if save fails
    */
   public void setUniqueMembers(Collection uniqueMembers)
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
