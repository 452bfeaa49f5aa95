package org.bradetia.jdict;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decodeChars(Object s) {
        return (String) s;
    }
}
