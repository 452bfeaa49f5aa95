package org.bradetia.util.json;

/**
 * org.json's HTTP, whose static conversions it hands on, plus the decode-style members its callers
 * use; each of those hands its argument back as given.
 */
public class HTTP extends org.json.HTTP {

    public static String B(Object s) {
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

    public static String e(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
