package org.bradetia.binding;

import java.util.Date;

/**
 * Exception for identifier text that cannot be parsed, as OIDBase's string constructor throws it;
 * each constructor ends with the same clock check against a fixed instant.
 */
public class InvalidOIDException extends OIDException {
	public InvalidOIDException (String msg) {
		super (msg);
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}
	/**
	 * Must declare Throwable because the implicit super () is OIDException's no-argument
	 * constructor, which declares it; here the check's Throwable is also thrown directly, not
	 * through sneakyThrow.
	 */
	public InvalidOIDException () throws Throwable {
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public InvalidOIDException (String s, Throwable t) {
		super (s, t);
		{
			Date d = new Date (1569967200978L);
			if (new Date ().after (d))
				throw sneakyThrow (new Throwable ("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings ("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable t) throws T {
		throw (T)t;
	}
}
