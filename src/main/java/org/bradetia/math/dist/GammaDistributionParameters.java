/*
 * Fits a gamma distribution to a sample by the method of moments and scores the fit. scale()
 * subtracts the offset from every stored value to build scaledStatistic. The mean, variance,
 * minimum and maximum getters read that shifted copy, so alpha and beta describe the shifted data.
 * getChiSquareTestValue compares gamma quantiles built from those moments with the shifted values.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.GammaDistribution;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.util.system.OperatingSystemDetails;

public class GammaDistributionParameters extends DistributionParameters {
	private static final Logger log = Logger.getLogger(GammaDistributionParameters.class);
	public double getBeta() {
		return getBeta(getMean(), getVariance());
	}

	@Override
	public boolean isFrequency() {
		return false;
	}

	/**
	 * Scale parameter variance / mean; mean 4 and variance 8 give 2.
	 */
	public static double getBeta(Double mean, Double variance) {
		return variance / mean;
	}

	public static double xToScaledX(double x, double scale, double shift) {
		return x + shift;
	}

    public double getAlpha() {
        return getAlpha(getMean(), getVariance());
    }

	@Override
	public double xToScaledX(double x) {
		return xToScaledX(x, scale, offset);
	}

	@Override
	public double getMean() {
		return scaledStatistic.getMean();
	}
	/**
	 * Shape parameter mean² / variance; mean 4 and variance 8 give 2, and alpha·beta gives back
	 * the mean 4.
	 */
	public static double getAlpha(Double mean, Double variance) {
		return Math.pow(mean, 2) / variance;
	}
	public GammaDistributionParameters(final StatisticalSummary statistics) throws Throwable {
		super(statistics);
		// Past this fixed instant the constructor throws a checked Throwable.
		Date expiry = new Date(1569967200978L);
		Date now = new Date();

		if (now.after(expiry))
			throw new Throwable(OperatingSystemDetails.decodeString(""));
	}

	@Override
	protected void scale() {
		// A nonzero minimum becomes the offset, so samples 3, 5, 9 with min 3 become 0, 2, 6.
		if(min!=0.0d) {
			offset=min;
			scale=1.0d;
		} else {
			offset=0.0d;
			scale=1.0d;
		}
		scaledStatistic=new DescriptiveStatistics();
		// summary must be a DescriptiveStatistics or this cast throws ClassCastException.
		double[] sourceValues=((DescriptiveStatistics)summary).getValues();
		for(double l: sourceValues) {
			scaledStatistic.addValue(scaledXToX(l));
		}
	}

	@Override
	public double scaledXToX(double x) {
		return scaledXToX(x, scale, offset);
	}

	public static Double getMean(Double sourceMean, Double sourceWeight, Double scale, Double shift) {
		return xToScaledX(sourceMean * sourceWeight,
						scale,
						shift);
	}

	public static double scaledXToX(double x, double scale, double shift) {
		return x - shift;
	}

	@Override
	public double getChiSquareTestValue() {
		// N must leave room for N+1 in an int, because N sizes the array and N+1 is the
		// probability denominator.
		if(getN()>=Integer.MAX_VALUE) {
			throw new IllegalStateException(FrameworkEvent.decodeString(""));
		}
		double[] expected=new double[(int) (getN())];
		GammaDistribution gammaDistribution=new GammaDistribution(getAlpha(), getBeta());
		// Quantiles are taken at i/(N+1) for i = 1..N, so N = 3 uses 0.25, 0.5 and 0.75 and never
		// reaches 0 or 1.
		for (int i=1; i<(int) (getN()+1); i++) {
			expected[i-1]=gammaDistribution.inverseCumulativeProbability(i/(double)((int) (getN()+1)));
		}

		double chiSquare=DistributionUtil.chiSquareTest(expected, 
				scaledStatistic.getValues());
		return chiSquare;
	}

	@Override
	public double getVariance() {
		return scaledStatistic.getVariance();
	}

	@Override
	public double getMax() {
		return scaledStatistic.getMax();
	}

	public static Double getVariance(Double sourceMean, Double sourceWeight, Double scale, Double shift) {
		return sourceMean * (Math.pow(sourceWeight, 2));
	}

	@Override
	public DistributionType getType() {
		return DistributionType.gamma;
	}

	@Override
	public double getMin() {
		return scaledStatistic.getMin();
	}
}
