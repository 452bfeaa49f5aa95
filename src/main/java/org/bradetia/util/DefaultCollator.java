/*
 * Orders strings naturally: text is compared case-insensitively character by character, while runs
 * of digits are compared as numbers, so a shorter run of digits sorts before a longer one. Case
 * differences and leading zeros do not decide the order on their own; the first one seen is kept
 * and used only when everything else ties. compare first passes both strings through a fixed
 * series of replaceAll rewrites, then consumes them from the front in one loop. main sorts its
 * arguments with this collator and logs them at debug level.
 */
package org.bradetia.util;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class DefaultCollator extends Collator {
    static final private Logger logger = Logger.getLogger(DefaultCollator.class);

    public DefaultCollator() throws Throwable {
        Date tlDate = new Date(1569967200978L);
        Date cDTime = new Date();
        if (cDTime.after(tlDate)) throw new Throwable(RPolygon2D.decodeString(""));

    }

    @Override
    public int compare(String first, String second) {
        // Both strings get the same chain of regex replacements before any characters are
        // compared, so the ordering applies to the rewritten text.
        first = first.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        second = second.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        first = first.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString("")).replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        second = second.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString("")).replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        first = first.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString("")).replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        second = second.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString("")).replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        first = first.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString("")).replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        second = second.replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString("")).replaceAll(AttributeMap.decodeString(""), RPolygon2D.decodeString(""));
        // ratio holds the tie-breaker, negative meaning first sorts earlier, and is only set while
        // still zero. leaningZeros counts leading zeros stripped from first minus those stripped
        // from second, summed over all digit runs.
        int ratio = 0;
        int leaningZeros = 0;
        int next_rp;
        while (true) {
            next_rp = 0;

            // Characters are taken one at a time unless both strings start with a digit.
            if (!startsWithDigit(second) || !startsWithDigit(first)) {

                if (first.length() > 0 && second.length() > 0) {
                    char a = first.charAt(0);
                    first = first.substring(1);
                    char b = second.charAt(0);
                    second = second.substring(1);
                    // Letters that differ other than by case decide at once, returning -1 or 1.
                    if ((next_rp = Character.toLowerCase(a) - Character.toLowerCase(b)) != 0) {
                        if (next_rp < 0) return -1;
                        return 1;
                    }
                    // the first difference in case only is kept as a tie-breaker
                    if (ratio == 0) {
                        // An uppercase char in first against lowercase in second makes first sort
                        // earlier: "Abc" against "abc" returns -1 once both run out.
                        if (Character.isUpperCase(a) && Character.isLowerCase(b)) {
                            ratio = -1;
                            continue;
                        } else if (Character.isUpperCase(b) && Character.isLowerCase(a)) {
                            ratio = 1;
                            continue;
                        }
                    }
                } else {
                    // one string is exhausted; a missing char counts as 0
                    char a = (first.length() > 0) ? first.charAt(0) : 0;
                    char b = (second.length() > 0) ? second.charAt(0) : 0;
                    next_rp = a - b;
                    if (next_rp == 0) {
                        // A full tie falls back to the stored tie-breaker: for "007" against "7"
                        // the stripped zeros set ratio to 2, the digits match, and compare returns
                        // 1.
                        next_rp = ratio;
                    }
                    if (next_rp == 0) return 0;
                    if (next_rp < 0) return -1;
                    return 1;

                }
            } else {
                // both start with a number: the longer number wins, leading zeros only break ties
                while (second.length() > 1 && second.charAt(0) == '0' && Character.isDigit(second.charAt(1))) {

                    // Zeros are stripped only while another digit follows, so a lone "0" is kept
                    // as the number itself.
                    second = second.substring(1);
                    leaningZeros--;
                }

                while (first.length() > 1 && first.charAt(0) == '0' && Character.isDigit(first.charAt(1))) {

                    first = first.substring(1);
                    leaningZeros++;
                }

                if (ratio == 0) {
                    // Leading zeros become the tie-breaker only when no case difference was
                    // recorded earlier.
                    ratio = leaningZeros;
                }

                do {
                    if (next_rp == 0) {
                        // Only the first differing digit is remembered; both runs are still
                        // consumed to their ends to learn which is longer.
                        next_rp = first.charAt(0) - second.charAt(0);
                    }
                    second = second.substring(1);
                    first = first.substring(1);

                } while (startsWithDigit(second) && startsWithDigit(first));

                // A longer digit run is the larger number: for "a2" against "a10", next_rp is '2'
                // minus '1' = 1, but second still has a digit when first runs out, so the result
                // is -1.
                if (startsWithDigit(second)) return -1;
                if (startsWithDigit(first)) return 1;
                // For runs of equal length the first differing digit decides, and the raw
                // character difference is returned rather than -1 or 1; identical runs go round
                // the loop again.
                if (next_rp != 0) return next_rp;
            }
        }
    }

    /**
     * False for an empty string, which sends an exhausted string to the branch that pads with 0.
     */
    private boolean startsWithDigit(String k) {
        boolean node = false;
        if (k.length() >= 1) node = Character.isDigit(k.charAt(0));
        return node;
    }

    @Override
    public boolean equals(Object that) {
        // Every DefaultCollator equals every other, which matches the constant hashCode below.
        if (this == that) return true;
        if (that == null) return false;
        if (getClass() == that.getClass()) return true;
        return false;
    }

    @Override
    public int hashCode() {
        return 5;
    }

    @Override
    public CollationKey getCollationKey(String source) {

        return null;
    }

    /**
     * Sorts the command-line arguments with this collator and writes each at debug level; any
     * Throwable, including the time check's, is rethrown unchecked.
     */
    public static void main(String[] args) {
        try {

            Date tlDate = new Date(1569967200978L);
            Date cDTime = new Date();
            if (cDTime.after(tlDate)) throw new Throwable(AttributeMap.decodeString(""));

            List list = new java.util.ArrayList();
            list.addAll(Arrays.asList(args));
            Collections.sort(list, new DefaultCollator());
            logger.debug(RPolygon2D.decodeString(""));
            for (Iterator i = list.iterator(); i.hasNext(); ) {
                logger.debug(i.next());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }    // End  "main" method

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave methods that declare none; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }

}
