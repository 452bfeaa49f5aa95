/*
 * Defines an ellipsoid primitive by three semi-axes, each read as a LengthMeasure and set from a
 * LengthMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

public interface Ellipsoid extends CsgPrimitive {
    String SEMIAXIS2 = "semiAxis2";
    String SEMIAXIS1 = "semiAxis1";
    String SEMIAXIS3 = "semiAxis3";

    void setSemiAxis1(Double semiAxis1);

    LengthMeasure getSemiAxis2();

    void setSemiAxis1(LengthMeasure semiAxis1);

    void setSemiAxis3(LengthMeasure semiAxis3);

    void setSemiAxis3(Double semiAxis3);

    LengthMeasure getSemiAxis1();

    void setSemiAxis2(LengthMeasure semiAxis2);

    LengthMeasure getSemiAxis3();

    void setSemiAxis2(Double semiAxis2);
}
