package org.bradetia.util.diffmerge;

/**
 * used to combine two values together into a new one
 * @param <T>
 */
public interface ValueCombiner<T> {

    public T combine(T a, T b, Object... args);

}
