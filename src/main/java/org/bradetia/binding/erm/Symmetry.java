/*
 * Declares a bound object type that adds no members of its own.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface Symmetry extends BoundObjectInstance {
}
