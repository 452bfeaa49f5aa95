package org.bradetia.binding;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class BindingStrings {

    private BindingStrings() {
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
