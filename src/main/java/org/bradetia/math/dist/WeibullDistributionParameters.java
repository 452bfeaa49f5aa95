/*
 * Describes a sample as Weibull with no rescaling: scale() fixes offset 0 and scale 1, and both
 * conversions return their input. The static getMean and getVariance take a scale and a shape and
 * combine them through Gamma.logGamma, the natural logarithm of the gamma function. The
 * constructor throws a Throwable once the current time passes a fixed instant.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.special.Gamma;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;

public class WeibullDistributionParameters extends DistributionParameters {
	private static final Logger logger = Logger.getLogger(WeibullDistributionParameters.class);

	@Override
	public double scaledXToX(double y) {
		return y;
	}

	@Override
	public double xToScaledX(double x) {
		return x;
	}
	/**
	 * Involved in the scaling of values from their raw state (unscaled) to their scaled state. 
	 */
	@Override
	protected void scale() {
		offset = 0;
		scale = 1;
	}

	public WeibullDistributionParameters(StatisticalSummary sample) throws Throwable {
		super(sample);
		// The Throwable escapes the constructor, so no instance exists after this instant in epoch
		// milliseconds.
		Date l = new Date(1569967200978L);
		if(new Date().after(l))throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	@Override
	public DistributionType getType() {
		return DistributionType.weibull;
	}

	@Override
	public boolean isFrequency() {
		return false;
	}
	public static Double getMean(Double scale, Double shape){
		// Returns scale·logGamma(1+1/shape). The Double arguments are unboxed, so a null throws
		// NullPointerException, and 1/shape is a floating division.
		Double mean = scale*Gamma.logGamma(1+1/shape);
		return mean;
	}
	public static Double getVariance(Double scale, Double shape){
		// Returns scale² times logGamma(1+2/shape) minus the square of logGamma(1+1/shape).
		Double variance = Math.pow(scale, 2)*(Gamma.logGamma(1+2/shape)-Math.pow(Gamma.logGamma(1+1/shape), 2));
		return variance;
	}
}
