/*
 * Declares a cost structure node that is a cost center, with a CostCenterType, a Boolean marking a
 * service cost center, and an overhead rate held as a RatioMeasure.
 */
package org.bradetia.binding.erm;

public interface CostCenter extends org.bradetia.binding.erm.CostStructureNode {

	public static final java.lang.String TYPEX = "typeX";

	public static final java.lang.String SERVICECOSTCENTER = "serviceCostCenter";

	public static final java.lang.String OVERHEADRATE = "overheadRate";

	public abstract org.bradetia.binding.erm.CostCenterType getTypeX();
			
	public abstract void setTypeX(org.bradetia.binding.erm.CostCenterType typeX);
		

	public abstract java.lang.Boolean getServiceCostCenter();
			
	public abstract void setServiceCostCenter(java.lang.Boolean serviceCostCenter);
		

	public abstract org.bradetia.binding.erm.RatioMeasure getOverheadRate();
			
	public abstract void setOverheadRate(org.bradetia.binding.erm.RatioMeasure overheadRate);
		

	/**
	 * Alternative to the RatioMeasure setter for callers holding only a plain Double.
	 */
	public abstract void setOverheadRate(java.lang.Double overheadRate);
		
}
