/*
 * Unchecked exception whose constructors throw instead of completing once the clock is past a
 * fixed instant, with a static two-key XOR string decoder and two aliases. The message
 * constructors route that Throwable through sneakyThrow so they need no throws clause.
 */
package org.bradetia.jeb;

import java.util.Date;

public class JEBException extends RuntimeException {

    public JEBException(String message, Throwable cause) {
        super(message, cause);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Starts at the last index with z and alternates with p: for length 3, index 2 uses z, 1 uses
     * p, 0 uses z. A non-String argument fails the cast.
     */
    public static String decodeString(Object xs) {
        int seed = 1 << 3 ^ 1;
        String s = (String) xs;
        char[] chars = new char[s.length()];
        int p = 4 << 4 ^ (2 << 2 ^ 3);
        int z = (3 ^ 5) << 4 ^ 3;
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

    public JEBException(String message) {
        super(message);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Declares throws Throwable, so callers of this form must catch or declare it.
     */
    public JEBException() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String decodeText(Object s) { return decodeString(s); }
}
