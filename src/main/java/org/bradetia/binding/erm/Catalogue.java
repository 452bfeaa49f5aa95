package org.bradetia.binding.erm;

import java.util.Set;

/**
 * The Catalogue is the top level structure of the catalogue used to manage the properties of plant items. It is used to
 *  describe the structure of the catalogue: its class hierarchy and the list of properties held on the catalogue.
 */
public interface Catalogue extends ErmObject {
    /**
     *
     * Value Of - This is the set of the root (that is, top level) classes in the catalogue.
     *
     */
    String TOPLEVELCLASSES = "topLevelClasses";
    /**
     * As with TOPLEVELCLASSES, each string equals the property name of its getter.
     */
    String PROPERTIES = "properties";
    String ITEMS = "items";
    String CLASSES = "classes";

    /**
     *
     * Value Of - This is the set of the root (that is, top level) classes in the catalogue.
     *
     */
    Set<CatalogueItemClass> getTopLevelClasses();
    /**
     * Items are typed here as CatalogueItemInstance. All four getters return Sets, so no order is
     * promised and elements that are equal are held once.
     */
    Set<CatalogueItemInstance> getItems();
    Set<CatalogueProperty> getProperties();
    Set<CatalogueItemClass> getClasses();
}
