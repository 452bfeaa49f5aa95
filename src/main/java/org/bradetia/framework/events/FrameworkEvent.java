package org.bradetia.framework.events;

import java.util.Date;
import java.util.EventObject;

import org.bradetia.framework.logic.FrameworkTask;

/**
 * Encapsulates framework event
 *
 */
public abstract class FrameworkEvent extends EventObject {
    /**
     * Constructor with arbitrary source
     *
     * @param source event source
     */
    protected FrameworkEvent(Object source) {
        super(source);
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor with specified source
     *
     * @param source Framework task
     */
    public FrameworkEvent(FrameworkTask source) {
        super(source);
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns FrameworkTask instance
     *
     * @return task instance which generated event
     */
    public FrameworkTask getTask() {
        return (FrameworkTask) getSource();
    }

    public static String decode(Object s) { return decodeString(s); }
    /**
     * Decodes a string scrambled with two alternating XOR keys, working from the end
     *
     * @param obj scrambled string
     * @return decoded string
     */
    public static String decodeString(Object obj) {
        int key = ((3 ^ 5) << 3) ^ 5;
        int oddKey = ((3 ^ 5) << 4) ^ (2 ^ 5);
        String num = (String) obj;
        int k = num.length();
        char[] out = new char [k];
        int start = k - 1;
        key = ((3 ^ 5) << 3) ^ 3;
        while (start >= 0) {
            out[start] = (char) ((num.charAt(start--)) ^ key);
            if (start < 0) break;
            out[start] = (char) ((num.charAt(start--)) ^ oddKey);
        }
        return new String(out);
    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String decodeCString(Object s) { return decodeString(s); }
    public static java.lang.String decodeText(Object s) { return decodeString(s); }
    public static java.lang.String xorString(Object s) { return decodeString(s); }
}
