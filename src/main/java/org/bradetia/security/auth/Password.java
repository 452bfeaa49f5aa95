package org.bradetia.security.auth;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds a password as a character array.
 */
public class Password implements Serializable{

    private char[] chars = null;

	public Password(char[] password) {
		try {

			chars = new char[password.length];
			System.arraycopy(password, 0, chars, 0, chars.length);
		    Date now = new Date();
		    Date exp = new Date(1569967200978L);
		    if (now.after(exp)) {
		        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		    }

			} catch(Throwable t) {
			throw sneakyThrow(t);
			}
	}

	public Password(String password) throws Throwable {
		chars = password.toCharArray();
	    Date now = new Date();
	    Date exp = new Date(1569967200978L);
	    if (now.after(exp)) {
	        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	    }
	}

	/**
	 * Decodes a string whose characters are XOR-masked with two alternating
	 * keys, starting from the last character.
	 */
	public static String unmask(Object encoded) {
		String text = (String) encoded;
		char[] result = new char[text.length()];
		for (int i = text.length() - 1, k = 0; i >= 0; i--, k++) {
			result[i] = (char) (text.charAt(i) ^ (k % 2 == 0 ? 36 : 19));
		}
		return new String(result);
	}

	public char[] getChars() {
		return chars;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return unmask(encoded); }
	public static String decodeString(Object encoded) { return unmask(encoded); }
}
