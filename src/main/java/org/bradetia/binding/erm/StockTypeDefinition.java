/*
 * Narrows production type definitions to stock types without adding members.
 */
package org.bradetia.binding.erm;

public interface StockTypeDefinition extends ProductionTypeDefinition {
}
