/*
 * Declares an empty interface that adds no members to SteelFeature.
 */
package org.bradetia.binding.erm;

public interface CuttingHook extends SteelFeature {
}
