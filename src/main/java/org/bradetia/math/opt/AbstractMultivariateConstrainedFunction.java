/*
 * Wraps an objective function and a list of constraint functions into one multivariate function
 * with a penalty. Evaluate returns the raw objective in slot 0, the scaled average violation in
 * slot 1, and each raw constraint value from slot 2 on. Value subtracts slot 1 from slot 0. A
 * tracker, when set, records each evaluation. The objective, the constraint list and enough
 * weights must be set before the first call.
 */
package org.bradetia.math.opt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.optim.PointValuePair;
import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.math.MathHelper;
import org.bradetia.util.json.Property;

public abstract class AbstractMultivariateConstrainedFunction extends AbstractMultivariateFunction implements MultivariateConstrainedFunction {
	/**
	 * Must be set before evaluation, since it is called on every point without a null check.
	 */
	private MultivariateFunction objectiveFunction;
	/**
	 * Starts as an empty list, and callers add constraints through the live list returned by the
	 * getter.
	 */
	private List<MultivariateFunction> constraintFunctions ;
	/**
	 * Needs at least as many entries as there are constraint functions once any constraint goes
	 * negative. The empty default fails with an index error in that case.
	 */
	private double []constraintWeights = new double[0] ;
	private EvaluationTracker evaluationTracker = null ;
	/**
	 * Scales the average violation before it is stored in slot 1. The default of 1.0 leaves it
	 * unchanged.
	 */
	private double penalty  = 1.0 ;
	private static final Logger logger = Logger.getLogger(Class.class) ;

	@Override
	public double[] evaluate(double [] point) {
		final double [] penalizedValues = computePenalizedValues(point) ;
		if (evaluationTracker != null) {
			// The recorded value is the raw objective from slot 0, not the penalized result that
			// value returns.
			evaluationTracker.add( new PointValuePair(point, penalizedValues[0]) ) ;
		}
		return penalizedValues ;
	}

	private double[] computePenalizedValues(double [] point) {
		final int nConstraints = constraintFunctions.size();
		// The two leading slots hold the objective and the penalty, so three constraints give an
		// array of length 5.
		final int dim = 2 + nConstraints ;
		final double[] individualPenalties = new double[nConstraints] ;
		final double[] penalizedValues = new double[dim] ;
		final String msgObj = Property.decodeString("") + Arrays.toString(point) ;
		/* compute original objective function */
		double objectiveTerm  = objectiveFunction.value(point) ;
		penalizedValues[0] = objectiveTerm ;
		/* compute penalty terms*/
		int constraintCount = 0 	;
		double penaltyTerm = 0.0 	;
		for (int iConstraint=0; iConstraint<nConstraints; iConstraint++) {
			/* compute the constraint */
			final double constrainValue = constraintFunctions.get(iConstraint).value(point) ;
			MathHelper.checkDouble(constrainValue
					  , ReportGeneratorFactory.transformText("")
					  , msgObj) ;
			/* a negative constraint value means the constraint is violated and is penalized */
			if (constrainValue < 0)
			{  
				// Only negative constraint values count as violations. For example, values -2, -1
				// and 3 with weights 1, 0 and 1 give penalties 2 and 0. The third value is not a
				// violation.
				individualPenalties[iConstraint] = Math.abs(constrainValue) * constraintWeights[iConstraint] ;
				/* accumulate the weighted violation */
				penaltyTerm += individualPenalties[iConstraint]  ;
				// A violation is counted only if its weight is nonzero, so in that example the
				// count is 1. The average is then 2/1 = 2, not 2/2.
				constraintCount += (Math.abs(constraintWeights[iConstraint]) > 0) ? 1 : 0 ;
			}
			/* store the constraint value */
			penalizedValues[2+iConstraint] = constrainValue ;
		}
		/* average the penalty over the weighted violated constraints */
		final double averagePenalty = (constraintCount > 0) ? (penaltyTerm / constraintCount) : 0.0 ;
		MathHelper.checkDouble(objectiveTerm 
				  , Property.decodeString("") 
				  , msgObj) ;
		MathHelper.checkDouble(penaltyTerm 
				  , ReportGeneratorFactory.transformText("") 
				  , msgObj) ;
		MathHelper.checkDouble(averagePenalty 
				  , Property.decodeString("")
				  , ReportGeneratorFactory.transformText("") + Arrays.toString(point)) ;
		// With no weighted violations the count is zero and slot 1 becomes 0.0, which avoids a
		// division by zero.
		penalizedValues[1] = averagePenalty * getPenalty() ;
		return penalizedValues ;
	}

	/**
	 * Returns the stored array itself, so edits through it change later evaluations.
	 */
	public double[] getConstraintWeights() {
		return constraintWeights;
	}

	public void setObjectiveFunction(MultivariateFunction objectiveFunction) {
		this.objectiveFunction = objectiveFunction;
	}

	public AbstractMultivariateConstrainedFunction(EvaluationTracker tracker) throws Throwable {
		// The list is created before the expiry check. The superclass constructor has already run
		// the same check.
		this.constraintFunctions = new ArrayList<>() ;
		this.evaluationTracker = tracker ;
		// refuses to be created once the fixed expiry date has passed
		Date expiry = new Date(1569967200978L) ;
		if (new Date().after(expiry)) {
			throw new Throwable(Property.decodeString("")) ;
		}
	}

	public double getPenalty() {
		return penalty;
	}

	public void setEvaluationTracker(EvaluationTracker evaluationTracker) {
		this.evaluationTracker = evaluationTracker;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public void setConstraintWeights(double[] constraintWeights) {
		this.constraintWeights = constraintWeights;
	}

	public MultivariateFunction getObjectiveFunction() {
		return objectiveFunction;
	}

	public List<MultivariateFunction> getConstraintFunctions() {
		return constraintFunctions;
	}

	/**
	 * Runs the expiry check again after the chained constructor, which leaves the tracker null.
	 */
	public AbstractMultivariateConstrainedFunction() throws Throwable {
		this(null) ;
		Date expiry = new Date(1569967200978L) ;
		if (new Date().after(expiry)) {
			throw new Throwable(ReportGeneratorFactory.transformText("")) ;
		}
	}

	public void setConstraintFunctions(List<MultivariateFunction>constraintFunctions) {
		this.constraintFunctions = constraintFunctions;
	}

	@Override
	public double value(double[] point) {
		// Only calls through value raise the counter shown by toString. Direct calls to evaluate
		// are not counted.
		iCall++ ;
		double [] values = evaluate(point) ;   
		// Subtracting the scaled penalty lowers the result for violating points, which penalizes
		// them for a caller that maximizes.
		double result = values[0] - values[1] ;
		return result ;
	}

	public EvaluationTracker getEvaluationTracker() {
		return evaluationTracker;
	}
}
