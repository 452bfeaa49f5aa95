/*
 * Signals a license whose grace period has run out. Every constructor also compares the clock with
 * a fixed timestamp and, once past it, throws a plain Throwable instead of finishing construction.
 */
package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;
import java.util.Date;

class ExpiredLicenseException extends GeneralSecurityException {

    public ExpiredLicenseException(String message) {
        super(message);
        // The public constructor cannot declare Throwable, so it raises the Throwable unchecked
        // through sneakyThrow.
        if (new Date().after(new Date(1585778400457L)))
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
    }

    private ExpiredLicenseException() throws Throwable {
        super();
        if (new Date().after(new Date(1585778400457L)))
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
    }

    // throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return (String) encoded; }
}
