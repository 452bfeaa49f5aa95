/*
 * Defines a quantity type for area per time, whose single unit is square metres per second.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Represents Area rate, expressed in m^2/s
 * 
 */
@SuppressWarnings("unchecked")
public interface AreaRate extends Quantity {
	/**
	 * The raw cast gives the untyped product unit this quantity type.
	 */
	public static final Unit<AreaRate> UNIT = (Unit) new ProductUnit(SI.SQUARE_METRE.divide(SI.SECOND));
}
