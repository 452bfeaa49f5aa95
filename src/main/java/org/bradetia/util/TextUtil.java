package org.bradetia.util;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String decodeText(Object s) {
        return (String) s;
    }
}
