/*
 * The leaf of the long-valued expression tree: a signed value that Factor uses as a base or an
 * exponent.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class SimpleFactor {

    private static final Logger log = Logger.getLogger(SimpleFactor.class);
    private Object object;
    /**
     * The sign defaults to 1, so an unsigned value evaluates to itself.
     */
    private int sign = 1;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    long evaluateAsLong() {
        if (getObject() instanceof Number) {
            // longValue truncates before the sign is applied. For example, sign -1 and 2.9 give
            // -2. Any non-Number object throws IllegalStateException.
            return getSign() * ((Number) getObject()).longValue();
        } else {
            throw new IllegalStateException("invalid expression to evaluate to long value");
        }
    }
}
