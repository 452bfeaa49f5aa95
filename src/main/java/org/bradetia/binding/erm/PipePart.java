/*
 * Narrows PipingPart with a typeX property of type PipePartType, declaring its own TYPEX constant
 * just as PipeEquipment does.
 */
package org.bradetia.binding.erm;

public interface PipePart extends PipingPart {
	String TYPEX="typeX";
	
	PipePartType getTypeX();
	void setTypeX(PipePartType typeX);
}
