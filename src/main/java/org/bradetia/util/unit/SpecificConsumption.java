/*
 * Quantity type for mass of fuel per energy delivered, in grams per kilowatt-hour.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.NonSI;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Expresses specific fuel consumption for driven-system machinery:
 * g/kW*h
 * 
 */
@SuppressWarnings("unchecked")
public interface SpecificConsumption extends Quantity {
	
	/**
	 * The kilowatt-hour is built as kilowatt times hour, and the gram is then divided by it.
	 */
	public static final Unit<SpecificConsumption> UNIT = (Unit)new ProductUnit(SI.GRAM.divide(SI.KILO(SI.WATT).times(NonSI.HOUR)));

}
