/*
 * Makes BezierCurve a BSplineCurve subtype, inheriting its members and adding none.
 */
package org.bradetia.binding.erm;

public interface BezierCurve extends BSplineCurve {

}
