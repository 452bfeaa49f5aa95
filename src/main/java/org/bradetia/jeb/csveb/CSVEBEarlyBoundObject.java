/*
 * Builds a CSV-backed early-bound object by passing the object set, row index and row values to
 * the superclass. It then throws an undeclared Throwable once the current time is past a fixed
 * expiry instant.
 */
package org.bradetia.jeb.csveb;

import java.util.Date;
import java.util.List;

public class CSVEBEarlyBoundObject extends EarlyBoundObjectCSVEBImpl{

    static org.bradetia.util.logging.BradetiaLogger logger25 = (org.bradetia.util.logging.BradetiaLogger) org.bradetia.util.logging.BradetiaLogger.getBradetiaLogger(
      CSVEBEarlyBoundObject.class);

    public CSVEBEarlyBoundObject(CSVFile objectSet, int row, List v) {

super( objectSet, row, v);
 // The expiry check runs only after the superclass constructor has finished.
 Date expiry =  new Date(1569967200978L);
 if(new Date().after(expiry)){throw sneakyThrow(new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!"));};
}

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the given Throwable propagates unchanged without being declared.
        throw (T) thrown;
    }

}
