package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Mass per length unit expressed via kg/m
 *
 */
@SuppressWarnings("unchecked")
public interface DistributedMass extends Quantity {
	/**
	 * Holds the Kilograms per Meter unit. 
	 */
	public final static Unit<DistributedMass> UNIT = 
			(Unit)new ProductUnit(SI.KILOGRAM.divide(SI.METRE));

   
}
