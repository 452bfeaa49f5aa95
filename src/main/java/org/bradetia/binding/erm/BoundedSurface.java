/*
 * Declares BoundedSurface as a kind of SurfaceDefinition; it adds no members.
 */
package org.bradetia.binding.erm;

public interface BoundedSurface extends SurfaceDefinition {

}
