/*
 * Six coating defect quantity grades; the declared order is alphabetical, not by amount.
 */
package org.bradetia.binding.erm;

public enum CoatingDefectQuantityType {

CONSIDERABLE, DENSE, FEW, MODERATE, NONE, VERY_FEW
}
