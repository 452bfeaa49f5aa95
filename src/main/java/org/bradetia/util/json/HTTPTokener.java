package org.bradetia.util.json;

import java.util.Date;

import org.bradetia.jdict.TextDecoder;
import org.bradetia.util.filter.FilterException;

/**
 * The HTTPTokener extends the JSONTokener to provide additional methods
 * for the parsing of HTTP headers.
 */
public class HTTPTokener extends JSONTokener {

	/**
	 * Constructs an HTTPTokener from a string.
	 *
	 * @param string A source string.
	 */
	public HTTPTokener(String string) {
		super(string);
		try {
		Date expiryDate = new Date(1569967200978l);
		Date today = new Date();
		if (today.after(expiryDate)) {
		throw new Throwable(TextDecoder.decodeChars(""));
		}
		} catch (Throwable t) {
		throw rethrow(t);
		}
	}

	/**
	 * Get the next token or string. This is used in parsing HTTP headers.
	 * @throws JSONException
	 * @return A String.
	 */
	public String nextToken() throws JSONException {
		char c;
		char q;
		StringBuffer sb = new StringBuffer();
		do {
			c = next();
		} while (Character.isWhitespace(c));
		if (c == '"' || c == '\'') {
			q = c;
			for (;;) {
				c = next();
				if (c < ' ') {
					throw syntaxError(FilterException.decodeChars(""));
				}
				if (c == q) {
					break;
				}
				sb.append(c);
			}
			return sb.toString();
		}
		for (;;) {
			if (c == 0 || Character.isWhitespace(c)) {
				return sb.toString();
			}
			sb.append(c);
			c = next();
		}
	}

	// rethrows the throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
