/*
 * Orders organizations by name, ignoring case, either directly or through the first element of
 * Vectors that hold them. The constructor declares throws Throwable and fails after a fixed
 * instant. A string decoder with the aliases B and decode completes the class.
 */
package org.bradetia.directory.connect.util;

import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import org.bradetia.directory.connect.OrganizationHelper;

public class OrganizationHelperComparator implements Comparator {

    public OrganizationHelperComparator() throws Throwable {
        Date cutoffDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(cutoffDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public int compare(final Object o1, final Object o2) {
        // Direct comparison is clamped to -1, 0 or 1; pairs of mixed or other types compare as
        // equal.
        if (o1 instanceof OrganizationHelper && o2 instanceof OrganizationHelper) {
            int result = ((OrganizationHelper) o1).getOrganizationName().compareToIgnoreCase(((OrganizationHelper) o2).getOrganizationName());
            if (result < 0) return -1;
            if (result > 0) return 1;
            return 0;
        } else if (o1 instanceof Vector && o2 instanceof Vector) {
            // Element 0 must be an OrganizationHelper, or a ClassCastException follows, and an
            // empty Vector throws ArrayIndexOutOfBoundsException. This branch returns the raw
            // compareToIgnoreCase difference.
            final OrganizationHelper organization1 = (OrganizationHelper) ((Vector) o1).get(0);
            final OrganizationHelper organization2 = (OrganizationHelper) ((Vector) o2).get(0);
            return organization1.getOrganizationName().compareToIgnoreCase(organization2.getOrganizationName());
        }
            return 0;
    }

    // Decodes a string XORed from the end with two alternating keys
    public static String decodeString(Object anEncodedString) {
        String key = (String) anEncodedString;
        char[] chars = new char[key.length()];
        // Because << binds tighter than ^, key1 is 64 ^ 1 = 65 and key2 is 80 ^ 12 = 92.
        char key1 = 4 << 4 ^ 1;
        char key2 = 5 << 4 ^ (3 ^ 5) << 1;
        // Working back from the last character, keys alternate key1, key2: for length 3, index 2
        // uses key1, index 1 uses key2 and index 0 uses key1. A null or non-String input throws.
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
	public static String B(Object encoded) { return decodeString(encoded); }
	public static String decode(Object encoded) { return decodeString(encoded); }
}
