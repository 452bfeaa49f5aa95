/*
 * Models a choice among a set of types. The name is rendered from the member types' names in
 * TreeSet order.
 */
package org.bradetia.jdict.exp;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class SelectType extends Type {

    private static final Logger log = Logger.getLogger(SelectType.class);
    private Set<Type> subTypes;

    public SelectType() {
        // getName is overridden below, so callers never see this "#SELECT" as the name.
        super("#SELECT");
    }

    @Override
    public String getName() {
        return toString();
    }

    public Set<Type> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(Collection<Type> subTypes) {
        // Copies the collection into a TreeSet ordered by the natural ordering of its elements.
        // Members that compare equal collapse into one, and elements that are not Comparable throw
        // ClassCastException.
        this.subTypes = new TreeSet<Type>(subTypes);
    }

    public Set<Type> getDeclaredTypes() {
        // Returns a fresh copy, so callers can change the result without touching subTypes.
        return new TreeSet<Type>(getSubTypes());
    }

    @Override
    public String toString() {
        // For example, members named a and b give "SELECT (a, b)".
        StringBuilder s = new StringBuilder("SELECT (");
        boolean first = true;
        for (Type value : getSubTypes()) {
            if (first) {
                first = false;
            } else {
                s.append(", ");
            }
            s.append(value.getName());
        }
        s.append(")");
        return s.toString();
    }
}
