/*
 * Empty interface adding no members, so implementers need only meet what ExplicitGeometry
 * requires.
 */
package org.bradetia.binding.erm;

public interface VolumeGeometry extends ExplicitGeometry
{
}
