/*
 * Adds no members; implementers only need to satisfy the SteelFeature contract.
 */
package org.bradetia.binding.erm;

public interface CornerCutout extends SteelFeature {
}
