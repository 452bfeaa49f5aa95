package org.bradetia.util.codec;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class CodecStrings {

    private CodecStrings() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
