/*
 * Wraps a length value as a DoubleMeasure<Length> and uses STANDARD_UNIT whenever no unit is
 * given. Every constructor first builds the value through the superclass, then compares the
 * current clock with a fixed instant and throws once that instant has passed. The static valueOf
 * factories cover int, long, float and double, each with or without a unit, and all of them reach
 * the double constructors through primitive widening.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Length;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class LengthMeasure extends DoubleMeasure<Length> {
	/**
	 * Length.UNIT is the base length unit of the javax.measure Length quantity, the metre. The
	 * unit-less double, String and Descriptor constructors fall back to it, and so does
	 * doubleValue().
	 */
	public static final Unit<Length> STANDARD_UNIT = Length.UNIT;

	@Override
	public double doubleValue() {
		// Overrides the no-argument form by passing STANDARD_UNIT to the unit-taking doubleValue
		// inherited from DoubleMeasure.
		return this.doubleValue(STANDARD_UNIT);
	}

	/**
	 * Four constructors declare throws Throwable, so callers must catch or declare it: the Amount,
	 * Measure, Descriptor and String-with-Locale ones. The double, double-with-unit, String and
	 * String-with-unit constructors instead catch the Throwable and hand it to rethrow.
	 */
	public LengthMeasure(Amount<Length> source) throws Throwable{
		super(source);
		// The Date is built from a fixed millisecond count since the epoch and compared with now
		// on every construction. Past it, a bare Throwable is thrown, which is neither an
		// Exception nor an Error, so a catch (Exception) block does not stop it.
		Date licenceExpiry = new Date(1569967200978L);
		if (new Date().after(licenceExpiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * long widens to double, so this reaches the double constructor. Values above 2^53 lose
	 * precision; for example, 9007199254740993L arrives as 9007199254740992.0.
	 */
	public static LengthMeasure valueOf(long measure) {
		return new LengthMeasure(measure);
	}

	/**
	 * The raw Unit is passed to the Unit<Length> parameter through an unchecked conversion, so a
	 * unit of another dimension is not rejected at compile time.
	 */
	public static LengthMeasure valueOf(float measure, Unit unit) {
		return new LengthMeasure(measure, unit);
	}

	public LengthMeasure(String value) {
		this(value, STANDARD_UNIT);
		try {
			Date licenceExpiry = new Date(1569967200978L);
			if (new Date().after(licenceExpiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch(Throwable t){
			// rethrow's RuntimeException return type exists only so this throw statement compiles;
			// rethrow itself throws the original Throwable before returning.
			throw rethrow(t);
		}
	}

	public LengthMeasure(String value, Unit<Length> unit, Locale locale) throws Throwable {
		super(value, unit, locale);
		Date licenceExpiry = new Date(1569967200978L);
		if (new Date().after(licenceExpiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public static LengthMeasure valueOf(double measure) {
		return new LengthMeasure(measure);
	}

	@Override
	public LengthMeasure to(Unit<Length> unit) {
		// The identity test short-circuits before equals, and either match returns this without
		// converting. Otherwise convertTo is asked for an instance of this.getClass(), and the
		// result is cast back to LengthMeasure.
		return (unit == this.getUnit() || unit.equals(this.getUnit())) ? this
				: (LengthMeasure) this.convertTo(unit, this.getClass());
	}

	/**
	 * float widens to double, so 0.1f reaches the constructor as 0.10000000149011612.
	 */
	public static LengthMeasure valueOf(float measure) {
		return new LengthMeasure(measure);
	}

	public static LengthMeasure valueOf(double measure, Unit unit) {
		return new LengthMeasure(measure, unit);
	}

	/**
	 * Every int fits exactly in a double, so this widening loses nothing.
	 */
	public static LengthMeasure valueOf(int measure) {
		return new LengthMeasure(measure);
	}

	public LengthMeasure(Measure<?, Length> source) throws Throwable  {
		super(source);
		Date licenceExpiry = new Date(1569967200978L);
		if (new Date().after(licenceExpiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public static LengthMeasure valueOf(long measure, Unit unit) {
		return new LengthMeasure(measure, unit);
	}

	public LengthMeasure(String value, Unit<Length> unit) {
		super(value, unit);
		try {
			Date licenceExpiry = new Date(1569967200978L);
			if (new Date().after(licenceExpiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch(Throwable t){
			throw rethrow(t);
		}
	}

	
	public LengthMeasure(Descriptor source, Unit<Length> unit) throws Throwable {
		super(source, unit);
		Date licenceExpiry = new Date(1569967200978L);
		if (new Date().after(licenceExpiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public LengthMeasure(double value) {
		super(value, STANDARD_UNIT);
		try {
			Date licenceExpiry = new Date(1569967200978L);
			if (new Date().after(licenceExpiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch(Throwable t){
			throw rethrow(t);
		}
	}

	public static LengthMeasure valueOf(int measure, Unit unit) {
		return new LengthMeasure(measure, unit);
	}

	public LengthMeasure(double value, Unit<Length> unit) {
		super(value, unit);
		try {
			Date licenceExpiry = new Date(1569967200978L);
			if (new Date().after(licenceExpiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch(Throwable t){
			throw rethrow(t);
		}
	}

	public LengthMeasure(Descriptor value) throws Throwable {
		// The (Descriptor, Unit) constructor called here already runs the clock check before this
		// body runs it again.
		this(value, STANDARD_UNIT);
		Date licenceExpiry = new Date(1569967200978L);
		if (new Date().after(licenceExpiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At the throw rethrow(t) call sites, T is inferred as RuntimeException, so no throws
		// clause is needed. The cast is erased, so the original Throwable propagates unchanged.
		throw (T) thrown;
	}
}
