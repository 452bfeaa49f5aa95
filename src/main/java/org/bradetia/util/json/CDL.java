package org.bradetia.util.json;

/**
 * org.json's CDL, whose static conversions it hands on, plus the decode-style members its callers
 * use; each of those hands its argument back as given.
 */
public class CDL extends org.json.CDL {

    public static String B(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String e(Object s) {
        return (String) s;
    }
}
