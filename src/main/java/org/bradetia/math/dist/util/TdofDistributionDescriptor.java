/*
 * Describes a distribution by a degrees-of-freedom value plus the inherited offset and writes the
 * two into a formula string. degreesOfFreedom is set only through its setter after construction
 * and is null until then. A constructor failure leaves unchecked through sneakyThrow.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.json.JSONException;

public class TdofDistributionDescriptor extends DistributionDescriptor {
  private static final Logger logger = Logger.getLogger(TdofDistributionDescriptor.class);
  private Double degreesOfFreedom;

  public TdofDistributionDescriptor(){
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date expireDate = new Date(1569967200978L);
      if (new Date().after(expireDate)) {
          throw new Throwable(IdentFailedException.decodeLiteral(""));
      }
    } catch (Throwable throwable) {
      throw TdofDistributionDescriptor.sneakyThrow(throwable);
    }
  }

  @Override
  public void convertValuesFromTo(Unit fromUnit, Unit toUnit) {
    // Only the superclass conversion runs, so degreesOfFreedom keeps its value.
    super.convertValuesFromTo(fromUnit, toUnit);
  }

  @Override
  public String convertToFormula() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(JSONException.decodeString(""));
    // Degrees of freedom is written first, then offset, and null values print as "null".
    stringBuilder.append(this.getDegreesOfFreedom());
    stringBuilder.append(IdentFailedException.decodeLiteral(""));
    stringBuilder.append(this.getOffset());
    stringBuilder.append(JSONException.decodeString(""));
    return stringBuilder.toString();
  }

  public Double getDegreesOfFreedom(){
    return this.degreesOfFreedom;
  }

  public void setDegreesOfFreedom(Double v){
     this.degreesOfFreedom = v;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. It lets a checked Throwable leave the constructor undeclared.
      throw (T) throwable;
  }
}
