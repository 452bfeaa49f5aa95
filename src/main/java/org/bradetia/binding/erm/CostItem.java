/*
 * Declares a cost node that carries money values: an amount and rates typed as MoneyMeasure,
 * PricePerAreaMeasure, PricePerVolumeMeasure, CostRateMeasure and PricePerEnergyMeasure, plus a
 * period and a distribution key that refer to other bound objects. Each of the six money
 * properties has a setter taking its measure type and a second one taking a plain Double. The
 * period and the distribution key each accept the object, a typed POID, or an untyped POID with an
 * isId string. The cost classification and target come from CostNode.
 */
package org.bradetia.binding.erm;

public interface CostItem extends org.bradetia.binding.erm.CostNode {

	public static final java.lang.String PERIOD = "period";

	public static final java.lang.String DISTRIBUTIONKEY = "distributionKey";

	public static final java.lang.String AMOUNT = "amount";

	public static final java.lang.String UNITRATE = "unitRate";

	public static final java.lang.String AREARATE = "areaRate";

	public static final java.lang.String VOLUMERATE = "volumeRate";

	public static final java.lang.String HOURRATE = "hourRate";

	public static final java.lang.String ENERGYRATE = "energyRate";

	/**
	 * The period is read here, while its three setters are declared at the end of the interface
	 * together with the extra distribution key setter.
	 */
	public abstract org.bradetia.binding.erm.PeriodTimeInterval getPeriod();
			

	public abstract org.bradetia.binding.erm.KeyValue getDistributionKey();
			
	public abstract void setDistributionKey(org.bradetia.binding.erm.KeyValue distributionKey);
		

	public abstract org.bradetia.binding.erm.MoneyMeasure getAmount();
			
	public abstract void setAmount(org.bradetia.binding.erm.MoneyMeasure amount);
		

	public abstract org.bradetia.binding.erm.MoneyMeasure getUnitRate();
			
	public abstract void setUnitRate(org.bradetia.binding.erm.MoneyMeasure unitRate);
		

	public abstract org.bradetia.binding.erm.PricePerAreaMeasure getAreaRate();
			
	public abstract void setAreaRate(org.bradetia.binding.erm.PricePerAreaMeasure areaRate);
		

	public abstract org.bradetia.binding.erm.PricePerVolumeMeasure getVolumeRate();
			
	public abstract void setVolumeRate(org.bradetia.binding.erm.PricePerVolumeMeasure volumeRate);
		

	/**
	 * The hour rate uses CostRateMeasure, whose single-double constructor places the value in
	 * CostRate.UNIT.
	 */
	public abstract org.bradetia.binding.erm.CostRateMeasure getHourRate();
			
	public abstract void setHourRate(org.bradetia.binding.erm.CostRateMeasure hourRate);
		

	public abstract org.bradetia.binding.erm.PricePerEnergyMeasure getEnergyRate();
			
	public abstract void setEnergyRate(org.bradetia.binding.erm.PricePerEnergyMeasure energyRate);
		

	/**
	 * The Double overloads below mirror the measure setters above, one for each of the six money
	 * properties.
	 */
	public abstract void setUnitRate(java.lang.Double unitRate);
		

	public abstract void setAreaRate(java.lang.Double areaRate);
		

	public abstract void setVolumeRate(java.lang.Double volumeRate);
		

	public abstract void setHourRate(java.lang.Double hourRate);
		

	public abstract void setEnergyRate(java.lang.Double energyRate);
		

	public abstract void setAmount(java.lang.Double amount);
		

	public abstract void setDistributionKey(org.bradetia.binding.POID distributionKey, String isId);
		

	public abstract void setPeriod(org.bradetia.binding.POID period, String isId);
		
	public abstract void setPeriod(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.PeriodTimeInterval> period);
	public abstract void setPeriod(org.bradetia.binding.erm.PeriodTimeInterval period);
	public abstract void setDistributionKey(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.KeyValue> distributionKey);
	
}
