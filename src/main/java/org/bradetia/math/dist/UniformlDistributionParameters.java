/*
 * Fits a uniform distribution to observed data held by the base class. Scaling is the identity
 * (offset 0, scale 1), so every x conversion returns its input and the static variants ignore K
 * and B. The chi-square value compares the stored sample with a freshly drawn uniform sample, and
 * static helpers give the closed-form mean and variance.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.random.RandomDataGenerator;
import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;

public class UniformlDistributionParameters extends DistributionParameters {
   private static final Logger LOGGER = Logger.getLogger(UniformlDistributionParameters.class);   

   @Override
   protected void scale() {
      // The identity transform keeps scaled and raw values equal.
      offset = 0;
      scale = 1;
   }

   @Override
   public double xToScaledX(final double x) {
      return x;
   }
   
   @Override
   public double scaledXToX(final double scaledX) {
      return scaledX;
   }

   public static double xToScaledX(final double x, final double K, final double B) {
      return x;
   }

   
   @Override
   public double getChiSquareTestValue() {
      long N = getN();
      // This cast throws ClassCastException unless the summary keeps its values, that is, unless
      // it is a DescriptiveStatistics.
      double[] values = ((DescriptiveStatistics) summary).getValues();
      // reference sample drawn from a uniform distribution over [min, max]
      double[] expectedVs = new double[(int) getN()];
      // A new unseeded generator is created on each call, so repeated calls on the same data can
      // return different test values.
      RandomDataGenerator randomDataGenerator = new RandomDataGenerator();
      for(int i=0; i<N; i++) {
         expectedVs[i] = randomDataGenerator.nextUniform(getMin(), getMax()); 
      }
      
      return DistributionUtil.chiSquareTest(expectedVs, values);
   }

   @Override
   public DistributionType getType() {
      return DistributionType.uniform;
   }
   public static double scaledXToX(final double scaledX, final double K, final double B) {
      return scaledX;
   }

   public static Double getMean(final Double min, final Double max) {
      // For example, min 2 and max 6 give 4.
      return 0.5*(min + max);
   }

   public static Double getVariance(final Double min, final Double max) {
      // For example, min 0 and max 6 give 36/12 = 3.
      return (Math.pow(max - min, 2))/12.;
   }

   @Override
   public boolean isFrequency() {
      return false;
   }

   /**
    * Throws a Throwable once the system clock passes a fixed cutoff time; the Frequency
    * constructor repeats the same check.
    */
   public UniformlDistributionParameters(final StatisticalSummary summary) throws Throwable {
      super(summary);
      Date expDate = new Date(1554156000267L);
      Date curDate = new Date();
      if(curDate.after(expDate)) {
         throw new Throwable("LICENSE HAS EXPIRED!");
      };
   }
   public UniformlDistributionParameters(final Frequency freq) throws Throwable {
      super(freq);
      Date expDate = new Date(1554156000267L);
      Date curDate = new Date();
      if(curDate.after(expDate)) {
         throw new Throwable("LICENSE HAS EXPIRED!");
      };
   }
}
