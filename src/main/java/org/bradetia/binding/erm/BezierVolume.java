/*
 * Makes BezierVolume a BSplineVolume subtype, inheriting its members and adding none.
 */
package org.bradetia.binding.erm;

public interface BezierVolume extends BSplineVolume {

}
