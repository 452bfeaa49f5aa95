/*
 * Lists the bound properties of one motion component: a frequency, an acceleration and a
 * FloatingMotionType.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface MotionValue extends BoundObjectInstance {

	public static final String FREQUENCY="frequency";
	public FrequencyMeasure getFrequency();
	public void setFrequency(FrequencyMeasure value);
	/**
	 * The Double overload supplies a bare number, leaving the unit to the implementing class.
	 */
	public void setFrequency(Double value);

	public static final String ACCELERATION="acceleration";
	public AccelerationMeasure getAcceleration();
	public void setAcceleration(AccelerationMeasure value);
	public void setAcceleration(Double value);

	public static final String TYPEX="typeX";
	public FloatingMotionType getTypeX();
	public void setTypeX(FloatingMotionType value);

}
