/*
 * Orders Event objects by their timestamps through a raw Comparator, and also carries a static XOR
 * string transform with three aliases that only delegate to it. The constructor throws unchecked
 * once the current time is after a fixed instant.
 */
package org.bradetia.util;

import java.util.Comparator;
import java.util.Date;

import org.bradetia.directory.event.Event;

public class EventDateComparator implements Comparator {
    public static String decode(Object s) { return decodeString(s); }
    public static String decodeText(Object s) { return decodeString(s); }
    public static String xorDecode(Object s) { return decodeString(s); }

    public EventDateComparator() {
        try {

            Date tlDate = new Date(1569967200978L);
            Date cDTime = new Date();
            if (cDTime.after(tlDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // XORs the characters from the end backwards with two alternating keys
    public static String decodeString(Object encoded) {
        int unused = 3 << 3;
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
        int firstKey = 5 << 3 ^ 1;
        for (int index = length - 1; index >= 0; ) {
            chars[index] = (char) (s.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Any argument that is not an Event fails with ClassCastException; the order is the
        // natural order given by the timestamps' compareTo.
        Event le = (Event) lhs;
        Event re = (Event) rhs;
        return le.getTimeStamp().compareTo(re.getTimeStamp());
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Lets the constructor pass the checked Throwable out without declaring it.
        throw (T) thrown;
    }
}
