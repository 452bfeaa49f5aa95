/*
 * Request handle keyed by a POID: the POID goes both to the RequestHandle constructor and to a
 * local field that toString and getPoid read, while the payload setter and getter work on the
 * inherited payload field. Construction fails after a fixed cutoff, and a static XOR decoder with
 * its own key pair is included.
 */
package org.bradetia.message;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.binding.POID;

public class ObjectKey extends RequestHandle {

    protected POID poid;

    @Override
    public String toString() {
        // Throws NullPointerException if the key was built with a null POID.
        return poid.toString();

    }


    public POID getPoid() {
        return poid;
    }


    public ObjectKey(POID poid) {
        super(poid);
        try {
            this.poid = poid;
            if ((new Date()).after(new Date(1585778400457L))) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }



    public void setPayload(Serializable payload) {
        // payload is the field inherited from RequestHandle; the reference is stored as given.
        this.payload = payload;

    }

    /**
     * Decode string: characters are XOR-ed from the end, alternating two keys
     */
    public static String xorReverse(Object encoded) {
        // Same backward alternating XOR as ConnectionProvider.xorReverse, but with 119 for the
        // last character and 10 for the one before it.
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int lastKey = 119;
        int nextKey = 10;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (s.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ nextKey);
            index--;
        }
        return new String(chars);
    }

    public Serializable getPayload() {
        return payload;
    }

    /**
     * Rethrows a throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Alias for xorReverse.
     */
    public static java.lang.String decodeBigEndianString(Object s) { return xorReverse(s); }
}
