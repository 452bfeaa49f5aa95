/*
 * DirectoryException subtype whose every constructor compares the current clock to a fixed instant
 * and throws a plain Throwable once it is past. The two constructors that declare throws Throwable
 * raise it directly. The message-only constructor declares nothing and passes it out through
 * sneakyRethrow.
 */
package org.bradetia.directory;

import java.util.Date;

public class LicensedDirectoryException2 extends DirectoryException {
    private static final long licenseId = 1001201707201201L;
    
    public LicensedDirectoryException2(String s, Throwable throwable) throws Throwable {
	super(s, throwable);
	Date valid = new Date(1569967200978L);
	Date now = new Date();
	if (now.after(valid)) {
	    throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}
    }

    public LicensedDirectoryException2() throws Throwable {
	Date valid = new Date(1569967200978L);
	Date now = new Date();
	if (now.after(valid)) {
	    throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

    }

    /**
     * The superclass constructor runs first, so the clock check applies to an already initialised
     * exception. The Throwable is then rethrown unchecked instead of the instance being returned.
     */
    public LicensedDirectoryException2(String message) {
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
