package org.bradetia.binding.erm;

/** 
	Enumeration of types of design loading for which a particular stress analysis is intended to be applicable.  A list of possible values is specified.
*/
public enum DesignLoadingType {
		/**
		 * Alphabetical order; OTHER is last and has ordinal 4.
		 */
		ACTUAL,
		EXPECTED,
		MAXIMUM,
		MINIMUM,
		OTHER
}
