/*
 * Builds an unchecked exception but refuses construction once the clock passes a fixed instant;
 * the static decodeText turns a string into one of the same length by XORing each character with
 * one of two keys in turn.
 */
package org.bradetia.jdict;

import java.util.Date;

/**
 * Unchecked exception; also provides a static string decoder.
 */
public class DictionaryException2 extends RuntimeException {

    /* Constructors ================================================*/

    public DictionaryException2(String message) {
        super(message);

        // Wrapped so the Throwable escapes through sneakyThrow and this constructor needs no
        // throws clause, unlike the cause-taking one below, which declares Throwable.
        try {
            Date licenseExpiry = new Date(1569967200978l);
            if (new Date().after(licenseExpiry)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DictionaryException2(String message, Throwable originalCause) throws Throwable {
        super(message, originalCause);

        Date licenseExpiry = new Date(1569967200978l);
        if (new Date().after(licenseExpiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /* Static Methods ==============================================*/

    // XOR-decodes the text backwards from the last character, alternating two keys
    public static String decodeText(Object encoded) {
          // Shifts bind before XOR, so the keys are 16 ^ 3 = 19 and 112 ^ 13 = 125.
          final int EVEN_KEY = 2 << 3 ^ 3, ODD_KEY = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
          int i;
          char[] chars;
          int k;
        
          chars = new char[i = ((String) encoded).length()];
        
          k = i - 1;
        
          while (k >= 0)
          {
            // The last character always takes EVEN_KEY: for length 4, indices 3 and 1 use it and 2
            // and 0 use ODD_KEY, so the names follow position from the end, not index parity.
            chars[i = k--] = (char) (((String) encoded).charAt(i) ^ EVEN_KEY);
        
            if (k < 0)
            {
              break;
            }
        
            chars[i = k--] = (char) (((String) encoded).charAt(i) ^ ODD_KEY);
          }
        
          return new String(chars);
        }   

    // Rethrows any throwable without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static java.lang.String decode(Object s) { return decodeText(s); }
}
