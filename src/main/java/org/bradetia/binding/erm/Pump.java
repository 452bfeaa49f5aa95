/*
 * Pump equipment with a flow-volume capacity, settable from a measure or a plain Double, whose
 * property name is PUMPCAPACITY.
 */
package org.bradetia.binding.erm;

public interface Pump extends TransportationEquipment {


	public String PUMPCAPACITY = "pumpCapacity";

	public FlowVolumeMeasure getPumpCapacity();

	public void setPumpCapacity(FlowVolumeMeasure value);

	public void setPumpCapacity(Double value);

}
