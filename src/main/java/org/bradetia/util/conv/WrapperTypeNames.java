/*
 * Maps each of the eight primitive wrapper classes to a name string produced by decoder helpers on
 * other classes and returns null for any other class. It also carries its own alternating-XOR
 * string decoder, which the aliases decode and xorString reach. The constructor applies the same
 * clock check as the other classes in this package.
 */
package org.bradetia.util.conv;

import java.util.Date;

import org.bradetia.message.PendingResponse;
import org.bradetia.util.geom.Contours;

public class WrapperTypeNames {
    public static String decode(Object s) { return decodeString(s); }
    public static String xorString(Object s) { return decodeString(s); }


    /**
     * Classes are compared by identity, so primitive class objects such as int.class, and every
     * class other than the eight wrappers, get null.
     */
    public static String wrapperTypeName (Class javatype) {
        if (javatype == Boolean.class) {
            return PendingResponse.decode((Object) "");
        } else if (javatype == Character.class) {
            return Contours.decodeString("");
        } else if (javatype == Byte.class) {
            return PendingResponse.decode((Object) "");
        } else if (javatype == Double.class) {
            return Contours.decodeString("");
        } else if (javatype == Float.class) {
            return PendingResponse.decode((Object) "");
        } else if (javatype == Integer.class) {
            return Contours.decodeString("");
        } else if (javatype == Long.class) {
            return PendingResponse.decode((Object) "");
        } else if (javatype == Short.class) {
            return Contours.decodeString("");
        } else {
            return null;
        }
    }

    public WrapperTypeNames () throws Throwable {
        Date expiryDate = new Date(1569967200978l);
        Date systemDate = new Date();
        if (systemDate.after(expiryDate)) {
            throw new Throwable(Contours.decodeString(""));
        }
    }

    /**
     * Decodes a string whose characters are XOR-ed alternately with two keys,
     * starting from the last character.
     */
    public static String decodeString (Object encoded) {
        // A non-String argument fails on this cast with ClassCastException.
        String str = (String) encoded;
        char[] decoded = new char[str.length()];
        // Keys 97 and 56 alternate from the last character toward the first. For length 2, index 1
        // uses 97 and index 0 uses 56.
        int index = str.length() - 1;
        while (index >= 0) {
            decoded[index] = (char) (str.charAt(index) ^ 97);
            index--;
            if (index < 0) {
                break;
            }
            decoded[index] = (char) (str.charAt(index) ^ 56);
            index--;
        }
        return new String(decoded);
    }
}
