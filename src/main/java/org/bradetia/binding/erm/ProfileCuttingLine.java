/*
 * Specifies the operating limits of a profile cutting line: minimum, average and maximum moving
 * speed, minimum and maximum profile length, and maximum profile height and width. Every limit has
 * two setters, one taking a typed measure and one taking a bare Double, plus one getter that
 * returns the measure.
 */
package org.bradetia.binding.erm;

public interface ProfileCuttingLine extends CuttingEquipment
{
  /**
   * The three speed constants map to SpeedMeasure accessors. The four profile constants after them
   * map to LengthMeasure accessors, and only length has both a minimum and a maximum.
   */
  public static final String MAXMOVINGSPEED = "maxMovingSpeed";
  public static final String AVGMOVINGSPEED = "avgMovingSpeed";
  public static final String MINMOVINGSPEED = "minMovingSpeed";
  public static final String MINPROFILELENGTH = "minProfileLength";
  public static final String MAXPROFILELENGTH = "maxProfileLength";
  public static final String MAXPROFILEHEIGHT = "maxProfileHeight";
  public static final String MAXPROFILEWIDTH = "maxProfileWidth";

  public void setMinMovingSpeed(Double minMovingSpeed);

  public void setMinMovingSpeed(SpeedMeasure minMovingSpeed);

  public void setMaxProfileHeight(Double maxProfileHeight);

  public LengthMeasure getMaxProfileWidth();

  public LengthMeasure getMaxProfileHeight();

  public void setMinProfileLength(LengthMeasure minProfileLength);

  public void setMinProfileLength(Double minProfileLength);

  public void setMaxMovingSpeed(Double maxMovingSpeed);

  public SpeedMeasure getAvgMovingSpeed();

  public void setAvgMovingSpeed(SpeedMeasure avgMovingSpeed);

  public void setMaxProfileWidth(Double maxProfileWidth);

  public void setMaxProfileLength(Double maxProfileLength);

  public void setMaxProfileHeight(LengthMeasure maxProfileHeight);

  public void setAvgMovingSpeed(Double avgMovingSpeed);

  public void setMaxProfileWidth(LengthMeasure maxProfileWidth);

  public LengthMeasure getMinProfileLength();

  public SpeedMeasure getMaxMovingSpeed();

  public void setMaxMovingSpeed(SpeedMeasure maxMovingSpeed);

  public SpeedMeasure getMinMovingSpeed();

  public LengthMeasure getMaxProfileLength();

  public void setMaxProfileLength(LengthMeasure maxProfileLength);
}
