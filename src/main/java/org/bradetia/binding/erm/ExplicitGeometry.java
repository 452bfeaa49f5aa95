/*
 * Geometry whose shape is given by one GeometryDefinition, which can be set directly, by typed
 * POID, or by POID plus id.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface ExplicitGeometry extends Geometry {

    void setDefinition(POID requestS, String id);

    void setDefinition(POID<? extends GeometryDefinition> requestS);

    GeometryDefinition getDefinition();

    void setDefinition(GeometryDefinition geometryDefinition);

    String DEFINITION = "definition";
}
