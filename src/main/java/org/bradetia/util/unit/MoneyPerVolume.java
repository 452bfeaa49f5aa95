/*
 * Declares a quantity whose unit is the JScience reference currency divided by cubic metre, built
 * from whatever reference currency is set when this constant is first used.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

public interface MoneyPerVolume extends Quantity {
    
    /**
     * Holds the unit associated with this quantity
     * (Money per Volume)
     */
    public final static Unit<MoneyPerVolume> MONEY_PER_VOLUME_UNIT =
            new ProductUnit<MoneyPerVolume>(
                Currency.getReferenceCurrency().divide(SI.CUBIC_METRE)
            );
}
