/*
 * Pairs an operator, held by the LogicalTerm superclass, with a fixed operand so that any value
 * can be tested against that operand, directly or negated, through the inherited eval and
 * evalNegated.
 */
package org.bradetia.util.logical;

import java.util.Date;

import org.apache.log4j.Logger;

public class LogicalCondition extends LogicalTerm {

    private static final Logger log = Logger.getLogger(LogicalCondition.class);

    
    private Object operand;

    public boolean test(Object arg) {
        return eval(arg, operand);
    }

    public LogicalCondition(LogicalOperator operator, Object operand) {
        super(operator);
        
        
        this.operand = operand;
        
        // Construction fails with an undeclared Throwable once the clock passes this fixed
        // instant, even though the operand has already been stored.
        Date endDate = new Date(1569967200978L);
        if (new Date().after(endDate)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    @Override
    public String toString() {
        return this.getOperator() + " " + operand;
    }

    public boolean testNegated(Object arg) {
        return evalNegated(arg, operand);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
