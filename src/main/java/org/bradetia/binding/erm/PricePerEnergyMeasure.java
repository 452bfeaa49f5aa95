/*
 * Holds a money-per-energy quantity as a double on top of DoubleMeasure. It can be built from a
 * number, from text with or without a locale, from a Descriptor, an Amount or another Measure, and
 * defaults to STANDARD_UNIT when no unit is given. Each constructor lets the superclass build the
 * value, then checks the clock against a fixed instant and fails once that instant has passed. The
 * valueOf factories widen primitives and hand them to the two numeric constructors.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.MoneyPerEnergy;
import org.jscience.physics.amount.Amount;

public class PricePerEnergyMeasure extends DoubleMeasure<MoneyPerEnergy> {
/**
 * Unit used when none is given, and the unit doubleValue() reports in.
 */
public static final Unit<MoneyPerEnergy> STANDARD_UNIT = MoneyPerEnergy.
      MONEY_PER_ENERGY_UNIT;

  /**
   * Declares no checked exception, so its expiry check is wrapped in try/catch and the Throwable
   * escapes through sneakyThrow.
   */
  public PricePerEnergyMeasure(double d, Unit<MoneyPerEnergy> unit) {
    super(d, unit);
    try {
    	    		// Once the clock is past the fixed instant, a bare Throwable with a license
    	    		// message is thrown; super has already run by then.
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		// sneakyThrow never returns; the throw keyword only ends the branch for the compiler.
    		throw sneakyThrow(t);
    	}
  }

  public PricePerEnergyMeasure(String string,
                               Unit<MoneyPerEnergy> unit) throws Throwable {
    super(string, unit);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerEnergyMeasure(Descriptor descriptor,
                               Unit<MoneyPerEnergy> unit) throws Throwable {
    super(descriptor, unit);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerEnergyMeasure(Amount<MoneyPerEnergy> amount) throws Throwable {
    super(amount);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerEnergyMeasure(Measure<?, MoneyPerEnergy> measure1) throws Throwable {
    super(measure1);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerEnergyMeasure(String string, Unit<MoneyPerEnergy> unit,
                               Locale locale) throws Throwable {
    super(string, unit, locale);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerEnergyMeasure(Descriptor descriptor) throws Throwable {
    // The delegated constructor has already run the expiry check, so the block below runs it a
    // second time.
    this(descriptor, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerEnergyMeasure(String string) throws Throwable {
    this(string, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerEnergyMeasure(double d) {
    super(d, STANDARD_UNIT);

    try {
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		throw sneakyThrow(t);
    	}
  }

  /**
   * long widens to double, so values beyond 2^53 are rounded; for example 9007199254740993 becomes
   * 9007199254740992.
   */
  public static PricePerEnergyMeasure valueOf(long lng) {
    return new PricePerEnergyMeasure(lng);
  }

  /**
   * The raw Unit reaches the constructor through an unchecked conversion, so the compiler does not
   * confirm that it is a MoneyPerEnergy unit.
   */
  public static PricePerEnergyMeasure valueOf(long lng, Unit unit) {
    return new PricePerEnergyMeasure(lng, unit);
  }

  public static PricePerEnergyMeasure valueOf(int i) {
    return new PricePerEnergyMeasure(i);
  }

  public static PricePerEnergyMeasure valueOf(int i, Unit unit) {
    return new PricePerEnergyMeasure(i, unit);
  }

  public static PricePerEnergyMeasure valueOf(float f) {
    return new PricePerEnergyMeasure(f);
  }

  public static PricePerEnergyMeasure valueOf(double d) {
    return new PricePerEnergyMeasure(d);
  }

  public static PricePerEnergyMeasure valueOf(float f, Unit unit) {
    return new PricePerEnergyMeasure(f, unit);
  }

  public static PricePerEnergyMeasure valueOf(double d, Unit unit) {
    return new PricePerEnergyMeasure(d, unit);
  }

  @Override
  public PricePerEnergyMeasure to(Unit<MoneyPerEnergy> unit) {
    // Returns this when the target is the same unit object or an equal one; otherwise convertTo
    // builds a new instance of the runtime class, and the cast relies on that. The reference test
    // skips the equals call; a null unit that differs from the current one is dereferenced by
    // equals.
    return (this.getUnit() != unit && !unit.equals(this.getUnit())) ?
        (PricePerEnergyMeasure)convertTo(unit, this.getClass()) : this;
  }

  @Override
  public double doubleValue() {
    // A measure built in another unit reports its value converted to STANDARD_UNIT.
    return doubleValue(STANDARD_UNIT);
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable passes through unchanged.
    throw (T) thrown;
  }
}
