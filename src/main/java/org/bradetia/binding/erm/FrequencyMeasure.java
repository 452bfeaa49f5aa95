/*
 * A frequency quantity held as a double through DoubleMeasure. It can be built from a string
 * (optionally read with a Locale), a double, a Descriptor, a Measure or an Amount. When no unit is
 * given, the Frequency standard unit is used. Every constructor compares the system clock with a
 * fixed instant and fails with a Throwable once that instant has passed. The valueOf factories
 * widen their numeric argument to double and reach the double constructors, so they are subject to
 * the same check.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Frequency;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class FrequencyMeasure extends DoubleMeasure<Frequency> {

	/**
	 * Unit assumed by every constructor and valueOf overload that takes no unit, and the unit in
	 * which doubleValue() reports.
	 */
	public static final javax.measure.unit.Unit<Frequency> STANDARD_UNIT = Frequency.UNIT;

	public FrequencyMeasure(String value, Unit<Frequency> unit) throws Throwable {
		super(value, unit);
    	// The clock check runs after the superclass has been built: the object is fully
    	// initialised but never returned if the current time is after d.
    	Date d = new Date(1569967200978L);
		if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public FrequencyMeasure(String value, Unit<Frequency> unit, Locale locale) throws Throwable {
		super(value, unit, locale);
    	Date d = new Date(1569967200978L);
		if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public FrequencyMeasure(double value) {
		super(value, STANDARD_UNIT);
    	// These double constructors declare no checked exception, so the Throwable is passed
    	// through sneakyThrow and reaches callers of valueOf unchecked.
    	try {
    		Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public FrequencyMeasure(double aDouble, javax.measure.unit.Unit<Frequency> unit) {
		super(aDouble, unit);
    	try {
    		Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public FrequencyMeasure(Descriptor value) throws Throwable {
		// Delegates to the two-argument constructor, so the clock check runs there and then once
		// more here.
		this(value, STANDARD_UNIT);
    	Date d = new Date(1569967200978L);
		if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public FrequencyMeasure(Descriptor value, Unit<Frequency> unit) throws Throwable {
		super(value, unit);
    	Date d = new Date(1569967200978L);
		if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public FrequencyMeasure(String value) throws Throwable {
		this(value, STANDARD_UNIT);
    	Date d = new Date(1569967200978L);
		if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public FrequencyMeasure(Measure<?, Frequency> unit) throws Throwable {
		super(unit);
    	Date d = new Date(1569967200978L);
		if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public FrequencyMeasure(Amount<Frequency> value) throws Throwable {
		super(value);
    	Date d = new Date(1569967200978L);
		if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

    /**
     * Gets its result by asking the superclass for the value in STANDARD_UNIT, whatever unit the
     * instance was built with.
     */
    public double doubleValue() {
        return doubleValue(STANDARD_UNIT);
    }

    /**
     * Returns this when the target is the same reference or an equal unit. Otherwise convertTo
     * creates an instance of the runtime class, which the cast expects to be a FrequencyMeasure. A
     * null unit throws NullPointerException unless the current unit is also null.
     */
    public FrequencyMeasure to(Unit<Frequency> unit) {
        if ((unit == getUnit()) || unit.equals(getUnit()))
            return this;
        else
            return (FrequencyMeasure) convertTo(unit, getClass());
    }

	/**
	 * Integral and float arguments widen to double and select the one-argument double constructor,
	 * so valueOf(5) gives 5.0 in STANDARD_UNIT.
	 */
	public static FrequencyMeasure valueOf(int value) {
		return new FrequencyMeasure(value);
	}

	/**
	 * The raw Unit argument is handed unchecked to the Unit<Frequency> parameter, so its quantity
	 * is not checked at compile time.
	 */
	public static FrequencyMeasure valueOf(int value, Unit unit) {
		return new FrequencyMeasure(value, unit);
	}

	public static FrequencyMeasure valueOf(float value) {
		return new FrequencyMeasure(value);
	}

	public static FrequencyMeasure valueOf(float value, Unit unit) {
		return new FrequencyMeasure(value, unit);
	}

	public static FrequencyMeasure valueOf(long value) {
		return new FrequencyMeasure(value);
	}

	public static FrequencyMeasure valueOf(long value, Unit unit) {
		return new FrequencyMeasure(value, unit);
	}

	public static FrequencyMeasure valueOf(double value) {
		return new FrequencyMeasure(value);
	}

	public static FrequencyMeasure valueOf(double value, Unit unit) {
		return new FrequencyMeasure(value, unit);
	}

	/** Rethrows the given throwable unchanged without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
		// return type only lets callers write throw sneakyThrow(e) so the compiler sees the path
		// end.
		throw (T) thrown;
	}

}
