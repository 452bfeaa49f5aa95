/*
 * Declares a memberless subtype of MassItem, so implementers inherit only MassItem's contract.
 */
package org.bradetia.binding.erm;

public interface LightShipMass extends MassItem {

}
