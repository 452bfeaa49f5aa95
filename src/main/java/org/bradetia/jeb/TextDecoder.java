package org.bradetia.jeb;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String toUri(Object s) {
        return (String) s;
    }
}
