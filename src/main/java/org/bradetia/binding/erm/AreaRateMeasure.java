/*
 * Holds an area-per-time rate as a double measure on DoubleMeasure, built from a number, text with
 * an optional Locale, a Measure, an Amount or a Descriptor. Static valueOf factories widen int,
 * long and float to double. After the superclass has set the value, each constructor throws a
 * Throwable when the system clock is past a fixed millisecond timestamp. Only the double-based
 * constructors turn that into an undeclared throw via rethrow, which is why no factory declares an
 * exception.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.AreaPerTime;
import org.jscience.physics.amount.Amount;

public class AreaRateMeasure extends DoubleMeasure<AreaPerTime> {
    /**
     * Default unit for the constructors without one, and the target unit of doubleValue().
     */
    public static final Unit<AreaPerTime> STANDARD_UNIT = AreaPerTime.AREA_PER_TIME_UNIT;

    /**
     * Constructor (factory method).
     */
    public static AreaRateMeasure valueOf(long d, Unit unit) {
        // Widening to double selects the (double, Unit) constructor; the raw Unit goes in without
        // a type check.
        return new AreaRateMeasure(d, unit);
    }

    public AreaRateMeasure(Measure<?, AreaPerTime> m) throws Throwable {
        // The superclass copies the measure before the clock check, so a failure abandons a fully
        // initialised object.
        super(m);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public static AreaRateMeasure valueOf(double d, Unit unit) {
        return new AreaRateMeasure(d, unit);
    }

    /**
     * Has no throws clause; the try/catch below exists only to pass the checked Throwable through
     * rethrow.
     */
    public AreaRateMeasure(double value, Unit<AreaPerTime> unit) {
        super(value, unit);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            // Rethrows the caught Throwable itself, not a wrapper, so callers see the original
            // type and message.
            throw rethrow(t);
        }
    }

    public AreaRateMeasure(String value, Unit<AreaPerTime> unit) throws
            Throwable {
        super(value, unit);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public AreaRateMeasure(Descriptor descriptor, Unit<AreaPerTime> unit) throws
            Throwable {
        super(descriptor, unit);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Constructeur.
     *
     * @param value la valeur de la mesure
     */
    public AreaRateMeasure(double value) {
        // Fills in STANDARD_UNIT, so new AreaRateMeasure(1.5) equals new AreaRateMeasure(1.5,
        // STANDARD_UNIT).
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

    public static AreaRateMeasure valueOf(float d) {
        // The float becomes a double and reaches the single-argument double constructor, so no
        // checked exception is declared.
        return new AreaRateMeasure(d);
    }

    @Override
    public AreaRateMeasure to(final Unit<AreaPerTime> newUnit) {
        // A reference match or an equal unit returns this instance unchanged; no copy is made.
        if ((newUnit == getUnit()) || newUnit.equals(getUnit())) {
            return this;
        } else {
            // Otherwise the inherited convertTo creates the converted measure, receiving this
            // runtime class as the result type.
            return convertTo(newUnit, getClass());
        }
    }

    public static AreaRateMeasure valueOf(int d, Unit unit) {
        return new AreaRateMeasure(d, unit);
    }

    public static AreaRateMeasure valueOf(int d) {
        return new AreaRateMeasure(d);
    }

    /**
     * Constructeur.
     *
     * @param value la valeur de la mesure
     */
    public AreaRateMeasure(String value) throws Throwable {
        // Delegation runs the clock check inside the (String, Unit) constructor first, then again
        // here.
        this(value, STANDARD_UNIT);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public static AreaRateMeasure valueOf(long d) {
        return new AreaRateMeasure(d);
    }

    public AreaRateMeasure(String value, Unit<AreaPerTime> unit, Locale locale) throws
            Throwable {
        // The Locale goes to the superclass, where the text is presumably parsed before the clock
        // check.
        super(value, unit, locale);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public AreaRateMeasure(Amount<AreaPerTime> amount) throws Throwable {
        super(amount);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public static AreaRateMeasure valueOf(double d) {
        return new AreaRateMeasure(d);
    }

    public AreaRateMeasure(Descriptor descriptor) throws Throwable {
        // Runs the (Descriptor, Unit) constructor with STANDARD_UNIT; that constructor checks the
        // clock before this one checks again.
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

    public static AreaRateMeasure valueOf(float d, Unit unit) {
        return new AreaRateMeasure(d, unit);
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original Throwable escape unchanged. The RuntimeException
        // return type is never produced and only lets callers write a throw statement after the
        // call.
        throw (T) thrown;
    }
}
