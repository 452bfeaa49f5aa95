package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Defined Type: CatalogueItemClass
 */
public interface CatalogueItemClass extends ErmObject {

    /**
     * Each string equals the property name of its accessor pair.
     */
    String INHERITEDPROPERTIES = "inheritedProperties";
    String CATALOGUE = "catalogue";
    String LEVEL = "level";
    String PROPERTIES = "properties";
    String ALLPROPERTIES = "allProperties";
    String PARENTCLASS = "parentClass";
    String ISSTRUCTURETYPE = "isStructureType";
    String ITEMS = "items";
    String PARENTCLASSPATH = "parentClassPath";
    String ALLSUBCLASSES = "allSubClasses";
    String SUBCLASSES = "subClasses";
    String TYPECODE = "typeCode";
    String ISDOCUMENTTYPE = "isDocumentType";
    String ALLITEMS = "allItems";

    /**
     * Set Value Of - True: indicates that the referring class is used to classify objects in the structure breakdown
     * (indicates that an object instance of the class may be used to decompose another object as a component).
     */
    void setIsStructureType(Boolean isStructureType);
    /**
     * Set Value Of - An externally assigned code which is associated with the item class.
     */
    void setTypeCode(String typeCode);
    /**
     * Value Of - The next level of child classes from this class. An empty list means there are none.
     */
    Set<CatalogueItemClass> getSubClasses();
    /**
     * Value Of - An externally assigned code which is associated with the item class.
     */
    String getTypeCode();
    /**
     * Value Of - True: indicates that the referring class is used to classify objects in the structure breakdown
     * (indicates that an object instance of the class may be used to decompose another object as a component).
     */
    Boolean getIsStructureType();
    /**
     * POID-plus-name form of the properties setter. No setter is declared for the derived sets
     * such as allProperties, inheritedProperties or allSubClasses.
     */
    void setProperties(POID poid, String propertyName);
    /**
     * The Collection is raw, so the compiler does not check that its elements are
     * CatalogueProperty.
     */
    void setProperties(Collection properties);
    /**
     * This returns a List, unlike the Set-valued getters, so position within the path is
     * significant.
     */
    List<CatalogueItemClass> getParentClassPath();
    /**
     * Value Of - The set of properties inherited from super classes.
     */
    Set<CatalogueProperty> getInheritedProperties();
    /**
     * Value Of - Returns the parent class if this is not a top level class, null otherwise.
     */
    CatalogueItemClass getParentClass();
    /**
     * This is declared separately from getItems. The description of getItems limits it to items
     * directly of this class.
     */
    Set<CatalogueItem> getAllItems();
    /**
     * Value Of - A collection of objects of the class that are directly held on the catalogue. This does not include
     * items held on the catalogue that are instances of a subclass of the class.
     */
    Set<CatalogueItem> getItems();
    /**
     * Value Of - The level of the class in the catalogue. Top level classes are at level 1, second level classes are at
     * level 2 and so on.
     */
    Integer getLevel();
    /**
     * No catalogue setter is declared here, so the catalogue is read-only through this interface.
     */
    Catalogue getCatalogue();
    /**
     * Value Of - The set of properties explicitly directly associated with each class and those inherited from super
     * classes.
     */
    Set<CatalogueProperty> getAllProperties();
    /**
     * Value Of - The complete set of all subclasses of this class recursively.
     */
    Set<CatalogueItemClass> getAllSubClasses();
    /**
     * Set Value Of - True: indicates that the referring class is a document type in the document breakdown (indicates
     * that an object instance of the class will describe a document).
     */
    void setIsDocumentType(Boolean isDocumentType);
    /**
     * Value Of - True: indicates that the referring class is a document type in the document breakdown (indicates that
     * an object instance of the class will describe a document).
     */
    Boolean getIsDocumentType();
    /**
     * Value Of - The set of properties explicitly directly associated with each class. In addition to the inherited
     * properties, these are the defining properties introduced by the class.
     */
    Set<CatalogueProperty> getProperties();
}
