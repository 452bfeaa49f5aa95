/*
 * Checked exception for repository failures that also carries a character-XOR string decoder,
 * exposed under four names that share one implementation. Both constructors fail once the clock
 * passes a fixed instant.
 */
package org.bradetia.dataset;

import java.util.Date;

public class RepositoryException extends Exception {
    // Decodes a string by XOR-ing its characters from the end, alternating between two keys
    public static String decodeString(java.lang.Object encoded) {
        String string = (String) encoded;
        final char[] carray = new char[string.length()];
        // Shifts bind tighter than XOR, so secondKey is 7<<4 ^ 10 = 122, and firstKey below is 80
        // ^ 1 = 81.
        int secondKey = (2 ^ 5) << 4 ^ 5 << 1;
        int index = string.length() - 1;
        final int firstKey = (5 << 4 ^ 1);
        // The last character takes firstKey and the keys alternate leftward; for length 3, indices
        // 2 and 0 use firstKey and index 1 uses secondKey.
        while (index >= 0) {
            carray[index] = (char)(string.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            carray[index] = (char)(string.charAt(index) ^ secondKey);
            index--;
        }
        return new String(carray);
    }
    
    public RepositoryException() throws Throwable {
        super();
        if (new Date().after(new Date(1569967200978L))) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }
    
    /**
     * Unlike the no-argument form, this constructor declares no Throwable, so the expiry Throwable
     * escapes through sneakyThrow instead.
     */
    public RepositoryException(final String message) {
        super(message);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original checked type leaves undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
    /**
     * B, decode and xorString each delegate to decodeString and give the same result.
     */
    public static java.lang.String B(java.lang.Object s) { return decodeString(s); }
    public static java.lang.String decode(java.lang.Object s) { return decodeString(s); }
    public static java.lang.String xorString(java.lang.Object s) { return decodeString(s); }
}
