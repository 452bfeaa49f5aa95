package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Defined Type: CatalogueItemInstance
 * 
 */
public interface CatalogueItemInstance extends ErmObject {

	/**
	 * Each string equals the property name of its accessor pair.
	 */
	String SUPPLIERCODE = "supplierCode";
	String TYPECODE = "typeCode";
	String CATALOGUE = "catalogue";
	String ITEMCLASS = "itemClass";
	String ALLPROPERTYDEFINITIONS = "allPropertyDefinitions";
	String PROPERTIES = "properties";

	/**
	 * Value Of - An externally assigned code which is associated with the item instance.
	 * 
	 */
	String getTypeCode();

	/**
	 * Properties can be set by a POID plus a property name, or from a raw Collection below. They
	 * are read back as Set<KeyValue>.
	 */
	void setProperties(POID poid, String propertyName);

	/**
	 * Value Of - The union of the properties defined specifically for each of the classes that this item class belongs
	 * to.
	 * 
	 */
	Set<CatalogueProperty> getAllPropertyDefinitions();

	/**
	 * Value Of - The class that the item belongs to.
	 * 
	 */
	CatalogueItemClass getItemClass();

	/**
	 * Set Value Of - The code by which the supplier identifies this item instance.
	 * 
	 */
	void setSupplierCode(String supplierCode);

	/**
	 * Value Of - The properties of the item. The set of property values provided is driven by the properties defined
	 * for the class that the instance belongs to. The properties have a value that is one of the possible values
	 * defined by the associated catalogue property.
	 * 
	 */
	Set<KeyValue> getProperties();

	/**
	 * Set Value Of - An externally assigned code which is associated with the item instance.
	 * 
	 */
	void setTypeCode(String typeCode);

	/**
	 * Value Of - The code by which the supplier identifies this item instance.
	 * 
	 */
	String getSupplierCode();

	/**
	 * No catalogue setter is declared here.
	 */
	Catalogue getCatalogue();

	/**
	 * The Collection is raw, so elements are not checked to be KeyValue. The getter's description
	 * requires each value to be one allowed by its catalogue property.
	 */
	void setProperties(Collection properties);

}
