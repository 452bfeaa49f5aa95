/*
 * Describes a named, typed attribute with optional, derived, inverse and overriding flags and a
 * structured comment. Names are stored lower-cased, so sorting attributes by compareTo ignores the
 * case of the names as given.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class Attribute implements Comparable<Attribute> {

    private static final Logger log = Logger.getLogger(Attribute.class);
    private String name;
    private Type type;
    private boolean optional = false;
    private boolean derived = false;
    private boolean inverse = false;
    /**
     * The overriding flag is kept separately and is not shown by toString.
     */
    private boolean overriding = false;
    private String structuredComment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Lower-casing here is what makes the ordering in compareTo case-insensitive. Null is kept
        // as null.
        this.name = name == null ? null : name.toLowerCase();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isOverriding() {
        return overriding;
    }

    public void setOverriding(boolean overriding) {
        this.overriding = overriding;
    }

    public boolean isDerived() {
        return derived;
    }

    public void setDerived(boolean derived) {
        this.derived = derived;
    }

    public boolean isInverse() {
        return inverse;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public String getStructuredComment() {
        return structuredComment;
    }

    public void setStructuredComment(String scomment) {
        this.structuredComment = scomment;
    }

    /**
     * For example, name "width", a type printing as REAL and optional set give "width: REAL
     * (optional)". The three suffixes appear in a fixed order.
     */
    public String toString() {
        return getName()
                + ": "
                + getType()
                + (isOptional() ? " (optional)" : "")
                + (isDerived() ? " (derived)" : "")
                + (isInverse() ? " (inverse)" : "");
    }

    @Override
    public int compareTo(Attribute o) {
        // Orders attributes by their lower-cased names. An attribute whose name was never set
        // makes this throw NullPointerException.
        return getName().compareTo(o.getName());
    }
}
