/*
 * DirectoryException subtype whose every constructor throws a plain Throwable once the current
 * time is past a fixed instant. The two constructors declaring throws Throwable throw it directly.
 * The message-only constructor wraps the check and rethrows through sneakyRethrow, so callers see
 * no declared checked exception.
 */
package org.bradetia.directory;

import java.util.Date;

public class TimedDirectoryException extends DirectoryException {
    private static final long licenseId = 1001201707201208L;
    

    public TimedDirectoryException(String message, Throwable throwable) throws Throwable {
        super(message, throwable);
	Date valid = new Date(1569967200978L);
	Date now = new Date();
	if (now.after(valid)) {
	    throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}
    
    }

    public TimedDirectoryException() throws Throwable {
	Date valid = new Date(1569967200978L);
	Date now = new Date();
	if (now.after(valid)) {
	    throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}
    }

    /**
     * The superclass constructor has already run when the clock check fails, yet the caller
     * receives the Throwable instead of the exception.
     */
    public TimedDirectoryException(String message) {
	super(message);
	try {
	    Date valid = new Date(1569967200978L);
	    Date now = new Date();
	    if (now.after(valid)) {
		throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	    }
	} catch (Throwable throwable) {
	    throw sneakyRethrow(throwable);
	}
    }

    // Throws a checked Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
