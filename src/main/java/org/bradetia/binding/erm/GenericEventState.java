/*
 * One concrete state of an event: a set of key-value entries plus the definition it instantiates.
 * The definition can be set as an object, a typed POID, or a POID with a string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface GenericEventState extends BoundObjectInstance {

	public static final String VALUES = "values";

	public Set<KeyValue> getValues();

	public void setValues(Collection values_o);

	public void setValues(POID p, String n);

	public static final String DEFINITION = "definition";

	public GenericEventStateDefinition getDefinition();

	public void setDefinition(POID<? extends GenericEventStateDefinition> definition_o);

	public void setDefinition(GenericEventStateDefinition definition_o);

	public void setDefinition(POID p, String n);

	/**
	 * Only a getter is declared for the name, unlike the definition, which has both getter and
	 * setter for its name.
	 */
	public static final String NAME = "name";

	public String getName();

}
