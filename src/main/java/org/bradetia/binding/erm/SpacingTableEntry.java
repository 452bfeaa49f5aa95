/*
 * Declares a spacing position that is also an object in its own right, with a LengthMeasure
 * coordinate settable from a Double and a MouldedFormCurve shape settable by object or by POID.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public  interface SpacingTableEntry extends ErmObject, SpacingPosition {

    String COORDINATE = "coordinate" ;
    String SHAPE = "shape" ;
    void setShape(POID ref, String bindingName);
    void setCoordinate(LengthMeasure coordinate);
    void setCoordinate(Double coordinate);
    LengthMeasure getCoordinate();
    MouldedFormCurve getShape();
    void setShape(POID<? extends MouldedFormCurve> ref);
    void setShape(MouldedFormCurve shape);
}
