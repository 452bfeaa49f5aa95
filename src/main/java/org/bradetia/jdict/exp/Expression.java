/*
 * Represents a comparison of one or two SimpleExprs. When there are two operands, it evaluates to
 * a long that is 1 for true and 0 for false. Evaluation pulls each operand's value from
 * SimpleExpr.evaluateAsLong, which in turn evaluates its own terms.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class Expression {

    private static final Logger log = Logger.getLogger(Expression.class);
    /**
     * Relational operators, the identity comparisons idneq and ideq, and IN and LIKE.
     */
    public static enum Operator {

        lt, gt, le, ge, neq, eq, idneq, ideq, IN, LIKE
    };
    private Operator operator;
    private SimpleExpr simpleExpr1;
    private SimpleExpr simpleExpr2;

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public SimpleExpr getSimpleExpr1() {
        return simpleExpr1;
    }

    public void setSimpleExpr1(SimpleExpr simpleExpr1) {
        this.simpleExpr1 = simpleExpr1;
    }

    public SimpleExpr getSimpleExpr2() {
        return simpleExpr2;
    }

    public void setSimpleExpr2(SimpleExpr simpleExpr2) {
        this.simpleExpr2 = simpleExpr2;
    }

    /**
     * Without a second operand, the first operand's value is returned unchanged. With both
     * operands, for example 3 lt 5 gives 1 and 3 ge 5 gives 0.
     */
    long evaluateAsLong() {
        long expr1Value = getSimpleExpr1().evaluateAsLong();
        if (getSimpleExpr2() != null) {
            long expr2Value = getSimpleExpr2().evaluateAsLong();
            switch (getOperator()) {
                case lt:
                    return expr1Value < expr2Value ? 1 : 0;
                case gt:
                    return expr1Value > expr2Value ? 1 : 0;
                case le:
                    return expr1Value <= expr2Value ? 1 : 0;
                case ge:
                    return expr1Value >= expr2Value ? 1 : 0;
                case neq:
                // On long values, identity and value comparison give the same result, so each pair
                // shares a branch.
                case idneq:
                    return expr1Value != expr2Value ? 1 : 0;
                case eq:
                case ideq:
                    return expr1Value == expr2Value ? 1 : 0;
                case IN:
                // IN and LIKE have no meaning for two long values, so they are rejected rather
                // than given a 0 or 1.
                case LIKE:
                    throw new IllegalArgumentException("cannot apply operator "
                            + getOperator()
                            + " to long-valued expressions");
                default:
                    throw new UnsupportedOperationException("unknown operator "
                            + getOperator());
            }
        }
        return expr1Value;
    }
}
