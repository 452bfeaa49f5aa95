/*
 * An unchecked exception whose constructors each compare the current time with a fixed instant and
 * throw a plain Throwable once it has passed, plus a static character transform exposed under
 * several names.
 */
package org.bradetia.jeb;

import java.util.Date;

public class ObjectNotLoadedException extends RuntimeException {

	public ObjectNotLoadedException() throws Throwable {
		super();
		// The no-argument constructor lets that Throwable escape directly, so it declares throws
		// Throwable and its callers must handle it.
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * Decodes a string masked by an XOR alternating between 5 and 32, starting from the last character.
	 */
	public static String decode(Object encoded) {
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		// Walks from the last character backwards, XORing positions alternately with 5 and 32; for
		// "ab", b becomes g and a becomes A, giving "Ag", and an empty string gives an empty one.
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ 5);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 32);
			index--;
		}
		return new String(chars);
	}
	
	public ObjectNotLoadedException(String message, Throwable cause) {
		super(message, cause);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			// Rethrown unchecked, so this constructor needs no throws clause.
			throw sneakyThrow(e);
		}
	}
	
	public ObjectNotLoadedException(String message) {
		super(message);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
    public static java.lang.String decodeString(Object s) { return decode(s); }
    public static java.lang.String e(Object s) { return decode(s); }
    public static java.lang.String unscrambleString(Object s) { return decode(s); }
}
