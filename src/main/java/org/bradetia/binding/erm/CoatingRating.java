package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

/**
 * Groups the deterioration ratings of a coating. Each rating uses its own dedicated type, and none
 * of them has a POID setter.
 */
public interface CoatingRating extends BoundObjectInstance {

	/**
	 * Each string equals the property name of its accessor pair. FLACKING and FLACKINGSIZE match
	 * getFlacking and getFlackingSize exactly as written.
	 */
	String DEFECTSIZE = "defectSize";
	String FLACKING = "flacking";
	String RUSTING = "rusting";
	String FLACKINGSIZE = "flackingSize";
	String INTENSITY = "intensity";
	String CRACKING = "cracking";
	String QUANTITY = "quantity";

	/**
	 * Set Value Of - General measure of the failure of the aging coating, either cracking or rust.
	 * 
	 */
	void setFlacking(CoatingFlackingQuantityType flacking);

	/**
	 * Value Of - If the status is deteriorated then this provides a qualitative assessment of its intensity.
	 * 
	 */
	CoatingDeteriorationRatingType getIntensity();

	/**
	 * Value Of - The size of cracks found in the coating related to the degree of deterioration, if appropriate.
	 * 
	 */
	CoatingCrackingSizeType getCracking();

	/**
	 * Value Of - If the status is deteriorated then this provides a quantitative assessment of how widespread this deterioration is.
	 * 
	 */
	CoatingDefectQuantityType getQuantity();

	/**
	 * Set Value Of - The extent of rusting compared with total surface.
	 * 
	 */
	void setRusting(CoatingDegreeOfRustingType rusting);

	/**
	 * Set Value Of - If the status is deteriorated then this provides a quantitative assessment of how widespread this deterioration is.
	 * 
	 */
	void setQuantity(CoatingDefectQuantityType quantity);

	/**
	 * Set Value Of - The size of flaking
	 * 
	 */
	void setFlackingSize(CoatingFlackingSizeType flackingSize);

	/**
	 * Value Of - General measure of the failure of the aging coating, either cracking or rust.
	 * 
	 */
	CoatingFlackingQuantityType getFlacking();

	/**
	 * Set Value Of - The size of defects found in the coating.
	 * 
	 */
	void setDefectSize(CoatingDefectSizeType defectSize);

	/**
	 * Set Value Of - If the status is deteriorated then this provides a qualitative assessment of its intensity.
	 * 
	 */
	void setIntensity(CoatingDeteriorationRatingType intensity);

	/**
	 * Value Of - The extent of rusting compared with total surface.
	 * 
	 */
	CoatingDegreeOfRustingType getRusting();

	/**
	 * Value Of - The size of flaking
	 * 
	 */
	CoatingFlackingSizeType getFlackingSize();

	/**
	 * Set Value Of - The size of cracks found in the coating related to the degree of deterioration, if appropriate.
	 * 
	 */
	void setCracking(CoatingCrackingSizeType cracking);

	/**
	 * Value Of - The size of defects found in the coating.
	 * 
	 */
	CoatingDefectSizeType getDefectSize();
}
