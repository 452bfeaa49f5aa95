/*
 * Transition restriction that exposes its transitions as a list, settable from a collection or
 * from a POID plus attribute string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface SplitRestriction extends TransitionRestriction {
	public final static String TRANSITIONS = "transitions";

	public List<Transition> getTransitions();

	/**
	 * Takes a raw Collection, so element types are not checked here.
	 */
	public void setTransitions(Collection transitions);

	public void setTransitions(POID poid, String attribute);
}
