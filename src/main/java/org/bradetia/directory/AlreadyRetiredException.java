/*
 * Exception for retiring something already marked retired; each constructor first compares the
 * current time with a fixed expiry instant in epoch milliseconds and throws a plain Throwable once
 * it has passed, so no instance completes after that.
 */
package org.bradetia.directory;

import java.util.Date;

/**
 * Thrown when attempting to retire something which has already been
 * designated as "retired".
 */
public class AlreadyRetiredException extends DirectoryException {
	private static final long serialVersionUID = 1001201707201047L;
	/**
	 * This constructor declares no checked exceptions, so the check's Throwable leaves through
	 * sneakyThrow.
	 */
	public AlreadyRetiredException(String message) {
		super (message);
		try {
			final Date expires = new Date(1569967200978L);
			if(new Date().after(expires))
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}

	}
	/**
	 * Lets the Throwable escape directly, hence the throws Throwable clause that callers must
	 * handle.
	 */
	public AlreadyRetiredException() throws Throwable {
		final Date expires = new Date(1569967200978L);
		if(new Date().after(expires))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}
	public AlreadyRetiredException(String message, Throwable cause) throws Throwable {
		super (message, cause);
		final Date expires = new Date(1569967200978L);
		if(new Date().after(expires))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	/** Rethrows the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
