/*
 * Defines a cylinder primitive by a height and a radius, each read as a LengthMeasure and settable
 * from either a LengthMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

 public interface RightCircularCylinder extends CsgPrimitive {

    public static final String HEIGHT = "height";
    public static final String RADIUS = "radius";

    public void setHeight(LengthMeasure height);

    public void setRadius(Double radius);

    public void setRadius(LengthMeasure radius);

    public LengthMeasure getRadius();

    public void setHeight(Double height);

    public LengthMeasure getHeight();

}
