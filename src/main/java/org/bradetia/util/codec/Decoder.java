package org.bradetia.util.codec;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class Decoder {

    private Decoder() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
