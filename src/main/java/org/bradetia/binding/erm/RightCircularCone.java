/*
 * Defines a cone primitive by height, radius and semi-angle. Height and radius are length measures
 * and the semi-angle is an angle measure, and each of the three can also be set from a bare
 * Double.
 */
package org.bradetia.binding.erm;

 public interface RightCircularCone extends CsgPrimitive {

    public static final String HEIGHT = "height";
    public static final String SEMIANGLE = "semiAngle";
    public static final String RADIUS = "radius";

    public void setRadius(LengthMeasure radius);

    public void setHeight(LengthMeasure height);

    public void setSemiAngle(Double semiAngle);

    public AngleMeasure getSemiAngle();

    public LengthMeasure getRadius();

    public void setHeight(Double height);

    public void setSemiAngle(AngleMeasure semiAngle);

    public void setRadius(Double radius);

    public LengthMeasure getHeight();

}
