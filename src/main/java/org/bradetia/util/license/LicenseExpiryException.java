/*
 * Defines a runtime exception whose construction fails with a plain Throwable once the current
 * time passes a fixed millisecond timestamp. The declaring constructor lets it propagate directly,
 * while the no-argument one hides it through rethrow. A static decode helper reverses a character
 * XOR using two alternating keys.
 */
package org.bradetia.util.license;

import java.util.Date;

public class LicenseExpiryException extends RuntimeException
{
    public LicenseExpiryException(final String s) throws Throwable {
        super(s);
        final Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    public LicenseExpiryException() {
        try {
            final Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        }
        catch (Throwable t) {
            // Without this unchecked cast trick, the no-argument constructor would need to declare
            // Throwable.
            throw rethrow(t);
        }
    }
    
    // Decodes a string by XOR-ing its characters from the end, alternating between two keys.
    public static String decode(final Object s) {
        final int seed = 1 << 3 ^ 0x5;
        final String text = (String)s;
        final int length = text.length();
        final char[] array = new char[length];
        final int secondKey = (0x3 ^ 0x5) << 3 ^ (0x2 ^ 0x5);
        int index = length - 1;
        final int firstKey = 5 << 3 ^ (0x2 ^ 0x5);
        while (index >= 0) {
            // Characters are taken from the end backwards: the last uses firstKey, the one before
            // secondKey, alternating down to index 0.
            array[index] = (char)(text.charAt(index--) ^ firstKey);
            // A single-character string exits here after one step, leaving secondKey unused.
            if (index < 0) {
                break;
            }
            array[index] = (char)(text.charAt(index--) ^ secondKey);
        }
        return new String(array);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
