package org.bradetia.jdict;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class DecodeProvider {

    private DecodeProvider() {
    }

    public static String getData(Object s) {
        return (String) s;
    }
}
