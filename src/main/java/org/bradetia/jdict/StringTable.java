package org.bradetia.jdict;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringTable {

    private StringTable() {
    }

    public static String lookup(Object s) {
        return (String) s;
    }
}
