package org.bradetia.directory;

import java.util.Date;

public class NoSuchConnectionException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201203L;

	public NoSuchConnectionException() throws Throwable {
		super();
		// refuse to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	
	public NoSuchConnectionException(String message) {
		super(message);
		try {
			// refuse to run after the expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public NoSuchConnectionException(String message, Throwable cause) throws Throwable {
		super(message, cause);
		// refuse to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public NoSuchConnectionException(Throwable cause) throws Throwable {
		super(cause);
		// refuse to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
