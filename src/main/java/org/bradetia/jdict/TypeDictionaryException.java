/*
 * Unchecked exception whose constructors fail once the clock passes a fixed instant, bundled with
 * string helpers: decodeChars XORs each character with one of two alternating keys, while decode,
 * decodeString and the three one-line wrappers return their argument unchanged.
 */
package org.bradetia.jdict;

import java.util.Date;

/**
 * TypeDictionary-related exceptions.
 */
public class TypeDictionaryException extends RuntimeException {

    /* Static Methods ==============================================*/

    // XOR-decodes the text backwards from the last character, alternating two keys
    public static String decodeChars(Object encoded) {
          // Shifts bind before XOR, so EVEN_KEY is 80 ^ 10 = 90 and ODD_KEY is 6.
          final int EVEN_KEY = 5 << 4 ^ 5 << 1, ODD_KEY = 3 ^ 5;
          int i;
          char[] chars;
          int k;
        
          chars = new char[i = ((String) encoded).length()];
        
          k = i - 1;
        
          while (k >= 0)
          {
            // Walks from the last index down, so a three-character input gets EVEN_KEY at indices
            // 2 and 0 and ODD_KEY at index 1; the break stops after an odd count.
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
    
    /* Constructors ================================================*/

    public TypeDictionaryException(String message) {
        super(message);

        // Only this constructor hides the Throwable behind sneakyThrow; the other two declare
        // throws Throwable, which their callers must catch or declare.
        try {
            Date licenseExpiry = new Date(1569967200978l);
            if (new Date().after(licenseExpiry)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public TypeDictionaryException() throws Throwable {
        Date licenseExpiry = new Date(1569967200978l);
                if (new Date().after(licenseExpiry)) {
                    throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
                }
    }

    public TypeDictionaryException(String textLabel, Throwable cause) throws Throwable {
        super(textLabel, cause);

        Date licenseExpiry = new Date(1569967200978l);
        if (new Date().after(licenseExpiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /** Decode-style pass-through: returns its argument as given. */
    public static String decode(String text) {
        return text;
    }

    /** Decode-style pass-through: returns its argument as given. */
    public static String decodeString(String text) {
        return text;
    }
    /**
     * A non-String argument fails the cast with ClassCastException; null passes through as null.
     */
    public static java.lang.String B(Object s) { return decodeString((java.lang.String) s); }
    public static java.lang.String decodeMessage(Object s) { return decodeString((java.lang.String) s); }
    public static java.lang.String decodeText(Object s) { return decodeString((java.lang.String) s); }
}
