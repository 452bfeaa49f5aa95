/*
 * Declares transportation equipment of crane type, describing hoisting with three SpeedMeasure
 * values for minimum, average and maximum speed, and two LengthMeasure values for maximum lifting
 * height and a loading range. Each of the five properties has a string constant naming it, a
 * setter taking its measure type, and another setter taking a plain Double.
 */
package org.bradetia.binding.erm;

public interface Crane extends org.bradetia.binding.erm.TransportationEquipment {

	public static final java.lang.String MINHOISTINGSPEED = "minHoistingSpeed";

	public static final java.lang.String MAXHOISTINGSPEED = "maxHoistingSpeed";

	public static final java.lang.String MAXIMUMLIFTINGHEIGHT = "maximumLiftingHeight";

	public static final java.lang.String AVERAGEHOISTINGSPEED = "averageHoistingSpeed";

	public static final java.lang.String LOADINGRANGE2 = "loadingRange2";

	/**
	 * The three speeds are separate properties; nothing in this interface ties the minimum,
	 * average and maximum values to each other.
	 */
	public abstract org.bradetia.binding.erm.SpeedMeasure getMinHoistingSpeed();
			
	public abstract void setMinHoistingSpeed(org.bradetia.binding.erm.SpeedMeasure minHoistingSpeed);
		

	public abstract org.bradetia.binding.erm.SpeedMeasure getAverageHoistingSpeed();
			
	public abstract void setAverageHoistingSpeed(org.bradetia.binding.erm.SpeedMeasure averageHoistingSpeed);
		

	public abstract org.bradetia.binding.erm.SpeedMeasure getMaxHoistingSpeed();
			
	public abstract void setMaxHoistingSpeed(org.bradetia.binding.erm.SpeedMeasure maxHoistingSpeed);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getMaximumLiftingHeight();
			
	public abstract void setMaximumLiftingHeight(org.bradetia.binding.erm.LengthMeasure maximumLiftingHeight);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getLoadingRange2();
			
	public abstract void setLoadingRange2(org.bradetia.binding.erm.LengthMeasure loadingRange2);
		

	/**
	 * The Double overloads follow in reverse order of the measure setters above, one for each of
	 * the five properties.
	 */
	public abstract void setLoadingRange2(java.lang.Double loadingRange2);
		

	public abstract void setMaximumLiftingHeight(java.lang.Double maximumLiftingHeight);
		

	public abstract void setMaxHoistingSpeed(java.lang.Double maxHoistingSpeed);
		

	public abstract void setAverageHoistingSpeed(java.lang.Double averageHoistingSpeed);
		

	public abstract void setMinHoistingSpeed(java.lang.Double minHoistingSpeed);
		
}
