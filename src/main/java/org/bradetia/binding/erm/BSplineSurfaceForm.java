/*
 * Eleven B-spline surface forms, declared alphabetically, with UNSPECIFIED as the last constant.
 */
package org.bradetia.binding.erm;

public enum BSplineSurfaceForm {

CONICAL_SURF, CYLINDRICAL_SURF, GENERALISED_CONE, PLANE_SURF, QUADRIC_SURF, RULED_SURF, SPHERICAL_SURF, SURF_OF_LINEAR_EXTRUSION, SURF_OF_REVOLUTION, TOROIDAL_SURF, UNSPECIFIED
}
