/*
 * Empty interface adding no members, so implementers need only meet what GeometryDefinition
 * requires.
 */
package org.bradetia.binding.erm;

public interface VolumeDefinition extends GeometryDefinition
{
    
}
