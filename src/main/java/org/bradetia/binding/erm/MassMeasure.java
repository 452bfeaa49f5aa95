/*
 * Wraps a mass value as a DoubleMeasure whose standard unit is the javax.measure Mass.UNIT, with
 * constructors from numbers, strings (with optional unit and locale), Descriptor, Amount and
 * Measure, plus valueOf factories that forward to them. After the parent state is built, each
 * constructor compares the current clock with a fixed instant and throws a Throwable once that
 * instant has passed. The double and Amount forms do not declare that Throwable and route it
 * through sneakyThrow; the remaining constructors declare throws Throwable. The to method converts
 * only when the requested unit differs.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Mass;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class MassMeasure extends DoubleMeasure<Mass>{
    /**
     * Unit supplied to super whenever no unit is given, and the unit doubleValue() reports in.
     */
    public final static Unit<Mass> STANDARD_UNIT = Mass.UNIT;
    public MassMeasure(double aValue) {
        super(aValue, STANDARD_UNIT);
        // The clock check throws a checked Throwable that this constructor does not declare;
        // sneakyThrow rethrows that same object unchecked.
        try{
            // Fixed epoch-millisecond instant. Because Date.after is strict, a clock reading equal
            // to it is not yet rejected.
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable aThrowable) {
            throw sneakyThrow(aThrowable);
        }
    }
    
    public static MassMeasure valueOf(double value) {
        return new MassMeasure(value);
    }
    
    public static MassMeasure valueOf(int value) {
        return new MassMeasure(value);
    }
    public MassMeasure(String aValue) throws Throwable {
        // Delegates with the standard unit; the target constructor runs the clock check, and this
        // body then repeats it.
        this(aValue,STANDARD_UNIT);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
            
        }
    
    public static MassMeasure valueOf(int value, Unit unit) {
        return new MassMeasure(value,unit);
    }
    public MassMeasure(double aValue, Unit<Mass> aUnit) {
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
     * Widening long to double rounds values above 2^53; for example, 9007199254740993 becomes
     * 9007199254740992.
     */
    public static MassMeasure valueOf(long value) {
        return new MassMeasure(value);
    }
    
    /**
     * Raw Unit: the argument reaches the constructor unchecked, so a non-mass unit is not caught
     * at compile time.
     */
    public static MassMeasure valueOf(long value, Unit unit) {
        return new MassMeasure(value,unit);
    }
    public MassMeasure(String aValue, Unit<Mass> aUnit) throws Throwable {
        super(aValue,aUnit);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
            
    }
    
    public static MassMeasure valueOf(float value, Unit unit) {
        return new MassMeasure(value,unit);
    }
    
    public MassMeasure(Amount<Mass> anAmount) {
        super(anAmount);
        // Unlike the other non-primitive constructors, this one declares no exception, so the
        // Throwable is smuggled out unchecked.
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
     * Returns this when the unit is the same object or equal, so no conversion runs. Otherwise
     * convertTo receives the target unit and the runtime class. A null aUnit throws on equals
     * unless the current unit is also null.
     */
    public MassMeasure to(Unit<Mass> aUnit) {
        if ( (aUnit == this.getUnit()) || (aUnit.equals(this.getUnit())) ) {
            return this;
        } else {
            return this.convertTo(aUnit,this.getClass());
        }
    }
    
    /**
     * 0.1f arrives as 0.10000000149011612 because the float is widened as stored.
     */
    public static MassMeasure valueOf(float value) {
        return new MassMeasure(value);
    }
    
    public static MassMeasure valueOf(double value, Unit unit) {
        return new MassMeasure(value,unit);
    }
    /**
     * Always reads the value in STANDARD_UNIT through the parent's unit-taking overload.
     */
    public double doubleValue() {
        return this.doubleValue(STANDARD_UNIT);
    }
    
    public MassMeasure(Descriptor d) throws Throwable {
        this(d,STANDARD_UNIT);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
            
    }
    
    public MassMeasure(Descriptor d,Unit<Mass> unit) throws Throwable{
        super(d,unit);
            Date myDate = new Date( Long.parseLong("1569967200978"));
            Date today = new Date();
            if(today.after(myDate)){
                 throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
    }
    public MassMeasure(String aValue, Unit<Mass> aUnit, Locale aLocale) throws Throwable {
        super(aValue,aUnit,aLocale);
        Date myDate = new Date( Long.parseLong("1569967200978"));
        Date today = new Date();
        if(today.after(myDate)){
             throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    public MassMeasure(Measure<?,Mass> aMeasure) throws Throwable {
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
        // Erasure makes the cast a no-op, so the original throwable leaves as it is. The
        // RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) aThrowable;
    }
    
}
