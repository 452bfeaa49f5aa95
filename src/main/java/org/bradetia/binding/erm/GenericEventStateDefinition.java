/*
 * Describes a possible event state by name and description, both plain strings with matching
 * getter and setter.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface GenericEventStateDefinition extends BoundObjectInstance {

	public static final String NAME="name";

	public String getName();

	public void setName(String name_o);

	public static final String DESCRIPTION = "description";

	public String getDescription();

	public void setDescription(String description_o);

}
