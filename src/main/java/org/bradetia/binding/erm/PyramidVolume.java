/*
 * Defines a pyramid volume by an x length, a y length and a height, all length measures, placed by
 * a transformation. Each length takes a measure or a bare Double. The position takes the
 * transformation, a typed POID, or a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface PyramidVolume extends VolumeDefinition
{
  public static final String YLENGTH = "ylength";
  public static final String XLENGTH = "xlength";
  public static final String HEIGHT = "height";
  public static final String POSITION = "position";

  public void setPosition(POID poid, String refPath);

  public void setHeight(Double height);

  public void setXlength(LengthMeasure xlength);

  public void setXlength(Double xlength);

  public void setPosition(Transformation position);

  public void setPosition(POID<? extends Transformation> position);

  public LengthMeasure getXlength();

  public LengthMeasure getYlength();

  public void setYlength(LengthMeasure ylength);

  public Transformation getPosition();

  public LengthMeasure getHeight();

  public void setYlength(Double ylength);

  public void setHeight(LengthMeasure height);
}
