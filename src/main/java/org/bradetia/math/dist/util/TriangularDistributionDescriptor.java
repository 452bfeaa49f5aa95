/*
 * Writes a triangular distribution as mean plus minimum and maximum, instead of the three stored
 * corners its parent writes. convertToFormula checks that mean, A and B are all set before
 * building any text, and each missing value gives its own IllegalArgumentException. The mode C is
 * neither checked nor written.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.geom.Contours;

public class TriangularDistributionDescriptor extends Triangular3DistributionDescriptor {

  public TriangularDistributionDescriptor(){
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(RequestHandle.decryptString((Object) ""));
      }
    } catch (Throwable throwable) {
      throw TriangularDistributionDescriptor.sneakyThrow(throwable);
    }
  }

  @Override
  public String convertToFormula() {
    // getMean is inherited. A null mean is refused first, then a null A, then a null B.
    if (this.getMean() == null) {
      throw new IllegalArgumentException(Contours.decodeString(""));
    }
    if (this.getA() == null) {
      throw new IllegalArgumentException(RequestHandle.decryptString((Object) ""));
    }
    if (this.getB() == null) {
      throw new IllegalArgumentException(Contours.decodeString(""));
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(RequestHandle.decryptString((Object) ""));
    // Parameter order is mean, then minimum (A), then maximum (B).
    stringBuilder.append(this.getMean());
    stringBuilder.append(Contours.decodeString(""));
    stringBuilder.append(this.getA());
    stringBuilder.append(RequestHandle.decryptString((Object) ""));
    stringBuilder.append(this.getB());
    stringBuilder.append(Contours.decodeString(""));
    return stringBuilder.toString();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. It lets a checked Throwable leave the constructor undeclared.
      throw (T) throwable;
  }

  private static final Logger logger = Logger.getLogger(TriangularDistributionDescriptor.class);
}
