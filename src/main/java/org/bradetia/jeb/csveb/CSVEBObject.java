/*
 * Builds a CSV-backed object by passing its file, row id and attribute list to the superclass,
 * then refuses construction once the current time passes a fixed timestamp.
 */
package org.bradetia.jeb.csveb;

import java.util.Date;
import java.util.List;

import org.bradetia.util.logging.AppLogger;

/**
 * Encapsulates an object that represents data from a CSV file.
 */
public class CSVEBObject extends EarlyBoundObjectCSVEBImpl {
    static AppLogger log = (AppLogger) AppLogger.getClassLogger(CSVEBObject.class);

    public CSVEBObject(CSVFile objectSet, int rowId, List attributes) {
        super(objectSet, rowId, attributes);
        try {
            if (new Date().after(new Date(1585778400457L)))
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        } catch (Throwable t) {
            // sneakyThrow rethrows the Throwable unchecked, so callers receive it even though the
            // constructor declares nothing.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
