/*
 * Declares a coordinate system with an x offset, read as a LengthMeasure and settable from a
 * LengthMeasure or a plain Double, and a ForwardOrAft orientation.
 */
package org.bradetia.binding.erm;

public  interface ShipCoordinateSystem extends CoordinateSystem {

    String XOFFSET = "xOffset" ;
    String ORIENTATION = "orientation" ;
    LengthMeasure getXOffset();
    void setXOffset(Double xoffset);
    void setXOffset(LengthMeasure xoffset);
    ForwardOrAft getOrientation();
    void setOrientation(ForwardOrAft orientation);
}
