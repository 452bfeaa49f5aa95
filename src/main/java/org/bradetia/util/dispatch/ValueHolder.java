/*
 * Wraps one public value, with a constructor that throws once the current time passes a fixed
 * timestamp. A static helper turns a String back into readable text by XOR-ing each character with
 * one of two keys.
 */
package org.bradetia.util.dispatch;

import java.util.Date;

public class ValueHolder {

    public Object value;

    public ValueHolder(Object v) {
        value = v;
        Date expiration = new Date(1585778400457L);
        Date today = new Date();
        if (today.after(expiration)) {
            // Thrown as an undeclared checked Throwable through rethrow.
            throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }

    }

    public static String unscramble(Object input) {
        int num = 5;
        int magic = (2 ^ num);
        // Traced: 2 ^ 5 is 7, shifted left 3 gives 56, and 56 ^ 5 gives 61.
        magic = magic << 3;
        magic = magic ^ num;

        // A non-String throws ClassCastException, null throws NullPointerException at length(),
        // and an empty string returns empty.
        String obfuscatedValue = (String) input;

        int len = obfuscatedValue.length();
        char[] arr;
        arr = new char[len];

        // characters are decoded pairwise from the end, with alternating keys
        int extra = 5;
        int i = len - 1;
        for (; i >= 0;) {
            char c = obfuscatedValue.charAt(i--);
            // i was already decremented, so i + 1 is the read index; for length 3, indexes 2 and 0
            // use magic and 1 uses extra.
            arr[i + 1]=(char) (c ^ magic);
            if (i >= 0) {
                c = obfuscatedValue.charAt(i--);
                arr[i + 1]=(char)(c ^ extra);
            } else {
                break;
            }
        }

        return new String(arr);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
