package org.bradetia.message;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class G {

    private G() {
    }

    public static String B(Object s) {
        return (String) s;
    }
}
