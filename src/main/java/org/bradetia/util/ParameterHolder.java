package org.bradetia.util;

import java.util.Map;

/**
 * Interface defining behaviour for classes expected to be used as
 * parameter holders.
 */
public interface ParameterHolder {

	/**
	 * Register object implementing this interface.
	 *
	 * @param holder
	 *            Object holding variables
	 */
	void register(Object holder);

	/**
	 * Set the value of a variable
	 *
	 * @param variable
	 *            Name of the variable
	 * @param value
	 *            Value to set
	 */
	void setValue(String variable, Object value);

	/**
	 * Remove the value for a variable.
	 *
	 * @param variableName
	 *            variable to remove
	 */
	void remove(String variableName);

	/**
	 * Set multiple variables at once.
	 *
	 * @param data
	 *            Map of values
	 */
	void putAll(Map data);

	/**
	 * Get the current value for a variable.
	 *
	 * @param variable
	 *            Variable to get
	 * @return Current value of the variable, or {@code null} if nothing is set
	 */
	Object lookup(String variable);

	/**
	 * Unregister object from the currently loaded holder objects.
	 *
	 * @param holder
	 *            Object to unregister
	 */
	void unregister(Object holder);

	/**
	 * Return all parameter values.
	 *
	 * @return A map with all parameter values
	 */
	Map getAll();

	/**
	 * Get the name of this parameter holder
	 *
	 * @return Name
	 */
	String getName();
}
