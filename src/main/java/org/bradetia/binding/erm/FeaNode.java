/*
 * FEA node placed at a Point and belonging to an FeaModel.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface FeaNode extends ErmObject {

    void setLocation(POID requestS, String collectionName);

    void setLocation(Point point);

    /**
     * The model has a getter but no setter declared here.
     */
    FeaModel getModel();

    void setLocation(POID<? extends Point> requestS);

    Point getLocation();

    String MODEL = "model";
    String LOCATION = "location";
}
