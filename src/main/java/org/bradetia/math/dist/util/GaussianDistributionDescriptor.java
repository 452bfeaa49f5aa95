/*
 * Describes a normal distribution by its mean and standard deviation and turns them into a formula
 * string. Both values are read through inherited getters. The package-private constructor limits
 * direct creation to classes in this package and to subclasses.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.Segments;
import org.bradetia.util.text.ParseException;

public class GaussianDistributionDescriptor extends DistributionDescriptor {
  private static final Logger logger = Logger.getLogger(GaussianDistributionDescriptor.class);

  @Override
  public String convertToFormula() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(ParseException.decipher(""));
    // Mean is written first, then standard deviation, and a null value prints as "null".
    stringBuilder.append(this.getMean());
    stringBuilder.append(Segments.decodeString(""));
    stringBuilder.append(this.getStandardDeviation());
    stringBuilder.append(ParseException.decipher(""));
    return stringBuilder.toString();
  }

  GaussianDistributionDescriptor(){
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(Segments.decodeString(""));
      }
    } catch (Throwable throwable) {
      throw GaussianDistributionDescriptor.sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. It lets a checked Throwable leave the constructor undeclared.
      throw (T) throwable;
  }
}
