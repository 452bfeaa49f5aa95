package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the specific weight quantity [N/m³].
 *     Unit: "N/m³"
 */
public interface SpecificWeight extends Quantity {

    /**
     * Holds the SI unit [N/m³].
     * Unit: <code>SI.NEWTON.divide(SI.CUBIC_METRE)</code>
     */
    Unit<SpecificWeight> UNIT = new ProductUnit<SpecificWeight>(SI.NEWTON.divide(SI.CUBIC_METRE));

}
