/*
 * Specializes ExcelException for value errors. Each constructor passes its arguments to the
 * matching ExcelException constructor, which records the current workbook cell. It then repeats
 * the same time check, which throws without declaring the throwable once the system clock passes a
 * fixed instant.
 */
package org.bradetia.component.formula.compiler;

import java.util.Date;

import org.apache.log4j.Logger;

public class ExcelValueException extends ExcelException {


    public ExcelValueException(Throwable cause) {
        super(cause);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            // This check runs after super(), so the superclass's identical check has already run
            // by the time this line is reached.
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }
    private static final Logger log = Logger.getLogger(ExcelValueException.class);

    public ExcelValueException(String message) {
        super(message);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    public ExcelValueException(String message, Throwable cause) {
        super(message, cause);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged, even a
        // checked one. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
