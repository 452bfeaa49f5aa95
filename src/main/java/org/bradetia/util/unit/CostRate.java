package org.bradetia.util.unit;

import javax.measure.quantity.Quantity;
import javax.measure.unit.NonSI;
import javax.measure.unit.ProductUnit;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.jscience.economics.money.Currency;

/**
 * Expresses cost of time unit: per second, minute, hour, day, week, month, year
 */

@SuppressWarnings("unchecked")
public interface CostRate extends Quantity {
	/**
	 * Currency per second.
	 */
	public static final Unit<CostRate> UNIT = (Unit) new ProductUnit(UnitHelper
			.getCheckedReferenceCurrency().divide(SI.SECOND));

	/**
	 * Currency per minute.
	 */
	public static final Unit<CostRate> PER_MINUTE_UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(NonSI.MINUTE));

	/**
	 * Currency per hour.
	 */
	public static final Unit<CostRate> PER_HOUR_UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(NonSI.HOUR));

	/**
	 * Currency per day.
	 */
	public static final Unit<CostRate> PER_DAY_UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(NonSI.DAY));

	/**
	 * Currency per week.
	 */
	public static final Unit<CostRate> PER_WEEK_UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(NonSI.WEEK));

	/**
	 * Currency per month.
	 */
	public static final Unit<CostRate> PER_MONTH_UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(NonSI.MONTH));

	/**
	 * Currency per year.
	 */
	public static final Unit<CostRate> PER_YEAR_UNIT = (Unit) new ProductUnit(
			Currency.getReferenceCurrency().divide(NonSI.YEAR_CALENDAR));

}
