package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * BSplineSurface extended with knots lists
 * 
 */
public interface BSplineSurfaceWithKnots extends BSplineSurface {
    /**
     * Field for uKnots
     */
    public static final String UKNOTS = "uKnots";

    /**
     * Field for vKnots
     */
    public static final String VKNOTS = "vKnots";

    /**
     * Field for uMultiplicities
     */
    public static final String UMULTIPLICITIES = "uMultiplicities";

    /**
     * Field for vMultiplicities
     */
    public static final String VMULTIPLICITIES = "vMultiplicities";

    /**
     * Field for knotSpec
     */
    public static final String KNOTSPEC = "knotSpec";

    /**
     * Property uKnots
     */
    public List<Double> getUKnots();

    /**
     * Setter for uKnots
     */
    public void setUKnots(Collection uKnots);

    /**
     * Setter for uKnots
     */
    public void setUKnots(POID poid, String propertyName);

    /**
     * Property vKnots
     */
    public List<Double> getVKnots();

    /**
     * Setter for vKnots
     */
    public void setVKnots(Collection vKnots);

    /**
     * Setter for vKnots
     */
    public void setVKnots(POID poid, String propertyName);

    /**
     * Property uMultiplicities
     */
    public List<Integer> getUMultiplicities();

    /**
     * Setter for uMultiplicities
     */
    public void setUMultiplicities(Collection uMultiplicities);

    /**
     * Setter for uMultiplicities
     */
    public void setUMultiplicities(POID poid, String propertyName);

    /**
     * Property vMultiplicities
     */
    public List<Integer> getVMultiplicities();

    /**
     * Setter for vMultiplicities
     */
    public void setVMultiplicities(Collection vMultiplicities);

    /**
     * Setter for vMultiplicities
     */
    public void setVMultiplicities(POID poid, String propertyName);

    /**
     * Property knotSpec
     */
    public KnotType getKnotSpec();

    /**
     * Setter for knotSpec
     */
    public void setKnotSpec(KnotType knotSpec);

}
