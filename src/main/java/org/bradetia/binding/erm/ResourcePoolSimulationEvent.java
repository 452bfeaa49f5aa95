package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface ResourcePoolSimulationEvent extends SimulationEvent {

    public static final String LOCATION = "location";
    public static final String AMOUNT = "amount";
    public static final String CAPABILITY = "capability";

    public ResourceCapabilityType getCapability();

    public void setLocation(POID p0, String p1);

    public void setLocation(Facility p0);

    public void setLocation(POID<? extends Facility> p0);

    public void setCapability(ResourceCapabilityType p0);

    public Facility getLocation();

    /**
     * Amount is an Integer with no measure overload, unlike the Double and TimeMeasure amount in
     * Resource.
     */
    public void setAmount(Integer p0);

    public Integer getAmount();

}
