/*
 * Reuses the alpha and beta parameters of BetaDistributionDescriptor as a gamma description and
 * exposes alpha a second time under the shape accessors. convertToFormula writes alpha, beta,
 * offset and scale, in that order, between fixed fragments. A constructor failure is passed on
 * unchecked through sneakyThrow.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.util.json.JSONTokener;

public class GammaDistributionDescriptor extends BetaDistributionDescriptor {
  private static final Logger logger = Logger.getLogger(GammaDistributionDescriptor.class);

  /**
   * Shape and alpha are the same stored value, so setting either one changes both.
   */
  public Double getShape() { return this.getAlpha(); }

  GammaDistributionDescriptor(){
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(ConnectionFactory.decryptString((Object) ""));
      }
    } catch (Throwable throwable) {
      throw GammaDistributionDescriptor.sneakyThrow(throwable);
    }
  }

  public void setShape(Double v){
     this.setAlpha(v);
  }

  @Override
  public String convertToFormula() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(JSONTokener.decodeString(""));
    // Parameters are written as alpha, beta, offset, scale, and a null value prints as "null".
    stringBuilder.append(this.getAlpha());
    stringBuilder.append(ConnectionFactory.decryptString((Object) ""));
    stringBuilder.append(this.getBeta());
    stringBuilder.append(JSONTokener.decodeString(""));
    stringBuilder.append(this.getOffset());
    stringBuilder.append(ConnectionFactory.decryptString((Object) ""));
    stringBuilder.append(this.getScale());
    stringBuilder.append(JSONTokener.decodeString(""));
    return stringBuilder.toString();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. The inferred RuntimeException type lets a checked Throwable escape the
      // constructor undeclared.
      throw (T) throwable;
  }
}
