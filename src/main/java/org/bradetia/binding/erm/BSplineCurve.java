package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * BSpline for specific degree curve parameters
 * 
 */
public interface BSplineCurve extends BoundedCurve {

    /**
     * Field for degree
     */
    public static final String DEGREE = "degree";

    /**
     * Field for curveForm
     */
    public static final String CURVEFORM = "curveForm";

    /**
     * Field for closedCurve
     */
    public static final String CLOSEDCURVE = "closedCurve";

    /**
     * Field for selfIntersect
     */
    public static final String SELFINTERSECT = "selfIntersect";

    /**
     * Field for controlPointsList
     */
    public static final String CONTROLPOINTSLIST = "controlPointsList";

    /**
     * Property degree
     */
    public Integer getDegree();

    /**
     * Setter for degree
     */
    public void setDegree(Integer degree);

    /**
     * Property curveForm
     */
    public BSplineCurveForm getCurveForm();

    /**
     * Setter for curveForm
     */
    public void setCurveForm(BSplineCurveForm curveForm);

    /**
     * Property closedCurve
     */
    public Boolean getClosedCurve();

    /**
     * Setter for closedCurve
     */
    public void setClosedCurve(Boolean closedCurve);

    /**
     * Property selfIntersect
     */
    public Boolean getSelfIntersect();

    /**
     * Setter for selfIntersect
     */
    public void setSelfIntersect(Boolean selfIntersect);

    /**
     * Property controlPointsList
     */
    public List<Point> getControlPointsList();

    /**
     * Setter for controlPointsList
     */
    public void setControlPointsList(Collection controlPointsList);

    /**
     * Setter for controlPointsList
     */
    public void setControlPointsList(POID poid, String propertyName);

}
