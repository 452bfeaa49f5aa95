package org.bradetia.util.unit;

import javax.measure.quantity.Force;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * <p> Represents the distributed moment quantity [N].
 *     Unit: "N"
 */
public interface DistributedMoment extends Force {

    /**
     * Holds the SI unit [N].
     * Unit: <code>SI.NEWTON</code>
     */
    @SuppressWarnings("unchecked")
    Unit<DistributedMoment> UNIT = (Unit) SI.NEWTON;

}
