/*
 * Six air conditioning modes, from AIR_CONDITIONING to VENTILATION, declared alphabetically.
 */
package org.bradetia.binding.erm;

public enum AirConditioningModeType {

AIR_CONDITIONING, 

COOLING, 

DRYING, 

FILTERING, 

HEATING, 

VENTILATION
}
