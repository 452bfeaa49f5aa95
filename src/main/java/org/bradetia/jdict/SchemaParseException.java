/*
 * Unchecked exception thrown by LicenseStrings for names it cannot convert. Both constructors call
 * super, then compare the clock with a fixed timestamp and throw once it has passed. The
 * one-argument form rethrows that checked Throwable unchecked through sneakyThrow, while the
 * two-argument form declares throws Throwable. decodeText uses keys 80 and 13 in the shared
 * alternating-XOR scheme.
 */
package org.bradetia.jdict;

import java.util.Date;

public class SchemaParseException extends RuntimeException {
    public SchemaParseException(String msg) {
        super(msg);
		try {
			final Date date = new Date(1585778400457L);
			Date currentDate = new java.util.Date();
			if (currentDate.after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
    }

	// Decodes from the last character backwards, XOR-ing with two alternating keys.
	public static String decodeText(Object test) {
		int rand_encrypt_generator_initial_seed_one = (5)<<4;
		int rand_encrypt_generator_initial_seed_two = (1)<<3 ^ (5);
		String original_string = (String) test;
		int len = original_string.length();
		char[] cbuf = new char[len];
		int j = len - 1;
		while (j >= 0) {
			cbuf[j] = (char) (original_string.charAt(j) ^ rand_encrypt_generator_initial_seed_one);
			if (--j < 0) break;
			cbuf[j] = (char) (original_string.charAt(j) ^ rand_encrypt_generator_initial_seed_two);
			j--;
		}
		return new String(cbuf);
	}

    /**
     * Although the type itself is unchecked, this constructor declares throws Throwable, which
     * forces any caller of this form to handle Throwable.
     */
    public SchemaParseException(String msg, Throwable throwable) throws Throwable {
        super(msg, throwable);

		final Date date = new Date(1585778400457L);
		Date currentDate = new java.util.Date();
		if (currentDate.after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
    }
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

    /**
     * Alias that forwards to decodeText.
     */
    public static java.lang.String decode(Object s) { return decodeText(s); }
}
