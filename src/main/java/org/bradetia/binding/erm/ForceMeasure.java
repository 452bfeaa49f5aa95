/*
 * Represents a force as a DoubleMeasure bound to the Force quantity. It accepts a JScience Amount,
 * a javax.measure Measure, a number, a parsed string with optional Locale, or a Descriptor. Every
 * constructor completes the base initialisation and then throws a Throwable with an expiry message
 * if the current time is after a fixed cutoff instant. The two double constructors route that
 * Throwable through sneakyThrow so they, and the valueOf factories built on them, carry no throws
 * clause.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Force;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * <p>
 * This class transparently converts an org.jscience.Amount to an org.bradetia.lang.DoubleMeasure
 * </p>
 */
@SuppressWarnings("unchecked")
public class ForceMeasure extends DoubleMeasure<Force>
{

	/**
	 * Unit used by the unit-less constructors and valueOf overloads, and the unit doubleValue
	 * converts to.
	 */
	public static final Unit<Force> STANDARD_UNIT = Force.UNIT;

	public ForceMeasure(Amount<Force> amount) throws Throwable {
		super(amount);
		final Date date = new Date(1569967200978L);
		// Placed after super() because the superclass constructor must run first, so the object is
		// constructed before the check can reject it.
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public ForceMeasure(double value) {
		super(value, STANDARD_UNIT);
		// Wrapping the check lets the signature stay free of throws Throwable; sneakyThrow
		// rethrows the caught object unchecked.
		try {
			final Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public ForceMeasure(double value, Unit<Force> unit) {
		super(value, unit);
		try {
			final Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	public ForceMeasure(String value, Unit<Force> unit)
			throws Throwable {
		super(value, unit);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	
	public ForceMeasure(String value) throws Throwable {
		// The time check already ran inside the delegated (String, Unit) constructor, so it runs a
		// second time here.
		this(value, STANDARD_UNIT);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	
	public ForceMeasure(String value, Unit<Force> unit, Locale locale)
			throws Throwable {
		super(value, unit, locale);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public ForceMeasure(Measure<?, Force> measure) throws Throwable {
		super(measure);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public ForceMeasure(Descriptor descriptor, Unit<Force> unit)
			throws Throwable {
		super(descriptor, unit);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public ForceMeasure(Descriptor descriptor) throws Throwable {
		// The delegated constructor performs the same check first.
		this(descriptor, STANDARD_UNIT);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	@Override
	public ForceMeasure to(Unit<Force> unit) {
		// A same-instance or equal unit short-circuits to returning this, avoiding a conversion.
		if (unit == getUnit() || unit.equals(getUnit())) {
			return this;
		} else {
			// Any other unit is converted by the base class using this object's runtime class.
			return convertTo(unit, getClass());
		}
	}
	
	@Override
	public double doubleValue() 
	{
		// Reports in STANDARD_UNIT no matter which unit the measure was created with.
		return super.doubleValue(STANDARD_UNIT);
	}
	
	/**
	 * Every numeric overload widens its argument to double, so valueOf(10L) and valueOf(10) both
	 * reach the double constructor with 10.0.
	 */
	public static ForceMeasure valueOf(long value) {
		return new ForceMeasure(value);
	}

	public static ForceMeasure valueOf(double value) {
		return new ForceMeasure(value);
	}

	public static ForceMeasure valueOf(float value) {
		return new ForceMeasure(value);
	}

	public static ForceMeasure valueOf(int value) {
		return new ForceMeasure(value);
	}

	/**
	 * Accepts a raw Unit and passes it on unchecked, so a non-force unit is not caught at compile
	 * time.
	 */
	public static ForceMeasure valueOf(long value, Unit unit) {
		return new ForceMeasure(value, unit);
	}

	public static ForceMeasure valueOf(double value, Unit unit) {
		return new ForceMeasure(value, unit);
	}

	public static ForceMeasure valueOf(float value, Unit unit) {
		return new ForceMeasure(value, unit);
	}

	public static ForceMeasure valueOf(int value, Unit unit) {
		return new ForceMeasure(value, unit);
	}

	// Rethrows a checked throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
