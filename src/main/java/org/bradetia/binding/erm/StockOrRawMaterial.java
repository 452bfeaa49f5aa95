/*
 * Marks stock or raw material as a bound object instance; declares nothing.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface StockOrRawMaterial extends BoundObjectInstance {
}
