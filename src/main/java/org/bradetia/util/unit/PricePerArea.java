/*
 * Quantity type for price per area, in reference currency per square metre.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

/**
 * Expresses price per Area: currency/m^2
 * 
 */
@SuppressWarnings("unchecked")
public interface PricePerArea extends Quantity {
	/**
	 * Set once when the interface is initialized, so it keeps the reference currency current at
	 * that moment.
	 */
	public static final Unit<PricePerArea> UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(SI.SQUARE_METRE));
}
