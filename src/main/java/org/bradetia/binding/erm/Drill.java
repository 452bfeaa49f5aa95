/*
 * Describes drilling equipment by diameter and minimum and maximum thickness, each read as a
 * LengthMeasure and set from either a LengthMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

public interface Drill extends CuttingEquipment {
    String MINTHICKNESS = "minThickness";
    String DIAMETER = "diameter";
    String MAXTHICKNESS = "maxThickness";

    void setMinThickness(Double minThickness);

    void setDiameter(Double diameter);

    void setDiameter(LengthMeasure diameter);

    LengthMeasure getMinThickness();

    LengthMeasure getMaxThickness();

    void setMaxThickness(LengthMeasure maxThickness);

    void setMinThickness(LengthMeasure minThickness);

    void setMaxThickness(Double maxThickness);

    LengthMeasure getDiameter();
}
