/*
 * Models a sample as a triangular distribution whose lower limit is the sample min, whose upper
 * limit is the sample max and whose mode is derived from the mean, and rates the fit with a
 * chi-square statistic against evenly spaced triangular quantiles. Values are never rescaled:
 * scale() fixes offset 0 and scale 1, and every conversion returns its input. The static getMean
 * and getVariance give closed-form moments for explicit a, b and c.
 */
package org.bradetia.math.dist;

import java.util.Date;

import org.apache.commons.math3.distribution.TriangularDistribution;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.log4j.Logger;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.util.reflect.DescribedMethod;

public class TriangularDistributionParameters extends DistributionParameters{
	private static final Logger logger = Logger.getLogger(TriangularDistributionParameters.class);

	public TriangularDistributionParameters(StatisticalSummary sample) throws Throwable {
		super(sample);
		
		// The constructor throws a Throwable once the current time is after this fixed instant in
		// epoch milliseconds.
		Date l = new Date(1569967200978L);
		if(new Date().after(l))throw new Throwable(LicenseExpiredException.xorDecode(""));
	}

	@Override
	public DistributionType getType() {
		return DistributionType.triangular;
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

	public double getA() {
		return this.getMin();
	}

	public double getB() {
		return this.getMax();
	}

	/**
	 * Solves mean = (a+b+c)/3 for the mode: min 0, max 6 and mean 3 give c = 9-0-6 = 3. A skewed
	 * mean can put c outside [a, b], such as c = -3 for mean 1, and the TriangularDistribution
	 * built in getChiSquareTestValue then rejects it.
	 */
	public double getC() {
		double mean = this.getMean();
		double c =3*mean-this.getA()-this.getB();
		return c;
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
	public static Double getMean(Double a, Double b, Double c){
		double mean = (a+b+c)/3;
		return mean;
	}
	public static Double getVariance(Double a, Double b, Double c){
		// Uses (a²+b²+c²-ab-ac-bc)/18; for a=0, b=6, c=3 that is (0+36+9-0-0-18)/18 = 1.5.
		Double variance = (Math.pow(a, 2)+Math.pow(b, 2)+Math.pow(c, 2)-a*c-a*b-b*c)/18;
		return variance;
	}
	@Override
	public double getChiSquareTestValue() {
		if(this.getN()>=Integer.MAX_VALUE){
			throw new IllegalStateException(DescribedMethod.decryptString(""));
		}
		int n = (int)this.getN();
		double[] sampleM = new double[(int)this.getN()];
		int nPlus1=n+1;
		// The commons-math argument order is lower limit, mode, upper limit, so c goes in the
		// middle.
		TriangularDistribution t = new TriangularDistribution(this.getA(), this.getC(), this.getB());
		// Expected values are the quantiles at i/(n+1) for i = 1..n, which avoids the endpoints 0
		// and 1.
		for(int i=1;i<nPlus1;i++){
			double area = ((double)i)/nPlus1;
			sampleM[i-1]=t.inverseCumulativeProbability(area);
		}
		// Compares with the raw values, because this type applies no scaling; the cast requires a
		// DescriptiveStatistics summary.
		double actualValue = DistributionUtil.chiSquareTest(sampleM, ((DescriptiveStatistics)summary).getValues());
		return actualValue;
	}

}
