package org.bradetia.binding.erm;

/**
 * The bean names are "x" and "y", matching getX and getY, and each dimension takes a Double or a
 * LengthMeasure.
 */
public interface RectangularPyramid extends CsgPrimitive
{
  public static final String HEIGHT = "height";
  public static final String X = "x";
  public static final String Y = "y";

  public void setHeight(Double p0);

  public LengthMeasure getY();

  public void setY(Double p0);

  public void setHeight(LengthMeasure p0);

  public LengthMeasure getHeight();

  public void setY(LengthMeasure p0);

  public LengthMeasure getX();

  public void setX(Double p0);

  public void setX(LengthMeasure p0);
}
