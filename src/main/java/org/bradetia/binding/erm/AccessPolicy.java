/*
 * Declares a subtype of BoundObjectInstance that adds no members of its own.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface AccessPolicy extends BoundObjectInstance
{
	
}
