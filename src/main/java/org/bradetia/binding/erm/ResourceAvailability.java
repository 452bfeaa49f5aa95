package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

 /**
  * References such as resource, shiftPlan and periodUnit can be set from an object, a typed POID,
  * or a POID with a String.
  */
 public interface ResourceAvailability extends BoundObjectInstance {

    public static final String SHIFTPLAN = "shiftPlan";
    public static final String COSTRATE = "costRate";
    public static final String PERIODUNIT = "periodUnit";
    public static final String STARTAFTER = "startAfter";
    public static final String POOL = "pool";
    public static final String RESOURCE = "resource";
    public static final String AVAILABILITIES = "availabilities";

    public void setStartAfter(TimeMeasure p0);

    public void setAvailabilities(java.util.Collection p0);

    public void setCostRate(CostRateMeasure p0);

    public void setResource(Resource p0);

    public Resource getResource();

    public Period getPeriodUnit();

    public void setResource(POID p0, String p1);

    public void setAvailabilities(POID p0, String p1);

    public TimeMeasure getStartAfter();

    public ShiftDefinition getShiftPlan();

    public CostRateMeasure getCostRate();

    public void setShiftPlan(POID p0, String p1);

    public void setCostRate(Double p0);

    public void setShiftPlan(POID<? extends ShiftDefinition> p0);

    public void setPeriodUnit(POID p0, String p1);

    public void setPeriodUnit(POID<? extends Period> p0);

    /**
     * A List, so the order of the figures is kept and repeats are allowed; setAvailabilities takes
     * a raw Collection that the compiler does not check.
     */
    public java.util.List<Double> getAvailabilities();

    public void setResource(POID<? extends Resource> p0);

    public void setPeriodUnit(Period p0);

    public void setShiftPlan(ShiftDefinition p0);

    public void setStartAfter(Double p0);

    /**
     * Pool has a getter but no setter in this interface, unlike the other attributes.
     */
    public ResourcePool getPool();

}
