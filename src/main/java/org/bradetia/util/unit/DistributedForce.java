package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the distributed force quantity [N/m].
 *     Unit: "N/m"
 */
public interface DistributedForce extends Quantity {

    /**
     * Holds the SI unit [N/m].
     * Unit: <code>SI.NEWTON.divide(SI.METRE)</code>
     */
    Unit<DistributedForce> UNIT = new ProductUnit<DistributedForce>(SI.NEWTON.divide(SI.METRE));

}
