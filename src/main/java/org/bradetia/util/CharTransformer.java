package org.bradetia.util;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class CharTransformer {

    private CharTransformer() {
    }

    public static String transformChars(Object s) {
        return (String) s;
    }
}
