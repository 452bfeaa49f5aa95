package org.bradetia.binding.erm;

 /**
  * Radius and height are lengths but semiAngle is an AngleMeasure; each also has a bare Double
  * setter.
  */
 public interface RightCircularCone extends CsgPrimitive {

    public static final String HEIGHT = "height";
    public static final String SEMIANGLE = "semiAngle";
    public static final String RADIUS = "radius";

    public void setRadius(LengthMeasure p0);

    public void setHeight(LengthMeasure p0);

    public void setSemiAngle(Double p0);

    public AngleMeasure getSemiAngle();

    public LengthMeasure getRadius();

    public void setHeight(Double p0);

    public void setSemiAngle(AngleMeasure p0);

    public void setRadius(Double p0);

    public LengthMeasure getHeight();

}
