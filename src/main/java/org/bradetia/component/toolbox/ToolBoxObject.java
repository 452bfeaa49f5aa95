package org.bradetia.component.toolbox;

import org.bradetia.binding.BoundObjectInstance;

public interface ToolBoxObject
{
	/**
	 *
	 * @return The underlying <code>org.bradetia.binding.BoundObjectInstance</code> for the object
	 */
	public BoundObjectInstance getBoundObject();

}
