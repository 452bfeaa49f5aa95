/*
 * Represents a double speed as a javax.measure Velocity, built from a number, a parsed string, an
 * Amount, a Measure or a distribution Descriptor, in a chosen unit or in STANDARD_UNIT. Each
 * constructor delegates to DoubleMeasure and then throws a Throwable if the current time is after
 * a fixed timestamp. The double constructors, reached by every valueOf factory, route that
 * Throwable through sneakyThrow because they declare no exceptions.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Velocity;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class SpeedMeasure extends DoubleMeasure<Velocity> {
	/**
	 * Unit assigned when none is passed and used by doubleValue() for every reading.
	 */
	public static final Unit<Velocity> STANDARD_UNIT = Velocity.UNIT;

	public SpeedMeasure to(Unit<Velocity> unit) {
		// Returns this when the unit is the same instance or equal; otherwise convertTo creates a
		// new SpeedMeasure in the requested unit.
		return (unit == getUnit() || unit.equals(getUnit())) ? this : convertTo(unit, this.getClass());
	}

	public static SpeedMeasure valueOf(long l) {
		return new SpeedMeasure(l);
	}

	public SpeedMeasure(String value) throws Throwable {
		// The delegated constructor performs the clock check too, so it runs twice on this path.
		this(value, STANDARD_UNIT);
		Date d = new Date(1569967200978L);
		if (new Date().after(d))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	public static SpeedMeasure valueOf(float f, Unit unit) {
		return new SpeedMeasure(f, unit);
	}

	/**
	 * The long is widened to double, so values above 2^53 can be rounded, e.g. 2^53 + 1 becomes
	 * 2^53; the raw Unit is passed without a type check.
	 */
	public static SpeedMeasure valueOf(long l, Unit unit) {
		return new SpeedMeasure(l, unit);
	}

	public static SpeedMeasure valueOf(double d, Unit unit) {
		return new SpeedMeasure(d, unit);
	}

	public static SpeedMeasure valueOf(int i, Unit unit) {
		return new SpeedMeasure(i, unit);
	}

	public static SpeedMeasure valueOf(float f) {
		return new SpeedMeasure(f);
	}

	public static SpeedMeasure valueOf(double d) {
		return new SpeedMeasure(d);
	}

	public static SpeedMeasure valueOf(int i) {
		return new SpeedMeasure(i);
	}

	/**
	 * constructor
	 * 
	 * @param distributionDescriptor
	 * @param unit
	 */
	public SpeedMeasure(Descriptor distributionDescriptor, Unit<Velocity> unit) throws Throwable {
		super(distributionDescriptor, unit);
		Date d = new Date(1569967200978L);
		if (new Date().after(d))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	/**
	 * constructor
	 * 
	 * @param distributionDescriptor
	 */
	public SpeedMeasure(Descriptor distributionDescriptor) throws Throwable {
		// Supplies STANDARD_UNIT to the two-argument Descriptor constructor, whose clock check
		// then runs again here.
		this(distributionDescriptor, STANDARD_UNIT);
		Date d = new Date(1569967200978L);
		if (new Date().after(d))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	/**
	 * constructor
	 * 
	 * @param value
	 * @param unit
	 * @param locale
	 */
	public SpeedMeasure(String value, Unit<Velocity> unit, Locale locale) throws Throwable {
		super(value, unit, locale);
		Date d = new Date(1569967200978L);
		if (new Date().after(d))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	/**
	 * constructor
	 * 
	 * @param amount
	 */
	public SpeedMeasure(Amount<Velocity> amount) throws Throwable {
		super(amount);
		Date d = new Date(1569967200978L);
		if (new Date().after(d))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

	}

	/**
	 * constructor
	 * 
	 * @param value
	 */
	public SpeedMeasure(String value, Unit<Velocity> unit) throws Throwable {
		super(value, unit);
		Date d = new Date(1569967200978L);
		if (new Date().after(d))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	/**
	 * constructor
	 * 
	 * @param value
	 * @param unit
	 */
	@SuppressWarnings("unchecked")
	public SpeedMeasure(double value, Unit<Velocity> unit) {
		super(value, unit);
		// The Throwable can't be declared here, so it is caught and rethrown unchanged through
		// sneakyThrow.
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d))
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}

	}

	/**
	 * Reports the value converted into STANDARD_UNIT, not the number in the unit it was built
	 * with.
	 */
	public double doubleValue() {
		return doubleValue(STANDARD_UNIT);
	}

	/**
	 * constructor
	 * 
	 * @param value
	 */
	public SpeedMeasure(double value) {
		// Constructor reached by the single-argument valueOf factories once their int, long or
		// float is widened to double.
		super(value, STANDARD_UNIT);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d))
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * constructor
	 * 
	 * @param measure
	 */
	public SpeedMeasure(Measure<?, Velocity> measure) throws Throwable {
		super(measure);
		Date d = new Date(1569967200978L);
		if (new Date().after(d))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	/**
	 * Rethrows the given throwable unchanged without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The erased cast to T makes the compiler treat the throw as unchecked, so the original
		// Throwable escapes as it is.
		throw (T) t;
	}
}
