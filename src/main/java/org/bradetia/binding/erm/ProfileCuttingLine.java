package org.bradetia.binding.erm;

/**
 * Limits of the line: a profile length range, maximum height and width, and minimum, average and
 * maximum moving speeds.
 */
public interface ProfileCuttingLine extends CuttingEquipment
{
  public static final String MAXMOVINGSPEED = "maxMovingSpeed";
  public static final String AVGMOVINGSPEED = "avgMovingSpeed";
  public static final String MINMOVINGSPEED = "minMovingSpeed";
  public static final String MINPROFILELENGTH = "minProfileLength";
  public static final String MAXPROFILELENGTH = "maxProfileLength";
  public static final String MAXPROFILEHEIGHT = "maxProfileHeight";
  public static final String MAXPROFILEWIDTH = "maxProfileWidth";

  /**
   * Each limit has a Double and a measure overload. A bare null is ambiguous between them, and an
   * int literal fails to compile for the Double form.
   */
  public void setMinMovingSpeed(Double p0);

  public void setMinMovingSpeed(SpeedMeasure p0);

  public void setMaxProfileHeight(Double p0);

  public LengthMeasure getMaxProfileWidth();

  public LengthMeasure getMaxProfileHeight();

  public void setMinProfileLength(LengthMeasure p0);

  public void setMinProfileLength(Double p0);

  public void setMaxMovingSpeed(Double p0);

  public SpeedMeasure getAvgMovingSpeed();

  public void setAvgMovingSpeed(SpeedMeasure p0);

  public void setMaxProfileWidth(Double p0);

  public void setMaxProfileLength(Double p0);

  public void setMaxProfileHeight(LengthMeasure p0);

  public void setAvgMovingSpeed(Double p0);

  public void setMaxProfileWidth(LengthMeasure p0);

  public LengthMeasure getMinProfileLength();

  public SpeedMeasure getMaxMovingSpeed();

  public void setMaxMovingSpeed(SpeedMeasure p0);

  public SpeedMeasure getMinMovingSpeed();

  public LengthMeasure getMaxProfileLength();

  public void setMaxProfileLength(LengthMeasure p0);
}
