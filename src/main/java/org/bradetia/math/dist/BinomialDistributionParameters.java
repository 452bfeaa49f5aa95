/*
 * Fits a binomial distribution to a sample by the method of moments. scale() shifts the data so
 * that a negative minimum becomes zero and stores the shifted values in scaledStatistic. The trial
 * count and success probability come from that statistic's mean and variance, and
 * getChiSquareTestValue compares binomial quantiles with the sample.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.BinomialDistribution;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.jeb.ObjectSetLoader;

public class BinomialDistributionParameters extends DistributionParameters {
    private static final Logger logger = Logger.getLogger(BinomialDistributionParameters.class);
    public BinomialDistributionParameters(StatisticalSummary sample) throws Throwable {
	super(sample);
	Date expiry = new Date(1569967200978l);
	if (new Date().after(expiry)) {
            throw new Throwable(SchemaException.unscrambleText(""));
        }
    }
    /**
     * From mean = np and variance = np(1-p), p = 1 - v/m; mean 4 and variance 2.4 give p = 0.4.
     */
    public double getProbabilityOfSuccess() {
	return 1 - getScaledVariance() / getScaledMean();
    }
    /**
     * The trial count is n = m^2/(m-v), truncated to int; mean 4 and variance 2.4 give 16/1.6 = 10
     * trials. A variance at or above the mean makes the denominator zero or negative.
     */
    public int getTrials() {
	return (int) (Math.pow(getScaledMean(), 2) / (getScaledMean() - getScaledVariance()));
    }
    public DistributionType getType() {
	return DistributionType.binomial;
    }
    public boolean isFrequency() {
	return false;
    }
    @Override
    protected void scale() {
	// Scale is 1 in both branches; only a negative minimum moves offset.
	if (min < 0) {
	    offset = min;
	    scale = 1;
	} else {
	    offset = 0;
	    scale = 1;
	}
	scaledStatistic = new DescriptiveStatistics();
	for (double datum : ((DescriptiveStatistics) summary).getValues()) {
	    scaledStatistic.addValue(xToScaledX(datum));
	}
    }
    
    public static double scaledXToX(double scaledX, double scale, double offset) {
	return scaledX + offset;
    }
    public double xToScaledX(double x) {
	return x - offset;
    }

    public double scaledXToX(double scaledX) {
	return scaledX + offset;
    }

    /**
     * The guard keeps n = N+1 in int range. The N quantiles are compared with the unshifted values
     * of summary, not with scaledStatistic.
     */
    public double getChiSquareTestValue() {
	if (getN() >= Integer.MAX_VALUE) {
	    throw new IllegalStateException(ObjectSetLoader.decodeString(""));
	}
	final int n = (int) getN() + 1;
	double[] exp = new double[n-1];
	BinomialDistribution bdist = new BinomialDistribution(getTrials(), getProbabilityOfSuccess());
	for (int i = 1; i < n; i++) {
	    exp[i-1] = bdist.inverseCumulativeProbability(i/(double) n);
	}
	return DistributionUtil.chiSquareTest(exp, ((DescriptiveStatistics) summary).getValues());
    }
    public double getScaledVariance() {
	return scaledStatistic.getVariance();
    }
    public double getScaledMean() {
	return scaledStatistic.getMean();
    }
    public double getScaledMax() {
	return scaledStatistic.getMax();
    }
    public double getScaledMin() {
	return scaledStatistic.getMin();
    }
}
