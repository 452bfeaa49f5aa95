package org.bradetia.util.logical;

import org.apache.log4j.Logger;

/**
 * A predicate whose right-hand operand is fixed at construction. Evaluation is delegated to
 * LogicalTerm with the stored operator.
 */
public class LogicalPredicateTerm extends LogicalTerm {

    private final static Logger log = Logger.getLogger(LogicalPredicateTerm.class);
    
    /**
     * May be null. It is passed to LogicalTerm unchanged on every evaluation.
     */
    private Object criteriaValue;

    public LogicalPredicateTerm(LogicalOperator operator, Object criteriaValue) {
        super(operator);
        this.criteriaValue = criteriaValue;
    }
    
    /**
     * Evaluates the given <code>object</code> with help of the <code>operator</code>. The 
     * <code>object</code> occurs on the left hand side of the operator, and the criteria value
     * given to the constructor is on the right hand side.
     * <p>
     * Related variant: {@link #evalNegated(Object)}.
     * @param object    an arbitrary object.
     * @return          <code>true</code> if the <code>object</code> is valid in terms 
     *                  of the constraints given by this predicate term.
     */
    public boolean eval(Object object) {
        return super.eval(object, criteriaValue);
    }
    
    /**
     * Evaluates the negation of this predicate term for the given <code>object</code>,
     * using the criteria value given to the constructor.
     * <p>
     * Related variant: {@link #eval(Object)}.
     * @param object    any <code>Object</code>.
     * @return          <code>true</code> if the <code>object</code> is invalid in the 
     *                  sense of this predicate term, <code>false</code> otherwise.
     */
    public boolean evalNegated(Object object) {
        return super.evalNegated(object, criteriaValue);
    }
    
    @Override
    public String toString() {
        // For example, GREATER with criteria 5 prints "GREATER 5".
        return getOperator() + " " + criteriaValue; 
    }
}
