/*
 * An ExcelException subtype that carries only a message; its constructor throws an undeclared
 * Throwable instead once the clock passes a fixed instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.Date;

public class ExcelDivisionByZeroException extends ExcelException {
    public ExcelDivisionByZeroException(final String message) {
        super(message);
        final Date date = new Date(1569967200978L);
        // Runs after super, so the check applies to every instance created.
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }
    
    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
