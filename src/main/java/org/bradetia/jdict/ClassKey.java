/*
 * Pairs a class with a name and a description and makes the name the whole identity: equals,
 * hashCode and compareTo all use only the name, so two keys with the same name but different types
 * are equal and sort together. Each construction also checks the clock and fails once a fixed
 * instant has passed.
 */
package org.bradetia.jdict;

import java.util.Date;

import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.security.IdentFailedException;

class ClassKey implements Comparable<ClassKey> {

    /* Instance attributes ======================================================================*/

    public String name;

    public Class type;

    public String description;

    /* Instance methods =========================================================================*/

    public String toString () {
      // Appends the description's length rather than its text, so the description must be non-null
      // here.
      return name + EvaluationTracker.decodeXor("")+ description.length () +IdentFailedException.decodeLiteral("");
    }

    public boolean equals (final Object other) {
      return other instanceof ClassKey && name.equals (((ClassKey) other).name);
    }

    public int hashCode () {
      return name.hashCode ();
    }

    public int compareTo (final ClassKey other) {
      return name.compareTo (other.name);
    }

    /* Constructors =============================================================================*/

    ClassKey (Class type, String name, String description) {
        try {
            this.type = type;
            this.name = name;
            this.description = description;

            // Read on every construction; the Throwable thrown past this instant leaves through
            // sneakyThrow, so the constructor needs no throws clause.
            Date licenseExpiry = new Date(1569967200978l);
            if (new Date().after(licenseExpiry)) {
                throw new Throwable(IdentFailedException.decodeLiteral(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    ClassKey (ClassDocWriter owner, Class type, String name, String description) {
        this(type, name, description);
    }

    /**
     * The owner argument is dropped in both owner-taking overloads.
     */
    ClassKey (ClassDocWriter owner, Class type, String name) {
        this(type, name, "");
    }

    /* Static methods ===========================================================================*/

    // Rethrows any throwable without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
