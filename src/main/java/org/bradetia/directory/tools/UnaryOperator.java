package org.bradetia.directory.tools;

/**
 Enum for unary operators.
*/

public enum UnaryOperator implements Operator {
    /**
     * Expression.toString prints these before the first operand.
     */
    NOT,
    INVERT,
    UNARY_PLUS,
    UNARY_MINUS,
    INCR,
    DECR
}
