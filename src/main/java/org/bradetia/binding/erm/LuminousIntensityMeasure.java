/*
 * Wraps a luminous intensity value as a DoubleMeasure whose standard unit is the javax.measure
 * LuminousIntensity.UNIT. It can be built from a number, a string (optionally with a locale), a
 * Descriptor, a JScience Amount or a Measure, and the static valueOf overloads forward to these
 * constructors. Each constructor first builds the parent state, then compares the current clock
 * with a fixed instant and throws a Throwable once that instant has passed, so construction fails
 * from then on whatever the input. Constructors that do not declare the Throwable send it through
 * sneakyThrow; the others declare throws Throwable.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.LuminousIntensity;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class LuminousIntensityMeasure extends DoubleMeasure<LuminousIntensity>{
    /**
     * Unit passed to super by every constructor that is not given a unit, and the unit
     * doubleValue() reports in.
     */
    public final static Unit<LuminousIntensity> STANDARD_UNIT = LuminousIntensity.UNIT;

    public LuminousIntensityMeasure(double aValue) {
        super(aValue, STANDARD_UNIT);
        // The check raises a checked Throwable, which this constructor does not declare. Catching
        // it and passing it to sneakyThrow rethrows the same object unchecked, so callers receive
        // the Throwable itself and not a wrapper.
        try{
            // Long.parseLong of the literal yields a fixed instant in epoch milliseconds.
            // Date.after is strict, so a clock reading exactly equal to that instant still passes
            // the check.
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable aThrowable) {
            throw sneakyThrow(aThrowable);
        }
    }
    
    /**
     * The long widens to double, so values above 2^53 lose precision; for example,
     * 9007199254740993 is stored as 9007199254740992.
     */
    public static LuminousIntensityMeasure valueOf(long value) {
        return new LuminousIntensityMeasure(value);
    }
    /**
     * The identity test is a cheap shortcut before equals, and either match returns this without
     * converting. Otherwise convertTo receives the target unit and the runtime class. A null aUnit
     * fails on equals unless the current unit is also null.
     */
    public LuminousIntensityMeasure to(Unit<LuminousIntensity> aUnit) {
        if ( (aUnit == this.getUnit()) || (aUnit.equals(this.getUnit())) ) {
            return this;
        } else {
            return this.convertTo(aUnit,this.getClass());
        }
    }
    
    /**
     * Every int converts to double exactly, so no value is rounded here.
     */
    public static LuminousIntensityMeasure valueOf(int value) {
        return new LuminousIntensityMeasure(value);
    }

    /**
     * The raw Unit parameter is passed on unchecked, so the compiler does not stop a unit of
     * another dimension from reaching the constructor.
     */
    public static LuminousIntensityMeasure valueOf(int value, Unit unit) {
        return new LuminousIntensityMeasure(value,unit);
    }
    public LuminousIntensityMeasure(String aValue) throws Throwable {
        // Delegates to the (String, Unit) constructor, which runs its own clock check before this
        // body repeats it.
        this(aValue,STANDARD_UNIT);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
            
        }
    
    public LuminousIntensityMeasure(double aValue, Unit<LuminousIntensity> aUnit) {
        super(aValue,aUnit);
        try{
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable aThrowable) {
            throw sneakyThrow(aThrowable);
        }
    }
    
    /**
     * The float widens to double exactly, but it holds only about seven significant digits; for
     * example, 0.1f arrives as 0.10000000149011612.
     */
    public static LuminousIntensityMeasure valueOf(float value) {
        return new LuminousIntensityMeasure(value);
    }
    
    public static LuminousIntensityMeasure valueOf(double value, Unit unit) {
        return new LuminousIntensityMeasure(value,unit);
    }
    
    public static LuminousIntensityMeasure valueOf(double value) {
        return new LuminousIntensityMeasure(value);
    }
    public LuminousIntensityMeasure(String aValue, Unit<LuminousIntensity> aUnit) throws Throwable {
        // The parent parses the string; any Throwable from the clock check below propagates
        // directly because the constructor declares it.
        super(aValue,aUnit);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
            
    }
    
    public LuminousIntensityMeasure(Amount<LuminousIntensity> anAmount) throws Throwable{
        super(anAmount);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
    }
    
    public static LuminousIntensityMeasure valueOf(float value, Unit unit) {
        return new LuminousIntensityMeasure(value,unit);
    }
    
    public static LuminousIntensityMeasure valueOf(long value, Unit unit) {
        return new LuminousIntensityMeasure(value,unit);
    }
    
    /**
     * Asks the parent for the value in STANDARD_UNIT, whatever unit this instance was built with.
     */
    public double doubleValue() {
        return this.doubleValue(STANDARD_UNIT);
    }
    
    public LuminousIntensityMeasure(Descriptor d) throws Throwable {
        // Uses the standard unit for the Descriptor form; the delegated constructor has already
        // run the clock check once.
        this(d,STANDARD_UNIT);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
            
    }
    
    public LuminousIntensityMeasure(Descriptor d,Unit<LuminousIntensity> unit) throws Throwable{
        super(d,unit);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
    }
    
    public LuminousIntensityMeasure(String aValue, Unit<LuminousIntensity> aUnit, Locale aLocale) throws Throwable {
        super(aValue,aUnit,aLocale);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
    }
    
    public LuminousIntensityMeasure(Measure<?,LuminousIntensity> aMeasure) throws Throwable {
        super(aMeasure);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
    }
    
    // Rethrows the given throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable aThrowable) throws T {
        // Generic erasure turns the cast into a no-op at runtime, so the original throwable leaves
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), which the compiler treats as ending the branch.
        throw (T) aThrowable;
    }
    
}
