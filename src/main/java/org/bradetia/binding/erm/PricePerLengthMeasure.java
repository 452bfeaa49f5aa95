/*
 * Represents a money-per-length price as a double measure. It is created from a number, from text
 * with or without a locale, from a Descriptor, an Amount or another Measure, and constructors
 * without a unit use STANDARD_UNIT. After the superclass builds the value, every constructor tests
 * the current time against a fixed instant and throws a Throwable once that instant is past. The
 * valueOf overloads widen int, long and float to double and hand off to the numeric constructors.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.MoneyPerLength;
import org.jscience.physics.amount.Amount;

public class PricePerLengthMeasure extends DoubleMeasure<MoneyPerLength> {
/**
 * Default for constructors and factories that take no unit, and the unit in which doubleValue()
 * answers.
 */
public static final Unit<MoneyPerLength> STANDARD_UNIT = MoneyPerLength.
      MONEY_PER_LENGTH_UNIT;

  public PricePerLengthMeasure(String string,
                               Unit<MoneyPerLength> unit) throws Throwable {
    super(string, unit);

    {
    	    		// This constructor declares throws Throwable, so the expiry Throwable leaves
    	    		// the plain block directly, without sneakyThrow.
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerLengthMeasure(Descriptor descriptor,
                               Unit<MoneyPerLength> unit) throws Throwable {
    super(descriptor, unit);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerLengthMeasure(Amount<MoneyPerLength> amount) throws Throwable {
    super(amount);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerLengthMeasure(Measure<?, MoneyPerLength> measure1) throws Throwable {
    super(measure1);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  /**
   * There is no throws clause here, hence the try/catch: the Throwable is rethrown through
   * sneakyThrow and still reaches the caller.
   */
  public PricePerLengthMeasure(double d) {
    super(d, STANDARD_UNIT);

    try {
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		// sneakyThrow itself throws; writing throw lets the compiler treat the catch block as
    		// ending.
    		throw sneakyThrow(t);
    	}
  }

  public PricePerLengthMeasure(String string,
                               Unit<MoneyPerLength> unit,
                               Locale locale) throws Throwable {
    super(string, unit, locale);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerLengthMeasure(double d, Unit<MoneyPerLength> unit) {
    super(d, unit);

    try {
    	    		Date d1 = new Date(1_569_967_200_978L); if (new Date().after(d1)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	} catch(Throwable t) {
    		throw sneakyThrow(t);
    	}
  }

  public PricePerLengthMeasure(String string) throws Throwable {
    // this(...) has already run the check once, so text built in the default unit is checked
    // twice.
    this(string, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public PricePerLengthMeasure(Descriptor descriptor) throws Throwable {
    this(descriptor, STANDARD_UNIT);

    {
    	    		Date d = new Date(1_569_967_200_978L); if (new Date().after(d)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); 
    	}
  }

  public static PricePerLengthMeasure valueOf(int i) {
    return new PricePerLengthMeasure(i);
  }

  /**
   * Widening long to double drops precision beyond 2^53; 9007199254740993 arrives as
   * 9007199254740992.
   */
  public static PricePerLengthMeasure valueOf(long lng) {
    return new PricePerLengthMeasure(lng);
  }
  
  @Override
  public PricePerLengthMeasure to(Unit<MoneyPerLength> unit) {
	    // The same unit object, or an equal unit, returns this unchanged. Any other unit goes
	    // through convertTo with the runtime class, and the cast assumes that class comes back. A
	    // null unit that differs from the current one is dereferenced by the equals call.
	    return (this.getUnit() != unit && !unit.equals(this.getUnit())) ?
	        	(PricePerLengthMeasure) convertTo(unit, this.getClass()) : this;
	  }

  public static PricePerLengthMeasure valueOf(float f) {
	    return new PricePerLengthMeasure(f);
	  }

  public static PricePerLengthMeasure valueOf(double d) {
	    return new PricePerLengthMeasure(d);
	  }

  /**
   * The raw Unit converts unchecked to Unit<MoneyPerLength>, so the compiler does not check its
   * dimension.
   */
  public static PricePerLengthMeasure valueOf(int i, Unit unit) {
	    return new PricePerLengthMeasure(i, unit);
	  }

  public static PricePerLengthMeasure valueOf(long lng, Unit unit) {
	    return new PricePerLengthMeasure(lng, unit);
	  }

  public static PricePerLengthMeasure valueOf(float f, Unit unit) {
	    return new PricePerLengthMeasure(f, unit);
	  }

  public static PricePerLengthMeasure valueOf(double d, Unit unit) {
	    return new PricePerLengthMeasure(d, unit);
	  }

  @Override
  public double doubleValue() {
    // Answers in STANDARD_UNIT, converting from whatever unit the measure was created in.
    return doubleValue(STANDARD_UNIT);
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast to T a no-op, so the given Throwable is thrown as it is.
    throw (T) thrown;
  }
}
