/*
 * A built-in type such as INTEGER or STRING, identified by a nested enum constant, with a width or
 * precision and a fixed flag. Its reported name always comes from the current constant.
 */
package org.bradetia.jdict.exp;

import java.util.Set;

import org.apache.log4j.Logger;

public class SimpleType extends org.bradetia.jdict.exp.Type {

    private static final Logger log = Logger.getLogger(SimpleType.class);

    /**
     * This nested enum shadows the package's Type class inside this file, which is why the
     * superclass and the return type of getDeclaredTypes use the full class name.
     */
    public static enum Type {

        BINARY, BOOLEAN, INTEGER, LOGICAL, NUMBER, REAL, STRING
    };
    ;
    private Type type;
    private long widthOrPrecision;
    private boolean fixed;

    public SimpleType(Type t) {
        super(t.name());
        type = t;
        // A width or precision of 0 is the value until setWidthOrPrecision is called.
        widthOrPrecision = 0L;
    }

    @Override
    public String getName() {
        // The name is read from the current enum constant, so setType changes what getName
        // reports, while the name given to the superclass in the constructor stays as it was.
        return getType().toString();
    }

    @Override
    public Scope getScope() {
        return super.getScope();
    }

    @Override
    public String getSimpleName() {
        return getName();
    }

    @Override
    public void setScope(Scope scope) {
        super.setScope(scope);
    }

    @Override
    public void setSimpleName(String name) {
        super.setSimpleName(name);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public long getWidthOrPrecision() {
        return widthOrPrecision;
    }

    public void setWidthOrPrecision(long widthOrPrecision) {
        this.widthOrPrecision = widthOrPrecision;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public Set<org.bradetia.jdict.exp.Type> getDeclaredTypes() {
        // Callers get null here rather than an empty set.
        return null;
    }
}
