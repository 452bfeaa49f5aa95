package org.bradetia.binding.erm;

/**
 * Adds no properties to ProductionDomain; only the type differs.
 */
public interface Shipyard extends ProductionDomain {
}
//end Shipyard sub
