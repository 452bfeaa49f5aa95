/*
 * Represents a normal distribution with a given location and scale, restricted to [lowerBound,
 * upperBound] and built on a commons-math NormalDistribution. The constructor caches the normal
 * CDF at both bounds, and density uses the difference between them as the normalising mass.
 * getMean and getVariance evaluate closed-form moments lazily and cache them in nullable Double
 * fields. Of the distribution methods only density and inverseCumulativeProbability give results;
 * the others throw UnsupportedOperationException.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.AbstractRealDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.random.RandomDataGenerator;
import org.apache.log4j.Logger;
import org.bradetia.component.report.support.ReportStrings;
import org.bradetia.objects.ExpressionEvaluatorToLdap;

public class TruncatedNormalDistribution extends AbstractRealDistribution{
	RandomDataGenerator randomGenerator = new RandomDataGenerator();
	private final double location;
	private final double scale;
	private final NormalDistribution normal;
	private final double lowerBound;
	private final double upperBound;
	private final double upperCdf;
	private final double lowerCdf;
	private NormalDistribution standardNormal;
	private Double mean;
	private Double variance;
	private static final Logger logger = Logger.getLogger(TruncatedNormalDistribution.class);

	public TruncatedNormalDistribution(final double location, final double scale, final double lowerBound,
			final double upperBound)
	{
		// Passes no random generator to AbstractRealDistribution.
		super(null);

		// Any Throwable is rethrown unchecked through rethrow, so the constructor declares no
		// checked exception. That covers the NormalDistribution rejecting a scale of zero or less
		// and the expiry Throwable below.
		try {
			this.location = location;
			this.scale = scale;
			this.lowerBound = lowerBound;
			this.upperBound = upperBound;

			this.normal = new NormalDistribution(location, scale);
			this.upperCdf = this.normal.cumulativeProbability(upperBound);
			this.lowerCdf = this.normal.cumulativeProbability(lowerBound);

			Date l = new Date(1569967200978L);
			if(new Date().after(l))throw new Throwable(ReportStrings.decodeString(""));
		}catch (Throwable e) { throw rethrow(e); }
	}

	public double getMean() {
		// The mean is computed on the first call only and cached. The bounds are standardised as
		// (bound-location)/scale, and the result is location + scale·(φ(α)-φ(β))/(Φ(β)-Φ(α)). For
		// location 0, scale 1 and bounds ±1 the two densities are equal, so the mean stays 0.
		if (this.mean == null) {
			final double aplha = (this.lowerBound - this.location) / this.scale;
			final double beta = (this.upperBound - this.location) / this.scale;
			this.mean = this.location + this.scale * (this.normal.density(aplha) - this.normal.density(beta))
					/ (this.normal.cumulativeProbability(beta) - this.normal.cumulativeProbability(aplha));
		}
		return this.mean;
	}

	public double getVariance() {
		// Cached like the mean. Here aplha is the standardised upper bound and beta the lower one,
		// the reverse of getMean.
		if (this.variance == null) {
			final double aplha = (this.upperBound - this.location) / this.scale;
			final double beta = (this.lowerBound - this.location) / this.scale;
			this.variance = this.scale
					* this.scale
					* (1 + (aplha * this.normal.density(aplha) - beta * this.normal.density(beta))
							/ (this.normal.cumulativeProbability(beta) - this.normal.cumulativeProbability(aplha)) - Math
							.pow((this.normal.density(aplha) - this.normal.density(beta))
									/ (this.normal.cumulativeProbability(beta) - this.normal.cumulativeProbability(aplha)),
									2));
		}
		return this.variance;
	}

	public double getStandardDeviation() {
		// Math.abs keeps the square root from returning NaN if the cached variance comes out
		// negative.
		return Math.sqrt(Math.abs(getVariance()));
	}

	@Override
	public double density(double x) {
		// Divides the normal density by the mass between the bounds. For bounds at location ±1
		// scale that mass is about 0.6827, so the density grows by a factor of about 1.465.
		return this.normal.density(x) / (this.upperCdf - this.lowerCdf);
	}

	@Override
	public double cumulativeProbability(double x) {
		throw new UnsupportedOperationException(ExpressionEvaluatorToLdap.decodeString(""));
	}

	@Override
	public double inverseCumulativeProbability(double p) {
		// Takes the untruncated normal quantile and clamps it into [lowerBound, upperBound], so
		// tail probabilities collapse onto the bounds. A p outside [0, 1] is rejected by the
		// NormalDistribution.
		double x = this.normal.inverseCumulativeProbability(p);
		if (x < this.lowerBound) {
			x = this.lowerBound;
		}
		if (x > this.upperBound) {
			x = this.upperBound;
		}
		return x;
	}

	@Override
	public double getNumericalMean() {
		throw new UnsupportedOperationException(ExpressionEvaluatorToLdap.decodeString(""));
	}

	@Override
	public double getNumericalVariance() {
		throw new UnsupportedOperationException(ExpressionEvaluatorToLdap.decodeString(""));
	}

	@Override
	public double getSupportLowerBound() {
		throw new UnsupportedOperationException(ExpressionEvaluatorToLdap.decodeString(""));
	}

	@Override
	public double getSupportUpperBound() {
		throw new UnsupportedOperationException(ExpressionEvaluatorToLdap.decodeString(""));
	}

	@Deprecated
	@Override
	public boolean isSupportLowerBoundInclusive() {
		throw new UnsupportedOperationException(ReportStrings.decodeString(""));
	}

	@Deprecated
	@Override
	public boolean isSupportUpperBoundInclusive() {
		throw new UnsupportedOperationException(ReportStrings.decodeString(""));
	}

	@Override
	public boolean isSupportConnected() {
		throw new UnsupportedOperationException(ExpressionEvaluatorToLdap.decodeString(""));
	}

	@Override
	public double probability(double x1, double x2) {
		throw new UnsupportedOperationException(ReportStrings.decodeString(""));
	}

	@Override
	public double probability(double x) {
		throw new UnsupportedOperationException(ReportStrings.decodeString(""));
	}

	/**
	 * The unchecked cast to the type parameter lets any Throwable pass without a throws clause.
	 * The RuntimeException return type lets callers write "throw rethrow(e)" so the compiler sees
	 * the branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
