package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

/**
 * Schema view of a project entry. It has five parallel slots (the three common ones, then
 * description and parents), and the four arrays must stay the same length and order.
 */
public interface Project extends Context {
    
    /**
     * The object class value here is "tgisProject", not a name matching the interface.
     */
    public static final String objectClass = "tgisProject";

    public static final String DESCRIPTION = "description";
    public static final String PARENTS = "parents";

    /**
     * The trailing comma after PARENTS is legal Java and adds no slot, so the length stays 5.
     */
    public static final String[] attributeNames = {
            "objectClass",
            "commonName",
            "modifyTimestamp",

            Project.DESCRIPTION,
            Project.PARENTS,
    };
    public static final Class[] attributeTypes = {
            String.class,           // objectClass
            String.class,           // commonName
            TimeStamp.class,         // modifyTimestamp

            String.class,           // description
            List.class              // parents
    };
    /**
     * parents, at index 4, is a list whose element type is Object. Its elements are therefore not
     * limited to String, unlike the list slots of the other schemas.
     */
    public static final Class[] collectionTypes = {
            null,
            null,
            null,

            null,
            Object.class,
    };
    /**
     * Depth 1 at index 4 matches the List type and the Object element type given for parents.
     */
    public static final int[] colDepth = {
            0,
            0,
            0,

            0,
            1
    };

    @Override
    String getCommonName() throws DirectoryException;

    /**
     * Gets the main description for this project.
     *
     * @throws DirectoryException thrown on directory errors
     */
    @Override
    String getDescription() throws DirectoryException;

    void setDescription(String description) throws DirectoryException;

    /**
     * Get the parents of this project.
     *
     * @return a List of the parents
     * @throws DirectoryException thrown on directory errors
     */
    List getParents() throws DirectoryException;

    /**
     * Sets the parents of this project.
     *
     * @throws DirectoryException thrown on directory errors
     */
    void setParents(Collection processes) throws DirectoryException;

    /**
     * Get the manager of this project.
     *
     * @return the manager of this project
     * @throws DirectoryException thrown on errors retrieving the manager
     */
    String getManager() throws DirectoryException;

    /**
     * Set the manager of this project.
     *
     * @param manager the manager of this project
     * @throws DirectoryException thrown on errors setting the manager
     */
    void setManager(String manager) throws DirectoryException;

    /**
     * Get the point of contact for this project.
     *
     * @return the point of contact for this project
     * @throws DirectoryException thrown on errors retrieving the point of contact
     */
    String getPointOfContact() throws DirectoryException;

    /**
     * Set the point of contact for this project.
     *
     * @param participant the point of contact for this project
     * @throws DirectoryException thrown on errors setting the point of contact
     */
    void setPointOfContact(String participant) throws DirectoryException;

    /**
     * Get the organization that contains (parents) this project.
     *
     * @return the parent organization
     * @throws DirectoryException thrown on directory errors
     */
    Organization getParentOrganization() throws DirectoryException;

    /**
     * Set the parent organization.
     *
     * @param parent the Organization that parents this project
     * @throws DirectoryException thrown on directory errors
     */
    void setParentOrganization(Organization parent) throws DirectoryException;

    /**
     * Get the products in this project
     *
     * @return a list of Product entries
     */
    List<Product> getProducts() throws DirectoryException;

    /**
     * Get the processes in this project
     *
     * @return a list of the process entries
     */
    List<DirectoryEntry> getProcesses() throws DirectoryException;

    /**
     * Lookup a product in this project by its POID
     *
     * @return the matching product
     */
    Product getProduct(POID poid) throws DirectoryException;

}
