/*
 * Marks explicit geometry that is a surface, adding no members.
 */
package org.bradetia.binding.erm;

public interface SurfaceGeometry extends ExplicitGeometry {
}
