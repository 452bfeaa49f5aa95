package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the electrical conductivity quantity [S/m].
 *     Unit: "S/m"
 */
public interface Conductivity extends Quantity {

    /**
     * Holds the SI unit [S/m].
     * Unit: <code>SI.SIEMENS.divide(SI.METER)</code>
     */
    Unit<Conductivity> UNIT = new ProductUnit<Conductivity>(SI.SIEMENS.divide(SI.METER));

}
