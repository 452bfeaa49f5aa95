/*
 * Models an enumeration over a set of Names. Its name and string form are rendered from the values
 * through format.
 */
package org.bradetia.jdict.exp;

import java.util.Set;

import org.apache.log4j.Logger;

public class EnumerationType extends Type {

    private static final Logger log = Logger.getLogger(EnumerationType.class);
    private Set<Name> values;

    public EnumerationType() {
        super("ENUMERATION");
    }

    @Override
    public String getName() {
        // For example, values a and b give "ENUMERATION OF (a, b)". The order follows the
        // iteration order of the set that was supplied.
        return toString();
    }

    @Override
    public String getSimpleName() {
        return getName();
    }

    public Set<Name> getValues() {
        return values;
    }

    public void setValues(Set<Name> values) {
        this.values = values;
    }

    public Set<Type> getDeclaredTypes() {
        // Callers get null here rather than an empty set.
        return null;
    }

    @Override
    public String toString() {
        return format("ENUMERATION OF ", "(", ", ", ")", false);
    }

    /**
     * Writes the keyword, then openList, then each value's name separated by sepStr, then endList.
     * A null openList or endList adds nothing, and valueToUpper upper-cases each name. An empty
     * set yields just keyword, openList and endList.
     */
    public String format(String keyword, String openList, String sepStr, String endList, boolean valueToUpper) {
        StringBuilder s = new StringBuilder(keyword);
        boolean first = true;
        s.append(openList == null ? "" : openList);
        for (Name value : getValues()) {
            if (first) {
                first = false;
            } else {
                s.append(sepStr);
            }
            s.append(valueToUpper ? value.getName().toUpperCase() : value.getName());
        }
        s.append(endList == null ? "" : endList);
        return s.toString();
    }
}
