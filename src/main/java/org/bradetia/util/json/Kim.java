package org.bradetia.util.json;

/**
 * The decode-style members that Kim's callers use; each hands its argument back as given.
 */
public class Kim {

    public static String B(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String e(Object s) {
        return (String) s;
    }
}
