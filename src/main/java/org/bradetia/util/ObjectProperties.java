package org.bradetia.util;

import java.util.Map;

/**
 * Proxies from ObjectPropertyHandler.getInstance answer these methods by name and parameter count,
 * so extra getX, setX and isX methods on a sub-interface read and write property "X".
 */
public interface ObjectProperties {
	
	/**
	 * The named property's value is what toString() returns for the proxy.
	 */
	String getKeyPropertyName();

	void setKeyPropertyName(String keyPropertyName);

	/** Load properties cont. in this object from a Map.
	 * @param map - the source Map of properties
	 */
	void loadPropertiesFromMap(Map map);

	/** Load properties from another object. All "get???()" methods without parameters are called and the results used as properties.
	 * @param obj The other object to take properties from
	 */
	void loadPropertiesFromObject(Object obj);

	/** Store this object's properties into another object using its "set???()" methods.
	 * @param obj The other object to store properties in
	 */
	void storePropertiesToObject(Object obj);

	/** Returns a shallow non-live Map copy of properties cont.. in this object.
	 * @return Map with all properties
	 */
	Map storePropertiesAsMap();

	/** Get an object from the internal Map.
	 * @param prop_name The name of the object to retrieve
	 * @return The retrieved object
	 */
	Object get(String prop_name);

	/**
	 * Put an object into the internal Map.
	 * @param prop_name The name of the object to store
	 * @param prop_beanvalue The object to be stored
	 */
	void put(String prop_name, Object prop_beanvalue);

}
