/*
 * Describes how a resource is available: the resource and shift plan that apply, a period unit, a
 * start offset, a cost rate, a list of availability values and a pool that can only be read.
 * References take three setter forms: the object, a typed POID, or an untyped POID with a
 * reference path. Measures take either the measure type or a bare Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

 public interface ResourceAvailability extends BoundObjectInstance {

    public static final String SHIFTPLAN = "shiftPlan";
    public static final String COSTRATE = "costRate";
    public static final String PERIODUNIT = "periodUnit";
    public static final String STARTAFTER = "startAfter";
    public static final String POOL = "pool";
    public static final String RESOURCE = "resource";
    public static final String AVAILABILITIES = "availabilities";

    public void setStartAfter(TimeMeasure startAfter);

    /**
     * Takes a raw Collection while getAvailabilities returns List<Double>, so elements are not
     * type-checked at compile time.
     */
    public void setAvailabilities(java.util.Collection availabilities);

    public void setCostRate(CostRateMeasure costRate);

    public void setResource(Resource resource);

    public Resource getResource();

    public Period getPeriodUnit();

    public void setResource(POID poid, String refPath);

    public void setAvailabilities(POID poid, String refPath);

    public TimeMeasure getStartAfter();

    public ShiftDefinition getShiftPlan();

    public CostRateMeasure getCostRate();

    public void setShiftPlan(POID poid, String refPath);

    public void setCostRate(Double costRate);

    public void setShiftPlan(POID<? extends ShiftDefinition> shiftPlan);

    public void setPeriodUnit(POID poid, String refPath);

    public void setPeriodUnit(POID<? extends Period> periodUnit);

    public java.util.List<Double> getAvailabilities();

    public void setResource(POID<? extends Resource> resource);

    public void setPeriodUnit(Period periodUnit);

    public void setShiftPlan(ShiftDefinition shiftPlan);

    public void setStartAfter(Double startAfter);

    /**
     * Pool has a getter only, so pool cannot be assigned through this interface.
     */
    public ResourcePool getPool();

}
