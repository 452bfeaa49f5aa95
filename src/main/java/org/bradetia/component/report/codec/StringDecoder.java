package org.bradetia.component.report.codec;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
