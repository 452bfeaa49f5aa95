/*
 * NullPointerException subtype whose constructors throw instead of completing once the clock is
 * past a fixed instant, bundled with a two-key XOR string decoder reachable under three alias
 * names.
 */
package org.bradetia.jeb;

import java.util.Date;

public class NoSuchImplementationException extends NullPointerException {

    /**
     * Decodes from the end: the last character is XORed with z, the one before with p, and so on
     * alternately; a null argument throws NullPointerException at s.length().
     */
    public static String decodeString(Object xs) {
        int seed = 3 ^ 5;
        String s = (String) xs;
        char[] chars = new char[s.length()];
        int p = (3 ^ 5) << 4 ^ 5 << 1;
        int z = 1 << 3 ^ 3;
        // Walks backwards, alternating the two keys
        int i = chars.length - 1;
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ z);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ p);
            i--;
        }
        return new String(chars);
    }

    public NoSuchImplementationException(String message) {
        super(message);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Unlike the message constructor, this one lets the expiry Throwable escape directly, so
     * callers must catch or declare Throwable.
     */
    public NoSuchImplementationException() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String B(Object s) { return decodeString(s); }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String e(Object s) { return decodeString(s); }
}
