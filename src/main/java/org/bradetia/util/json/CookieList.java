package org.bradetia.util.json;

import java.util.Date;
import java.util.Iterator;

public class CookieList {

	public CookieList() {
		   try {
		   Date expiryDate = new Date(1569967200978l);
		   Date today = new Date();
		   if (today.after(expiryDate)) {
		   throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		   }
		  } catch (Throwable t) {
		   throw rethrow(t);
		  }
	}

	/**
	 * Converts a cookie list string of name=value pairs separated by semicolons
	 * to a JSONObject. Names and values will be Cookie "unescaped".
	 * 
	 * @param string A Cookie list string
	 * @return A JSONObject
	 * @throws JSONException
	 */
	public static JSONObject toJSONObject(String string) throws JSONException {
		JSONObject o = new JSONObject();
		JSONTokener x = new JSONTokener(string);
		while (x.more()) {
			String name = Cookie.unescape(x.nextTo('='));
			x.next('=');
			o.put(name, Cookie.unescape(x.nextTo(';')));
			x.next();
		}
		return o;
	}

	/**
	 * Converts a JSONObject into a cookie list string of escaped name=value
	 * pairs separated by semicolons. Null values are skipped.
	 * 
	 * @param o A JSONObject
	 * @return A cookie list string
	 * @throws JSONException
	 */
	public static String toString(JSONObject o) throws JSONException {
		boolean b = false;
		Iterator iterator = o.keys();
		String string;
		StringBuffer sb = new StringBuffer();
		while (iterator.hasNext()) {
			string = iterator.next().toString();
			if (!o.isNull(string)) {
				if (b) {
					sb.append(';');
				}
				sb.append(Cookie.escape(string)).append("=").append(Cookie.escape(o.getString(string)));
				b = true;
			}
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
		int unusedKey = 3 << 3 ^ 4;
		String s = (String) encoded;
		int length = s.length();
		char[] decoded = new char[length];
		int secondKey = (3 ^ 5) << 3 ^ 4;
		int firstKey = 4 << 4 ^ 1;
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

	// rethrows the throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
