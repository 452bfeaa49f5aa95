/*
 * Wraps an area as a double-valued measure on DoubleMeasure. It is created from a double, a String
 * (optionally with a Locale), a Measure, an Amount or a Descriptor, and valueOf factories widen
 * int, long and float to the double constructors. Every constructor runs the superclass
 * constructor first, then compares the current time with a fixed millisecond timestamp and throws
 * a Throwable once it is later. The double constructors tunnel that Throwable through rethrow, so
 * they and all factories compile without declaring it.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Area;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class AreaMeasure extends DoubleMeasure<Area> {
    /**
     * The unit taken when none is passed and the unit doubleValue() converts to.
     */
    public static final Unit<Area> STANDARD_UNIT = Area.UNIT;

    /**
     * Constructor (factory method).
     */
    public static AreaMeasure valueOf(long d, Unit unit) {
        // The long is widened to double, so the (double, Unit) constructor runs; the raw Unit goes
        // in through an unchecked conversion.
        return new AreaMeasure(d, unit);
    }

    public AreaMeasure(Measure<?, Area> m) throws Throwable {
        // super(m) completes before the clock check, so a throw here discards an already built
        // object.
        super(m);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public static AreaMeasure valueOf(double d, Unit unit) {
        return new AreaMeasure(d, unit);
    }

    /**
     * Declares no exception even though the check can throw, because the catch block hands the
     * Throwable to rethrow.
     */
    public AreaMeasure(double value, Unit<Area> unit) {
        super(value, unit);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            // The same Throwable object propagates; only the compiler's checked-exception rule is
            // sidestepped.
            throw rethrow(t);
        }
    }

    public AreaMeasure(String value, Unit<Area> unit) throws Throwable {
        super(value, unit);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public AreaMeasure(Descriptor descriptor, Unit<Area> unit) throws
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
    public AreaMeasure(double value) {
        // Uses STANDARD_UNIT, so new AreaMeasure(3.0) and new AreaMeasure(3.0, STANDARD_UNIT)
        // describe the same value.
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

    public static AreaMeasure valueOf(float d) {
        // The float widens to double and goes to the single-argument double constructor, keeping
        // this factory free of a throws clause.
        return new AreaMeasure(d);
    }

    @Override
    public AreaMeasure to(final Unit<Area> newUnit) {
        // Identity is tested first, then equals(); a match returns this instance itself, so
        // callers cannot assume a fresh object.
        if ((newUnit == getUnit()) || newUnit.equals(getUnit())) {
            return this;
        } else {
            // For a different unit the inherited convertTo builds a measure of this runtime class
            // expressed in newUnit.
            return convertTo(newUnit, getClass());
        }
    }

    public static AreaMeasure valueOf(int d, Unit unit) {
        return new AreaMeasure(d, unit);
    }

    public static AreaMeasure valueOf(int d) {
        return new AreaMeasure(d);
    }

    /**
     * Constructeur.
     *
     * @param value la valeur de la mesure
     */
    public AreaMeasure(String value) throws Throwable {
        // The (String, Unit) constructor already performs the clock check, so it runs a second
        // time here.
        this(value, STANDARD_UNIT);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public static AreaMeasure valueOf(long d) {
        return new AreaMeasure(d);
    }

    public AreaMeasure(String value, Unit<Area> unit, Locale locale) throws
            Throwable {
        super(value, unit, locale);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public AreaMeasure(Amount<Area> amount) throws Throwable {
        super(amount);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public static AreaMeasure valueOf(double d) {
        return new AreaMeasure(d);
    }

    public AreaMeasure(Descriptor descriptor) throws Throwable {
        // Delegates to the (Descriptor, Unit) constructor with STANDARD_UNIT, which also checks
        // the clock before this body does.
        this(descriptor, STANDARD_UNIT);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    @Override
    public double doubleValue() {
        // Always converts into STANDARD_UNIT through the inherited doubleValue(Unit), whatever
        // unit the measure holds.
        return doubleValue(STANDARD_UNIT);
    }

    public static AreaMeasure valueOf(float d, Unit unit) {
        return new AreaMeasure(d, unit);
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure the cast does nothing and the original Throwable leaves. Callers infer T
        // as RuntimeException and write "throw rethrow(t)" only so that the compiler sees the path
        // end.
        throw (T) thrown;
    }
}
