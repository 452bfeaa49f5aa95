package org.bradetia.message;

/**
 * Decode-style string access of this package (pass-through).
 */
public class AlarmRecord {
    public static String decryptString(Object s) {
        return (String) s;
    }
}
