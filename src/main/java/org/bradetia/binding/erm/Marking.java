/*
 * Declares a memberless subtype of SteelFeature, so implementers inherit only SteelFeature's
 * contract.
 */
package org.bradetia.binding.erm;

public interface Marking extends SteelFeature {

}
