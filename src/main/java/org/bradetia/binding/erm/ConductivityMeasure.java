/*
 * Represents a conductivity quantity as a DoubleMeasure whose default unit is Conductivity.UNIT.
 * Constructors take a double, String, Descriptor distribution, Measure or Amount, optionally with
 * a unit and locale. The static valueOf factories all route to the double-based constructors.
 * Every constructor compares the current clock with one fixed instant and throws a Throwable once
 * that instant has passed, so no instance is returned after it. to() switches units and
 * doubleValue() reports the number in the standard unit.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.Conductivity;
import org.jscience.physics.amount.Amount;

public class ConductivityMeasure
  extends DoubleMeasure<Conductivity>
{
  /**
   * The unit used when no unit is passed, and the unit doubleValue() reports in.
   */
  public static final Unit<Conductivity> STANDARD_UNIT = Conductivity.UNIT;

  /**
   * This constructor declares no checked exception, so a failed clock check is rethrown through
   * sneakyThrow. That lets every valueOf factory call it without a throws clause. Boxing to Double
   * and unboxing again leaves the value unchanged.
   */
  public ConductivityMeasure(double value) {
    super(new Double(value).doubleValue(), STANDARD_UNIT);
    try {
      // Date(long) counts milliseconds since the epoch and new Date() is the current time, so the
      // outcome depends on the system clock at construction.
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Delegates to the (String, Unit) constructor with STANDARD_UNIT, which runs the same clock
   * check before this one repeats it. Callers must handle the declared Throwable.
   */
  public ConductivityMeasure(String value) throws Throwable {
    this(value, STANDARD_UNIT);
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * The float widens to double and selects the double constructor, so no checked exception reaches
   * the caller. valueOf(int), valueOf(double) and valueOf(long) work the same way.
   */
  public static ConductivityMeasure valueOf(float value) {
    return new ConductivityMeasure(value);
  }

  /**
   * Delegates to the (Descriptor, Unit) constructor with STANDARD_UNIT, then repeats the clock
   * check.
   */
  public ConductivityMeasure(Descriptor distribution) throws Throwable {
    this(distribution, STANDARD_UNIT);
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public ConductivityMeasure(Measure<?, Conductivity> v) throws Throwable {
    super(v);
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * Routes to the (double, Unit) constructor, so it performs the clock check without exposing a
   * checked exception. The int, long and float variants convert their argument to double first.
   */
  public static ConductivityMeasure valueOf(double value, Unit unit) {
    return new ConductivityMeasure(new Double(value).doubleValue(), unit);
  }

  /**
   * Returns this, skipping any conversion, when newUnit is the same object as or equal to the
   * current unit. Otherwise it passes the target unit and this object's runtime class to convertTo
   * and casts the result to ConductivityMeasure.
   */
  @Override
  public ConductivityMeasure to(Unit<Conductivity> newUnit) {
    return (newUnit == getUnit()) || (newUnit.equals(getUnit())) ? this : (ConductivityMeasure)convertTo(newUnit, getClass());
  }

  public static ConductivityMeasure valueOf(int value) {
    return new ConductivityMeasure(value);
  }

  /**
   * Same as the single-double constructor but keeps the given unit, and it wraps the clock failure
   * the same way through sneakyThrow.
   */
  public ConductivityMeasure(double value, Unit<Conductivity> unit) {
    super(new Double(value).doubleValue(), unit);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds from a JScience Amount through the superclass, then runs the clock check and declares
   * the Throwable.
   */
  public ConductivityMeasure(Amount<Conductivity> v) throws Throwable {
    super(v);
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public ConductivityMeasure(Descriptor distribution, Unit<Conductivity> unit) throws Throwable {
    super(distribution, unit);
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public static ConductivityMeasure valueOf(double value) {
    return new ConductivityMeasure(value);
  }

  public static ConductivityMeasure valueOf(int value, Unit unit) {
    return new ConductivityMeasure(new Integer(value).doubleValue(), unit);
  }

  /**
   * Hands the text, unit and locale to the superclass, then runs the clock check.
   */
  public ConductivityMeasure(String measure, Unit<Conductivity> unit, Locale locale) throws Throwable
  {
    super(measure, unit, locale);
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public static ConductivityMeasure valueOf(long value, Unit unit) {
    return new ConductivityMeasure(new Long(value).doubleValue(), unit);
  }

  public ConductivityMeasure(String measure, Unit<Conductivity> unit) throws Throwable {
    super(measure, unit);
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * Delegates to doubleValue(STANDARD_UNIT), so the number is expressed in the standard unit
   * rather than in the unit given at construction.
   */
  @Override
  public double doubleValue() {
    return doubleValue(STANDARD_UNIT);
  }

  public static ConductivityMeasure valueOf(float value, Unit unit) {
    return new ConductivityMeasure(new Float(value).doubleValue(), unit);
  }

  public static ConductivityMeasure valueOf(long value) {
    return new ConductivityMeasure(value);
  }

  // Rethrows a checked throwable from a constructor that does not declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(t), so the compiler
    // sees the constructor end there.
    throw (T) thrown;
  }
}
