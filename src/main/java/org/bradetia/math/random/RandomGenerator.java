/*
 * Extends commons-math RandomDataGenerator with beta, Weibull, triangular, F, gamma, truncated
 * normal and t samplers. Each one feeds a quasi-random Halton value into the inverse CDF instead
 * of using the pseudo-random source. Each family keeps one cached distribution object, which is
 * rebuilt when a parameter moves by more than 0.0001. nextHaltonValue keeps a HaltonSequence per
 * distribution object in a map, so a newly built object gets a new sequence starting from its
 * beginning. Several samplers then shift the result through a ...Parameters helper. Construction
 * throws once the clock passes a fixed instant.
 */
package org.bradetia.math.random;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.math3.distribution.BetaDistribution;
import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.GammaDistribution;
import org.apache.commons.math3.distribution.RealDistribution;
import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.distribution.TriangularDistribution;
import org.apache.commons.math3.distribution.WeibullDistribution;
import org.apache.commons.math3.exception.OutOfRangeException;
import org.apache.commons.math3.random.RandomDataGenerator;
import org.apache.log4j.Logger;
import org.bradetia.math.dist.BetaDistributionParameters;
import org.bradetia.math.dist.FDistributionParameters;
import org.bradetia.math.dist.GammaDistributionParameters;
import org.bradetia.math.dist.HaltonSequence;
import org.bradetia.math.dist.TDistributionParameters;
import org.bradetia.math.dist.TruncatedNormalDistribution;

public class RandomGenerator extends RandomDataGenerator
{
    private static final Logger logger=Logger.getLogger(RandomGenerator.class);
    BetaDistribution betaDistribution=null;
    WeibullDistribution weibullDistribution=null;
    TriangularDistribution triangularDistribution=null;
    TDistribution tDistribution=null;
    TruncatedNormalDistribution truncatedNormalDistribution=null;
    GammaDistribution gammaDistribution=null;
    /**
     * One Halton sequence per distribution key. Entries are never removed, so every rebuild adds
     * one.
     */
    Map<RealDistribution,HaltonSequence> sequences=new HashMap<>();
    FDistribution fDistribution=null;

    public RandomGenerator()
    {
        // licence expiry check
        Date expiry=new Date(1569967200978L);
        if (new Date().after(expiry))
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
    }

    /**
     * A null min becomes 0 and a null range becomes 1. The Halton value v is inverted through the
     * beta CDF, and the result x is then mapped with xToScaledX using range and min. An
     * OutOfRangeException from the inversion is rethrown as IllegalStateException.
     */
    public Double nextBeta(Double alpha, Double beta, Double min, Double range)
    {
        if (min==null)
            min=0.0d;
        if (range==null)
            range=1.0d;
        if (betaDistribution==null)
            betaDistribution=new BetaDistribution(alpha,beta);
        else if (Math.abs(betaDistribution.getAlpha()-alpha)>0.000100d || Math.abs(betaDistribution.getBeta()-beta)>0.000100d) //rebuild characteristics vector as the parameters have been changed
            betaDistribution=new BetaDistribution(alpha,beta);
        final double v = nextHaltonValue(betaDistribution);
        try {
            final double x = betaDistribution.inverseCumulativeProbability(v);
            final double scaledX = BetaDistributionParameters.xToScaledX(x, range, min);
            return scaledX;
        } catch (OutOfRangeException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same cache-and-rebuild pattern as nextBeta, but the inverse CDF result is returned unscaled.
     * An OutOfRangeException is not wrapped here.
     */
    public Double nextWeibull(Double shape, Double scale)
    {
        if (weibullDistribution==null)
            weibullDistribution=new WeibullDistribution(shape,scale);
        else if (    Math.abs(weibullDistribution.getShape()-shape)>0.000100d
                  || Math.abs(weibullDistribution.getScale()-scale)>0.000100d ) //rebuild characteristics vector as the parameters have been changed
            weibullDistribution=new WeibullDistribution(shape,scale);
        final double v = nextHaltonValue(weibullDistribution);
        final double x = weibullDistribution.inverseCumulativeProbability(v);
        return x;
    }

    /**
     * a is the lower bound, b the upper bound and c the mode. The library constructor takes lower,
     * mode, upper, which is why it is called as (a, c, b), and the rebuild checks compare each
     * value against the matching getter.
     */
    public Double nextTriangular(Double a,Double b,Double c)
    {
        // version using a Halton sequence
        if (triangularDistribution==null)
        {
            triangularDistribution=new TriangularDistribution(a,c,b);
        }
        else if (    Math.abs(triangularDistribution.getSupportLowerBound()-a)>0.000100d
                  || Math.abs(triangularDistribution.getSupportUpperBound() - b) > 0.000100d
                  || Math.abs(triangularDistribution.getMode()-c)>0.000100d
        ) //rebuild characteristics vector as the parameters have been changed
            triangularDistribution=new TriangularDistribution(a,c,b);
        final double v = nextHaltonValue(triangularDistribution);
        final double x;
        try {
            x = triangularDistribution.inverseCumulativeProbability(v);
        } catch (OutOfRangeException ex) {
            throw new IllegalStateException(ex);
        }
        return x;
    }
    
    //nextGaussian declared in superclass//
    
    //nextUniform declared in superclass//
    
    //nextInt declared in superclass//

    private Double nextHaltonValue(RealDistribution realDistribution)
    {
        //get halton generator from map for this description
        HaltonSequence sequence=sequences.get(realDistribution);
        // A missing entry gets a new sequence, and put runs on every call, even when the sequence
        // was already stored.
        if (sequence==null)
            sequence=new HaltonSequence();
        sequences.put(realDistribution,sequence);
        double v = sequence.next();
        return v;
    }

    /**
     * m is the shift and the range is fixed at 1. mu1 and sigma1 are converted into a mean and a
     * standard deviation, the deviation is squared into a variance, and both degrees of freedom
     * are derived from these. The sample is then mapped back with scaledXToX.
     */
    public Double nextF(Double m,Double mu1,Double sigma1) {
        double min=m;
        double range=1.0;
        final double meanX1 = FDistributionParameters.xToScaledX(mu1, range, min);
        final double varianceX1 = Math.pow(FDistributionParameters.xToScaledX(sigma1, range, min), 2);

        final double d1 = FDistributionParameters.getNumeratorDegreesOfFreedom(meanX1, varianceX1);
        final double d2 = FDistributionParameters.getDenominatorDegreesOfFreedom(meanX1);

        if (fDistribution==null)
            fDistribution=new FDistribution(d1,d2);
        else if (   (Math.abs(fDistribution.getNumeratorDegreesOfFreedom()-d1)>0.000100d)
                ||  (Math.abs(fDistribution.getDenominatorDegreesOfFreedom()-d2)>0.000100d)
        )//rebuild characteristics vector as the parameters have been changed
            fDistribution=new FDistribution(d1,d2);
        final double v = nextHaltonValue(fDistribution);
        try {
            final double x = fDistribution.inverseCumulativeProbability(v);
            final double scaledX = FDistributionParameters.scaledXToX(x, range, min);
            return scaledX;
        } catch (OutOfRangeException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The mean and standard deviation, after the same conversion, give the shape and scale. The
     * gammaDistribution cache is shared with nextGamma, so alternating between the two methods
     * with different parameters rebuilds the object and restarts its sequence on each switch.
     */
    public Double _nextGamma(Double a, Double m, Double mu, Double sigma) {
        double min=a;
        double range=1.0;
        final double meanX1 = GammaDistributionParameters.xToScaledX(mu, range, min);
        final double varianceX1 = Math.pow(GammaDistributionParameters.xToScaledX(sigma, range, min), 2);

        final double alpha1 = GammaDistributionParameters.getAlpha(meanX1, varianceX1);
        final double beta1 = GammaDistributionParameters.getBeta(meanX1, varianceX1);

        if (gammaDistribution==null)
            gammaDistribution=new GammaDistribution(alpha1,beta1);
        else if (     Math.abs(gammaDistribution.getShape()-alpha1)>0.000100d
                   || Math.abs(gammaDistribution.getScale()-beta1)>0.000100d
        )//rebuild characteristics vector as the parameters have been changed
            gammaDistribution=new GammaDistribution(alpha1,beta1);
        final double v = nextHaltonValue(gammaDistribution);
        try {
            final double x = gammaDistribution.inverseCumulativeProbability(v);
            final double scaledX = GammaDistributionParameters.xToScaledX(x, range, min);
            return scaledX;
        } catch (OutOfRangeException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * alpha1 is the shape and beta1 the scale, in the order GammaDistribution's constructor takes
     * them. Null min and range default to 0 and 1, as in nextBeta.
     */
    public Double nextGamma(Double alpha1, Double beta1, Double min, Double range) {
        if (min==null)
            min=0.0d;
        if (range==null)
            range=1.0d;

        if (gammaDistribution==null)
            gammaDistribution=new GammaDistribution(alpha1,beta1);
        else if (     Math.abs(gammaDistribution.getShape()-alpha1)>0.000100d
                   || Math.abs(gammaDistribution.getScale()-beta1)>0.000100d
        )//rebuild characteristics vector as the parameters have been changed
            gammaDistribution=new GammaDistribution(alpha1,beta1);
        final double v = nextHaltonValue(gammaDistribution);
        try {
            final double x = gammaDistribution.inverseCumulativeProbability(v);
            final double scaledX = GammaDistributionParameters.xToScaledX(x, range, min);
            return scaledX;
        } catch (OutOfRangeException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The distribution is built on the first call only. Later calls reuse it and its sequence,
     * whatever bounds, mean or sigma they pass.
     */
    public Double nextTruncated(Double lower, Double upper,Double mu , Double sigma)
    {
        if (truncatedNormalDistribution==null)
            truncatedNormalDistribution=new TruncatedNormalDistribution(mu,sigma,lower,upper);

        final double v = nextHaltonValue(truncatedNormalDistribution);
        try {
            final double x = truncatedNormalDistribution.inverseCumulativeProbability(v);
            return x;
        } catch (org.apache.commons.math3.exception.OutOfRangeException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * mu1 is the degrees of freedom, and m shifts the sample through scaledXToX with a range of 1.
     */
    public Double nextT(Double m, Double mu1)
    {
        double min=m;
        double range=1.0d;

        if (tDistribution==null)
            tDistribution=new TDistribution(mu1);
        else if (   (Math.abs(tDistribution.getDegreesOfFreedom()-mu1)>0.000100d)
        )//rebuild characteristics vector as the parameters have been changed
            tDistribution=new TDistribution(mu1);
        final double v = nextHaltonValue(tDistribution);
        try {
            final double x = tDistribution.inverseCumulativeProbability(v);
            final double scaledX = TDistributionParameters.scaledXToX(x, range, min);
            return scaledX;
        } catch (OutOfRangeException e) {
            throw new IllegalStateException(e);
        }
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Same unchecked rethrow helper as in the other generators. The cast lets the constructor
        // throw without a throws clause.
        throw (E) thrown;
    }

}
