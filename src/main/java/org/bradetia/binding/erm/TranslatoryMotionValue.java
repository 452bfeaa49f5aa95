/*
 * Declares a motion value with an amplitude and a negative amplitude, each read as a LengthMeasure
 * and set from either a LengthMeasure or a plain Double.
 */
package org.bradetia.binding.erm;

public interface TranslatoryMotionValue extends MotionValue {

  public static final String NEGATIVEAMPLITUDE = "negativeAmplitude";

  public static final String AMPLITUDE = "amplitude";

  public LengthMeasure getAmplitude();

  public void setNegativeAmplitude(LengthMeasure value);

  public void setNegativeAmplitude(Double value);

  public LengthMeasure getNegativeAmplitude();

  public void setAmplitude(LengthMeasure value);

  public void setAmplitude(Double value);

}
