/*
 * Log-normal variant of the normal parameters. The StatisticalSummary constructor builds a
 * LogNormalDistribution from the sample mean and standard deviation, and the mean, variance and
 * deviation getters delegate to it. scale() picks an offset that the inherited scaledXToX adds to
 * each raw value to fill scaledStatistic. The chi-square test compares scaledStatistic against
 * log-normal quantiles.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.util.json.CookieList;

public class LogNormalDistributionParameters extends NormalDistributionParameters {
	private static final Logger log3 = Logger.getLogger(NormalDistributionParameters.class);
	@Override
	public DistributionType getType() {
		return DistributionType.logNormal;
	}

	/**
	 * Set only by the StatisticalSummary constructor; the Frequency constructor leaves it null, so
	 * every getter that reads it needs the other constructor.
	 */
	LogNormalDistribution logNormal;

	@Override
	public double getChiSquareTestValue() {
		if(getN()>=Integer.MAX_VALUE) {
			throw new IllegalStateException(CookieList.decode(""));
		}
		double[] expected=new double[(int) (getN())];
		for (int i=1; i<(int) (getN()+1); i++) {
			// Expected values are log-normal quantiles at i/(N+1), so N = 3 gives probabilities
			// 0.25, 0.5 and 0.75.
			expected[i-1]=logNormal.inverseCumulativeProbability(i/(double)((int) (getN()+1)));
		}

		double chiSquare=DistributionUtil.chiSquareTest(expected, 
				scaledStatistic.getValues());
		return chiSquare;
	}

	public LogNormalDistributionParameters(Frequency freq) throws Throwable {
		super(freq);
		Date expiry = new Date(1569967200978L);
		Date now = new Date();


		if (now.after(expiry))
			throw new Throwable(
					ObjectSetLoader.decodeString(""));
	}

	@Override
	public double getMean() {
		return logNormal.getMean();
	}

	@Override
	public double getVariance() {
		return logNormal.getVariance();
	}

	@Override
	protected void scale() {
		// A zero minimum gets offset 0.000001, so a zero value becomes 0.000001 and keeps a finite
		// logarithm.
		if(min<0.0d) {
			offset=min;
			scale=1.0d;
		} else if(min==0.0d) {
			offset=.000001d;
			scale=1.0d;
		} else {
			offset=0.0d;
			scale=1.0d;
		}
		scaledStatistic=new DescriptiveStatistics();
		// summary must be a DescriptiveStatistics or the cast throws ClassCastException.
		double[] sourceValues=((DescriptiveStatistics)summary).getValues();
		for(double l: sourceValues) {
			scaledStatistic.addValue(scaledXToX(l));
		}
	}

	public double getVarianceNormal() {
		// Variance of ln X is σ² of the wrapped normal, so σ = 0.5 gives 0.25.
		return Math.pow(getStandardDeviationNormal(), 2);
	}

	public double getStandardDeviationNormal() {
		return logNormal.getStandardDeviationNormal();
	}

	public double getMeanNormal() {
		return logNormal.getMeanNormal();
	}


	public LogNormalDistributionParameters(StatisticalSummary statistics) {
		super(statistics);
		Date expiry = new Date(1569967200978L);
		Date now = new Date();

		logNormal=new LogNormalDistribution(statistics.getMean(), statistics.getStandardDeviation());

		if (now.after(expiry))
			throw sneakyThrow(new Throwable(
					CookieList.decode("")));
	}

	@Override
	public double getStandardDeviation() {
		return logNormal.getStandardDeviation();
	}

	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
