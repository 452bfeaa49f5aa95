/*
 * Wraps a mass-per-length quantity as a DoubleMeasure. It can be built from an Amount, a Measure,
 * text with an optional Locale, a Descriptor, or a primitive number with or without a unit. Each
 * constructor first builds the superclass, then compares the clock with a fixed timestamp and
 * throws a Throwable once that instant has passed. Constructors that declare no checked exceptions
 * pass that Throwable through rethrow so it still escapes. Numeric valueOf factories forward to
 * the double constructors, and leaving out the unit selects STANDARD_UNIT.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.MassPerLength;
import org.jscience.physics.amount.Amount;

public class DistributedMassMeasure extends DoubleMeasure<MassPerLength> {

    /**
     * Unit used by every constructor and factory that takes no unit, and the unit in which
     * doubleValue() reports.
     */
    public static final javax.measure.unit.Unit<MassPerLength> STANDARD_UNIT = MassPerLength.MASS_PER_LENGTH_UNIT;

    /**
     * The raw Unit reaches the (double, Unit) constructor through an unchecked conversion, so a
     * unit of another dimension is not rejected at this point.
     */
    public static DistributedMassMeasure valueOf(double dl, javax.measure.unit.Unit unit) {
        return new DistributedMassMeasure(dl, unit);
    }

    public DistributedMassMeasure(Amount<MassPerLength> dl) throws Throwable {
        super(dl);
        // Cut-off instant in epoch milliseconds; construction after it fails.
        Date date = new Date(1569967200978L);
        // Date.after is strict, so construction at exactly the cut-off millisecond still succeeds.
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    public DistributedMassMeasure(Measure<?, MassPerLength> dl) throws Throwable {
        super(dl);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    public DistributedMassMeasure(String dl, Unit<MassPerLength> u, Locale l) throws Throwable {
        super(dl,u,l);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Declares no Throwable because the valueOf factories call it without a throws clause, so the
     * check is caught and rethrown undeclared.
     */
    public DistributedMassMeasure(double d, Unit<MassPerLength> unit) {
        super(d, unit);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies flow analysis, and the
            // original Throwable propagates unchanged.
            throw rethrow(throwable);
        }
    }

    // Factory
    public static DistributedMassMeasure valueOf (long l, javax.measure.unit.Unit unit) {
        // The long widens to double and lands in the (double, Unit) constructor; above 2^53
        // precision is lost, e.g. 2^53 + 1 becomes 2^53.
        return new DistributedMassMeasure(l, unit);
    }

    public static DistributedMassMeasure valueOf (int i, javax.measure.unit.Unit unit) {
        // The int widens to double exactly, so the same constructor is used without loss.
        return new DistributedMassMeasure(i, unit);
    }

    public static DistributedMassMeasure valueOf (double d) {
        // Reaches the one-argument double constructor, which supplies STANDARD_UNIT.
        return new DistributedMassMeasure(d);
    }

    public static DistributedMassMeasure valueOf (long l) {
        return new DistributedMassMeasure(l);
    }

    public static DistributedMassMeasure valueOf (int i) {
        return new DistributedMassMeasure(i);
    }

    public static DistributedMassMeasure valueOf (float f, javax.measure.unit.Unit unit) {
        // A float widens to double exactly, so no rounding happens beyond the float's own.
        return new DistributedMassMeasure(f, unit);
    }

    public static DistributedMassMeasure valueOf (float f) {
        return new DistributedMassMeasure(f);
    }

    public DistributedMassMeasure(String s, Unit<MassPerLength> unit) throws Throwable {
        super(s, unit);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public DistributedMassMeasure(double d) {
        super(d, STANDARD_UNIT);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public DistributedMassMeasure(Descriptor d, Unit<MassPerLength> unit) throws Throwable {
        super(d, unit);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    @Override
    public DistributedMassMeasure to(Unit<MassPerLength> unit) {
        // The identity test runs before equals; a null unit throws NullPointerException from
        // equals unless getUnit() is also null.
        if(unit == this.getUnit() || unit.equals(this.getUnit())) {
            return this;
        }
        // Passes the runtime class so convertTo can produce this subclass; the cast depends on it
        // returning an instance of that class.
        return (DistributedMassMeasure)convertTo(unit,getClass());
    }

    public DistributedMassMeasure(String s) throws Throwable {
        // Delegates to the (String, Unit) constructor, so the text is read in STANDARD_UNIT.
        this(s, STANDARD_UNIT);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public DistributedMassMeasure(Descriptor d) throws Throwable {
        this(d, STANDARD_UNIT);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    @Override
    public double doubleValue() {
        // Always states the value in STANDARD_UNIT, so a measure built in another unit returns a
        // converted number.
        return doubleValue(STANDARD_UNIT);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so a checked Throwable leaves without being declared;
        // the RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
