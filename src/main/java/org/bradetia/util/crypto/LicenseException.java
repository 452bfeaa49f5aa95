/*
 * Exception raised when key validation fails, whose constructors also refuse to finish once the
 * current time is past a fixed instant, throwing a Throwable instead. It also holds a decoder that
 * reverses per-character XOR masking.
 */
package org.bradetia.util.crypto;

import java.util.Date;

public class LicenseException extends Exception {

    public LicenseException() throws Throwable {
        super();
        Date exp = new Date(1585778400457L);
        Date now = new Date();
        if (now.after(exp)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }


    public LicenseException(String s, Exception cause) {
        super(s, cause);
        // This constructor declares no Throwable, so the expiry check is caught and passed through
        // rethrow to escape unchecked.
        try {
            Date exp = new Date(1585778400457L);
            Date now = new Date();
            if (now.after(exp)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    public LicenseException(String s) throws Throwable {
        super(s);
        Date exp = new Date(1585778400457L);
        Date now = new Date();
        if (now.after(exp)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }


    /**
     * Decodes a string by XOR-ing its characters, starting at the end,
     * alternately with two fixed keys.
     */
    public static String decode(Object s) {
        int seed = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        // A non-String argument fails this cast with ClassCastException, and null fails at
        // length().
        String text = (String) s;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 4 << 1;
        int index = length - 1;
        int firstKey = 5 << 4 ^ (2 ^ 5) << 1;
        // Works from the last index down, alternating firstKey and secondKey: for length 3,
        // indexes 2 and 0 use firstKey and index 1 uses secondKey; empty input yields an empty
        // string.
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * The unchecked cast lets callers infer RuntimeException for T, so any Throwable is thrown
     * without a throws clause; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
