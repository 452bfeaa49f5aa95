/*
 * Declares a separation activity of cutting type, giving its cutting length and material thickness
 * as LengthMeasure values and a Material. The lengths also take plain Double setters, and the
 * material can be set from the object, a typed POID, or an untyped POID with an isId string.
 */
package org.bradetia.binding.erm;

public interface CuttingActivityDescription extends org.bradetia.binding.erm.SeparationActivityDescription {

	public static final java.lang.String CUTTINGLENGTH = "cuttingLength";

	public static final java.lang.String MATERIALTHICKNESS = "materialThickness";

	public static final java.lang.String MATERIALTYPE = "materialType";

	public abstract org.bradetia.binding.erm.LengthMeasure getCuttingLength();
			
	public abstract void setCuttingLength(org.bradetia.binding.erm.LengthMeasure cuttingLength);
		

	public abstract org.bradetia.binding.erm.LengthMeasure getMaterialThickness();
			
	public abstract void setMaterialThickness(org.bradetia.binding.erm.LengthMeasure materialThickness);
		

	/**
	 * Despite its name, materialType holds a Material object, not a separate type value.
	 */
	public abstract org.bradetia.binding.erm.Material getMaterialType();
			
	public abstract void setMaterialType(org.bradetia.binding.erm.Material materialType);
		

	public abstract void setMaterialThickness(java.lang.Double materialThickness);
		

	public abstract void setCuttingLength(java.lang.Double cuttingLength);
		
	public abstract void setMaterialType(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Material> materialType);
	public abstract void setMaterialType(org.bradetia.binding.POID materialType, String isId);
}
