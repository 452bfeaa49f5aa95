/*
 * Marker type over bound object instances that declares no members of its own.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface SolidBooleanOperand extends BoundObjectInstance {
}
//end SolidBooleanOperand sub
