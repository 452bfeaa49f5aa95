package org.bradetia.util.xslt;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class Scrambler {

    private Scrambler() {
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
