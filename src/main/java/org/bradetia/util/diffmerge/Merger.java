package org.bradetia.util.diffmerge;

/**
 * typed to values of same value type T
 * @param <T>
 */
public interface Merger<T> {

    /**
     * merge valueA + valueB based on merge plan
     */
    public MergeResult merge(T l1, T l2, MergePlan<T> mergePlan);

    public MergeResult merge(T l, MergePlan<T> mergePlan, Object... reassociations);

    public MergeResult merge(T l, MergePlan<T> mergePlan);

    public MergeResult merge(T a, T b, T c, MergePlan<T> mergePlan);
    
}
