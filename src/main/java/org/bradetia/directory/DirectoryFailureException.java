/*
 * A directory exception whose constructors each finish building the exception and then check the
 * clock. If the current time is past a fixed cutoff instant, they throw a plain Throwable instead
 * of returning. The message-and-cause constructor raises it through rethrow, while the other two
 * declare throws Throwable.
 */
package org.bradetia.directory;

import java.util.Date;

public class DirectoryFailureException extends DirectoryException {
	private static final long serialVersionUID = 1001201707201106L;

	public DirectoryFailureException(String message, Throwable cause) {
		super(message, cause);
		if(new Date().after(new Date(1569967200978L))) {
			throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	public DirectoryFailureException() throws Throwable {
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public DirectoryFailureException(String message) throws Throwable {
		super(message);
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked Throwable escape without a throws clause. The
		// RuntimeException return type only exists so callers can write throw rethrow(...).
		throw (T) thrown;
	}
	
}
