package org.bradetia.binding.erm;

//->description A convex hexahedron is a faceted convex polyhedron with six planar faces.
public interface ConvexHexahedron extends FacetedPrimitive {
}
