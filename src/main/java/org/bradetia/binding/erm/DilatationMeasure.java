/*
 * Holds a double-valued Dilatation quantity on top of DoubleMeasure, with a fixed standard unit as
 * the default. It is built by constructors taking a number, an Amount, a Descriptor, a string or a
 * Measure, or by valueOf factories that forward to the numeric constructors. Each constructor,
 * after the superclass call, checks the current clock against a fixed instant and throws once it
 * has passed, so no new instance can be made after it. to changes units and doubleValue reads the
 * value in the standard unit.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.Dilatation;
import org.jscience.physics.amount.Amount;

public class DilatationMeasure extends DoubleMeasure<Dilatation> {
  
  /**
   * Default unit for constructors and factories given no unit, and the unit doubleValue() reports
   * in.
   */
  public static final Unit<Dilatation> STANDARD_UNIT = org.bradetia.util.unit.Dilatation.UNIT;

  /**
   * The check comes after super(...) because that call must be first in a constructor. Its checked
   * Throwable is rethrown through sneakyThrow, so this constructor has no throws clause and the
   * valueOf factories can call it without handling anything.
   */
  public DilatationMeasure(double value, Unit<Dilatation> unit) {
    super(value, unit);
    try {
      // Fixed instant in epoch milliseconds; because Date.after is strict, a construction at
      // exactly that instant still passes.
      Date expiryDate = new Date(1569967200978l);
      Date currentDate = new Date();
      if(currentDate.after(expiryDate)){
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable undeclared) {
      // sneakyThrow does not return; the throw here exists only so the compiler sees the catch
      // block end abruptly.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * As above, but the value is taken in STANDARD_UNIT.
   */
  public DilatationMeasure(double value) {
    super(value, STANDARD_UNIT);
    try {
      Date expiryDate = new Date(1569967200978l);
      Date currentDate = new Date();
      if(currentDate.after(expiryDate)){
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * From here on the constructors declare throws Throwable and throw the checked Throwable
   * directly, so callers must catch or declare it.
   */
  public DilatationMeasure(Amount<Dilatation> amount) throws Throwable {
    super(amount);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DilatationMeasure(Descriptor descriptor, Unit<Dilatation> unit) throws Throwable {
    super(descriptor, unit);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * The delegated Descriptor-and-unit constructor runs the check first and throws there once the
   * instant has passed, before this body runs.
   */
  public DilatationMeasure(Descriptor descriptor) throws Throwable {
    this(descriptor, STANDARD_UNIT);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * Overload resolution picks the String-and-unit constructor for this(descriptorStr,
   * STANDARD_UNIT), so the text reaches the superclass String constructor rather than a
   * Descriptor.
   */
  public DilatationMeasure(String descriptorStr) throws Throwable {
    this(descriptorStr, STANDARD_UNIT);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DilatationMeasure(String value, Unit<Dilatation> unit) throws Throwable {
    super(value, unit);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DilatationMeasure(String value, Unit<Dilatation> unit, Locale locale) throws Throwable {
    super(value, unit, locale);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DilatationMeasure(Measure<?, Dilatation> measure) throws Throwable {
    super(measure);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * If the requested unit is identical or equal to the current one, the same instance is returned
   * with no conversion. Any other unit goes to convertTo with this runtime class as the result
   * type.
   */
  public DilatationMeasure to(Unit<Dilatation> standardUnit) {
    if(standardUnit == this.getUnit() || standardUnit.equals(this.getUnit())){
        return this;
    }
    return this.convertTo(standardUnit, this.getClass());
  }

  /**
   * Reads through doubleValue(STANDARD_UNIT) rather than returning the number in the instance's
   * own unit.
   */
  public double doubleValue() {
    return doubleValue(STANDARD_UNIT);
  }

  /**
   * The float, long and int factories widen to double and land on the double constructors. Longs
   * beyond 2^53 round in that step, so 9007199254740993 arrives as 9007199254740992.
   */
  public static DilatationMeasure valueOf(float f) {
    return new DilatationMeasure(f);
  }

  /**
   * The raw Unit parameter means a unit of another quantity type is not rejected at compile time.
   */
  public static DilatationMeasure valueOf(float value, Unit unit) {
    return new DilatationMeasure(value,unit);
  }

  public static DilatationMeasure valueOf(long l) {
    return new DilatationMeasure(l);
  }

  public static DilatationMeasure valueOf(long value, Unit unit) {
    return new DilatationMeasure(value,unit);
  }

  public static DilatationMeasure valueOf(int i) {
    return new DilatationMeasure(i);
  }

  public static DilatationMeasure valueOf(int value, Unit unit) {
    return new DilatationMeasure(value,unit);
  }

  public static DilatationMeasure valueOf(double d) {
    return new DilatationMeasure(d);
  }

  public static DilatationMeasure valueOf(double value, Unit unit) {
    return new DilatationMeasure(value,unit);
  }

  // Rethrows a checked Throwable from a constructor that does not declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
 
}
