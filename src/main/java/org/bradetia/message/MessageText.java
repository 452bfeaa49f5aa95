package org.bradetia.message;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class MessageText {

    private MessageText() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
