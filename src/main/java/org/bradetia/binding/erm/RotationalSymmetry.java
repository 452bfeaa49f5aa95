/*
 * Specializes a symmetry by a rotational axis given as a PositionVector, settable directly,
 * through a typed POID, or through an untyped POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface RotationalSymmetry extends Symmetry {

    public static final String ROTATIONALAXIS = "rotationalAxis";

    public void setRotationalAxis(PositionVector rotationalAxis);

    public void setRotationalAxis(POID poid, String refPath);

    public PositionVector getRotationalAxis();

    public void setRotationalAxis(POID<? extends PositionVector> rotationalAxis);

}
