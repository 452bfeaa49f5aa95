/*
 * Five equipment packaging kinds, FIXED through SELF_PROPELLED, declared in alphabetical order.
 */
package org.bradetia.binding.erm;

public enum EquipmentPackagingType {

FIXED, MOVING, PORTABLE, RELOCATABLE, SELF_PROPELLED
}
