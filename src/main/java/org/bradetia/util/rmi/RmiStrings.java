package org.bradetia.util.rmi;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class RmiStrings {

    private RmiStrings() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
