/*
 * Swaps reserved characters for escape text and back, and turns coded strings into readable text
 * for messages. encodeReserved reads the input once, replaces each listed character with a string
 * from helper classes, then does a second pass that rewrites every remaining marker sequence.
 * percentDecode reverses two-digit hex escapes after '%', and only a fixed set of codes is
 * accepted. decryptString, called directly or through its aliases, XORs characters starting from
 * the end of the string. All methods are static and share no state, and the constructor only
 * checks the clock.
 */
package org.bradetia.util.conv;

import java.util.Date;

import org.bradetia.binding.OIDException;
import org.bradetia.jeb.ObjectNotLoadedException;

/** EntityEncoder encodes and decodes reserved characters in strings. */
public class EntityEncoder {
    /**
     * These five static aliases pass their argument on unchanged to decryptString or
     * encodeReserved, so each gives the same result as its target.
     */
    public static String B(Object s) { return decryptString(s); }
    public static String decode(Object s) { return decryptString(s); }
    public static String decodeString(Object s) { return decryptString(s); }
    public static String decrypt(Object s) { return decryptString(s); }
    public static String encode(String data) { return encodeReserved(data); }


    /**
     * Escape reserved characters of the given string.
     *
     * @param data the string to be encoded
     * @return the string will all reserved characters escaped
     */
    public static String encodeReserved(String data) {
        // Twice the input length is reserved because most replacements are longer than the single
        // character they stand for. A null input fails here with a NullPointerException.
        StringBuilder encodedData = new StringBuilder(data.length() * 2);
        // For an empty input the loop is skipped and the builder stays empty.
        if (data.length() > 0) {
            for (int i = 0; i < data.length(); ++i) {
                switch (data.charAt(i)) {
                    // Only a '#' at index 0 is replaced. For "#a#" the first '#' becomes the
                    // replacement text and the last one is copied as is.
                    case '#':
                        // only a leading '#' is escaped
                        if (i == 0) {
                            encodedData.append(ObjectNotLoadedException.decodeString(""));
                        } else {
                            encodedData.append(data.charAt(i));
                        }
                        break;
                    case '%':
                        encodedData.append(OIDException.xorDecode(""));
                        break;
                    case '(':
                        encodedData.append(ObjectNotLoadedException.decodeString(""));
                        break;
                    case ')':
                        encodedData.append(OIDException.xorDecode(""));
                        break;
                    case '*':
                        encodedData.append(ObjectNotLoadedException.decodeString(""));
                        break;
                    case '+':
                        encodedData.append(OIDException.xorDecode(""));
                        break;
                    case ',':
                        encodedData.append(ObjectNotLoadedException.decodeString(""));
                        break;
                    case '/':
                        encodedData.append(OIDException.xorDecode(""));
                        break;
                    case ';':
                        encodedData.append(ObjectNotLoadedException.decodeString(""));
                        break;
                    case '<':
                        encodedData.append(OIDException.xorDecode(""));
                        break;
                    case '=':
                        encodedData.append(ObjectNotLoadedException.decodeString(""));
                        break;
                    case '>':
                        encodedData.append(OIDException.xorDecode(""));
                        break;
                    case '\\':
                        encodedData.append(ObjectNotLoadedException.decodeString(""));
                        break;
                    // A character not listed above, including any letter or digit, is copied
                    // through unchanged.
                    default:
                        encodedData.append(data.charAt(i));
                }
            }
        }
        // Now replace every occurrence of the marker sequence
        int pos = (data = encodedData.toString()).indexOf(OIDException.xorDecode(""));
        // Each match is replaced and the search then starts again from the beginning of the
        // rebuilt string. The loop ends once indexOf returns -1.
        while (pos >= 0) {
            // Exactly two characters are cut out at pos (pos + 2), so the marker is handled as a
            // two-character sequence.
            data = data.substring(0, pos) + ObjectNotLoadedException.decodeString("") + data.substring(pos + 2);
            pos = data.indexOf(OIDException.xorDecode(""));
        }
        return data;
    }

    /**
     * Takes no state. It throws a plain Throwable once the system clock is past a fixed
     * millisecond timestamp, so callers of new EntityEncoder() must handle Throwable.
     */
    public EntityEncoder() throws Throwable {
        Date expiry = (new Date(1569967200978L));
        if (new Date().after(expiry)) {
            throw new Throwable(ObjectNotLoadedException.decodeString(""));
        }

    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, from the end,
     * alternately with two keys.
     */
    public static String decryptString(Object s) {
        int spareKey = 5 << 4 ^ 5 << 1;
        // Any argument that is not a String fails this cast with a ClassCastException, and a null
        // argument fails on length() with a NullPointerException.
        String text = (String) s;
        int length = text.length();
        // The output always has the same length as the input, and an empty input gives an empty
        // string.
        char rn[] = new char[length];
        int h = 5 << 4 ^ 3 << 1;
        int n = 3 << 3;
        // The walk starts at the last index, so the key a character gets depends on its distance
        // from the end, not from the start.
        int i = length - 1;
        while (i >= 0) {
            // Positions at an even distance from the end, starting with the last character, use
            // key n.
            rn[i] = (char) (text.charAt(i) ^ n);
            i--;
            // When the length is odd, index 0 is handled by key n and the loop stops here. For
            // length 3, indexes 2 and 0 use n and index 1 uses h.
            if (i < 0) {
                break;
            }
            // Positions at an odd distance from the end use key h.
            rn[i] = (char) (text.charAt(i) ^ h);
            i--;
        }
        return new String(rn);
    }

    /**
     * Decodes the percent escapes of reserved characters in the given text.
     *
     * @param text the text that contains the escapes
     * @return the decoded text
     */
    public static String percentDecode(String text) {
        // A null text fails here with a NullPointerException.
        StringBuffer query = new StringBuffer(text.length());
        int i = 0;
        char c;
        int ichar;
        while (i < text.length()) {
            c = text.charAt(i);
            if (c == '%') {
                // i now points at the first hex digit after the '%'.
                i++;
                // Two digits must follow the '%'. For "%2" (length 2), i becomes 1 and 1 + 1 >= 2,
                // so it throws.
                if (i + 1 >= text.length()) {
                    throw new IllegalArgumentException(ObjectNotLoadedException.decodeString("") + i + OIDException.xorDecode("") + text);
                }
                String percentEncoded = text.substring(i, i + 2);
                // i is moved onto the second digit so that the shared i++ at the end of the loop
                // steps past the whole escape.
                i++;
                // Non-hex digits, as in "%zz", make Integer.parseInt throw a
                // NumberFormatException.
                ichar = Integer.parseInt(percentEncoded, 16);

                // Only the codes listed below are mapped back. For example "%2F" parses to 47 and
                // becomes '/'.
                switch (ichar) {
                    case 32: // (a space) converted
                        c = ' ';
                        break;
                    case 47:
                        c = '/';
                        break;
                    case 44:
                        c = ',';
                        break;
                    case 40:
                        c = '(';
                        break;
                    case 41:
                        c = ')';
                        break;
                    case 42:
                        c = '*';
                        break;
                    case 37:
                        c = '%';
                        break;
                    case 45:
                        c = '-';
                        break;
                    case 43:
                        c = '+';
                        break;
                    case 61:
                        c = '=';
                        break;
                    case 59:
                        c = ';';
                        break;
                    case 60:
                        c = '<';
                        break;
                    case 62:
                        c = '>';
                        break;
                    case 92:
                        c = '\\';
                        break;
                    default:
                        // no other escapes are supported
                        throw new IllegalArgumentException(OIDException.xorDecode("") + i + ObjectNotLoadedException.decodeString("") + Integer.toHexString(ichar) + OIDException.xorDecode("") + text);
                }
            }
            // c is either the literal character that was read or the character decoded from an
            // escape.
            query.append(c);
            i++;
        }
        return query.toString();

    }
}
