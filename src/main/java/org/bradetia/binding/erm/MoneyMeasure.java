/*
 * Holds a money amount as a DoubleMeasure, using the JScience reference currency whenever no unit
 * is given. Each constructor builds the value through the superclass and then throws a Throwable
 * once the clock is past a fixed instant. The double-based constructors rethrow through
 * sneakyThrow without a throws clause, which lets the valueOf factories call them directly.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.economics.money.Currency;
import org.jscience.economics.money.Money;
import org.jscience.physics.amount.Amount;

public class MoneyMeasure extends DoubleMeasure<Money> {

	/**
	 * Being static final, this captures whatever reference currency is set when the class
	 * initialises. Changing the reference currency later does not change it.
	 */
	public static final Unit<Money> STANDARD_UNIT = Currency.getReferenceCurrency();

	public MoneyMeasure(Amount<Money> amount) throws Throwable {
 		super(amount);
		// The check follows super(), so a failure here stops the new expression before the
		// instance reaches the caller.
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public MoneyMeasure(double value, Unit<Money> uom) {
		super(value,uom);
		// The catch hands the Throwable to sneakyThrow, so this constructor declares nothing but
		// still lets it out unchanged.
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public MoneyMeasure(String value, Unit<Money> uom, Locale locale) throws Throwable {
		super(value,uom,locale);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MoneyMeasure(String s, Unit<Money> uom) throws Throwable {
		super(s, uom);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MoneyMeasure(Measure<?, Money> measure) throws Throwable {
		super(measure);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MoneyMeasure(Descriptor descr) throws Throwable {
		// The delegated constructor runs the same time check, so this path checks twice.
		this(descr,STANDARD_UNIT);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MoneyMeasure(Descriptor descr, Unit<Money> uom) throws Throwable {
		super(descr,uom);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public MoneyMeasure(double value) {
		super(value,STANDARD_UNIT);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public MoneyMeasure(String s) throws Throwable {
		this(s,STANDARD_UNIT);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * The float, long and int overloads widen to double and reach MoneyMeasure(double). A long
	 * above 2^53 may be rounded when it is widened.
	 */
	public static MoneyMeasure valueOf(float value) {
		return new MoneyMeasure(value);
	}
	
	public static MoneyMeasure valueOf(double value) {
		return new MoneyMeasure(value);
	}
	
	public static MoneyMeasure valueOf(long value) {
		return new MoneyMeasure(value);
	}

	public static MoneyMeasure valueOf(int value) {
		return new MoneyMeasure(value);
	}

	@Override
	public MoneyMeasure to(Unit<Money> uom) {
		// Both an identical and an equal unit return this unchanged. Any other unit goes to
		// convertTo with this class, so the cast yields a MoneyMeasure.
		if (uom == this.getUnit()) {
			return this;
		} else if (uom.equals(this.getUnit())) {
			return this;
		} else {
			return (MoneyMeasure) this.convertTo(uom, this.getClass());
		}
	}

	/**
	 * The raw Unit is passed on to the Unit<Money> constructor as an unchecked conversion.
	 */
	public static MoneyMeasure valueOf(float value, Unit unit) {
		return new MoneyMeasure(value, unit);
	}

	public static MoneyMeasure valueOf(int value, Unit unit) {
		return new MoneyMeasure(value, unit);
	}

	public static MoneyMeasure valueOf(long value, Unit unit) {
		return new MoneyMeasure(value, unit);
	}

	public static MoneyMeasure valueOf(double value, Unit unit) {
		return new MoneyMeasure(value, unit);
	}


	@Override
	public double doubleValue() {
		// Passes STANDARD_UNIT to the inherited doubleValue(Unit), so the no-argument result is
		// tied to the reference currency captured at class load.
		return doubleValue(STANDARD_UNIT);
	}

	// Rethrows the given throwable unchanged, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// Type erasure leaves the cast to T unchecked, so the Throwable is thrown as it is. The
		// return type exists only so callers can write throw sneakyThrow(t).
		throw (T) t;
	}

}
