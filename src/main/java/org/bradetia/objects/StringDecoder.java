package org.bradetia.objects;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
