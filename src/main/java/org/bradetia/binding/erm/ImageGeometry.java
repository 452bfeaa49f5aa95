/*
 * Marker subtype of ExplicitGeometry that declares no members of its own, so implementers need
 * only satisfy ExplicitGeometry.
 */
package org.bradetia.binding.erm;

public interface ImageGeometry extends ExplicitGeometry
{
}
