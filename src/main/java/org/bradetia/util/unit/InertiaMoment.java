package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the inertia moment quantity in [kg*m²].
 *     Unit: "kg*m²"
 */
public interface InertiaMoment extends Quantity {

    /**
     * Holds the SI unit [kg*m²].
     * Unit: <code>SI.KILOGRAM.times(SI.SQUARE_METRE)</code>
     */
    Unit<InertiaMoment> UNIT = new ProductUnit<InertiaMoment>(SI.KILOGRAM.times(SI.SQUARE_METRE));

}
