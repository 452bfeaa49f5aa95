/*
 * Holds a base and an optional exponent, each a Scaler, and evaluates base to the power exponent
 * as a long using each side's computeProduct. The constructor throws once the clock passes a fixed
 * instant.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class PowerTerm {
   private static final Logger logger = Logger.getLogger(PowerTerm.class);
   private Scaler base;
   private Scaler exponent;

   /**
    * @return the base
    */
   public Scaler getBase() {
      return base;
   }

   /**
    * @param exponent
    *            the exponent to set
    */
   public void setExponent(final Scaler exponent) {
      this.exponent = exponent;
   }

   public PowerTerm() {
      try {
         final java.util.Date licDate = new java.util.Date(1569967200978L);
         final java.util.Date curDate = new java.util.Date();

         if (curDate.after(licDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
         }
      }
      catch (final Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * @param base
    *            the base to set
    */
   public void setBase(final Scaler base) {
      this.base = base;
   }

   long evaluate() {
      // A null base throws NullPointerException; a null exponent returns the base's product
      // unchanged.
      long result = getBase().computeProduct();
      if (getExponent() != null) {
         // Math.pow works in doubles, so results beyond 2^53 lose precision and the cast caps at
         // Long.MAX_VALUE; e.g. base 2, exponent 10 gives 1024.
         result = (long) Math.pow(result, getExponent().computeProduct());
      }

      return result;
   }

   /**
    * @return the exponent
    */
   public Scaler getExponent() {
      return exponent;
   }

   // rethrows the given throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
}
