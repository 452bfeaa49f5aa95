/*
 * Six B-spline curve forms, including POLYLINE_FORM and an UNSPECIFIED fallback.
 */
package org.bradetia.binding.erm;

public enum BSplineCurveForm {

CIRCULAR_ARC, ELLIPTIC_ARC, HYPERBOLIC_ARC, PARABOLIC_ARC, POLYLINE_FORM, UNSPECIFIED
}
