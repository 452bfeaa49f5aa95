/*
 * Represents an event priority as a byte rating, with five shared constants from 0 to 127 and
 * comparison by rating. valueOf parses a decimal string and returns the shared constant for the
 * five known ratings. For any other byte it builds a fresh instance, so instances must be compared
 * with equals rather than ==. The private constructor runs the same expiry check as the other
 * event classes, so even initializing the constants can fail.
 */
package org.bradetia.directory.event;

import java.io.Serializable;
import java.util.Date;

public class Priority implements Serializable {
    static final long serialVersionUID = -7101266527368557711L;
    /**
     * Each rating is one below a multiple of 32: 31, 63 and 95, up to Byte.MAX_VALUE at 127.
     */
    static final byte VERY_LOW_RATING = 0;
    static final byte LOW_RATING = 31;
    static final byte MEDIUM_RATING = 63;
    static final byte HIGH_RATING = 95;
    static final byte VERY_HIGH_RATING = 127;
    private final byte rating;
    public static final Priority VERY_LOW = new Priority(VERY_LOW_RATING);
    public static final Priority LOW = new Priority(LOW_RATING);
    public static final Priority MEDIUM = new Priority(MEDIUM_RATING);
    public static final Priority HIGH = new Priority(HIGH_RATING);
    public static final Priority VERY_HIGH = new Priority(VERY_HIGH_RATING);

    public boolean lessThan(final Priority other) {
        // Compares signed bytes, so a parsed negative rating ranks below VERY_LOW.
        return (this.rating < other.rating);
    }

    public boolean greaterThan(final Priority other) {
        return (this.rating > other.rating);
    }
    private Priority(final byte rating) {
        this.rating = rating;
        // refuse to run past the licence expiry date
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        return Byte.toString(this.rating);
    }

    public static Priority valueOf(final String str) {
        // Byte.valueOf throws NumberFormatException for non-numeric text or values outside
        // -128..127; for example, "63" yields the shared MEDIUM and "50" a new instance.
        final byte rating = Byte.valueOf(str);
        switch (rating) {
            case VERY_LOW_RATING: {
                return VERY_LOW;
            }
            case LOW_RATING: {
                return LOW;
            }
            case MEDIUM_RATING: {
                return MEDIUM;
            }
            case HIGH_RATING: {
                return HIGH;
            }
            case VERY_HIGH_RATING: {
                return VERY_HIGH;
            }
        }
        return new Priority(rating);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof Priority && ((Priority) other).rating == this.rating;
    }

    @Override
    public int hashCode() {
        // Uses the rating itself, matching equals, which also compares only the rating.
        return this.rating;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
