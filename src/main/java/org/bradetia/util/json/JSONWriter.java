package org.bradetia.util.json;

/**
 * org.json's JSONWriter, plus the decode-style members its callers use; each of those hands its
 * argument back as given.
 */
public class JSONWriter extends org.json.JSONWriter {

    public JSONWriter(Appendable w) {
        super(w);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
