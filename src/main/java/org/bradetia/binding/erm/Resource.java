/*
 * Declares a resource participant with an amount, a cost rate, a net availability and a capability
 * list. Each is named by a string constant whose value equals the property name used in its getter
 * and setters.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface Resource extends Participant {

    public static final String AMOUNT = "amount";
    public static final String COSTRATE = "costRate";
    public static final String CAPABILITY = "capability";
    public static final String NETAVAILABILITY = "netAvailability";

    public CostRateMeasure getCostRate();

    /**
     * Takes a raw Collection, so element types are not checked at compile time, even though
     * getCapability returns a List of ResourceCapabilityType.
     */
    public void setCapability(java.util.Collection capability);

    public void setCostRate(CostRateMeasure costRate);

    public void setNetAvailability(Double netAvailability);

    public TimeMeasure getAmount();

    public void setCostRate(Double costRate);

    public RatioMeasure getNetAvailability();

    public void setAmount(Double amount);

    public void setCapability(POID poid, String refPath);

    public void setAmount(TimeMeasure amount);

    public void setNetAvailability(RatioMeasure netAvailability);

    public java.util.List<ResourceCapabilityType> getCapability();

}
