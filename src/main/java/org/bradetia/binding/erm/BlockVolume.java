/*
 * Gives VolumeDefinition the same X, Y and Z LengthMeasure properties as Block. Each is read back
 * as a LengthMeasure but can be set from a LengthMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

public interface BlockVolume extends VolumeDefinition {

	public static final String Z = "z";
	public static final String X = "x";
	public static final String Y = "y";

	public void setY(Double value);

	public void setZ(LengthMeasure measure);

	public LengthMeasure getY();

	public LengthMeasure getX();

	public void setY(LengthMeasure measure);

	public LengthMeasure getZ();

	public void setZ(Double value);

	public void setX(Double value);

	public void setX(LengthMeasure measure);

}
