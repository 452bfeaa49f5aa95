/*
 * Declares nothing itself, and CornerCutout is its sibling under SteelFeature rather than its
 * subtype.
 */
package org.bradetia.binding.erm;

public interface Cutout extends SteelFeature {

}
