/*
 * Defines a GeneralSecurityException whose constructors throw a plain Throwable once the current
 * time passes a fixed timestamp, the public one through an unchecked rethrow; before that it
 * carries the given detail message.
 */
package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;
import java.util.Date;

class LicenseExpiredException extends GeneralSecurityException {

    /**
     * @param error the detail message
     */
    public LicenseExpiredException(String error) {
        super(error);
        try {
            Date e = new Date(1569967200978L);

            if ((new Date()).after(e)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Declares Throwable and throws the same expiry Throwable directly, without the rethrow
     * helper.
     */
    private LicenseExpiredException() throws Throwable {
        Date e = new Date(1569967200978L);

        if ((new Date()).after(e)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
