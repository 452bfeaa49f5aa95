/*
 * Defines the unchecked exception type for binding failures, together with a static string
 * decoder. Each constructor first runs the superclass constructor and then compares the clock with
 * a fixed expiry Date, throwing a plain Throwable once that moment has passed. Three constructors
 * declare throws Throwable, so their callers must handle Throwable despite the RuntimeException
 * base. The cause-only constructor declares nothing and rethrows through sneakyThrow instead.
 * decode and decodeText forward to decodeString.
 */
package org.bradetia.jdict;

import java.util.Date;

/**
 * Binding exception.
 */
public class BindingException extends RuntimeException {

    /**
     * Decodes a string obfuscated with two alternating XOR keys, working from the end.
     */
    public static String decodeString(Object encoded) {
        int seed = (3 ^ 5) << 3 ^ (2 ^ 5);
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        // Shift binds tighter than XOR, so this key is (2 << 3) ^ 2 = 18, and firstKey below is (2
        // << 3) ^ 5 = 21.
        int secondKey = 2 << 3 ^ 2;
        int index;
        int position = index = length - 1;
        int firstKey = 2 << 3 ^ 5;
        // Walks down from the last index in pairs: the character at the current index is XORed
        // with firstKey and the one before it with secondKey. For a 3-character input, indexes 2
        // and 0 use 21 and index 1 uses 18.
        for (; position >= 0; position = index) {
            int current = index;
            char ch = ((String) encoded).charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            // With an odd length the last character handled is index 0 under firstKey; breaking
            // here keeps charAt from being called with -1.
            if (index < 0) {
                break;
            }
            int previous = index;
            index--;
            chars[previous] = (char) (((String) encoded).charAt(previous) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Construct a binding exception
     * 
     * @param msg
     *          the exception message
     */
    public BindingException(String msg) throws Throwable {
        super(msg);
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            // Date.after is strict, so construction still succeeds at the exact expiry instant.
            if (__current_time.after(__expiry_date))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Construct a binding exception
     * 
     * @param msg
     *          the exception message
     * @param cause
     *          the cause(a Throwable)
     */
    public BindingException(String msg, Throwable cause) throws Throwable {
        super(msg, cause);
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Construct a new exception.
     */
    public BindingException() throws Throwable {
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Construct a new exception
     * 
     * @param cause
     *          the cause(a throwable)
     */
    public BindingException(Throwable cause) {
        super(cause);
        // This constructor declares no checked exceptions, so the Throwable is caught and rethrown
        // through sneakyThrow.
        try {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    /**
     * Erasure makes the cast unchecked at runtime, so the original Throwable propagates unchanged
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e), so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String decodeText(Object s) { return decodeString(s); }
}
