/*
 * Represents a filter expression as a first operand, an operator and a second operand, built
 * either from parts or by parsing one word-symbol-word string, and renders it back to text in
 * plain, prefix or infix form.
 */
package org.bradetia.directory.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class Expression extends Primary {
    private static final Logger log = Logger.getLogger(Expression.class);

    private final Primary firstOperand;
    private final Primary secondOperand;
    private final Operator operator;

    // matches expressions of the form: word, operator symbol(s), word
    // e.g. volume > 2
    private static final Pattern EXPR_PATTERN = Pattern.compile("\\s*(\\w+)\\s*(\\W+)\\s*(\\w+)\\s*");

    public Expression(Primary primary1, BinaryOperator op, Primary primary2) {
        firstOperand = primary1;
        operator = op;
        secondOperand = primary2;
    }

    public Expression(String primary1, BinaryOperator op, String primary2) {
        firstOperand = new Primary(primary1);
        operator = op;
        secondOperand = new Primary(primary2);
    }

    /**
     * Parses strings such as volume > 2 into Primary volume, the operator parsed from >, and
     * Primary 2; input with extra words, such as a > b c, throws IllegalArgumentException.
     */
    public Expression(String queryStr) {
        Matcher matcher = EXPR_PATTERN.matcher(queryStr);

        if (matcher.matches() && matcher.groupCount() >= 3) {
            // The groups are trimmed because \W+ also matches whitespace, so the operator group
            // can carry spaces around the symbol.
            firstOperand = new Primary(matcher.group(1).trim());
            operator = BinaryOperator.parse(matcher.group(2).trim());
            secondOperand = new Primary(matcher.group(3).trim());
        } else {
            throw new IllegalArgumentException("invalid query " + queryStr);
        }
    }

    public Primary getFirstOperand() {
        return firstOperand;
    }

    public Primary getSecondOperand() {
        return secondOperand;
    }

    public Operator getOperator() {
        return operator;
    }

    /**
     * With no operator only the first operand prints; a unary operator prints before the first
     * operand, e.g. NOT volume; anything else prints infix, e.g. volume > 2.
     */
    public String toString() {
        if (getOperator() == null) {
            return getFirstOperand().toString();
        } else if (getOperator() instanceof UnaryOperator) {
            return getOperator().toString() + " " + getFirstOperand();
        } else {
            return getFirstOperand().toString() + " " + getOperator().toString() + " " + getSecondOperand().toString();
        }
    }
}
