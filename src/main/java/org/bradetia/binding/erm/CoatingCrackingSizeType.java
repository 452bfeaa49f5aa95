/*
 * Six coating cracking size grades; the declared order is alphabetical, not by size.
 */
package org.bradetia.binding.erm;

public enum CoatingCrackingSizeType {

CLEARLY_VISIBLE, JUST_VISIBLE, LARGE, NOT_VISIBLE, ONLY_MAG_X10, VERY_LARGE
}
