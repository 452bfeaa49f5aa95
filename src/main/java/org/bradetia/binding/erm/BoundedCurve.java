/*
 * Declares BoundedCurve as a kind of CurveDefinition; it adds no members.
 */
package org.bradetia.binding.erm;

public interface BoundedCurve extends CurveDefinition {

}
