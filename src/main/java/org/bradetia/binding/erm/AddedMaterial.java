/*
 * Declares a SteelFeature subtype that adds no members of its own.
 */
package org.bradetia.binding.erm;

public interface AddedMaterial extends SteelFeature
{
	
}
