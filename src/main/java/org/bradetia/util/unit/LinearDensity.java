package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the linear density quantity [kg/m].
 *     Unit: "kg/m"
 */
public interface LinearDensity extends Quantity {

    /**
     * Holds the SI unit [kg/m].
     * Unit: <code>SI.KILOGRAM.divide(SI.METRE)</code>
     */
    Unit<LinearDensity> UNIT = new ProductUnit<LinearDensity>(SI.KILOGRAM.divide(SI.METRE));

}
