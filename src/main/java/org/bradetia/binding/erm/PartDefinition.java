/*
 * Adds no members, so a part definition offers only what BoundObjectInstance declares.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface PartDefinition extends BoundObjectInstance {
}
