package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface FacetedPrimitive extends CsgPrimitive {

    /**
     * Points come back as a List, so their order is kept. The setters take a collection or a POID
     * with collection name.
     */
    List<Point> getPoints();

    void setPoints(Collection points);

    void setPoints(POID requestS, String collectionName);

    String POINTS = "points";
}
