/*
 * Describes a triangular distribution by three stored values: A is the minimum, B the maximum and
 * C the mode. convertToFormula writes them in A, B, C order. convertValuesFromTo rescales all
 * three after the superclass has converted its own values. The setters store values as given,
 * without checking how they are ordered.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jdict.Field;

public class Triangular3DistributionDescriptor extends DistributionDescriptor {
  private static final Logger logger = Logger.getLogger(Triangular3DistributionDescriptor.class);
  private Double maximum;
  private Double minimum;
  private Double mode;

  Triangular3DistributionDescriptor() {
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(Field.decodeString((Object) ""));
      }
    } catch (Throwable throwable) {
      throw Triangular3DistributionDescriptor.sneakyThrow(throwable);
    }
  }

  public Double getB() {
    return this.maximum;
  }

  public Double getA() {
    return this.minimum;
  }

  @Override
  public String convertToFormula() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(DictionaryException.unscramble(""));
    // Bounds that have not been set print as "null", because no check is made before writing.
    stringBuilder.append(this.getA());
    stringBuilder.append(Field.decodeString((Object) ""));
    stringBuilder.append(this.getB());
    stringBuilder.append(DictionaryException.unscramble(""));
    stringBuilder.append(this.getC());
    stringBuilder.append(Field.decodeString((Object) ""));
    return stringBuilder.toString();
  }

  @Override
  public void convertValuesFromTo(Unit fromUnit, Unit toUnit) {
    // Superclass values are converted first, then the three bounds, all with one converter from
    // fromUnit to toUnit.
    super.convertValuesFromTo(fromUnit, toUnit);
    UnitConverter converter = fromUnit.getConverterTo(toUnit);
    // A bound that has not been set stays null instead of being passed to the converter. For
    // example, a metre-to-millimetre converter turns a minimum of 0.5 into 500.0.
    if (null != this.minimum) {
      this.minimum = converter.convert(this.minimum);
    }
    if (null != this.maximum) {
      this.maximum = converter.convert(this.maximum);
    }
    if (null != this.mode) {
      this.mode = converter.convert(this.mode);
    }
  }

  public void setB(Double v) {
    this.maximum = v;
  }

  public void setC(Double v) {
    this.mode = v;
  }

  public void setA(Double v) {
    this.minimum = v;
  }

  public Double getC() {
    return this.mode;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. It lets a checked Throwable leave the constructor undeclared.
      throw (T) throwable;
  }
}
