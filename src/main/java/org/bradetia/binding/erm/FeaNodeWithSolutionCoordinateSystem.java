/*
 * FeaNode that also has an FeaCoordinateSystem as its position.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface FeaNodeWithSolutionCoordinateSystem extends FeaNode {

    FeaCoordinateSystem getPosition();

    /**
     * The position can be set as an object, by typed POID, or by POID plus collection name.
     */
    void setPosition(FeaCoordinateSystem feaCoordinateSystem);

    void setPosition(POID requestS, String collectionName);

    void setPosition(POID<? extends FeaCoordinateSystem> requestS);

    String POSITION = "position";
}
