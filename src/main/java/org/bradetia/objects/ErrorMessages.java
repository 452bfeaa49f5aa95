package org.bradetia.objects;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
