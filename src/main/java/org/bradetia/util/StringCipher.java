package org.bradetia.util;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
