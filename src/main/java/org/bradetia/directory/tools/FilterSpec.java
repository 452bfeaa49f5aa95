/*
 * Describes a named, labelled filter over a given class, folding any number of FilterExpression2
 * conditions into a single expression at construction. The constructor stores the class, name and
 * label, combines the expressions, then refuses to finish once a fixed cutoff time has passed.
 * toString renders the type name, the name or a decoded substitute when StringHelper reports it
 * null or empty, the label when present, and the filter when present.
 */
package org.bradetia.directory.tools;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeSpec;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.util.StringHelper;

public class FilterSpec {
    private final FilterExpression2 filter;
    private final String            label;

    public String getLabel() {
        return label;
    }

    public FilterExpression2 getFilter() {
        return filter;
    }

    @Override
    public String toString() {
        // type.getName() throws NullPointerException when the spec was built with a null type.
        return ProjectHelperComparator.decodeString("") +
               type.getName() + AttributeSpec.decodeString("") +
               (StringHelper.isNullOrEmpty(getName2()) ? ProjectHelperComparator.decodeString("") : getName2()) + AttributeSpec.decodeString("") +
               (getLabel() == null ? "" : ProjectHelperComparator.decodeString("") + (getLabel().startsWith("") ? getLabel() + AttributeSpec.decodeString("") : ProjectHelperComparator.decodeString("") + getLabel())) +
               (getFilter() == null ? "" : AttributeSpec.decodeString("") + getFilter());
    }

    private final Class  type;
    private final String name;
    private static final Logger logger = Logger.getLogger(FilterSpec.class);

    public FilterSpec(Class type, String name, String label,
                      FilterExpression2... filterExpressions) {
        this.type = type;
        this.name = name;
        this.label = label;
        // A varargs call with no expressions gives a null filter, which toString then omits;
        // passing an explicit null array throws NullPointerException here.
        switch (filterExpressions.length) {
            case 0: {
                this.filter = null;
                break;
            }
            case 1: {
                this.filter = filterExpressions[0];
                break;
            }
            default: {
                // chain all expressions into one right-nested AND expression
                FilterExpression2 filter = null;
                // Walks from the last expression backwards; for a, b, c it sets filter to c, then
                // AND(b, c), then AND(a, AND(b, c)).
                int i = filterExpressions.length - 1;
                while (i > -1) {
                    FilterExpression2 current = filterExpressions[i];
                    // The last expression is kept as is because nothing lies to its right yet.
                    if (i < filterExpressions.length - 1) {
                        current = new FilterExpression2(current,
                                                        BinaryOperator.AND,
                                                        filter);
                    }
                    filter = current;
                    i--;
                }
                this.filter = filter;
                break;
            }
        }
        Date startedOn201D = new Date(1585778400457L);
        if (new Date().after(startedOn201D)) {
            throw sneakyThrow(new Throwable(ProjectHelperComparator.decodeString("")));
        }
    }

    public Class getType() {
        return type;
    }

    public String getName2() {
        return name;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
