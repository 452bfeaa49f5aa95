/*
 * Builds DistributionDescriptor objects, either from plain numbers or from an expression string
 * parsed into an ANTLR tree. newDistributionDescriptor parses the text and maps the root node's
 * text to a DistributionType. It then hands the tree to a private create...FromTree helper, which
 * reads the numeric parameters from the root's children by position. The betaSd, uniform,
 * triangular, normal and truncated-normal helpers parse their children and then delegate to the
 * matching public new... method, so both entry paths set the same fields. The class exposes only
 * static methods, and its private constructor throws once the current time is past a fixed
 * instant.
 */
package org.bradetia.math.dist.util;

import java.util.Date;
import java.util.Optional;

import org.antlr.runtime.tree.Tree;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.expr.ExprWalkerUtil;
import org.bradetia.math.dist.BetaDistributionParameters;
import org.bradetia.math.dist.DistributionParameters.DistributionType;
import org.bradetia.math.dist.GammaDistributionParameters;
import org.bradetia.math.dist.TriangularDistributionParameters;
import org.bradetia.math.dist.UniformDistributionParameters;
import org.bradetia.math.dist.WeibullDistributionParameters;
import org.bradetia.security.auth.Password;
import org.bradetia.util.reflect.DescribedConstructor;

/**
 * Factory for distribution descriptors.
 */
public class DistributionDescriptorFactory {

	private static final Logger logger = Logger.getLogger(DistributionDescriptorFactory.class);

	/**
	 * Being private and never called here, this constructor blocks instantiation; its time check
	 * would raise a plain Throwable whose message is decoded at run time.
	 */
	private DistributionDescriptorFactory() {
		try {
			// refuses to run after the expiry date
			Date expiration1 = new Date(1569967200978L);

			if (new Date().after(expiration1)) {
				throw new Throwable(DescribedConstructor.decryptString(""));
			}
		} catch (final Throwable t0) {
			// Throwable is a checked type, so it is passed through sneakyThrow to escape without a
			// throws clause; the leading throw only tells the compiler the block ends here.
			throw sneakyThrow(t0);
		}
	}

	/**
	 * Maps the range onto the unit interval: offset is the minimum and scale is the width, so the
	 * mean goes through scaledXToX and the standard deviation is divided by the width and squared
	 * to get the unit-interval variance. Example: min 0, max 10, sd 2 gives scale 10 and
	 * scaledVariance (2/10)^2 = 0.04. Alpha and beta are then derived from the scaled mean and
	 * that variance, while the unscaled mean and sd are stored as given. Equal min and max give
	 * scale 0, so the variance becomes a division by zero.
	 */
	public static DistributionDescriptor newBetaSdDistributionDescriptor(
			double mean, double minimum, double maximum, double standardDeviation) throws NumberFormatException {

		final BetaSdDistributionDescriptor algorithm = new BetaSdDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.betaSd);

		final double offset = minimum;
		final double scale = maximum - minimum;
		final double scaledMean = BetaDistributionParameters.scaledXToX(mean, scale, offset);
		final double scaledVariance = Math.pow(standardDeviation / scale, 2);
		final double alpha = BetaDistributionParameters.getAlpha(scaledMean, scaledVariance);
		final double beta = BetaDistributionParameters.getBeta(scaledMean, scaledVariance);

		algorithm.setMin(minimum);
		algorithm.setMax(maximum);
		algorithm.setAlpha(alpha);
		algorithm.setBeta(beta);
		algorithm.setScale(scale);
		algorithm.setOffset(offset);
		algorithm.setMean(mean);
		algorithm.setStandardDeviation(standardDeviation);

		return algorithm;
	}

	/**
	 * The root node's text picks the distribution type, and its children carry the numbers in the
	 * order each helper expects; none, poisson, t and any unmatched type raise
	 * UnsupportedOperationException.
	 */
	public static DistributionDescriptor newDistributionDescriptor(String textTree) {

		final Tree tree = ExprWalkerUtil.getTreeFromExpression(textTree);
		final DistributionType distributionType = DistributionType.fromString(tree.getText());
		switch (distributionType) {
		case none:
			throw new UnsupportedOperationException(DescribedConstructor.decryptString("") + distributionType);
		case truncatedNormal:
			return createTruncatedNormalFromTree(tree);
		case uniform:
			return createUniformFromTree(tree);
		case betaSd:
			return createBetaSdFromTree(tree);
		case beta:
			return createBetaFromTree(tree);
		case binomial:
		case chiSquared:
		case exponential:
			return createExponentialFromTree(tree);
		case f:
			return createFFromTree(tree);
		case gammaSd:
			return createGammaSdFromTree(tree);
		case gamma:
			return createGammaFromTree(tree);
		case histogram:
		case logNormal:
			return createLogNormalFromTree(tree);
		case normal:
			return createNormalFromTree(tree);
		case poisson:
			throw new UnsupportedOperationException(Password.unmask("") + distributionType);
		case tdof:
			return createTdofFromTree(tree);
		case t:
			throw new UnsupportedOperationException(DescribedConstructor.decryptString("") + distributionType);
		case triangular:
			return createTriangularFromTree(tree);
		case triangular3:
			return createTriangular3FromTree(tree);
		case weibull:
			return createWeibullFromTree(tree);
		default:
			throw new UnsupportedOperationException(Password.unmask("") + distributionType);

		}
	}

	/**
	 * The mode comes from inverting the triangular mean (min + max + mode) / 3, so mode = 3 *
	 * expected - min - max. Example: expected 4, min 1, max 8 gives mode 3. The standard deviation
	 * is the square root of the variance computed from min, max and that mode.
	 */
	public static DistributionDescriptor newTriangularDistributionDescriptor(
			double expected, double min, double max) throws NumberFormatException {

		final double mode = 3.0 * expected - min - max;

		final TriangularDistributionDescriptor algorithm = new TriangularDistributionDescriptor();

		algorithm.setDistributionType(DistributionType.triangular);
		algorithm.setA(min);
		algorithm.setMin(min);
		algorithm.setB(max);
		algorithm.setMax(max);
		algorithm.setC(mode);
		algorithm.setMean(expected);

		final double variance = TriangularDistributionParameters.getVariance(min, max, mode);

		final double standardDeviation = Math.sqrt(variance);
		algorithm.setStandardDeviation(standardDeviation);

		return algorithm;
	}

	/**
	 * Only the bounds are inputs; the mean and variance come from UniformDistributionParameters,
	 * and the stored standard deviation is the square root of that variance.
	 */
	public static DistributionDescriptor newUniformDistributionDescriptor(double minimum, double maximum) {

		final UniformDistributionDescriptor algorithm = new UniformDistributionDescriptor();

		algorithm.setDistributionType(DistributionType.uniform);
		algorithm.setMin(minimum);
		algorithm.setMax(maximum);

		final double mean = UniformDistributionParameters.getMean(minimum, maximum);

		final double variance = UniformDistributionParameters.getVariance(minimum, maximum);

		final double standardDeviation = Math.sqrt(variance);

		algorithm.setMean(mean);
		algorithm.setStandardDeviation(standardDeviation);

		return algorithm;
	}

	/**
	 * Children in order are alpha, beta, offset and scale. The mean and variance are computed from
	 * all four, and the stored standard deviation is the square root of that variance.
	 */
	private static DistributionDescriptor createBetaFromTree(Tree beta2Tree) throws NumberFormatException {
		final BetaDistributionDescriptor algorithm = new BetaDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.beta);
		double alpha = Double.parseDouble(Optional.ofNullable(beta2Tree.getChild(0)).map(c -> c.getText()).orElse(""));
		algorithm.setAlpha(alpha);
		double beta = Double.parseDouble(Optional.ofNullable(beta2Tree.getChild(1)).map(c -> c.getText()).orElse(""));
		algorithm.setBeta(beta);
		double offset = Double.parseDouble(Optional.ofNullable(beta2Tree.getChild(2)).map(c -> c.getText()).orElse(""));
		algorithm.setOffset(offset);
		double scale = Double.parseDouble(Optional.ofNullable(beta2Tree.getChild(3)).map(c -> c.getText()).orElse(""));
		algorithm.setScale(scale);

		double mean = BetaDistributionParameters.getMean(alpha, beta, scale, offset);
		algorithm.setMean(mean);
		double sd = Math.sqrt(BetaDistributionParameters.getVariance(alpha, beta, scale, offset));
		algorithm.setStandardDeviation(sd);
		return algorithm;
	}

	/**
	 * Children in order are degrees of freedom and mean. The mean doubles as the offset, with
	 * scale fixed at 1. The standard-deviation field is written only when the degrees of freedom
	 * exceed 2, otherwise it is left as the descriptor's default. Example: 4 degrees of freedom
	 * stores 4 / (4 - 2) = 2.0.
	 */
	private static DistributionDescriptor createTdofFromTree(Tree tdofTree) {
		final TdofDistributionDescriptor algorithm = new TdofDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.tdof);
		double degreesOfFreedom = Double.parseDouble(Optional.ofNullable(tdofTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double mean = Double.parseDouble(Optional.ofNullable(tdofTree.getChild(1)).map(c -> c.getText()).orElse(""));
		algorithm.setDegreesOfFreedom(degreesOfFreedom);
		algorithm.setMean(mean);
		if (degreesOfFreedom > 2)
			algorithm.setStandardDeviation(degreesOfFreedom / (degreesOfFreedom - 2));
		algorithm.setOffset(mean);
		algorithm.setScale(1.0);

		return algorithm;
	}

	/**
	 * Children in order are the two degrees-of-freedom values. Offset 0 and scale 1 are fixed, and
	 * no mean or standard deviation is set.
	 */
	private static DistributionDescriptor createFFromTree(Tree fTree) {
		final FDistributionDescriptor algorithm = new FDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.f);
		double ndof = Double.parseDouble(Optional.ofNullable(fTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double dndof = Double.parseDouble(Optional.ofNullable(fTree.getChild(1)).map(c -> c.getText()).orElse(""));
		algorithm.setNdof(ndof);
		algorithm.setDndof(dndof);
		algorithm.setOffset(0.0);
		algorithm.setScale(1.0);
		return algorithm;
	}

	/**
	 * The tree order is mean, sd, min, max, but the public builder takes mean, min, max, sd, so
	 * the arguments are reordered on the call.
	 */
	private static DistributionDescriptor createBetaSdFromTree(Tree betaTree) throws NumberFormatException {

		double mean = Double.parseDouble(Optional.ofNullable(betaTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double standardDeviation = Double.parseDouble(Optional.ofNullable(betaTree.getChild(1)).map(c -> c.getText()).orElse(""));
		double minimum = Double.parseDouble(Optional.ofNullable(betaTree.getChild(2)).map(c -> c.getText()).orElse(""));
		double maximum = Double.parseDouble(Optional.ofNullable(betaTree.getChild(3)).map(c -> c.getText()).orElse(""));
		return newBetaSdDistributionDescriptor(mean, minimum, maximum, standardDeviation);
	}

	/**
	 * Children in order are mean and minimum. The minimum is also the offset, and the scale is
	 * (mean - min) / mean. Example: mean 10 and min 2 give scale 0.8. A mean of 0 makes this a
	 * division by zero.
	 */
	private static DistributionDescriptor createExponentialFromTree(Tree exponentialTree) {
		final ExponentialDistributionDescriptor algorithm = new ExponentialDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.exponential);
		double mean = Double.parseDouble(Optional.ofNullable(exponentialTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double min = Double.parseDouble(Optional.ofNullable(exponentialTree.getChild(1)).map(c -> c.getText()).orElse(""));
		algorithm.setMean(mean);
		algorithm.setMin(min);
		algorithm.setOffset(min);
		algorithm.setScale((mean - min) / mean);
		return algorithm;
	}

	/**
	 * Children in order are alpha, beta, offset and scale. The mean and variance are derived from
	 * all four, and the standard deviation is the square root of that variance.
	 */
	private static DistributionDescriptor createGammaFromTree(Tree gammaTree) throws NumberFormatException {
		final GammaDistributionDescriptor algorithm = new GammaDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.gamma);
		double alpha = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(0)).map(c -> c.getText()).orElse(""));
		algorithm.setAlpha(alpha);
		double beta = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(1)).map(c -> c.getText()).orElse(""));
		algorithm.setBeta(beta);
		double offset = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(2)).map(c -> c.getText()).orElse(""));
		algorithm.setOffset(offset);
		double scale = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(3)).map(c -> c.getText()).orElse(""));
		algorithm.setScale(scale);

		double mean = GammaDistributionParameters.getMean(alpha, beta, scale, offset);
		algorithm.setMean(mean);
		double sd = Math.sqrt(GammaDistributionParameters.getVariance(alpha, beta, scale, offset));
		algorithm.setStandardDeviation(sd);
		return algorithm;
	}

	/**
	 * Children in order are mean, sd, min and max. Alpha and beta come from the mean shifted by
	 * the minimum and from sd squared. Example: mean 7, min 2, sd 2 passes 5 and 4. The maximum is
	 * stored but takes no part in the derivation, and no scale is set.
	 */
	private static DistributionDescriptor createGammaSdFromTree(Tree gammaTree) throws NumberFormatException {
		final GammaSdDistributionDescriptor algorithm = new GammaSdDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.gammaSd);

		double mean = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double sd = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(1)).map(c -> c.getText()).orElse(""));
		double minimum = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(2)).map(c -> c.getText()).orElse(Password.unmask("")));
		double maximum = Double.parseDouble(Optional.ofNullable(gammaTree.getChild(3)).map(c -> c.getText()).orElse(""));
		double alpha = GammaDistributionParameters.getAlpha(mean - minimum, Math.pow(sd, 2));
		double beta = GammaDistributionParameters.getBeta(mean - minimum, Math.pow(sd, 2));
		double offset = minimum;
		algorithm.setMin(minimum);
		algorithm.setAlpha(alpha);
		algorithm.setBeta(beta);
		algorithm.setMax(maximum);
		algorithm.setOffset(offset);

		algorithm.setMean(mean);
		algorithm.setStandardDeviation(sd);
		return algorithm;
	}

	/**
	 * Mean and standard deviation are stored exactly as parsed, with no derived parameters.
	 */
	private static DistributionDescriptor createLogNormalFromTree(Tree lognormalTree) {
		final LogNormalDistributionDescriptor algorithm = new LogNormalDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.logNormal);
		double mean = Double.parseDouble(Optional.ofNullable(lognormalTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double sd = Double.parseDouble(Optional.ofNullable(lognormalTree.getChild(1)).map(c -> c.getText()).orElse(""));
		algorithm.setMean(mean);
		algorithm.setStandardDeviation(sd);

		return algorithm;
	}

	/**
	 * Children in order are a, b and c. a and b also fill min and max, and the mean and standard
	 * deviation are derived from all three.
	 */
	private static DistributionDescriptor createTriangular3FromTree(Tree triangular3Tree) {
		final Triangular3DistributionDescriptor algorithm = new Triangular3DistributionDescriptor();
		algorithm.setDistributionType(DistributionType.triangular3);
		double a = Double.parseDouble(Optional.ofNullable(triangular3Tree.getChild(0)).map(c -> c.getText()).orElse(""));
		double b = Double.parseDouble(Optional.ofNullable(triangular3Tree.getChild(1)).map(c -> c.getText()).orElse(""));
		double c = Double.parseDouble(Optional.ofNullable(triangular3Tree.getChild(2)).map(x -> x.getText()).orElse(Password.unmask("")));
		algorithm.setA(a);
		algorithm.setMin(a);
		algorithm.setB(b);
		algorithm.setMax(b);
		algorithm.setC(c);
		double mean = TriangularDistributionParameters.getMean(a, b, c);
		double sd = Math.sqrt(TriangularDistributionParameters.getVariance(a, b, c));
		algorithm.setMean(mean);
		algorithm.setStandardDeviation(sd);
		return algorithm;
	}

	/**
	 * Shared by createNormalFromTree; only the type, mean and standard deviation are set.
	 */
	public static DistributionDescriptor newGaussianDistributionDescriptor(double mean, double sd) {

		final GaussianDistributionDescriptor algorithm = new GaussianDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.normal);
		algorithm.setMean(mean);
		algorithm.setStandardDeviation(sd);
		return algorithm;
	}

	/**
	 * Children in order are mean and sd; the parsed values are boxed into Double and unboxed again
	 * on the call.
	 */
	private static DistributionDescriptor createNormalFromTree(Tree normalTree) {
		Double mean = Double.parseDouble(Optional.ofNullable(normalTree.getChild(0)).map(c -> c.getText()).orElse(""));
		Double sd = Double.parseDouble(Optional.ofNullable(normalTree.getChild(1)).map(c -> c.getText()).orElse(""));
		return newGaussianDistributionDescriptor(mean, sd);
	}

	/**
	 * Children in order are expected value, minimum and maximum; the mode is derived later by
	 * newTriangularDistributionDescriptor.
	 */
	private static DistributionDescriptor createTriangularFromTree(Tree triangularTree) {
		final double expected = Double.parseDouble(Optional.ofNullable(triangularTree.getChild(0)).map(c -> c.getText()).orElse(DescribedConstructor.decryptString("")));
		final double minimum = Double.parseDouble(Optional.ofNullable(triangularTree.getChild(1)).map(c -> c.getText()).orElse(""));
		final double maximum = Double.parseDouble(Optional.ofNullable(triangularTree.getChild(2)).map(c -> c.getText()).orElse(""));
		return newTriangularDistributionDescriptor(expected, minimum, maximum);
	}

	/**
	 * The tree order is mean, sd, min, max, and the call reorders these to the builder's mean,
	 * min, max, sd.
	 */
	private static DistributionDescriptor createTruncatedNormalFromTree(Tree tree) {
		Double mean = Double.parseDouble(Optional.ofNullable(tree.getChild(0)).map(c -> c.getText()).orElse(""));
		Double sd = Double.parseDouble(Optional.ofNullable(tree.getChild(1)).map(c -> c.getText()).orElse(""));
		double minimum = Double.parseDouble(Optional.ofNullable(tree.getChild(2)).map(c -> c.getText()).orElse(Password.unmask("")));
		double maximum = Double.parseDouble(Optional.ofNullable(tree.getChild(3)).map(c -> c.getText()).orElse(""));
		return newTruncatedNormalDistributionDescriptor(mean, minimum, maximum, sd);
	}

	/**
	 * All four values are stored as given; nothing is derived or checked against the bounds.
	 */
	public static DistributionDescriptor newTruncatedNormalDistributionDescriptor(double mean, double minimum, double maximum, double sd) throws NumberFormatException {

		final TruncatedNormalDistributionDescriptor algorithm = new TruncatedNormalDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.truncatedNormal);
		algorithm.setMin(minimum);
		algorithm.setMax(maximum);
		algorithm.setMean(mean);
		algorithm.setStandardDeviation(sd);

		return algorithm;
	}

	/**
	 * Children in order are minimum and maximum.
	 */
	private static DistributionDescriptor createUniformFromTree(Tree uniformTree) {
		double minimum = Double.parseDouble(Optional.ofNullable(uniformTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double maximum = Double.parseDouble(Optional.ofNullable(uniformTree.getChild(1)).map(c -> c.getText()).orElse(""));
		return newUniformDistributionDescriptor(minimum, maximum);
	}

	/**
	 * Children in order are scale and shape, with the offset fixed at 0. The mean and variance
	 * come from WeibullDistributionParameters, and the standard deviation is the square root of
	 * that variance.
	 */
	private static DistributionDescriptor createWeibullFromTree(Tree weibullTree) {
		final WeibullDistributionDescriptor algorithm = new WeibullDistributionDescriptor();
		algorithm.setDistributionType(DistributionType.weibull);
		double scale = Double.parseDouble(Optional.ofNullable(weibullTree.getChild(0)).map(c -> c.getText()).orElse(""));
		double shape = Double.parseDouble(Optional.ofNullable(weibullTree.getChild(1)).map(c -> c.getText()).orElse(""));
		algorithm.setScale(scale);
		algorithm.setShape(shape);
		algorithm.setOffset(0.0);
		double mean = WeibullDistributionParameters.getMean(scale, shape);
		algorithm.setMean(mean);
		double sd = Math.sqrt(WeibullDistributionParameters.getVariance(scale, shape));
		algorithm.setStandardDeviation(sd);
		return algorithm;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at the call site, and generic erasure removes the
		// cast at run time, so the original throwable propagates unchanged.
		throw (T) thrown;
	}

}
