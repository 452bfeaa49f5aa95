package org.bradetia.binding.erm;

/**
 * Adds no properties to ActivityDescription; only the type differs.
 */
public interface ShapeActivityDescription extends ActivityDescription {
}
//end ShapeActivityDescription sub
