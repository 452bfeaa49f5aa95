package org.bradetia.message;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String getData(Object s) {
        return (String) s;
    }
}
