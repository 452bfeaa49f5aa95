/*
 * Marks spacing positions as bound object instances, adding no members.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface SpacingPosition extends BoundObjectInstance {
}
