package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public interface MassPerLength extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Mass per Length)
     */
    public final static Unit<MassPerLength> MASS_PER_LENGTH_UNIT =
            new ProductUnit<MassPerLength>(
                SI.KILOGRAM.divide(SI.METRE)
            );
}
