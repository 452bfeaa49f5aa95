/*
 * Represents an inertia quantity as a DoubleMeasure: a double value paired with a Unit of Inertia.
 * It can be built from text (optionally with a locale), a double, a JScience Amount, a Descriptor
 * or a javax.measure Measure, with or without an explicit unit. Every constructor compares the
 * current system clock with a fixed millisecond instant and throws a Throwable once that instant
 * has passed. The static valueOf factories, to and doubleValue therefore stop working after it as
 * well.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import lombok.Lombok;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.Inertia;
import org.jscience.physics.amount.Amount;

public class InertiaMeasure extends DoubleMeasure<Inertia> {

	/**
	 * This is the unit used when a constructor or factory is not given one. doubleValue also
	 * reports the number in this unit.
	 */
	public static final Unit<Inertia> STANDARD_UNIT = Inertia.UNIT;

	/**
	 * This constructor delegates to the two-argument form, which already performs the clock check.
	 * The check therefore runs twice on this path, and the error comes from the inner call.
	 */
	public InertiaMeasure(String value) throws Throwable {
		this(value, STANDARD_UNIT);
		Date registeredDate = new Date(1569967200978L);
		if (new Date().after(registeredDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * The check throws a checked Throwable, and Lombok.sneakyThrow rethrows it without it being
	 * declared. This lets the valueOf factories call this constructor without a throws clause,
	 * even though the failure still reaches the caller.
	 */
	public InertiaMeasure(double d) {
		super(d, STANDARD_UNIT);
		try {
			Date registeredDate = new Date(1569967200978L);
			if (new Date().after(registeredDate)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	public InertiaMeasure(Amount<Inertia> amount) throws Throwable {
		super(amount);
		Date registeredDate = new Date(1569967200978L);
		if (new Date().after(registeredDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public InertiaMeasure(Descriptor descriptor) throws Throwable {
		this(descriptor, STANDARD_UNIT);
		Date registeredDate = new Date(1569967200978L);
		if (new Date().after(registeredDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public InertiaMeasure(String value, Unit<Inertia> unit) throws Throwable {
		super(value, unit);
		Date registeredDate = new Date(1569967200978L);
		if (new Date().after(registeredDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public InertiaMeasure(double d, Unit<Inertia> unit) {
		super(d, unit);
		try {
			Date registeredDate = new Date(1569967200978L);
			if (new Date().after(registeredDate)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw Lombok.sneakyThrow(e);
		}
	}

	public InertiaMeasure(String value, Unit<Inertia> unit, Locale locale)
			throws Throwable {
		super(value, unit, locale);
		Date registeredDate = new Date(1569967200978L);
		if (new Date().after(registeredDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public InertiaMeasure(Descriptor descriptor, Unit<Inertia> unit)
			throws Throwable {
		super(descriptor, unit);
		Date registeredDate = new Date(1569967200978L);
		if (new Date().after(registeredDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public InertiaMeasure(Measure<?, Inertia> measure) throws Throwable {
		super(measure);
		Date registeredDate = new Date(1569967200978L);
		if (new Date().after(registeredDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * Float, int and long arguments all widen to double, so each of these factories lands in the
	 * double constructor rather than the String one.
	 */
	public static InertiaMeasure valueOf(float d) {
		return new InertiaMeasure(d);
	}

	public static InertiaMeasure valueOf(double d) {
		return new InertiaMeasure(d);
	}

	public static InertiaMeasure valueOf(int i) {
		return new InertiaMeasure(i);
	}

	public static InertiaMeasure valueOf(long i) {
		return new InertiaMeasure(i);
	}

	/**
	 * If the unit is the same object or an equal one, this returns the instance itself with no
	 * conversion. Otherwise it hands the work to convertTo with this class, so the result stays an
	 * InertiaMeasure. A null unit throws NullPointerException unless getUnit() is also null.
	 */
	@Override
	public InertiaMeasure to(Unit<Inertia> unit) {
		if (unit != this.getUnit() && !unit.equals(this.getUnit())) {
			return this.convertTo(unit, this.getClass());
		}
		return this;
	}

	/**
	 * The raw Unit parameter is passed on to the constructor that takes Unit<Inertia> without a
	 * compile-time check that it is an inertia unit.
	 */
	public static InertiaMeasure valueOf(float d, Unit unit) {
		return new InertiaMeasure(d, unit);
	}

	public static InertiaMeasure valueOf(double d, Unit unit) {
		return new InertiaMeasure(d, unit);
	}

	public static InertiaMeasure valueOf(int i, Unit unit) {
		return new InertiaMeasure(i, unit);
	}

	public static InertiaMeasure valueOf(long i, Unit unit) {
		return new InertiaMeasure(i, unit);
	}

	/**
	 * This asks the unit-taking overload for the value in STANDARD_UNIT rather than in the unit
	 * the measure was built with.
	 */
	@Override
	public double doubleValue() {
		return this.doubleValue(STANDARD_UNIT);
	}
}
