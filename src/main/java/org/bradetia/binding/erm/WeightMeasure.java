/*
 * Holds a weight as a DoubleMeasure over Force, with Force.UNIT as its default unit. Constructors
 * accept text, a Descriptor, a Measure, an Amount or a number, and static valueOf factories widen
 * int, long and float to double. Every constructor lets the superclass store the value, then
 * throws when the current clock is past a fixed expiry instant. The Amount and numeric
 * constructors rethrow that failure unchecked.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Force;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class WeightMeasure extends DoubleMeasure<Force> {
   /**
    * Default unit for constructors without a unit argument, and the unit doubleValue() returns in.
    */
   public static final Unit<Force> STANDARD_UNIT = Force.UNIT;

   public WeightMeasure(Descriptor descriptor) throws Throwable {
      // Passes STANDARD_UNIT to the Descriptor-and-unit constructor, whose own expiry check runs
      // before the one below.
      this(descriptor, STANDARD_UNIT);
      // Once the clock is past the fixed instant, construction fails with a checked Throwable
      // after the superclass has stored the value.
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static WeightMeasure valueOf(double value, Unit unit) {
      // The raw Unit is converted unchecked to Unit<Force>, so its dimension is not verified by
      // the compiler.
      return new WeightMeasure(value, unit);
   }

   public WeightMeasure(String text, Unit<Force> unit, Locale locale) throws Throwable {
      super(text, unit, locale);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public WeightMeasure(Descriptor descriptor, Unit<Force> unit) throws Throwable {
      super(descriptor, unit);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static WeightMeasure valueOf(long value, Unit unit) {
      // long widens to double; magnitudes above 2^53 may round to the nearest representable value.
      return new WeightMeasure(value, unit);
   }

   public static WeightMeasure valueOf(int value, Unit unit) {
      return new WeightMeasure(value, unit);
   }

   public WeightMeasure(String text) throws Throwable {
      this(text, STANDARD_UNIT);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static WeightMeasure valueOf(int value) {
      // int widens to double and reaches WeightMeasure(double); for example, valueOf(7) stores 7.0
      // in STANDARD_UNIT.
      return new WeightMeasure(value);
   }

   @Override
   public double doubleValue() {
      // Asks doubleValue(Unit) for STANDARD_UNIT, so two instances built in different units report
      // in the same unit.
      return this.doubleValue(STANDARD_UNIT);
   }

   public static WeightMeasure valueOf(float value) {
      return new WeightMeasure(value);
   }

   public WeightMeasure(String text, Unit<Force> unit) throws Throwable {
      super(text, unit);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public WeightMeasure(Measure<?, Force> measure) throws Throwable {
      super(measure);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static WeightMeasure valueOf(float value, Unit unit) {
      return new WeightMeasure(value, unit);
   }

   @Override
   public WeightMeasure to(Unit<Force> unit) {
      // Returns this when the target unit is identical or equal to the current one. Otherwise the
      // conversion is done by convertTo, given the runtime class.
      return unit != this.getUnit() && !unit.equals(this.getUnit()) ? this.convertTo(unit, this.getClass()) : this;
   }

   public WeightMeasure(Amount<Force> amount) {
      super(amount);

      // The Amount constructor declares no throws clause, unlike the Measure constructor. The
      // check is caught and passed to rethrowUnchecked, which throws the same Throwable unchecked.
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static WeightMeasure valueOf(long value) {
      return new WeightMeasure(value);
   }

   public WeightMeasure(double value, Unit<Force> unit) {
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

   public static WeightMeasure valueOf(double value) {
      return new WeightMeasure(value);
   }

   public WeightMeasure(double value) {
      super(value, STANDARD_UNIT);

      // Same wrapping as the other numeric constructor, so every valueOf factory can call it
      // without declaring Throwable.
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any Throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
