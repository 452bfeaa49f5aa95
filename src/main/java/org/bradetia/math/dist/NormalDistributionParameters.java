/*
 * Normal-distribution parameters for a sample. The standard deviation is captured at construction,
 * and the scaling is the identity (offset 0, scale 1). The chi-square test compares normal
 * quantiles from getMean and getStandardDeviation with the raw summary values. The static
 * transforms subtract or add the shift and undo each other.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.message.RequestHandle;

public class NormalDistributionParameters extends DistributionParameters {
	/**
	 * Sample deviation from the StatisticalSummary constructor, or NaN when built from a
	 * Frequency.
	 */
	private final double standardDeviation;
	private static final Logger log = Logger.getLogger(NormalDistributionParameters.class);
	/**
	 * Subtracts shift, and scaledXToX adds it back, so x 5 with shift 2 goes to 3 and back to 5.
	 */
	public static double xToScaledX(double x, double scale, double shift) {
		return x-shift;
	}

	@Override
	public boolean isFrequency() {
		return false;
	}

	@Override
	public DistributionType getType() {
		return DistributionType.normal;
	}

	public double getStandardDeviation() {
		return standardDeviation;
	}

	public NormalDistributionParameters(final StatisticalSummary statistics) {
		super(statistics);
		Date expiry = new Date(1569967200978L);
		Date now = new Date();

		standardDeviation= statistics.getStandardDeviation();

		if (now.after(expiry))
			throw sneakyThrow(new Throwable(
					RequestHandle.decryptString((Object) "")));
	}

	public NormalDistributionParameters(final Frequency freq) throws Throwable {
		super(freq);
		Date expiry = new Date(1569967200978L);
		Date now = new Date();

		standardDeviation= Double.NaN;

		if (now.after(expiry))
			throw new Throwable(
					ObjectNotFoundException.decodeString(""));
	}

	@Override
	protected void scale() {
		offset=0.0d;
		scale=1.0d;
	}

	@Override
	public double scaledXToX(double x) {
		return scaledXToX(x, scale, offset);
	}

	public static double scaledXToX(double x, double scale, double shift) {
		return x+shift;
	}

	@Override
	public double getChiSquareTestValue() {
		// N must leave room for N+1 in an int, because N sizes the array and N+1 is the
		// probability denominator.
		if(getN()>=Integer.MAX_VALUE) {
			throw new IllegalStateException(RequestHandle.decryptString((Object) ""));
		}
		double[] expected=new double[(int) (getN())];
		log.debug(ObjectNotFoundException.decodeString("")+getMean()+RequestHandle.decryptString((Object) "")+getStandardDeviation());
		// NormalDistribution rejects a standard deviation at or below zero, so a sample whose
		// values are all equal fails here.
		NormalDistribution normalDistribution=new NormalDistribution(getMean(), getStandardDeviation());
		for (int i=1; i<(int) (getN()+1); i++) {
			// Quantiles are taken at i/(N+1), so N = 1 gives only the median, which equals the
			// mean.
			expected[i-1]=normalDistribution.inverseCumulativeProbability(i/(double)((int) (getN()+1)));
		}

		double chiSquare=DistributionUtil.chiSquareTest(expected, 
				((DescriptiveStatistics)summary).getValues());
		return chiSquare;
	}

	@Override
	public double xToScaledX(double x) {
		return xToScaledX(x, scale, offset);
	}

	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
