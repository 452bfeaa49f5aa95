/*
 * Carries a plain text message as a MessageException so it can travel as a serializable reply
 * payload. Each constructor refuses construction once the current time passes a fixed timestamp.
 * The no-argument and two-argument forms declare Throwable, while the String form rethrows it
 * unchecked through sneakyThrow.
 */
package org.bradetia.message;

import java.util.Date;

/**
 * class TextMessageException
 *
 */
public class TextMessageException extends MessageException {

	public TextMessageException() throws Throwable {
		super();
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * Unlike the other constructors, this one declares no checked exception, which lets
	 * PendingResponse.sendText call it directly.
	 */
	public TextMessageException(String msg) {
		super(msg);
		Date date = new Date(1569967200978L);
		try {
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TextMessageException(String msg, Throwable th) throws Throwable {
		super(msg, th);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}
}
