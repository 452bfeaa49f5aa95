/*
 * An ExcelException subtype with message, message-and-cause and cause-only constructors. Each
 * constructor throws a Throwable instead once the clock passes a fixed instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.Date;

import org.apache.log4j.Logger;

public class ExcelNoValueException extends ExcelException {
    private static final Logger logger;
    
    /**
     * The check runs after super; sneakyThrow lets the checked Throwable out without a throws
     * clause.
     */
    public ExcelNoValueException(final String message) {
        super(message);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }
    
    /**
     * This overload declares throws Throwable, unlike the other two, so callers of it must handle
     * or declare Throwable.
     */
    public ExcelNoValueException(final String message, final Throwable cause) throws Throwable {
        super(message, cause);
        final Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    
    /**
     * This one behaves like the message-only constructor, but wraps a cause.
     */
    public ExcelNoValueException(final Throwable cause) {
        super(cause);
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
        logger = Logger.getLogger(ExcelNoValueException.class);
    }
}
