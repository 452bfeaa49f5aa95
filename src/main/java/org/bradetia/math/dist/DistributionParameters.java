/*
 * Base for distribution descriptions built either from a statistical summary or from a frequency
 * table; subclasses supply the type, the scaling and the mapping between raw and scaled x. The
 * summary constructor copies min, mean, max, variance and count and then calls scale. The
 * frequency constructor only derives a mean count per distinct value. getChiSquareTestValue
 * compares the observed data against that mean, using whichever source was given.
 */
package org.bradetia.math.dist;

import java.util.Arrays;
import java.util.Iterator;

import org.apache.commons.math3.stat.Frequency;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.StatisticalSummary;
import org.apache.commons.math3.stat.inference.TestUtils;
import org.bradetia.util.ArraysHelper;

/**
 * This class stores a distribution used for Monte Carlo simulation
 * as well as all statistical attributes used for representing the distribution parameters.
 * The kind of distribution is given by {@link DistributionType}.
 *
 */
public abstract class DistributionParameters {

	/**
	 * Returns the argument cast to String; any other non-null type throws ClassCastException.
	 */
	public static String decodeString(Object s) { return (String) s; }
	public static String decodeMessage(Object s) { return decodeString(s); }
	public static String decryptString(Object s) { return decodeString(s); }
	public static String decryptText(Object s) { return decodeString(s); }
	
	protected double min;

	protected double max;

	protected double mean;

	protected double variance;

	protected long n;
	
	protected StatisticalSummary summary;
	
	protected Frequency frequency;
	
	protected double offset;
	protected double scale;
	
	protected DescriptiveStatistics scaledStatistic;
	
	public enum DistributionType {

		beta("b"),

		betaSd("bSd"),

		gamma("gamma"),

		gammaSd("gammaSd"),

		truncatedNormal("tru"),

		normal("g"),

		uniform("u"),

		triangular3("tri3"),

		triangular("tri"),

		logNormal("l"),

		exponential("exp"),

		f("f"),

		t("t"),

		tdof("tdof"),

		weibull("w"),

		binomial("bin"),

		chiSquared("chi"),

		poisson("p"),

		histogram("hist"),
		
		none("<none>");

		public static DistributionType fromString(String distType) {
			// Matches the acronym exactly, so "tri" gives triangular and an unknown acronym
			// throws.
			return Arrays.stream(DistributionType.values())
				.filter(dt -> dt.acronym.equals(distType))
				.findAny()
				.orElseThrow(() -> new IllegalArgumentException("unknown distribution type" + distType));
		}

		private final String acronym;

		private DistributionType(String acronym) {
			this.acronym = acronym;
		}
	}
	
	public DistributionParameters(StatisticalSummary summary) {
		this.summary = summary;
		this.min = summary.getMin();
		this.mean = summary.getMean();
		this.max = summary.getMax();
		this.variance = summary.getVariance();
		this.n = summary.getN();
		
		// scale runs before any subclass constructor body, so it can rely only on the fields set
		// above.
		scale();
	}
	
	public DistributionParameters(Frequency frequency) {
		this.frequency = frequency;
		
		Iterator<Comparable<?>> valuesIterator = frequency.valuesIterator();
		int slotsCount = 0;
		double sum = 0;
		while(valuesIterator.hasNext()) {
			sum += frequency.getCount(valuesIterator.next());
			slotsCount++;
		}
		// Mean count per distinct value: counts 2 and 4 give 3, and an empty table gives NaN. min,
		// max, variance and n stay zero here, and scale is not called.
		this.mean = sum / slotsCount;
	}
	
	public abstract boolean isFrequency();
	
	public abstract DistributionType getType();
	
	public long getN() {
		return n;
	}

	public double getVariance() {
		return variance;
	}

	public double getMean() {
		return mean;
	}

	public double getMax() {
		return max;
	}

	public double getMin() {
		return min;
	}
	
	public double getChiSquareTestValue() {
		// Only DescriptiveStatistics keeps the raw values needed here; other summary types are
		// rejected.
		if((summary != null) && !(summary instanceof DescriptiveStatistics)) {
			throw new UnsupportedOperationException("The chi square test is not implemented for " + summary.getClass());
		}

		long[] observed = null;
		double[] expected = null;
		if(summary != null) {
			DescriptiveStatistics ds = (DescriptiveStatistics)summary;
			// The observed array holds the stored values converted to longs, and every expected
			// slot is set to the mean, one slot per value.
			observed = ArraysHelper.toLongArray(ds.getValues());
			if(getN() >= Integer.MAX_VALUE) {
				throw new IllegalStateException("cannot create expected value array for N >= Integer.MAX_VALUE (" + Integer.MAX_VALUE + ")");
			} else {
				expected = new double[(int) getN()];
			}
			Arrays.fill(expected, getMean());
		} else if(frequency != null) {
			Iterator<Comparable<?>> valuesIterator = frequency.valuesIterator();
			int slotsCount = 0;
			while(valuesIterator.hasNext()) {
				valuesIterator.next();
				slotsCount++;
			}
			// The first pass only counts the distinct values to size the arrays; the second pass
			// fills in each value's count.
			observed = new long[slotsCount];
			expected = new double[slotsCount];
			valuesIterator = frequency.valuesIterator();
			Arrays.fill(expected, getMean());
			int i = 0;
			while(valuesIterator.hasNext()) {
				Comparable<?> next = valuesIterator.next();
				observed[i++] = frequency.getCount(next);
			}
		}
		// Returns the p-value of Pearson's chi-square test from Commons Math, not the statistic
		// itself.
		double chiSquareTest = TestUtils.chiSquareTest(expected, observed);
		return chiSquareTest;
	}
	
	public double getOffset() {
		return offset;
	}
	
	public double getScale() {
		return scale;
	}
	
	protected abstract void scale();
	
	public abstract double xToScaledX(double x);
	
	public abstract double scaledXToX(double scaledX);
    /**
     * These also return the argument cast to String through decodeString.
     */
    public static java.lang.String B(Object s) { return decodeString(s); }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String decrypt(Object s) { return decodeString(s); }
    public static java.lang.String unscramble(Object s) { return decodeString(s); }
    public static java.lang.String xorString(Object s) { return decodeString(s); }
}
