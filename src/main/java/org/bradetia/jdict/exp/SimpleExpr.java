/*
 * One level of a long-valued expression tree: an optional binary additive or bitwise operator
 * joins two Terms. Expression calls evaluateAsLong here, and the terms are evaluated below.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class SimpleExpr {

    private static final Logger log = Logger.getLogger(SimpleExpr.class);
    public static enum Operator {

        plus, minus, OR, XOR
    };
    private Operator operator;
    private Term term1;
    private Term term2;

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public Term getTerm1() {
        return term1;
    }

    public void setTerm1(Term term1) {
        this.term1 = term1;
    }

    public Term getTerm2() {
        return term2;
    }

    public void setTerm2(Term term2) {
        this.term2 = term2;
    }

    /**
     * Long.class is the only supported target type. Any other class throws
     * UnsupportedOperationException.
     */
    public <T> T evaluate(Class<T> aClass) {
        if (aClass == Long.class) {
            // The unchecked cast holds because T is Long in this branch.
            return (T) new Long(evaluateAsLong());
        }
        throw new UnsupportedOperationException("Not yet implemented");
    }

    long evaluateAsLong() {
        long term1Value = getTerm1().evaluateAsLong();
        // Without a second term, the first term's value is returned unchanged.
        if (getTerm2() != null) {
            long term2Value = getTerm2().evaluateAsLong();
            switch (getOperator()) {
                case plus:
                    // Long arithmetic wraps silently on overflow.
                    return term1Value + term2Value;
                case minus:
                    return term1Value - term2Value;
                case OR:
                    // OR and XOR are bitwise on the long values. For example, 5 OR 3 gives 7, and
                    // 5 XOR 3 gives 6.
                    return term1Value | term2Value;
                case XOR:
                    return term1Value ^ term2Value;
                default:
                    throw new UnsupportedOperationException("unknown operator "
                            + getOperator());
            }
        }
        return term1Value;
    }
}
