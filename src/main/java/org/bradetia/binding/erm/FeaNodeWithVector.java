/*
 * FeaNode that also carries a direction Vector.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface FeaNodeWithVector extends FeaNode {

    /**
     * The direction can be set directly, by typed POID, or by POID plus id.
     */
    void setDirection(Vector vector);

    void setDirection(POID params, String id);

    Vector getDirection();

    void setDirection(POID<? extends Vector> params);

    String DIRECTION = "direction";
}
