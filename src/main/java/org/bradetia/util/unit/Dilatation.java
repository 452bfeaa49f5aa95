package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the Coefficient of linear expansion quantity [/K].
 *     Unit: "/K"
 */
public interface Dilatation extends Quantity {

    /**
     * Holds the SI unit [/K].
     * Unit: <code>SI.KELVIN.inverse()</code>
     */
    Unit<Dilatation> UNIT = new ProductUnit<Dilatation>(SI.KELVIN.inverse());

}
