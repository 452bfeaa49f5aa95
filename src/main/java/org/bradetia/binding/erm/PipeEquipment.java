/*
 * Narrows PipingPart with a typeX property of type PipeEquipmentType.
 */
package org.bradetia.binding.erm;

public interface PipeEquipment extends PipingPart {
	String TYPEX="typeX";
	
	PipeEquipmentType getTypeX();
	void setTypeX(PipeEquipmentType typeX);
}
