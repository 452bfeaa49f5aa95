/*
 * Declares the directory schema for an application-process entry: its object-class name,
 * attribute-name constants and four index-aligned arrays describing seven attributes. Accessors
 * fetch and save the common name, description, locality, organizational unit and see-also list,
 * each declaring DirectoryException when the fetch or save fails.
 */
package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

public interface ApplicationProcess extends DirectoryEntry {

   public static final String objectClass = "applicationProcess";

   public static final String DESCRIPTION                = "description";
   public static final String LOCALITY_NAME              = "localityName";
   public static final String ORGANIZATIONAL_UNIT_NAME   = "organizationalUnitName";
   public static final String SEE_ALSO                   = "seeAlso";

   /**
    * Seven names in a fixed order shared by the arrays below; Adapter's attributeNames begins with
    * these same seven in the same order.
    */
   public static final String[] attributeNames = {
       "objectClass", "commonName", "modifyTimestamp", "description", "localityName", "organizationalUnitName", "seeAlso"
   };
   public static final Class[] attributeTypes = {
       String.class, String.class, TimeStamp.class, String.class, String.class, String.class, List.class
   };
   /**
    * Only index 6, seeAlso, is a collection: a List of String at depth 1, matching getSeeAlso and
    * setSeeAlso.
    */
   public static final Class[] collectionTypes = {
       null, null, null, null, null, null, String.class
   };
   public static final int[] colDepth = {
       0, 0, 0, 0, 0, 0, 1
   };

   /**
    * Overrides the DirectoryEntry accessor, declaring DirectoryException here.
    */
   @Override
   public String getCommonName()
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

   
   public String getLocalityName()
           throws DirectoryException;

   
   public void setLocalityName(String localityName)
           throws DirectoryException;

   
   public String getOrganizationalUnitName()
           throws DirectoryException;

   
   public void setOrganizationalUnitName(String organizationalUnitName)
           throws DirectoryException;

   /**
    * getSeeAlso.
    *
    * @return seeAlso
    * @throws DirectoryException if fetch fails
    */
   public List getSeeAlso()
            throws DirectoryException;

   /**
    * setSeeAlso.
    *
    * @param seeAlso seeAlso
    * @throws DirectoryException if save fails
    */
   public void setSeeAlso(Collection<String> seeAlso)
           throws DirectoryException;

}
