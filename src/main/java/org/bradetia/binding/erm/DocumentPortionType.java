package org.bradetia.binding.erm;

/** 
	Enumeration of a choice of document portioning identifiers
*/
public enum DocumentPortionType {
		/**
		 * Alphabetical order; ordinals run from PAGE_NUMBERS at 0 to TEXT_RANGE at 3.
		 */
		PAGE_NUMBERS,
		SECTION_NUMBERS,
		SECTION_TITLE,
		TEXT_RANGE
}
