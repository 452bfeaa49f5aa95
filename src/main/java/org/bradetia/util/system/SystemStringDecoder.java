package org.bradetia.util.system;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class SystemStringDecoder {

    private SystemStringDecoder() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
