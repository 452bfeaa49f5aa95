package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public interface AnglePerLength extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Angle per Length)
     */
    public final static Unit<AnglePerLength> ANGLE_PER_LENGTH_UNIT =
            new ProductUnit<AnglePerLength>(
                SI.RADIAN.divide(SI.METRE)
            );
}
