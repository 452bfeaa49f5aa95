package org.bradetia.binding.erm;

/**
 * Adds no properties to MeasuringEquipment; only the type differs.
 */
public interface SensorEquipment extends MeasuringEquipment {
}
//end SensorEquipment sub
