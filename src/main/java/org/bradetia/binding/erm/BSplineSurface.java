package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * BSpline for specific degree surface parameters
 * 
 */
public interface BSplineSurface extends BoundedSurface {
    /**
     * Field for uDegree
     */
    public static final String UDEGREE = "uDegree";

    /**
     * Field for vDegree
     */
    public static final String VDEGREE = "vDegree";

    /**
     * Field for surfaceForm
     */
    public static final String SURFACEFORM = "surfaceForm";

    /**
     * Field for selfIntersect
     */
    public static final String SELFINTERSECT = "selfIntersect";

    /**
     * Field for uClosed
     */
    public static final String UCLOSED = "uClosed";

    /**
     * Field for vClosed
     */
    public static final String VCLOSED = "vClosed";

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
     * Property surfaceForm
     */
    public BSplineSurfaceForm getSurfaceForm();

    /**
     * Setter for surfaceForm
     */
    public void setSurfaceForm(BSplineSurfaceForm surfaceForm);

    /**
     * Property selfIntersect
     */
    public Boolean getSelfIntersect();

    /**
     * Setter for selfIntersect
     */
    public void setSelfIntersect(Boolean selfIntersect);

    /**
     * Property uClosed
     */
    public Boolean getUClosed();

    /**
     * Setter for uClosed
     */
    public void setUClosed(Boolean uClosed);

    /**
     * Property vClosed
     */
    public Boolean getVClosed();

    /**
     * Setter for vClosed
     */
    public void setVClosed(Boolean vClosed);

    /**
     * Property controlPointsList
     */
    public List<List<Point>> getControlPointsList();

    /**
     * Setter for controlPointsList
     */
    public void setControlPointsList(Collection controlPointsList);

    /**
     * Setter for controlPointsList
     */
    public void setControlPointsList(POID poid, String propertyName);

}
