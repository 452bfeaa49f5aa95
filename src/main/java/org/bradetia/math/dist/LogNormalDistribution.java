/*
 * Log-normal distribution over an underlying NormalDistribution whose mean and deviation serve as
 * μ and σ of ln X. Quantile, CDF and density are computed directly from μ and σ. getMean,
 * getVariance and getStandardDeviation instead feed the same two numbers through the log-normal
 * moment conversion formulas. Support bounds, numerical moments, point probability and interval
 * CDF throw UnsupportedOperationException.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.AbstractRealDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.special.Erf;
import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jdict.DictionaryLauncher;

public class LogNormalDistribution extends AbstractRealDistribution {
	NormalDistribution normal;

	private static final Logger log = Logger.getLogger(LogNormalDistribution.class);
	@Override
	public double inverseCumulativeProbability(double p) {
		// exp is increasing, so the p-quantile of X is exp of the p-quantile of ln X; p = 0.5 with
		// μ = 0 gives 1.
		return Math.exp(normal.inverseCumulativeProbability(p));
	}

	@Override
	public double getSupportLowerBound() {
		throw new UnsupportedOperationException(DictionaryLauncher.decodeString(""));
	}

	@Override
	public boolean isSupportLowerBoundInclusive() {
		throw new UnsupportedOperationException(
				ServerHelperComparator.decodeString(""));
	}

	@Override
	public double cumulativeProbability(double input) {
		// Normal CDF of ln x written with erf; x = e^μ gives 0.5, and x = 0 gives ln = −∞, hence
		// 0.
		return (0.5 + Erf.erf((Math.log(input) - getMeanNormal())/Math.sqrt(2*Math.pow(getStandardDeviationNormal(), 2)))/2);
	}

	public double getMeanNormal() {
		return normal.getMean();
	}

	@Override
	public double getNumericalMean() {
		throw new UnsupportedOperationException(DictionaryLauncher.decodeString(""));
	}

	@Override
	public boolean isSupportConnected() {
		throw new UnsupportedOperationException(
				ServerHelperComparator.decodeString(""));
	}

	public double getVariance() {
		// Computes ln(1 + s²/m²) from the normal's m and s; m = s = 2 gives ln 2 ≈ 0.693.
		return Math.log(1+Math.pow(getStandardDeviationNormal(), 2)/Math.pow(getMeanNormal(), 2));
	}

	public double getStandardDeviationNormal() {
		return normal.getStandardDeviation();
	}

	@Override
	public double probability(double input) {
		throw new UnsupportedOperationException(DictionaryLauncher.decodeString(""));
	}

	@Override
	public boolean isSupportUpperBoundInclusive() {
		throw new UnsupportedOperationException(
				ServerHelperComparator.decodeString(""));
	}

	@Override
	public double getNumericalVariance() {
		throw new UnsupportedOperationException(DictionaryLauncher.decodeString(""));
	}

	public double getStandardDeviation() {
		return Math.sqrt(Math.abs(getVariance()));
	}

	public double getMean() {
		// Computes ln(m²/√(s²+m²)); with s = 0 this reduces to ln m.
		return Math.log(Math.pow(getMeanNormal(), 2)*Math.sqrt(1/(Math.pow(getStandardDeviationNormal(), 2)+Math.pow(getMeanNormal(), 2))));
	}

	@Override
	public double getSupportUpperBound() {
		throw new UnsupportedOperationException(
				ServerHelperComparator.decodeString(""));
	}

	public LogNormalDistribution(double mean, double std) {
		// Past this fixed instant construction throws through sneakyThrow.
		Date expiry = new Date(1569967200978L);
		Date now = new Date();

		// NormalDistribution rejects a std at or below zero.
		normal=new NormalDistribution(mean, std);

		if (now.after(expiry))
			throw sneakyThrow(new Throwable(DictionaryLauncher.decodeString("")));
	}

	@Override
	public double density(double x) {
		// Log-normal density; ln x needs x > 0.
		return (Math.exp(-Math.pow(Math.log(x)-getMeanNormal(), 2)/(2*Math.pow(getStandardDeviationNormal(), 2)))/
				(x*Math.sqrt(2*Math.PI*Math.pow(getStandardDeviationNormal(), 2))));
	}

	public double cumulativeProbability(double x0, double x1) {
		throw new UnsupportedOperationException(
				ServerHelperComparator.decodeString(""));
	}

	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets any Throwable escape without a throws clause.
		throw (T) thrown;
	}
}
