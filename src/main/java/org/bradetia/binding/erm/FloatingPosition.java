/*
 * Describes the hydrostatic state of a floating body: draught amidships, waterline length and
 * breadth, heel and trim angles, and moulded displacement. Each of the six properties has a name
 * constant, a getter returning a typed measure, and two setters, one for that measure and one for
 * a bare Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface FloatingPosition extends BoundObjectInstance
{
	
	/**
	 * Keys equal the lower-camel property names used by the accessors, for example "angleOfHeel"
	 * for getAngleOfHeel.
	 */
	public static final String ANGLEOFHEEL = "angleOfHeel";
	public static final String LENGTHOFWATERLINE = "lengthOfWaterline";
	public static final String MOULDEDFORMDISPLACEMENT = "mouldedFormDisplacement";
	public static final String BREADTHOFWATERLINE = "breadthOfWaterline";
	public static final String ANGLEOFTRIM = "angleOfTrim";
	public static final String DRAUGHTATAMIDSHIPS = "draughtAtAmidships";

	public abstract void setLengthOfWaterline(LengthMeasure lengthOfWaterline);

	public abstract void setAngleOfTrim(AngleMeasure angleOfTrim);

	public abstract void setAngleOfHeel(Double angleOfHeel);

	public abstract void setMouldedFormDisplacement(Double mouldedFormDisplacement);

	public abstract LengthMeasure getLengthOfWaterline();

	public abstract AngleMeasure getAngleOfTrim();

	public abstract void setDraughtAtAmidships(Double draughtAtAmidships);

	/**
	 * Displacement is the only volume-typed property and uses VolumeMeasure, the two angles use
	 * AngleMeasure, and the remaining three use LengthMeasure.
	 */
	public abstract VolumeMeasure getMouldedFormDisplacement();

	public abstract AngleMeasure getAngleOfHeel();

	public abstract void setAngleOfTrim(Double angleOfTrim);

	public abstract void setBreadthOfWaterline(LengthMeasure breadthOfWaterline);

	public abstract void setBreadthOfWaterline(Double breadthOfWaterline);

	public abstract void setAngleOfHeel(AngleMeasure angleOfHeel);

	public abstract LengthMeasure getDraughtAtAmidships();

	public abstract void setDraughtAtAmidships(LengthMeasure draughtAtAmidships);

	public abstract void setMouldedFormDisplacement(VolumeMeasure mouldedFormDisplacement);

	public abstract LengthMeasure getBreadthOfWaterline();

	public abstract void setLengthOfWaterline(Double lengthOfWaterline);

}
