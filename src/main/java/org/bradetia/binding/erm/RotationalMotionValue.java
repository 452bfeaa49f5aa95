package org.bradetia.binding.erm;

 /**
  * Amplitude and negativeAmplitude are separate AngleMeasure attributes, and each can also be set
  * from a Double.
  */
 public interface RotationalMotionValue extends MotionValue {

    public static final String AMPLITUDE = "amplitude";
    public static final String NEGATIVEAMPLITUDE = "negativeAmplitude";

    public AngleMeasure getAmplitude();

    public void setAmplitude(Double p0);

    public void setNegativeAmplitude(Double p0);

    public void setNegativeAmplitude(AngleMeasure p0);

    public void setAmplitude(AngleMeasure p0);

    public AngleMeasure getNegativeAmplitude();

}
