/*
 * Holds an electric potential as a DoubleMeasure whose default unit is ElectricPotential.UNIT.
 * Instances come from constructors that take text, a Descriptor, a Measure, an Amount or a number,
 * and from static valueOf factories that widen int, long and float to double. Every constructor
 * first lets the superclass store the value. It then compares the current clock with one fixed
 * expiry instant and throws once that instant has passed. to() and doubleValue() handle unit
 * changes on a built instance.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.ElectricPotential;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class VoltageMeasure extends DoubleMeasure<ElectricPotential> {
   /**
    * Unit applied by the text, Descriptor and one-argument numeric constructors when no unit is
    * given, and the unit doubleValue() reports in.
    */
   public static final Unit<ElectricPotential> STANDARD_UNIT = ElectricPotential.UNIT;

   public VoltageMeasure(String text, Unit<ElectricPotential> unit) throws Throwable {
      super(text, unit);
      // Runs only after super(text, unit) has returned. Once the system clock is past the fixed
      // instant, construction ends with a checked Throwable and no instance reaches the caller.
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public VoltageMeasure(Measure<?, ElectricPotential> measure) throws Throwable {
      super(measure);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public VoltageMeasure(Amount<ElectricPotential> amount) throws Throwable {
      super(amount);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public VoltageMeasure(Descriptor descriptor) throws Throwable {
      // Delegates to the Descriptor-and-unit constructor with STANDARD_UNIT, so that constructor's
      // expiry check runs before this one.
      this(descriptor, STANDARD_UNIT);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   /**
    * float widens to double, so this reaches the VoltageMeasure(double) constructor, which
    * declares no throws clause. For example, valueOf(1.5f) yields 1.5 in STANDARD_UNIT.
    */
   public static VoltageMeasure valueOf(float value) {
      return new VoltageMeasure(value);
   }

   /**
    * The raw Unit goes to the Unit<ElectricPotential> parameter as an unchecked conversion, so the
    * compiler does not check the unit's dimension here.
    */
   public static VoltageMeasure valueOf(float value, Unit unit) {
      return new VoltageMeasure(value, unit);
   }

   public static VoltageMeasure valueOf(int value, Unit unit) {
      return new VoltageMeasure(value, unit);
   }

   public VoltageMeasure(String text, Unit<ElectricPotential> unit, Locale locale) throws Throwable {
      super(text, unit, locale);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   @Override
   public VoltageMeasure to(Unit<ElectricPotential> unit) {
      // Returns this unchanged when the target unit is the same object as the current unit or
      // equals it, which skips any conversion. Otherwise it hands the work to convertTo with the
      // runtime class.
      return unit != this.getUnit() && !unit.equals(this.getUnit()) ? this.convertTo(unit, this.getClass()) : this;
   }

   public VoltageMeasure(double value, Unit<ElectricPotential> unit) {
      super(value, unit);

      // The check sits inside try/catch because this constructor declares no throws clause.
      // rethrowUnchecked throws the same Throwable on, so it still escapes to valueOf callers.
      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public VoltageMeasure(double value) {
      super(value, STANDARD_UNIT);

      try {
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * long widens to double, so magnitudes above 2^53 can round; for example, 2^53 + 1 becomes
    * 2^53.
    */
   public static VoltageMeasure valueOf(long value, Unit unit) {
      return new VoltageMeasure(value, unit);
   }

   public VoltageMeasure(String text) throws Throwable {
      this(text, STANDARD_UNIT);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static VoltageMeasure valueOf(double value, Unit unit) {
      return new VoltageMeasure(value, unit);
   }

   public VoltageMeasure(Descriptor descriptor, Unit<ElectricPotential> unit) throws Throwable {
      super(descriptor, unit);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   public static VoltageMeasure valueOf(int value) {
      return new VoltageMeasure(value);
   }

   public static VoltageMeasure valueOf(double value) {
      return new VoltageMeasure(value);
   }

   @Override
   public double doubleValue() {
      // Reads the value through doubleValue(Unit) in STANDARD_UNIT, not in the unit the measure
      // was built with.
      return this.doubleValue(STANDARD_UNIT);
   }

   public static VoltageMeasure valueOf(long value) {
      return new VoltageMeasure(value);
   }

   // Rethrows any Throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
