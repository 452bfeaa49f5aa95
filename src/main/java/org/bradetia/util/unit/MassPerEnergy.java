package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.NonSI;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public interface MassPerEnergy extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Mass per Energy)
     */
    public final static Unit<MassPerEnergy> MASS_PER_ENERGY_UNIT =
            new ProductUnit<MassPerEnergy>(
                SI.GRAM.divide((SI.KILO(SI.WATT)).times(NonSI.HOUR))
            );
}
