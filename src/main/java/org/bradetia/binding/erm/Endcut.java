/*
 * Declares an empty interface that adds no members, so each Endcut is simply a SteelFeature.
 */
package org.bradetia.binding.erm;

public interface Endcut extends SteelFeature
{
}
