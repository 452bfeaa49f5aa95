/*
 * Wraps a double amount of time as a DoubleMeasure of Duration, with STANDARD_UNIT taken from
 * Duration.UNIT as the default unit. The valueOf factories and constructors accept primitives,
 * strings, descriptors, amounts and other measures, and every one reaches a superclass constructor
 * first. Each constructor then compares the current time with one fixed instant and throws once
 * that instant has passed, so no instance can be built after it. to and doubleValue convert
 * through the superclass, and doubleValue always reports in STANDARD_UNIT.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Duration;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class TimeMeasure extends DoubleMeasure<Duration>{
  
  /**
   * Default unit for every constructor and factory that takes no unit, and the unit in which
   * doubleValue reports.
   */
  public static final Unit<Duration> STANDARD_UNIT;
  
  static {
      STANDARD_UNIT = Duration.UNIT;
      
  }

  /**
   * Each primitive overload widens to double and uses STANDARD_UNIT; a long above 2^53 can lose
   * precision in that widening.
   */
  public static TimeMeasure valueOf(double value) {
      return new TimeMeasure(value);
  }

  public static TimeMeasure valueOf(float value) {
      return new TimeMeasure(value);
  }

  public static TimeMeasure valueOf(int value) {
      return new TimeMeasure(value);
  } 

  public static TimeMeasure valueOf(long value) {
      return new TimeMeasure(value);
  } 

  /**
   * The unit is a raw Unit, so any unit compiles here; it reaches the Unit<Duration> constructor
   * through an unchecked conversion.
   */
  public static TimeMeasure valueOf(double value, Unit unit) {
      return new TimeMeasure(value, unit);
  }

  public static TimeMeasure valueOf(float value, Unit unit) {
      return new TimeMeasure(value, unit);
  }

  public static TimeMeasure valueOf(int value, Unit unit) {
      return new TimeMeasure(value, unit);
  } 

  public static TimeMeasure valueOf(long value, Unit unit) {
      return new TimeMeasure(value, unit);
  } 
  
  /**
   * Runs the superclass setup, then the time check; this constructor declares no checked
   * exception, so the Throwable is rethrown through sneakyThrow.
   */
  public TimeMeasure(double value, Unit<Duration> unit) {
      super(value, unit);
      
    try {  
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
  }
  
  /**
   * Declares throws Throwable, so callers must catch or declare it; here the check throws directly
   * instead of going through sneakyThrow.
   */
  public TimeMeasure(Amount<Duration> value) throws Throwable {
      super(value);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
      
  }

  /**
   * Delegates to the String and Unit constructor with STANDARD_UNIT, which already runs the same
   * check, so the check runs there and once more here.
   */
  public TimeMeasure(String value) throws Throwable {
      this(value, STANDARD_UNIT);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
      
  }

  public TimeMeasure(Descriptor value) throws Throwable {
      this(value, STANDARD_UNIT);
      
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
      
  }
  
  public TimeMeasure(Measure<?, Duration> other) throws Throwable {
      super(other);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
      
  }
  
    /**
     * Same flow as the double and Unit constructor, with the unit fixed to STANDARD_UNIT.
     */
    public TimeMeasure(double value) {
        super(value, STANDARD_UNIT); 
        
    try {  
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
      
    }

    public TimeMeasure(String value, Unit<Duration> unit) throws Throwable {
        super(value, unit);
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
        
    }

    public TimeMeasure(Descriptor value, Unit<Duration> unit) throws Throwable {
        super(value, unit);
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
        
    }

    public TimeMeasure(String value, Unit<Duration> unit, Locale locale) throws Throwable {
        super(value, unit, locale);
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
        
    }
    
    /**
     * Returns this same instance when the target unit is the current one, by identity or by
     * equals; otherwise passes the target and this runtime class to convertTo. A null target that
     * is not identical to the current unit fails with NullPointerException at equals.
     */
    @Override
    public TimeMeasure to(Unit<Duration> other) {
        if ((this.getUnit() == other) || (other.equals(this.getUnit()))) {
            return this;
        }else {
            return convertTo(other, this.getClass());
        }
    }
    
    /**
     * Always converts to STANDARD_UNIT through doubleValue(Unit), whatever unit the measure was
     * built with; with Duration.UNIT as seconds, a measure of 2 minutes reads as 120.0.
     */
    @Override
    public double doubleValue() {
        return doubleValue(STANDARD_UNIT);
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts throwing
        // any Throwable; the RuntimeException return type lets callers write throw sneakyThrow(t)
        // so the branch is seen to end.
        throw (T) t;
    }
  
}
