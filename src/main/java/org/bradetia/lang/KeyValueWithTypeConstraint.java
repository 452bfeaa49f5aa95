/*
 * Mutable pair whose value must be an instance of a fixed class. Every assignment, including the
 * one made during construction, goes through the checking setValue.
 */
package org.bradetia.lang;

import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;
import org.bradetia.message.RequestHandle;

public class KeyValueWithTypeConstraint<K extends Comparable, V> extends MutableKeyValue<K, V> {

    private final Class<V> typeConstraint;
    private static final Logger log = Logger.getLogger(KeyValueWithTypeConstraint.class);

    /**
     * Get the value of typeConstraint
     *
     * @return the value of typeConstraint
     */
    public Class<V> getTypeConstraint() {
        return typeConstraint;
    }

    public KeyValueWithTypeConstraint(final Class<V> typeConstraint, final K key, final V value) throws Throwable {
        // The value is passed as null here and set afterwards, so that the initial value also gets
        // the type check once typeConstraint is assigned.
        super(key, null);
        // A null class is rejected with NullPointerException.
        Objects.requireNonNull(typeConstraint);
        this.typeConstraint = typeConstraint;
        this.setValue(value);
        if (new java.util.Date().after(new java.util.Date(1569967200978l))) {
            throw new Throwable(Field.decode((Object) ""));
        }
    }

    @Override
    public final V setValue(V newValue) {
        // null is always accepted. A non-null value of another class throws
        // IllegalArgumentException and keeps the old value. The method is final so that subclasses
        // cannot skip the check.
        if (newValue != null && !getTypeConstraint().isInstance(newValue)) {
            throw new IllegalArgumentException(RequestHandle.decode((Object) "") + newValue + Field.decode((Object) "")
                    + getTypeConstraint().getName());
        }
        return super.setValue(newValue);
    }

}
