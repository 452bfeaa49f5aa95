/*
 * Orders servers by their URI using URI.compareTo, either directly or through element 0 of any
 * List, so Vectors and ArrayLists both qualify. The constructor declares throws Throwable and
 * fails after a fixed instant. A decoder with the aliases decode, decrypt and e completes the
 * class.
 */
package org.bradetia.directory.connect.util;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.bradetia.directory.connect.ServerHelper;

public class ServerHelperComparator implements Comparator {

    public ServerHelperComparator() throws Throwable {
        Date cutoffDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(cutoffDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public int compare(final Object o1, final Object o2) {
        if (o1 instanceof ServerHelper && o2 instanceof ServerHelper) {
            // URI.compareTo compares component by component, and its result is passed on unclamped
            // rather than as -1, 0 or 1.
            return ((ServerHelper) o1).getServerURI().compareTo(((ServerHelper) o2).getServerURI());
        } else if (o1 instanceof List && o2 instanceof List) {
            // Element 0 must be a ServerHelper; an empty list throws IndexOutOfBoundsException.
            final ServerHelper server1 = (ServerHelper) ((List) o1).get(0);
            final ServerHelper server2 = (ServerHelper) ((List) o2).get(0);
            return server1.getServerURI().compareTo(server2.getServerURI());
        }
            // Mixed arguments, such as one server and one list, compare as equal.
            return 0;
    }

    // Decodes a string XORed from the end with two alternating keys
    public static String decodeString(Object anEncodedString) {
        String key = (String) anEncodedString;
        char[] chars = new char[key.length()];
        // key1 = 8 ^ 1 = 9 and key2 = 8 ^ 3 = 11; as in the other decoders, the last character
        // takes key1.
        char key1 = 1 << 3 ^ 1;
        char key2 = 1 << 3 ^ 3;
        int i = chars.length - 1;
        while (i >= 0) {
            chars[i] = (char) (key.charAt(i--) ^ key1);
            if (i >= 0) {
                chars[i] = (char) (key.charAt(i--) ^ key2);
            }
        }
        return new String(chars);
    }

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return decodeString(encoded); }
	public static String decrypt(Object encoded) { return decodeString(encoded); }
	public static String e(Object encoded) { return decodeString(encoded); }
}
