/*
 * Describes a gamma distribution through its moments and bounds instead of its shape parameters.
 * convertToFormula writes mean, standard deviation, minimum and maximum, all taken from inherited
 * getters. Unlike its parent, the constructor is public, but it still runs the parent constructor
 * first, so the parent's date check applies as well.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jeb.ObjectNotLoadedException;

public class GammaSdDistributionDescriptor extends GammaDistributionDescriptor {
  private static final Logger logger = Logger.getLogger(GammaSdDistributionDescriptor.class);

  @Override
  public String convertToFormula() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(ServerHelperComparator.decodeString(""));
    // getMean and getStandardDeviation are inherited, so any check they make runs here and can
    // throw before the text is finished.
    stringBuilder.append(this.getMean());
    stringBuilder.append(ObjectNotLoadedException.decodeString(""));
    stringBuilder.append(this.getStandardDeviation());
    stringBuilder.append(ServerHelperComparator.decodeString(""));
    stringBuilder.append(this.getMin());
    stringBuilder.append(ObjectNotLoadedException.decodeString(""));
    stringBuilder.append(this.getMax());
    stringBuilder.append(ServerHelperComparator.decodeString(""));
    return stringBuilder.toString();
  }

  public GammaSdDistributionDescriptor(){
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(ObjectNotLoadedException.decodeString(""));
      }
    } catch (Throwable throwable) {
      throw GammaSdDistributionDescriptor.sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. The RuntimeException return type exists only so the caller can write throw.
      throw (T) throwable;
  }
}
