/*
 * Carries the same dimensions as EccentricCone, but as a volume definition placed by a
 * Transformation position. Lengths accept a LengthMeasure or a bare Double, ratio is a plain
 * Double, and the position can be set directly, by typed POID, or by raw POID and namespace.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface EccentricConicalVolume extends VolumeDefinition {
    String RATIO = "ratio";
    String XOFFSET = "xOffset";
    String HEIGHT = "height";
    String YOFFSET = "yOffset";
    String POSITION = "position";
    String SEMIAXIS2 = "semiAxis2";
    String SEMIAXIS1 = "semiAxis1";

    LengthMeasure getHeight();

    /**
     * Ratio has no LengthMeasure form; it is read and written as a plain Double.
     */
    Double getRatio();

    void setRatio(Double ratio);

    void setSemiAxis2(Double semiAxis2);

    void setXOffset(Double xOffset);

    /**
     * The namespace string accompanies an untyped POID, so the target type is not checked at
     * compile time.
     */
    void setPosition(POID poid, String ns);

    void setSemiAxis1(Double semiAxis1);

    void setPosition(POID<? extends Transformation> poid);

    void setYOffset(LengthMeasure yOffset);

    Transformation getPosition();

    LengthMeasure getXOffset();

    LengthMeasure getSemiAxis2();

    LengthMeasure getYOffset();

    void setXOffset(LengthMeasure xOffset);

    void setSemiAxis2(LengthMeasure semiAxis2);

    void setHeight(Double height);

    void setSemiAxis1(LengthMeasure semiAxis1);

    void setPosition(Transformation position);

    LengthMeasure getSemiAxis1();

    void setHeight(LengthMeasure height);

    void setYOffset(Double yOffset);
}
