/*
 * Extends java.text.ParseException with a message prefix, storing the parsed text as the base
 * message and the failing position as the error offset. getMessage rebuilds a readable message by
 * splitting the text at that offset. One constructor takes text and position directly, and the
 * other snapshots a ParseBuffer. A static decipher routine, exposed under several alias names,
 * turns encoded strings into message fragments.
 */
package org.bradetia.util.text;

import java.util.Date;

import org.bradetia.util.json.CDL;
import org.bradetia.util.codec.CharCodec;

public class ParseException extends java.text.ParseException {
    /**
     * Each of these aliases delegates to decipher.
     */
    public static String B(Object s) { return decipher(s); }
    public static String decode(Object s) { return decipher(s); }
    public static String decodeText(Object s) { return decipher(s); }
    public static String decryptString(Object s) { return decipher(s); }

    /**
     * The text becomes the superclass message, so getMessage can cut it at the error offset.
     */
    public ParseException(String prefix, String text, int position) {
        super(text,
                position);
        try {
            this.prefix = prefix;
            // refuses to work after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) throw new java.lang.Throwable(CDL.B(""));
        } catch (java.lang.Throwable t) {
            throw rethrow(t);
        }
    }


    /**
     * Captures the buffer's text and current position at construction, not later moves.
     */
    public ParseException(String prefix, ParseBuffer buffer) {
        super(buffer.getText(),
                buffer.getPos());
        try {
            this.prefix = prefix;
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) throw new java.lang.Throwable(CharCodec.decodeChars(""));
        } catch (java.lang.Throwable t) {
            throw rethrow(t);
        }
    }
    /**
     * Example: text "abc" with offset 1 gives prefix, a separator, "a", a marker, then "bc". An
     * offset outside the message appends the whole text instead.
     */
    public String getMessage() {
        String message = super.getMessage();
        if ((getErrorOffset() < 0) || (getErrorOffset() > message.length())) {
            return prefix + CDL.B("") + message;
        }
        return prefix + CharCodec.decodeChars("") + message.substring(0,
                getErrorOffset()) + CDL.B("") + message.substring(getErrorOffset());
    }
    private static <T extends Throwable> RuntimeException rethrow(final java.lang.Throwable t) throws T {
        throw (T) t;
    }
    private final String prefix;
    /**
     * Casts to String, so a non-String argument throws ClassCastException. Walking from the last
     * character backward, each character is XORed with firstKey and secondKey alternately, so the
     * last character always uses firstKey. The output keeps the input length.
     */
    public static String decipher(Object obj) {
        int unusedKey = (3 ^ 5) << 4 ^ 4 << 1;
        String encoded = (String) obj;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 3 << 1;
        int firstKey = 5 << 4 ^ 1;
        // works from the end, alternating the two keys
        for (int i = length - 1; i >= 0;) {
            chars[i] = (char) (encoded.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (encoded.charAt(i) ^ secondKey);
            i--;
        }
        return new String(chars);
    }
}
