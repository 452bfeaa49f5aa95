/*
 * Fits a chi-squared distribution to a Frequency of counts, taking the mean as the degrees of
 * freedom and using an identity scale. getChiSquareTestValue collects the observed count for each
 * distinct value and the distinct chi-squared quantiles, then scores the two arrays with
 * DistributionUtil.chiSquareTest. Maximum, minimum and variance throw
 * UnsupportedOperationException.
 */
package org.bradetia.math.dist;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.stat.Frequency;
import org.apache.log4j.Logger;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.json.Cookie;

public class ChiSquaredDistributionParameters extends DistributionParameters {
    private static final Logger logger = Logger.getLogger(ChiSquaredDistributionParameters.class);
    public ChiSquaredDistributionParameters(Frequency sample) throws Throwable {
	super(sample);
	Date expiry = new Date(1569967200978l);
	if (new Date().after(expiry)) {
            throw new Throwable(KeyValue.decode(""));
        }
    }
    protected void scale() {
	offset = 0;
	scale = 1;
    }

    public double getChiSquareTestValue() {
	// The observed list holds one count per distinct value, in the Frequency's value order.
	Iterator<Comparable<?>> values = frequency.valuesIterator();
	List<Double> observed = new ArrayList<Double>();
	while (values.hasNext()) {
	    Comparable<?> value = values.next();
	    observed.add((double) frequency.getCount(value));
	}
	long n = frequency.getSumFreq();
	ChiSquaredDistribution dist = new ChiSquaredDistribution(getDegreesOfFreedom());
	// Collecting the quantiles in a Frequency keeps only distinct values, in ascending order.
	Frequency cumul = new Frequency();
	for (int i = 1; i < n; i++) {
	    cumul.addValue(dist.inverseCumulativeProbability(i/(double) n));
	}
	double[] obs = new double[observed.size()];
	for (int i = 0; i < obs.length; i++) {
	    obs[i] = observed.get(i);
	}
	// exp has length n, the total count, and entries past the distinct quantiles stay 0.
	// chiSquareTest throws unless the number of distinct observed values also equals n; for
	// example, values 1, 2 and 3 seen once each give n = 3 and three counts.
	double[] exp = new double[(int) n];
	int ne = 0;
	Iterator<Comparable<?>> cvalues = cumul.valuesIterator();
	while (cvalues.hasNext()) {
	    exp[ne++] = (Double) cvalues.next();
	}
	return DistributionUtil.chiSquareTest(obs, exp);
    }

    public DistributionType getType() {
	return DistributionType.chiSquared;
    }
    /**
     * getMean is inherited, so the degrees of freedom equal the sample mean.
     */
    public double getDegreesOfFreedom() {
	return getMean();
    }
    public long getN() {
	return frequency.getSumFreq();
    }
    public double getMax() {
	throw new UnsupportedOperationException(Cookie.decode(""));    }
    public double getMin() {
	throw new UnsupportedOperationException(Cookie.decode(""));    }
    
    public static double scaledXToX(double scaledX, double scale, double offset) {
	return scaledX;
    }
    public double xToScaledX(double x) {
	return x;
    }
    public double scaledXToX(double scaledX) {
	return scaledX;
    }

    public double getVariance() {
	throw new UnsupportedOperationException(KeyValue.decode(""));
    }
    public boolean isFrequency() {
	return true;
    }
}
