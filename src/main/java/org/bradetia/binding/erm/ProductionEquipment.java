/*
 * Declares production equipment as an Equipment subtype that adds no members.
 */
package org.bradetia.binding.erm;

public interface ProductionEquipment extends Equipment {

}
