package org.bradetia.util.rmi;

import java.util.Date;

/**
 * LicenseException.java
 */
public class LicenseException extends RuntimeException {
    /**
     * decode and unscramble only delegate to decrypt, so all three return the same string for the
     * same input.
     */
    public static String decode(Object s) { return decrypt(s); }
    public static String unscramble(Object s) { return decrypt(s); }


    /**
     * Casts the input to String, so a non-String argument throws ClassCastException and null fails
     * at length(). Characters are XORed from the end, alternating dkey and ekey, so the last
     * character always uses dkey: for three characters, index 2 uses dkey, index 1 ekey and index
     * 0 dkey. The result has the input's length.
     */
    public static String decrypt(final Object input) {
        String enc = (String) input;

        final int len = enc.length();
        final char[] chars = new char[len];
        // Evaluates to 32 ^ 1 = 33.
        int ekey = ((4<<3) ^ 1);// second key
        // Evaluates to 80 ^ 5 = 85.
        int dkey = ((5<<4)  ^ 5);	// first key
        int i = len - 1;	// decoding runs from the last character backwards

        while(i >= 0) {
            final int index1 = i--;
            final char val1 = (char) (((String) enc).charAt(index1) ^ dkey); // XOR with the first key
            chars[index1] = val1;
            // Ends the loop after the first character of an odd-length input, so index2 never
            // becomes negative.
            if (i < 0) break;
            final int index2 = i--;
            final char val2 = (char) (((String) enc).charAt(index2) ^ ekey); // XOR with the second key
            chars[index2] = val2;
        }

        return new String(chars);


    }

    /**
     * Each constructor compares the current time with a fixed instant and throws a plain Throwable
     * once that instant has passed, so construction fails after super() has already run.
     */
    public LicenseException() throws Throwable {
        super();
        final Date then = new Date(1569967200978L);
        if(new Date().after(then)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public LicenseException(String message) throws Throwable {
        super(message);
        final Date then = new Date(1569967200978L);
        if(new Date().after(then)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * This constructor declares no checked exception, so it catches the Throwable and passes it to
     * sneakyThrow to let it escape undeclared.
     */
    public LicenseException(String message, Throwable cause) {
        super(message, cause);
        try {
            final Date then = new Date(1569967200978L);
            if(new Date().after(then)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LicenseException(Throwable cause) throws Throwable {
        super(cause);
        final Date then = new Date(1569967200978L);
        if(new Date().after(then)){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; returning
        // RuntimeException lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}// LicenseException
