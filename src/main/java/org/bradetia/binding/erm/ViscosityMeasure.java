package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.DynamicViscosity;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * A dynamic viscosity with a unit of measure.
 */
public class ViscosityMeasure extends DoubleMeasure<DynamicViscosity> {

    /**
     * The standard unit for this measure
     */
    public static final Unit<DynamicViscosity> STANDARD_UNIT = DynamicViscosity.UNIT;

    /**
     * Create a new measurement instance using the specified value and units.
     *
     * @param value a double representation of the measured value
     * @param unit the measurement units
     * @return created instance of this type.
     */
    public static ViscosityMeasure valueOf(double value, Unit unit) {
        // The cast is unchecked, because generics are erased at runtime. A Unit of another
        // quantity is therefore accepted here without any exception at this point.
        return new ViscosityMeasure(value, (Unit<DynamicViscosity>) unit);
    }

    /**
     * Create a new measurement instance using the specified value and units.
     *
     * @param value a long representation of the measured value
     * @param unit the measurement units
     * @return created instance of this type.
     */
    public static ViscosityMeasure valueOf(long value, Unit unit) {
        return new ViscosityMeasure(value, (Unit<DynamicViscosity>) unit);
    }

    /**
     * Create a new measurement instance using the specified value and units.
     *
     * @param value a float representation of the measured value
     * @param unit the measurement units
     * @return created instance of this type.
     */
    public static ViscosityMeasure valueOf(float value, Unit unit) {
        return new ViscosityMeasure(value, (Unit<DynamicViscosity>) unit);
    }

    /**
     * Create a new measurement instance using the specified value and units.
     *
     * @param value a int representation of the measured value
     * @param unit the measurement units
     * @return created instance of this type.
     */
    public static ViscosityMeasure valueOf(int value, Unit unit) {
        return new ViscosityMeasure(value, (Unit<DynamicViscosity>) unit);
    }

    /**
     * Create a new measurement instance using the specified double precision
     * value. The units assumed for this value is the standard unit.
     *
     * @param value the double precision value.
     * @return the corresponding ViscosityMeasure instance.
     */
    public static ViscosityMeasure valueOf(double value) {
        // No unit is given, so the value is taken to be in STANDARD_UNIT.
        return new ViscosityMeasure(value);
    }

    /**
     * Create a new measurement instance using the specified floating point
     * value. The units assumed for this value is the standard unit.
     *
     * @param value the floating point value.
     * @return the corresponding ViscosityMeasure instance.
     */
    public static ViscosityMeasure valueOf(float value) {
        return new ViscosityMeasure(value);
    }

    /**
     * Create a new measurement instance using the specified integer value. The
     * units assumed for this value is the standard unit.
     *
     * @param value the integer value.
     * @return the corresponding ViscosityMeasure instance.
     */
    public static ViscosityMeasure valueOf(int value) {
        return new ViscosityMeasure(value);
    }

    /**
     * Create a new measurement instance using the specified long value. The
     * units assumed for this value is the standard unit.
     *
     * @param value the long value.
     * @return the corresponding ViscosityMeasure instance.
     */
    public static ViscosityMeasure valueOf(long value) {
        return new ViscosityMeasure(value);
    }

    /**
     * Create a new measurement instance using the specified double precision
     * value. The units assumed for this value is the standard unit.
     *
     * @param value the double precision value.
     */
    public ViscosityMeasure(double value) {
        // The expiry check runs only after the superclass has built the value. It compares the
        // current clock time with the fixed instant. This constructor declares no checked
        // exceptions, so the Throwable is passed through rethrow. That lets it leave the
        // constructor unchanged, even though nothing is declared.
        super(value, STANDARD_UNIT);   try {
    // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    } catch (Throwable ex) { throw rethrow(ex); };
    }

    /**
     * Create a new measurement instance using the specified Amount.
     *
     * @param amount the Amount to be used.
     * @throws Throwable
     */
    public ViscosityMeasure(Amount<DynamicViscosity> amount) throws Throwable {
        // This constructor declares throws Throwable, so the expiry Throwable is thrown directly.
        // Callers must catch or declare Throwable.
        super(amount);   // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    }

    /**
     * Create a new measurement instance using the specified double precision
     * value and units.
     *
     * @param value a double precision representation of the measured value
     * @param unit the measurement units
     */
    public ViscosityMeasure(double value, Unit<DynamicViscosity> unit) {
        super(value, unit);   try {
    // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    } catch (Throwable ex) { throw rethrow(ex); };
    }

    /**
     * Create a new measurement instance using the specified Measure.
     *
     * @param measure the Measure to be used.
     * @throws Throwable
     */
    public ViscosityMeasure(Measure<?, DynamicViscosity> measure) throws Throwable {
        super(measure);   // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    }

    /**
     * Create a new instance
     * using the specified String value with the default Number parsing.
     *
     * @param value a the string
     * @throws Throwable
     */
    public ViscosityMeasure(String value) throws Throwable {
        // This delegates to the (String, Unit) constructor, which runs the same check first. The
        // check here is reached only if that one passed.
        this(value, STANDARD_UNIT);   // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    }

    /**
     * Create a new instance
     * using the specified String value with the default Number parsing.
     *
     * @param value a the string
     * @param unit the unit
     * @throws Throwable
     */
    public ViscosityMeasure(String value, Unit<DynamicViscosity> unit) throws Throwable {
        super(value, unit);   // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    }

    /**
     * Create a new instance
     * using the specified String value with the default Number parsing.
     *
     * @param value a the string
     * @param unit the unit
     * @param locale the locale
     * @throws Throwable
     */
    public ViscosityMeasure(String value, Unit<DynamicViscosity> unit, Locale locale) throws Throwable {
        super(value, unit, locale);   // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    }

    /**
     * Create a new instance using the specified descriptor in the standard unit.
     *
     * @param value
     * @throws Throwable
     */
    public ViscosityMeasure(Descriptor value) throws Throwable {
        // As with the String form, the delegated constructor has already run the expiry check
        // once.
        this(value, STANDARD_UNIT);   // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    }

    /**
     * Create a new instance using the specified descriptor and unit.
     *
     * @param value
     * @param unit
     * @throws Throwable
     */
    public ViscosityMeasure(Descriptor value, Unit<DynamicViscosity> unit) throws Throwable {
        super(value, unit);   // define expiration date
    Date expDate = new Date(1569967200978L);

    // compare given date to expire date
    Date now = new Date();
    if (now.after(expDate)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    }

    /**
     * Converts this measure to the given unit.
     */
    @Override
    public ViscosityMeasure to(Unit<DynamicViscosity> unit) {
        // The identity test is a shortcut that avoids calling equals. The equals test covers
        // separate but equal unit instances. In both cases this same object is returned, not a
        // copy.
        if ((unit == getUnit()) || unit.equals(getUnit())) {
            return this;
        }
        // Passing getClass() asks convertTo to build the same runtime class. The cast relies on
        // convertTo returning an instance of the class it was given.
        return (ViscosityMeasure) convertTo(unit, this.getClass());
    }

    /**
     * Returns the value in the standard unit.
     */
    @Override
    public double doubleValue() {
        // The value is always reported in STANDARD_UNIT, whatever unit the measure was created
        // with. This lets values from measures built in different units be compared directly.
        return doubleValue(STANDARD_UNIT);
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler requires no throws
        // clause. The cast is erased, so the original Throwable is thrown unchanged. The method
        // never returns normally. Its return type only lets callers write "throw rethrow(ex)", so
        // the compiler knows the branch ends there.
        throw (T) thrown;
    }

}
