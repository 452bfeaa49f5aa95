package org.bradetia.component.report.strings;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
