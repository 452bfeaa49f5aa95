/*
 * Orders projects by name, ignoring case, either directly or through element 0 of Vectors;
 * anything else compares as equal. The constructor declares throws Throwable and fails after a
 * fixed instant. The decoder has four aliases, and each one delegates to decodeString.
 */
package org.bradetia.directory.connect.util;

import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import org.bradetia.directory.connect.ProjectHelper;

public class ProjectHelperComparator implements Comparator {

    public ProjectHelperComparator() throws Throwable {
        Date cutoffDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(cutoffDate)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    // Decodes a string XORed from the end with two alternating keys
    public static String decodeString(Object anEncodedString) {

        String key = (String) anEncodedString;
        char[] chars = new char[key.length()];
        // key1 = 96 ^ 7 = 103 and key2 = 8 ^ 7 = 15.
        char key1  = (3 ^ 5) << 4 ^ (2 ^ 5);
        char key2 = 1 << 3 ^ (2 ^ 5);
        // Walks backwards, so the last character uses key1 whatever the length; a null or
        // non-String input throws.
        int i = chars.length - 1;
        while (i >= 0) {
            chars[i] = (char) (key.charAt(i--) ^ key1);
            if (i >= 0) {
                chars[i] = (char) (key.charAt(i--) ^ key2);
            }
        }
        return new String(chars);
    }

    public int compare(final Object o1, final Object o2) {
        if (o1 instanceof ProjectHelper && o2 instanceof ProjectHelper) {
            // Clamped to -1, 0 or 1, whereas the Vector branch returns the raw difference.
            int result = ((ProjectHelper) o1).getProjectName().compareToIgnoreCase(((ProjectHelper) o2).getProjectName());
            if (result < 0) return -1;
            if (result > 0) return 1;
            return 0;
        } else if (o1 instanceof Vector && o2 instanceof Vector) {
            // Element 0 must be a ProjectHelper; an empty Vector throws
            // ArrayIndexOutOfBoundsException.
            final ProjectHelper project1 = (ProjectHelper) ((Vector) o1).get(0);
            final ProjectHelper project2 = (ProjectHelper) ((Vector) o2).get(0);
            return project1.getProjectName().compareToIgnoreCase(project2.getProjectName());
        }
            return 0;
    }

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return decodeString(encoded); }
	public static String decodeText(Object encoded) { return decodeString(encoded); }
	public static String decryptString(Object encoded) { return decodeString(encoded); }
	public static String unscramble(Object encoded) { return decodeString(encoded); }
}
