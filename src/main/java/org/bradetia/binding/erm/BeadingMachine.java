/*
 * Declares BeadingMachine as a subtype of ProductionEquipment; it adds no members.
 */
package org.bradetia.binding.erm;

public interface BeadingMachine extends ProductionEquipment {

}
