package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the curvature quantity [rad/m].
 *     Unit: "rad/m"
 */
public interface Curvature extends Quantity {

    /**
     * Holds the SI unit [rad/m].
     * Unit: <code>SI.RADIAN.divide(SI.METRE)</code>
     */
    Unit<Curvature> UNIT = new ProductUnit<Curvature>(SI.RADIAN.divide(SI.METRE));

}
