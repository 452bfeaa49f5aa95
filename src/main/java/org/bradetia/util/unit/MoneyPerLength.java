/*
 * Declares a quantity whose unit is the JScience reference currency divided by metre, built from
 * whatever reference currency is set when this constant is first used.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

public interface MoneyPerLength extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Money per Length)
     */
    public final static Unit<MoneyPerLength> MONEY_PER_LENGTH_UNIT =
            new ProductUnit<MoneyPerLength>(
                Currency.getReferenceCurrency().divide(SI.METER)
            );
}
