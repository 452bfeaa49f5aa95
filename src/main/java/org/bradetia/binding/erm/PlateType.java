package org.bradetia.binding.erm;

/**
 * Constants in alphabetical order, as the code names them.
 */
public enum PlateType {

BENT_PLATE, BRACKET_PLATE, BUILD_TEMPLATE, CHAMFER_PLATE, CLIP_PLATE, DOUBLING_PLATE, FLAT_BAR, KNUCKLED_PLATE, SHELL_PLATE, STANDARD_PLATE, SWEDGED_PLATE
}
