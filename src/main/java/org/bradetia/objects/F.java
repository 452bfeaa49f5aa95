package org.bradetia.objects;

/**
 * Decode-style string method that the jeb classes call; hands its argument back as given.
 */
public final class F {

    private F() {
    }

    public static String e(Object encoded) {
        return (String) encoded;
    }
}
