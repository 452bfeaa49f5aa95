/*
 * Adds nothing to SteelFeature, so it inherits exactly that interface's contract and no more.
 */
package org.bradetia.binding.erm;

public interface InteriorCutout extends SteelFeature {

}
