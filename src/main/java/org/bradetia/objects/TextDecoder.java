package org.bradetia.objects;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
