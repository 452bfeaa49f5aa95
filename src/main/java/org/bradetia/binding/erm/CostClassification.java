/*
 * Declares how a cost is classified: by a CostCategory, a CostSubCategory and a free-text custom
 * category String, each with one getter and one setter.
 */
package org.bradetia.binding.erm;

public interface CostClassification extends org.bradetia.binding.erm.ErmObject {

	public static final java.lang.String CUSTOMCOSTCATEGORY = "customCostCategory";

	public static final java.lang.String COSTCATEGORY = "costCategory";

	public static final java.lang.String COSTSUBCATEGORY = "costSubCategory";

	/**
	 * The custom category is a plain String rather than one of the category types below, so it
	 * accepts any text.
	 */
	public abstract java.lang.String getCustomCostCategory();
			
	public abstract void setCustomCostCategory(java.lang.String customCostCategory);
		

	public abstract org.bradetia.binding.erm.CostSubCategory getCostSubCategory();
			
	public abstract void setCostSubCategory(org.bradetia.binding.erm.CostSubCategory costSubCategory);
		

	public abstract org.bradetia.binding.erm.CostCategory getCostCategory();
			
	public abstract void setCostCategory(org.bradetia.binding.erm.CostCategory costCategory);
		
}
