/*
 * Adds pipe geometry to a piping part definition: inner and outer diameter, radius, sweep angle,
 * end-to-end length, wall-thinning allowance and an Integer number of segments. Every measure
 * property has both a measure-typed setter and a Double setter, while numberOfSegments has only an
 * Integer setter.
 */
package org.bradetia.binding.erm;

public interface PipePartDefinition extends PipingPartDefinition {
	String OUTERDIAMETER="outerDiameter";
	String NUMBEROFSEGMENTS="numberOfSegments";
	String RADIUS="radius";
	String WALLTHINNINGALLOWANCE="wallThinningAllowance";
	String INNERDIAMETER="innerDiameter";
	String SWEEPANGLE="sweepAngle";
	String ENDTOENDLENGTH="endToEndLength";
	
	void setInnerDiameter(LengthMeasure innerDiameter);
	void setRadius(Double value);
	void setRadius(LengthMeasure radius);
	LengthMeasure getRadius();
	void setInnerDiameter(Double value);
	LengthMeasure getOuterDiameter();
	/**
	 * numberOfSegments is an Integer, so setNumberOfSegments(4) compiles by boxing, while
	 * setRadius(4) does not compile because an int does not box to Double; use 4.0.
	 */
	void setNumberOfSegments(Integer numberOfSegments);
	void setOuterDiameter(LengthMeasure outerDiameter);
	void setWallThinningAllowance(LengthMeasure wallThinningAllowance);
	void setOuterDiameter(Double value);
	AngleMeasure getSweepAngle();
	LengthMeasure getInnerDiameter();
	void setEndToEndLength(Double value);
	LengthMeasure getWallThinningAllowance();
	void setEndToEndLength(LengthMeasure endToEndLength);
	void setSweepAngle(AngleMeasure sweepAngle);
	void setSweepAngle(Double value);
	LengthMeasure getEndToEndLength();
	void setWallThinningAllowance(Double value);
	Integer getNumberOfSegments();
}
