/*
 * Holds a double-valued volumetric density on top of DoubleMeasure, with a fixed standard unit as
 * the default. Instances come from constructors taking a number, an Amount, a Descriptor, a string
 * or a Measure, or from static valueOf factories that forward to the numeric constructors. Every
 * constructor, once the superclass has built the value, compares the current clock with a fixed
 * instant and throws once it has passed, so no instance can be made after that. to switches units
 * and doubleValue reads the value in the standard unit.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.VolumetricDensity;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class DensityMeasure extends DoubleMeasure<VolumetricDensity> {
  
  /**
   * Unit used when a constructor or factory is given none, and the unit in which doubleValue()
   * reports.
   */
  public static final Unit<VolumetricDensity> STANDARD_UNIT = VolumetricDensity.UNIT;

  /**
   * The clock check follows super(...) because a constructor must begin with its super or this
   * call. The Throwable it raises is checked, so it goes through sneakyThrow; that lets this
   * constructor omit a throws clause, which the valueOf factories depend on.
   */
  public DensityMeasure(double value, Unit<VolumetricDensity> unit) {
    super(value, unit);
    try {
      // Fixed instant in epoch milliseconds; Date.after is strict, so creating an instance at
      // exactly that instant still succeeds.
      Date expiryDate = new Date(1569967200978l);
      Date currentDate = new Date();
      if(currentDate.after(expiryDate)){
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable undeclared) {
      // sneakyThrow never returns normally; the throw keyword only tells the compiler that the
      // catch block ends abruptly.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Same check as the constructor above, with the value taken in STANDARD_UNIT.
   */
  public DensityMeasure(double value) {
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
   * The constructors from here on declare throws Throwable and raise the checked Throwable
   * directly, so every caller must catch or declare it.
   */
  public DensityMeasure(Amount<VolumetricDensity> amount) throws Throwable {
    super(amount);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DensityMeasure(Descriptor descriptor, Unit<VolumetricDensity> unit) throws Throwable {
    super(descriptor, unit);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * The delegated Descriptor-and-unit constructor runs the same check first, so once the instant
   * has passed it throws before this body is reached.
   */
  public DensityMeasure(Descriptor descriptor) throws Throwable {
    this(descriptor, STANDARD_UNIT);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  /**
   * this(descriptorStr, STANDARD_UNIT) resolves to the String-and-unit constructor, so the text
   * goes to the superclass String constructor and not through a Descriptor.
   */
  public DensityMeasure(String descriptorStr) throws Throwable {
    this(descriptorStr, STANDARD_UNIT);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DensityMeasure(String value, Unit<VolumetricDensity> unit) throws Throwable {
    super(value, unit);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DensityMeasure(String value, Unit<VolumetricDensity> unit, Locale locale) throws Throwable {
    super(value, unit, locale);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public DensityMeasure(Measure<?, VolumetricDensity> measure) throws Throwable {
    super(measure);
    Date expiryDate = new Date(1569967200978l);
    Date currentDate = new Date();
    if (currentDate.after(expiryDate)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }
 
  /**
   * Returns this unchanged when the requested unit is the same object or equal to the current one,
   * so no conversion happens. Otherwise it delegates to convertTo with the runtime class as the
   * target type.
   */
  public DensityMeasure to(Unit<VolumetricDensity> standardUnit) {
    if(standardUnit == this.getUnit() || standardUnit.equals(this.getUnit())){
        return this;
    }
    return this.convertTo(standardUnit, this.getClass());
  }

  /**
   * Passes STANDARD_UNIT to doubleValue(Unit) instead of returning the stored number in whatever
   * unit the instance holds.
   */
  public double doubleValue() {
    return doubleValue(STANDARD_UNIT);
  }

  /**
   * The float, long and int factories widen their argument to double and reach the double
   * constructors. A long above 2^53 loses precision in that widening: for example,
   * 9007199254740993 becomes 9007199254740992.
   */
  public static DensityMeasure valueOf(float f) {
    return new DensityMeasure(f);
  }

  /**
   * Takes a raw Unit, so the quantity type of the unit is not checked at compile time.
   */
  public static DensityMeasure valueOf(float value, Unit unit) {
    return new DensityMeasure(value,unit);
  }

  public static DensityMeasure valueOf(long l) {
    return new DensityMeasure(l);
  }

  public static DensityMeasure valueOf(long value, Unit unit) {
    return new DensityMeasure(value,unit);
  }

  public static DensityMeasure valueOf(int i) {
    return new DensityMeasure(i);
  }

  public static DensityMeasure valueOf(int value, Unit unit) {
    return new DensityMeasure(value,unit);
  }

  public static DensityMeasure valueOf(double d) {
    return new DensityMeasure(d);
  }

  public static DensityMeasure valueOf(double value, Unit unit) {
    return new DensityMeasure(value,unit);
  }

  // Rethrows a checked Throwable from a constructor that does not declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
 
}
