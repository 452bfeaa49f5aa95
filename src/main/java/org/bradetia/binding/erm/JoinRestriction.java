/*
 * Declares no members beyond those inherited from TransitionRestriction.
 */
package org.bradetia.binding.erm;

public interface JoinRestriction extends TransitionRestriction {

}
