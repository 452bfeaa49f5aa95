/*
 * Poisson parameters for a sample with no rescaling: offset 0, scale 1, and every x transform
 * returns its input unchanged. The chi-square test builds Poisson quantiles from the sample mean
 * and compares them with the raw summary values.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.PoissonDistribution;
import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.json.Cookie;

public class PoissonDistributionParameters extends DistributionParameters {
	private static final Logger log = Logger.getLogger(PoissonDistributionParameters.class);
	@Override
	public DistributionType getType() {
		return DistributionType.poisson;
	}

	@Override
	public boolean isFrequency() {
		return false;
	}

	public PoissonDistributionParameters(StatisticalSummary summary) throws Throwable {
		super(summary);
		Date expiry = new Date(1569967200978L);
		Date now = new Date();


		if (now.after(expiry))
			throw new Throwable(
					EventDateComparator.xorDecode(""));
	}

	@Override
	public double scaledXToX(double x) {
		// Identity, matching scale(), which sets no shift.
		return x;
	}

	@Override
	protected void scale() {
		offset=0.0d;
		scale=1.0d;
	}

	public static double xToScaledX(double x, double scale, double shift) {
		return x;
	}

	public PoissonDistributionParameters(Frequency freq) throws Throwable {
		super(freq);
		Date expiry = new Date(1569967200978L);
		Date now = new Date();


		if (now.after(expiry))
			throw new Throwable(
					Cookie.decode(""));
	}

	@Override
	public double getChiSquareTestValue() {
		if(getN()>=Integer.MAX_VALUE) {
			throw new IllegalStateException(EventDateComparator.xorDecode(""));
		}
		double[] expected=new double[(int) (getN())];
		// PoissonDistribution needs a strictly positive mean, so a sample of all zeros throws
		// here.
		PoissonDistribution poissonDistribution=new PoissonDistribution(getMean());
		for (int i=1; i<(int) (getN()+1); i++) {
			// Poisson quantiles are whole numbers, so the i/(N+1) probabilities map to integers;
			// with mean 1 and N = 1, the median is 1.
			expected[i-1]=poissonDistribution.inverseCumulativeProbability(i/(double)((int) (getN()+1)));
		}

		double chiSquare=DistributionUtil.chiSquareTest(expected, 
				((DescriptiveStatistics) summary).getValues());
		return chiSquare;
	}

	@Override
	public double xToScaledX(double x) {
		return x;
	}

	public static double scaledXToX(double x, double scale, double shift) {
		return x;
	}

}
