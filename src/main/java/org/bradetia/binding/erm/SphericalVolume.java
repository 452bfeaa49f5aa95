/*
 * Declares a volume definition given by a LengthMeasure radius and a Transformation position; the
 * position can be set by object, by typed POID, or by untyped POID with a binding name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public  interface SphericalVolume extends VolumeDefinition {

    String RADIUS = "radius" ;
    String POSITION = "position" ;
    void setRadius(Double radius);
    Transformation getPosition();
    void setPosition(POID<? extends Transformation> ref);
    LengthMeasure getRadius();
    void setPosition(Transformation position);
    void setPosition(POID ref, String bindingName);
    void setRadius(LengthMeasure radius);
}
