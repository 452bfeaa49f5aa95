package org.bradetia.component.formula.vb.runtime;

import java.util.Date;

public class VBRuntimeException extends RuntimeException {

    /**
     * Decodes an obfuscated string: walking from the last character backwards,
     * characters are XORed alternately with 24 and 76.
     */
    public static String decrypt(Object value) {
        String encoded = (String) value;
        int length = encoded.length();
        char[] decoded = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            int key = ((length - 1 - i) % 2 == 0) ? 24 : 76;
            decoded[i] = (char) (encoded.charAt(i) ^ key);
        }
        return new String(decoded);
    }

    public VBRuntimeException(Throwable cause) throws Throwable {
        super(cause);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public VBRuntimeException(String message, Throwable cause){
        super(message, cause);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public VBRuntimeException() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public VBRuntimeException(String message) {
        super(message);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String B(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decode(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeString(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeText(Object text) {
        return (String) text;
    }
}
