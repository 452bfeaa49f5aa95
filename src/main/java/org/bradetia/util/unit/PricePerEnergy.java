package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.NonSI;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

/**
 * Expresses currency per energy unit. 
 * 
 */
@SuppressWarnings("unchecked")
public interface PricePerEnergy extends Quantity {
	/**
	 * Expresses units of currency / kilowatt hours.
	 */
	public static final Unit<PricePerEnergy> UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(SI.KILO(SI.WATT).times(NonSI.HOUR)));
}
