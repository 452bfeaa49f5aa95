/*
 * A type that points at a target, either by name or by object, with a use flag. Its declared types
 * come from the target once that target is a Type.
 */
package org.bradetia.jdict.exp;

import java.util.Set;

import org.apache.log4j.Logger;

public class Reference extends Type {

    private static final Logger log = Logger.getLogger(Reference.class);
    private boolean use;
    private Object target;

    public Reference(Object target, boolean use) {
        // The initial name is "#" followed by the target's string form. A null target throws
        // NullPointerException here.
        super("#" + target.toString());
        this.use = use;
        if (target instanceof Name) {
            // A Name target is reduced to its name string.
            this.target = ((Name) target).getName();
        } else {
            this.target = target;
        }
    }

    public void setName(String name) {
        super.setName(name);
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public Set<Type> getDeclaredTypes() {
        if (getTarget() instanceof Type) {
            // Delegates to the target when it is a Type. Otherwise, for example while the target
            // is still a string, this throws IllegalStateException.
            return ((Type) getTarget()).getDeclaredTypes();
        } else {
            throw new IllegalStateException("Reference " + toString() + " has not been resolved (yet?)");
        }

    }

    @Override
    public String toString() {
        // For example, target "foo" and name "bar" give "foo AS bar". When getName returns null,
        // only the target is printed.
        return getTarget().toString() + (getName() == null ? "" : " AS " + getName());
    }
}
