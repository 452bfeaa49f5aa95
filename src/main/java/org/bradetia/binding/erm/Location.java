/*
 * Declares a StructureNode with spatial data: a ground-plan Geometry, a BoundingBox of dimensions,
 * an origin Point, a MaximumObject capacity and an area. groundPlan, dimensions, origin and
 * capacity each accept an object, a typed POID, or an untyped POID with refPath. Length, height,
 * breadth and centerPoint have only getters here. The area can be set from an AreaMeasure or a
 * bare Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;
import org.bradetia.jeb.InheritedTypeAnnotation;

@InheritedTypeAnnotation
public interface Location extends StructureNode  {


	public static final String AREA = "area";

	public static final String HEIGHT = "height";

	public static final String LENGTH = "length";

	public static final String ORIGIN = "origin";

	public static final String DIMENSIONS = "dimensions";

	public static final String CAPACITY = "capacity";

	public static final String BREADTH = "breadth";

	public static final String CENTERPOINT = "centerPoint";

	public static final String GROUNDPLAN = "groundPlan";

	public Geometry getGroundPlan();

	public void setDimensions(POID poid, String refPath);

	public void setCapacity(POID poid, String refPath);

	public void setGroundPlan(org.bradetia.binding.erm.Geometry groundPlan);

	public void setDimensions(org.bradetia.binding.erm.BoundingBox dimensions);

	public void setArea(org.bradetia.binding.erm.AreaMeasure area);

	public LengthMeasure getLength();

	public LengthMeasure getHeight();

	public void setOrigin(POID<? extends org.bradetia.binding.erm.Point> origin);

	public LengthMeasure getBreadth();

	public void setOrigin(org.bradetia.binding.erm.Point origin);

	public void setArea(Double area);

	public void setCapacity(POID<? extends org.bradetia.binding.erm.MaximumObject> capacity);

	public BoundingBox getDimensions();

	public void setDimensions(POID<? extends org.bradetia.binding.erm.BoundingBox> dimensions);

	public Point getOrigin();

	public Point getCenterPoint();

	public void setCapacity(org.bradetia.binding.erm.MaximumObject capacity);

	public MaximumObject getCapacity();

	public void setGroundPlan(POID<? extends org.bradetia.binding.erm.Geometry> groundPlan);

	public AreaMeasure getArea();

	public void setOrigin(POID poid, String refPath);

	public void setGroundPlan(POID poid, String refPath);

}
