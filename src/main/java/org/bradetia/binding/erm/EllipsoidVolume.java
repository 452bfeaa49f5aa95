/*
 * Defines an ellipsoid volume by three semi-axes as in Ellipsoid, placed by a Transformation that
 * can be set directly, by typed POID, or by raw POID with a namespace string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface EllipsoidVolume extends VolumeDefinition {
    String SEMIAXIS1 = "semiAxis1";
    String SEMIAXIS2 = "semiAxis2";
    String POSITION = "position";
    String SEMIAXIS3 = "semiAxis3";

    void setPosition(Transformation position);

    void setSemiAxis2(Double semiAxis2);

    LengthMeasure getSemiAxis3();

    LengthMeasure getSemiAxis1();

    LengthMeasure getSemiAxis2();

    void setPosition(POID<? extends Transformation> poid);

    void setSemiAxis1(Double semiAxis1);

    void setSemiAxis1(LengthMeasure semiAxis1);

    /**
     * An untyped POID needs the namespace string; the typed overload carries its target type
     * instead.
     */
    void setPosition(POID poid, String ns);

    void setSemiAxis3(Double semiAxis3);

    void setSemiAxis3(LengthMeasure semiAxis3);

    void setSemiAxis2(LengthMeasure semiAxis2);

    Transformation getPosition();
}
