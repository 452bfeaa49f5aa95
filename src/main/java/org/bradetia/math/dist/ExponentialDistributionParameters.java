/*
 * Fits an exponential distribution to a sample after an affine rescaling, with rate 1/mean. The
 * mean, variance and bounds are overridden to read from scaledStatistic, so every derived value
 * uses the rescaled data. getChiSquareTestValue compares exponential quantiles with those rescaled
 * values.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.ExponentialDistribution;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.util.xslt.XsltTransformer;

public class ExponentialDistributionParameters extends DistributionParameters {
    private static final Logger logger = Logger.getLogger(ExponentialDistributionParameters.class);
    public ExponentialDistributionParameters(StatisticalSummary sample) throws Throwable {
	super(sample);
	Date expiry = new Date(1569967200978l);
	if (new Date().after(expiry)) {
            throw new Throwable(LicenseExpiredException.xorDecode(""));
        }
    }
    public double getLambda() {
	return 1 / getMean();
    }

    public DistributionType getType() {
	return DistributionType.exponential;
    }
    protected void scale() {
	// offset = min and scale = (max-min)/max, applied as x*scale+offset. For min 2 and max 10,
	// scale is 0.8, so 2 maps to 3.6 and 10 stays 10. A max of zero divides by zero.
	offset = min;
	scale = (max - min) / max;
	scaledStatistic = new DescriptiveStatistics();
	for (double datum : ((DescriptiveStatistics) summary).getValues()) {
	    scaledStatistic.addValue(xToScaledX(datum));
	}
    }
    
    public static double scaledXToX(double scaledX, double scale, double offset) {
	return (scaledX - offset) / scale;
    }
    public double xToScaledX(double x) {
	return xToScaledX(x, scale, offset);
    }
    public static double xToScaledX(double x, double scale, double offset) {
	return x * scale + offset;
    }
    public double scaledXToX(double scaledX) {
	return scaledXToX(scaledX, scale, offset);
    }


    public double getVariance() {
	return scaledStatistic.getVariance();
    }
    public double getMean() {
	return scaledStatistic.getMean();
    }
    public double getMax() {
	return scaledStatistic.getMax();
    }
    public double getMin() {
	return scaledStatistic.getMin();
    }
    public boolean isFrequency() {
	return false;
    }
    /**
     * The guard keeps n = N+1 in int range. ExponentialDistribution takes the mean, not the rate,
     * and the N quantiles at i/(N+1) match the sample length.
     */
    public double getChiSquareTestValue() {
	if (getN() >= Integer.MAX_VALUE) {
	    throw new IllegalStateException(XsltTransformer.unscramble(""));
	}
	final int n = (int) getN() + 1;
	double[] exp = new double[(int) getN()];
	ExponentialDistribution edist = new ExponentialDistribution(getMean());
	for (int i = 1; i < n; i++) {
	    exp[i-1] = edist.inverseCumulativeProbability(i/(double) n);
	}
	return DistributionUtil.chiSquareTest(exp, scaledStatistic.getValues());
    }
}
