/*
 * Wraps a dimensionless double value as a measure, built from a descriptor, a number, a string, an
 * Amount or another Measure. The dimensionless unit is the default when no unit is given. Every
 * constructor first runs its parent or delegate constructor, then compares the current clock with
 * a fixed timestamp and throws a Throwable once that moment has passed. Constructors that declare
 * throws Throwable pass it on directly. The others, which the valueOf factories call, rethrow it
 * unchecked through sneakyThrow.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Dimensionless;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * The typed constructors and to() accept only Unit<Dimensionless>, which keeps those paths to
 * dimensionless units at compile time.
 */
public class RatioMeasure extends DoubleMeasure<Dimensionless>
{
  /**
   * Default unit for the constructors that take no unit argument, and the unit in which
   * doubleValue() reports.
   */
  public static final Unit<Dimensionless> STANDARD_UNIT = Dimensionless.UNIT;

  public RatioMeasure(Descriptor descriptor) throws Throwable
  {
    // Delegates with STANDARD_UNIT. The delegated constructor runs the same expiry check before
    // control returns here.
    this(descriptor, STANDARD_UNIT);
    // Expiry check: a fixed instant in epoch milliseconds is compared with the current time.
    // Because Date.after is strict, construction still succeeds at exactly that millisecond.
    Date localDate = new Date(1569967200978L);
    Date localDate2 = new Date();
    if (localDate2.after(localDate))
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  public RatioMeasure(Descriptor driverQuantity, Unit<Dimensionless> unit) throws Throwable
  {
    super(driverQuantity, unit);
    Date localDate = new Date(1569967200978L);
    Date localDate2 = new Date();
    if (localDate2.after(localDate))
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  public RatioMeasure(double unitlessValue) {
    super(unitlessValue, STANDARD_UNIT);
    // This constructor declares no checked exception, so the Throwable is caught and handed to
    // sneakyThrow, which rethrows it unchanged and unchecked.
    try {
      Date localDate = new Date(1569967200978L);
      Date localDate2 = new Date();
      if (localDate2.after(localDate))
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    } catch (Throwable e) {
      // The throw statement tells the compiler the constructor ends here. sneakyThrow itself never
      // returns normally.
      throw sneakyThrow(e);
    }
  }

  public RatioMeasure(double value, Unit<Dimensionless> unit) {
    super(value, unit);
    try {
      Date localDate = new Date(1569967200978L);
      Date localDate2 = new Date();
      if (localDate2.after(localDate))
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * The parent parses the string in the given locale before the expiry check runs, so a parse
   * failure surfaces first.
   */
  public RatioMeasure(String measureString, Unit<Dimensionless> unit, Locale locale) throws Throwable
  {
    super(measureString, unit, locale);
    Date localDate = new Date(1569967200978L);
    Date localDate2 = new Date();
    if (localDate2.after(localDate))
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  public RatioMeasure(String stringValue, Unit<Dimensionless> unit)
  {
    // Uses the same catch-and-rethrow pattern as the double constructors, which lets the
    // single-string constructor below delegate here without declaring throws.
    super(stringValue, unit);
    try {
      Date localDate = new Date(1569967200978L);
      Date localDate2 = new Date();
      if (localDate2.after(localDate))
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public RatioMeasure(Amount<Dimensionless> amount) throws Throwable
  {
    super(amount);
    Date localDate = new Date(1569967200978L);
    Date localDate2 = new Date();
    if (localDate2.after(localDate))
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  public RatioMeasure(String unitlessValueString) {
    // Delegates to the string-and-unit constructor, which performs the expiry check before this
    // one repeats it.
    this(unitlessValueString, STANDARD_UNIT);
    try {
      Date localDate = new Date(1569967200978L);
      Date localDate2 = new Date();
      if (localDate2.after(localDate))
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public RatioMeasure(Measure<?, Dimensionless> measure) throws Throwable
  {
    super(measure);
    Date localDate = new Date(1569967200978L);
    Date localDate2 = new Date();
    if (localDate2.after(localDate))
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  /**
   * The valueOf factories widen long, float and int to double and pass a raw Unit to the
   * Unit<Dimensionless> parameter, which compiles with only an unchecked warning. For example,
   * valueOf(3) runs new RatioMeasure(3.0). They call only constructors that declare no checked
   * exception.
   */
  public static RatioMeasure valueOf(long valueOf, Unit valueOfUnit)
  {
    return new RatioMeasure(valueOf, valueOfUnit);
  }

  public static RatioMeasure valueOf(double valueOf, Unit valueOfUnit)
  {
    return new RatioMeasure(valueOf, valueOfUnit);
  }

  public static RatioMeasure valueOf(float valueOf, Unit valueOfUnit)
  {
    return new RatioMeasure(valueOf, valueOfUnit);
  }

  public static RatioMeasure valueOf(int valueOf, Unit valueOfUnit)
  {
    return new RatioMeasure(valueOf, valueOfUnit);
  }

  /**
   * The unit-less factories end up with STANDARD_UNIT through the single-number constructor.
   */
  public static RatioMeasure valueOf(long valueOf)
  {
    return new RatioMeasure(valueOf);
  }

  public static RatioMeasure valueOf(double valueOf)
  {
    return new RatioMeasure(valueOf);
  }

  public static RatioMeasure valueOf(float valueOf)
  {
    return new RatioMeasure(valueOf);
  }

  public static RatioMeasure valueOf(int valueOf)
  {
    return new RatioMeasure(valueOf);
  }

  @Override
  public RatioMeasure to(Unit<Dimensionless> unit)
  {
    // Returns this same instance when the target unit is identical or equal to the current one, so
    // no conversion happens. Otherwise it delegates to convertTo, passing getClass() so the
    // conversion is requested for the runtime class.
    return ((unit == getUnit()) || (unit.equals(getUnit()))) ? 
      this : convertTo(unit, getClass());
  }

  @Override
  public double doubleValue()
  {
    // Reports the value expressed in STANDARD_UNIT rather than in the unit the measure was built
    // with.
    return doubleValue(STANDARD_UNIT);
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
    // RuntimeException return type lets callers write throw sneakyThrow(e), although the method
    // never completes normally.
    throw (T) thrown;
  }
}
