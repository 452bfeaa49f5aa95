/*
 * Adds no members; part type definitions expose only the ProductionTypeDefinition contract.
 */
package org.bradetia.binding.erm;

public interface PartTypeDefinition extends ProductionTypeDefinition {
}
