package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the kinematic viscosity quantity [m²/s].
 *     Unit: "m²/s"
 */
public interface KinematicViscosity extends Quantity {

    /**
     * Holds the SI unit [m²/s].
     * Unit: <code>SI.SQUARE_METRE.divide(SI.SECOND)</code>
     */
    Unit<KinematicViscosity> UNIT = new ProductUnit<KinematicViscosity>(SI.SQUARE_METRE.divide(SI.SECOND));

}
