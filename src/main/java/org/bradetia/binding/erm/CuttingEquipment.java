/*
 * Declares production equipment with maximum, minimum and average cutting speeds as SpeedMeasure
 * values, each also settable from a plain Double. Cutter extends this interface and adds thickness
 * values.
 */
package org.bradetia.binding.erm;

public interface CuttingEquipment extends org.bradetia.binding.erm.ProductionEquipment {

	public static final java.lang.String MAXCUTTINGSPEED = "maxCuttingSpeed";

	public static final java.lang.String MINCUTTINGSPEED = "minCuttingSpeed";

	public static final java.lang.String AVGCUTTINGSPEED = "avgCuttingSpeed";

	/**
	 * The three speeds are independent properties; this interface places no ordering rule between
	 * the minimum, average and maximum.
	 */
	public abstract org.bradetia.binding.erm.SpeedMeasure getMaxCuttingSpeed();
			
	public abstract void setMaxCuttingSpeed(org.bradetia.binding.erm.SpeedMeasure maxCuttingSpeed);
		

	public abstract org.bradetia.binding.erm.SpeedMeasure getMinCuttingSpeed();
			
	public abstract void setMinCuttingSpeed(org.bradetia.binding.erm.SpeedMeasure minCuttingSpeed);
		

	public abstract org.bradetia.binding.erm.SpeedMeasure getAvgCuttingSpeed();
			
	public abstract void setAvgCuttingSpeed(org.bradetia.binding.erm.SpeedMeasure avgCuttingSpeed);
		

	public abstract void setMaxCuttingSpeed(java.lang.Double maxCuttingSpeed);
		

	public abstract void setMinCuttingSpeed(java.lang.Double minCuttingSpeed);
		

	public abstract void setAvgCuttingSpeed(java.lang.Double avgCuttingSpeed);
		
}
