package org.bradetia.xsd;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class XsdStringDecoder {

    private XsdStringDecoder() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
