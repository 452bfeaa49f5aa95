package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 /**
  * The axis is a PositionVector reference, settable by object or by POID.
  */
 public interface RotationalSymmetry extends Symmetry {

    public static final String ROTATIONALAXIS = "rotationalAxis";

    public void setRotationalAxis(PositionVector p0);

    public void setRotationalAxis(POID p0, String p1);

    public PositionVector getRotationalAxis();

    public void setRotationalAxis(POID<? extends PositionVector> p0);

}
