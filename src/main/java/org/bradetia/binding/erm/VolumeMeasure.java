/*
 * Holds a volume as a DoubleMeasure whose default unit is Volume.UNIT. Instances come from text,
 * Descriptor, Measure, Amount or numeric constructors and from valueOf factories that widen int,
 * long and float to double. Every constructor lets the superclass store the value first, then
 * throws once the current clock is past a fixed expiry instant. to() switches units, returning the
 * same instance when no change is needed. doubleValue() always reads in the standard unit.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Volume;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class VolumeMeasure extends DoubleMeasure<Volume> {
   /**
    * Default unit for the constructors that take no unit, and the unit doubleValue() answers in.
    */
   public static final Unit<Volume> STANDARD_UNIT = Volume.UNIT;

   public static VolumeMeasure valueOf(double value, Unit unit) {
      // The raw Unit reaches the Unit<Volume> parameter through an unchecked conversion, so a unit
      // of another dimension is not caught at compile time.
      return new VolumeMeasure(value, unit);
   }

   public VolumeMeasure(Amount<Volume> amount) throws Throwable {
      super(amount);
      // Checked after super(amount) returns. Past the fixed instant, construction fails with a
      // checked Throwable that callers must declare or catch.
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   @Override
   public double doubleValue() {
      // Delegates to doubleValue(Unit) with STANDARD_UNIT, so the result does not depend on the
      // unit the instance was created with.
      return this.doubleValue(STANDARD_UNIT);
   }

   public static VolumeMeasure valueOf(double value) {
      return new VolumeMeasure(value);
   }

   public static VolumeMeasure valueOf(int value, Unit unit) {
      // int widens to double before the (double, Unit) constructor runs; for example, valueOf(3,
      // unit) stores 3.0 in that unit.
      return new VolumeMeasure(value, unit);
   }

   public static VolumeMeasure valueOf(float value, Unit unit) {
      return new VolumeMeasure(value, unit);
   }

   public VolumeMeasure(Descriptor descriptor) throws Throwable {
      // Chains to the Descriptor-and-unit constructor with STANDARD_UNIT; that constructor's
      // expiry check runs first, then this one.
      this(descriptor, STANDARD_UNIT);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static VolumeMeasure valueOf(long value, Unit unit) {
      // long widens to double, so values beyond 2^53 in magnitude may lose their lowest digits.
      return new VolumeMeasure(value, unit);
   }

   public VolumeMeasure(String text, Unit<Volume> unit) throws Throwable {
      super(text, unit);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public VolumeMeasure(Descriptor descriptor, Unit<Volume> unit) throws Throwable {
      super(descriptor, unit);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static VolumeMeasure valueOf(long value) {
      return new VolumeMeasure(value);
   }

   public VolumeMeasure(double value) {
      super(value, STANDARD_UNIT);

      // Wrapped because this constructor has no throws clause; rethrowUnchecked rethrows the
      // caught Throwable itself, letting it propagate unchecked from valueOf(double) and the other
      // numeric factories.
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public VolumeMeasure to(Unit<Volume> unit) {
      // When the target unit is the current one, by identity or equals, no conversion happens and
      // this is returned. Otherwise convertTo receives the runtime class.
      return unit != this.getUnit() && !unit.equals(this.getUnit()) ? this.convertTo(unit, this.getClass()) : this;
   }

   public VolumeMeasure(double value, Unit<Volume> unit) {
      super(value, unit);

      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public VolumeMeasure(String text, Unit<Volume> unit, Locale locale) throws Throwable {
      super(text, unit, locale);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public VolumeMeasure(Measure<?, Volume> measure) throws Throwable {
      super(measure);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static VolumeMeasure valueOf(float value) {
      // float widens to double and reaches VolumeMeasure(double) in STANDARD_UNIT; for example,
      // valueOf(0.25f) stores 0.25.
      return new VolumeMeasure(value);
   }

   public static VolumeMeasure valueOf(int value) {
      return new VolumeMeasure(value);
   }

   public VolumeMeasure(String text) throws Throwable {
      this(text, STANDARD_UNIT);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   // Rethrows any Throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
