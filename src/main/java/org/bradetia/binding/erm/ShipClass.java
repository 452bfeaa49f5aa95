package org.bradetia.binding.erm;

/**
 * Adds no properties to ProductClass; only the type differs.
 */
public interface ShipClass extends ProductClass {
}
//end ShipClass sub
