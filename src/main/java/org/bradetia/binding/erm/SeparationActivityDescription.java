package org.bradetia.binding.erm;

/**
 * Adds no properties to ActivityDescription; only the type differs.
 */
public interface SeparationActivityDescription extends ActivityDescription {
}
//end SeparationActivityDescription sub
