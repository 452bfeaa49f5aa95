/*
 * Coordinate system for FEA use that adds a description string and a CoordinateSystemType.
 */
package org.bradetia.binding.erm;

public interface FeaCoordinateSystem extends CoordinateSystem {

    void setDescription(String str);

    CoordinateSystemType getTypeX();

    String getDescription();

    void setTypeX(CoordinateSystemType coordinateSystemType);

    String TYPEX = "typeX";
    String DESCRIPTION = "description";
}
