/*
 * Describes the limits of a pipe bending machine as eight measures: minimum and maximum inner
 * diameter, maximum outer diameter, minimum and maximum radius, maximum length, minimum restraint
 * length and maximum bending angle. Each limit has a getter and two setters, one taking the
 * measure type and one taking a Double.
 */
package org.bradetia.binding.erm;

public interface PipeBendingMachine extends ProductionEquipment {
	String MAXOUTERDIAMETER="maxOuterDiameter";
	String MINRESTRAINTLENGTH="minRestraintLength";
	String MININNERDIAMETER="minInnerDiameter";
	String MAXBENDINGANGLE="maxBendingAngle";
	String MAXINNERDIAMETER="maxInnerDiameter";
	String MAXLENGTH="maxLength";
	String MINRADIUS="minRadius";
	String MAXRADIUS="maxRadius";
	
	LengthMeasure getMinRadius();
	void setMinRadius(Double value);
	LengthMeasure getMinInnerDiameter();
	void setMinInnerDiameter(LengthMeasure minInnerDiameter);
	LengthMeasure getMaxLength();
	void setMinRestraintLength(LengthMeasure minRestraintLength);
	void setMinRestraintLength(Double value);
	void setMaxOuterDiameter(Double value);
	LengthMeasure getMaxOuterDiameter();
	AngleMeasure getMaxBendingAngle();
	void setMaxInnerDiameter(LengthMeasure maxInnerDiameter);
	void setMaxInnerDiameter(Double value);
	void setMaxLength(LengthMeasure maxLength);
	void setMinInnerDiameter(Double value);
	void setMaxOuterDiameter(LengthMeasure maxOuterDiameter);
	LengthMeasure getMinRestraintLength();
	void setMaxRadius(LengthMeasure maxRadius);
	LengthMeasure getMaxInnerDiameter();
	void setMaxLength(Double value);
	/**
	 * maxBendingAngle is the only AngleMeasure among these limits; every other limit is a
	 * LengthMeasure.
	 */
	void setMaxBendingAngle(Double value);
	void setMaxBendingAngle(AngleMeasure maxBendingAngle);
	LengthMeasure getMaxRadius();
	void setMinRadius(LengthMeasure minRadius);
	void setMaxRadius(Double value);
}
