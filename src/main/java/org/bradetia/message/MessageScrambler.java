package org.bradetia.message;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class MessageScrambler {

    private MessageScrambler() {
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
