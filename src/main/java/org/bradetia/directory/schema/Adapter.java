package org.bradetia.directory.schema;

import java.util.Optional;

import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Adapter redeclares objectClass and the four arrays, hiding those of ApplicationProcess. Static
 * fields do not follow the runtime type, so Adapter.attributeNames gives 17 entries where
 * ApplicationProcess.attributeNames gives 7.
 */
public interface Adapter extends ApplicationProcess, DomainComponentObject {

   public static final String objectClass = "tgisAdapter";

   public static final String ADAPTER_TYPE               = "adapterType";
   public static final String REVISION                   = "revision";
   public static final String APPLICATION                = "application";
   public static final String APPLICATION_REVISION       = "applicationRevision";
   public static final String PROVIDER                   = "provider";
   public static final String TARGET                     = "target";
   public static final String RCID                       = "rcid";
   public static final String PROJECT                    = "project";
   public static final String ORGANIZATION               = "organization";

   /**
    * The first seven names repeat ApplicationProcess.attributeNames in the same order. All four
    * arrays must keep 17 aligned entries.
    */
   public static final String[] attributeNames = {
      "objectClass", "commonName", "modifyTimestamp", "description", "localityName", "organizationalUnitName", "seeAlso", "adapterType", "revision", "application", "applicationRevision", "provider", "target", "domainComponent", "rcid", "project", "organization"
   };
   /**
    * adapterType, project and organization are typed as AdapterType, Project and Organization, not
    * as String.
    */
   public static final Class[] attributeTypes = {
      String.class, String.class, TimeStamp.class, String.class, String.class, String.class, String.class, AdapterType.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Project.class, Organization.class
   };
   public static final Class[] collectionTypes = {
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
   };
   public static final int[] colDepth = {
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
   };

   /**
    * getApplication.
    *
    * @return application
    * @throws DirectoryException if fetch fails
    */
   public String getApplication()
            throws DirectoryException;

   /**
    * setApplication.
    *
    * @param applicationName applicationName
    * @throws DirectoryException if save fails
    */
   public void setApplication(String applicationName)
            throws DirectoryException;

   /**
    * getApplicationRevision.
    *
    * @return applicationRevision
    * @throws DirectoryException if fetch fails
    */
   public String getApplicationRevision()
            throws DirectoryException;

   /**
    * setApplicationRevision.
    *
    * @param applicationRevision applicationRevision
    * @throws DirectoryException if save fails
    */
   public void setApplicationRevision(String applicationRevision)
            throws DirectoryException;

   /**
    * getRevision.
    *
    * @return revision
    * @throws DirectoryException if fetch fails
    */
   public String getRevision()
            throws DirectoryException;

   /**
    * getTarget.
    *
    * @return target
    * @throws DirectoryException if fetch fails
    */
   public String getTarget()
            throws DirectoryException;

   /**
    * setTarget.
    *
    * @param target target
    * @throws DirectoryException if save fails
    */
   public void setTarget(String target)
            throws DirectoryException;

   /**
    * getAdapterType.
    *
    * @return adapterType
    * @throws DirectoryException if fetch fails
    */
   public AdapterType getAdapterType()
            throws DirectoryException;

   /**
    * The organization if set, otherwise the project.
    */
   default Context getContext() throws DirectoryException {
      // orElse evaluates its argument eagerly, so getProject() always runs, and can throw, even
      // when an organization is set. If both are null the result is null. The explicit <Context>
      // type lets a Project serve as fallback for an Optional built from an Organization.
      return Optional.<Context>ofNullable(getOrganization()).orElse(getProject());
   }

   public Project getProject()
            throws DirectoryException;

   public Organization getOrganization()
            throws DirectoryException;

   /**
    * getProvider.
    *
    * @return provider
    * @throws DirectoryException if fetch fails
    */
   public String getProvider()
            throws DirectoryException;

   public String getRCID()
            throws DirectoryException;

   /**
    * setDomainComponent.
    *
    * @param domainComponentName domainComponentName
    * @throws DirectoryException if save fails
    */
   public void setDomainComponent(String domainComponentName)
            throws DirectoryException;
}
