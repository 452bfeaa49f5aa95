/*
 * Quantity type for price per mass, in reference currency per kilogram.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

/**
 * Expresses price per Mass unit: currency/kg
 * 
 */
@SuppressWarnings("unchecked")
public interface PricePerMass extends Quantity {
	/**
	 * Set once when the interface is initialized, so it keeps the reference currency current at
	 * that moment.
	 */
	public static final Unit<PricePerMass> UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(SI.KILOGRAM));
}
