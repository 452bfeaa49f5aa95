package org.bradetia.binding.erm;

/**
 * Constant names are matched exactly by valueOf, so renaming breaks lookups.
 */
public enum AssignmentType {

/**
Representing cabin accomodation assignments.
*/
ACCOMODATION, 

/**
Representing cargo assignments.
*/
CARGO_LOAD, 

/**
Representing consumables such as diesel oil, lub oil, water, etc.
*/
CONSUMABLES, 

/**
Representing store assignments.
*/
STORES
}
