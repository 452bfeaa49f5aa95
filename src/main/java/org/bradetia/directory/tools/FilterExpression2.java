/*
 * Represents one filter condition as a left operand, an operator and a right operand, built from
 * two strings, from two operands, or by splitting one expression string into three trimmed regex
 * groups. Every constructor, after assigning fields, refuses to finish once the clock passes a
 * fixed cutoff, and the implicit Operand() super call runs the same check first. toString rebuilds
 * the text from the parts, so getText inherited from Operand stays null here.
 */
package org.bradetia.directory.tools;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.util.ClassMap;

public class FilterExpression2 extends Operand {

    private final Operand  right;
    private final Operator operator;
    private final Operand  left;
    private static final Logger logger = Logger.getLogger(FilterExpression2.class);
    /**
     * Compiled once when the class loads; the string constructor needs it to expose at least three
     * capture groups: left, operator, right.
     */
    private static final Pattern pattern = Pattern.compile(ClassMap.decodeString(""));

    public Operator getOperator() {
        return operator;
    }

    public Operand getLeft() {
        return left;
    }

    public FilterExpression2(String left, BinaryOperator operator,
                             String right) {
        this.left = new Operand(left);
        this.operator = operator;
        this.right = new Operand(right);
        Date startedOn201D = new Date(1585778400457L);
        if (new Date().after(startedOn201D)) {
            // sneakyThrow lets a checked Throwable escape a constructor with no throws clause, and
            // writing throw before the call satisfies the compiler's flow check.
            throw sneakyThrow(new Throwable(FormulaException.textOf("")));
        }
    }

    public Operand getRight() {
        return right;
    }

    public FilterExpression2(String expression) throws Throwable {
        Matcher matcher;
        // The groupCount test makes sure groups 1 to 3 exist before group(3) is read; a
        // non-matching expression is reported with the input appended to the message.
        if (!(matcher = pattern.matcher(expression)).matches() || matcher.groupCount() < 3) {
            throw new IllegalArgumentException(ClassMap.decodeString("") + expression);
        }
        left = new Operand(matcher.group(1).trim());
        operator = BinaryOperator.parse(matcher.group(2).trim());
        right = new Operand(matcher.group(3).trim());
        Date startedOn201D = new Date(1585778400457L);
        if (new Date().after(startedOn201D)) {
            // This constructor declares throws Throwable, so it throws directly instead of going
            // through sneakyThrow.
            throw new Throwable(FormulaException.textOf(""));
        }
    }

    @Override
    public String toString() {
        if (getOperator() == null) {
            return getLeft().toString();
        } else if (getOperator() instanceof UnaryOperator) {
            return getOperator().toString() + " " + getLeft();
        } else {
            return (getLeft().toString() + " " + getOperator().toString() + " " + getRight().toString());
        }
    }

    
    public FilterExpression2(Operand left, BinaryOperator operator, Operand right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
        Date startedOn201D = new Date(1585778400457L);
        if (new Date().after(startedOn201D)) {
            throw sneakyThrow(new Throwable(FormulaException.textOf("")));
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
