/*
 * Six coating defect size grades; the declared order is alphabetical, not by size.
 */
package org.bradetia.binding.erm;

public enum CoatingDefectSizeType {

CLEARLY_VISIBLE, JUST_VISIBLE, LARGER, NOT_VISIBLE, ONLY_MAG_X10, UPTO_5MM
}
