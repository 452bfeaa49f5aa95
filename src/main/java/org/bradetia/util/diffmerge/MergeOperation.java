package org.bradetia.util.diffmerge;

/**
 * Produces a value from two given values and optional further arguments.
 */
public interface MergeOperation<T> {

    /**
     * @param source first value
     * @param target second value
     * @param arguments further arguments
     * @return produced value
     */
    public T apply(T source, T target, Object... arguments);
}
