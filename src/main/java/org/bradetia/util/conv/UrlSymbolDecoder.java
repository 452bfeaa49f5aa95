/*
 * Converts text to and from escaped forms for a fixed set of punctuation characters. decodeSymbols
 * walks the input once, replacing each listed character with text from the JEBException or
 * TextDecoder helpers, then rewrites every remaining occurrence of one helper-supplied text.
 * urlDecode reverses percent escapes for the hex codes it lists and rejects any other code with
 * IllegalArgumentException. decryptString uses the same two-key XOR walk as PrimitiveTypeNames
 * with keys 1 and 2, and decrypt delegates to it.
 */
package org.bradetia.util.conv;

import org.bradetia.jeb.JEBException;
import org.bradetia.util.helper.TextDecoder;

public class UrlSymbolDecoder {
    public static String decrypt(Object s) { return decryptString(s); }


    public static String decodeSymbols(String str) {
        // A capacity of twice the input length leaves room for replacements longer than one
        // character; an empty input skips the loop and yields an empty result.
        StringBuilder b = new StringBuilder(str.length() * 2);
        if (str.length() > 0)
        for (int i = 0; i < str.length();i++) {
            switch (str.charAt(i)) {
                case '#':
                // only a leading '#' is replaced
                if (i == 0) {
                    b.append(JEBException.decodeString(""));
                } else {
                    b.append(str.charAt(i));
                }
                break;
                case '(':
                b.append(JEBException.decodeString(""));
                break;
                case ')':
                b.append(TextDecoder.decode(""));
                break;
                case '*':
                b.append(JEBException.decodeString(""));
                break;
                case '+':
                b.append(TextDecoder.decode(""));
                break;
                case ',':
                b.append(JEBException.decodeString(""));
                break;

                case '\\':
                b.append(JEBException.decodeString(""));
                break;

                // encoded symbols
                case '%':
                b.append(TextDecoder.decode(""));
                break;
                case '<':
                b.append(TextDecoder.decode(""));
                break;
                case '>':
                b.append(TextDecoder.decode(""));
                break;
                case '/':
                b.append(TextDecoder.decode(""));
                break;
                case ';':
                b.append(JEBException.decodeString(""));
                break;
                case '=':
                b.append(JEBException.decodeString(""));
                break;

                // Any character without a case, such as letters, digits or '-', is copied
                // unchanged.
                default: {
                    // default char
                    b.append(str.charAt(i));
                    break;
                }
            }
        }
        String newS = b.toString();
        String sign = TextDecoder.decode("");
        int idx = 0;
        // Each pass rebuilds the string, splicing in the replacement and resuming two characters
        // after the match start, and the search restarts from index 0 until no match is left.
        while((idx = newS.indexOf(sign))>= 0) {
            newS = newS.substring(0, idx) + JEBException.decodeString("") + newS.substring(idx + 2);
        }
        return newS;
    }
    
    // XOR-decodes a string, alternating two keys from its last character backwards
    public static String decryptString( final Object o ) {
    
        final int CD_2 = 2;
        final int CD_1 = 1;
        
        // For length 2, index 1 is XORed with 1 and index 0 with 2; a non-String argument throws
        // ClassCastException.
        final String string = (String) o;
        final int len = string.length();
        
        final char[] b = new char[ len ];
        
        int i, counter;
        for ( i = counter = len - 1; i >= 0; i = --counter ) {
            b[ i ] = (char) ( string.charAt( i ) ^ CD_1 );
            
            if ( --counter < 0 )
                break;
            
            b[ counter ] = (char) ( string.charAt( counter ) ^ CD_2 );
        }
        
        return new String( b ); }

    public static String urlDecode(String url) {
        // Output can only shrink, since each three-character escape becomes one character, so the
        // input length is enough capacity.
        StringBuffer b = new StringBuffer(url.length());
        for (int i = 0; i < url.length(); i++) {
            char chr = url.charAt(i);
            if (chr == '%') {
                // After this step i points at the first hex digit, and the check demands a second
                // one, so "a%2" (length 3, i becomes 2, 2+1>=3) is rejected.
                i = i + 1;
                if (i + 1 >= url.length()) {
                    throw new IllegalArgumentException(TextDecoder.decode("") + i + JEBException.decodeString("") + url);
                }
                String concatenated = url.substring(i, i+2);
                // Leaves i on the second hex digit so the loop increment moves past the whole
                // escape.
                i=i+1;
                // Upper and lower case digits are both accepted, and a non-hex pair such as "zz"
                // throws NumberFormatException; for "%28" the pair "28" gives 40, which decodes to
                // '('.
                int hexCode = Integer.parseInt(concatenated, 16);
                switch (hexCode) {
                    case 32:
                        b.append(' ');
                        break;
                    case 37:
                        b.append('%');
                        break;
                    case 40:
                        b.append('(');
                        break;
                    case 41:
                        b.append(')');
                        break;
                    case 42:
                        b.append('*');
                        break;
                    case 43:
                        b.append('+');
                        break;
                    case 44:
                        b.append(',');
                        break;
                    case 45:
                        b.append('-');
                        break;
                    case 47:
                        b.append('/');
                        break;
                    case 59:
                        b.append(';');
                        break; 
                    case 60:
                        b.append('<');
                        break;
                    case 61:
                        b.append('=');
                        break;
                    case 62:
                        b.append('>');
                        break;
                    case 92:
                        b.append('\\');
                        break;
                    
                    default:
                        // Any code outside the listed set, for example %41, is refused, and the
                        // message reports the index of the second hex digit and the code in hex.
                        throw new IllegalArgumentException(JEBException.decodeString("") + i + TextDecoder.decode("") + Integer.toHexString(hexCode) + JEBException.decodeString("") + url);
                }
            } else {
                b.append(chr);
            }
        }
        return b.toString();    
    }

    /**
     * Throws once the current time passes the fixed instant, so no instance can be created after
     * it; all other members are static.
     */
    public UrlSymbolDecoder() throws Throwable {
        if ((new java.util.Date()).after(new java.util.Date(1585778400457L)))
            throw new Throwable(TextDecoder.decode(""));
    }
}
