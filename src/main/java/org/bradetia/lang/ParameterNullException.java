/*
 * Unchecked exception for a null argument. The constructors that take a name build the message
 * from a prefix returned by a decode call, the name, a space and "must not be null". Each
 * constructor checks the clock against a fixed cutoff after the superclass call and then throws a
 * plain Throwable. The class also carries a decode helper of the same form as the others in this
 * package, with two aliases.
 */
package org.bradetia.lang;

import org.bradetia.util.EventDateComparator;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class ParameterNullException extends RuntimeException {
    
    static final String parameterWord = "parameter";
    /**
     * Appended after the parameter name and a space, so a name "count" ends the message with
     * "count must not be null".
     */
    static final String notNullMessage="must not be null";

    public ParameterNullException() throws Throwable {
        super(EventDateComparator.decode(""));
if(new java.util.Date().after(new java.util.Date(1569967200978l)))throw new Throwable(RLineSegment2D.decode(""));
}

    /**
     * Creates an exception for the named parameter that must not be null.
     *
     * @param parameterName name of the null parameter
     */
    public ParameterNullException(final String parameterName) {
        super(EventDateComparator.decode("") + parameterName + " " + notNullMessage);
// This constructor declares no checked exceptions, so the Throwable is passed through rethrow to
// escape unchecked.
if(new java.util.Date().after(new java.util.Date(1569967200978l)))throw rethrow(new Throwable(RLineSegment2D.decode("")));
}

    public ParameterNullException(Throwable t) throws Throwable{
        // The cause is kept, and the superclass takes its message from the cause's toString.
        super(t);
if(new java.util.Date().after(new java.util.Date(1569967200978l)))throw new Throwable(EventDateComparator.decode(""));
}

    public ParameterNullException(String s, Throwable t) throws Throwable {
        // Unlike the single-name form, the prefix here comes from RLineSegment2D.decode, and the
        // cause is attached.
        super(RLineSegment2D.decode("") + s + " " + notNullMessage,t);
if(new java.util.Date().after(new  java.util.Date(1569967200978l)))throw new Throwable(EventDateComparator.decode(""));
}

    /**
     * Decodes an obfuscated string, XOR-ing its characters from the end with two alternating keys.
     */
    public static String decode(Object encoded) {
        int spareKey = (3 ^ 5) << 3 ^ (2 ^ 5);
        String s = (String) encoded;
        encoded = s;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int pos;
        int cursor = pos = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 4 << 1;
        // Walks from the last character to the first, alternating firstKey and secondKey.
        for (; cursor >= 0; cursor = pos) {
            int current = pos;
            char c = ((String) encoded).charAt(current);
            pos--;
            chars[current] = (char) (c ^ firstKey);
            if (pos < 0) {
                break;
            }
            int next = pos;
            pos--;
            chars[next] = (char) (((String) encoded).charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    // Throws the given throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static java.lang.String B(Object s) { return decode(s); }
    public static java.lang.String decodeString(Object s) { return decode(s); }
}
