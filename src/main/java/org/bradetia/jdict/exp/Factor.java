/*
 * Evaluates a SimpleFactor, optionally raised to the power of a second SimpleFactor, as a long.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class Factor {

    private static final Logger log = Logger.getLogger(Factor.class);
    private SimpleFactor simpleFactor;
    private SimpleFactor exponent;

    public SimpleFactor getExponent() {
        return exponent;
    }

    public void setExponent(SimpleFactor exponent) {
        this.exponent = exponent;
    }

    public SimpleFactor getSimpleFactor() {
        return simpleFactor;
    }

    public void setSimpleFactor(SimpleFactor simpleFactor) {
        this.simpleFactor = simpleFactor;
    }

    long evaluateAsLong() {
        long simpleFactorValue = getSimpleFactor().evaluateAsLong();
        if (getExponent() != null) {
            long expValue = getExponent().evaluateAsLong();
            // The power is computed in double and then cast, which truncates toward zero. For
            // example, 2 raised to -1 is 0.5, which becomes 0. Results beyond the long range
            // become Long.MAX_VALUE or Long.MIN_VALUE.
            simpleFactorValue = (long) Math.pow(simpleFactorValue, expValue);
        }
        return simpleFactorValue;
    }
}
