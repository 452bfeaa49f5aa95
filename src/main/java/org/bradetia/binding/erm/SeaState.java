package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

 /**
  * Wave, swell and current each have an AngleMeasure direction. Wave and swell carry a length and
  * a height, and current carries a speed. Every measure can also be set from a Double.
  */
 public interface SeaState extends BoundObjectInstance {

    public static final String WAVELENGTH = "waveLength";
    public static final String WAVEHEIGHT = "waveHeight";
    public static final String SWELLLENGTH = "swellLength";
    public static final String CURRENTDIRECTION = "currentDirection";
    public static final String CURRENTSPEED = "currentSpeed";
    public static final String WAVEDIRECTION = "waveDirection";
    public static final String SWELLDIRECTION = "swellDirection";
    public static final String SWELLHEIGHT = "swellHeight";
    public static final String TIMESTAMP = "timestamp";
    public static final String POSITION = "position";

    public AngleMeasure getCurrentDirection();

    public LatLongPosition getPosition();

    public void setCurrentDirection(AngleMeasure p0);

    public AngleMeasure getSwellDirection();

    public SpeedMeasure getCurrentSpeed();

    public void setCurrentSpeed(Double p0);

    public void setCurrentDirection(Double p0);

    public void setWaveLength(Double p0);

    public LengthMeasure getSwellLength();

    public void setWaveLength(LengthMeasure p0);

    public void setCurrentSpeed(SpeedMeasure p0);

    public void setSwellDirection(AngleMeasure p0);

    public void setSwellLength(Double p0);

    public void setWaveHeight(LengthMeasure p0);

    public LengthMeasure getWaveHeight();

    public LengthMeasure getSwellHeight();

    public void setSwellLength(LengthMeasure p0);

    public void setSwellDirection(Double p0);

    public void setWaveDirection(AngleMeasure p0);

    public void setWaveDirection(Double p0);

    public void setPosition(POID p0, String p1);

    public void setPosition(LatLongPosition p0);

    public void setSwellHeight(Double p0);

    public LengthMeasure getWaveLength();

    public void setWaveHeight(Double p0);

    /**
     * The timestamp is held as a plain String, so the type does not check its format.
     */
    public String getTimestamp();

    public void setTimestamp(String p0);

    public AngleMeasure getWaveDirection();

    public void setPosition(POID<? extends LatLongPosition> p0);

    public void setSwellHeight(LengthMeasure p0);

}
