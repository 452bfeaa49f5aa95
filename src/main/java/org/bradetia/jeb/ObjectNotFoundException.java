/*
 * Unchecked exception whose constructors abort with a Throwable when the clock is past a fixed
 * instant; it also carries a two-key XOR decoder exposed under four alias names.
 */
package org.bradetia.jeb;

import java.util.Date;

public class ObjectNotFoundException extends RuntimeException {

	/**
	 * Java serialization compares this value when reading an instance back; changing it makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 100120180720192701L;

    public ObjectNotFoundException() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if(new Date().after(expiry)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    public static String decodeString(Object xs) {
        int seed = 4 << 4 ^ (3 << 2 ^ 1);
        String s = (String) xs;
        char[] chars = new char[s.length()];
        int p = 4 << 3 ^ 1;
        int z = 2 ^ 5;
        // Walks backwards, alternating the two keys
        int i = chars.length - 1;
        // Each pass consumes two characters, z at the higher index and p below it, and the break
        // stops an odd-length string; for length 4, indices 3 and 1 use z, 2 and 0 use p.
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ z);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ p);
            i--;
        }
        return new String(chars);
    }

    public ObjectNotFoundException(String message) {
        super(message);
        try {
            Date expiry = new Date(1569967200978L);
            if(new Date().after(expiry)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String B(Object s) { return decodeString(s); }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String unscrambleString(Object s) { return decodeString(s); }
    public static java.lang.String xorString(Object s) { return decodeString(s); }
}
