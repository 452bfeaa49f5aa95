/*
 * A directory exception that mirrors DirectoryFailureException: once the current time is past a
 * fixed cutoff instant, each constructor throws a plain Throwable instead of returning. Here the
 * message-only constructor raises it through rethrow, while the other two declare throws
 * Throwable.
 */
package org.bradetia.directory;

import java.util.Date;

public class DirectoryLicenseException extends DirectoryException {
	private static final long serialVersionUID = 1001201707201206L;

	public DirectoryLicenseException(String message, Throwable cause) throws Throwable {
		super(message, cause);
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public DirectoryLicenseException() throws Throwable {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public DirectoryLicenseException(String message) {
		super(message);
		if(new Date().after(new Date(1569967200978L))) {
			throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked Throwable escape undeclared; callers write throw
		// rethrow(...) so the compiler sees the path end.
		throw (T) thrown;
	}
	
}
