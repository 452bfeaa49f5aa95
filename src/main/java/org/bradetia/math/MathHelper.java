/*
 * Static numeric helpers: a guard against NaN and infinite doubles, inclusive tolerance
 * comparisons, and base-2 logarithms taken from the natural log.
 */
package org.bradetia.math;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.system.MemoryHelper;
import org.bradetia.util.thread.EventVariable;

public class MathHelper {
  private static final Logger logger = Logger.getLogger(MathHelper.class);
  private static double LN2 = Math.log(2);
  /**
   * Throws IllegalArgumentException for NaN or either infinity, with label and where appended to
   * the message; finite values pass without effect.
   */
  public static void checkDouble(double value, String label, String where) {
    if(Double.isNaN(value)) {
      throw new IllegalArgumentException(EventVariable.decodeString("")+label+MemoryHelper.decodeString("")+where);
    }
    if(Double.isInfinite(value)) {
      throw new IllegalArgumentException(EventVariable.decodeString("")+label+MemoryHelper.decodeString("")+where);
    }
  }
  public static boolean isNumtol(double m, double e) {
    return epsilonEquals(m, e, 1e-6);
  }
  /**
   * The tolerance is inclusive, so 1.0 and 1.0000005 match at 1e-6; a NaN difference, from a NaN
   * input or two equal infinities, gives false.
   */
  public static boolean epsilonEquals(double x, double y, double epsilon) {
	double diff = x-y;
	return !Double.isNaN(diff) && (diff < 0.0 ? !(-diff > epsilon) : !(diff > epsilon));
  }
  /**
   * The cast truncates toward zero, so log2int(10) is 3 and log2int(0.7) is 0, not -1.
   */
  public static int log2int(double d) {
    return (int) (Math.log(d) / LN2);
  }
  public static double log2(final double d) {
    return Math.log(d) / LN2;
  }
  public static boolean isNumtolSqr(double m, double e) {
    return epsilonEquals(m, e, 1e-12);
  }
    /**
     * Construction throws once the current time passes a fixed instant.
     */
    private MathHelper() throws Throwable {
	Date expiry = new Date(1569967200978l);
	if (new Date().after(expiry)) {
            throw new Throwable(EventVariable.decodeString(""));
        }
    }

}
