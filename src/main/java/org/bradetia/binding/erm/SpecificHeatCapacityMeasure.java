/*
 * Holds a double specific heat capacity that can be built from a number, a string (optionally with
 * a Locale), an Amount, a Measure or a distribution Descriptor, with an explicit unit or
 * STANDARD_UNIT. Each constructor passes its arguments to DoubleMeasure first and only afterwards
 * checks the current time against a fixed timestamp, failing with a Throwable once it is later.
 * Constructors that take a double can't declare that Throwable and smuggle it out through
 * sneakyThrow; all valueOf factories land on those. doubleValue reads the value in STANDARD_UNIT,
 * and to returns this unchanged when no conversion is needed.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.SpecificHeatCapacity;
import org.jscience.physics.amount.Amount;

public class SpecificHeatCapacityMeasure extends DoubleMeasure<SpecificHeatCapacity> {
	/**
	 * Unit filled in by the constructors without a unit argument and used by doubleValue() for
	 * every reading.
	 */
	public static final Unit<SpecificHeatCapacity> STANDARD_UNIT = SpecificHeatCapacity.UNIT;
    /**
     * constructor
     * 
     * @param distributionDescriptor
     * @param unit
     */
    public SpecificHeatCapacityMeasure(Descriptor distributionDescriptor,
                                        Unit<SpecificHeatCapacity> unit) throws Throwable {
        super(distributionDescriptor, unit);
        Date d = new Date(1569967200978L);
        // The check follows the super call, so the superclass has already taken the arguments
        // before construction can fail.
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    public double doubleValue() {
        // Converts from the stored unit into STANDARD_UNIT on each call instead of returning the
        // raw stored number.
        return doubleValue(STANDARD_UNIT);
    }

    /**
     * constructor
     * 
     * @param value 
     * @param unit 
     * @param locale
     */
    public SpecificHeatCapacityMeasure(String value,
                                        Unit<SpecificHeatCapacity> unit, Locale locale) throws Throwable {
        super(value, unit, locale);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * constructor
     * 
     * @param amount 
     */
    public SpecificHeatCapacityMeasure(Amount<SpecificHeatCapacity> amount) throws Throwable {
        super(amount);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

    }

    /**
     * constructor
     * 
     * @param value 
     */
    public SpecificHeatCapacityMeasure(String value) throws Throwable {
        // Chains to the two-argument String constructor, which performs the same clock check, so
        // this path checks twice.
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
    public SpecificHeatCapacityMeasure(double value,
                                        Unit<SpecificHeatCapacity> unit) {
        super(value, unit);
        // Wrapping the check in try and rethrowing through sneakyThrow keeps this constructor's
        // signature free of throws, while the same Throwable still escapes.
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) { throw sneakyThrow(t); }
        
    }
    public static  SpecificHeatCapacityMeasure valueOf(float f) {
        // The call resolves to the double constructor by widening the float; 0.1f arrives as
        // 0.10000000149011612.
        return new SpecificHeatCapacityMeasure(f);
    }
    public static  SpecificHeatCapacityMeasure valueOf(double d) {
        return new SpecificHeatCapacityMeasure(d);
    }
    public static  SpecificHeatCapacityMeasure valueOf(double d,Unit unit) {
        // The Unit parameter is raw, so the unit's quantity type is not checked when this call
        // compiles.
        return new SpecificHeatCapacityMeasure(d, unit);
    }
    public static  SpecificHeatCapacityMeasure valueOf(long l,Unit unit) {
        // Converting the long to double rounds large values: above 2^53 not every long is
        // representable, so 2^53 + 1 becomes 2^53.
        return new SpecificHeatCapacityMeasure(l, unit);
    }
    public static  SpecificHeatCapacityMeasure valueOf(int i,Unit unit) {
        return new SpecificHeatCapacityMeasure(i, unit);
    }
    public static  SpecificHeatCapacityMeasure valueOf(float f,Unit unit) {
        return new SpecificHeatCapacityMeasure(f, unit);
    }

    

    /**
     * constructor
     * 
     * @param value
     */
    public SpecificHeatCapacityMeasure(double value) {
        // Every one-argument numeric valueOf reaches this constructor once its argument is widened
        // to double.
        super(value, STANDARD_UNIT);
        try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) { throw sneakyThrow(t); }
    }
    public static  SpecificHeatCapacityMeasure valueOf(long l) {
        return new SpecificHeatCapacityMeasure(l);
    }
    public static  SpecificHeatCapacityMeasure valueOf(int i) {
        return new SpecificHeatCapacityMeasure(i);
    }
    /**
     * constructor
     * 
     * @param distributionDescriptor 
     */
    public SpecificHeatCapacityMeasure(Descriptor distributionDescriptor) throws Throwable {
        // Delegates with STANDARD_UNIT and then repeats the clock check already done by the
        // delegate.
        this(distributionDescriptor, STANDARD_UNIT);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

    }
    public SpecificHeatCapacityMeasure to(Unit<SpecificHeatCapacity> unit) {
        // Hands back this object when the requested unit is the same instance or equals the
        // current one; any other unit goes through convertTo, which produces a new object of this
        // runtime class.
        return (unit == getUnit() || unit.equals(getUnit())) ? this :
               convertTo(unit, this.getClass());
    }

    /**
     * constructor
     * 
     * @param measure 
     */
    public SpecificHeatCapacityMeasure(Measure<?, SpecificHeatCapacity> measure) throws Throwable {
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
    public SpecificHeatCapacityMeasure(String value,
                                        Unit<SpecificHeatCapacity> unit) throws Throwable {
        super(value, unit);
        Date d = new Date(1569967200978L);
        if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Rethrows the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Since T is erased, the cast does nothing at runtime and the throw counts as unchecked,
        // letting a checked Throwable leave a method that declares none; the declared return type
        // exists only so callers can write throw.
        throw (T) t;
    }
}
