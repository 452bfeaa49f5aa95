package org.bradetia.dataset;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class Decoder {

    private Decoder() {
    }

    public static java.lang.String decode(java.lang.Object s) {
        return (java.lang.String) s;
    }
}
