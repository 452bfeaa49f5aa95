/*
 * An unchecked exception whose two constructors, after calling super, compare the current time
 * with a fixed instant and, once it has passed, throw an undeclared Throwable instead of
 * completing. A static helper reverses a masking that XORs characters with two alternating keys.
 */
package org.bradetia.dataset;

import java.util.Date;

public class LicenseException extends RuntimeException
{
    
    /**
     * Decodes a string whose characters are masked with two alternating
     * XOR keys, starting from the last character.
     */
    public static String unscramble(java.lang.Object vector) {
        // A non-String argument fails this cast with ClassCastException, and null fails at the
        // length call.
        String cvector = (String) vector;
        char[] result = new char[cvector.length()];
        int cryptoFactor = (3 ^ 5) << 3 ^ 3;
        for (int i = result.length - 1; i >= 0; i--) 
        {
            result[i] = (char) (cvector.charAt(i) ^ cryptoFactor);
            // Decrementing i here makes each pass handle two characters; with an odd length the
            // last pass finds i below zero and skips.
            if (--i >= 0) 
            {
                result[i] = (char) (cvector.charAt(i) ^ ((2 ^ 5) << 3 ^ 5));
            }
        }
        return new String(result);
    }

    

    public LicenseException(String s)
    {
        super(s);
        java.util.Date testDate = new Date(1585778400457l);
        if (new Date().after(testDate))
        {
            try {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            } catch (final Throwable t) {
                // sneakyThrow never returns; its return type only lets it follow throw.
                throw sneakyThrow(t);
            }
        };
    }

    public LicenseException(String s, Throwable t)
    {
        super(s, t);
        java.util.Date testDate = new Date(1585778400457l);
        if (new Date().after(testDate))
        {
            try { 
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"); 
            } catch (final Throwable t2) { 
                throw sneakyThrow(t2); 
            }
        }
    };

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Delegates directly to unscramble.
     */
    public static java.lang.String decode(java.lang.Object s) { return unscramble(s); }
}
