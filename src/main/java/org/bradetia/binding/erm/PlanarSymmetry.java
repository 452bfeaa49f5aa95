/*
 * Symmetry contract whose symmetry plan is a PositionPlane, settable by object or by POID.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface PlanarSymmetry extends Symmetry {

    public static final String SYMMETRYPLAN = "symmetryPlan";

    public void setSymmetryPlan(POID<? extends PositionPlane> value);

    /**
     * Untyped POID overload, taking a property name string alongside.
     */
    public void setSymmetryPlan(POID poid, String property);

    public void setSymmetryPlan(PositionPlane value);

    public PositionPlane getSymmetryPlan();

}
