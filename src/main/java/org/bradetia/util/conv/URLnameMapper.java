/*
 * Converts Java strings to a URL-safe form and back. string2url writes control characters as hex
 * escapes, replaces a fixed list of reserved characters with strings from helper classes and
 * copies everything else. URL2string turns every '%' followed by two hex digits back into that
 * character. decryptString and its aliases XOR characters from the end of the string with two keys
 * built from shifts. All methods are static, and the constructor only checks the clock.
 */
package org.bradetia.util.conv;

import java.util.Date;

import org.bradetia.security.LoginEvent;

public class URLnameMapper {
    /**
     * These three aliases pass their argument on unchanged to decryptString.
     */
    public static String B(Object s) { return decryptString(s); }
    public static String decode(Object s) { return decryptString(s); }
    public static String decodeString(Object s) { return decryptString(s); }


    /**
     * Throws a plain Throwable once the system clock is past a fixed millisecond timestamp.
     */
    public URLnameMapper() throws Throwable {
        Date expiry = (new Date(1569967200978L));
        if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
        }

    }

    /**
     * This method converts a given java-String to a URL neutral form
     * by replacing reserved characters with escape sequences and
     * control characters with a hex code.
     *
     * @param inString The original string to convert.
     * @return The converted String
     */
    public static String string2url(String inString) {
        StringBuffer outString = new StringBuffer(2 * inString.length());
        int idx = 0;
        while (idx < inString.length()) {
            char ch = inString.charAt(idx);
            // Codes 0 to 31 and 127 (DEL) are written as lowercase hex. Codes 0 to 15 have one hex
            // digit and get a helper prefix, so tab (9) writes that prefix and "9". Codes 16 to 31
            // and 127 get "%" and two digits, so 27 becomes "%1b" and 127 becomes "%7f".
            if (ch < ' ' || ch == 127) {
                String subs = Integer.toHexString((int) ch);
                switch (subs.length()) {
                    case 1:
                        outString.append(LoginEvent.decodeString("") + subs);
                        break;
                    case 2:
                        outString.append("%" + subs);
                        break;
                    default:
                        throw new IllegalArgumentException(StringDecoder.decode("") + ch + LoginEvent.decodeString(""));
                }
            } else {
                // Only the reserved characters listed below are replaced. Letters, digits and any
                // character above 127 fall through to the default case and are copied unchanged.
                switch (ch) {
                    case '#':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '&':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '+':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '=':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '@':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '/':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '%':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '$':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case ' ':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case ':':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case ';':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '?':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '<':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '>':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '\\':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '[':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case ']':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '{':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '|':
                        outString.append(StringDecoder.decode(""));
                        break;
                    case '}':
                        outString.append(LoginEvent.decodeString(""));
                        break;
                    case '^':
                        outString.append(StringDecoder.decode(""));
                        break;
                    default:
                        outString.append(ch);
                }
            }
            idx++;
        }
        return outString.toString();

    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, from the end,
     * alternately with two keys.
     */
    public static String decryptString(Object o) {
        // Walks backwards from the last index, using key n for positions at an even distance from
        // the end and key h for the others. The output has the same length as the input, a
        // non-String argument fails the cast, and an empty string comes back empty.
        int spareKey = (2 ^ 5) << 4 ^ 5 << 1;
        String s = (String) o;
        int length = s.length();
        char rn[] = new char[length];
        int h = (3 ^ 5) << 3 ^ 3;
        int n = 2 << 3 ^ 5;
        int i = length - 1;
        while (i >= 0) {
            rn[i] = (char) (s.charAt(i) ^ n);
            i--;
            if (i < 0) {
                break;
            }
            rn[i] = (char) (s.charAt(i) ^ h);
            i--;
        }
        return new String(rn);
    }

    /**
     * Diese Methode bildet einen aus der URL übernommenen String (string)
     * auf einen java String ab. Alle '%'-Angaben werden in das
     * äquivalente Zeichen transformiert. Falsche Parameter sind
     * '%'-Zeichen, denen keine zwei Hex-Ziffern folgen.
     * Alles andere in dem Parameter wird direkt auf den Rückgabe-String abgebildet.
     *
     * @param string der zu übersetzende String
     * @return der übersetzte String
     */
    public static String URL2string(String string) {
        StringBuffer result = new StringBuffer(string.length());
        int idx = 0;
        String hexVal = null;
        while (idx < string.length()) {
            char ch = string.charAt(idx);
            if (ch == '%') {
                idx++;
                // A '%' as the last character throws at once.
                if (idx >= string.length()) {
                    throw new IllegalArgumentException(LoginEvent.decodeString("") + idx + StringDecoder.decode("") + string);
                } else {
                    int hexCode = 0;
                    try {
                        // When only one character follows the '%', substring throws a
                        // StringIndexOutOfBoundsException. Like a parse failure on non-hex digits,
                        // it is caught below and thrown again as an IllegalArgumentException.
                        hexVal = string.substring(idx, idx + 2);
                        hexCode = Integer.parseInt(hexVal, 16);
                        ch = (char) hexCode;
                        // This moves idx onto the second digit, so the shared idx++ steps past the
                        // escape.
                        idx++;
                    } catch (Exception e) {
                        throw new IllegalArgumentException(LoginEvent.decodeString("") + idx + StringDecoder.decode("") + Integer.toHexString(hexCode) + LoginEvent.decodeString("") + string);
                    }
                }
            }
            result.append(ch);
            idx++;
        }
        return result.toString();
    }
}
