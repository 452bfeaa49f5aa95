/*
 * Declares an object with a Geometry shape and BoundingBox dimensions; each of the two links can
 * be set from the object itself, from a typed POID, or from an untyped POID plus a binding name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;
import org.bradetia.jeb.InheritedTypeAnnotation;

@InheritedTypeAnnotation
public  interface Space extends ErmObject {

    String DIMENSIONS = "dimensions" ;
    String SHAPE = "shape" ;
    void setShape(POID ref, String bindingName);
    void setShape(POID<? extends Geometry> ref);
    Geometry getShape();
    void setDimensions(POID<? extends BoundingBox> ref);
    BoundingBox getDimensions();
    void setDimensions(POID ref, String bindingName);
    void setDimensions(BoundingBox dimensions);
    void setShape(Geometry shape);
}
