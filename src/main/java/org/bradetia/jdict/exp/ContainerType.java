package org.bradetia.jdict.exp;

import java.util.Collections;
import java.util.Set;

/**
 * An aggregate (LIST, ARRAY, SET or BAG OF ...) of an element type, as it stands in a type
 * declaration or an attribute of the schema.
 */
public class ContainerType extends Entry2 {

    public enum Kind {
        ARRAY, BAG, LIST, SET
    }

    private Kind kind;
    private Entry2 elementType;

    public ContainerType(Kind kind, Entry2 elementType) {
        super(kind.name());
        this.kind = kind;
        this.elementType = elementType;
    }

    public Kind getKind() {
        return kind;
    }

    public Kind getAggregationType() {
        return kind;
    }

    public Entry2 getElementType() {
        return elementType;
    }

    /** The element type, as {@link Schema#postprocess()} walks nested containers. */
    public Entry2 getInner() {
        return elementType;
    }

    public void setInner(Entry2 inner) {
        this.elementType = inner;
    }

    @Override
    public Set<Entry2> getReferences() {
        return Collections.singleton(elementType);
    }
}
