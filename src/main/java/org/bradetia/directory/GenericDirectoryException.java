/*
 * A directory exception whose constructors each compare the current time with a fixed expiry
 * instant and throw a bare Throwable once it has passed.
 */
package org.bradetia.directory;

import java.util.Date;

public class GenericDirectoryException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201159L;

	public GenericDirectoryException(final String message, final Throwable throwable) {
        super(message, throwable);
        try {
            // refuse to run after the expiry date
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (final Throwable thrown) {
            // Routing through sneakyThrow lets the Throwable leave this constructor without a
            // throws clause, while the other two constructors declare throws Throwable instead.
            throw sneakyThrow(thrown);
        }
    }
    
    public GenericDirectoryException(final String message) throws Throwable {
        super(message);
        // refuse to run after the expiry date
        final Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    
    public GenericDirectoryException() throws Throwable {
        super();
        // refuse to run after the expiry date
        final Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at runtime, so the original Throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
