package org.bradetia.binding;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class H {

    private H() {
    }

    public static String B(Object s) {
        return (String) s;
    }
}
