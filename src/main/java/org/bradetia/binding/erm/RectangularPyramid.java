/*
 * Defines a rectangular pyramid primitive by x, y and height, each a length measure that can also
 * be set from a bare Double.
 */
package org.bradetia.binding.erm;

public interface RectangularPyramid extends CsgPrimitive
{
  public static final String HEIGHT = "height";
  public static final String X = "x";
  public static final String Y = "y";

  public void setHeight(Double height);

  public LengthMeasure getY();

  public void setY(Double y);

  public void setHeight(LengthMeasure height);

  public LengthMeasure getHeight();

  public void setY(LengthMeasure y);

  public LengthMeasure getX();

  public void setX(Double x);

  public void setX(LengthMeasure x);
}
