package org.bradetia.binding.erm;

/**
 * Constants in alphabetical order, as the code names them.
 */
public enum OutfittingDesignStructureType {

MODULE, STRUCTURE
}
