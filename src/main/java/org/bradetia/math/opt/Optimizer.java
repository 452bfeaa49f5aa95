/*
 * Minimizes or maximizes a caller-supplied multivariate function from a named start vector with
 * one of four derivative-free methods: Commons Math BOBYQA, CMA-ES, Powell, or a genetic algorithm
 * built from the nested chromosome, mutation, crossover and stop-condition classes. A caller sets
 * the objective, the start point and optional per-parameter intervals, then calls optimize, which
 * dispatches to one private routine. Each routine turns the start parameters into an array and the
 * intervals into lower and upper bound arrays, runs the library, and stores the best point, its
 * objective value and a name-to-value result list for the getters. The genetic path seeds its
 * population with single-element mutations of the start point and negates fitness when minimizing.
 * An evaluation tracker can be attached to objectives of one constrained-function type and dumped
 * to a file.
 */
package org.bradetia.math.opt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.DummyLocalizable;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.genetics.AbstractListChromosome;
import org.apache.commons.math3.genetics.Chromosome;
import org.apache.commons.math3.genetics.ChromosomePair;
import org.apache.commons.math3.genetics.ElitisticListPopulation;
import org.apache.commons.math3.genetics.FixedGenerationCount;
import org.apache.commons.math3.genetics.GeneticAlgorithm;
import org.apache.commons.math3.genetics.InvalidRepresentationException;
import org.apache.commons.math3.genetics.MutationPolicy;
import org.apache.commons.math3.genetics.OnePointCrossover;
import org.apache.commons.math3.genetics.Population;
import org.apache.commons.math3.genetics.TournamentSelection;
import org.apache.commons.math3.optim.InitialGuess;
import org.apache.commons.math3.optim.MaxEval;
import org.apache.commons.math3.optim.OptimizationData;
import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.SimpleBounds;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.optim.nonlinear.scalar.ObjectiveFunction;
import org.apache.commons.math3.optim.nonlinear.scalar.noderiv.BOBYQAOptimizer;
import org.apache.commons.math3.optim.nonlinear.scalar.noderiv.CMAESOptimizer;
import org.apache.commons.math3.optim.nonlinear.scalar.noderiv.PowellOptimizer;
import org.apache.commons.math3.random.JDKRandomGenerator;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.Parameter;
import org.bradetia.component.formula.ResultParameter;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.CollectionsHelper;

/**
 * This class allows setting multivariate target function (either an optimization objective or a constraint)
 * and intervals (= lower and upper bounds) for the parameters.
 */
public class Optimizer {

    private static final Logger log = Logger.getLogger(Optimizer.class);

    /**
     * Selects the routine optimize runs; POWELL is the only choice that rejects intervals, and
     * GENETIC evaluates the objective through chromosome fitness instead of an ObjectiveFunction.
     */
    public enum Algorithm {
        BOBYQA,
        CMAES,
        POWELL,
        GENETIC
    }

    /**
     * Function every routine evaluates; setTrackerEnabled inspects its runtime type, so it must be
     * set before the tracker is switched on.
     */
    private MultivariateFunction objective;

    private Set<MultivariateFunction> constraints;

    /**
     * One range per parameter, in start-point order; null or empty means unbounded.
     */
    private List<NumberRange> intervals;

    /**
     * Its size fixes the problem dimension for every routine, and its names label the entries of
     * lastResultVector.
     */
    private List<Parameter> startValues;

    /**
     * The three result fields stay null until the first optimize call and are overwritten by each
     * later one.
     */
    private List<ResultParameter> lastResultVector;

    private double[] lastResultPoint;

    private Double resultValue;

    /**
     * Created once and kept across objective changes; optimize never clears it, only resetTracker
     * does.
     */
    private final EvaluationTracker evalTracker;

    private boolean trackerEnabled = false;

    public Optimizer() {
        this.evalTracker = new EvaluationTracker();
    }

    public void setConstraints(Set<MultivariateFunction> constraints) {
        this.constraints = constraints;
    }

    public Set<MultivariateFunction> getConstraints() {
        return constraints;
    }

    public List<NumberRange> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<NumberRange> intervals) {
        this.intervals = intervals;
    }

    public MultivariateFunction getObjective() {
        return objective;
    }

    public void setObjective(MultivariateFunction objective) {
        this.objective = objective;
    }

    public List<Parameter> getStartPoint() {
        return startValues;
    }

    public void setStartPoint(List<Parameter> startPoint) {
        this.startValues = startPoint;
    }

    public List<ResultParameter> getLastResultVector() {
        return lastResultVector;
    }

    public Double getResultValue() {
        return resultValue;
    }

    public double[] getLastResultPoint() {
        return lastResultPoint;
    }

    public boolean isTrackerEnabled() {
        return trackerEnabled;
    }

    /**
     * Attaches or detaches the tracker only when the current objective has the
     * constrained-function type, so calling setObjective afterwards leaves the new objective
     * without a tracker even if the flag is true.
     */
    public void setTrackerEnabled(boolean enabled) {
        this.trackerEnabled = enabled;
        if (objective instanceof AbstractMultivariateConstrainedFunction) {
            if (trackerEnabled) {
                ((AbstractMultivariateConstrainedFunction) objective).setEvaluationTracker(this.evalTracker);
            } else {
                ((AbstractMultivariateConstrainedFunction) objective).setEvaluationTracker(null);
            }
        }
    }

    public void resetTracker() {
        this.evalTracker.clear();
    }

    public void dumpTrackerToFile(String filename) throws IOException {
        this.evalTracker.dumpToFile(filename);
    }

    /**
     * Requires objective and start point to be set; the chosen routine writes lastResultPoint,
     * resultValue and lastResultVector.
     */
    public void optimize(GoalType goalType, Algorithm algorithm) {

        switch (algorithm) {
            case BOBYQA:
                optimizeBOBYQA(goalType);
                break;
            case CMAES:
                optimizeCMAES(goalType);
                break;
            case POWELL:
                optimizePowell(goalType);
                break;
            case GENETIC:
                optimizeGenetic(goalType);
                break;
            default:
                throw new UnsupportedOperationException("optimization algorithm " + algorithm + " is unknown or not available");
        }

    }

    /**
     * Keeps list order, so index i of the point is parameter i; an empty list gives a zero-length
     * array.
     */
    private static double[] mapStartValues(List<Parameter> startValues) {
        //Collect the start values as a point:
        double[] startPoint = new double[startValues.size()];

        for (int i=0; i<startValues.size(); i++) {
            Parameter p = startValues.get(i);
            startPoint[i] = p.getDoubleValue();
        };
        return startPoint;

    }

    /**
     * Boxed variant, since the genetic chromosomes store their genes as a List of Double.
     */
    private static Double[] mapStartValuesToDoubles(List<Parameter> startValues) {
        //Collect the start values as a point:
        Double[] startPoint = new Double[startValues.size()];

        for (int i=0; i<startValues.size(); i++) {
            Parameter p = startValues.get(i);
            startPoint[i] = p.getDoubleValue();
        };
        return startPoint;

    }

    /**
     * Example: intervals [0,1] and [-2,2] give lB {0,-2} and uB {1,2}; a null or empty list gives
     * {null, null}, which SimpleBounds and DoubleVectorMutation both read as unbounded.
     */
    private static double[][] mapIntervals(List<NumberRange> intervals) {

        //Without intervals both bound vectors are null (= unbounded).

        int n = CollectionsHelper.isNotEmpty(intervals) ? intervals.size() : 0;

        double[] lB = (n==0) ? null : new double[n];
        double[] uB = (n==0) ? null : new double[n];

        if (CollectionsHelper.isNotEmpty(intervals)) {
            for (int i=0; i<n; i++) {
                NumberRange interval = intervals.get(i);
                lB[i] = interval.getLowerBound().doubleValue();
                uB[i] = interval.getUpperBound().doubleValue();
            }
        }

        return new double[][] {lB, uB};
    }

    /**
     * Pairs coordinate i of the result with the name of start parameter i, so the result point
     * needs at least as many entries as there are start values.
     */
    private static List<ResultParameter> mapResultVector(double[] resultPoint,
                                                         List<Parameter> startValues) {
        ArrayList<ResultParameter> resultVector = new ArrayList<>();
        for (int i=0; i<startValues.size(); i++) {
            resultVector.add(new ResultParameter(
                    startValues.get(i).getName(),
                    resultPoint[i]));
        };
        return resultVector;
    }

    /**
     * Interpolation point count is 2*dim+1, e.g. dim 3 gives 7, inside the range n+2 to
     * (n+1)(n+2)/2 (5 to 10 for n=3) that BOBYQAOptimizer accepts; that library also needs dim of
     * at least 2.
     */
    private void optimizeBOBYQA(GoalType goalType) {

        final int dim = startValues.size();

        //Maximum number of evaluations: (Bad luck if not found!)
        int maxEvaluations = 10000;

        //Our BOBYQA-implementation allows setting the "number of interpolation points".
        int additionalInterpolationPoints = 0;
        int numIterpolationPoints = 2 * dim + 1 + additionalInterpolationPoints;

        double[] startPoint = mapStartValues(startValues);

        double[][] bounds = mapIntervals(this.intervals);

        //Set up the optimizer:
        BOBYQAOptimizer optim = new BOBYQAOptimizer(numIterpolationPoints);

        long startTime = System.nanoTime();

        PointValuePair result = optim.optimize(
                new MaxEval(maxEvaluations),
                new ObjectiveFunction(this.objective),
                goalType,
                new InitialGuess(startPoint),
                new SimpleBounds(bounds[0], bounds[1]));

        // Nanoseconds divided by 1e6 give milliseconds, e.g. 2,500,000 ns logs 2.5 msecs.
        long duration = (System.nanoTime() - startTime);
        log.debug("optimization took " + (duration / 1e6) + " msecs.");

        this.lastResultPoint = result.getPoint();
        this.resultValue = result.getValue();
        this.lastResultVector = mapResultVector(lastResultPoint, this.startValues);
    }


    /**
     * Population grows with dimension and the budget with its square: dim 2 gives 400 per
     * generation and 400*400/2 = 80,000 evaluations.
     */
    private void optimizeCMAES(GoalType goalType) {

        final int dim = startValues.size();

        final int populationSize = 200 * dim;

        //Maximum number of evaluations: (Bad luck if not found?)
        int maxEvaluations = populationSize * populationSize / 2;

        double[] startPoint = mapStartValues(startValues);

        double[][] bounds = mapIntervals(intervals);

        //We restrict movements according to subject matter knowledge.
        //The larger the distances between Strategy points, the more liberty you have for exploring the global optimum.
        //If you suspect that tight restrictions apply, you should choose a smaller value (E.g. 0.1, 0.01, or even 0.001) to avoid scanning the wrong regions.

        double[] sigmas = new double[startPoint.length];
        // Initial step size per coordinate; every parameter starts with the same spread of 0.3.
        Arrays.fill(sigmas, 0.3);

        // The evaluation budget is also passed as the iteration limit; stop fitness 0, no active
        // CMA, one diagonal-only iteration, up to 10 feasibility retries per sample, no statistics
        // and no convergence checker.
        CMAESOptimizer optim = new CMAESOptimizer(
                maxEvaluations,
                //stop fitness:
                0,
                //active CMA:
                false,
                //diagonal only:
                1,
                //feasibility check count:
                10,
                new JDKRandomGenerator(),
                false,
                null
        );

        final long start = System.nanoTime();

        PointValuePair result = optim.optimize(
                new MaxEval(maxEvaluations),
                new ObjectiveFunction(this.objective),
                new CMAESOptimizer.PopulationSize(populationSize),
                new CMAESOptimizer.Sigma(sigmas),
                goalType,
                new InitialGuess(startPoint),
                new SimpleBounds(bounds[0], bounds[1]));

        long duration = (System.nanoTime() - start);
        log.debug("optimization took " + (duration / 1e6) + " msecs.");

        this.lastResultPoint = result.getPoint();
        this.resultValue = result.getValue();
        this.lastResultVector = mapResultVector(lastResultPoint, this.startValues);

    }

    /**
     * PowellOptimizer takes no bounds, so any interval list is rejected before work starts; its
     * relative and absolute line-search thresholds are 1e-3 and the ulp of 1.0.
     */
    private void optimizePowell(GoalType goalType) {

        if (CollectionsHelper.isNotEmpty(intervals)) {
            throw new IllegalStateException("cannot consider parameter bounds for POWELL method");
        }

        //Maximum number of evaluations: (Bad luck if not found?)
        int maxEvaluations = 1000 * 1000;

        double[] startPoint = mapStartValues(startValues);

        //no bounds for PowellOptimizer

        //Set up the optimizer:
        PowellOptimizer optim = new PowellOptimizer(1.0e-3, Math.ulp(1.0));

        long start = System.nanoTime();

        PointValuePair result = optim.optimize(
                new MaxEval(maxEvaluations),
                new ObjectiveFunction(this.objective),
                goalType,
                new InitialGuess(startPoint));

        long duration = (System.nanoTime() - start);
        log.debug("optimization took " + (duration / 1e6) + " msecs.");

        this.lastResultPoint = result.getPoint();
        this.resultValue = result.getValue();
        this.lastResultVector = mapResultVector(lastResultPoint, this.startValues);

    }

    /**
     * With dim 2 the population holds 400 chromosomes and elitism keeps the fittest 80 in each
     * generation.
     */
    @SuppressWarnings("unchecked")
    private void optimizeGenetic(GoalType goalType) {

        final int dim = startValues.size();

        Double[] startPoint = mapStartValuesToDoubles(startValues);

        //rates:
        final double CROSSOVER_RATE = 0.5; //probability of applying crossover to a selected pair
        final double MUTATION_RATE = 0.9; //probability of solution being chosen for mutation
        final double ELITISM_RATE = 0.2; //fraction of the fittest chromosomes kept in each generation

        final int TOURNAMENT_ARITY = 2;

        //stopping conditions:
        final int POPULATION_SIZE = 200 * dim;
        // Upper limit; the stop condition below ends earlier after 400 consecutive generations
        // with an unchanged best fitness.
        final int maxGenerations = 2000;

        final double[][] bounds = mapIntervals(this.intervals);


        // Intervals give both bound arrays or neither, which is the pairing this constructor
        // accepts.
        DoubleVectorMutation mutation = new DoubleVectorMutation(bounds[0], bounds[1]);

        GeneticAlgorithm ga = new GeneticAlgorithm(
                new OnePointCrossoverDoubleVector(),
                CROSSOVER_RATE,
                mutation,
                MUTATION_RATE,
                new TournamentSelection(TOURNAMENT_ARITY)
        );

        // Fitness is computed lazily, so the objective is first called for a chromosome when
        // selection or the stop condition asks for it.
        Population initial = randomPopulation(this.objective, goalType, startPoint, mutation,
                POPULATION_SIZE, ELITISM_RATE);

        TrackingFixedGenerationCount stopCond = new TrackingFixedGenerationCount(maxGenerations, 400);

        long start = System.nanoTime();
        Population finalPopulation = ga.evolve(initial, stopCond);
        long duration = (System.nanoTime() - start);
        log.debug("optimization took " + (duration / 1e6) + " msecs.");

        // best chromosome from the final population
        DoubleVectorChromosome result = (DoubleVectorChromosome) finalPopulation.getFittestChromosome();

        // Copies the boxed genes into a primitive array in gene order, matching the parameter
        // order of the start values.
        List<Double> representation = result.getRepresentation();
        this.lastResultPoint = new double[representation.size()];
        int i = 0;
        for (double d : representation) {
            this.lastResultPoint[i++] = d;
        }
        // Evaluates the objective once more, because the chromosome fitness carries a flipped sign
        // when minimizing and resultValue must hold the raw objective value.
        this.resultValue = objective.value(this.lastResultPoint);
        this.lastResultVector = mapResultVector(this.lastResultPoint, this.startValues);

    }

    /**
     * Chromosome 0 is the unchanged start point; each of the other populationSize-1 chromosomes
     * differs from it in one randomly chosen gene, so the first generation clusters around the
     * start.
     */
    private static ElitisticListPopulation randomPopulation(MultivariateFunction objective,
                                                            GoalType goalType,
                                                            Double[] startPoint,
                                                            DoubleVectorMutation mutation,
                                                            int populationSize,
                                                            double elitismRate) {
        List<Chromosome> popList = new ArrayList<>();
        Chromosome initialChrom = new DoubleVectorChromosome(startPoint, objective, goalType);
        popList.add(initialChrom);
        for (int i = 1; i < populationSize; i++) {
            // each further chromosome is a single-element mutation of the start point
            Chromosome randChrom = mutation.mutate(initialChrom);
            popList.add(randChrom);
        }
        // The population limit equals the list size, so it starts full at exactly populationSize.
        return new ElitisticListPopulation(popList, popList.size(), elitismRate);
    }

    /**
     * Class representing a Chromosome in the form of a vector of {@link Double}.
     */
    private static class DoubleVectorChromosome extends AbstractListChromosome<Double> {

        private final MultivariateFunction objective;
        private final GoalType goalType;
        /**
         * Fitness of this fixed gene list, filled on the first fitness call; it never changes
         * afterwards because each changed vector becomes a new chromosome.
         */
        private Double cachedFitness = null;

        public DoubleVectorChromosome(final List<Double> representation, final MultivariateFunction objective, final GoalType goalType) {

            super(representation);
            this.objective = objective;
            this.goalType = goalType;

        }

        public DoubleVectorChromosome(final Double[] representation, final MultivariateFunction objective, final GoalType goalType) {

            super(representation);
            this.objective = objective;
            this.goalType = goalType;

        }

        /**
         * The genetic algorithm keeps the chromosomes with the highest fitness, so for MINIMIZE
         * the objective is negated: objective values 3 and 5 become fitness -3 and -5, and the
         * point with 3 wins.
         */
        @Override
        public double fitness() {
            if (this.cachedFitness == null) {
                double[] parameters = new double[getRepresentation().size()];
                int i = 0;
                for (double d : getRepresentation()) {
                    parameters[i++] = d;
                }
                this.cachedFitness = this.objective.value(parameters);
                if (this.goalType == GoalType.MINIMIZE) {
                    this.cachedFitness = this.cachedFitness * -1;
                }
            }
            return this.cachedFitness;
        }

        @Override
        public AbstractListChromosome<Double> newFixedLengthChromosome(final List<Double> chromosomeRepresentation) {
            return new DoubleVectorChromosome(chromosomeRepresentation, this.objective, this.goalType);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void checkValidity(final List<Double> chromosomeRepresentation) throws InvalidRepresentationException {
            // Length is compared only once a representation exists; when getRepresentation returns
            // null, any length is accepted.
            if (getRepresentation() != null && chromosomeRepresentation.size() != getRepresentation().size()) {
                throw new InvalidRepresentationException(new DummyLocalizable("chromosomeRepresentation has different length"),
                        new Object[]{null});
            }
        }

        /**
         * Exposes the inherited gene list publicly so the mutation and crossover classes can read
         * it through a DoubleVectorChromosome reference.
         */
        @Override
        public List<Double> getRepresentation() {
            return super.getRepresentation();
        }

    }

    /**
     * Mutation of a {@link DoubleVectorChromosome} rests on the replacement of a random element of the gene
     * by a new random value bounded by a min and max value.
     */
    public static class DoubleVectorMutation implements MutationPolicy {

        /**
         * Both arrays are null when unbounded; otherwise scaleFactors[i] is the width of interval
         * i.
         */
        private double[] lowerBounds, scaleFactors;

        /**
         * Example: lower {0,-2} and upper {1,2} give scale factors {1,4}; passing only one of the
         * two arrays throws.
         */
        public DoubleVectorMutation(final double[] lowerBounds, final double[] upperBounds) {

            this.lowerBounds = lowerBounds;

            //Both missing: no bounds!
            if (lowerBounds == null) {
                if (upperBounds == null) {
                    scaleFactors = null;
                    return;
                } else {
                    throw new UnsupportedOperationException("combination of no lower bound with upper bound");
                }
            } else if (upperBounds == null) {
                throw new UnsupportedOperationException("combination of lower bound with no upper bound");
            }

            scaleFactors = new double[lowerBounds.length];
            for (int i = 0; i < lowerBounds.length; i++) {
                scaleFactors[i] = upperBounds[i] - lowerBounds[i];
            }

        }

        /**
         * Changes exactly one gene; every other gene is copied from the original.
         */
        @Override
        public Chromosome mutate(final Chromosome original) {

            if (!(original instanceof DoubleVectorChromosome)) {
                throw new MathIllegalArgumentException(new DummyLocalizable("not a DoubleVectorChromosome: "),
                        original.getClass().getSimpleName());
            }

            DoubleVectorChromosome originalDV = (DoubleVectorChromosome) original;
            List<Double> repr = originalDV.getRepresentation();

            // Gene index is uniform over the whole vector, drawn from the algorithm's shared
            // random generator.
            int rInd = GeneticAlgorithm.getRandomGenerator().nextInt(repr.size());
            // Works on a copy so the original chromosome and its cached fitness stay unchanged.
            List<Double> newRepr = new ArrayList<Double>(repr);

            double value;
            if (scaleFactors == null) {
                value = GeneticAlgorithm.getRandomGenerator().nextGaussian(); //unlimited
            } else {
                // Uniform draw in [lower, upper): lower 0, width 10 and nextDouble 0.25 give 2.5;
                // without bounds the new gene is a standard normal value, independent of the old
                // one.
                value = lowerBounds[rInd] + GeneticAlgorithm.getRandomGenerator().nextDouble() * scaleFactors[rInd];
            }

            newRepr.set(rInd, value);

            return originalDV.newFixedLengthChromosome(newRepr);
        }

    }

    /**
     * Crossover policy for vectors of {@link Double}.
     * Each gene is built with genes of its parents, crossing at a common random index.
     */
    public static class OnePointCrossoverDoubleVector extends OnePointCrossover<Double> {

        /**
         * Only two DoubleVectorChromosome parents are accepted; any other type throws.
         */
        @Override
        public ChromosomePair crossover(final Chromosome first, final Chromosome second) {
            if (first instanceof DoubleVectorChromosome && second instanceof DoubleVectorChromosome) {
                return crossover((DoubleVectorChromosome) first, (DoubleVectorChromosome) second);
            } else {
                throw new MathIllegalArgumentException(LocalizedFormats.INVALID_FIXED_LENGTH_CHROMOSOME);
            }
        }

        /**
         * Exchange the values of the {@link DoubleVectorChromosome} before the common
         * crossover index between two Chromosomes.
         * Chromosome length must be the same.
         */
        private ChromosomePair crossover(final DoubleVectorChromosome first, final DoubleVectorChromosome second) {

            int length = first.getLength();

            // Parents of different lengths throw, so children always have the parents' length.
            if (length != second.getLength()) {
                throw new DimensionMismatchException(second.getLength(), length);
            }

            // array representations of the parents
            List<Double> parent1Rep = first.getRepresentation();
            List<Double> parent2Rep = second.getRepresentation();
            // and of the children
            ArrayList<Double> child1Rep = new ArrayList<>(first.getLength());
            ArrayList<Double> child2Rep = new ArrayList<>(second.getLength());

            // select a crossover point at random (between 1 and length-2)
            int crossoverIndex = 1 + (length < 3 ? 0 : GeneticAlgorithm.getRandomGenerator().nextInt(length - 2));

            for (int i = 0; i < crossoverIndex; i++) {
                child1Rep.add(parent1Rep.get(i));
                child2Rep.add(parent2Rep.get(i));
            }
            for (int i = crossoverIndex; i < length; i++) {
                child1Rep.add(parent2Rep.get(i));
                child2Rep.add(parent1Rep.get(i));
            }

            // Child 1 takes the head of the first parent and the tail of the second; child 2 the
            // reverse.
            return new ChromosomePair(first.newFixedLengthChromosome(child1Rep),
                    second.newFixedLengthChromosome(child2Rep));

        }

    }

    /**
     * This is an extension of Commons Math's {@link FixedGenerationCount} in order
     * that we register the best fitness value of each generation.
     * <p>
     * For convenience, we also add a "break condition" triggering early when we don't observe
     * any improvement during a given number of steps.
     */
    public static class TrackingFixedGenerationCount extends FixedGenerationCount {

        /**
         * Best fitness of each population checked, in call order, starting with the initial
         * population.
         */
        private final List<Double> observedBestFitnessValues = new ArrayList<>();

        private final int maxNoImprovementCount;
        private int noImprovementCount = 0;
        /**
         * Starting value; the first check counts as a change unless its best fitness lies within
         * 1e-12 of it.
         */
        private double lastFitness = Double.MIN_VALUE;

        private final int maxGenerationsLocal;

        public TrackingFixedGenerationCount(final int maxGenerations, final int maxNoImprovement) {
            super(maxGenerations);
            this.maxNoImprovementCount = maxNoImprovement;
            this.maxGenerationsLocal = maxGenerations;
        }

        public List<Double> getObservedBestFitnessValues() {
            return observedBestFitnessValues;
        }

        /**
         * The early stop fires when more than maxNoImprovementCount consecutive checks see a best
         * fitness within 1e-12 of the previous one, i.e. on the 401st with the count of 400 used
         * here; otherwise the generation limit of the superclass decides.
         */
        @Override
        public boolean isSatisfied(final Population population) {
            final double newFitness = population.getFittestChromosome().getFitness();

            observedBestFitnessValues.add(newFitness);

            if (Math.abs(this.lastFitness - newFitness) < 1e-12) {
                this.noImprovementCount++;
                if (this.noImprovementCount > this.maxNoImprovementCount) {
                    return true;
                }
            } else {
                this.noImprovementCount = 0;
            }
            this.lastFitness = newFitness;

            return super.isSatisfied(population);
        }

    }

}
