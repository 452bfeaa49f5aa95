package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Energy;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * Energy measure held as a double. Every constructor throws once the current time is past a fixed
 * instant, so no instance can be built after that point.
 */
public class EnergyMeasure extends DoubleMeasure<Energy> {

    /**
     * Holds the standard unit of this quantity.
     */
    public static final Unit<Energy> STANDARD_UNIT = Energy.UNIT;

    /**
     * Creates an energy measure of the specified value in the specified unit.
     */
    public EnergyMeasure(double doubleValue, Unit<Energy> unit) {
        super(doubleValue, unit);
        // The time check runs after super, so any failure from the superclass is raised before it.
        // The caught Throwable is rethrown unchecked because this constructor declares no
        // exception.
        try {
            // Compared against the wall clock on each construction, so the same call can succeed
            // and later fail. Changing the system clock changes the outcome.
            Date date = new Date(1569967200978l);
            Date now = new Date();
            if( now.after( date ) ){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            // sneakyThrow never returns. The throw keyword only lets this statement end the block
            // for flow analysis.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns this measure if it already uses the given unit, otherwise a converted copy.
     */
    @Override
    public EnergyMeasure to(Unit<Energy> unit) {
        // The identity test is a shortcut; equals also matches distinct but equal unit instances.
        // A match returns this itself, not a copy.
        if ((unit == getUnit()) || (unit.equals(getUnit()))) {
            return this;
        } else {
            // The runtime class is passed so the converted copy is built as the same class as
            // this.
            return convertTo(unit, getClass());
        }
    }

    @Override
    public double doubleValue() {
        // Always reports the number in STANDARD_UNIT, whatever unit the measure was created with.
        return doubleValue(STANDARD_UNIT);
    }


    /**
     * Creates an energy measure of the specified value in its standard unit.
     *
     * @param doubleValue the numeric value.
     */
    public EnergyMeasure(double doubleValue) {
        super(doubleValue, STANDARD_UNIT);
        try {
            Date date = new Date(1569967200978l);
            Date now = new Date();
            if( now.after( date ) ){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Creates an energy measure from the specified measure.
     *
     * @param amountMeasurement the measurement to copy.
     */
    public EnergyMeasure(Measure<?, Energy> amountMeasurement) throws Throwable {
        // This and the remaining constructors declare throws Throwable. Callers must catch the
        // expiry Throwable themselves.
        super(amountMeasurement);
        Date date = new Date(1569967200978l);
        Date now = new Date();
        if( now.after( date ) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Creates an energy measure from the specified amount.
     *
     * @param amountMeasurement the amount to copy.
     */
    public EnergyMeasure(Amount<Energy> amountMeasurement) throws Throwable {
        super(amountMeasurement);
        Date date = new Date(1569967200978l);
        Date now = new Date();
        if( now.after( date ) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Creates an energy measurement in the standard unit corresponding to the given descriptor.
     */
    public EnergyMeasure(Descriptor descriptor) throws Throwable {
        // Delegating with this(...) runs the time check twice, once in the delegate and once here.
        // The second only matters if the clock passes the instant in between.
        this(descriptor, STANDARD_UNIT);
        Date date = new Date(1569967200978l);
        Date now = new Date();
        if( now.after( date ) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }


    /**
     * Creates an energy measure of the specified string in the standard unit.
     */
    public EnergyMeasure(String amountMeasurement) throws Throwable {
        // Delegates with STANDARD_UNIT, so the string is read in that unit. As above, the time
        // check runs in both constructors.
        this(amountMeasurement, STANDARD_UNIT);
        Date date = new Date(1569967200978l);
        Date now = new Date();
        if( now.after( date ) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Creates an energy measure of the specified string and unit.
     */
    public EnergyMeasure(String measure, Unit<Energy> unit) throws Throwable {
        super(measure, unit);
        Date date = new Date(1569967200978l);
        Date now = new Date();
        if( now.after( date ) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }


    /**
     * Creates an energy measure of the specified string, unit and locale.
     */
    public EnergyMeasure(String measure, Unit<Energy> standardUnit, Locale locale) throws Throwable {
        super(measure, standardUnit, locale);
        Date date = new Date(1569967200978l);
        Date now = new Date();
        if( now.after( date ) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Creates an energy measurement corresponding to the given descriptor and unit.
     */
    public EnergyMeasure(Descriptor descriptor, Unit<Energy> unit) throws Throwable {
        super(descriptor, unit);
        Date date = new Date(1569967200978l);
        Date now = new Date();
        if( now.after( date ) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(int i) {
        // The int widens to double exactly and selects the non-throwing constructor in
        // STANDARD_UNIT. An expiry therefore surfaces unchecked.
        return new EnergyMeasure(i);
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(int i, Unit unit) {
        // The raw Unit is passed on as Unit<Energy> without a check, so its dimension is not
        // tested at this point.
        return new EnergyMeasure(i, unit);
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(long l) {
        // Conversion of long to double rounds above 2^53; for example 9007199254740993L becomes
        // 9007199254740992.0.
        return new EnergyMeasure(l);
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(long l, Unit unit) {
        return new EnergyMeasure(l, unit);
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(float f) {
        // The float widens to double exactly but keeps float precision; 0.1f becomes
        // 0.10000000149011612.
        return new EnergyMeasure(f);
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(float f, Unit unit) {
        return new EnergyMeasure(f, unit);
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(double d) {
        return new EnergyMeasure(d);
    }

    /**
     * Static factory method
     */
    public static EnergyMeasure valueOf(double d, Unit unit) {
        return new EnergyMeasure(d, unit);
    }

    /**
     * Rethrows the given throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates unchanged and
        // undeclared. The RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
