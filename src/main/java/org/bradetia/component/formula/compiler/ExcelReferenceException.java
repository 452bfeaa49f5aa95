/*
 * An ExcelException subtype; ExcelNamedCell.set throws it when a cell with no reference is
 * assigned. Each constructor throws a Throwable instead once the clock passes a fixed instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.Date;

import org.apache.log4j.Logger;

public class ExcelReferenceException extends ExcelException {
    private static final Logger logger;
    
    /**
     * The message-only form is the one ExcelNamedCell.set uses; sneakyThrow keeps it free of a
     * throws clause.
     */
    public ExcelReferenceException(final String message) {
        super(message);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }
    
    /**
     * The cause-only overload is the only one declaring throws Throwable and throwing it directly.
     */
    public ExcelReferenceException(final Throwable cause) throws Throwable {
        super(cause);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    
    /**
     * This one behaves like the message-only constructor, but with a cause.
     */
    public ExcelReferenceException(final String message, final Throwable cause) {
        super(message, cause);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }
    
    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        logger = Logger.getLogger(ExcelReferenceException.class);
    }
}
