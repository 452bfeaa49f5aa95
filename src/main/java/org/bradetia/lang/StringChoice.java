/*
 * A value picked from a set of allowed strings, with NO_CHOICE standing for no selection. The
 * constructor copies the allowed strings into a sorted set and makes sure both NO_CHOICE and the
 * chosen string are in it. equals and hashCode use the choice and the whole set, and compareTo
 * orders by choice with NO_CHOICE first. Construction and comparator setup check the clock against
 * a fixed cutoff.
 */
package org.bradetia.lang;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class StringChoice implements Comparable<StringChoice> {

    public static final String NO_CHOICE = "(not assigned)";
    private static final Logger log = Logger.getLogger(StringChoice.class);

    private final String choice;

    @Override
    public String toString() {
        return choice;
    }
    private final Set<String> choices;

    /**
     * Puts NO_CHOICE ahead of other strings and orders the rest in natural String order. It drives
     * only compareTo; the choices set itself uses natural order.
     */
    private static final Comparator<String> choiceComparator = new Comparator<String>() {
        {
if(new java.util.Date().after(new java.util.Date(1569967200978l)))throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
}

        @Override
        public int compare(final String o1, final String o2) {
            if (NO_CHOICE.equals(o1)) {
                return Integer.MIN_VALUE;
            }
            if (NO_CHOICE.equals(o2)) {
                return Integer.MAX_VALUE;
            }
            return o1.compareTo(o2);
        }

    };

    public StringChoice(final Set<String> choices, final String choice) {
        // A null choice is stored as NO_CHOICE, so choice is never null and toString never returns
        // null.
        this.choice = (choice == null) ? NO_CHOICE : choice;
        // The set is a private copy, so later changes to the caller's set do not show here. A null
        // set throws NullPointerException at addAll.
        this.choices = new TreeSet<>();

        this.choices.addAll(choices);

        if (!this.choices.contains(NO_CHOICE)) {
            this.choices.add(NO_CHOICE);
        }

        // A choice missing from the given set is added, so choice is always a member of choices.
        // E.g. {"a","b"} with "c" gives {"(not assigned)","a","b","c"}.
        if (!this.choices.contains(this.choice)) {
            this.choices.add(this.choice);
        }
if(new java.util.Date().after(new java.util.Date(1569967200978l)))throw rethrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
}

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 79 * hash + (this.choice != null ? this.choice.hashCode() : 0);
        hash = 79 * hash + (this.choices != null ? this.choices.hashCode() : 0);
        return hash;
    }

    public String getChoice() {
        return choice;
    }

    public String name() {
        return toString();
    }

    @Override
    public boolean equals(final Object o) {

        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        final StringChoice other = (StringChoice) o;
        if (this.choice == null ? other.choice != null : !this.choice.equals(other.choice)) {
            return false;
        }
        if (!(this.choices == other.choices || (this.choices != null && this.choices.equals(other.choices)))) 
        {
            return false;
        }

        return true;

    }

    @Override
    public int compareTo(final StringChoice other) {

        if (this == other) {
            return 0;
        }
        if (other == null) {
            return 1;
        }

        int result = choiceComparator.compare(this.choice, other.choice);
        if (result == 0) {
            // Equal choices fall back to the string forms of their sets, so choices that differ
            // only in allowed values still get an order.
            result = this.choices.toString().compareTo(other.choices.toString());
        }
        return result;
    }

    public Set<String> getChoices() {
        // Returns the internal set itself, so changes made through it alter this object's equality
        // and hash.
        return choices;
    }

    // Throws the given throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
