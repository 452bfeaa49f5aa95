package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * BSplineCurve extended with knots list
 * 
 */
public interface BSplineCurveWithKnots extends BSplineCurve {
    /**
     * Field for knots
     */
    public static final String KNOTS = "knots";

    /**
     * Field for knotMultiplicities
     */
    public static final String KNOTMULTIPLICITIES = "knotMultiplicities";

    /**
     * Field for knotSpec
     */
    public static final String KNOTSPEC = "knotSpec";

    /**
     * Property knots
     */
    public List<Double> getKnots();

    /**
     * Setter for knots
     */
    public void setKnots(Collection knots);

    /**
     * Setter for knots
     */
    public void setKnots(POID poid, String propertyName);

    /**
     * Property knotMultiplicities
     */
    public List<Integer> getKnotMultiplicities();

    /**
     * Setter for knotMultiplicities
     */
    public void setKnotMultiplicities(Collection knotMultiplicities);

    /**
     * Setter for knotMultiplicities
     */
    public void setKnotMultiplicities(POID poid, String propertyName);

    /**
     * Property knotSpec
     */
    public KnotType getKnotSpec();

    /**
     * Setter for knotSpec
     */
    public void setKnotSpec(KnotType knotSpec);

}
