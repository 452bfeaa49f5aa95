package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public interface AreaPerVolume extends Quantity {

    /**
     * Holds the unit associated with this quantity.
     * (Area per Volume)
     */
    public final static Unit<AreaPerVolume> AREA_PER_VOLUME_UNIT =
            new ProductUnit<AreaPerVolume>(
                SI.SQUARE_METRE.divide(SI.CUBIC_METRE)
            );
}
