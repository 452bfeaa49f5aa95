/*
 * Declares a quantity whose unit is the JScience reference currency divided by square metre, built
 * from whatever reference currency is set when this constant is first used.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

public interface MoneyPerArea extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Money per Area)
     */
    public final static Unit<MoneyPerArea> MONEY_PER_AREA_UNIT =
            new ProductUnit<MoneyPerArea>(
                Currency.getReferenceCurrency().divide(SI.SQUARE_METRE)
            );
}
