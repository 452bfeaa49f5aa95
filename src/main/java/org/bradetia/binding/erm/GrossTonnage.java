package org.bradetia.binding.erm;

public interface GrossTonnage extends TonnageMeasurement
{ 
    /** Indicates the amount of spaces under deck.
     */
	public static final String UNDERDECKTONNAGE = "underdeckTonnage";	
	/**
	 * Typed as ForceMeasure. The Double setter takes a bare number with no unit.
	 */
	public ForceMeasure getUnderdeckTonnage();
	public void setUnderdeckTonnage(Double underdeckTonnage);
	public void setUnderdeckTonnage(ForceMeasure underdeckTonnage);

    /** Indicates the amount of spaces over deck.
     */
	public static final String OVERDECKTONNAGE = "overdeckTonnage";
	/**
	 * Same pair of setters as underdeck tonnage.
	 */
	public void setOverdeckTonnage(Double overdeckTonnage);
	public ForceMeasure getOverdeckTonnage();
	public void setOverdeckTonnage(ForceMeasure overdeckTonnage);

}
