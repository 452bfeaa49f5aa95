/*
 * Records sea conditions at a latitude-longitude position and a time. Wave, swell and current each
 * have a direction as an AngleMeasure. Waves and swell also have a height and a length as
 * LengthMeasure, while the current has a SpeedMeasure speed. Every measure setter is overloaded to
 * accept a bare Double. The position can be set as an object, a typed POID or an untyped POID with
 * a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

 public interface SeaState extends BoundObjectInstance {

    public static final String WAVELENGTH = "waveLength";
    public static final String WAVEHEIGHT = "waveHeight";
    public static final String SWELLLENGTH = "swellLength";
    public static final String CURRENTDIRECTION = "currentDirection";
    public static final String CURRENTSPEED = "currentSpeed";
    public static final String WAVEDIRECTION = "waveDirection";
    public static final String SWELLDIRECTION = "swellDirection";
    public static final String SWELLHEIGHT = "swellHeight";
    /**
     * Timestamp is a plain String with no format fixed by the interface, so producers and readers
     * must agree on one.
     */
    public static final String TIMESTAMP = "timestamp";
    public static final String POSITION = "position";

    public AngleMeasure getCurrentDirection();

    public LatLongPosition getPosition();

    public void setCurrentDirection(AngleMeasure currentDirection);

    public AngleMeasure getSwellDirection();

    public SpeedMeasure getCurrentSpeed();

    public void setCurrentSpeed(Double currentSpeed);

    /**
     * Directions are returned as AngleMeasure, but this overload takes a bare Double whose
     * signature names no angular unit.
     */
    public void setCurrentDirection(Double currentDirection);

    public void setWaveLength(Double waveLength);

    public LengthMeasure getSwellLength();

    public void setWaveLength(LengthMeasure waveLength);

    public void setCurrentSpeed(SpeedMeasure currentSpeed);

    public void setSwellDirection(AngleMeasure swellDirection);

    public void setSwellLength(Double swellLength);

    public void setWaveHeight(LengthMeasure waveHeight);

    public LengthMeasure getWaveHeight();

    public LengthMeasure getSwellHeight();

    public void setSwellLength(LengthMeasure swellLength);

    public void setSwellDirection(Double swellDirection);

    public void setWaveDirection(AngleMeasure waveDirection);

    public void setWaveDirection(Double waveDirection);

    public void setPosition(POID poid, String refPath);

    public void setPosition(LatLongPosition position);

    public void setSwellHeight(Double swellHeight);

    public LengthMeasure getWaveLength();

    public void setWaveHeight(Double waveHeight);

    public String getTimestamp();

    public void setTimestamp(String timestamp);

    public AngleMeasure getWaveDirection();

    public void setPosition(POID<? extends LatLongPosition> position);

    public void setSwellHeight(LengthMeasure swellHeight);

}
