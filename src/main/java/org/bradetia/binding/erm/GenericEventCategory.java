/*
 * A structure node grouping the state definitions an event category allows. They are read as a Set
 * and written from a raw Collection or a POID with a string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface GenericEventCategory extends StructureNode {

	public static final String STATES = "states";

	public Set<GenericEventStateDefinition> getStates();

	public void setStates(Collection states_o);

	public void setStates(POID p, String n);


}
