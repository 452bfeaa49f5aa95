package org.bradetia.jdict;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class DictDecoder {

    private DictDecoder() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
