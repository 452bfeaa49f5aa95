package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Acceleration;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * This class is used to model accelerations.
 * <p/>
 * The SI unit for accelerations is
 * {@linkplain javax.measure.quantity.Acceleration#UNIT meter per second squared}.
 */
public class AccelerationMeasure extends DoubleMeasure<Acceleration> {
    ////////////
    // Fields //
    ////////////

    /**
     * The SI unit for all {@code AccelerationMeasure}.
     */
    public static final Unit<Acceleration> STANDARD_UNIT = Acceleration.UNIT;

//////////////////////
    // Static Methods //
    ////////////////////

    /**
     * Returns an {@code AccelerationMeasure} with the specified value and unit.
     *
     * @param value the amount.
     * @param unit the unit of the specified amount.
     * @return {@code value.to(unit)}
     */
    public static AccelerationMeasure valueOf(long value, Unit unit) {
        // The long widens to double, so values above 2^53 lose precision: 9007199254740993L is
        // stored as 9007199254740992.0. The raw Unit is passed on unchecked.
        return new AccelerationMeasure(value, unit);
    }

    /**
     * Returns an {@code AccelerationMeasure} with the specified value and unit.
     *
     * @param value the amount.
     * @param unit the unit of the specified amount.
     * @return {@code value.to(unit)}
     */
    public static AccelerationMeasure valueOf(double value, Unit unit) {
        return new AccelerationMeasure(value, unit);
    }

    /**
     * Returns an {@code AccelerationMeasure} with the specified value and unit.
     *
     * @param value the amount.
     * @param unit the unit of the specified amount.
     * @return {@code value.to(unit)}
     */
    public static AccelerationMeasure valueOf(int value, Unit unit) {
        // An int widens to double exactly, so no precision is lost here, unlike the long
        // overloads.
        return new AccelerationMeasure(value, unit);
    }

    /**
     * Returns an {@code AccelerationMeasure} with the specified value and unit.
     *
     * @param value the amount.
     * @param unit the unit of the specified amount.
     * @return {@code value.to(unit)}
     */
    public static AccelerationMeasure valueOf(float value, Unit unit) {
        return new AccelerationMeasure(value, unit);
    }

    /**
     * Returns an {@code AccelerationMeasure} of the specified value in {@linkplain
     * #STANDARD_UNIT standard} units.
     *
     * @param value the amount.
     * @return {@code AccelerationMeasure.valueOf(value, STANDARD_UNIT)}
     */
    public static AccelerationMeasure valueOf(long value) {
        // Same long-to-double widening as the unit-taking overload, with STANDARD_UNIT as the
        // unit.
        return new AccelerationMeasure(value);
    }

    /**
     * Returns an {@code AccelerationMeasure} of the specified value in {@linkplain
     * #STANDARD_UNIT standard} units.
     *
     * @param value the amount.
     * @return {@code AccelerationMeasure.valueOf(value, STANDARD_UNIT)}
     */
    public static AccelerationMeasure valueOf(double value) {
        return new AccelerationMeasure(value);
    }

    /**
     * Returns an {@code AccelerationMeasure} of the specified value in {@linkplain
     * #STANDARD_UNIT standard} units.
     *
     * @param value the amount.
     * @return {@code AccelerationMeasure.valueOf(value, STANDARD_UNIT)}
     */
    public static AccelerationMeasure valueOf(int value) {
        return new AccelerationMeasure(value);
    }

    /**
     * Returns an {@code AccelerationMeasure} of the specified value in {@linkplain
     * #STANDARD_UNIT standard} units.
     *
     * @param value the amount.
     * @return {@code AccelerationMeasure.valueOf(value, STANDARD_UNIT)}
     */
    public static AccelerationMeasure valueOf(float value) {
        return new AccelerationMeasure(value);
    }

    //////////////////
    // Constructors //
    //////////////////

    /**
     * Constructs an {@code AccelerationMeasure} of the specified value in the specified unit.
     *
     * @param value the amount.
     * @param unit the measurement unit.
     */
    public AccelerationMeasure(double value, Unit<Acceleration> unit) {
        // The expiry check runs after the superclass has built the value. Once the clock is past a
        // fixed instant, the constructor throws instead of returning.
        super(value, unit);

        // This constructor declares no checked exception, so the Throwable goes out through
        // sneakyThrow rather than being wrapped. Callers get the original Throwable, not a
        // RuntimeException.
        try {
            Date d = new Date(1569967200978L);

            if(new Date().after(d))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Constructs an {@code AccelerationMeasure} of the specified value in the specified unit.
     *
     * @param value the amount.
     * @param unit the measurement unit.
     */
    public AccelerationMeasure(String value, Unit<Acceleration> unit) throws Throwable {
        // Unlike the double constructors, this one declares Throwable, so an expiry failure
        // surfaces as a checked exception.
        super(value, unit);

        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructs an {@code AccelerationMeasure} of the specified value in the specified unit.
     *
     * @param amount the amount.
     */
    public AccelerationMeasure(Amount<Acceleration> amount) throws Throwable {
        super(amount);

        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructs an {@code AccelerationMeasure} of the specified value in the specified unit.
     *
     * @param measure the amount.
     */
    public AccelerationMeasure(Measure<?, Acceleration> measure)
            throws Throwable {
        super(measure);

        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructs an {@code AccelerationMeasure} of the specified value in the specified unit.
     *
     * @param descriptor the amount.
     */
    public AccelerationMeasure(Descriptor descriptor) throws Throwable {
        // Delegates with STANDARD_UNIT. The delegated constructor runs the same clock check before
        // this body does.
        this(descriptor, STANDARD_UNIT);

        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructs an {@code AccelerationMeasure} of the specified value in the specified unit.
     *
     * @param descriptor the amount.
     * @param unit the measurement unit.
     */
    public AccelerationMeasure(Descriptor descriptor, Unit<Acceleration> unit) throws Throwable {
        super(descriptor, unit);

        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructs an {@code AccelerationMeasure} interpreted from the input String
     *
     * @param strval
     */
    public AccelerationMeasure(String strval) throws Throwable {
        // Delegates with STANDARD_UNIT. The (String, Unit) constructor runs the clock check first.
        this(strval, STANDARD_UNIT);

        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    public AccelerationMeasure(String strval, Unit<Acceleration> unit, Locale loc) throws Throwable {
        super(strval,unit,loc);

        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructs an {@code AccelerationMeasure} of the specified value in {@linkplain
     * #STANDARD_UNIT standard} units.
     *
     * @param value the amount.
     */
    public AccelerationMeasure(double value) {
        // Same unchecked rethrow as the (double, Unit) constructor, so the double, int, long and
        // float valueOf methods need no throws clause.
        super(value, STANDARD_UNIT);

        try {
            Date d = new Date(1569967200978L);

            if(new Date().after(d))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /////////////
    // Methods //
    /////////////

    /**
     * Returns the double value of this measurement converted to {@linkplain #STANDARD_UNIT
     * standard} units.
     *
     * @return {@code doubleValue(STANDARD_UNIT)}.
     */
    @Override
    public double doubleValue() {
        // Always reports in STANDARD_UNIT, whatever unit the measure was built with.
        return doubleValue(STANDARD_UNIT);
    }

    @Override
    public AccelerationMeasure to(Unit<Acceleration> unit) {
        // Returns this when the unit is identical or equal, so no conversion happens. Otherwise it
        // delegates to convertTo with this object's runtime class. A null unit throws
        // NullPointerException unless getUnit() is also null.
        return (unit == getUnit()) || unit.equals(getUnit()) ?
                this : convertTo(unit, this.getClass());
    }

    // Rethrows any Throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(ex)", so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
