package org.bradetia.binding.erm;

/**
 * Constants in alphabetical order, as the code names them.
 */
public enum ProfileType {

BENT_FLANGE, BENT_STIFFENER, CHAMFER_PROFILE, FLANGE, KNUCKLED_FLANGE, KNUCKLED_STIFFENER, PILLAR, SHELL_PROFILE, STIFFENER
}
