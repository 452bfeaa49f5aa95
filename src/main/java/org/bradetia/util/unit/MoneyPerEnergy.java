/*
 * Declares a quantity whose unit is the JScience reference currency divided by kilowatt-hour,
 * formed as kilowatt times hour, using whatever reference currency is set when this constant is
 * first used.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.NonSI;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

public interface MoneyPerEnergy extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Money per Energy)
     */
    public final static Unit<MoneyPerEnergy> MONEY_PER_ENERGY_UNIT =
            new ProductUnit<MoneyPerEnergy>(
                Currency.getReferenceCurrency().divide(
                    (SI.KILO(SI.WATT)).times(NonSI.HOUR)
                )
            );
}
