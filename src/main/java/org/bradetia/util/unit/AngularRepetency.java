package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Angular repetency expressed via rad/m
 * 
 */
@SuppressWarnings("unchecked")
public interface AngularRepetency extends Quantity {
	/**
	 * Holds the Radians per Meter unit.
	 */
	public static final Unit<AngularRepetency> UNIT = (Unit)new ProductUnit(SI.RADIAN.divide(SI.METRE));

}
