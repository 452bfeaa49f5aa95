/*
 * Six flaking quantity grades, declared in name order, so ordinal() need not follow amount.
 */
package org.bradetia.binding.erm;

public enum CoatingFlackingQuantityType {

FA0, FA0_1, FA0_3, FA1, FA15, FA3
}
