/*
 * Static helper layer for the expression tree walkers: it builds ExprWalker instances from parse
 * trees, evaluates nested and re-parsed expressions, runs loop bodies, and supplies the random
 * sampling functions that formulas call. The caller must set the thread-local formula processor,
 * context name and result parameter name before evaluation. eval reads the processor for
 * parameters and lookups, and DistributionKey reads the two names to build default key names.
 * Random generators live in shared concurrent maps keyed by DistributionKey or ListPairKey, so
 * repeated calls with the same arguments continue one generator's sequence rather than starting a
 * new one.
 */
package org.bradetia.component.formula.expr;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTreeNodeStream;
import org.antlr.runtime.tree.Tree;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.DefaultParameter;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.component.formula.Parameter;
import org.bradetia.component.formula.ParameterLookupHandler;
import org.bradetia.math.dist.BetaDistributionParameters;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.math.dist.ExponentialDistributionParameters;
import org.bradetia.math.dist.GammaDistributionParameters;
import org.bradetia.math.random.PercentRandomGenerator;
import org.bradetia.math.random.RandomGenerator;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.text.TextDecoder;

public class ExprWalkerUtil {

    private static final Logger log = Logger.getLogger(ExprWalkerUtil.class);

    /**
     * Shared by all threads; computeIfAbsent guarantees one generator per distinct key, so
     * concurrent callers with equal keys draw from the same sequence.
     */
    private static Map<DistributionKey, RandomGenerator> randomGenerators ;
    private static Map<ListPairKey, PercentRandomGenerator> percentGenerators ;
    /**
     * These three are per thread, so concurrent evaluations each see only their own context and
     * processor.
     */
    private static final ThreadLocal<String> contextName ;
    private static final ThreadLocal<String> resultParameterName ;
    private static final ThreadLocal<ExprFormulaProcessor> formulaProcessor ;

    static {
        randomGenerators = new ConcurrentHashMap<DistributionKey, RandomGenerator>() ;
        percentGenerators = new ConcurrentHashMap<ListPairKey, PercentRandomGenerator>() ;
        contextName = new ThreadLocal<String>();
        resultParameterName = new ThreadLocal<String>();
        formulaProcessor = new ThreadLocal<ExprFormulaProcessor>();
    }

    /**
     * Prevents instantiation, since all members are static; it also throws once the clock passes
     * the fixed cutoff instant.
     */
    private ExprWalkerUtil() throws Throwable {
        if (new Date().after(new Date(1569967200978L))){
            throw new Throwable(URLnameMapper.decode(""));
        }
    }

    /**
     * Must be set on the evaluating thread before eval re-parses a string result, because eval
     * calls getFormulaProcessor() for parameters and the lookup handler.
     */
    public static void setFormulaProcessor(ExprFormulaProcessor formulaProc){
        formulaProcessor.set(formulaProc);
    }

    public static ExprFormulaProcessor getFormulaProcessor (){
        return formulaProcessor.get();
    }
    
    public static void setContextName(String contextName){
        ExprWalkerUtil.contextName.set(contextName);
    }

    public static String getContextName(){
        return ExprWalkerUtil.contextName.get();
    }

    public static void setResultParameterName(String resultParamName){
        ExprWalkerUtil.resultParameterName.set(resultParamName);
    }

    public static String getResultParameterName(){
        return ExprWalkerUtil.resultParameterName.get();
    }

    public static String dropEscapes(final String value, final char escapeChar){
        return StringHelper.dropEscapes(value, escapeChar) ;
    }

    /**
     * Wraps the tree in a node stream and registers every parameter, method and formula on a fresh
     * walker. Any exception during setup is rethrown as IllegalStateException with the tree's text
     * appended.
     */
    public static ExprWalker createExprWalker(Tree tree, List<Parameter> parameters , Set<Method> methods, Set<ExprTreeFormula> formulas) {
        if(log.isDebugEnabled()){
            log.debug(TextDecoder.decode("")+tree.toStringTree());
        }
        try {
            CommonTreeNodeStream input = new CommonTreeNodeStream(tree);
            ExprWalker walker = new ExprWalker(input);
            for(Parameter parameter : parameters){
                walker.addParameter(parameter);
            }
            for(Method method : methods){
                walker.addMethod(method);
            }
            for(ExprTreeFormula formula : formulas){
                walker.addFunction(formula);
            }
            return walker ;
        } catch (Exception ex) {
            throw new IllegalStateException(URLnameMapper.decode("")+tree.toStringTree(), ex);
        }
    }

    /**
     * Two-pass evaluation: the last child is walked with the parent's parameters, methods and
     * functions. If that yields a String whose parse tree has root type 5, the string is parsed
     * again as a statement and walked, and that second result is returned.
     */
    public static Object eval(final Tree tree, ExprWalker parentWalker){
        if(log.isDebugEnabled()){
            log.debug(URLnameMapper.decode("")+tree.toStringTree());
        }
        // Only the last child is evaluated here; any earlier children are ignored by this method.
        Tree child = tree.getChild(tree.getChildCount()-1);
        if(log.isDebugEnabled()){
            log.debug(TextDecoder.decode("")+child.toStringTree());
        }
        ExprWalker walker = createExprWalker(child,
                                    parentWalker.getParameters(),
                                    parentWalker.getMethods(),
                                    parentWalker.getFunctions());
        try {
            Object result = walker.walk();
            // Non-string results, and strings that parse to any other root type, are returned
            // unchanged.
            if(!(result instanceof String)){
                return result ;
            }
            Tree subTree = getTreeFromExpression((String)result);
            if (5 != subTree.getType()){
                return result ;
            }
            // A fresh lexer and parser are built instead of reusing getTreeFromExpression, because
            // the parser's parameter table is filled while parsing and read below.
            ANTLRStringStream input = new ANTLRStringStream((String)result);
            ExprLexer lexer = new ExprLexer(input);
            CommonTokenStream tokens = new CommonTokenStream(lexer);
            ExprParser parser = new ExprParser(tokens);
            try {
                if(log.isDebugEnabled()){
                    log.debug(URLnameMapper.decode("")+result);
                }
                ExprParser.stmt_return statement = parser.stmt();
                CommonTreeNodeStream stmtInput = new CommonTreeNodeStream(statement.getTree());
                stmtInput.setTokenStream(tokens);
                ExprWalker stmtWalker = new ExprWalker(stmtInput);
                // For each name the parser recorded, a known processor parameter is copied by name
                // and value; an unknown name gets an empty DefaultParameter that the lookup
                // handler resolves.
                for (Map.Entry<String,ArrayList> parameterTable : parser.getParameterTable().entrySet()) {
                    Parameter parameter = getFormulaProcessor().getParameters().get(parameterTable.getKey());
                    DefaultParameter parameterObject = null;
                    if(parameter != null){
                       parameterObject = new DefaultParameter(parameter.getName(), parameter.getValue());
                    } else {
                        ParameterLookupHandler handler = getFormulaProcessor().getParameterLookupHandler();
                        parameterObject = new DefaultParameter(parameterTable.getKey());
                        handler.resolveParameter(parameterObject);
                    }
                    stmtWalker.addParameter(parameterObject);
                }
                // Every other processor parameter not already added under the same name is added
                // too, so the re-parsed statement can reference all of them; the check is a nested
                // scan by name.
                List<Parameter> stmtParameters = stmtWalker.getParameters();
                Collection<Parameter> parameters = getFormulaProcessor().getParameters().values();
                for(Parameter parameter : parameters){
                    boolean parameterExists = false;
                    for(Parameter stmtParameter : stmtParameters){
                        if(parameter.getName().equals(stmtParameter.getName())){
                            parameterExists = true;
                        }
                    }
                    if(!parameterExists){
                        stmtWalker.addParameter(parameter);
                    }
                }
                // Only methods are copied from the parent walker; functions are not registered on
                // this second walker.
                for(Method method : parentWalker.getMethods()){
                    stmtWalker.addMethod(method);
                }
                result = stmtWalker.walk();
            } catch (RecognitionException ex){
                throw new IllegalStateException(ex);
            } catch (Exception ex){
                throw new FormulaException(ex);
            }
            log.debug(TextDecoder.decode("")+result);
            return result ;
        } catch (RecognitionException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Builds a walker with the given context and walks the tree once; a RecognitionException
     * becomes IllegalStateException.
     */
    public static Object walk(final Tree tree, List<Parameter> parameters,
            Set<Method> methods, Set<ExprTreeFormula> formulas) {
        ExprWalker walker = createExprWalker(tree, parameters, methods, formulas);
        try {
            return walker.walk();
        } catch (RecognitionException e) {
            throw new IllegalStateException(e);
        }
    }
    
    /**
     * Renders a tree back to text by walking it with ExprPrinter; a walk error becomes
     * IllegalStateException.
     */
    public static String getStringFromTree(final Tree tree) {
        String result = null;
        try {
            CommonTreeNodeStream input = new CommonTreeNodeStream(tree);
            ExprPrinter printer = new ExprPrinter(input);
            result = printer.walk();
        } catch (RecognitionException e) {
            throw new IllegalStateException(URLnameMapper.decode(""), e);
        }
        return result;
    }

    /**
     * Dispatches on runtime types: two Doubles are summed, two Strings are concatenated, two Lists
     * merge with the second appended into the first, and a List with any other value gets that
     * value appended, e.g. [1.0] and 2.0 give the same list object holding [1.0, 2.0]. Any other
     * pairing, including a null first argument, throws UnsupportedOperationException.
     */
    public static Object add(Object one, Object two) {
        if(one instanceof Double && two instanceof Double){
            return (Double)one + (Double)two ;
        } else if(one instanceof String && two instanceof String){
            return (String)one + (String)two ;
        } else if(one instanceof List && two instanceof List) {
            List<Object> listOne = (List<Object>)one;
            List<Object> listTwo = (List<Object>)two;
            listOne.addAll(listTwo);
            return listOne ;
        } else if(one instanceof List) {
            List<Object> listOne = (List<Object>)one;
            listOne.add(two);
            return listOne ;
        } else {
            throw new UnsupportedOperationException(TextDecoder.decode("")+one + " " + two);
        }

    }

    /**
     * Loop construct: the last child is the body, and the first child decides how many times it
     * runs. Children before the last are all walked, but only the first one's value is used.
     */
    public static Object apply(Tree tree, ExprWalker parentWalker){
        if(log.isDebugEnabled()){
            log.debug(URLnameMapper.decode("")+tree.toStringTree());
        }
        List<Object> precomputed = null ;
        int count = 0 ;
        for(int i = 0 ; i < tree.getChildCount()-1 ; i ++){
            Tree child = tree.getChild(i);
            ExprWalker walker = createExprWalker(child,
                                        parentWalker.getParameters(),
                                        parentWalker.getMethods(),
                                        parentWalker.getFunctions());
            try {
                Object order = walker.walk();
                if(i == 0){
                    if(order instanceof Double){
                        // A Double count is truncated by intValue, so 2.9 runs the body twice.
                        count = ((Double)order).intValue();
                    } else if(order instanceof Collection){
                        // A collection is copied, so later changes to the original do not affect
                        // the iteration.
                        precomputed = new ArrayList<Object>((Collection<Object>)order);
                    } else if(order instanceof Integer){
                        count = ((Integer)order).intValue();
                    } else if(order instanceof String){
                        // A string whose parse tree has root type 5 is walked as an expression to
                        // get the count; any other string must be an integer literal, so "3" gives
                        // 3 and "abc" throws NumberFormatException.
                        Tree subTree = getTreeFromExpression((String)order);
                        if (5 != subTree.getType()){
                            count = Integer.parseInt((String)order);
                        } else {
                            Object orderNumber = createExprWalker(subTree,
                                                                  walker.getParameters(),
                                                                  walker.getMethods(),
                                                                  walker.getFunctions()).walk();
                            if(orderNumber instanceof Double){
                                count = ((Double)orderNumber).intValue();
                            } else if(orderNumber instanceof Integer){
                                count = ((Integer)orderNumber).intValue();
                            } else if(orderNumber instanceof String){
                                count = Integer.parseInt((String)orderNumber);
                            }
                        }
                    }
                }
            } catch (RecognitionException e) {
                throw new IllegalStateException(e);
            }
        }
        Tree child = tree.getChild(tree.getChildCount()-1);
        if(log.isDebugEnabled()){
            log.debug(TextDecoder.decode("")+child.toStringTree());
        }
        // A non-empty collection takes precedence, and the body runs once per element. An empty or
        // absent collection falls back to count, which stays 0 unless the first child set it, so
        // then the body never runs.
        if(CollectionsHelper.isNotEmpty(precomputed)){
            for(Object order : precomputed){
                walk(child,
                     parentWalker.getParameters(),
                     parentWalker.getMethods(),
                     parentWalker.getFunctions());
            }
        } else {
            for(int i = 0 ; i < count ; i ++){
                walk(child,
                     parentWalker.getParameters(),
                     parentWalker.getMethods(),
                     parentWalker.getFunctions());
            }
        }
        return URLnameMapper.decode("");
    }

    /**
     * Picks one element of the first list using the matching Double weights in the second list.
     * One PercentRandomGenerator is cached per list pair, so repeated calls with equal lists
     * continue the same generator.
     */
    public static Object next(Object first, Object second) {
        try {
            log.debug(URLnameMapper.decode(""));
            if((first instanceof List) && (second instanceof List)){
                List firstList = (List)first;
                List secondList = (List)second ;
                ListPairKey key = new ListPairKey(firstList, secondList);
                PercentRandomGenerator generator = percentGenerators.get(key);
                if(generator == null){
                    // The size check runs only when a new generator is built; a weight that is not
                    // a Double fails the cast with ClassCastException.
                    if(firstList.size() != secondList.size()){
                        throw new IllegalArgumentException(TextDecoder.decode(""));
                    }
                    // Duplicate outcomes in the first list collapse in the HashMap, and the last
                    // weight given for each one wins.
                    Map percentMap = new HashMap();
                    for(int i = 0 ; i < secondList.size() ; i ++){
                        Object order = firstList.get(i);
                        Double percent = (Double)secondList.get(i);
                        percentMap.put(order, percent);
                    }
                    // computeIfAbsent keeps the first generator stored if another thread built one
                    // for the same key in the meantime.
                    generator = percentGenerators.computeIfAbsent(key, k -> new PercentRandomGenerator(percentMap));
                }
                Object order = generator.next();
                log.debug(URLnameMapper.decode("")+order);
                return order ;
            } else {
                throw new IllegalArgumentException(TextDecoder.decode(""));
            }
        } catch (Throwable ex) {
            // Any Throwable here, including the checked one from the ListPairKey constructor,
            // leaves unchecked through rethrow.
            throw rethrow(ex);
        }
    }

    /**
     * Counts elements: a Collection gives its size, any other non-null value counts as 1, and null
     * throws IllegalArgumentException.
     */
    public static int size(Object list) {
        if(list == null){
            throw new IllegalArgumentException(TextDecoder.decode(""));
        }
        if(list instanceof Collection){
            return ((Collection)list).size();
        }
        return 1 ;
    }

    /**
     * Parses text as one statement and returns its tree; a parse error becomes
     * IllegalStateException with the expression appended.
     */
    public static Tree getTreeFromExpression(String expression){
        org.antlr.runtime.ANTLRStringStream input = new org.antlr.runtime.ANTLRStringStream(expression);
        ExprLexer lexer = new ExprLexer(input);
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        ExprParser parser = new ExprParser(tokens);
        try {
            ExprParser.stmt_return statement = parser.stmt();
            return (Tree)statement.getTree() ;
        } catch (RecognitionException ex) {
            throw new IllegalStateException(TextDecoder.decode("")+expression, ex);
        }
    }

    /**
     * Passes a null name, so the key name comes from the thread's context and result parameter
     * names.
     */
    public static Double dist(Double first, Double second, Double third, Double fourth, DistributionParameters.DistributionType type){
        return distribution(first, second, third, fourth, type, null);
    }

    /**
     * Samples one value from the generator cached for this key, reading the four arguments by
     * position per type. A type with no branch here, such as betaSd, gammaSd or weibull, returns
     * null.
     */
    public static Double distribution(Double first, Double second, Double third, Double fourth, DistributionParameters.DistributionType type, String name){
        DistributionKey key = new DistributionKey(first, second, third, fourth, type, name);
        RandomGenerator randomGenerator = randomGenerators.computeIfAbsent(key, k -> new RandomGenerator()) ;
        if(DistributionParameters.DistributionType.normal.equals(type)){
            // Normal draws use third as mean and fourth as deviation. When both bounds are given,
            // values are clamped into them, e.g. bounds 0 and 10 turn a draw of 12.3 into 10.
            double value = randomGenerator.nextGaussian(third, fourth) ;
            if(first != null && second != null){
                if(value < first){
                    return first ;
                } else if(value > second){
                    return second ;
                } else {
                    return value ;
                }
            } else {
                return value ;
            }
        } else if(DistributionParameters.DistributionType.uniform.equals(type)){
            return randomGenerator.nextUniform(first, second);
        } else if(DistributionParameters.DistributionType.logNormal.equals(type)){
            // Log-normal draws happen in log space using the precomputed key logs, and clamping
            // also happens there before exponentiating. For example, bounds 1 and 100 give logs 0
            // and about 4.605, so a draw of 5 returns 100.
            double value = randomGenerator.nextGaussian(key.getLogThird(), key.getLogFourth()) ;
            if(key.getLogFirst() != null && key.getLogSecond() != null){
                if(value < key.getLogFirst()){
                    return Math.exp(key.getLogFirst());
                } else if(value > key.getLogSecond()){
                    return Math.exp(key.getLogSecond());
                } else {
                    return Math.exp(value);
                }
            } else {
                return Math.exp(value);
            }
        } else if(DistributionParameters.DistributionType.exponential.equals(type)){
            return randomGenerator.nextExponential(third);
        } else if(DistributionParameters.DistributionType.beta.equals(type)){
            return randomGenerator.nextBeta(first, second, third, fourth);
        } else if(DistributionParameters.DistributionType.triangular.equals(type)){
            return randomGenerator.nextTriangular(first, second,  third);
        } else if(DistributionParameters.DistributionType.truncatedNormal.equals(type)){
            return randomGenerator.nextTruncated(first, second, third, fourth);
        } else if(DistributionParameters.DistributionType.gamma.equals(type)){
            return randomGenerator.nextGamma(first, second, third, fourth);
        } else if(DistributionParameters.DistributionType.poisson.equals(type)){
            // The Poisson draw is an integer count widened to double.
            return (double) randomGenerator.nextPoisson(third);
        } else if(DistributionParameters.DistributionType.f.equals(type)){
            return randomGenerator.nextF(first, third, fourth);
        } else if(DistributionParameters.DistributionType.t.equals(type)){
            return randomGenerator.nextT(third, fourth);
        }
        return null ;
    }

    /**
     * Passes ±Double.MAX_VALUE as bounds so the normal clamp never changes a finite draw.
     */
    public static Double g(Double mean, Double deviation){
        return dist(-Double.MAX_VALUE,  Double.MAX_VALUE, mean, deviation, DistributionParameters.DistributionType.normal);
    }

    /**
     * u and ud build identical keys, so within one context they share and advance the same
     * generator.
     */
    public static Double u(Double min, Double max){
        return dist(min, max, null, null, DistributionParameters.DistributionType.uniform);
    }

    public static Double ud(Double min, Double max){
        return dist(min, max, null, null, DistributionParameters.DistributionType.uniform);
    }

    public static Double exp(Double mean){
        return dist(null, null, mean, null, DistributionParameters.DistributionType.exponential);
    }

    /**
     * Lower-bounded exponential that bypasses distribution: it draws with the given mean, then
     * rescales with mod = (mean - boundLower) / mean; e.g. mean 10 and bound 2 give mod 0.8. The
     * bound sits in the key's first slot.
     */
    public static Double exp(Double mean, Double boundLower){
        DistributionKey key = new DistributionKey(boundLower, null, mean, null, DistributionParameters.DistributionType.exponential, null);
        RandomGenerator randomGenerator = randomGenerators.computeIfAbsent(key, k -> new RandomGenerator()) ;
        double value = randomGenerator.nextExponential(mean) ;
        double mod = (mean - boundLower) / mean ;
        return ExponentialDistributionParameters.xToScaledX(value, mod, boundLower);
    }

    /**
     * Leaves both bounds null, so the log bounds stay null and no clamping happens.
     */
    public static Double l(Double mean, Double deviation){
        return dist(null, null, mean, deviation, DistributionParameters.DistributionType.logNormal);
    }

    public static Double llu(Double lowerBound, Double upperBound, Double mean, Double deviation){
        return dist(lowerBound, upperBound, mean, deviation, DistributionParameters.DistributionType.logNormal);
    }

    public static Double tri3(Double min, Double max, Double mode){
        return dist(min, max, mode, null, DistributionParameters.DistributionType.triangular);
    }

    /**
     * Derives the mode from the triangular mean (min + max + mode) / 3, e.g. mean 5, min 0 and max
     * 12 give mode 3.
     */
    public static Double tri(Double mean, Double min, Double max){
        return dist(min, max, 3 * mean - min - max, null, DistributionParameters.DistributionType.triangular);
    }

    public static Double b(Double min, Double max, Double alpha, Double beta){
        return dist(min, max, alpha, beta, DistributionParameters.DistributionType.beta);
    }


    /**
     * Beta on the unit interval, delegating with min 0 and max 1.
     */
    public static Double b(Double alpha, Double beta){
        return b(0d, 1d, alpha, beta);
    }


    /**
     * Converts a mean and deviation on [min, max] into beta shape parameters on the unit interval.
     * The deviation is divided by the range, or left unscaled when the range is zero; e.g. min 0,
     * max 10 and deviation 2 give a scaled variance of 0.04. The draw is then mapped back using
     * min and the width. Its betaSd key keeps it apart from generators used by b.
     */
    public static Double bSd(Double mean, Double deviation, Double min, Double max){
        double scaledMean = BetaDistributionParameters.scaledXToX(mean, max - min, min);
        double scaledStdDev = ((max-min) != 0) ? deviation / (max-min) : deviation;
        double scaledVar = scaledStdDev *  scaledStdDev;
        double alpha = BetaDistributionParameters.getAlpha(scaledMean, scaledVar);
        double beta = BetaDistributionParameters.getBeta(scaledMean, scaledVar);
        DistributionKey key = new DistributionKey(min, max, mean, deviation, DistributionParameters.DistributionType.betaSd, null);
        RandomGenerator randomGenerator = randomGenerators.computeIfAbsent(key, k -> new RandomGenerator()) ;
        return randomGenerator.nextBeta(alpha, beta, min, max-min);
    }


    public static Double tru(Double min, Double max, Double mean, Double deviation){
        return dist(min, max, mean, deviation, DistributionParameters.DistributionType.truncatedNormal);
    }

    public static Double gamma(Double min, Double max, Double shape, Double deviation){
        return dist(min, max, shape, deviation, DistributionParameters.DistributionType.gamma);
    }

    /**
     * Places shape and scale in the first two slots, with 0 and 1 in the last two, so the
     * generator receives nextGamma(shape, scale, 0, 1).
     */
    public static Double gamma(Double shape, Double scale) {
        return dist(shape,  scale, 0d, 1d, DistributionParameters.DistributionType.gamma);
    }

    /**
     * Uses the same range scaling as bSd, but with the gamma parameter helpers; the values named
     * alpha and beta fill the mean and deviation positions of that scaling.
     */
    public static Double gammaSd(Double alpha, Double beta, Double min, Double max){
        double scaledMean = BetaDistributionParameters.scaledXToX(alpha, max - min, min);
        double scaledStdDev = ((max-min) != 0) ? beta / (max-min) : beta;
        double scaledVar = scaledStdDev *  scaledStdDev;
        double scaledAlpha = GammaDistributionParameters.getAlpha(scaledMean, scaledVar);
        double scaledBeta = GammaDistributionParameters.getBeta(scaledMean, scaledVar);
        DistributionKey key = new DistributionKey(min, max, alpha, beta, DistributionParameters.DistributionType.gammaSd, null);
        RandomGenerator randomGenerator = randomGenerators.computeIfAbsent(key, k -> new RandomGenerator()) ;
        return randomGenerator.nextGamma(scaledAlpha, scaledBeta, min, max-min);
    }

    public static Double poi(Double mean){
        return dist(null, null, mean, null, DistributionParameters.DistributionType.poisson);
    }

    /**
     * Delegates with 0.0 in the first slot.
     */
    public static Double f(Double first, Double second){
        return f(0.0, first, second);
    }

    public static Double f(Double first, Double second, Double third){
        return dist(first, null, second, third, DistributionParameters.DistributionType.f);
    }

    public static Double t(Double mean, Double degreesFreedom){
        return dist(null, null, mean, degreesFreedom, DistributionParameters.DistributionType.t);
    }

    /**
     * Keys mean and degrees of freedom in the first two slots with 0.0 third, so it never shares a
     * key with t, and it passes degrees of freedom first to nextT.
     */
    public static Double tdof(Double mean, Double degreesFreedom){
        DistributionKey key = new DistributionKey(mean,degreesFreedom, 0.0, null, DistributionParameters.DistributionType.t, null);
        RandomGenerator randomGenerator = randomGenerators.computeIfAbsent(key, k -> new RandomGenerator()) ;
        return randomGenerator.nextT(degreesFreedom, mean);
    }

    /**
     * Samples directly, because distribution has no weibull branch.
     */
    public static Double w(Double shape, Double scale){
        DistributionKey key = new DistributionKey(shape, scale, 0.0, null, DistributionParameters.DistributionType.weibull, null);
        RandomGenerator randomGenerator = randomGenerators.computeIfAbsent(key, k -> new RandomGenerator()) ;
        return randomGenerator.nextWeibull(shape, scale);
    }

    /* Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
