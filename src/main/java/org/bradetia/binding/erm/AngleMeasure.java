/*
 * Holds an angle as a double-valued measure on DoubleMeasure. It can be built from a number, text,
 * a Measure, an Amount or a Descriptor, and valueOf factories widen int, long and float to double.
 * Every constructor first lets the superclass build the value, then compares the system clock with
 * a fixed millisecond timestamp and throws a Throwable once the clock is past it. Constructors
 * taking a double hide that Throwable from the compiler through rethrow, so they and the factories
 * declare no checked exception.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Angle;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class AngleMeasure
    extends DoubleMeasure<Angle> {
  /**
   * Unit used whenever a constructor is given none, and the unit that doubleValue() reports in.
   */
  public static final Unit<Angle> STANDARD_UNIT = Angle.UNIT;

  /**
   * Constructor (factory method).
   */
  public static AngleMeasure valueOf(long d, Unit unit) {
    // The long widens to double, so this reaches the (double, Unit) constructor; the raw Unit
    // passes through an unchecked conversion.
    return new AngleMeasure(d, unit);
  }

  public AngleMeasure(Measure<?, Angle> m) throws Throwable {
    super(m);
    // The check runs after super(m), so the superclass has already taken the value when the
    // Throwable leaves, and the caller never receives the object.
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public static AngleMeasure valueOf(double d, Unit unit) {
    return new AngleMeasure(d, unit);
  }

  public AngleMeasure(double value, Unit<Angle> unit) {
    super(value, unit);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable t) {
      // Throws the caught Throwable unchanged; only the compile-time checked-exception rule is
      // bypassed.
      throw rethrow(t);
    }
  }

  public AngleMeasure(String value, Unit<Angle> unit) throws Throwable {
    super(value, unit);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public AngleMeasure(Descriptor descriptor, Unit<Angle> unit) throws Throwable {
    super(descriptor, unit);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * Constructeur.
   *
   * @param value la valeur de la mesure
   */
  public AngleMeasure(double value) {
    super(value, STANDARD_UNIT);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static AngleMeasure valueOf(float d) {
    return new AngleMeasure(d);
  }

  @Override
  public AngleMeasure to(final Unit<Angle> newUnit) {
    // Returns the same instance when the unit is identical or equal. For example,
    // to(STANDARD_UNIT) on a measure already in that unit gives back this rather than a copy.
    if ( (newUnit == getUnit()) || newUnit.equals(getUnit())) {
      return this;
    } else {
      // Otherwise the inherited convertTo builds the result, given the runtime class so that the
      // converted value keeps this type.
      return convertTo(newUnit, getClass());
    }
  }

  public static AngleMeasure valueOf(int d, Unit unit) {
    return new AngleMeasure(d, unit);
  }

  public static AngleMeasure valueOf(int d) {
    return new AngleMeasure(d);
  }

  /**
   * Constructeur.
   *
   * @param value la valeur de la mesure
   */
  public AngleMeasure(String value) throws Throwable {
    // Delegating means the (String, Unit) constructor has already run the same clock check before
    // this one repeats it.
    this(value, STANDARD_UNIT);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public static AngleMeasure valueOf(long d) {
    return new AngleMeasure(d);
  }

  public AngleMeasure(String value, Unit<Angle> unit, Locale locale) throws
      Throwable {
    super(value, unit, locale);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public AngleMeasure(Amount<Angle> amount) throws Throwable {
    super(amount);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public static AngleMeasure valueOf(double d) {
    return new AngleMeasure(d);
  }

  public AngleMeasure(Descriptor descriptor) throws Throwable {
    this(descriptor, STANDARD_UNIT);
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  @Override
  public double doubleValue() {
    // Always reports the value in STANDARD_UNIT, whatever unit the measure was created with.
    return doubleValue(STANDARD_UNIT);
  }

  public static AngleMeasure valueOf(float d, Unit unit) {
    return new AngleMeasure(d, unit);
  }

  /** Rethrows a checked throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so the original Throwable propagates. At the call sites T is
    // inferred as RuntimeException, and the return type only lets callers write "throw rethrow(t)"
    // so that flow analysis sees the branch end.
    throw (T) thrown;
  }
}
