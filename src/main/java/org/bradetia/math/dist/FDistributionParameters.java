/*
 * Fits an F distribution to a sample by the method of moments. scale() shifts the data so that a
 * negative minimum becomes zero, and the overridden mean, variance and bounds read the shifted
 * values. Both degrees of freedom come from that mean and variance, and getChiSquareTestValue
 * compares F quantiles with the shifted sample.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.xsd.QualifiedName;

public class FDistributionParameters extends DistributionParameters {
    private static final Logger logger = Logger.getLogger(FDistributionParameters.class);
    public FDistributionParameters(StatisticalSummary sample) throws Throwable {
	super(sample);
	Date expiry = new Date(1569967200978l);
	if (new Date().after(expiry)) {
            throw new Throwable(QualifiedName.unscramble((Object) ""));
        }
    }
    /**
     * Solves the F variance formula for d1 once d2 is fixed by the mean. Mean 1.5 and variance 4.5
     * give 2*2.25/(4.5*0.5 - 2.25*0.5) = 4.
     */
    public static double getNumeratorDegreesOfFreedom(Double scaledMean, Double scaledVariance) {
	return 2*Math.pow(scaledMean, 2) / (scaledVariance * (2 - scaledMean) - Math.pow(scaledMean, 2)* (scaledMean - 1));
    }
    /**
     * From mean = d2/(d2-2), d2 = 2m/(m-1); mean 1.5 gives 3/0.5 = 6, and a mean of exactly 1
     * divides by zero.
     */
    public static double getDenominatorDegreesOfFreedom(Double scaledMean) {
	return 2*scaledMean / (scaledMean - 1);
    }
    public double getDenominatorDegreesOfFreedom() {
	return getDenominatorDegreesOfFreedom(getMean());
    }
    public double getNumeratorDegreesOfFreedom() {
	return getNumeratorDegreesOfFreedom(getMean(), getVariance());
    }
    public DistributionType getType() {
	return DistributionType.f;
    }
    
    /**
     * The guard keeps n = N+1 in int range, and the N quantiles at i/(N+1) match the sample length
     * that chiSquareTest requires.
     */
    public double getChiSquareTestValue() {
	if (getN() >= Integer.MAX_VALUE) {
	    throw new IllegalStateException(DictionaryException.unscramble(""));
	}
	final int n = (int) getN() + 1;
	double[] exp = new double[(int) getN()];
	FDistribution fdist = new FDistribution(getNumeratorDegreesOfFreedom(), getDenominatorDegreesOfFreedom());
	for (int i = 1; i < n; i++) {
	    exp[i-1] = fdist.inverseCumulativeProbability(i/(double) n);
	}
	return DistributionUtil.chiSquareTest(exp, scaledStatistic.getValues());
    }
    public boolean isFrequency() {
	return false;
    }
    @Override
    protected void scale() {
	// Scale is 1 in both branches; only a negative minimum moves offset, so that minimum maps to
	// 0.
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
    public static double xToScaledX(double x, double scale, double offset) {
	return x - offset;
    }
    public double scaledXToX(double scaledX) {
	return scaledX + offset;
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
}
