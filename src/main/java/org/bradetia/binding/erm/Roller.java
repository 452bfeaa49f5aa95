package org.bradetia.binding.erm;

/**
 * Adds no properties to ProductionEquipment; only the type differs.
 */
public interface Roller extends ProductionEquipment {
}
//end Roller sub
