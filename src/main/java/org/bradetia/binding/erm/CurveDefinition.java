/*
 * An empty subtype that can be used wherever a GeometryDefinition is expected.
 */
package org.bradetia.binding.erm;

public interface CurveDefinition extends GeometryDefinition {
}
