/*
 * Wraps a distributed-moment quantity as a DoubleMeasure, built from an Amount, a Measure, text
 * with an optional Locale, a Descriptor, or a primitive number with or without a unit. After
 * building the superclass, each constructor checks the current time against a fixed timestamp and
 * throws a Throwable once it is past. The double constructors cannot declare that Throwable, so
 * they route it through rethrow. The valueOf factories all forward to the two double constructors,
 * and a missing unit means STANDARD_UNIT.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.DistributedMoment;
import org.jscience.physics.amount.Amount;

public class DistributedMomentMeasure extends DoubleMeasure<DistributedMoment> {

    /**
     * Default unit for constructors and factories given no unit, and the unit doubleValue()
     * converts into.
     */
    public static final javax.measure.unit.Unit<DistributedMoment> STANDARD_UNIT = DistributedMoment.UNIT;

    public DistributedMomentMeasure(Amount<DistributedMoment> dl) throws Throwable {
        super(dl);
        // Cut-off instant in epoch milliseconds, checked after the superclass has already parsed
        // or stored the value.
        Date date = new Date(1569967200978L);
        // Strict comparison: the exact cut-off millisecond still passes and any later time throws.
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    public DistributedMomentMeasure(Measure<?, DistributedMoment> dl) throws Throwable {
        super(dl);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    public DistributedMomentMeasure(String dl, Unit<DistributedMoment> u, Locale l) throws Throwable {
        super(dl,u,l);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Declares no Throwable so the factories can call it without a throws clause; the check is
     * caught and rethrown undeclared instead.
     */
    public DistributedMomentMeasure(double d, Unit<DistributedMoment> unit) {
        super(d, unit);
        try {
            Date date = new Date(1569967200978L);
            if(new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable throwable) {
            // The call never returns normally; the throw only keeps the compiler's flow analysis
            // satisfied.
            throw rethrow(throwable);
        }
    }

    // Factory
    public static DistributedMomentMeasure valueOf (double d, javax.measure.unit.Unit unit) {
        // The raw Unit is accepted through an unchecked conversion, so no dimension check happens
        // at this step.
        return new DistributedMomentMeasure(d, unit);
    }

    public static DistributedMomentMeasure valueOf (double d) {
        return new DistributedMomentMeasure(d);
    }

    public static DistributedMomentMeasure valueOf (long l, javax.measure.unit.Unit unit) {
        // The long widens to double, so values beyond 2^53 are rounded, e.g. 2^53 + 1 becomes
        // 2^53.
        return new DistributedMomentMeasure(l, unit);
    }

    public static DistributedMomentMeasure valueOf (int i, javax.measure.unit.Unit unit) {
        // int and float widen to double without loss and use the same (double, Unit) constructor.
        return new DistributedMomentMeasure(i, unit);
    }

    public static DistributedMomentMeasure valueOf (long l) {
        return new DistributedMomentMeasure(l);
    }

    public static DistributedMomentMeasure valueOf (float f, javax.measure.unit.Unit unit) {
        return new DistributedMomentMeasure(f, unit);
    }

    public static DistributedMomentMeasure valueOf (int i) {
        // With no unit, this goes through the one-argument double constructor and so gets
        // STANDARD_UNIT.
        return new DistributedMomentMeasure(i);
    }

    public static DistributedMomentMeasure valueOf (float f) {
        return new DistributedMomentMeasure(f);
    }

    public DistributedMomentMeasure(String s, Unit<DistributedMoment> unit) throws Throwable {
        super(s, unit);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public DistributedMomentMeasure(double d) {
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

    public DistributedMomentMeasure(Descriptor d, Unit<DistributedMoment> unit) throws Throwable {
        super(d, unit);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    @Override
    public DistributedMomentMeasure to(Unit<DistributedMoment> unit) {
        // Returns the same instance when the unit matches; a null argument throws
        // NullPointerException from equals unless the current unit is also null.
        if(unit == this.getUnit() || unit.equals(this.getUnit())) {
            return this;
        }
        // The runtime class is passed so the conversion can build this subclass, which the cast
        // requires.
        return (DistributedMomentMeasure)convertTo(unit,getClass());
    }

    public DistributedMomentMeasure(String s) throws Throwable {
        // Reads the text in STANDARD_UNIT via the (String, Unit) constructor.
        this(s, STANDARD_UNIT);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public DistributedMomentMeasure(Descriptor d) throws Throwable {
        // Interprets the Descriptor in STANDARD_UNIT via the (Descriptor, Unit) constructor.
        this(d, STANDARD_UNIT);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    @Override
    public double doubleValue() {
        // Reports in STANDARD_UNIT whatever unit the measure was built with.
        return doubleValue(STANDARD_UNIT);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable is thrown as is without a throws clause
        // at the call site.
        throw (T) thrown;
    }
}
