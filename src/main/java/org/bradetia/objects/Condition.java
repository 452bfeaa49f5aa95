/*
 * Holds a value, a name, an optional parent condition and a children list as the common base for
 * concrete conditions, and defines the operator strings used by condition evaluation. Construction
 * throws a Throwable once the system clock passes a fixed timestamp, so every subclass constructor
 * that calls super is subject to the same check. toString renders the value behind a leading
 * slash.
 */
package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.dataset.LicenseException;
import org.bradetia.util.LicenseGuard;

/**
 * Abstract definition of a condition
 */
public abstract class Condition {
    private static final Logger LOG = Logger.getLogger(Condition.class);

    /**
     * ConditionSet.evaluate matches its operator argument against these strings with equals, so
     * the text must match exactly, including the spaces in the word operators.
     */
    public static String EQUAL = "=";
    public static String GREATER = ">";
    public static String GREATER_EQUAL = ">=";
    public static String LESS = "<";
    public static String LESS_EQUAL = "<=";
    public static String NOT_EQUAL = "!=";
    public static String STARTS_WITH = "starts with";
    public static String ENDS_WITH = "ends with";
    public static String EMPTY = "";
    public static String AND = "and";
    private Object value;
    private String name;
    protected Condition parent;
    protected List children;

    public Condition(final Object value, final String name, final Condition parent) throws Throwable {
        this.value = value;
        this.parent = parent;
        this.name = name;
        this.children = new ArrayList();
        // Checked against the current time on each construction; after that moment this
        // constructor and every subclass constructor throws.
        Date until = new Date(1585778400457L);
        if ((new Date()).after(until)) throw new Throwable(LicenseGuard.decode(""));
    }

    public Condition getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        String result = "/";
        // A null value yields just the slash; otherwise a decoded separator and the value's
        // toString follow it.
        if (value != null) result += LicenseException.unscramble("") + value.toString();
        return result;
    }

    public Object getValue() {
        return value;
    }
/* -----------------
   End class Condition
   ----------------- */
}
