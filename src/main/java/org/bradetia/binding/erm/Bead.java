/*
 * Declares Bead as a subtype of SteelFeature that adds no members of its own.
 */
package org.bradetia.binding.erm;

public interface Bead extends SteelFeature {


}
