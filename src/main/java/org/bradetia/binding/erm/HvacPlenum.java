/*
 * Marker subtype of HvacComponent that declares no members of its own, so implementers need only
 * satisfy HvacComponent.
 */
package org.bradetia.binding.erm;

public interface HvacPlenum extends HvacComponent
{
}
