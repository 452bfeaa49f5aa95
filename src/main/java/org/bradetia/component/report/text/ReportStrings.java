package org.bradetia.component.report.text;

/**
 * The decode-style string members that this class's callers use; each hands its argument back as
 * given.
 */
public final class ReportStrings {

    private ReportStrings() {
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String getString(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
