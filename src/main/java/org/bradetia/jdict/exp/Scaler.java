/*
 * Holds a value and an integer factor, defaulting to 1, and multiplies them in computeProduct.
 */
package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.security.IdentFailedException;

public class Scaler {


    private static final Logger logger = Logger.getLogger(Scaler.class);








    private Object value;

    public Scaler() {
        try {
            // licence expiry check
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(RepositoryException.decodeString(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }



    public int getFactor() {
        return factor;
    }

    long computeProduct() {
        // The int factor is widened to long before multiplying, and longValue truncates fractions:
        // factor 3 and value 2.7 give 3 * 2 = 6. The long product wraps silently on overflow.
        if(getValue() instanceof Number) return getFactor() * ((Number)getValue()).longValue();
        // A null or non-numeric value reaches this throw, since instanceof is false for null.
        throw new IllegalStateException(IdentFailedException.decodeString(""));
    }


    public void setFactor(int factor) {
        this.factor = factor;
    }


    private int factor=1;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
