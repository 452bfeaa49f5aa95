/*
 * Defines a quantity type for area per volume, with square metres divided by cubic metres as its
 * unit.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * m^2/m^3
 */
@SuppressWarnings("unchecked")
public interface AreaSpreadingRate extends Quantity {

	public static final Unit<AreaSpreadingRate> UNIT = (Unit) new ProductUnit(
			SI.SQUARE_METRE.divide(SI.CUBIC_METRE));

}
