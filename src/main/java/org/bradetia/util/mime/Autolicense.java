package org.bradetia.util.mime;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class Autolicense {

    private Autolicense() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
