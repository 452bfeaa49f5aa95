package org.bradetia.util;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class UtilStrings {

    private UtilStrings() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
