package org.bradetia.util.text;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringLookup {

    private StringLookup() {
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decryptString(Object s) {
        return (String) s;
    }

    public static String lookup(Object s) {
        return (String) s;
    }

    public static String xorString(Object s) {
        return (String) s;
    }
}
