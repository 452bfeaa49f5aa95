/*
 * Holds a double-valued DistributedForce quantity on top of DoubleMeasure, defaulting to a fixed
 * standard unit. Instances come from constructors over a number, an Amount, a Descriptor, a string
 * or a Measure, or from valueOf factories that forward to the numeric constructors. After its
 * superclass call, each constructor compares the current clock with a fixed instant and throws
 * once that instant has passed, which stops any later construction. to moves the value to another
 * unit and doubleValue reads it in the standard unit.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.DistributedForce;
import org.jscience.physics.amount.Amount;

public class DistributedForceMeasure extends DoubleMeasure<DistributedForce> {
  
  /**
   * Unit applied when a constructor or factory receives none, and the unit in which doubleValue()
   * answers.
   */
  public static final Unit<DistributedForce> STANDARD_UNIT = org.bradetia.util.unit.DistributedForce.UNIT;

  /**
   * The clock check must follow super(...), which has to be the first statement. Its checked
   * Throwable passes through sneakyThrow, so no throws clause is needed here; the valueOf
   * factories call this constructor and rely on that.
   */
  public DistributedForceMeasure(double value, Unit<DistributedForce> unit) {
    super(value, unit);
    try {
      // Fixed instant in epoch milliseconds; Date.after returns false when the times are equal, so
      // only a clock strictly later than it throws.
      Date expiryDate = new Date(1569967200978l);
      Date currentDate = new Date();
      if(currentDate.after(expiryDate)){
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable undeclared) {
      // sneakyThrow never completes normally; writing throw lets the compiler treat the catch
      // block as ending abruptly.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Same check as the constructor above, with the value taken in STANDARD_UNIT.
   */
  public DistributedForceMeasure(double value) {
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
   * These remaining constructors declare throws Throwable and throw the checked Throwable
   * directly, so every caller has to catch or declare it.
   */
  public DistributedForceMeasure(Amount<DistributedForce> amount) throws Throwable {
    super(amount);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DistributedForceMeasure(Descriptor descriptor, Unit<DistributedForce> unit) throws Throwable {
    super(descriptor, unit);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * The check already runs in the delegated Descriptor-and-unit constructor, which throws first
   * once the instant has passed, so this body is not reached in that case.
   */
  public DistributedForceMeasure(Descriptor descriptor) throws Throwable {
    this(descriptor, STANDARD_UNIT);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * this(descriptorStr, STANDARD_UNIT) binds to the String-and-unit constructor, so the text is
   * handed to the superclass String constructor instead of being read as a Descriptor.
   */
  public DistributedForceMeasure(String descriptorStr) throws Throwable {
    this(descriptorStr, STANDARD_UNIT);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DistributedForceMeasure(String value, Unit<DistributedForce> unit) throws Throwable {
    super(value, unit);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * The Locale is only forwarded to the superclass constructor; this class does nothing else with
   * it.
   */
  public DistributedForceMeasure(String value, Unit<DistributedForce> unit, Locale locale) throws Throwable {
    super(value, unit, locale);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DistributedForceMeasure(Measure<?, DistributedForce> measure) throws Throwable {
    super(measure);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * The current instance is returned when the requested unit is the same object or equals the held
   * unit, so no conversion happens. Otherwise convertTo is asked for a value of this runtime
   * class.
   */
  public DistributedForceMeasure to(Unit<DistributedForce> standardUnit) {
    if(standardUnit == this.getUnit() || standardUnit.equals(this.getUnit())){
        return this;
    }
    return this.convertTo(standardUnit, this.getClass());
  }

  /**
   * Goes through doubleValue(STANDARD_UNIT), not the raw stored number in the instance's own unit.
   */
  public double doubleValue() {
    return doubleValue(STANDARD_UNIT);
  }

  /**
   * The float, long and int overloads widen to double and call the double constructors. A long
   * larger than 2^53 is rounded on the way: for example, 9007199254740993 becomes
   * 9007199254740992.
   */
  public static DistributedForceMeasure valueOf(float f) {
    return new DistributedForceMeasure(f);
  }

  /**
   * Because the Unit parameter is raw, the unit's quantity type goes unchecked at compile time.
   */
  public static DistributedForceMeasure valueOf(float value, Unit unit) {
    return new DistributedForceMeasure(value,unit);
  }

  public static DistributedForceMeasure valueOf(long l) {
    return new DistributedForceMeasure(l);
  }

  public static DistributedForceMeasure valueOf(long value, Unit unit) {
    return new DistributedForceMeasure(value,unit);
  }

  public static DistributedForceMeasure valueOf(int i) {
    return new DistributedForceMeasure(i);
  }

  public static DistributedForceMeasure valueOf(int value, Unit unit) {
    return new DistributedForceMeasure(value,unit);
  }

  public static DistributedForceMeasure valueOf(double d) {
    return new DistributedForceMeasure(d);
  }

  public static DistributedForceMeasure valueOf(double value, Unit unit) {
    return new DistributedForceMeasure(value,unit);
  }

  // Rethrows a checked Throwable from a constructor that does not declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
 
}
