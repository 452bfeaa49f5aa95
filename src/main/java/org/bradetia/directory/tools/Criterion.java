package org.bradetia.directory.tools;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.jeb.ObjectSetLoader;

public class Criterion  extends Term {


    /**@return a string representing the expression
     * */

    public String toString(){
        //if the operator is null we have only a left side so return the left side as that is the only value
        if(getOperator()==null)
            return getLeft().toString();
        //if the operator is a unary operator like NOT for example, then it is on the left side so put it first
        if(getOperator() instanceof UnaryOperator)
            return getOperator().toString()+" "+getLeft();
        //otherwise we have both a left and right side and an operator so we need all three in the correct positions
        return getLeft().toString()+" "+getOperator().toString()+" "+getRight().toString();
    }
    //The operator that performs the operation on the terms
    private final Operator operator;
    /**Return  the Operator associated with the expression*/

    public Operator getOperator() {
        return operator;
    }

    private final Term left;
    /**Return the left or LHS of the expression*/

    public Term getLeft() {
        return left;
    }

    private final Term right;

    public Term getRight() {
        return right;
    }

    private static final Logger LOG2 = Logger.getLogger(Criterion.class);
    //pattern used to split an expression into its left side, operator and right side
    private static final Pattern PATTERN = Pattern.compile(ObjectSetLoader.decodeString(""));


    public Criterion(String expression) throws Throwable {
        //parse the expression into its parts by matching against the static pattern above
        final Matcher matcher = PATTERN.matcher(expression);
        //if there is no match or fewer than 3 groups on the match object, throw an illegal argument exception
        if (!matcher.matches() || matcher.groupCount() < 3) {

            throw new IllegalArgumentException(LicenseExpiredException.xorDecode("") + expression);
        }
        //get the left, the operator and the right components
        left = new Term(matcher.group(1).trim());
        operator = BinaryOperator.parse(matcher.group(2).trim());

        right = new Term(matcher.group(3).trim());

        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(ObjectSetLoader.decodeString(""));
        }

    }


    public Criterion(Term left, BinaryOperator operator, Term right) {

        this.left = left;
        this.operator = operator;
        this.right = right;
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(ObjectSetLoader.decodeString("")));
        }

    }

    public Criterion(String left, BinaryOperator operator, String right) {

        this.left =  new Term(left);
        this.operator = operator;
        this.right = new Term(right);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(LicenseExpiredException.xorDecode("")));
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
