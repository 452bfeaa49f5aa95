/*
 * Makes BezierSurface a BSplineSurface subtype, inheriting its members and adding none.
 */
package org.bradetia.binding.erm;

public interface BezierSurface extends BSplineSurface {

}
