package org.bradetia.message;

/**
 * Decode-style string access of this package (pass-through).
 */
public class SimpleMessageProvider {
    public static String unscramble(Object s) {
        return (String) s;
    }
}
