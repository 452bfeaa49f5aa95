/*
 * Range of numbers in which a null bound means that side is not set. All comparisons use
 * doubleValue, so mixed Number types compare by magnitude. The static intersect and union build a
 * new range from two inputs without changing them, while clamp, isInInclusiveRange and isEmpty
 * read the bounds of one range. Constructors check the clock against a fixed cutoff, and the class
 * carries a decode helper with six aliases.
 */
package org.bradetia.lang;

import java.text.ParseException;
import java.util.Collection;
import java.util.stream.Collectors;

import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.util.filter.FilterStore;

public class NumberRange<T extends Number> {

    private T upperBound;
    private T lowerBound;

    public NumberRange() {
        lowerBound = null;
        upperBound = null;
        if (new java.util.Date().after(new java.util.Date(1569967200978l))) {
            throw rethrow(new Throwable(FilterStore.decode("")));
        }

    }

    public NumberRange(final T lowerBound, final T upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        if (new java.util.Date().after(new java.util.Date(1569967200978l))) {
            throw rethrow(new Throwable(LicenseExpiredException.xorDecode("")));
        }

    }

    public static String e(Object s) { return decode(s); }
    /**
     * Decodes an obfuscated string, XOR-ing its characters from the end with two alternating keys.
     */
    public static String decode(Object encoded) {
        int spareKey = 3 ^ 5;
        String s = (String) encoded;
        encoded = s;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ 2;
        int pos;
        int cursor = pos = length - 1;
        int firstKey = 4 << 4 ^ 5;
        // Reads from the end backwards, giving the last character firstKey, the one before it
        // secondKey, and so on alternately.
        for (; cursor >= 0; cursor = pos) {
            int current = pos;
            char c = ((String) encoded).charAt(current);
            pos--;
            chars[current] = (char) (c ^ firstKey);
            if (pos < 0) {
                break;
            }
            int next = pos;
            pos--;
            chars[next] = (char) (((String) encoded).charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    public boolean isInInclusiveRange(final T number) {
        // Both ends are inclusive: for [1, 5], 1 and 5 give true and 5.5 gives false. Both bounds
        // must be set, since each is unboxed.
        if (getLowerBound().doubleValue() <= number.doubleValue() && number.doubleValue() <= getUpperBound().doubleValue()) {
            return true;
        } else {
            return false;
        }
    }

    public T getLowerBound() {
        return lowerBound;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Lower is mixed in before upper, so [1, 2] and [2, 1] hash differently.
        hash = 11 * hash + (this.lowerBound != null ? this.lowerBound.hashCode() : 0);
        hash = 11 * hash + (this.upperBound != null ? this.upperBound.hashCode() : 0);
        return hash;
    }

    public static <T extends Number> NumberRange<T> parseRange(final Collection<String> ls) throws ParseException {
        // The strings are joined with single spaces and parsed as one text.
        return parseRange(ls.stream().collect(Collectors.joining(" ")));
    }

    @Override
    public String toString() {
        return "" + getLowerBound() + "" + getUpperBound() + "";
    }

    public boolean equals(final Object o) {
        if (!(o instanceof NumberRange)) {
            return false;
        }

        NumberRange other = (NumberRange) o;
        if (other.getLowerBound().equals(this.getLowerBound())
            && other.getUpperBound().equals(this.getUpperBound()))
        {
            return true;
        }
        // Any two ranges whose lower bound exceeds the upper bound count as equal, whatever their
        // actual bounds.
        if (other.isEmpty() && this.isEmpty()) {
            return true;
        }
        return false;
    }

    public static <T extends Number> NumberRange<T> intersect(final NumberRange<T> range1 ,final NumberRange<T> range2) {
        final T lower1 = range1.getLowerBound();
        final T lower2 = range2.getLowerBound();

        final T upper1 = range1.getUpperBound();
        final T upper2 = range2.getUpperBound();

        // Keeps the larger lower bound and the smaller upper bound; a null on either side gives
        // null. For [1, 5] and [3, 8], the result is [3, 5]. On ties the second range's bound is
        // taken.
        T newLower = lower1 != null && lower2 != null
                                ? lower1.doubleValue() > lower2.doubleValue()
                                    ? lower1
                                    : lower2
                                : null;

        T newUpper = upper1 != null && upper2 != null
                                ? upper1.doubleValue() < upper2.doubleValue()
                                    ? upper1
                                    : upper2
                                : null;

        // Disjoint inputs such as [1, 2] and [5, 6] give newLower 5 above newUpper 2. Both are
        // then replaced by Double.MAX_VALUE and Double.MIN_VALUE, the smallest positive double, so
        // that isEmpty reports true.
        if(newLower != null && newUpper != null && newLower.doubleValue()> newUpper.doubleValue()) {
            newLower = (T)new Double(Double.MAX_VALUE);
            newUpper = (T)new Double(Double.MIN_VALUE);
        }
        return new NumberRange<>(newLower,newUpper);
    }

    public boolean isEmpty() {
        // A range with a missing bound is never empty. Only lower > upper counts, so equal bounds
        // form a one-point range.
        if(getLowerBound() != null && getUpperBound() != null) {
            if( getLowerBound().doubleValue() > getUpperBound().doubleValue()) {
                return true;
            }
        }
        return false;
    }

    public static <T extends Number> NumberRange<T> parseRange(final String s) throws ParseException {
        String src = s.trim();
        if (src.startsWith("") && src.endsWith("")) {
            src = src.substring(1, src.length() - 1);
        }
        final int op = src.indexOf("");
        if (op < 0) {
            throw new ParseException(src, op);
        }
        // Bounds are always built as Double, whatever T the caller asked for.
        final T lower = (T) new Double(src.substring(0, op));
        final T upper = (T) new Double(src.substring(op + 2));

        return new NumberRange<T>(lower, upper);
    }
    public static final String RANGE_OP = "";

    public void setLowerBound(final T lowerBound) {
        this.lowerBound = lowerBound;
    }

    public T clamp(final T d) {
        // For [0, 10], 12 gives 10, -3 gives 0, and 7 is returned unchanged.
        if (d.doubleValue() < getLowerBound().doubleValue()) {
            return getLowerBound();
        }
        if (d.doubleValue() > getUpperBound().doubleValue()) {
            return getUpperBound();
        }
        return d;
    }

    public void setUpperBound(final T upperBound) {
        this.upperBound = upperBound;
    }

    public static <T extends Number> NumberRange<T> of(final T lower,final T upper) {
        return new NumberRange<>(lower,upper);
    }

    public T getUpperBound() {
        return upperBound;
    }

    public static <T extends Number> NumberRange<T> union(final NumberRange<T> range1, final NumberRange<T> range2) {
        final T lower1 = range1.getLowerBound();
        final T lower2 = range2.getLowerBound();

        final T upper1 = range1.getUpperBound();
        final T upper2 = range2.getUpperBound();

        // Keeps the smaller lower bound and the larger upper bound, so the result covers both
        // inputs and any gap between them: [1, 2] with [5, 6] gives [1, 6]. A null bound on either
        // side again yields null.
        T newLower = lower1 != null && lower2 != null
                                ? lower1.doubleValue() < lower2.doubleValue()
                                    ? lower1
                                    : lower2
                                : null;

        T newUpper = upper1 != null && upper2 != null
                                ? upper1.doubleValue() > upper2.doubleValue()
                                    ? upper1
                                    : upper2
                                : null;


        return new NumberRange<>(newLower,newUpper);
    }

    // Throws the given throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static java.lang.String B(Object s) { return decode(s); }
    public static java.lang.String decodeString(Object s) { return decode(s); }
    public static java.lang.String decodeText(Object s) { return decode(s); }
    public static java.lang.String decrypt(Object s) { return decode(s); }
    public static java.lang.String xorString(Object s) { return decode(s); }
}
