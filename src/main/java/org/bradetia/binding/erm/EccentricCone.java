/*
 * Defines an eccentric cone primitive by height, two semi-axes, and x and y offsets, all length
 * measures that can be set from a measure or a bare Double. A ratio is kept as a plain Double.
 */
package org.bradetia.binding.erm;

public interface EccentricCone extends CsgPrimitive {
    String HEIGHT = "height";
    String XOFFSET = "xOffset";
    String RATIO = "ratio";
    String YOFFSET = "yOffset";
    String SEMIAXIS1 = "semiAxis1";
    String SEMIAXIS2 = "semiAxis2";

    void setSemiAxis1(LengthMeasure semiAxis1);

    void setHeight(Double height);

    LengthMeasure getYOffset();

    LengthMeasure getSemiAxis2();

    void setSemiAxis2(Double semiAxis2);

    void setYOffset(LengthMeasure yOffset);

    void setSemiAxis2(LengthMeasure semiAxis2);

    void setXOffset(Double xOffset);

    /**
     * Ratio alone is set and read as a plain Double, with no measure overload.
     */
    void setRatio(Double ratio);

    LengthMeasure getSemiAxis1();

    LengthMeasure getXOffset();

    void setHeight(LengthMeasure height);

    void setSemiAxis1(Double semiAxis1);

    void setXOffset(LengthMeasure xOffset);

    void setYOffset(Double yOffset);

    Double getRatio();

    LengthMeasure getHeight();
}
