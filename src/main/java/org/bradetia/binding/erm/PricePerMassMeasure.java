/*
 * Stores a money-per-mass price as a double through DoubleMeasure. It is built from a number, from
 * parsed text with an optional locale, from a Descriptor, an Amount or another Measure, and
 * STANDARD_UNIT is used where no unit is passed. Every constructor runs the superclass first, then
 * compares the present time with a fixed instant and throws once it is later. The valueOf
 * overloads widen primitives into the numeric constructors; to() and doubleValue() move between
 * units.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.MoneyPerMass;
import org.jscience.physics.amount.Amount;

public class PricePerMassMeasure extends DoubleMeasure<MoneyPerMass> {
/**
 * Fallback unit for constructors and factories without a unit, and the unit of doubleValue().
 */
public static final Unit<MoneyPerMass> STANDARD_UNIT = MoneyPerMass.MONEY_PER_MASS_UNIT;

  /**
   * With no throws clause, the expiry check must sit in try/catch and leave through sneakyThrow.
   */
  public PricePerMassMeasure(double d, Unit<MoneyPerMass> unit) {
    super(d, unit);
    try {
    	    		// Builds the fixed instant and compares it with now; a later now throws a
    	    		// Throwable with a license message after the value is already set.
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		// The throw is never reached at runtime, because sneakyThrow throws first; it only
    		// satisfies the compiler.
    		throw sneakyThrow(t);
    	}
  }

  public PricePerMassMeasure(String string, Unit<MoneyPerMass> unit) throws Throwable {
    super(string, unit);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerMassMeasure(Descriptor descriptor,
                             Unit<MoneyPerMass> unit) throws Throwable {
    super(descriptor, unit);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerMassMeasure(Amount<MoneyPerMass> amount) throws Throwable {
    super(amount);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerMassMeasure(Measure<?, MoneyPerMass> measure1) throws Throwable {
    super(measure1);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerMassMeasure(String string, Unit<MoneyPerMass> unit,
                             Locale locale) throws Throwable {
    super(string, unit, locale);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerMassMeasure(Descriptor descriptor) throws Throwable {
    // Delegating to the two-argument constructor runs the same expiry check there, and the block
    // below repeats it.
    this(descriptor, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerMassMeasure(double d) {
    super(d, STANDARD_UNIT);

    try {
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		throw sneakyThrow(t);
    	}
  }

  public PricePerMassMeasure(String string) throws Throwable {
    this(string, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public static PricePerMassMeasure valueOf(int i) {
    return new PricePerMassMeasure(i);
  }

  /**
   * The long is widened to double, so integers past 2^53 lose their last digits; for example
   * 9007199254740993 becomes 9007199254740992.
   */
  public static PricePerMassMeasure valueOf(long lng) {
    return new PricePerMassMeasure(lng);
  }

  public static PricePerMassMeasure valueOf(float f) {
    return new PricePerMassMeasure(f);
  }

  public static PricePerMassMeasure valueOf(double d) {
    return new PricePerMassMeasure(d);
  }

  /**
   * The raw Unit is passed on unchecked, so nothing at compile time ties it to MoneyPerMass.
   */
  public static PricePerMassMeasure valueOf(long lng, Unit unit) {
    return new PricePerMassMeasure(lng, unit);
  }

  public static PricePerMassMeasure valueOf(int i, Unit unit) {
    return new PricePerMassMeasure(i, unit);
  }

  public static PricePerMassMeasure valueOf(float f, Unit unit) {
    return new PricePerMassMeasure(f, unit);
  }

  public static PricePerMassMeasure valueOf(double d, Unit unit) {
    return new PricePerMassMeasure(d, unit);
  }

  @Override
  public PricePerMassMeasure to(Unit<MoneyPerMass> unit) {
    // Hands back this when the unit is identical or equal, and a converted instance of the runtime
    // class otherwise. The reference check runs before equals, so a null target is only
    // dereferenced when it differs from the current unit.
    return (this.getUnit() != unit &&
            !unit.equals(this.getUnit())) ?
        (PricePerMassMeasure)convertTo(unit, this.getClass()) : this;
  }

  @Override
  public double doubleValue() {
    // Reports the number in STANDARD_UNIT rather than the unit the measure was built in.
    return doubleValue(STANDARD_UNIT);
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast vanishes under erasure, so the original Throwable propagates unchanged.
    throw (T) thrown;
  }
}
