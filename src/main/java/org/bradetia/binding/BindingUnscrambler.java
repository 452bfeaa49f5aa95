package org.bradetia.binding;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class BindingUnscrambler {

    private BindingUnscrambler() {
    }

    public static String unscrambleText(Object s) {
        return (String) s;
    }
}
