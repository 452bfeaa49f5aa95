/*
 * Location subtype with no added members; the type itself marks open space.
 */
package org.bradetia.binding.erm;

public interface OpenSpace extends Location
{
}//OpenSpace
