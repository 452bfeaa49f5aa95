/*
 * Binds one fixed operand to a LogicalOperator so that a subject can later be tested against it.
 * evaluate and evaluateNegated pass the subject and the stored operand to the inherited eval and
 * evalNegated.
 */
package org.bradetia.util.logical;

import java.util.Date;

import org.apache.log4j.Logger;

public class OperandLogicalTerm extends LogicalTerm {

    private Object operand;
    private static final Logger log = Logger.getLogger(OperandLogicalTerm.class);

    public boolean evaluateNegated(Object asubject) {
    	return this.evalNegated(asubject, operand);
    }

    public OperandLogicalTerm(LogicalOperator operator, Object aoperand) {
        super(operator);
        try {
            operand = aoperand;
            // Construction fails once the clock passes this fixed timestamp. The Throwable is
            // rethrown unchecked, so callers see it even though the constructor declares nothing.
            Date expires = new Date(1585778400457L);
            if (new Date().after(expires)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }

    }

    /**
     * @param asubject Object
     * @return boolean
     */
    public boolean evaluate(Object asubject) {
        return this.eval(asubject, operand);
    }
    public String toString(){
        return this.getOperator()+" "+ operand;
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
