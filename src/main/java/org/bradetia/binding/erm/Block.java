/*
 * Adds three LengthMeasure properties, X, Y and Z, to CsgPrimitive. Each is read as a
 * LengthMeasure and can be set either from a LengthMeasure or from a bare Double.
 */
package org.bradetia.binding.erm;

public interface Block extends CsgPrimitive {

	public static final String Y = "y";
	public static final String Z = "z";
	public static final String X = "x";

	public void setX(LengthMeasure measure);

	public void setY(Double value);

	public void setZ(Double value);

	public void setY(LengthMeasure measure);

	public LengthMeasure getY();

	public void setZ(LengthMeasure measure);

	public LengthMeasure getZ();

	public void setX(Double value);

	public LengthMeasure getX();

}
