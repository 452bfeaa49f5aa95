/*
 * Defines an unchecked exception whose constructors also run an expiry check, plus a static
 * decoder that XORs characters with two alternating keys. The message and message-with-cause
 * constructors rethrow the expiry Throwable unchecked through sneakyThrow. The no-argument and
 * cause-only constructors declare throws Throwable and throw it directly. B, decode and decrypt
 * are aliases of decodeString.
 */
package org.bradetia.dataset;

import java.util.Date;

public class DictionaryException extends RuntimeException {

    public DictionaryException(String msg){
        super(msg);
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeString(java.lang.Object encoded){
        int spareKey = 4 << 3 ^ (2 ^ 5);
        // A non-String argument fails here with ClassCastException, and a null one on the next
        // line with NullPointerException.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 5;
        int index;
        int cursor = index = length - 1;
        int firstKey = (2 ^ 5) << 3 ^ 3;
        // Walks from the last character down, two per pass: the character at index gets firstKey
        // and the one before it secondKey. For length 3, positions 2 and 0 use firstKey and
        // position 1 uses secondKey. The break ends an odd-length string after its first
        // character.
        for(; cursor >= 0; cursor = index){
            int pos = index;
            char ch = text.charAt(pos);
            index--;
            chars[pos] = (char) (ch ^ firstKey);
            if(index < 0){
                break;
            }
            int nextPos = index;
            index--;
            chars[nextPos] = (char) (text.charAt(nextPos) ^ secondKey);
        }
        return new String(chars);
    }

    public DictionaryException(Throwable th) throws Throwable{
        // Delegates with an empty message, so the expiry check runs there and then again here.
        this("", th);
        Date date = new Date(1569967200978L);
        if(new Date().after(date)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public DictionaryException(String msg, Throwable th){
        super(msg, th);
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    public DictionaryException() throws Throwable{
        Date date = new Date(1569967200978L);
        if(new Date().after(date)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Decode-style pass-through: returns its argument as given. */
    public static String unscramble(String text) {
        return text;
    }
    public static java.lang.String B(java.lang.Object s) { return decodeString(s); }
    public static java.lang.String decode(java.lang.Object s) { return decodeString(s); }
    public static java.lang.String decrypt(java.lang.Object s) { return decodeString(s); }
}
