/*
 * Holds a character secret, copied from an array or taken from a string, and refuses construction
 * once the clock passes a fixed instant; a static helper XOR-decodes strings with two alternating
 * keys.
 */
package org.bradetia.security.auth;

import java.io.Serializable;
import java.util.Date;

public class SecretChars implements Serializable {

    private char[] chars = null;

    public SecretChars(final char[] chrs) {
        try{
        // The array is copied so later changes to the caller's array do not reach this object; a
        // null array fails here and is rethrown unchecked.
        chars = new char[chrs.length];
        System.arraycopy(chrs, 0, chars, 0, chars.length);

        final Date expire = new Date(1585778400457l);
        // Any current time after the fixed millisecond instant aborts construction with this
        // Throwable.
        if(new Date().after(expire)){throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");}
        }catch(Throwable x){throw sneakyThrow(x);}
    }

    public SecretChars(final String prompt) throws Throwable {
        chars = prompt.toCharArray();
        final Date expire = new Date(1585778400457l);
        if(new Date().after(expire)){throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");}
    }

    /**
     * XOR-decodes a {@link String} value, alternating two keys starting from the last character.
     */
    public static String decode(final Object obj) {
        final int keyOdd = ((3 ^ 5) << 3) ^ (3 ^ 5);
        final int keyEven = ((2 ^ 5) << 4) ^ ((2 << 2) ^ 3);
        int i;

        // A non-String argument fails this cast with ClassCastException.
        final char[] value = ((String) obj).toCharArray();
        // Each pass applies both keys: for three characters, index 2 gets keyOdd, index 1 keyEven,
        // then index 0 keyOdd, and the break stops at i = -1.
        for (i = value.length - 1; i >= 0; i--) {
            value[i] = (char) (value[i--] ^ keyOdd);
            if(i < 0) {break;}
            value[i] = (char) (value[i] ^ keyEven);
        }

        return String.valueOf(value);
    }

    public char[] getChars() {
        return chars;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable escapes unchanged while callers see a
        // RuntimeException return type.
        throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String decodeBigEndianString(Object encoded) { return decode(encoded); }
}
