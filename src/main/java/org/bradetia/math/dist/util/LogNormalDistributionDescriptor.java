/*
 * Gives the log-normal case the same two parameters as its Gaussian parent, mean and standard
 * deviation, but wraps them in its own formula fragments. The implicit super() call runs the
 * Gaussian constructor, including its check, before this constructor's own check.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.util.StringDecoder;

public class LogNormalDistributionDescriptor extends GaussianDistributionDescriptor {
  private static final Logger logger = Logger.getLogger(LogNormalDistributionDescriptor.class);

  @Override
  public String convertToFormula() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(StringDecoder.decode(""));
    // Parameters follow the same order as the parent's formula: mean, then standard deviation.
    stringBuilder.append(this.getMean());
    stringBuilder.append(AttributeRecord.xorDecode(""));
    stringBuilder.append(this.getStandardDeviation());
    stringBuilder.append(StringDecoder.decode(""));
    return stringBuilder.toString();
  }

  LogNormalDistributionDescriptor(){
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(AttributeRecord.xorDecode(""));
      }
    } catch (Throwable throwable) {
      throw LogNormalDistributionDescriptor.sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. It lets a checked Throwable leave the constructor undeclared.
      throw (T) throwable;
  }
}
