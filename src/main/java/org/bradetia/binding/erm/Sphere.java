/*
 * Declares a CSG primitive sphere whose radius is a LengthMeasure, also settable from a Double.
 */
package org.bradetia.binding.erm;

public  interface Sphere extends CsgPrimitive {

    String RADIUS = "radius" ;
    LengthMeasure getRadius();
    void setRadius(LengthMeasure radius);
    void setRadius(Double radius);
}
