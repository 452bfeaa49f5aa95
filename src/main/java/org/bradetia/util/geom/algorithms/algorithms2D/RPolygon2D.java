package org.bradetia.util.geom.algorithms.algorithms2D;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class RPolygon2D {

    private RPolygon2D() {
    }

    public static String B(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decrypt(Object s) {
        return (String) s;
    }

    public static String decryptString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }

    public static String unscrambleText(Object s) {
        return (String) s;
    }
}
