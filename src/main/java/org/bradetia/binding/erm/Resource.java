package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 /**
  * Each scalar attribute has two setters: one takes a bare Double, the other the measure object
  * that the getter returns.
  */
 public interface Resource extends Participant {

    public static final String AMOUNT = "amount";
    public static final String COSTRATE = "costRate";
    public static final String CAPABILITY = "capability";
    public static final String NETAVAILABILITY = "netAvailability";

    public CostRateMeasure getCostRate();

    /**
     * Raw Collection parameter, so the compiler checks no element type, although getCapability
     * reads back ResourceCapabilityType elements.
     */
    public void setCapability(java.util.Collection p0);

    public void setCostRate(CostRateMeasure p0);

    public void setNetAvailability(Double p0);

    public TimeMeasure getAmount();

    public void setCostRate(Double p0);

    public RatioMeasure getNetAvailability();

    public void setAmount(Double p0);

    public void setCapability(POID p0, String p1);

    public void setAmount(TimeMeasure p0);

    public void setNetAvailability(RatioMeasure p0);

    public java.util.List<ResourceCapabilityType> getCapability();

}
