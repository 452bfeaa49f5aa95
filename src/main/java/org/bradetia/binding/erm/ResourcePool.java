package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

 public interface ResourcePool extends Participant {

    public static final String RESOURCES = "resources";
    public static final String COSTRATE = "costRate";
    public static final String SHIFTPLAN = "shiftPlan";

    public void setShiftPlan(POID p0, String p1);

    public void setCostRate(Double p0);

    /**
     * Holds ResourceAvailability entries rather than Resource objects, as a Set without
     * duplicates; setResources takes a raw Collection.
     */
    public Set<ResourceAvailability> getResources();

    public void setResources(java.util.Collection p0);

    public void setCostRate(CostRateMeasure p0);

    public void setResources(POID p0, String p1);

    public CostRateMeasure getCostRate();

    public ShiftDefinition getShiftPlan();

    public void setShiftPlan(ShiftDefinition p0);

    public void setShiftPlan(POID<? extends ShiftDefinition> p0);

}
