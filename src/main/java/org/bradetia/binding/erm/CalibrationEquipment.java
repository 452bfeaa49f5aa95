/*
 * Declares CalibrationEquipment as an Equipment subtype that adds no members.
 */
package org.bradetia.binding.erm;

public interface CalibrationEquipment extends Equipment {


}
