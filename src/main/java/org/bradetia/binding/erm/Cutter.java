/*
 * Declares cutting equipment of cutter type with minimum and maximum thickness as LengthMeasure
 * values, each also settable from a plain Double, and inherits the cutting speeds of
 * CuttingEquipment.
 */
package org.bradetia.binding.erm;

public interface Cutter extends org.bradetia.binding.erm.CuttingEquipment {

	public static final java.lang.String MINTHICKNESS = "minThickness";

	public static final java.lang.String MAXTHICKNESS = "maxThickness";

	public abstract org.bradetia.binding.erm.LengthMeasure getMinThickness();
			
	public abstract void setMinThickness(org.bradetia.binding.erm.LengthMeasure minThickness);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getMaxThickness();
			
	public abstract void setMaxThickness(org.bradetia.binding.erm.LengthMeasure maxThickness);
		

	public abstract void setMaxThickness(java.lang.Double maxThickness);
		

	public abstract void setMinThickness(java.lang.Double minThickness);
		
}
