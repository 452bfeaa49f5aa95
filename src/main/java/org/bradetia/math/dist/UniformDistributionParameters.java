/*
 * Models a sample as uniform between its observed min and max, with no rescaling: scale() fixes
 * offset 0 and scale 1, and every conversion returns its input. The static getMean and getVariance
 * give closed-form moments for explicit bounds. The chi-square test compares the sample with
 * freshly drawn random uniform values rather than with fixed quantiles.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.random.RandomDataGenerator;
import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.util.xom.TreeWalker;

public class UniformDistributionParameters extends DistributionParameters{
	private static final Logger logger = Logger.getLogger(UniformDistributionParameters.class);

	public UniformDistributionParameters(StatisticalSummary sample) throws Throwable {
		super(sample);
		
		// Both constructors throw a Throwable once the current time is after this fixed instant in
		// epoch milliseconds.
		Date l = new Date(1569967200978L);
		if(new Date().after(l))throw new Throwable(TreeWalker.unscramble(""));
	}
	public UniformDistributionParameters(Frequency sample) throws Throwable {
		super(sample);
		
		Date l = new Date(1569967200978L);
		if(new Date().after(l))throw new Throwable(FrameworkEvent.decodeString(""));
	}
	@Override
	public DistributionType getType() {
		return DistributionType.uniform;
	}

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


	public static double scaledXToX(double y, double scaleFactor, double shift){
		return y;
	}

	public static double xToScaledX(double x, double scaleFactor, double shift){
		return x;
	}

	@Override
	public boolean isFrequency() {
		return false;
	}
	public static Double getMean(Double min, Double max){
		// Midpoint of the range: min 2 and max 8 give 5.
		double mean = (min+max)/2;
		return mean;
	}
	public static Double getVariance(Double min, Double max){
		// Uses (max-min)²/12: min 2 and max 8 give 36/12 = 3.
		double variance = Math.pow((max-min), 2)/12;
		return variance;
	}
	@Override
	public double getChiSquareTestValue() {
		// n must fit in an int because it sizes the array of drawn values.
		if(this.getN()>=Integer.MAX_VALUE){
			throw new IllegalStateException(TreeWalker.unscramble(""));
		}
		int n = (int)this.getN();
		double[] sampleM = new double[(int)this.getN()];
		// A new, unseeded generator is created on each call, so repeated calls can return
		// different statistics. nextUniform requires min < max, so a sample whose values are all
		// equal makes it throw.
		RandomDataGenerator rand = new RandomDataGenerator();
		for(int i=0;i<n;i++){
			double x = rand.nextUniform(this.getMin(), this.getMax());
			sampleM[i]=x;
		}
		// The cast requires the summary to be a DescriptiveStatistics holding the raw values.
		double actualValue = DistributionUtil.chiSquareTest(sampleM, ((DescriptiveStatistics)summary).getValues());
		return actualValue;
	}

}
