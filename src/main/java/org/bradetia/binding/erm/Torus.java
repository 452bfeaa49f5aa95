/*
 * Declares a CsgPrimitive with major and minor radii, each read as a LengthMeasure and set either
 * from a LengthMeasure or from a plain Double.
 */
package org.bradetia.binding.erm;

public interface Torus extends CsgPrimitive {

  public static final String MAJORRADIUS = "majorRadius";

  public static final String MINORRADIUS = "minorRadius";

  public LengthMeasure getMajorRadius();

  public void setMinorRadius(LengthMeasure value);

  public void setMajorRadius(LengthMeasure value);

  public LengthMeasure getMinorRadius();

  public void setMinorRadius(Double value);

  public void setMajorRadius(Double value);

}
