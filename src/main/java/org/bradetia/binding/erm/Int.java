/*
 * Empty subtype of BoundObjectInstance that declares no methods or constants of its own.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface Int extends BoundObjectInstance {

}
