/*
 * Pairs a class with a name and a label for sorting and lookup. Ordering, equality and hashing use
 * only name, so two entries with the same name but different classes or labels are equal and share
 * a hash. compareTo throws on a null name, while equals and hashCode accept it. The constructor
 * fails once the current time passes a fixed expiry timestamp, rethrowing through sneakyThrow.
 */
package org.bradetia.jdict.generator;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.progress.ProgressEvent;
import org.bradetia.util.text.StringCodec;

public class TypeEntry implements Comparable<TypeEntry> {

    public int compareTo(TypeEntry t) {
        return name.compareTo(t.name);
    }

    public TypeEntry(org.bradetia.jdict.Class theClass, String name, String label) {
        try {
            this.entryClass = theClass;
            this.name = name;
            this.label = label;
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(ProgressEvent.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String toString() {
        // Uses the label's length rather than the label itself, between two decoded strings; a
        // null label makes this throw.
        return name + StringCodec.decode("") + label.length() + ProgressEvent.decode("");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TypeEntry other = (TypeEntry) obj;
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 59 * hash + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }

    public org.bradetia.jdict.Class entryClass;

    public String name;

    public String label;

    private static final Logger log = Logger.getLogger(TypeEntry.class);

    /**
     * Rethrows any Throwable unchecked, as in the constructor's catch block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
