/*
 * Declares a measurement task that refers to a SpacingPosition frame and holds minimum and maximum
 * LengthMeasure offsets.
 */
package org.bradetia.binding.erm;

public interface CrossSectionTask extends org.bradetia.binding.erm.MeasurementTask {

	public static final java.lang.String MAXOFFSET = "maxOffset";

	public static final java.lang.String MINOFFSET = "minOffset";

	public static final java.lang.String FRAME = "frame";

	/**
	 * The frame uses the same SpacingPosition type as the position references of CoordinateSystem
	 * and, like them, can be set from the object, a typed POID, or an untyped POID with an isId
	 * string.
	 */
	public abstract org.bradetia.binding.erm.SpacingPosition getFrame();
			
	public abstract void setFrame(org.bradetia.binding.erm.SpacingPosition frame);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getMaxOffset();
			
	public abstract void setMaxOffset(org.bradetia.binding.erm.LengthMeasure maxOffset);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getMinOffset();
			
	public abstract void setMinOffset(org.bradetia.binding.erm.LengthMeasure minOffset);
		

	/**
	 * Plain Double alternatives to the LengthMeasure offset setters.
	 */
	public abstract void setMinOffset(java.lang.Double minOffset);
		

	public abstract void setMaxOffset(java.lang.Double maxOffset);
		

	public abstract void setFrame(org.bradetia.binding.POID frame, String isId);
		
	public abstract void setFrame(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.SpacingPosition> frame);
}
