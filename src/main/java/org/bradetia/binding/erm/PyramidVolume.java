package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Lengths along x and y plus a height, positioned by a Transformation.
 */
public interface PyramidVolume extends VolumeDefinition
{
  /**
   * The bean names are "xlength" and "ylength" with a lower-case l, matching getXlength and
   * getYlength.
   */
  public static final String YLENGTH = "ylength";
  public static final String XLENGTH = "xlength";
  public static final String HEIGHT = "height";
  public static final String POSITION = "position";

  public void setPosition(POID p0, String p1);

  public void setHeight(Double p0);

  public void setXlength(LengthMeasure p0);

  public void setXlength(Double p0);

  public void setPosition(Transformation p0);

  public void setPosition(POID<? extends Transformation> p0);

  public LengthMeasure getXlength();

  public LengthMeasure getYlength();

  public void setYlength(LengthMeasure p0);

  public Transformation getPosition();

  public LengthMeasure getHeight();

  public void setYlength(Double p0);

  public void setHeight(LengthMeasure p0);
}
