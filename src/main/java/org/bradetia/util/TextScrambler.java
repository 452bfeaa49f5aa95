package org.bradetia.util;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class TextScrambler {

    private TextScrambler() {
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
