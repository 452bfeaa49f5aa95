/*
 * Holds a mass flow rate as a DoubleMeasure fixed to the MassFlowRate quantity. It can be built
 * from a JScience Amount, a javax.measure Measure, a number, a parsed string (optionally with a
 * Locale) or a Descriptor. Each constructor lets the base class build the value, then compares the
 * current clock time with a fixed cutoff instant and throws a Throwable carrying an expiry message
 * once that instant has passed. The numeric constructors hide that checked Throwable behind
 * sneakyThrow, so the static valueOf factories need no throws clause.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.MassFlowRate;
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
public class FlowMeasure extends DoubleMeasure<MassFlowRate>
{

	/**
	 * Default unit for every constructor and valueOf overload that takes no unit, and the unit
	 * doubleValue reports in.
	 */
	public static final Unit<MassFlowRate> STANDARD_UNIT = MassFlowRate.UNIT;

	public FlowMeasure(Amount<MassFlowRate> amount) throws Throwable {
		super(amount);
		final Date date = new Date(1569967200978L);
		// The time check follows super() because Java requires the superclass call first, so the
		// base value is already built when the check throws.
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowMeasure(double value) {
		super(value, STANDARD_UNIT);
		// Catching and rethrowing through sneakyThrow lets this constructor omit throws Throwable
		// while callers still receive the same Throwable object.
		try {
			final Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public FlowMeasure(double value, Unit<MassFlowRate> unit) {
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
	
	public FlowMeasure(String value, Unit<MassFlowRate> unit)
			throws Throwable {
		super(value, unit);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	
	public FlowMeasure(String value) throws Throwable {
		// The delegated (String, Unit) constructor already runs the time check, so it runs twice
		// on this path.
		this(value, STANDARD_UNIT);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	
	public FlowMeasure(String value, Unit<MassFlowRate> unit, Locale locale)
			throws Throwable {
		super(value, unit, locale);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowMeasure(Measure<?, MassFlowRate> measure) throws Throwable {
		super(measure);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowMeasure(Descriptor descriptor, Unit<MassFlowRate> unit)
			throws Throwable {
		super(descriptor, unit);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowMeasure(Descriptor descriptor) throws Throwable {
		// The delegated (Descriptor, Unit) constructor has already performed the same check once.
		this(descriptor, STANDARD_UNIT);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	@Override
	public FlowMeasure to(Unit<MassFlowRate> unit) {
		// The reference comparison is a shortcut before equals; either match returns this same
		// instance, not a copy.
		if (unit == getUnit() || unit.equals(getUnit())) {
			return this;
		} else {
			// Other units go through the base class conversion, given this object's runtime class.
			return convertTo(unit, getClass());
		}
	}
	
	@Override
	public double doubleValue() 
	{
		// Asks the base class for the value in STANDARD_UNIT rather than in whatever unit this
		// measure was built with.
		return super.doubleValue(STANDARD_UNIT);
	}

	/**
	 * long, float and int overloads widen to double before reaching the double constructor, so
	 * valueOf(5) builds the same as valueOf(5.0), and a long above 2^53 can lose precision.
	 */
	public static FlowMeasure valueOf(long value) {
		return new FlowMeasure(value);
	}

	public static FlowMeasure valueOf(double value) {
		return new FlowMeasure(value);
	}

	public static FlowMeasure valueOf(float value) {
		return new FlowMeasure(value);
	}

	public static FlowMeasure valueOf(int value) {
		return new FlowMeasure(value);
	}

	/**
	 * Raw Unit parameters pass to the typed constructor unchecked under the class-level warning
	 * suppression, so a unit of another quantity is not rejected at compile time.
	 */
	public static FlowMeasure valueOf(long value, Unit unit) {
		return new FlowMeasure(value, unit);
	}

	public static FlowMeasure valueOf(double value, Unit unit) {
		return new FlowMeasure(value, unit);
	}

	public static FlowMeasure valueOf(float value, Unit unit) {
		return new FlowMeasure(value, unit);
	}

	public static FlowMeasure valueOf(int value, Unit unit) {
		return new FlowMeasure(value, unit);
	}

	// Rethrows a checked throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
