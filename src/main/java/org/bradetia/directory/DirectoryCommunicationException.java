/*
 * Signals a directory communication failure; every constructor refuses to finish once the current
 * time is after a fixed expiry instant given in epoch milliseconds.
 */
package org.bradetia.directory;

import java.util.Date;

public class DirectoryCommunicationException extends DirectoryException {
	private static final long serialVersionUID = 1001201707201058L;
	public DirectoryCommunicationException(String message, Throwable cause) {
		super (message, cause);
		try {
			final Date expires = new Date(1569967200978L);
			if(new Date().after(expires))
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
		
	}
	public DirectoryCommunicationException(String message) {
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
	 * Declares throws Throwable instead of using sneakyThrow, so callers of the no-argument form
	 * must catch or declare it.
	 */
	public DirectoryCommunicationException() throws Throwable {
		final Date expires = new Date(1569967200978L);
		if(new Date().after(expires))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}

	/** Rethrows the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the checked Throwable is rethrown unchanged
		// without being declared.
		throw (T) thrown;
	}
}
