/*
 * Models a collection type (ARRAY, BAG, LIST or SET) over a single component type, with an index
 * range and OPTIONAL and UNIQUE flags. Its reported name is built from these parts each time
 * rather than stored.
 */
package org.bradetia.jdict.exp;

import java.util.Collections;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.lang.NumberRange;

public class AggregateType extends Type {

    private static final Logger log = Logger.getLogger(AggregateType.class);

    public enum CollectionType {
        ARRAY, BAG, LIST, SET
    };
    private CollectionType collectionType;
    private Type componentType;
    /**
     * Bounds of the collection's index, as a range of longs. It is only stored here and does not
     * appear in the name or toString.
     */
    private NumberRange<Long> indexRange;
    private boolean optional;
    private boolean unique;

    public AggregateType(CollectionType collectionType) {
        // The superclass receives the bare constant name, for example "LIST". getName is
        // overridden below, so callers of getName see the full textual form instead.
        super(collectionType.name());
        setCollectionType(collectionType);
    }

    @Override
    public String getName() {
        // The name is recomputed from the current fields. For example, LIST with unique set and a
        // component that prints as INTEGER gives "LIST OF UNIQUE INTEGER".
        return toString();
    }

    @Override
    public String getSimpleName() {
        return getName();
    }

    public CollectionType getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
    }

    public Type getComponentType() {
        return componentType;
    }

    public void setComponentType(Type componentType) {
        this.componentType = componentType;
    }

    public NumberRange<Long> getIndexRange() {
        return indexRange;
    }

    public void setIndexRange(NumberRange<Long> indexRange) {
        this.indexRange = indexRange;
    }

    public boolean isUnique() {
        return unique;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public Set<Type> getDeclaredTypes() {
        // The result is a one-element set holding the component type. Before setComponentType is
        // called, that element is null.
        return Collections.singleton(getComponentType());
    }

    @Override
    public String toString() {
        // OPTIONAL is always written before UNIQUE. The component is appended through string
        // concatenation, so an unset component prints as "null".
        return getCollectionType().toString()
                + " OF "
                + (isOptional() ? "OPTIONAL " : "")
                + (isUnique() ? "UNIQUE " : "")
                + getComponentType();
    }
}
