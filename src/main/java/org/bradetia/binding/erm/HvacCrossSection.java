/*
 * A duct cross-section with a section type, a parameter set, radius, width, height, equivalent
 * diameter and a geometric shape. The four lengths can be set as a Double or a LengthMeasure.
 * Parameters and shape accept an object, a typed POID, or a POID with a string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface HvacCrossSection extends BoundObjectInstance {

	public static final String TYPEX = "typeX";

	public HvacCrossSectionType getTypeX();

	public void setTypeX(HvacCrossSectionType typeX);

	public static final String PARAMETERS = "parameters";

	public ParameterSet getParameters();

	public void setParameters(ParameterSet parameters);

	public void setParameters(POID<? extends ParameterSet> parameters);

	public void setParameters(POID p, String n);

	/**
	 * Radius, width, height and equivalent diameter are all declared together. The interface does
	 * not tie which ones apply to the section type.
	 */
	public static final String RADIUS = "radius";

	public LengthMeasure getRadius();

	public void setRadius(LengthMeasure radius);

	public void setRadius(Double radius);

	public static final String WIDTH = "width";

	public LengthMeasure getWidth();

	public void setWidth(LengthMeasure width);

	public void setWidth(Double width);

	public static final String HEIGHT = "height";

	public LengthMeasure getHeight();

	public void setHeight(LengthMeasure height);

	public void setHeight(Double height);

	public static final String EQUIVALENTDIAMETER = "equivalentDiameter";

	public LengthMeasure getEquivalentDiameter();

	public void setEquivalentDiameter(LengthMeasure equivalentDiameter);

	public void setEquivalentDiameter(Double equivalentDiameter);

	/**
	 * The shape can be given as a Geometry, a typed POID, or a POID with a string, like the
	 * parameter set.
	 */
	public static final String SHAPE = "shape";

	public Geometry getShape();

	public void setShape(Geometry shape);

	public void setShape(POID<? extends Geometry> shape);

	public void setShape(POID p, String n);

}
