package org.bradetia.util.codec;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class CharCodec {

    private CharCodec() {
    }

    public static String decodeChars(Object s) {
        return (String) s;
    }
}
