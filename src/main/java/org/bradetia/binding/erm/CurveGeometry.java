/*
 * Joins ExplicitGeometry and InfoObjOrCurveGeometry, so implementers must satisfy both and nothing
 * more.
 */
package org.bradetia.binding.erm;

public interface CurveGeometry extends ExplicitGeometry,
		InfoObjOrCurveGeometry {
}
