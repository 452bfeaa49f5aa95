/*
 * Six deterioration ratings; the declared order is alphabetical, not by severity.
 */
package org.bradetia.binding.erm;

public enum CoatingDeteriorationRatingType {

CONSIDERABLE, MODERATE, SEVERE, SLIGHT, UNCHANGED, VERY_SLIGHT
}
