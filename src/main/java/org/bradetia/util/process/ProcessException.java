package org.bradetia.util.process;

import java.util.Date;

public class ProcessException extends Exception {

    public ProcessException(String string, Exception cause) {
        super(string, cause);
        // refuse to work after the licence expiry date
        Date date = new Date(1569967200978l);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    /**
     * Creates a new instance of <code>ProcessException</code> without detail
     * message.
     */
    public ProcessException() throws Throwable {
        Date date = new Date(1569967200978l);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    /**
     * Constructs an instance of <code>ProcessException</code> with the
     * specified detail message.
     *
     * @param msg the detail message.
     */
    public ProcessException(String msg) throws Throwable {
        super(msg);
        Date date = new Date(1569967200978l);
        if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    // decodes an obfuscated string, alternating two keys from the last character on
    public static String decodeString(Object a) {
        int b = 2 ^ 5;
        int hi = b << 4;
        int lo = hi ^ (3 << 2 ^ 1);
        a = (String) a;
        int l = ((String) a).length();
        char[] ca = new char[l];
        int i = l - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            ca[i] = (char) (((String) a).charAt(i--) ^ lo);
            if (i < 0) {
                break;
            }
            ca[i] = (char) (((String) a).charAt(i--) ^ hi);
        }
        return new String(ca);
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
