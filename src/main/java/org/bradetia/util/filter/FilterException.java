package org.bradetia.util.filter;

import java.util.Date;

/**
 * A generic exception to indicate filter failure.
 *
 */
public class FilterException extends RuntimeException {
    public static String B(Object s) { return decodeString(s); }
    public static String decode(Object s) { return decodeString(s); }
    public static String decodeChars(Object s) { return decodeString(s); }
    public static String e(Object s) { return decodeString(s); }
    public static String unscramble(Object s) { return decodeString(s); }


    /**
     * Creates a new instance of <code>FilterException</code> without detail
     * message.
     */
    public FilterException() throws Throwable {
        // Stops working after the expiry date.
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Constructs an instance of <code>FilterException</code> with the specified
     * detail message.
     *
     * @param msg the detail message.
     */
    public FilterException(String msg) {
        super(msg);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    /**
     * Constructs an instance of <code>FilterException</code> with the specified
     * detail message and cause.
     *
     * @param msg the detail message.
     * @param cause what exactly happened
     */
    public FilterException(String msg, Throwable cause) {
        super(msg, cause);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    /**
     * Decodes a string whose characters were XOR-ed with two alternating keys,
     * starting from the last character.
     */
    public static String decodeString(Object encoded) {
        String s = (String) encoded;
        int length = s.length();
        char[] cs = new char[length];
        int i = length - 1;
        while (i >= 0) {
            cs[i] = (char) (s.charAt(i) ^ 23);
            i--;
            if (i < 0) {
                break;
            }
            cs[i] = (char) (s.charAt(i) ^ 48);
            i--;
        }
        return new String(cs);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
