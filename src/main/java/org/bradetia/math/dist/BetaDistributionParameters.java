/*
 * Fits a beta distribution to a numeric sample by the method of moments. scale() maps the sample
 * onto the unit interval when it lies outside [0,1] and stores the mapped values in
 * scaledStatistic. Alpha and beta are derived from that statistic's mean and variance, and
 * getChiSquareTestValue compares evenly spaced beta quantiles with the mapped values.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.BetaDistribution;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.jeb.AttributeRecord;

public class BetaDistributionParameters extends DistributionParameters {
    private static final Logger logger = Logger.getLogger(BetaDistributionParameters.class);
    public BetaDistributionParameters(StatisticalSummary sample) throws Throwable {
	super(sample);
	Date expiry = new Date(1569967200978l);
	if (new Date().after(expiry)) {
            throw new Throwable(AttributeRecord.xorDecode(""));
        }
    }
    public double getAlpha() {
	return getAlpha(getScaledMean(), getScaledVariance());
    }
    public double getBeta() {
	return getBeta(getScaledMean(), getScaledVariance());
    }
    /**
     * Method-of-moments alpha = m^2(1-m)/v - m; m=0.5 and v=0.05 give 0.125/0.05 - 0.5 = 2.0, and
     * getBeta then gives 2.0*0.5/0.5 = 2.0.
     */
    public static double getAlpha(Double scaledMean, Double scaledVariance) {
	return Math.pow(scaledMean, 2) * (1 - scaledMean) / scaledVariance - scaledMean;
    }
    public static double getBeta(Double scaledMean, Double scaledVariance) {
	return getAlpha(scaledMean, scaledVariance) * (1 - scaledMean) / scaledMean;
    }
    /**
     * Computes the beta variance on the unit interval and passes it through xToScaledX, which
     * multiplies by scale and adds offset.
     */
    public static Double getVariance(Double alpha, Double beta, Double scale, Double offset) {
	return xToScaledX(
			  alpha*beta / (Math.pow(alpha + beta, 2)*(alpha+beta+1))
			  , scale
			  , offset);
    }
    public static Double getMean(Double alpha, Double beta, Double scale, Double offset) {
	return xToScaledX(
			  alpha / (alpha + beta)
			  , scale
			  , offset);
    }
    public double getScaledMean() {
	return scaledStatistic.getMean();
    }
    public double getScaledVariance() {
	return scaledStatistic.getVariance();
    }
    public double getScaledMax() {
	return scaledStatistic.getMax();
    }
    public double getScaledMin() {
	return scaledStatistic.getMin();
    }
    
    public DistributionType getType() {
	return DistributionType.beta;
    }
    
    /**
     * The guard keeps n = N+1 inside int range. The expected array holds the N quantiles at
     * i/(N+1), for example 0.25, 0.5 and 0.75 when N=3, so its length matches the sample length
     * that chiSquareTest requires.
     */
    public double getChiSquareTestValue() {
	if (getN() >= Integer.MAX_VALUE) {
	    throw new IllegalStateException(ExcelException.decryptString(""));
	}
	final int n = (int) getN() + 1;
	double[] exp = new double[n-1];
	BetaDistribution bdist = new BetaDistribution(getAlpha(), getBeta());
	for (int i = 1; i < n; i++) {
	    exp[i-1] = bdist.inverseCumulativeProbability(i/(double) n);
	}
	return DistributionUtil.chiSquareTest(exp, scaledStatistic.getValues());
    }

    public boolean isFrequency() {
	return false;
    }
    @Override
    protected void scale() {
	// When any value lies outside [0,1], offset becomes the minimum and scale the range, so
	// scaledXToX maps min to 0 and max to 1; otherwise the identity mapping is kept.
	if ((min < 0) || (max > 1)) {
	    offset = min;
	    scale = summary.getMax() - summary.getMin();
	} else {
	    offset = 0;
	    scale = 1;
	}
	scaledStatistic = new DescriptiveStatistics();
	// The cast means a summary of any type other than DescriptiveStatistics fails here with
	// ClassCastException.
	for (double datum : ((DescriptiveStatistics) summary).getValues()) {
	    scaledStatistic.addValue(scaledXToX(datum));
	}
    }
    
    /**
     * This is the inverse of xToScaledX. A constant sample outside [0,1] gives scale 0, and every
     * result becomes NaN or infinite.
     */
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
}
