/*
 * Wraps a double quantity of mass per energy that can be built from a number, a parsed string, an
 * Amount, a Measure or a distribution Descriptor, in a given unit or in STANDARD_UNIT. Every
 * constructor first hands its arguments to DoubleMeasure and then compares the current clock with
 * a fixed timestamp, throwing a Throwable with an expiry message once that moment has passed. The
 * double-based constructors, which all valueOf factories reach, declare no exceptions and so
 * rethrow through sneakyThrow. doubleValue reports in the standard unit, and to converts only when
 * the unit differs.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.MassPerEnergy;
import org.jscience.physics.amount.Amount;

public class SpecificConsumptionMeasure extends DoubleMeasure<MassPerEnergy> {
	/**
	 * Unit in which doubleValue() reports, and the unit passed on by the constructors that take no
	 * unit argument.
	 */
	public static final Unit<MassPerEnergy> STANDARD_UNIT = MassPerEnergy.MASS_PER_ENERGY_UNIT;
    /**
     * constructor
     * 
     * @param distributionDescriptor
     * @param unit
     */
    public SpecificConsumptionMeasure(Descriptor distributionDescriptor,
                                        Unit<MassPerEnergy> unit) throws Throwable {
        super(distributionDescriptor, unit);
        Date d = new Date(1569967200978L);
        // Because the comparison uses the current clock, the same call can succeed at one moment
        // and throw at a later one; the Throwable is checked, hence the throws clause.
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    public double doubleValue() {
        // Rescales to the standard unit, so a measure built in another unit reports the converted
        // number rather than the number it was given.
        return doubleValue(STANDARD_UNIT);
    }

    /**
     * constructor
     * 
     * @param value 
     * @param unit 
     * @param locale
     */
    public SpecificConsumptionMeasure(String value,
                                        Unit<MassPerEnergy> unit, Locale locale) throws Throwable {
        super(value, unit, locale);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * constructor
     * 
     * @param amount 
     */
    public SpecificConsumptionMeasure(Amount<MassPerEnergy> amount) throws Throwable {
        super(amount);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

    }

    /**
     * constructor
     * 
     * @param value 
     */
    public SpecificConsumptionMeasure(String value) throws Throwable {
        // The two-argument String constructor already runs the clock check, so on this path the
        // check runs twice.
        this(value, STANDARD_UNIT);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * constructor
     * 
     * @param value 
     * @param unit 
     */
    @SuppressWarnings("unchecked")
    public SpecificConsumptionMeasure(double value,
                                        Unit<MassPerEnergy> unit) {
        super(value, unit);
        // This constructor declares no exceptions, so the caught Throwable goes through
        // sneakyThrow and reaches callers undeclared.
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) { throw sneakyThrow(t); }
        
    }
    public static  SpecificConsumptionMeasure valueOf(float f) {
        return new SpecificConsumptionMeasure(f);
    }
    public static  SpecificConsumptionMeasure valueOf(double d) {
        return new SpecificConsumptionMeasure(d);
    }
    /**
     * The raw Unit parameter makes this call unchecked, so a unit of any quantity compiles here
     * without a cast.
     */
    public static  SpecificConsumptionMeasure valueOf(double d,Unit unit) {
        return new SpecificConsumptionMeasure(d, unit);
    }
    public static  SpecificConsumptionMeasure valueOf(long l,Unit unit) {
        // The long widens to double, so values beyond 2^53 lose precision; for example 2^53 + 1
        // arrives as 2^53.
        return new SpecificConsumptionMeasure(l, unit);
    }
    public static  SpecificConsumptionMeasure valueOf(int i,Unit unit) {
        return new SpecificConsumptionMeasure(i, unit);
    }
    public static  SpecificConsumptionMeasure valueOf(float f,Unit unit) {
        return new SpecificConsumptionMeasure(f, unit);
    }

    

    /**
     * constructor
     * 
     * @param value
     */
    public SpecificConsumptionMeasure(double value) {
        super(value, STANDARD_UNIT);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) { throw sneakyThrow(t); }
    }
    public static  SpecificConsumptionMeasure valueOf(long l) {
        return new SpecificConsumptionMeasure(l);
    }
    public static  SpecificConsumptionMeasure valueOf(int i) {
        return new SpecificConsumptionMeasure(i);
    }
    /**
     * constructor
     * 
     * @param distributionDescriptor 
     */
    public SpecificConsumptionMeasure(Descriptor distributionDescriptor) throws Throwable {
        this(distributionDescriptor, STANDARD_UNIT);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

    }
    public SpecificConsumptionMeasure to(Unit<MassPerEnergy> unit) {
        // Returns this same object when the unit is the identical instance or equal, so callers
        // can't rely on getting a copy; otherwise convertTo builds a new instance of the runtime
        // class expressed in the requested unit.
        return (unit == getUnit() || unit.equals(getUnit())) ? this :
               convertTo(unit, this.getClass());
    }

    /**
     * constructor
     * 
     * @param measure 
     */
    public SpecificConsumptionMeasure(Measure<?, MassPerEnergy> measure) throws Throwable {
        super(measure);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * constructor
     * 
     * @param value 
     * @param unit 
     */
    public SpecificConsumptionMeasure(String value,
                                        Unit<MassPerEnergy> unit) throws Throwable {
        super(value, unit);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Rethrows the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so the compiler treats this throw as unchecked while
        // the original Throwable propagates unwrapped; the RuntimeException return type lets
        // callers write throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) t;
    }
}
