/*
 * Declares a subtype of FacilitySimulationEvent that adds no members of its own.
 */
package org.bradetia.binding.erm;

public
interface WorkcenterSimulationEvent
extends FacilitySimulationEvent {
}
