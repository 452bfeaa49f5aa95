/*
 * Specifies a simulation event on a resource pool that carries a facility location, a capability
 * type and an integer amount.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

 public interface ResourcePoolSimulationEvent extends SimulationEvent {

    public static final String LOCATION = "location";
    public static final String AMOUNT = "amount";
    public static final String CAPABILITY = "capability";

    public ResourceCapabilityType getCapability();

    public void setLocation(POID poid, String refPath);

    public void setLocation(Facility location);

    public void setLocation(POID<? extends Facility> location);

    public void setCapability(ResourceCapabilityType capability);

    public Facility getLocation();

    /**
     * Amount is a plain Integer with no measure overload, unlike the TimeMeasure amount of
     * Resource.
     */
    public void setAmount(Integer amount);

    public Integer getAmount();

}
