/*
 * Marks a faceted primitive, declaring no members beyond FacetedPrimitive.
 */
package org.bradetia.binding.erm;

public interface Tetrahedron extends FacetedPrimitive {
}
