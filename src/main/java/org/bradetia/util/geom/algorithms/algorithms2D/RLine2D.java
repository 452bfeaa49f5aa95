package org.bradetia.util.geom.algorithms.algorithms2D;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class RLine2D {

    private RLine2D() {
    }

    public static String B(Object s) {
        return (String) s;
    }

    public static String decipher(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decryptString(Object s) {
        return (String) s;
    }

    public static String textOf(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
