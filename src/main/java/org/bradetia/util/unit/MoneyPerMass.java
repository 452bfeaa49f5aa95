/*
 * Declares a quantity whose unit is the JScience reference currency divided by kilogram, built
 * from whatever reference currency is set when this constant is first used.
 */
package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

public interface MoneyPerMass extends Quantity {

    /**
     * Holds the unit associated with this quantity
     * (Money per Mass)
     */
    public final static Unit<MoneyPerMass> MONEY_PER_MASS_UNIT =
            new ProductUnit<MoneyPerMass>(
                Currency.getReferenceCurrency().divide(SI.KILOGRAM)
            );
}
