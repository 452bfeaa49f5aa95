/*
 * Declares a product structure node for a space, with a Geometry shape, a Point center of volume,
 * a ParameterSet and a volume. The three object links each accept the object, a typed POID or an
 * untyped POID with a binding name. The volume is read back as a VolumeMeasure but can be set from
 * either a VolumeMeasure or a plain Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public  interface SpaceStructureNode extends ProductStructureNode {

    String CENTEROFVOLUME = "centerOfVolume" ;
    String SHAPE = "shape" ;
    String VOLUME = "volume" ;
    String PARAMETERS = "parameters" ;
    void setShape(Geometry shape);
    void setCenterOfVolume(POID<? extends Point> ref);
    void setShape(POID<? extends Geometry> ref);
    Geometry getShape();
    void setShape(POID ref, String bindingName);
    void setParameters(POID ref, String bindingName);
    void setParameters(POID<? extends ParameterSet> ref);
    ParameterSet getParameters();
    void setParameters(ParameterSet parameters);
    Point getCenterOfVolume();
    void setVolume(VolumeMeasure volume);
    void setVolume(Double volume);
    void setCenterOfVolume(Point centerOfVolume);
    void setCenterOfVolume(POID ref, String bindingName);
    VolumeMeasure getVolume();
}
