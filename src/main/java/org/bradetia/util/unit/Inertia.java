package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the inertia quantity in fourth power of length [m⁴].
 *     Unit: "m⁴"
 */
public interface Inertia extends Quantity {

    /**
     * Holds the SI unit [m⁴].
     * Unit: <code>SI.SQUARE_METRE.times(SI.SQUARE_METRE)</code>
     */
    Unit<Inertia> UNIT = new ProductUnit<Inertia>(SI.SQUARE_METRE.times(SI.SQUARE_METRE));

}
