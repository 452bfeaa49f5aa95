package org.bradetia.objects;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class ObjectDecoder {

    private ObjectDecoder() {
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
