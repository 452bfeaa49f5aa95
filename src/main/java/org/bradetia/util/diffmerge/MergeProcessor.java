/*
 * Merges two objects of one type, with optional extra options.
 */
package org.bradetia.util.diffmerge;

public interface MergeProcessor<T>
{
    T merge (T fromUiObject, T toUiObject, Object ... options);
}
