/*
 * Declares a VolumeDefinition given by a height and a radius, both LengthMeasure values that can
 * be set from a measure or a Double. It also holds a position as a Transformation. The position
 * can be set as an object or by reference, through a typed POID or a POID paired with a String.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface CylindricalVolume extends VolumeDefinition {
    
	 public static final String HEIGHT="height";
	 public static final String POSITION="position";
	 public static final String RADIUS="radius";
	public void setHeight(Double Double);

	public void setHeight(LengthMeasure LengthMeasure);

	public void setPosition(POID ID, String POID);

	public void setPosition(Transformation Transformation);

	public Transformation getPosition();

	public LengthMeasure getRadius();

	public void setRadius(java.lang.Double Double);

	public void setRadius(LengthMeasure LengthMeasure);

	public void setPosition(POID<? extends Transformation> value);

	public LengthMeasure getHeight();
 
}
