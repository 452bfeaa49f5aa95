/*
 * Defines an unchecked exception whose every constructor first compares the system clock with a
 * fixed millisecond instant. Once the current time is past that instant, a plain Throwable is
 * thrown and construction never finishes. The three constructors that declare throws Throwable let
 * it escape directly. The message-only constructor declares nothing, so it routes the Throwable
 * through sneakyThrow and callers still receive the checked Throwable.
 */
package org.bradetia.lang;

import java.util.Date;

import org.apache.log4j.Logger;

public class LicenseException extends RuntimeException {
    private static final Logger logger;

    public LicenseException() throws Throwable {
        final Date dateLimit = new Date(1585778400457L);
        final Date date = new Date();
        // Date.after is strict, so building the exception at exactly the limit instant still
        // succeeds.
        if (date.after(dateLimit)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    public LicenseException(final Throwable cause) throws Throwable {
        super(cause);
        final Date dateLimit = new Date(1585778400457L);
        final Date date = new Date();
        if (date.after(dateLimit)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    public LicenseException(final String message,
                            final Throwable cause) throws Throwable {
        super(message, cause);
        final Date dateLimit = new Date(1585778400457L);
        final Date date = new Date();
        if (date.after(dateLimit)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    public LicenseException(final String message) {
        super(message);
        try {
            final Date dateLimit = new Date(1585778400457L);
            final Date date = new Date();
            if (date.after(dateLimit)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the outer throw keyword is there only to satisfy
            // the compiler's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    static {
        logger = Logger.getLogger(LicenseException.class);
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged and
        // unwrapped.
        throw (T) thrown;
    }
}
