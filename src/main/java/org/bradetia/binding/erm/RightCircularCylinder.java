package org.bradetia.binding.erm;

 /**
  * Same radius and height pair as RightCircularCone, without the semi-angle.
  */
 public interface RightCircularCylinder extends CsgPrimitive {

    public static final String HEIGHT = "height";
    public static final String RADIUS = "radius";

    public void setHeight(LengthMeasure p0);

    public void setRadius(Double p0);

    public void setRadius(LengthMeasure p0);

    public LengthMeasure getRadius();

    public void setHeight(Double p0);

    public LengthMeasure getHeight();

}
