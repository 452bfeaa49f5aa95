package org.bradetia.util.json;

import java.util.Date;

import org.bradetia.security.IdentFailedException;
import org.bradetia.util.system.CallerInspector;

public class Cookie {

	public Cookie() {
		   try {
		   Date expiryDate = new Date(1569967200978l);
		   Date today = new Date();
		   if (today.after(expiryDate)) {
		   throw new Throwable(CallerInspector.decodeString(""));
		   }
		  } catch (Throwable t) {
		   throw rethrow(t);
		  }
	}

	/**
	 * Produces a JSONObject from a cookie string. This does not validate
	 * character encoding. It is assumed that if any of the characters are not
	 * valid for a cookie string, that they will have been url encoded.
	 * 
	 * @param string a url encoded cookie string.
	 * @return a JSONObject containing the decoded name/value pairs
	 * @throws JSONException thrown if the string is malformed.
	 */

	public static JSONObject toJSONObject(String string) throws JSONException {
		JSONObject o = new JSONObject();
		JSONTokener x = new JSONTokener(string);
		o.put("", x.nextTo('='));
		x.next('=');
		o.put("", x.nextTo(';'));
		x.next();

		while (x.more()) {
			String name = unescape(x.nextTo(IdentFailedException.decodeLiteral("")));
			Object value = null;
			if (x.next() == '=') {
				value = unescape(x.nextTo(';'));
				x.next();
			} else if (name.equals(CallerInspector.decodeString(""))) {
				value = Boolean.TRUE;
			} else {
				throw x.syntaxError(IdentFailedException.decodeLiteral(""));
			}
			o.put(name, value);
		}
		return o;
	}

	/**
	 * Returns a cookie string from a JSONObject.
	 * 
	 * @param o A JSONObject
	 * @return A string
	 * @throws JSONException thrown if a required field is missing
	 */
	public static String toString(JSONObject o) throws JSONException {
		StringBuffer sb = new StringBuffer();
		sb.append(escape(o.getString("")));
		sb.append("");
		sb.append(escape(o.getString("")));
		if (o.has(IdentFailedException.decodeLiteral("")))
			sb.append(CallerInspector.decodeString(""))
					.append(o.getString(IdentFailedException.decodeLiteral("")));
		if (o.has(CallerInspector.decodeString("")))
			sb.append(IdentFailedException.decodeLiteral(""))
					.append(escape(o.getString(CallerInspector.decodeString(""))));

		if (o.has(""))
			sb.append(IdentFailedException.decodeLiteral(""))
					.append(escape(o.getString("")));
		if (o.optBoolean(CallerInspector.decodeString("")))
			sb.append(IdentFailedException.decodeLiteral(""));
		return sb.toString();
	}

	/**
	 * Unescape a Cookie segment. All + characters are converted to spaces, and
	 * %hex sequences are converted to characters. Other characters are left in tact.
	 * 
	 * @param string The Cookie segment to decode.
	 * @return The decoded Cookie segment.
	 */
	public static String unescape(String string) {
		int slen = string.length();
		StringBuffer sb = new StringBuffer();
		int i = 0;

		while (i < slen) {
			char c = string.charAt(i);
			int d;

			if (c == '+') {
				c = ' ';
			} else if (c == '%' && i+2 < slen
					&& (d = JSONTokener.dehexchar(string.charAt(i + 1))) >= 0
					&& JSONTokener.dehexchar(string.charAt(i + 2)) >= 0) {
				c = (char) (d * 16 + JSONTokener.dehexchar(string.charAt(i + 2)));
				i += 2;
			}
			sb.append(c);
			i += 1;
		}
		return sb.toString();
	}

	public static String B(Object encoded) {
		return decode(encoded);
	}

	public static String e(Object encoded) {
		return decode(encoded);
	}

	public static String decodeString(Object encoded) {
		return decode(encoded);
	}

	public static String decode(Object encoded) {
		int unusedKey = 4 << 3 ^ 2;
		String s = (String) encoded;
		int length = s.length();
		char[] decoded = new char[length];
		int secondKey = 1 << 3 ^ 3;
		int firstKey = (3 ^ 5) << 4 ^ 1 << 1;
		// XORs the characters from the end, alternating between the two keys
		int i = length - 1;
		while (i >= 0) {
			decoded[i] = (char) (s.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			decoded[i] = (char) (s.charAt(i) ^ secondKey);
			i--;
		}
		return new String(decoded);
	}

	/**
	 * Escape a Cookie segment. Leading and trailing whitespace is removed, and
	 * control characters, plus, percent, equals sign and semicolon are replaced
	 * by %hex sequences. All other characters are left in tact.
	 * 
	 * @param string The Cookie segment to encode.
	 * @return The Cookie encoded Cookie segment.
	 */
	public static String escape(String string) {
		String s = string.trim();
		StringBuffer sb = new StringBuffer();
		int length = s.length();
		for (int i = 0; i < length; i += 1) {
			char c = s.charAt(i);
			if (c < ' ' || c == '+' || c == '%' || c == '=' || c == ';') {
				sb.append('%');
				sb.append(Character.forDigit((char) ((c >>> 4) & 0x0f), 16));
				sb.append(Character.forDigit((char) (c & 0x0f), 16));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// rethrows the throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
