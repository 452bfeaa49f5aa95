package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * This entity defines a non-rational B-spline volume geometric entity in 3-dimensional space.
 * 
 */
public interface BSplineVolume extends VolumeDefinition {
    /**
     * Field for uDegree
     */
    public static final String UDEGREE = "uDegree";

    /**
     * Field for vDegree
     */
    public static final String VDEGREE = "vDegree";

    /**
     * Field for wDegree
     */
    public static final String WDEGREE = "wDegree";

    /**
     * Field for controlPointsList
     */
    public static final String CONTROLPOINTSLIST = "controlPointsList";

    /**
     * Property uDegree
     */
    public Integer getUDegree();

    /**
     * Setter for uDegree
     */
    public void setUDegree(Integer uDegree);

    /**
     * Property vDegree
     */
    public Integer getVDegree();

    /**
     * Setter for vDegree
     */
    public void setVDegree(Integer vDegree);

    /**
     * Property wDegree
     */
    public Integer getWDegree();

    /**
     * Setter for wDegree
     */
    public void setWDegree(Integer wDegree);

    /**
     * Property controlPointsList
     */
    public List<List<List<Point>>> getControlPointsList();

    /**
     * Setter for controlPointsList
     */
    public void setControlPointsList(Collection controlPointsList);

    /**
     * Setter for controlPointsList
     */
    public void setControlPointsList(POID poid, String propertyName);

}
