/*
 * Keeps a money-per-volume price as a double via DoubleMeasure. It is made from a number,
 * locale-aware or plain text, a Descriptor, an Amount or another Measure, defaulting to
 * STANDARD_UNIT. After the superclass constructor, every constructor compares the clock with a
 * fixed instant and throws a Throwable once it has passed. The valueOf overloads widen int, long
 * and float to double and call the two numeric constructors; to() converts, and doubleValue()
 * reads in the standard unit.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.MoneyPerVolume;
import org.jscience.physics.amount.Amount;

public class PricePerVolumeMeasure extends DoubleMeasure<MoneyPerVolume> {
/**
 * Unit assumed by constructors and factories given no unit, and the unit doubleValue() returns in.
 */
public static final Unit<MoneyPerVolume> STANDARD_UNIT = MoneyPerVolume.
      MONEY_PER_VOLUME_UNIT;

  /**
   * This constructor declares nothing, so its expiry Throwable is caught and rethrown unchecked
   * via sneakyThrow.
   */
  public PricePerVolumeMeasure(double d, Unit<MoneyPerVolume> unit) {
    super(d, unit);
    try {
    	    		// A current time later than the fixed instant throws a Throwable naming an
    	    		// expired license; super has already built the value.
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		// sneakyThrow does the throwing; the throw keyword here only marks the end of the
    		// branch for the compiler.
    		throw sneakyThrow(t);
    	}
  }

  /**
   * Declared throws Throwable, so the expiry check needs no try/catch and its Throwable propagates
   * as is.
   */
  public PricePerVolumeMeasure(String string, Unit<MoneyPerVolume> unit,
                               Locale locale) throws Throwable {
    super(string, unit, locale);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerVolumeMeasure(Measure<?, MoneyPerVolume> measure1) throws Throwable {
    super(measure1);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerVolumeMeasure(Amount<MoneyPerVolume> amount) throws Throwable {
    super(amount);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerVolumeMeasure(Descriptor descriptor,
                               Unit<MoneyPerVolume> unit) throws Throwable {
    super(descriptor, unit);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerVolumeMeasure(double d) {
    super(d, STANDARD_UNIT);

    try {
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		throw sneakyThrow(t);
    	}
  }

  public PricePerVolumeMeasure(String string,
                               Unit<MoneyPerVolume> unit) throws Throwable {
    super(string, unit);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerVolumeMeasure(String string) throws Throwable {
    // The constructor called through this(...) already checked expiry, so the check happens twice
    // on this path.
    this(string, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerVolumeMeasure(Descriptor descriptor) throws Throwable {
    this(descriptor, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  /**
   * The long becomes a double, so magnitudes above 2^53 round; 9007199254740993 yields
   * 9007199254740992. The raw Unit is accepted unchecked.
   */
  public static PricePerVolumeMeasure valueOf(long lng, Unit unit) {
    return new PricePerVolumeMeasure(lng, unit);
  }

  public static PricePerVolumeMeasure valueOf(int i, Unit unit) {
    return new PricePerVolumeMeasure(i, unit);
  }

  public static PricePerVolumeMeasure valueOf(long lng) {
    return new PricePerVolumeMeasure(lng);
  }

  public static PricePerVolumeMeasure valueOf(float f) {
    return new PricePerVolumeMeasure(f);
  }

  public static PricePerVolumeMeasure valueOf(double d) {
    return new PricePerVolumeMeasure(d);
  }

  public static PricePerVolumeMeasure valueOf(int i) {
    return new PricePerVolumeMeasure(i);
  }

  public static PricePerVolumeMeasure valueOf(float f, Unit unit) {
    return new PricePerVolumeMeasure(f, unit);
  }

  public static PricePerVolumeMeasure valueOf(double d, Unit unit) {
    return new PricePerVolumeMeasure(d, unit);
  }

  @Override
  public PricePerVolumeMeasure to(Unit<MoneyPerVolume> unit) {
    // Equal or identical units return this; any other unit makes convertTo produce a new instance
    // of the runtime class, which the cast expects. A null unit that differs from the current one
    // is dereferenced by equals.
    return (this.getUnit() != unit &&
            !unit.equals(this.getUnit())) ?
        (PricePerVolumeMeasure)convertTo(unit, this.getClass()) : this;
  }

  @Override
  public double doubleValue() {
    // Returns the amount expressed in STANDARD_UNIT, so a measure built in another unit reports
    // its converted number.
    return doubleValue(STANDARD_UNIT);
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast does nothing at runtime and the Throwable is thrown unchanged.
    throw (T) thrown;
  }
}
