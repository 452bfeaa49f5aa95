package org.bradetia.component.report.text;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class ReportStringDecoder {

    private ReportStringDecoder() {
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
