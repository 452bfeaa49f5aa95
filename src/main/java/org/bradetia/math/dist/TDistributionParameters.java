/*
 * Fits a Student t model to a sample by shifting each value by the sample mean, then scores the
 * fit with a chi-square statistic against evenly spaced t quantiles. scale() sets the offset and a
 * unit scale and fills scaledStatistic, which getChiSquareTestValue later compares with the
 * quantiles. The instance conversion methods delegate to static forms that only add or subtract
 * the shift and ignore the scale factor.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.objects.NamedValue;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;

public class TDistributionParameters extends NormalDistributionParameters{
	private static final Logger logger = Logger.getLogger(TDistributionParameters.class);

	public TDistributionParameters(StatisticalSummary sample) throws Throwable {
		super(sample);
		
		// Construction fails with a Throwable once the current time is after this fixed instant,
		// given in epoch milliseconds.
		Date l = new Date(1569967200978L);
		if(new Date().after(l))throw new Throwable(NamedValue.decodeString(""));
	}
	@Override
	public DistributionType getType() {
		return DistributionType.t;
	}
	
	@Override
	public double scaledXToX(double y) {
		return scaledXToX(y, scale, offset);
	}
	
	@Override
	public double xToScaledX(double x) {
		return xToScaledX(x, scale, offset);
	}

	/**
	 * Involved in the scaling of values from their raw state (unscaled) to their scaled state. 
	 */
	@Override
	protected void scale() {
		offset = this.mean;
		scale = 1;
		scaledStatistic = new DescriptiveStatistics();
		// The cast needs the summary to be a DescriptiveStatistics that holds raw values; any
		// other StatisticalSummary raises ClassCastException. Each value goes through scaledXToX,
		// which adds the offset: with mean 5, the value 2 is stored as 7.
		for(double x : ((DescriptiveStatistics)summary).getValues()){
			scaledStatistic.addValue(scaledXToX(x));
		}
	}

	/**
	 * Adds the shift and ignores scaleFactor, so with shift 3 the value -1 maps to 2; xToScaledX
	 * below subtracts it again.
	 */
	public static double scaledXToX(double y, double scaleFactor, double shift){
		double x = y+shift;
		return x;
	}

	public static double xToScaledX(double x, double scaleFactor, double shift){
		double y = x-shift;
		return y;
	}

	/**
	 * Degrees of freedom is simply n
	 * @return the degrees of freedom of this student t distribution
	 */
	public double getDegreesOfFreedom(){
		return getN();
	}

	@Override
	public double getChiSquareTestValue() {
		// n must fit in an int because it sizes the quantile array.
		if(this.getN()>=Integer.MAX_VALUE){
			throw new IllegalStateException(DirectoryTestConfig.decodeString(""));
		}
		int n = (int)this.getN();
		double[] sampleM = new double[(int)this.getN()];
		int nPlus1=n+1;
		TDistribution t = new TDistribution(this.getDegreesOfFreedom());
		// Fills n expected values with t quantiles at i/(n+1) for i = 1..n, which keeps every
		// probability strictly inside (0, 1); for n = 3 the areas are 0.25, 0.5 and 0.75.
		for(int i=1;i<nPlus1;i++){
			double area = ((double)i)/nPlus1;
			sampleM[i-1]=t.inverseCumulativeProbability(area);
		}
		// The expected quantiles are compared with the shifted sample built in scale(), not with
		// the raw values.
		double actualValue = DistributionUtil.chiSquareTest(sampleM, this.scaledStatistic.getValues());
		return actualValue;
	}


	@Override
	public boolean isFrequency() {
		return false;
	}
	
	

}
