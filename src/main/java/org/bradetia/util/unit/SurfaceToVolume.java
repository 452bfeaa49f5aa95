package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the surface to volume quantity [m²/m³].
 *     Unit: "m²/m³"
 */
public interface SurfaceToVolume extends Quantity {

    /**
     * Holds the SI unit [m²/m³].
     * Unit: <code>SI.SQUARE_METRE.divide(SI.CUBIC_METRE)</code>
     */
    Unit<SurfaceToVolume> UNIT = new ProductUnit<SurfaceToVolume>(SI.SQUARE_METRE.divide(SI.CUBIC_METRE));

}
