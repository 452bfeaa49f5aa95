/*
 * Describes a roof as a BoundObjectInstance with a height LengthMeasure, three pitches typed as
 * AngleMeasure (pitch, hip1Pitch and hip2Pitch) and a Vector ridge direction. Each measured
 * property pairs a measure setter with a Double setter and is always read back as the measure
 * type. The ridge direction can be given as a Vector, as a typed POID, or as a POID with a field
 * name string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface BuildingRoof extends BoundObjectInstance {

	public static final String HEIGHT = "height";
	public static final String RIDGEDIRECTION = "ridgeDirection";
	public static final String HIP1PITCH = "hip1Pitch";
	public static final String HIP2PITCH = "hip2Pitch";
	public static final String PITCH = "pitch";

	public void setPitch(AngleMeasure measure);

	public AngleMeasure getPitch();

	public void setHeight(LengthMeasure measure);

	public LengthMeasure getHeight();

	public void setHip2Pitch(Double value);

	public void setHip1Pitch(AngleMeasure measure);

	public void setRidgeDirection(POID<? extends Vector> ridgeDirection);

	public void setHip1Pitch(Double value);

	public void setPitch(Double value);

	public AngleMeasure getHip1Pitch();

	public void setHip2Pitch(AngleMeasure measure);

	public void setRidgeDirection(Vector ridgeDirection);

	public void setHeight(Double value);

	public void setRidgeDirection(POID poid, String field);

	public Vector getRidgeDirection();

	public AngleMeasure getHip2Pitch();

}
