package org.bradetia.binding.erm;

/**
 * Being both a GeometryDefinition and a SolidBooleanOperand, it can serve as an operand.
 */
public interface SolidModelDefinition extends GeometryDefinition,SolidBooleanOperand {
}
//end SolidModelDefinition sub
