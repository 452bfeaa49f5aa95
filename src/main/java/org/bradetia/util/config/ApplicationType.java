package org.bradetia.util.config;

/**
 * Possible types of application configurations.
 */
public enum ApplicationType {
	
	/**
	 * Declaration order fixes ordinal() and compareTo(); reordering changes both.
	 */
	ADAPTER, 
	APP, 
	COMPONENT, 
	SERVER

}
