/*
 * Pairs a name string with an optional structured comment and orders Name objects by their name
 * strings.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class Name implements Comparable<Name> {

    private static final Logger log = Logger.getLogger(Name.class);
    private String name;
    private String structuredComment;

    public Name() {
        this(null, null);
    }

    public Name(String name) {
        this(name, null);
    }

    public Name(String name, String scomment) {
        if (name == null) {
            // A null name is still accepted, but it is logged at debug level.
            log.debug("stop");
        }
        // The constructor stores the name as given, whereas setName lower-cases it. Names passed
        // here therefore keep their case when compared.
        this.name = name;
        structuredComment = scomment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.toLowerCase();
    }

    public String getStructuredComment() {
        return structuredComment;
    }

    public void setStructuredComment(String structuredComment) {
        this.structuredComment = structuredComment;
    }

    @Override
    public int compareTo(Name o) {
        // A null argument sorts after this Name. A Name whose own name is null makes this throw
        // NullPointerException.
        if (o == null) return -1;
        return getName().compareTo(o.getName());
    }
}
