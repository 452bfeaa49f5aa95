/*
 * Gives a motion value an amplitude and a negative amplitude, each read as an AngleMeasure and
 * settable from an AngleMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

 public interface RotationalMotionValue extends MotionValue {

    public static final String AMPLITUDE = "amplitude";
    public static final String NEGATIVEAMPLITUDE = "negativeAmplitude";

    public AngleMeasure getAmplitude();

    public void setAmplitude(Double amplitude);

    public void setNegativeAmplitude(Double negativeAmplitude);

    public void setNegativeAmplitude(AngleMeasure negativeAmplitude);

    public void setAmplitude(AngleMeasure amplitude);

    public AngleMeasure getNegativeAmplitude();

}
