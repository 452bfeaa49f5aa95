package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public interface AreaPerTime extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Area per Time)
     */
    public final static Unit<AreaPerTime> AREA_PER_TIME_UNIT =
            new ProductUnit<AreaPerTime>(
                SI.SQUARE_METRE.divide(SI.SECOND)
            );
}
