/*
 * Holds an angle-per-length quantity as a double measure on DoubleMeasure. It offers constructors
 * from a number, text (optionally with a Locale), a Measure, an Amount or a Descriptor, plus
 * valueOf factories for int, long, float and double. Each constructor lets the superclass set the
 * value first, then throws a Throwable when the system clock is later than a fixed millisecond
 * timestamp. The double-based constructors route that Throwable through rethrow so that they, and
 * every factory built on them, need no throws clause.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.AnglePerLength;
import org.jscience.physics.amount.Amount;

public class AngularRepetencyMeasure extends DoubleMeasure < AnglePerLength > {
	/**
	 * Default unit for the constructors without a unit argument; doubleValue() also converts into
	 * it.
	 */
	public static final Unit < AnglePerLength > STANDARD_UNIT = AnglePerLength.ANGLE_PER_LENGTH_UNIT;

	/**
	 * Constructor (factory method).
	 */
	public static AngularRepetencyMeasure valueOf(long d, Unit unit) {
		// Widening turns the long into a double, selecting the (double, Unit) constructor; the raw
		// Unit is accepted unchecked.
		return new AngularRepetencyMeasure(d, unit);
	}

	public AngularRepetencyMeasure(Measure < ? , AnglePerLength > m) throws Throwable {
		super(m);
		// Runs only after super(m) has completed, so a failing check discards an already
		// initialised object.
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public static AngularRepetencyMeasure valueOf(double d, Unit unit) {
		return new AngularRepetencyMeasure(d, unit);
	}

	public AngularRepetencyMeasure(double value, Unit < AnglePerLength > unit) {
		super(value, unit);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			// Passes the caught Throwable on as is; the compiler treats it as unchecked here.
			throw rethrow(t);
		}
	}

	public AngularRepetencyMeasure(String value, Unit < AnglePerLength > unit)
			throws Throwable {
		super(value, unit);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public AngularRepetencyMeasure(Descriptor descriptor,
			Unit < AnglePerLength > unit) throws Throwable {

		super(descriptor, unit);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * Constructeur.
	 * 
	 * @param value
	 *            la valeur de la mesure
	 */
	public AngularRepetencyMeasure(double value) {
		// Uses STANDARD_UNIT, so new AngularRepetencyMeasure(2.0) equals new
		// AngularRepetencyMeasure(2.0, STANDARD_UNIT).
		super(value, STANDARD_UNIT);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static AngularRepetencyMeasure valueOf(float d) {
		// The float widens to double and reaches the single-argument double constructor, which
		// declares no checked exception.
		return new AngularRepetencyMeasure(d);
	}

	@Override
	public AngularRepetencyMeasure to(final Unit < AnglePerLength > newUnit) {
		// Reference equality is tried first as a shortcut; equals() then catches distinct but
		// equal unit objects, and either way this instance is returned.
		if ((newUnit == getUnit()) || newUnit.equals(getUnit())) {
			return this;
		} else {
			// Different unit: the inherited convertTo is asked for a new measure of this runtime
			// class in newUnit.
			return convertTo(newUnit, getClass());
		}
	}

	public static AngularRepetencyMeasure valueOf(int d, Unit unit) {
		return new AngularRepetencyMeasure(d, unit);
	}

	public static AngularRepetencyMeasure valueOf(int d) {
		return new AngularRepetencyMeasure(d);
	}

	/**
	 * Constructeur.
	 * 
	 * @param value
	 *            la valeur de la mesure
	 */
	public AngularRepetencyMeasure(String value) throws Throwable {
		// The delegated (String, Unit) constructor performs the clock check too, so it runs twice
		// on this path.
		this(value, STANDARD_UNIT);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public static AngularRepetencyMeasure valueOf(long d) {
		return new AngularRepetencyMeasure(d);
	}

	public AngularRepetencyMeasure(String value, Unit < AnglePerLength > unit,
			Locale locale) throws Throwable {
		super(value, unit, locale);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public AngularRepetencyMeasure(Amount < AnglePerLength > amount)
			throws Throwable {
		super(amount);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public static AngularRepetencyMeasure valueOf(double d) {
		return new AngularRepetencyMeasure(d);
	}

	public AngularRepetencyMeasure(Descriptor descriptor) throws Throwable {
		// As with the String constructor, the two-argument Descriptor constructor is called first
		// and then the same check is repeated here.
		this(descriptor, STANDARD_UNIT);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	@Override
	public double doubleValue() {
		// Converts into STANDARD_UNIT through the inherited doubleValue(Unit), so the result does
		// not depend on the stored unit.
		return doubleValue(STANDARD_UNIT);
	}

	public static AngularRepetencyMeasure valueOf(float d, Unit unit) {
		return new AngularRepetencyMeasure(d, unit);
	}

	/** Rethrows a checked throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast disappears after erasure, so the thrown object is the original; the
		// declared return type exists only so callers can write a throw statement.
		throw (T) thrown;
	}
}
