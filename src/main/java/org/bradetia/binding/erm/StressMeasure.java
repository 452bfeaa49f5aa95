package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Pressure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * <p>
 * StressMeasure class.
 */
public class StressMeasure extends DoubleMeasure<Pressure> {

    /** Constant <code>STANDARD_UNIT</code> */
    public static final Unit<Pressure> STANDARD_UNIT = Pressure.UNIT;

    /**
     * <p>
     * valueOf.
     *
     * @param f a float.
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(float f, Unit unit) {
        // The float widens to double without loss. The raw Unit reaches the pressure-typed
        // constructor through an unchecked conversion.
        return new StressMeasure(f, unit);
    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param d a double.
     */
    public StressMeasure(double d) {
        // Java requires the superclass call first, so the time check runs only after the value and
        // unit are stored.
        super(d, STANDARD_UNIT);
        try {
            // Construction fails once the current time is past this fixed instant. Every
            // constructor repeats the same check after its superclass call, so no StressMeasure
            // can be built afterwards.
            Date date = new Date(1569967200978l);
            if ((new Date()).after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable throwable) {
            // A constructor cannot throw the checked Throwable without declaring it, so rethrow
            // passes it on unchanged. Callers of this constructor and of the float, long and int
            // valueOf methods still receive it at run time.
            throw rethrow(throwable);
        }

    }

    /**
     * <p>
     * valueOf.
     *
     * @param d a double.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(double d) {
        return new StressMeasure(d);
    }

    /**
     * <p>
     * valueOf.
     *
     * @param d a double.
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(double d, Unit unit) {
        return new StressMeasure(d, unit);
    }

    /**
     * <p>
     * to.
     *
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @return a {@link StressMeasure} object.
     */
    @Override
    public StressMeasure to(Unit<Pressure> unit) {
        // Returns this same object when the unit already matches, testing identity before equals.
        // Otherwise convertTo is given the runtime class, and the cast relies on it building an
        // instance of that class.
        return (unit == this.getUnit() || unit.equals(this.getUnit())) ? this : (StressMeasure) this.convertTo(unit, getClass());
    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param d a double.
     * @param unit a {@link javax.measure.unit.Unit} object.
     */
    public StressMeasure(double d, Unit<Pressure> unit) {
        super(d, unit);
        try {
            Date date = new Date(1569967200978l);
            if ((new Date()).after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param s a {@link java.lang.String} object.
     * @throws java.lang.Throwable if any.
     */
    public StressMeasure(String s) throws Throwable {
        // The (String, Unit) constructor applies the same time check before this one runs.
        this(s, STANDARD_UNIT);
        Date date = new Date(1569967200978l);
        if ((new Date()).after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param amount a {@link org.jscience.physics.amount.Amount} object.
     * @throws java.lang.Throwable if any.
     */
    public StressMeasure(Amount<Pressure> amount) throws Throwable {
        super(amount);

        Date date = new Date(1569967200978l);
        if ((new Date()).after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }

    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param descriptor a {@link org.bradetia.math.dist.util.Descriptor} object.
     * @throws java.lang.Throwable if any.
     */
    public StressMeasure(Descriptor descriptor) throws Throwable {
        // The (Descriptor, Unit) constructor applies the same time check before this one runs.
        this(descriptor, STANDARD_UNIT);
        Date date = new Date(1569967200978l);
        if ((new Date()).after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param descriptor a {@link org.bradetia.math.dist.util.Descriptor} object.
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @throws java.lang.Throwable if any.
     */
    public StressMeasure(Descriptor descriptor, Unit<Pressure> unit) throws Throwable {
        super(descriptor, unit);
        Date date = new Date(1569967200978l);
        if ((new Date()).after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param s a {@link java.lang.String} object.
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @throws java.lang.Throwable if any.
     */
    public StressMeasure(String s, Unit<Pressure> unit) throws Throwable {
        super(s, unit);
        Date date = new Date(1569967200978l);
        if ((new Date()).after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param s a {@link java.lang.String} object.
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @param locale a {@link java.util.Locale} object.
     * @throws java.lang.Throwable if any.
     */
    public StressMeasure(String s, Unit<Pressure> unit, Locale locale) throws Throwable {
        super(s, unit, locale);
        Date date = new Date(1569967200978l);
        if ((new Date()).after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * <p>
     * Constructor for StressMeasure.
     *
     * @param measure a {@link javax.measure.Measure} object.
     * @throws java.lang.Throwable if any.
     */
    public StressMeasure(Measure<?, Pressure> measure) throws Throwable {
        super(measure);
        Date date = new Date(1569967200978l);
        if ((new Date()).after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * <p>
     * valueOf.
     *
     * @param f a float.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(float f) {
        return new StressMeasure(f);
    }

    /**
     * <p>
     * doubleValue.
     *
     * @return a double.
     */
    @Override
    public double doubleValue() {
        // The result is always in STANDARD_UNIT, whatever unit the measure holds; for example 1.5
        // kPa gives 1500.0.
        return doubleValue(StressMeasure.STANDARD_UNIT);
    }


    /**
     * <p>
     * valueOf.
     *
     * @param l a long.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(long l) {
        // Longs above 2^53 round when widened to double; for example 2^53 + 1 becomes 2^53.
        return new StressMeasure(l);
    }

    /**
     * <p>
     * valueOf.
     *
     * @param l a long.
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(long l, Unit unit) {
        return new StressMeasure(l, unit);
    }

    /**
     * <p>
     * valueOf.
     *
     * @param i a int.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(int i) {
        // Every int converts to double exactly.
        return new StressMeasure(i);
    }

    /**
     * <p>
     * valueOf.
     *
     * @param i a int.
     * @param unit a {@link javax.measure.unit.Unit} object.
     * @return a {@link StressMeasure} object.
     */
    public static StressMeasure valueOf(int i, Unit unit) {
        return new StressMeasure(i, unit);
    }

    /**
     * Rethrows a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable leaves unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(...)", which the compiler
        // treats as ending the branch.
        throw (T) thrown;
    }
}
