/*
 * Memberless BoundObjectInstance subtype whose only effect is a distinct type to check against.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface Instance extends BoundObjectInstance {

}
