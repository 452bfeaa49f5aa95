package org.bradetia.util;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class MessageText {

    private MessageText() {
    }

    public static String get(Object s) {
        return (String) s;
    }
}
