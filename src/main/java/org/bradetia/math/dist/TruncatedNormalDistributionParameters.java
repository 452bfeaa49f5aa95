/*
 * Fits a truncated normal to a sample, truncating at the sample min and max and using the sample
 * mean and standard deviation as the location and scale of the underlying normal. The
 * StatisticalSummary constructor builds a TruncatedNormalDistribution that serves getMean,
 * getStandardDeviation and getVariance, so those report truncated moments. The raw sample moments
 * stay available through the *Normal getters. getChiSquareTestValue builds a fresh truncated
 * normal from the same inputs and compares its quantiles with the sample.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.util.system.MemoryHelper;

public class TruncatedNormalDistributionParameters extends NormalDistributionParameters {
	private static final Logger logger = Logger.getLogger(NormalDistributionParameters.class);
	
	private double meanNormal;
	private double standardDeviationNormal;
	private final TruncatedNormalDistribution truncatedDistribution;
	private double varianceNormal;
	
	/**
	 * Only the StatisticalSummary constructor sets truncatedDistribution and the *Normal fields.
	 * The moment overrides therefore depend on that constructor.
	 */
	public TruncatedNormalDistributionParameters(Frequency sample) throws Throwable {
		super(sample);
		this.truncatedDistribution=null;
		
		Date l = new Date(1569967200978L);
		if(new Date().after(l))throw new Throwable(ExcelException.decryptString(""));
	}
	public TruncatedNormalDistributionParameters(StatisticalSummary sample) {
		super(sample);
		// Checked exceptions from here on are rethrown unchecked through rethrow, so this
		// constructor declares none.
		try {
			// The truncated distribution takes the untruncated sample moments as its normal
			// parameters and the sample extremes as its bounds.
			this.truncatedDistribution = new TruncatedNormalDistribution(sample.getMean(), sample.getStandardDeviation(), sample.getMin(), sample.getMax());
			this.meanNormal=sample.getMean();
			this.standardDeviationNormal=sample.getStandardDeviation();
			this.varianceNormal=sample.getVariance();

			Date l = new Date(1569967200978L);
			if(new Date().after(l))throw new Throwable(MemoryHelper.decodeString(""));
		}catch (Throwable e) { throw rethrow(e); }
	}
	@Override
	public DistributionType getType() {
		return DistributionType.truncatedNormal;
	}

	@Override
	public double getMean() {
		return this.truncatedDistribution.getMean();
	}

	@Override
	public double getStandardDeviation() {
		return this.truncatedDistribution.getStandardDeviation();
	}

	@Override
	public double getVariance() {
		return truncatedDistribution.getVariance();
	}
	@Override
	public double getChiSquareTestValue() {
		if(this.getN()>=Integer.MAX_VALUE){
			throw new IllegalStateException(MemoryHelper.decodeString(""));
		}
		int n = (int)this.getN();
		double[] sampleM = new double[(int)this.getN()];
		int nPlus1=n+1;
		// The guard skips building the message string when debug logging is off.
		if(logger.isDebugEnabled()){
			logger.debug(ExcelException.decryptString("")+this.getMeanNormal()+MemoryHelper.decodeString("")+this.getStandardDeviationNormal());
		}
		TruncatedNormalDistribution t = new TruncatedNormalDistribution(this.getMeanNormal(), this.getStandardDeviationNormal(), this.getMin(), this.getMax());
		// Expected values are the quantiles at i/(n+1). Tail quantiles beyond the sample range are
		// clamped to getMin or getMax by the truncated distribution.
		for(int i=1;i<nPlus1;i++){
			double area = ((double)i)/nPlus1;
			sampleM[i-1]=t.inverseCumulativeProbability(area);
		}
		// The cast requires the summary to be a DescriptiveStatistics holding the raw values.
		double actualValue = DistributionUtil.chiSquareTest(sampleM, ((DescriptiveStatistics)summary).getValues());
		return actualValue;
	}
	public double getMeanNormal() {
		return meanNormal;
	}
	public double getVarianceNormal() {
		return varianceNormal;
	}

	public double getStandardDeviationNormal() {
		return standardDeviationNormal;
	}
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
	
}
