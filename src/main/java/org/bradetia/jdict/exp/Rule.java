/*
 * A named rule that lives inside an enclosing Scope. Its full name is qualified by that scope's
 * name.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class Rule implements Scope {

    private static final Logger log = Logger.getLogger(Rule.class);
    private String name;
    private Scope scope;
    private String structuredComment;

    public String getName() {
        // For example, a scope named "wall" and the simple name "wr1" give "wall.wr1". An unset
        // scope throws NullPointerException.
        return getScope().getName() + '.' + name;
    }

    public void setSimpleName(String name) {
        this.name = name;
    }

    public String getSimpleName() {
        return name;
    }

    public Scope getScope() {
        return scope;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public String getStructuredComment() {
        return structuredComment;
    }

    public void setStructuredComment(String scomment) {
        this.structuredComment = scomment;
    }
}
