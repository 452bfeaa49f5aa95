package org.bradetia.binding.erm;

/**
 * Adds no properties to SteelFeature; only the type differs.
 */
public interface ShrinkageAllowance extends SteelFeature {
}
//end ShrinkageAllowance sub
