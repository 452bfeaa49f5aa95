/*
 * Quantity type for price per volume, in reference currency per cubic metre.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

/**
 * Expresses price per Volume unit: currency/m^3
 * 
 */
@SuppressWarnings("unchecked")
public interface PricePerVolume extends Quantity {
	/**
	 * Set once when the interface is initialized, so it keeps the reference currency that was
	 * current at that moment.
	 */
	public static final Unit<PricePerVolume> UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(SI.CUBIC_METRE));
}
