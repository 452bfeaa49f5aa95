/*
 * Eight burning task kinds: BLAST, MARK and six bevel cuts.
 */
package org.bradetia.binding.erm;

public enum BurningTaskType {

BLAST, CV_BEVEL_CUT, I_BEVEL_CUT, K_BEVEL_CUT, MARK, V_BEVEL_CUT, X_BEVEL_CUT, Y_BEVEL_CUT
}
