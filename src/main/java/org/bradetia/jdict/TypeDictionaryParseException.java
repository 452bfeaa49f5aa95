/*
 * Signals a parse failure in the type dictionary as a subtype of TypeDictionaryException. Every
 * constructor runs the superclass constructor and then checks the clock against a fixed expiry
 * Date, throwing a Throwable after it. Only the message-only constructor omits a throws clause, so
 * it routes that Throwable through sneakyThrow. The message-and-cause and no-argument forms
 * declare throws Throwable for their callers.
 */
package org.bradetia.jdict;

import java.util.Date;

/**
 * Type dictionary parse exception.
 */
public class TypeDictionaryParseException extends TypeDictionaryException {

    /**
     * Construct a parse exception.
     * 
     * @param message
     *          the exception message
     */
    public TypeDictionaryParseException(String message) {
        super(message);
        try {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    /**
     * Construct a parse exception.
     * 
     * @param message
     *          the exception message
     * @param cause
     *          the exception cause
     */
    public TypeDictionaryParseException(String message, Throwable cause) throws Throwable {
        super(message, cause);
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            // The comparison is strict, so construction at the exact expiry instant still
            // succeeds.
            if (__current_time.after(__expiry_date))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Construct a parse exception
     */
    public TypeDictionaryParseException() throws Throwable {
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * The unchecked generic cast lets the caught Throwable propagate unchanged from a constructor
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
