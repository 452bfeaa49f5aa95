package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the specific pressure quantity [N/m²].
 *     Unit: "N/m²"
 */
public interface SpecificPressure extends Quantity {

    /**
     * Holds the SI unit [N/m²].
     * Unit: <code>SI.NEWTON.divide(SI.SQUARE_METRE)</code>
     */
    Unit<SpecificPressure> UNIT = new ProductUnit<SpecificPressure>(SI.NEWTON.divide(SI.SQUARE_METRE));

}
