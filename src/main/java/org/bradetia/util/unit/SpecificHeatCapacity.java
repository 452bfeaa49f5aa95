package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the specific heat capacity quantity [J/(kg*K)].
 *     Unit: "J/(kg*K)"
 */
public interface SpecificHeatCapacity extends Quantity {

    /**
     * Holds the SI unit [J/(kg*K)].
     * Unit: <code>SI.JOULE.divide(SI.KILOGRAM.times(SI.KELVIN))</code>
     */
    Unit<SpecificHeatCapacity> UNIT = new ProductUnit<SpecificHeatCapacity>(SI.JOULE.divide(SI.KILOGRAM.times(SI.KELVIN)));

}
