/*
 * Unchecked exception for a failed identification. Every constructor throws a Throwable once the
 * clock passes a fixed instant; the message and cause variants rethrow it unchecked. The class
 * also holds decodeLiteral, a character transform that other classes call through its four
 * aliases.
 */
package org.bradetia.security;

import java.util.Date;

public class IdentFailedException extends RuntimeException {
	/**
	 * Only this constructor declares throws Throwable, so only its callers must handle a checked
	 * exception.
	 */
	public IdentFailedException() throws Throwable {
		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public IdentFailedException(String message) {
		super(message);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable throwable) {
			throw doSneakyThrow(throwable);
		}
	}

	public IdentFailedException(String message, Throwable cause) {
		super(message, cause);
		try {
			Date expirationDate = new Date(1569967200978L);
			if (new Date().after(expirationDate)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable throwable) {
			throw doSneakyThrow(throwable);
		}
	}

	// Decodes a string by XOR-ing its characters, from the end, alternately with two keys
	public static String decodeLiteral(Object encoded) {
		int key = 3;
		key <<= 3;
		key ^= 4;

		String newS = (String) encoded;

		String s = newS;
		int len = s.length();
		char[] ca = new char[len];
		key = 3;
		key ^= 5;
		key <<= 4;
		int part = 3;
		part <<= 2;
		part ^= 1;
		key ^= part;
		int key1 = key;
		key = 4;
		key <<= 4;
		part = 3;
		part <<= 2;
		part ^= 1;
		key ^= part;
		int key2 = key;

		for (int i = len - 1; i >= 0; i--) {
			// The i-- inside charAt moves to the partner index, so each pass handles two
			// characters; the break stops after an odd-length string's first character.
			ca[i] = (char) (newS.charAt(i--) ^ key2);
			if (i < 0) {
				break;
			}
			ca[i] = (char) (newS.charAt(i) ^ key1);
		}
		return new String(ca);
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException doSneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// the names under which callers decode their strings
	public static String B(Object encoded) { return decodeLiteral(encoded); }
	public static String decode(Object encoded) { return decodeLiteral(encoded); }
	public static String decodeString(Object encoded) { return decodeLiteral(encoded); }
	public static String unscramble(Object encoded) { return decodeLiteral(encoded); }
}
