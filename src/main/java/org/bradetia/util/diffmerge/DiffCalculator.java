/*
 * Generic contract comparing two values of one type into a DiffResult.
 */
package org.bradetia.util.diffmerge;

public interface DiffCalculator<T> {

    DiffResult calculateDiff(T valueA, T valueB);

}
