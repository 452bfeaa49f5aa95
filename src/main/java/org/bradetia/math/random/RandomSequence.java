/*
 * Turns a measure's value descriptor into a sequence of values in the measure's unit. getInstance
 * picks a sampler function, either a constant or a commons-math RandomDataGenerator method chosen
 * by distribution type, and nextValue applies it to the generator on each call. The generator
 * built here is a plain RandomDataGenerator, so the samplers use the library's pseudo-random
 * methods, not RandomGenerator's Halton-based overloads. A seed gives reproducible output. Many
 * distribution types throw UnsupportedOperationException.
 */
package org.bradetia.math.random;

import java.util.Date;
import java.util.Objects;
import java.util.function.Function;

import javax.measure.unit.Unit;

import org.apache.commons.math3.random.RandomDataGenerator;
import org.apache.commons.math3.random.Well19937c;
import org.apache.log4j.Logger;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.math.dist.util.BetaDistributionDescriptor;
import org.bradetia.math.dist.util.ConstantDescriptor;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.math.dist.util.DistributionDescriptor;
import org.bradetia.math.dist.util.ExponentialDistributionDescriptor;
import org.bradetia.math.dist.util.FDistributionDescriptor;
import org.bradetia.math.dist.util.GammaDistributionDescriptor;
import org.bradetia.math.dist.util.GammaSdDistributionDescriptor;
import org.bradetia.math.dist.util.GaussianDistributionDescriptor;
import org.bradetia.math.dist.util.TdofDistributionDescriptor;
import org.bradetia.math.dist.util.WeibullDistributionDescriptor;
import org.bradetia.objects.ActivityPair;
import org.bradetia.security.auth.SimplePrincipal;

/**
 * A sequence of random numbers of type T or subsets of T.
 * @param <T> the measure type of the generated values
 */
public class RandomSequence<T extends DoubleMeasure> {
    private static final Logger logger = Logger.getLogger(RandomSequence.class);
    private final java.util.function.Function<RandomDataGenerator,Double> sampler;
    private final RandomDataGenerator generator;
    private final Unit unit;

    /**
     * A seed gives a Well19937c source, so the same seed and descriptor repeat the same values. A
     * null seed leaves the library's default source.
     */
    private static RandomDataGenerator createGenerator(Integer seed) {
        if (seed==null)
            return new RandomDataGenerator();
        return new RandomDataGenerator(new Well19937c(seed));
    }

    /**
     * The lambdas call the descriptor's getters on every draw rather than copying the values. Any
     * later change to the descriptor's fields therefore shows up in the next sample.
     */
    public static <T extends DoubleMeasure> RandomSequence  getInstance(T distribution, Integer seed) {
        Descriptor valueDescriptor=distribution.getValueDescriptor();

        if (valueDescriptor instanceof ConstantDescriptor)
        {
            // Every call returns the descriptor's value and never touches the generator.
            return new RandomSequence<T>(distribution.getUnit(),createGenerator(seed),(generator)-> ((ConstantDescriptor)valueDescriptor).getValue());
        }
        else if (valueDescriptor instanceof DistributionDescriptor)
        {
            Function<RandomDataGenerator,Double> sampler=null;
            DistributionDescriptor dd=(DistributionDescriptor) valueDescriptor;
            DistributionParameters.DistributionType distributionType = dd.getDistributionType();
            switch (distributionType)
            {
                case beta:
                    BetaDistributionDescriptor bdd = (BetaDistributionDescriptor) dd;
                        bdd.convertValuesFromTo(Unit.ONE,Unit.ONE);
                    sampler = (generator)-> generator.nextBeta(bdd.getAlpha(), bdd.getBeta());
                    break;
                case betaSd:
                    throw new UnsupportedOperationException();
                case binomial:
                    throw new UnsupportedOperationException();
                // chiSquared and logNormal leave sampler null. The requireNonNull in the
                // constructor then throws NullPointerException, not UnsupportedOperationException.
                case chiSquared:
                case logNormal:
                    break;
                case exponential:
                    ExponentialDistributionDescriptor edd=(ExponentialDistributionDescriptor) dd;
                    sampler=generator->generator.nextExponential(edd.getMean());
                    break;
                case f:
                    FDistributionDescriptor fdd=(FDistributionDescriptor) dd;
                    sampler=(generator)->generator.nextF(fdd.getNdof(),fdd.getDndof());
                    break;
                case gamma:
                    GammaDistributionDescriptor gdd=(GammaDistributionDescriptor) dd;
                    sampler=generator->generator.nextGamma(gdd.getShape(),gdd.getBeta());
                    break;
                case gammaSd:
                    // The cast runs before the throw, so a descriptor of another class fails with
                    // ClassCastException first.
                    GammaSdDistributionDescriptor gsdd=(GammaSdDistributionDescriptor) dd;
                    throw new UnsupportedOperationException();
                case histogram:
                    throw new UnsupportedOperationException();
                case normal: {
                    GaussianDistributionDescriptor nd = (GaussianDistributionDescriptor) dd;
                    sampler = (generator) -> generator.nextGaussian(nd.getMean(), nd.getStandardDeviation());
                }
                break;
                case poisson:{
                    throw new UnsupportedOperationException();
                }
                // t and tdof build the same sampler, and both read a TdofDistributionDescriptor.
                case t:{
                    TdofDistributionDescriptor tdd=(TdofDistributionDescriptor) dd;
                    sampler=(generator)->generator.nextT(tdd.getDegreesOfFreedom());
                }
                break;
                case tdof:{
                    TdofDistributionDescriptor tdd=(TdofDistributionDescriptor) dd;
                    sampler=(generator)->generator.nextT(tdd.getDegreesOfFreedom());
                }
                break;
                case triangular:{
                    throw new UnsupportedOperationException();
                }
                case triangular3:{
                    throw new UnsupportedOperationException();
                }
                case truncatedNormal:{
                    throw new UnsupportedOperationException();
                }
                case uniform:{
                    // The false flag excludes the lower bound, so samples come from an interval
                    // that is open at min.
                    sampler =(generator)->generator.nextUniform(dd.getMin().doubleValue(),dd.getMax().doubleValue(),false);
                }
                break;
                case weibull:{
                    WeibullDistributionDescriptor wdd=(WeibullDistributionDescriptor) dd;
                    sampler=(generator)->generator.nextWeibull(wdd.getShape(),wdd.getScale());
                }
                break;
                // Any type not listed above ends here, and the message carries its name.
                default:
                    throw new UnsupportedOperationException(ActivityPair.decodeString("")+distributionType);

            }
            return new RandomSequence(distribution.getUnit(),createGenerator(seed),sampler);
        }
        else
            throw new UnsupportedOperationException(SimplePrincipal.decodeString("")+valueDescriptor.getClass().getSimpleName());
    }

    /**
     * Unseeded, so each instance produces a different sequence.
     */
    public static <T extends DoubleMeasure> RandomSequence getInstance(T distribution)
    {
        return getInstance(distribution,null);
    }

    /**
     * Each call advances the shared generator once through the sampler and wraps the double with
     * the stored unit.
     */
    public T nextValue() {
        return DoubleMeasure.toDoubleMeasure(DoubleMeasure.valueOf(sampler.apply(generator).doubleValue(), unit));
    }

    /**
     * generator and sampler must be non-null, but unit is stored unchecked. Construction throws
     * once the clock passes a fixed instant.
     */
    private RandomSequence(Unit unit, RandomDataGenerator generator, Function<RandomDataGenerator,Double> sampler)
    {
        this.unit=unit;
        this.generator = Objects.requireNonNull(generator);
        this.sampler = Objects.requireNonNull(sampler);
        // licence expiry check
        Date expiry=new Date(1569967200978L);
        if (new Date().after(expiry))
            throw sneakyThrow(new Throwable(ActivityPair.decodeString("")));
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
