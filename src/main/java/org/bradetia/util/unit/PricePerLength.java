/*
 * Quantity type for price per length, in reference currency per metre.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

/**
 * Expresses price per Length unit: currency/m
 * 
 */
@SuppressWarnings("unchecked")
public interface PricePerLength extends Quantity {
	/**
	 * Set once when the interface is initialized, so it keeps the reference currency current at
	 * that moment.
	 */
	public static final Unit<PricePerLength> UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(SI.METER));
}
