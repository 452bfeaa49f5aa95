package org.bradetia.util.strings;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringLookup {

    private StringLookup() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
