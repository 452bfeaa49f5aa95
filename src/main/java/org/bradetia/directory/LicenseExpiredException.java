/*
 * Provides a directory exception that, in every constructor, checks the clock against a fixed
 * instant after the superclass call. Past that instant it throws a Throwable with an expiry
 * message instead of completing construction.
 */
package org.bradetia.directory;

import java.util.Date;

public class LicenseExpiredException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201206L;

	public LicenseExpiredException(String message) {
		super(message);
		// With no throws clause here, the Throwable goes out through sneakyThrow.
		if (new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
	}

	public LicenseExpiredException() throws Throwable {
		super();
		if (new Date().after(new Date(1585778400457L))) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
	}

	public LicenseExpiredException(String message, Throwable cause) throws Throwable {
		super(message, cause);
		if (new Date().after(new Date(1585778400457L))) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast a no-op, so callers need not declare the Throwable.
		throw (T) thrown;
	}

}
