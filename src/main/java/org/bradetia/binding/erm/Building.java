/*
 * Extends Location with an outer Geometry shape, a BuildingRoofType and an inner height
 * LengthMeasure. The shape can be set from a Geometry, a typed POID or a POID plus a field name.
 * The height can be set from a measure or a Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface Building extends Location {

	public static final String OUTERSHAPE = "outerShape";
	public static final String ROOFTYPE = "roofType";
	public static final String INNERHEIGHT = "innerHeight";

	public void setOuterShape(POID<? extends Geometry> outerShape);

	public void setInnerHeight(LengthMeasure measure);

	public void setOuterShape(Geometry outerShape);

	public BuildingRoofType getRoofType();

	public Geometry getOuterShape();

	public void setRoofType(BuildingRoofType roofType);

	public void setOuterShape(POID poid, String field);

	public LengthMeasure getInnerHeight();

	public void setInnerHeight(Double value);

}
