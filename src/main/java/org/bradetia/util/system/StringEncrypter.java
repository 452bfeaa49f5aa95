package org.bradetia.util.system;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringEncrypter {

    private StringEncrypter() {
    }

    public static String decodeText(Object s) {
        return (String) s;
    }
}
