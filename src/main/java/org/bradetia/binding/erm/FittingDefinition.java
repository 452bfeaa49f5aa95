/*
 * Declares the dimensional properties of a piping fitting as a contract on top of
 * PipingPartDefinition. Each property has a string key constant, a getter and setters. Every
 * numeric scalar property has two overloaded setters: one takes a typed measure and one takes a
 * bare Double, so callers can pass either unit-bearing or plain values, while the getter returns
 * the typed measure. Closure, shape type and flat side orientation are non-numeric and have a
 * single setter each. Centre-to-end is the one multi-valued dimension, held as a list.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface FittingDefinition extends PipingPartDefinition
{

	/**
	 * Property-name keys; each string equals the lower-camel property name used by the accessors
	 * below, so "centrelineRadius" pairs with getCentrelineRadius and setCentrelineRadius.
	 * Spellings are not uniform (CENTRELINERADIUS uses centre, CENTERLINEOFFSET uses center), so
	 * copy a key exactly rather than deriving it from a neighbouring one.
	 */
	public static final String CENTRELINERADIUS = "centrelineRadius";
	public static final String PADDLELENGTH = "paddleLength";
	public static final String HEIGHT = "height";
	public static final String OUTSIDEDIAMETER = "outsideDiameter";
	public static final String CLOSURE = "closure";
	public static final String STUBDIAMETER = "stubDiameter";
	public static final String MINOROUTSIDEDIAMETER = "minorOutsideDiameter";
	public static final String STUBTHICKNESS = "stubThickness";
	public static final String PADDLEWIDTH = "paddleWidth";
	public static final String SHAPETYPE = "shapeType";
	public static final String BASEOUTSIDEDIAMETER = "baseOutsideDiameter";
	public static final String THICKNESS = "thickness";
	public static final String ANGLE = "angle";
	public static final String SKIRTOUTSIDEDIAMETER = "skirtOutsideDiameter";
	public static final String MAJOROUTSIDEDIAMETER = "majorOutsideDiameter";
	public static final String CENTERLINEOFFSET = "centerlineOffset";
	public static final String HUBTHROUGHLENGTH = "hubThroughLength";
	public static final String FLATSIDEORIENTATION = "flatSideOrientation";
	public static final String INSIDEDIAMETER = "insideDiameter";
	public static final String CENTRETOEND = "centreToEnd";
	public static final String ARMWIDTH = "armWidth";
	public static final String HUBWELDPOINTDIAMETER = "hubWeldPointDiameter";
	public static final String BOREDIAMETER = "boreDiameter";
	public static final String CENTRETOCENTRE = "centreToCentre";
	public static final String JACKINGSCREWORIENTATION = "jackingScrewOrientation";
	public static final String LENGTH = "length";
	public static final String INSIDERINGDIAMETER = "insideRingDiameter";
	public static final String ENDTOENDLENGTH = "endToEndLength";
	public static final String BETARATIO = "betaRatio";
	public static final String BRANCHANGLE = "branchAngle";

	/**
	 * Setter pairs are spread through the interface rather than grouped, so when adding a
	 * property, declare both the typed and the Double overload and the matching getter.
	 */
	void setThickness(final LengthMeasure thickness);

	public LengthMeasure getPaddleLength();

	public void setOutsideDiameter(Double outsideDiameter);

	public void setBoreDiameter(LengthMeasure boreDiameter);

	public void setPaddleLength(LengthMeasure paddleLength);

	public LengthMeasure getOutsideDiameter();

	public LengthMeasure getMinorOutsideDiameter();

	public LengthMeasure getBaseOutsideDiameter();

	public void setFlatSideOrientation(UpOrDown flatSideOrientation);

	public void setHubThroughLength(Double hubThroughLength);

	public void setEndToEndLength(Double endToEndLength);

	public LengthMeasure getHeight();

	/**
	 * Angular properties (angle, branchAngle, jackingScrewOrientation) use AngleMeasure in their
	 * typed setter and getter, where every other numeric property uses LengthMeasure.
	 */
	public void setAngle(AngleMeasure angle);

	public LengthMeasure getStubDiameter();

	public LengthMeasure getBetaRatio();

	public LengthMeasure getBoreDiameter();

	public void setHubWeldPointDiameter(Double hubWeldPointDiameter);

	public void setHubWeldPointDiameter(LengthMeasure hubWeldPointDiameter);

	public LengthMeasure getThickness();

	public AngleMeasure getBranchAngle();

	public LengthMeasure getCenterlineOffset();

	void setJackingScrewOrientation(Double jackingScrewOrientation);

	/**
	 * centreToEnd takes a raw Collection here, or a POID and name through the overload further
	 * down, and is read back as a List of LengthMeasure rather than a single value.
	 */
	void setCentreToEnd(Collection centreToEnd);

	public void setSkirtOutsideDiameter(Double skirtOutsideDiameter);

	public void setStubDiameter(LengthMeasure stubDiameter);

	public LengthMeasure getPaddleWidth();

	public void setHeight(Double height);

	public LengthMeasure getCentreToCentre();

	public void setMinorOutsideDiameter(LengthMeasure minorOutsideDiameter);

	public void setArmWidth(LengthMeasure armWidth);

	public void setMajorOutsideDiameter(Double majorOutsideDiameter);

	/**
	 * Returns the centre-to-end values as a list, the only getter here that yields more than one
	 * measure.
	 */
	public List<LengthMeasure> getCentreToEnd();

	public void setBranchAngle(AngleMeasure branchAngle);

	void setInsideRingDiameter(final LengthMeasure insideRingDiameter);

	public void setBaseOutsideDiameter(Double baseOutsideDiameter);

	void setCenterlineOffset(LengthMeasure centerlineOffset);

	public void setBranchAngle(Double branchAngle);

	public void setPaddleWidth(LengthMeasure paddleWidth);

	public void setLength(Double length);

	public void setThickness(Double thickness);

	public LengthMeasure getCentrelineRadius();

	/**
	 * Shape type is plain text, so unlike the numeric properties it has no measure or Double
	 * overload.
	 */
	public void setShapeType(String shapeType);

	public void setBetaRatio(Double betaRatio);

	public LengthMeasure getStubThickness();

	public void setHubThroughLength(LengthMeasure hubThroughLength);

	public void setCentreToCentre(LengthMeasure centreToCentre);

	public AngleMeasure getJackingScrewOrientation();

	public LengthMeasure getHubThroughLength();

	public void setSkirtOutsideDiameter(LengthMeasure skirtOutsideDiameter);

	void setCenterlineOffset(Double centerlineOffset);

	public LengthMeasure getEndToEndLength();

	/**
	 * Closure is an enumerated ClosureType with only the one matching setter.
	 */
	public ClosureType getClosure();

	public LengthMeasure getHubWeldPointDiameter();

	public String getShapeType();

	public void setInsideRingDiameter(Double insideRingDiameter);

	public void setStubThickness(LengthMeasure stubThickness);

	/**
	 * Second way to set centreToEnd, taking a POID and a name instead of a collection of values.
	 */
	public void setCentreToEnd(POID poid, String name);

	void setAngle(Double angle);

	public void setStubThickness(Double stubThickness);

	public void setBetaRatio(LengthMeasure betaRatio);

	public void setMinorOutsideDiameter(Double minorOutsideDiameter);

	public void setInsideDiameter(Double insideDiameter);

	public void setClosure(ClosureType closure);

	public LengthMeasure getInsideRingDiameter();

	public LengthMeasure getMajorOutsideDiameter();

	public LengthMeasure getLength();

	public void setPaddleWidth(Double paddleWidth);

	public void setInsideDiameter(LengthMeasure insideDiameter);

	public void setPaddleLength(Double paddleLength);

	public LengthMeasure getInsideDiameter();

	public void setCentrelineRadius(LengthMeasure centrelineRadius);

	public void setCentreToCentre(Double centreToCentre);

	void setLength(LengthMeasure length);

	public void setEndToEndLength(LengthMeasure endToEndLength);

	public void setCentrelineRadius(Double centrelineRadius);

	/**
	 * Flat side orientation is an UpOrDown value, set and read without any numeric form.
	 */
	public UpOrDown getFlatSideOrientation();

	public LengthMeasure getArmWidth();

	void setJackingScrewOrientation(AngleMeasure jackingScrewOrientation);

	public void setBaseOutsideDiameter(LengthMeasure baseOutsideDiameter);

	public void setBoreDiameter(Double boreDiameter);

	public void setMajorOutsideDiameter(LengthMeasure majorOutsideDiameter);

	public void setOutsideDiameter(LengthMeasure outsideDiameter);

	public AngleMeasure getAngle();

	public void setHeight(LengthMeasure height);

	public void setStubDiameter(Double stubDiameter);

	public void setArmWidth(Double armWidth);

	public LengthMeasure getSkirtOutsideDiameter();

}
