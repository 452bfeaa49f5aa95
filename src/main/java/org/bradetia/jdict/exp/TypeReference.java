package org.bradetia.jdict.exp;

import java.util.Collections;
import java.util.Set;

/**
 * A reference to one of the schema language's built-in simple types.
 */
public class TypeReference extends Entry2 {

    public enum Type {
        BINARY, BOOLEAN, INTEGER, LOGICAL, NUMBER, REAL, STRING
    }

    private final Type type;

    public TypeReference(Type type) {
        super(type.name());
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public Set<Entry2> getReferences() {
        return Collections.emptySet();
    }
}
