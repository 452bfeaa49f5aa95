/*
 * Groups resource availabilities into a participant with a cost rate and a shift plan. Resources
 * are read as a Set of ResourceAvailability but set from a raw Collection or by POID with a
 * reference path.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

 public interface ResourcePool extends Participant {

    public static final String RESOURCES = "resources";
    public static final String COSTRATE = "costRate";
    public static final String SHIFTPLAN = "shiftPlan";

    public void setShiftPlan(POID poid, String refPath);

    public void setCostRate(Double costRate);

    public Set<ResourceAvailability> getResources();

    public void setResources(java.util.Collection resources);

    public void setCostRate(CostRateMeasure costRate);

    public void setResources(POID poid, String refPath);

    public CostRateMeasure getCostRate();

    public ShiftDefinition getShiftPlan();

    public void setShiftPlan(ShiftDefinition shiftPlan);

    public void setShiftPlan(POID<? extends ShiftDefinition> shiftPlan);

}
