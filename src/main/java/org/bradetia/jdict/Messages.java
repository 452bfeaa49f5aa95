package org.bradetia.jdict;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class Messages {

    private Messages() {
    }

    public static String get(Object s) {
        return (String) s;
    }
}
