/*
 * Declares a CsgPrimitive described by two radii held as LengthMeasure values and three angles
 * held as AngleMeasure values: coneAngle1, coneAngle2 and turnAngle. Each property has a name
 * constant, one getter, and two setters: one taking the measure type and one taking a Double.
 */
package org.bradetia.binding.erm;

public interface CyclideSegmentSolid extends CsgPrimitive {
    
	 /**
	  * Property-name strings; each matches the accessors of the same name below.
	  */
	 public static final String CONEANGLE1="coneAngle1";
	 public static final String TURNANGLE="turnAngle";
	 public static final String RADIUS2="radius2";
	 public static final String CONEANGLE2="coneAngle2";
	 public static final String RADIUS1="radius1";
	public void setConeAngle2(AngleMeasure AngleMeasure);

	public LengthMeasure getRadius1();

	public AngleMeasure getConeAngle2();

	public AngleMeasure getTurnAngle();

	public void setConeAngle2(Double Double);

	public void setTurnAngle(AngleMeasure AngleMeasure);

	public void setRadius1(java.lang.Double Double);

	public LengthMeasure getRadius2();

	public AngleMeasure getConeAngle1();

	public void setConeAngle1(AngleMeasure AngleMeasure);

	public void setRadius2(LengthMeasure LengthMeasure);

	public void setRadius2(java.lang.Double Double);

	public void setConeAngle1(Double Double);

	public void setTurnAngle(Double Double);

	public void setRadius1(LengthMeasure LengthMeasure);
 
}
