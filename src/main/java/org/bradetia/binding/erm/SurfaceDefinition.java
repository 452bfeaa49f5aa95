/*
 * Marks surface definitions; it adds no members to GeometryDefinition.
 */
package org.bradetia.binding.erm;

public interface SurfaceDefinition extends GeometryDefinition {
}
