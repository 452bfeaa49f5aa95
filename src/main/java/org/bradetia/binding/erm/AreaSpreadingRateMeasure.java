/*
 * Wraps a double area-per-volume quantity as a typed measure on top of DoubleMeasure, built from
 * measures, text, amounts, descriptors or plain numbers. Every constructor lets the superclass
 * build the value first, then compares the current clock with a fixed expiry instant and throws a
 * Throwable once it has passed. The double-based constructors hide that checked Throwable through
 * rethrowUnchecked, so the static valueOf factories need no throws clause.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.AreaPerVolume;
import org.jscience.physics.amount.Amount;

public class AreaSpreadingRateMeasure extends DoubleMeasure<AreaPerVolume> {

	public AreaSpreadingRateMeasure(Measure<?, AreaPerVolume> value) throws Throwable {
		super(value);
		// This check runs after super(...), so the input is already taken in; the Throwable is
		// raised only when the current time is strictly after the fixed instant.
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expirationDate)) {
              throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public AreaSpreadingRateMeasure(String character, Unit<AreaPerVolume> unit, Locale locale) throws Throwable {
		super(character, unit, locale);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expirationDate)) {
              throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public AreaSpreadingRateMeasure(String character, Unit<AreaPerVolume> unit) throws Throwable {
		super(character, unit);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expirationDate)) {
              throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public AreaSpreadingRateMeasure(String character) throws Throwable {
		// Delegates to the (String, Unit) constructor, which already runs the same expiry check
		// before this one repeats it.
		this(character, STANDARD_UNIT);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expirationDate)) {
              throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public AreaSpreadingRateMeasure(Amount<AreaPerVolume> amount) throws Throwable {
		super(amount);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expirationDate)) {
              throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public AreaSpreadingRateMeasure(Descriptor length) throws Throwable {
		this(length, STANDARD_UNIT);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expirationDate)) {
              throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public AreaSpreadingRateMeasure(Descriptor length, Unit<AreaPerVolume> unit) throws Throwable {
		super(length, unit);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expirationDate)) {
              throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public static final Unit<AreaPerVolume> STANDARD_UNIT = AreaPerVolume.AREA_PER_VOLUME_UNIT;

	/**
	 * Declares no checked exception: the Throwable is caught and passed to rethrowUnchecked, so
	 * valueOf compiles without handling it, yet it still propagates at run time.
	 */
	public AreaSpreadingRateMeasure(double value) {
		super(value, STANDARD_UNIT);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        try {
              if (now.after(expirationDate)) {
                    throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
              }

        } catch (Throwable ex) {
               // The throw keyword tells the compiler this path ends; rethrowUnchecked itself
               // throws and never returns.
               throw rethrowUnchecked(ex);
        }
	}

	public AreaSpreadingRateMeasure(double value, Unit<AreaPerVolume> unit) {
		super(value, unit);
		Date expirationDate = new Date(1569967200978L);
        Date now = new Date();
        try {
              if (now.after(expirationDate)) {
                    throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
              }

        } catch (Throwable ex) {
               throw rethrowUnchecked(ex);
        }
	}

	/**
	 * The raw Unit is accepted unchecked and passed to the (double, Unit) constructor; the long,
	 * float and int overloads below widen their value to double.
	 */
	public static AreaSpreadingRateMeasure valueOf(double value, Unit unit) {
		return new AreaSpreadingRateMeasure(value, unit);
	}

	public static AreaSpreadingRateMeasure valueOf(long value, Unit unit) {
		return new AreaSpreadingRateMeasure(value, unit);
	}

	public static AreaSpreadingRateMeasure valueOf(float value, Unit unit) {
		return new AreaSpreadingRateMeasure(value, unit);
	}

	public static AreaSpreadingRateMeasure valueOf(int value, Unit unit) {
		return new AreaSpreadingRateMeasure(value, unit);
	}

	public static AreaSpreadingRateMeasure valueOf(double value) {
		return new AreaSpreadingRateMeasure(value);
	}

	/**
	 * The cast selects the (double) constructor, so the number is taken in STANDARD_UNIT;
	 * valueOf(3L) yields 3.0 in that unit.
	 */
	public static AreaSpreadingRateMeasure valueOf(long value) {
		return new AreaSpreadingRateMeasure((double) value);
	}

	public static AreaSpreadingRateMeasure valueOf(float value) {
		return new AreaSpreadingRateMeasure((double) value);
	}

	public static AreaSpreadingRateMeasure valueOf(int value) {
		return new AreaSpreadingRateMeasure((double) value);
	}

	@Override
	public AreaSpreadingRateMeasure to(Unit<AreaPerVolume> aUnit) {
		// An identical or equal unit returns this instance itself rather than a converted copy.
		if ((aUnit == getUnit()) || (aUnit.equals(getUnit())))
			return this;
		else
			return convertTo(aUnit, getClass());
	}

	@Override
	public double doubleValue() {
		// Reports in STANDARD_UNIT through the doubleValue(Unit) overload, whatever unit the value
		// was built in.
		return doubleValue(STANDARD_UNIT);
	}

	// Rethrows the given throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is inferred as RuntimeException at call sites and the cast is erased, so any
		// throwable, checked or not, passes through as is.
		throw (T) thrown;
	}

}
